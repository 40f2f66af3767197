/*
 * Holds one activity message, keyed by messageId and linked to an activity through activeId. It
 * also carries title, content, notice time, keyword and URL strings. Each getter returns the
 * stored value and each setter overwrites it; nothing is validated or defaulted.
 */
package cn.welbenix.mapgo.model.message;

public class ActivityMesModel {

    /**
     * messageId : string
     * activeId : string
     * messageTitle : string
     * messageContent : string
     * messageNoticeTime : string
     * messageKeyword : string
     * messageUrl : string
     */

    private long messageId;
    /**
     * messageId and activeId are primitive longs and read 0 when never set. The five strings read
     * null.
     */
    private long activeId;
    private String messageTitle;
    private String messageContent;
    private String messageNoticeTime;
    /**
     * messageKeyword is stored separately from messageContent, and nothing here checks that the
     * keyword occurs in the content.
     */
    private String messageKeyword;
    private String messageUrl;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getActiveId() {
        return activeId;
    }

    public void setActiveId(long activeId) {
        this.activeId = activeId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageNoticeTime() {
        return messageNoticeTime;
    }

    public void setMessageNoticeTime(String messageNoticeTime) {
        this.messageNoticeTime = messageNoticeTime;
    }

    public String getMessageKeyword() {
        return messageKeyword;
    }

    public void setMessageKeyword(String messageKeyword) {
        this.messageKeyword = messageKeyword;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }
}
