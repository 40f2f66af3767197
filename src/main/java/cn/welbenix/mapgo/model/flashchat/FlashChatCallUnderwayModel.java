/*
 * Carries a single integer call state.
 */
package cn.welbenix.mapgo.model.flashchat;

public class FlashChatCallUnderwayModel {

    //state 1匹配成功
    public int state;
}
