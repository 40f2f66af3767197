/*
 * Holds the weChat and avatar strings from one answer. Each stays null until fastjson calls its
 * setter.
 */
package cn.welbenix.mapgo.model.emotion;

/**
 * Read by fastjson from the answer of EmotionApi.getTeacherWxNum.
 */
public class TeacherWxModel {
    private String weChat;
    private String avatar;

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
