/*
 * Bean for one reply under a topic comment. It holds both the replier's and the replied-to user's
 * ids, nicknames, anonymous names and hide states, plus the reply text and a creation time kept as
 * a string. Every field is private with a plain getter and setter. No getter substitutes a
 * default, so the String getters can return null and the numeric ones return zero until set.
 */
package cn.welbenix.mapgo.model.discover;

public class TopicDetailsReplyCommentModel {

    private long id;//回复    评论id
    private String content;//回复    评论内容
    private long userId;//回复    评论人id
    private String userNickName;//回复    评论人昵称
    private String anonymousName;//回复   匿名人  匿名名称
    private String userIcon;//回复   评论人   头像
    private long commentedId;//回复   被评论人   id
    private String commentedNickName;//回复   被评论人  昵称
    private String commentedAnonymousName;//回复   被评论人  匿名名字
    private String createTime;//回复   被评论人  创建时间
    private int commentedHideState;//回复   被评论人  0-取消匿名    1-匿名
    private int hideState;//回复   评论人  0-取消匿名    1-匿名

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

    /**
     * Returned as stored, null included; this class does not choose between this and userNickName
     * based on hideState, so that choice rests with the caller.
     */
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

    /**
     * Counterpart of getAnonymousName for the replied-to user, paired with commentedHideState
     * rather than hideState.
     */
    public String getCommentedAnonymousName() {
        return commentedAnonymousName;
    }

    public void setCommentedAnonymousName(String commentedAnonymousName) {
        this.commentedAnonymousName = commentedAnonymousName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * createTime stays a free-form String; nothing here parses it or checks its format.
     */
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
