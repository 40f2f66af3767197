package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answers of EmotionApi.getUserInfoForEmotion, MineApi.getUserInfo.
 */
public class PersonInfoModel {
    private String avatar;
    private String nick;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
