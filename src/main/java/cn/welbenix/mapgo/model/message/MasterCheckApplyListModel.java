/*
 * Holds one application entry: the applicant's nick name and avatar, a reason, a date and a long
 * group id. Each field only has a getter and a setter.
 */
package cn.welbenix.mapgo.model.message;

/**
 * Read by fastjson from the answer of MessageApi.getMasterCheckApplyListModel.
 */
public class MasterCheckApplyListModel {
    private String userNickName;
    private String applyReason;
    /**
     * Kept as a String; no date parsing or format check happens here.
     */
    private String date;
    private String avatar;
    /**
     * Reads 0 when the JSON has no groupId key.
     */
    private long groupId;

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
