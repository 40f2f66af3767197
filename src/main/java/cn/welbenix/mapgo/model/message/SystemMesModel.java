/*
 * Holds one system message: id, title, content, notice time, URL, type, sender avatar, user id and
 * nick, a related commonId and commonName, a keyword URL, a jump URL and an agreement flag.
 * Getters return stored values unchanged except getJumpURL, which maps null to an empty string.
 */
package cn.welbenix.mapgo.model.message;

public class SystemMesModel {

    /**
     * messageId : 6
     * messageTitle : string
     * messageContent : string
     * messageNoticeTime : string
     * messageUrl : string
     * messageType :
     * isAgree
     * userId
     * commonId
     * keywordUrl
     * nick
     * commonName
     * jumpURL
     *
     * messageType:3直播发布
     */

    private String messageId;
    private String messageTitle;
    private String messageContent;
    private String messageNoticeTime;
    private String messageUrl;
    /**
     * messageType and isAgree are ints and read 0 when unset, while messageId is a String and
     * reads null.
     */
    private int messageType;
    private String avatar;
    private long userId;
    /**
     * commonId is a primitive long, so 0 stands for unset and cannot be told from a real id of 0.
     */
    private long commonId;
    private String nick;
    private String commonName;
    private String jumpURL;
    /**
     * keywordUrl and jumpURL are separate link fields; only jumpURL's getter guards against null.
     */
    private String keywordUrl;

    public String getKeywordUrl() {
        return keywordUrl;
    }

    public void setKeywordUrl(String keywordUrl) {
        this.keywordUrl = keywordUrl;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public long getCommonId() {
        return commonId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setCommonId(long commonId) {
        this.commonId = commonId;
    }

    public int getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }

    /**
     * Declared after its accessors, but field order does not matter in Java, so isAgree behaves
     * like the other ints.
     */
    private int isAgree;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getMessageUrl() {
        return messageUrl;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getJumpURL() {
        // Null becomes an empty string, so callers can check isEmpty() or pass the value on
        // without a null check. For example, an unset jumpURL returns "".
        return jumpURL == null ? "" : jumpURL;
    }

    public void setJumpURL(String jumpURL) {
        this.jumpURL = jumpURL;
    }
}
