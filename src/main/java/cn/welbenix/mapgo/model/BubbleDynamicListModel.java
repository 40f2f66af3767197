/*
 * Holds one dynamic post with its author, media, skills and counts, and implements Dynamicable by
 * mapping getWords to content, getTime to dynamicTime and getFirstPic2Share to a picture taken
 * from picList. The video flag decides whether that shared picture is the first item's video cover
 * or its url. The remaining fields are filled and read through plain getters and setters.
 */
package cn.welbenix.mapgo.model;

import java.util.List;

/**
 * Read by fastjson from the answers of DiscoverApi.allSkillList, DiscoverApi.getBubbleDynamic,
 * DiscoverApi.getBubbleHotDynamic and 2 more.
 */
public class BubbleDynamicListModel implements Dynamicable {
    private int userType;
    /**
     * Read by getFirstPic2Share, which looks only at element 0.
     */
    private List<MediaInfoModel> picList;
    private List<SkillsModel> skills;
    private long userId;
    private long dynamicId;
    private int type;
    private String avatar;
    private String nick;
    private String content;
    private String shareUrl;
    /**
     * When true, getFirstPic2Share takes the first item's video cover instead of its url; the list
     * itself is not checked to hold video entries.
     */
    private boolean video;
    private String tagLabel;
    private int sex;
    private String dynamicTime;
    /**
     * An int, not a boolean; this class gives its values no meaning.
     */
    private int isAnchor;
    private String location;
    private int commentNum;
    private int praiseNum;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public List<MediaInfoModel> getPicList() {
        return picList;
    }

    public void setPicList(List<MediaInfoModel> picList) {
        this.picList = picList;
    }

    public List<SkillsModel> getSkills() {
        return skills;
    }

    public void setSkills(List<SkillsModel> skills) {
        this.skills = skills;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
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

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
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

    public String getDynamicTime() {
        return dynamicTime;
    }

    public void setDynamicTime(String dynamicTime) {
        this.dynamicTime = dynamicTime;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    @Override
    public String getWords() {
        // Returns the same field as getContent, so the two never disagree.
        return content;
    }

    @Override
    public String getTime() {
        // Returns the time text unchanged, with no formatting.
        return dynamicTime;
    }

    /**
     * The picture a share shows: the first picture, or the cover of a video; null when there is none.
     */
    @Override
    public String getFirstPic2Share() {
        // Both a null list and an empty one give null, so callers must handle a share with no
        // picture.
        if (picList == null || picList.isEmpty()) {
            return null;
        }
        // Only element 0 is used; later pictures never affect the share image.
        MediaInfoModel first = picList.get(0);
        // Example: with video true and a first item whose cover is c.jpg and url is v.mp4, the
        // result is c.jpg; with video false it is v.mp4. Either getter may itself return null.
        return video ? first.getVideoCover() : first.getUrl();
    }
}
