/*
 * Holds one short video from the video list answers and implements MultiItemEntity, whose
 * getItemType here returns the itemType field. Apart from the answer's fields, it keeps the int
 * fields itemType, playerStatus and videoProgress, which start at 0 and change only through their
 * setters. Three setters, setUserId, setDynamicId and setBrowseNum, take text and parse it. Empty
 * or null text leaves 0, while other non-numeric text throws NumberFormatException out of the
 * setter. The class and its PraisePeopleModel are Serializable, so a whole item together with its
 * browse list can go through Java serialization.
 */
package com.example.social.model.video;

import android.text.TextUtils;

import com.example.social.controller.adapter.brvah.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Read by fastjson from the answers of SocialVideoApi.getCategoryVideoList,
 * SocialVideoApi.getRecommendVideoList, SocialVideoApi.getVideoPlayList.
 */
public class ShortVideoModel implements MultiItemEntity, Serializable {
    /**
     * Fixed at 1 so serialized items still load after compatible class changes; changing it makes
     * earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String videoUrl;
    private long userId;
    private long videoId;
    private String nick;
    private int height;
    private int width;
    /**
     * Starts at 0 unless the answer or the caller sets it, so every row reads as type 0 until
     * then.
     */
    private int itemType;
    private String coverUrl;
    private int playerStatus;
    private int videoProgress;
    private List<PraisePeopleModel> browseList;
    private long dynamicId;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String avatar;
    private int isPraise;
    private String theme;
    private String content;
    private long praiseNum;
    /**
     * browseNum and commentNum are doubles while praiseNum is a long, so a count of 12 reads back
     * as 12.0 and needs formatting before display.
     */
    private double browseNum;
    private String vId;
    private int type;
    private long duration;
    private boolean highLight;
    private int isFocus;
    private double commentNum;
    private String time;
    /**
     * A String here but an int in ShortVideoDetailsModel.
     */
    private String themeId;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * User ids come as text in the home feed; an empty one leaves 0.
     */
    public void setUserId(String userId) {
        // For example, "1024" gives 1024, and "" or null gives 0, but "12a" throws. There is no
        // long setter for userId, unlike videoId.
        this.userId = TextUtils.isEmpty(userId) ? 0 : Long.parseLong(userId);
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getPlayerStatus() {
        return playerStatus;
    }

    public void setPlayerStatus(int playerStatus) {
        this.playerStatus = playerStatus;
    }

    public int getVideoProgress() {
        return videoProgress;
    }

    public void setVideoProgress(int videoProgress) {
        this.videoProgress = videoProgress;
    }

    public List<PraisePeopleModel> getBrowseList() {
        return browseList;
    }

    public void setBrowseList(List<PraisePeopleModel> browseList) {
        this.browseList = browseList;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    /**
     * Dynamic ids come as text in the home feed; an empty one leaves 0.
     */
    public void setDynamicId(String dynamicId) {
        // Follows the same rule as setUserId: "" or null gives 0, and non-numeric text throws.
        this.dynamicId = TextUtils.isEmpty(dynamicId) ? 0 : Long.parseLong(dynamicId);
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public double getBrowseNum() {
        return browseNum;
    }

    /**
     * Browse counts come as text in the home feed; an empty one leaves 0.
     */
    public void setBrowseNum(String browseNum) {
        // Parsed as a double, so "3.5" gives 3.5 and "12" gives 12.0.
        this.browseNum = TextUtils.isEmpty(browseNum) ? 0 : Double.parseDouble(browseNum);
    }

    public String getvId() {
        return vId;
    }

    public void setvId(String vId) {
        this.vId = vId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isHighLight() {
        return highLight;
    }

    public void setHighLight(boolean highLight) {
        this.highLight = highLight;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public double getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(double commentNum) {
        this.commentNum = commentNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    /**
     * Must be Serializable because browseList holds these, and serializing the outer item
     * serializes every element of that list.
     */
    public static class PraisePeopleModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private long userId;
        private String avatar;

        public long getUserId() {
            return userId;
        }

        /**
         * One of two setUserId overloads: this one stores a number directly, and the String one
         * below parses text.
         */
        public void setUserId(long userId) {
            this.userId = userId;
        }

        /**
         * Takes the text form of the home feed's browse list; an empty one leaves 0.
         */
        public void setUserId(String userId) {
            // For example, "77" gives 77, and "" or null gives 0.
            this.userId = TextUtils.isEmpty(userId) ? 0 : Long.parseLong(userId);
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
