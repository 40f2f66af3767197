/*
 * Carries a user's profile data as strings plus one int setting, with no logic. Each getter
 * returns what its setter last stored, and any field that was never set stays null.
 */
package cn.welbenix.mapgo.model.mine;

/**
 * Read by fastjson from the answers of MineApi.queryPersonalAvatar, MineApi.savePersonalInfo.
 */
public class UserAvatarModel {
    private String avatar;
    /**
     * Kept as plain text. No date parsing or format check happens here, so any string the setter
     * receives is stored.
     */
    private String birthday;
    private String nick;
    private String city;
    private String province;
    /**
     * An int that reads 0 when never set, so an absent value and an explicit 0 look the same to
     * callers.
     */
    private int userGeographicPrivacy;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getUserGeographicPrivacy() {
        return userGeographicPrivacy;
    }

    public void setUserGeographicPrivacy(int userGeographicPrivacy) {
        this.userGeographicPrivacy = userGeographicPrivacy;
    }
}
