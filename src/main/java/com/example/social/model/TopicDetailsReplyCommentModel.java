/*
 * Holds one reply in a topic thread: its text and time, the replying user and the user being
 * replied to. Each of the two sides has both a nickname and an anonymous name plus a hide state,
 * and the class stores both names without choosing between them. The setters accept any value, so
 * ids, names and states are exactly what the caller or parser gave.
 */
package com.example.social.model;

public class TopicDetailsReplyCommentModel {

    /**
     * The long ids default to 0 until set, so this class alone cannot tell an unset id from an id
     * of 0.
     */
    private long id; //回复id

    private String content; //回复内容

    private long userId; //回复用户id

    private String userNickName; //用户昵称

    private String anonymousName; //匿名名称

    private String userIcon; //用户头像地址

    private long commentedId; //被回复对象id

    private String commentedNickName; //被回复对象昵称

    private String commentedAnonymousName; //被回复对象匿名名称

    /**
     * Kept as the string it arrives as; nothing here parses or checks its format.
     */
    private String createTime; //用户回复时间

    /**
     * Stored as a plain int with no range check; a value other than 0 or 1 is kept unchanged, and
     * both states default to 0, the shown value.
     */
    private int commentedHideState; //被回复的对象是否隐藏(0 显示 1 隐身)

    private int hideState; //评论是否隐身(0 显示 1 隐身)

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

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getAnonymousName() {
        return anonymousName;
    }

    public void setAnonymousName(String anonymousName) {
        this.anonymousName = anonymousName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public long getCommentedId() {
        return commentedId;
    }

    public void setCommentedId(long commentedId) {
        this.commentedId = commentedId;
    }

    public String getCommentedNickName() {
        return commentedNickName;
    }

    public void setCommentedNickName(String commentedNickName) {
        this.commentedNickName = commentedNickName;
    }

    public String getCommentedAnonymousName() {
        return commentedAnonymousName;
    }

    public void setCommentedAnonymousName(String commentedAnonymousName) {
        this.commentedAnonymousName = commentedAnonymousName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCommentedHideState() {
        return commentedHideState;
    }

    public void setCommentedHideState(int commentedHideState) {
        this.commentedHideState = commentedHideState;
    }

    public int getHideState() {
        return hideState;
    }

    public void setHideState(int hideState) {
        this.hideState = hideState;
    }
}
