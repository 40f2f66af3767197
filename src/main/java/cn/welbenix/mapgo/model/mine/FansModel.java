/*
 * Holds one entry of a fans list: a status, a long user id, an avatar, a tag label, a sex, a
 * remark name and a nick name. fastjson fills the fields through the setters. No method does more
 * than store or return its field.
 */
package cn.welbenix.mapgo.model.mine;

/**
 * Read by fastjson from the answers of MineApi.queryFansLikeList, MineApi.queryFansList.
 */
public class FansModel {
    /**
     * Kept as a String, so a caller compares text rather than a number.
     */
    private String status;
    private long userId;
    private String userAvatar;
    private String tagLabel;
    /**
     * A String here, while PeopleModel, MomentModel and MineDataModel hold sex as an int.
     */
    private String sex;
    private String remarkName;
    private String userNickName;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
