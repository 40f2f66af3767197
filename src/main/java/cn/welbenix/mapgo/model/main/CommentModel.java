/*
 * Holds one comment as a flat getter/setter bean. replyId and replyNick sit alongside the
 * commenter's own id, nick, avatar and sex.
 */
package cn.welbenix.mapgo.model.main;

/**
 * Read by fastjson from the answers of EmotionApi.getCommonComment, MainApi.getMomentComment.
 */
public class CommentModel {
    private long commentId;
    private String nick;
    /**
     * isPraise is a String, not a boolean, so checks on it compare text. Null means the key was
     * absent.
     */
    private String isPraise;
    private String avatar;
    private long userId;
    private String content;
    /**
     * commentTime is a String kept in the answer's own format.
     */
    private String commentTime;
    /**
     * replyId reads 0 and replyNick reads null when the answer leaves them out.
     */
    private long replyId;
    private String replyNick;
    /**
     * praiseNum is a long here, while SeiyuuModel keeps its praiseNum as int. Copying a value from
     * this class into that one needs a cast.
     */
    private long praiseNum;
    private int sex;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public void setReplyNick(String replyNick) {
        this.replyNick = replyNick;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
