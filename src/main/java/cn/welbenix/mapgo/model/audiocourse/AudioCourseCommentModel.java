/*
 * Mutable bean for one comment entry, with a getter and setter per field and no logic. A key
 * missing from the JSON leaves the long ids at 0 and the strings at null.
 */
package cn.welbenix.mapgo.model.audiocourse;

/**
 * Read by fastjson from the answer of AudioCourseApi.getCommentsList.
 */
public class AudioCourseCommentModel {
    private String content;
    /**
     * teacherNick and userNickName are separate fields; nothing here picks which one to show or
     * fills one from the other.
     */
    private String teacherNick;
    private String userNickName;
    private String userIcon;
    /**
     * Paired with commentedId only by name; the class links neither to id or userId, and a
     * commentedId of 0 looks the same as an absent key.
     */
    private String commentedNickName;
    private long id;
    private long commentedId;
    private long userId;
    /**
     * Stored as the raw string from the JSON, with no date parsing.
     */
    private String createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTeacherNick() {
        return teacherNick;
    }

    public void setTeacherNick(String teacherNick) {
        this.teacherNick = teacherNick;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCommentedId() {
        return commentedId;
    }

    public void setCommentedId(long commentedId) {
        this.commentedId = commentedId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
