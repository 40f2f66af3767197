/*
 * Public-field profile snippet: avatar, nick, sex, age label and a focus flag.
 */
package cn.welbenix.mapgo.model.flashchat;

public class FlashChatInfoModel {

    public String avatar;
    public String nick;
    //0女 1男
    public int sex;
    public String ageLabel;
    //0关注 1取消
    public int isFocus;
}
