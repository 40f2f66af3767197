/*
 * Holds one comment on a topic: its id, the author's id, nick and icon, the creation time, the
 * content and the nick of the one it answers. Unlike SocialDynamicCommentModel it extends nothing
 * and implements no MultiItemEntity, so it carries no item type.
 */
package com.example.social.model;

/**
 * Read by fastjson from the answers of AudioCourseApi.topicComment, HomePageApi.topicComment.
 */
public class TopicDetailsCommentModel {
    private long id;
    private long userId;
    private String userNickName;
    /**
     * The time is kept as the server's text; nothing here parses or formats it.
     */
    private String createTime;
    private String content;
    private String userIcon;
    private String commentedNickName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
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

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getCommentedNickName() {
        return commentedNickName;
    }

    public void setCommentedNickName(String commentedNickName) {
        this.commentedNickName = commentedNickName;
    }
}
