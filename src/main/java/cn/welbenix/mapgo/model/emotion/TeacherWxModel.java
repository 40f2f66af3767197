package cn.welbenix.mapgo.model.emotion;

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
