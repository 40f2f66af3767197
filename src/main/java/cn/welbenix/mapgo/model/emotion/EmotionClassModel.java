/*
 * Holds one entry of the emotion list answers as a plain bean. fastjson fills each private field
 * through its public setter, and screens read it back through the matching getter. No method does
 * more than store or return its field, so the class keeps no rules beyond its field types.
 */
package cn.welbenix.mapgo.model.emotion;

/**
 * Read by fastjson from the answers of EmotionApi.getCustomList, EmotionApi.getMyCourse,
 * EmotionApi.getRealStuffList.
 */
public class EmotionClassModel {
    private String title;
    private String nick;
    private String picUrl;
    private long courseId;
    /**
     * pageviews, floorPrice and topPrice are Strings, kept exactly as the answer sends them. Any
     * sum or comparison must parse them first, and a missing key leaves them null.
     */
    private String pageviews;
    private String avatarPath;
    private String floorPrice;
    private String topPrice;
    /**
     * buyNumber is a primitive int, so an answer without that key reads back 0, not null.
     */
    private int buyNumber;
    private String time;
    /**
     * courseId, id and realStuffId are three separate long ids. Each stays 0 when its key is
     * absent, so a 0 here cannot be told apart from a missing id.
     */
    private long id;
    private long realStuffId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getPageviews() {
        return pageviews;
    }

    public void setPageviews(String pageviews) {
        this.pageviews = pageviews;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public String getTopPrice() {
        return topPrice;
    }

    public void setTopPrice(String topPrice) {
        this.topPrice = topPrice;
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRealStuffId() {
        return realStuffId;
    }

    public void setRealStuffId(long realStuffId) {
        this.realStuffId = realStuffId;
    }
}
