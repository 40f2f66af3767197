/*
 * Holds one friend entry: pinyin, nick, remark name, avatar, a long user id, a phone and a
 * distance. fastjson fills each field through its setter. The getters return the stored values
 * unchanged.
 */
package cn.welbenix.mapgo.model.message;

/**
 * Read by fastjson from the answer of MessageApi.getFriendsList.
 */
public class HailFellowModel {
    /**
     * Taken as given from the JSON; this class does not derive it from nick or remarkName.
     */
    private String pinyin;
    private String nick;
    private String remarkName;
    private String avatar;
    /**
     * Held as long, while PeopleModel keeps userId as a String and IMUserIdModel does as well.
     */
    private long userId;
    private String phone;
    /**
     * Kept as text, with no numeric parsing.
     */
    private String distance;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
