/*
 * Serializable bean for one user in a follow list, so it can travel in an Intent or Bundle extra.
 * Every field is a String, including distance, time and sex, so this class neither parses nor
 * formats those values. The getters and setters hold no logic and set no defaults, so any field
 * that was never set reads as null.
 */
package cn.welbenix.base.model;

import java.io.Serializable;

/**
 * 关注列表中的一个用户
 */
public class AttentionModel implements Serializable {

    /**
     * A String here, while BaseConfig.getUserId() is compared with long ids elsewhere, so matching
     * this user against the current user needs a conversion.
     */
    private String userId;
    private String avatar;
    private String nick;
    /**
     * Kept apart from nick; nothing in this class chooses which of the two to show.
     */
    private String remarkName;
    private String tagLabel;
    private String autograph;
    /**
     * Plain text as received, not a number, so sorting by distance would need it parsed first.
     */
    private String distance;
    private String userTime;
    /**
     * "0" for male, "1" for female.
     */
    private String sex;
    private String hometown;
    private String emotionalState;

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

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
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

    /**
     * Returns the raw string, or null when unset; compare it with equals against "0" or "1",
     * because an int comparison or == on strings would not match.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getEmotionalState() {
        return emotionalState;
    }

    public void setEmotionalState(String emotionalState) {
        this.emotionalState = emotionalState;
    }
}
