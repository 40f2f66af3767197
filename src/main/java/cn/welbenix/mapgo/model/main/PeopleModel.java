/*
 * Holds one person from a user list: ids and names (userId, nick, remarkName), avatar, tag label,
 * autograph, a distance and time as text, and an int sex code. fastjson binds each JSON key
 * through the matching setter. The getters return the stored values unchanged.
 */
package cn.welbenix.mapgo.model.main;

/**
 * Read by fastjson from the answer of MainApi.getUserList.
 */
public class PeopleModel {
    private String remarkName;
    /**
     * Held as String here, while HailFellowModel and FansModel keep userId as long, so convert
     * before comparing ids across these models.
     */
    private String userId;
    private String avatar;
    private String tagLabel;
    private String nick;
    private String autograph;
    private String distance;
    private String userTime;
    /**
     * Int code that reads 0 when the key is absent; this class gives its values no meaning.
     */
    private int sex;

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getUserTime() {
        return userTime;
    }

    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
