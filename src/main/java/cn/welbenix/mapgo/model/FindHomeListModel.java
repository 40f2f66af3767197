/*
 * Bean for one list entry combining a dynamic post, its author, a skill with its price, and media
 * given as a url, a gif url and a video id, every field stored and returned unchanged.
 */
package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answers of MineApi.queryuserSkillDynamic, SquareApi.getFirstSkillList.
 */
public class FindHomeListModel {
    private long dynamicId;
    /**
     * Width and height default to 0 when absent; a layout that derives one from the other must
     * guard that case, since a 0 divisor fails for an int ratio and gives infinity for a float
     * one.
     */
    private int width;
    private int height;
    private String nick;
    private String skillName;
    /**
     * An int code; no meaning is assigned to its values here.
     */
    private int type;
    private String avatar;
    private int userType;
    /**
     * receive and skillPrice are Strings, so any arithmetic on a price needs parsing first;
     * nothing here validates the text.
     */
    private String receive;
    private String skillPrice;
    private String url;
    private String gifUrl;
    /**
     * videoId is a long while url and gifUrl are text; an entry whose video id was never set keeps
     * 0.
     */
    private long videoId;
    private long userId;

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getSkillPrice() {
        return skillPrice;
    }

    public void setSkillPrice(String skillPrice) {
        this.skillPrice = skillPrice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
