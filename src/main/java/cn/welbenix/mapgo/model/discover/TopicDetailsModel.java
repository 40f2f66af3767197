/*
 * Mutable bean for one topic or dynamic detail. It nests a list of TopicDetailsCommentModel, each
 * holding its own replies, so the data forms a tree of detail, then comments, then replies. Images
 * appear twice: dynamicImages holds DynamicImage objects with a URL, video URL and size, while
 * images is a plain list of strings, and nothing reconciles the two. Getters return stored
 * references, and any key absent from the JSON leaves 0, false or null.
 */
package cn.welbenix.mapgo.model.discover;

import java.util.ArrayList;
import java.util.List;

/**
 * Read by fastjson from the answers of DiscoverApi.dynamicDetails, DiscoverApi.topicDetails.
 */
public class TopicDetailsModel {
    private String userNickName;
    private long userId;
    private long id;
    private String userIcon;
    private String createTime;
    private String content;
    private String title;
    /**
     * praiseState, praiseNum and likeStatus are three separate ints; no setter updates any of the
     * others.
     */
    private int praiseState;
    private int praiseNum;
    private int hideState;
    /**
     * Each element carries its own width and height, which stay 0 when the JSON omits them.
     */
    private List<DynamicImage> dynamicImages;
    /**
     * The comments' own commentNum and replyList travel with each element; commentNum on this
     * class is a separate stored number.
     */
    private List<TopicDetailsCommentModel> commentList;
    private long commentNum;
    private int topState;
    private String anonymousName;
    private String anonymousIcon;
    private String theme;
    private long themeId;
    /**
     * Concrete ArrayList of strings, kept apart from dynamicImages above.
     */
    private ArrayList<String> images;
    private int subType;
    private int sex;
    /**
     * Returned by reference and null when the key is absent, so check before iterating.
     */
    private List<String> labelList;
    private int likeStatus;
    private String location;

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(int praiseState) {
        this.praiseState = praiseState;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getHideState() {
        return hideState;
    }

    public void setHideState(int hideState) {
        this.hideState = hideState;
    }

    public List<DynamicImage> getDynamicImages() {
        return dynamicImages;
    }

    public void setDynamicImages(List<DynamicImage> dynamicImages) {
        this.dynamicImages = dynamicImages;
    }

    public List<TopicDetailsCommentModel> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<TopicDetailsCommentModel> commentList) {
        this.commentList = commentList;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public int getTopState() {
        return topState;
    }

    public void setTopState(int topState) {
        this.topState = topState;
    }

    public String getAnonymousName() {
        return anonymousName;
    }

    public void setAnonymousName(String anonymousName) {
        this.anonymousName = anonymousName;
    }

    public String getAnonymousIcon() {
        return anonymousIcon;
    }

    public void setAnonymousIcon(String anonymousIcon) {
        this.anonymousIcon = anonymousIcon;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public List<String> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<String> labelList) {
        this.labelList = labelList;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Declared static so it can be created without an enclosing TopicDetailsModel. url and
     * videoUrl are both plain strings, and the class does not require either one to be set.
     */
    public static class DynamicImage {
        private String url;
        private String videoUrl;
        /**
         * Defaults to 0 like height, so guard before dividing one by the other to get an aspect
         * ratio.
         */
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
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
    }
}
