/*
 * Holds one comment: the author's id, nick and icon, the nick and id of the comment replied to,
 * the text, the time and two ids. It extends BaseDynamicDetailModel so it can share a list with
 * the dynamic it belongs to, and its constructor fixes its item type.
 */
package com.example.social.model;

/**
 * Read by fastjson from the answers of HomePageApi.getDynamicDetailCommentList,
 * SocialVideoApi.getVideoCommentList, SocialVideoApi.sendShortVideoComment.
 */
public class SocialDynamicCommentModel extends BaseDynamicDetailModel {
    /**
     * A long here but a String in HomePageItemAtNbRdModel, so comparing user ids across the two
     * needs a conversion.
     */
    private long userId;
    private String commentedNickName;
    private String userNickName;
    /**
     * commentedId and commentedNickName describe the comment being answered, and they stay 0 and
     * null when the answer leaves them out.
     */
    private long commentedId;
    /**
     * id and commentId are separate longs; copying this comment means carrying both.
     */
    private long id;
    private String content;
    private String userIcon;
    private String createTime;
    private long commentId;
    private String teacherNick;

    /** A comment is a comment row (4) of the detail list, whether it was read or made here. */
    public SocialDynamicCommentModel() {
        // fastjson also runs this constructor, and setters for keys in the answer run after it, so
        // an itemType key in the answer would replace 4.
        setItemType(4);
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getCommentedNickName() {
        return commentedNickName;
    }

    public void setCommentedNickName(String commentedNickName) {
        this.commentedNickName = commentedNickName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public long getCommentedId() {
        return commentedId;
    }

    public void setCommentedId(long commentedId) {
        this.commentedId = commentedId;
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

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getTeacherNick() {
        return teacherNick;
    }

    public void setTeacherNick(String teacherNick) {
        this.teacherNick = teacherNick;
    }
}
