/*
 * Holds one past-live entry for an anchor: avatar, name, id, topic, active count and reminder
 * state, each behind a getter and setter.
 */
package cn.welbenix.live.model;

public class LiveHistoryModel {
    //实体头像
    private String anchorAvatar;
    //实体名字
    private String anchorName;
    //实体Id
    private long anchorId;
    //话题名
    private String topicName;
    //心动数
    private int active;
    //是否设置了提醒
    private int reminding;
    //控制是否展示铃铛
    private boolean isRemindingShow;

    private String mpLabel;

    /**
     * isGoodNum is a String here, while LiveCommentModel stores a field of the same name as a
     * boolean, so values need conversion to move between them.
     */
    private String isGoodNum;

    public String getIsGoodNum() {
        return isGoodNum;
    }

    public void setIsGoodNum(String isGoodNum) {
        this.isGoodNum = isGoodNum;
    }

    public String getMpLabel() {
        return mpLabel;
    }

    public void setMpLabel(String mpLabel) {
        this.mpLabel = mpLabel;
    }

    /**
     * isRemindingShow is separate from reminding; neither setter updates the other, so callers
     * keep the two consistent.
     */
    public boolean isRemindingShow() {
        return isRemindingShow;
    }

    public void setRemindingShow(boolean remindingShow) {
        isRemindingShow = remindingShow;
    }

    /**
     * reminding is an int rather than a boolean; this class gives no meaning to its values.
     */
    public int getReminding() {
        return reminding;
    }

    public void setReminding(int reminding) {
        this.reminding = reminding;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }


    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
