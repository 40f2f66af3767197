/*
 * Holds one item of a video list: a video url and cover, a userId with nick and avatar, a
 * dynamicId, and texts such as description, topicName, introduce, skillName, oneTechniqueName and
 * shareUrl, along with several int kinds. Every field sits behind a plain getter and setter that
 * neither checks nor converts. Strings read null and numbers 0 until set, and shareUrl and
 * videoUrl are stored as given, not parsed as URLs.
 */
package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answers of MainApi.getVideoList, MainApi.getVideoList_v3,
 * MainApi.getVideoList_v4.
 */
public class VideoListItemModel {
    private String videoUrl;
    /**
     * userId is a String here, while TalentModel, RegisterModel and UserVideoModel keep it as a
     * long, so passing it between them needs Long.parseLong or String.valueOf, and parsing throws
     * NumberFormatException on non-numeric text.
     */
    private String userId;
    private String videoCover;
    /**
     * videoType, type and userType are three separate ints with no named values here; all read 0
     * until set, so 0 cannot be told from a missing value.
     */
    private int videoType;
    private String key;
    private int type;
    private String skillName;
    private long dynamicId;
    private int userType;
    private String nick;
    private String description;
    private String avatar;
    private String topicName;
    private String introduce;
    /**
     * skillTime and dynamicTime are kept as text, so sorting by them compares strings, not times;
     * for example "9:05" sorts after "10:00".
     */
    private String skillTime;
    private String dynamicTime;
    private String oneTechniqueName;
    private String shareUrl;
    /**
     * isAuthor is an int, not a boolean, so callers test it as a number.
     */
    private int isAuthor;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSkillTime() {
        return skillTime;
    }

    public void setSkillTime(String skillTime) {
        this.skillTime = skillTime;
    }

    public String getDynamicTime() {
        return dynamicTime;
    }

    public void setDynamicTime(String dynamicTime) {
        this.dynamicTime = dynamicTime;
    }

    public String getOneTechniqueName() {
        return oneTechniqueName;
    }

    public void setOneTechniqueName(String oneTechniqueName) {
        this.oneTechniqueName = oneTechniqueName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }
}
