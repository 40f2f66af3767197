/*
 * Holds one user entry: a long userId, an avatar, a userName and a label, behind plain getters and
 * setters with no checks. userId reads 0 until set, and the label is one string, not a list.
 */
package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of DiscoverApi.getTalentList.
 */
public class TalentModel {
    private long userId;
    private String avatar;
    private String userName;
    private String label;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
