/*
 * Holds one user's display data, with a list of label strings alongside a single tagLabel string.
 * The class does no processing.
 */
package cn.welbenix.mapgo.model.oneday;

import java.util.List;

/**
 * Read by fastjson from the answer of DiscoverApi.getLikeList.
 */
public class OnedayUserModel {
    /**
     * The setter keeps the list reference it is given rather than a copy. The field stays null
     * when never set.
     */
    private List<String> userLabel;
    private String avatar;
    private String nick;
    private String tagLabel;
    /**
     * An int that reads 0 when unset. This class gives no meaning to any of its values.
     */
    private int sex;
    private long userId;

    public List<String> getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(List<String> userLabel) {
        this.userLabel = userLabel;
    }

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

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
