/*
 * Eight String properties, each stored and returned exactly as set, with no checks, defaults or
 * conversions. Any string, including an empty one, is kept unchanged.
 */
package com.example.social.sensors.video;

/**
 * Plain holder of optional string properties for short-video events; each ShortVideoSensorsManager
 * method reads only the fields it reports, and unset fields stay null.
 */
public class ShortVideoSensorModel {

    private String source;
    private String tabName;
    /**
     * creatorID is text, so a numeric id must be turned into a String before it is set.
     */
    private String creatorID;
    private String creatorName;
    /**
     * nickname, creatorName and userIdentify are held independently; none is ever filled from
     * another.
     */
    private String nickname;
    private String userIdentify;
    /**
     * shareType and attentionEntrance accept any text; any fixed set of values for them is up to
     * the callers, not enforced here.
     */
    private String shareType;
    private String attentionEntrance;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getCreatorID() {
        return creatorID;
    }

    public void setCreatorID(String creatorID) {
        this.creatorID = creatorID;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getAttentionEntrance() {
        return attentionEntrance;
    }

    public void setAttentionEntrance(String attentionEntrance) {
        this.attentionEntrance = attentionEntrance;
    }
}
