/*
 * Holds the head of a dynamic's detail list: author, text, theme, counters, praise and focus
 * state, share texts, and pictures or a video with sizes. It extends BaseDynamicDetailModel but,
 * unlike SocialDynamicCommentModel, sets no item type in a constructor, so its type is 0 until
 * setItemType is called. It reuses HomePageBrowseList and HomePageUserTypeModel from
 * HomePageItemAtNbRdModel, so a change to either nested type reaches this model too.
 */
package com.example.social.model;

import java.util.List;

/**
 * Read by fastjson from the answers of AudioCourseApi.deleteEmotionFMComment,
 * HomePageApi.getDynamicDetailContent.
 */
public class SocialDynamicDetailModel extends BaseDynamicDetailModel {
    /**
     * Liker entries use the home page browse-entry type, with an avatar, a user id and a boolean
     * click flag.
     */
    private List<HomePageItemAtNbRdModel.HomePageBrowseList> likerList;
    /**
     * An int here but a long in HomePageItemAtNbRdModel; copying from this model into that one
     * widens the value without loss.
     */
    private int praiseNum;
    private long userId;
    /**
     * pictureList and videoInfo both start null, and nothing here requires either one, so readers
     * check each before use.
     */
    private List<SocialDynamicDetailModel.PictureListBean> pictureList;
    private int commentNum;
    private String userNickName;
    /**
     * praiseState and focusStatus play the roles that isPraise and isFocus play in the home page
     * row, so a field-by-field copy between the two types must map these names by hand.
     */
    private int praiseState;
    private int focusStatus;
    /**
     * A bare int with no constants or checks here.
     */
    private int subType;
    private VideoInfoBean videoInfo;
    private long id;
    private String theme;
    /**
     * Top-level height, width and url exist alongside the ones inside videoInfo and each
     * PictureListBean, and the class fills none of them from the others.
     */
    private int height;
    private int width;
    private String url;
    private String userIcon;
    private String createTime;
    private String content;
    /**
     * A long here but a String in HomePageItemAtNbRdModel; copying from there needs parsing, for
     * example Long.parseLong("12") gives 12.
     */
    private long themeId;
    private HomePageItemAtNbRdModel.HomePageUserTypeModel userType;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;

    public List<HomePageItemAtNbRdModel.HomePageBrowseList> getLikerList() {
        return likerList;
    }

    public void setLikerList(List<HomePageItemAtNbRdModel.HomePageBrowseList> likerList) {
        this.likerList = likerList;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<SocialDynamicDetailModel.PictureListBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<SocialDynamicDetailModel.PictureListBean> pictureList) {
        this.pictureList = pictureList;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public int getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public VideoInfoBean getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfoBean videoInfo) {
        this.videoInfo = videoInfo;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public HomePageItemAtNbRdModel.HomePageUserTypeModel getUserType() {
        return userType;
    }

    public void setUserType(HomePageItemAtNbRdModel.HomePageUserTypeModel userType) {
        this.userType = userType;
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
     * The video's own size, url and cover. Sizes start at 0, so a ratio needs a zero check; for
     * example, width 1280 with height 0 would throw in int division.
     */
    public static class VideoInfoBean {
        private int height;
        private int width;
        private String url;
        private String coverUrl;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }

    /**
     * Same fields as HomePageDynamicPicList, but it is a distinct type, so a list of one cannot be
     * assigned to a field expecting the other.
     */
    public static class PictureListBean {
        private String url;
        private int height;
        private int width;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
