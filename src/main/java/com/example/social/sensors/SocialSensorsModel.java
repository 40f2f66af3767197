/*
 * Holds the string properties that SocialSensorsManager copies into analytics events. Callers set
 * only the fields an event needs and pass the instance to one manager method. No setter checks its
 * input, so any field that is never set stays null.
 */
package com.example.social.sensors;

public class SocialSensorsModel {

    private String anchorID;
    private String anchorNickname;
    /**
     * Sent under the "$element_name" key by the three index-click methods.
     */
    private String element_name;

    private String jumpType ;
    private String tabName;

    private String subTabName;
    private String themeId ;

    private String source;
    /**
     * Read by both postMomentsSocial (as "theme") and clickTheme (as "themeName"), so one value
     * serves both keys.
     */
    private String theme;
    private String adTitle;
    private String nickName;
    /**
     * Sent, alongside source and nickname, only by browserPersonalHomepage.
     */
    private String userIdentify;

    public String getAnchorID() {
        return anchorID;
    }

    public void setAnchorID(String anchorID) {
        this.anchorID = anchorID;
    }

    public String getAnchorNickname() {
        return anchorNickname;
    }

    public void setAnchorNickname(String anchorNickname) {
        this.anchorNickname = anchorNickname;
    }

    public String getElement_name() {
        return element_name;
    }

    public void setElement_name(String element_name) {
        this.element_name = element_name;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTabName() {
        return tabName;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getSubTabName() {
        return subTabName;
    }

    public void setSubTabName(String subTabName) {
        this.subTabName = subTabName;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public SocialSensorsModel() {
    }

    /**
     * Shortcut for clickTab and leaveExitTab, which read only the tab name; every other field
     * stays null.
     */
    public SocialSensorsModel(String tabName) {
        this.tabName = tabName;
    }
}
