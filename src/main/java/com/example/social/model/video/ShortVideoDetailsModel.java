/*
 * Holds one short video's details as fastjson builds them. These cover the author's id, nick and
 * avatar, the isPraise and isFocus markers, the video and cover addresses with their width and
 * height, counts, a theme, share texts and the people who praised the video. Each field is filled
 * through the setter whose name matches a JSON key, so absent keys leave numbers at 0 and strings
 * and the list null. Ids differ in type from ShortVideoModel: here videoId and themeId are ints,
 * while there videoId is a long and themeId a String, so values passed between the two must be
 * converted.
 */
package com.example.social.model.video;

import java.util.List;

/**
 * Read by fastjson from the answer of SocialVideoApi.getVideoDetail.
 */
public class ShortVideoDetailsModel {
    /**
     * An int here but a long in ShortVideoModel, so values above 2147483647 cannot be held in this
     * model.
     */
    private int videoId;
    private long userId;
    private String nick;
    private String avatar;
    /**
     * isPraise and isFocus are int markers, not booleans; this class gives them no meaning and
     * stores whatever number arrives.
     */
    private int isPraise;
    private int isFocus;
    private String content;
    private String createTime;
    private String videoUrl;
    private String coverUrl;
    /**
     * Both width and height are 0 when the keys are missing, so any ratio computed from them must
     * check for 0 first.
     */
    private int width;
    private int height;
    private int praiseNum;
    private int commentNum;
    private int themeId;
    private String themeName;
    /**
     * Null when the key is absent. Its elements are this class's own PraisePeopleModel, not
     * ShortVideoModel.PraisePeopleModel, although both hold an avatar and a long user id.
     */
    private List<ShortVideoDetailsModel.PraisePeopleModel> praiseList;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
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

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public List<ShortVideoDetailsModel.PraisePeopleModel> getPraiseList() {
        return praiseList;
    }

    public void setPraiseList(List<ShortVideoDetailsModel.PraisePeopleModel> praiseList) {
        this.praiseList = praiseList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    /**
     * Static, so instances are made without an outer ShortVideoDetailsModel; holds only the
     * praising user's avatar and id.
     */
    public static class PraisePeopleModel {
        private String avatar;
        private long userId;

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
    }
}
