/*
 * Holds one activity notice: its id, image, title, body text, time, link, the related commonId and
 * the noticeMessageType jump type. Each member is a plain field whose getter and setter store and
 * return the value unchanged. No field has a null default or validation.
 */
package cn.welbenix.mapgo.model.message;

public class ActMesModel {


    /**
     * noticeMessageId : 102
     * noticeMessageImgUrl : string
     * noticeMessageTitle : string
     * noticeMessageInfo : string
     * noticeMessageTime :
     * noticeMessageUrl :
     * commonId:活动Id
     * noticeMessageType:跳转类型
     */

    private long noticeMessageId;
    /**
     * String fields stay null when absent, and their getters pass null through, so display code
     * must handle null titles, texts, times and URLs.
     */
    private String noticeMessageImgUrl;
    private String noticeMessageTitle;
    private String noticeMessageInfo;
    private String noticeMessageTime;
    private String noticeMessageUrl;
    /**
     * The long and int fields read 0 when never set. A 0 id or type therefore cannot be told apart
     * from a missing one.
     */
    private long commonId;
    private int noticeMessageType;

    public long getNoticeMessageId() {
        return noticeMessageId;
    }

    public void setNoticeMessageId(long noticeMessageId) {
        this.noticeMessageId = noticeMessageId;
    }

    public long getCommonId() {
        return commonId;
    }

    public void setCommonId(long commonId) {
        this.commonId = commonId;
    }

    public String getNoticeMessageImgUrl() {
        return noticeMessageImgUrl;
    }

    public void setNoticeMessageImgUrl(String noticeMessageImgUrl) {
        this.noticeMessageImgUrl = noticeMessageImgUrl;
    }

    public String getNoticeMessageTitle() {
        return noticeMessageTitle;
    }

    public void setNoticeMessageTitle(String noticeMessageTitle) {
        this.noticeMessageTitle = noticeMessageTitle;
    }

    public String getNoticeMessageInfo() {
        return noticeMessageInfo;
    }

    public void setNoticeMessageInfo(String noticeMessageInfo) {
        this.noticeMessageInfo = noticeMessageInfo;
    }

    public String getNoticeMessageTime() {
        return noticeMessageTime;
    }

    public void setNoticeMessageTime(String noticeMessageTime) {
        this.noticeMessageTime = noticeMessageTime;
    }

    public String getNoticeMessageUrl() {
        return noticeMessageUrl;
    }

    public void setNoticeMessageUrl(String noticeMessageUrl) {
        this.noticeMessageUrl = noticeMessageUrl;
    }

    public int getNoticeMessageType() {
        return noticeMessageType;
    }

    public void setNoticeMessageType(int noticeMessageType) {
        this.noticeMessageType = noticeMessageType;
    }
}
