/*
 * One ranking row, a plain getter and setter bean with no logic.
 */
package cn.welbenix.live.model;

/**
 * Read by fastjson from the answers of Liveapi.getContributionData, Liveapi.getPresentCurrent,
 * Liveapi.getPresentSevenDays and 2 more.
 */
public class PresentRankModel {
    /**
     * userId is an int here, unlike the long userId of most other models, so it cannot hold an id
     * above 2147483647.
     */
    private int userId;
    private String picUrl;
    private String lv;
    private String nick;
    /**
     * value and lv are Strings exactly as sent, so ordering rows by value compares text unless it
     * is parsed first.
     */
    private String value;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
