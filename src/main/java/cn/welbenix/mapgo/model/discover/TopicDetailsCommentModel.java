/*
 * Mutable bean for one comment under a topic, with replies nested in replyList, images as a string
 * list and counters as plain numbers. Each getter and setter only stores or returns its field.
 * commentNum is not derived from replyList, so the two can differ: for example, commentNum 5 with
 * a replyList of 2 entries is kept exactly as bound.
 */
package cn.welbenix.mapgo.model.discover;

import java.util.ArrayList;

/**
 * Read by fastjson from the answer of DiscoverApi.topicComment.
 */
public class TopicDetailsCommentModel {
    private String userNickName;
    private long id;
    private String content;
    private long userId;
    private String userIcon;
    private String createTime;
    /**
     * A long, while praiseNum below is an int; the widths differ, so code that mixes the two
     * counts should keep that in mind.
     */
    private long commentNum;
    /**
     * Declared as the concrete ArrayList type and returned by reference; null when the key is
     * absent.
     */
    private ArrayList<TopicDetailsReplyCommentModel> replyList;
    /**
     * As in the other discover models, the anonymous name and icon are stored alongside
     * userNickName and userIcon, and nothing here chooses between them.
     */
    private int hideState;
    private String anonymousName;
    private String anonymousIcon;
    /**
     * praiseState and praiseNum are set independently; changing one through its setter does not
     * adjust the other.
     */
    private int praiseState;
    private int praiseNum;
    private ArrayList<String> images;

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public ArrayList<TopicDetailsReplyCommentModel> getReplyList() {
        return replyList;
    }

    public void setReplyList(ArrayList<TopicDetailsReplyCommentModel> replyList) {
        this.replyList = replyList;
    }

    public int getHideState() {
        return hideState;
    }

    public void setHideState(int hideState) {
        this.hideState = hideState;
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

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
