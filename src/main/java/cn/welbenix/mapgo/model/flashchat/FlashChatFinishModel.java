/*
 * Holds a finished call's time as a string and an integer reward count.
 */
package cn.welbenix.mapgo.model.flashchat;

public class FlashChatFinishModel {

    public String callTime;
    public int rewardNumber;
}
