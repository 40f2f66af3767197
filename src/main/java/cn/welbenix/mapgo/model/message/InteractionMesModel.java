/*
 * Holds one interaction message: sender id, nick, avatar and follow state, the message title,
 * content, time and URL, related ids and names, anchor level and title, and a chat-hiding flag.
 * Getters return stored values unchanged except getAnchorTitle, which turns null into an empty
 * string. The other String getters may return null, and numeric getters return 0 when unset.
 * commonName and commonId are set separately, and nothing here checks that they belong together.
 */
package cn.welbenix.mapgo.model.message;

public class InteractionMesModel {

    /**
     * commonName : string
     * messageId : 7
     * userId : 2
     * messageTitle : string
     * messageContent : string
     * messageNoticeTime : string
     * keyWord : string
     * commonId : 2
     * avatar : string
     * isFocus : 1
     * messageUrl : string
     * nick : string
     * messageType:
     * location:
     * dynamicContent:
     * messageType:3直播发布
     * 听豆动态：targetId --主播ID
     * 听豆评论：commentId --听豆评论ID
     *            targetId --主播ID
     * 作品动态：dynamicId --作品动态ID
     *         dynamicUserId --作品动态发布者ID
     * 作品评论：commentId -- 作品动态评论ID
     *         commonId -- 所评论的作品动态ID
     *         dynamicUserId-- 作品动态发布者ID
     * 回复评论： replyId --评论ID
     *          commentId --评论ID
     *          dynamicUserId --评论发布者ID
     */

    private String messageId;
    /**
     * messageId is a String while userId, commonId and targetId are longs, so ids from this model
     * cannot be compared or swapped without conversion.
     */
    private long userId;
    private String messageTitle;
    private String messageContent;
    private String messageNoticeTime;
    private String messageUrl;
    /**
     * An unset messageType reads 0. The header lists which id fields each message kind fills, so
     * the type decides which ids are meaningful.
     */
    private int messageType;
    private String nick;
    private int isFocus;
    private String avatar;
    private long commonId;
    private String commonName;
    private String keyWord;
    private String dynamicContent;
    private String location;
    /**
     * targetId holds a different kind of id depending on the message kind, as the header
     * describes. It defaults to 0.
     */
    private long targetId;
    private String jumpURL;
    /**
     * subType reads 0 when unset, which is outside the 1 to 5 list in the comment that follows.
     */
    private int subType;
    // 1 科目淘汰 2 进入正赛 3 直播间 4 比赛结束 5 赛事结束
    private int anchorLv;
    private String anchorTitle;

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getCommonId() {
        return commonId;
    }

    public void setCommonId(long commonId) {
        this.commonId = commonId;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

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

    public int getAnchorLv() {
        return anchorLv;
    }

    public void setAnchorLv(int anchorLv) {
        this.anchorLv = anchorLv;
    }

    public String getAnchorTitle() {
        // Null becomes an empty string, so callers can display or concatenate the title directly.
        // The other String getters in this class do not do this.
        return anchorTitle == null ? "" : anchorTitle;
    }

    public void setAnchorTitle(String anchorTitle) {
        this.anchorTitle = anchorTitle;
    }

    /**
     * hideState is declared at the end of the class, but as an int field it already reads 0 before
     * any setter runs. That matches the default its comment describes.
     */
    public int getHideState() {
        return hideState;
    }

    public void setHideState(int hideState) {
        this.hideState = hideState;
    }

    //是否隐藏聊天按钮（1表示隐藏，0表示显示，没有该字段表示默认值0）
    private int hideState;
}
