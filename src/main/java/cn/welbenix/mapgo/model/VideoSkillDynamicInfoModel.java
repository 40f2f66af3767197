/*
 * Mutable bean holding one record from that answer, with a getter and setter pair for each field
 * and no other logic. Every setter stores its argument as given and every getter returns the
 * stored value, with no conversion or check. A key missing from the JSON leaves its field at the
 * Java default: int and long fields read 0, and String and List fields read null. Callers must
 * check for null before iterating picUrl or timbre, and must treat a 0 as possibly absent.
 */
package cn.welbenix.mapgo.model;

import java.util.List;

/**
 * Read by fastjson from the answer of SquareApi.getVideoSkillDynamicInfo.
 */
public class VideoSkillDynamicInfoModel {
    private String nick;
    private long userId;
    private String skillName;
    private String avatar;
    /**
     * Held as text rather than a number, so any arithmetic on it needs the caller to parse it
     * first and handle a null or non-numeric value.
     */
    private String skillPrice;
    /**
     * These int codes and flags get no meaning from the code here, and a missing key reads as 0,
     * so 0 cannot be told apart from an absent key.
     */
    private int userType;
    private int sex;
    private int isFocus;
    private String description;
    private String tagLabel;
    private String introduce;
    private String topic;
    /**
     * Despite the name, this is a list of PictureModel objects, not a single URL string.
     */
    private List<PictureModel> picUrl;
    /**
     * Kept as the raw string from the JSON; nothing here parses it into a date or time.
     */
    private String time;
    private List<DialogItemModel> timbre;
    private String city;
    private String horoscope;
    private String myTemplateUrl;
    /**
     * Nothing ties the template dimensions to myTemplateUrl, and either may be 0 when its key is
     * absent; for example, width 0 with height 400 makes a width-over-height ratio divide by zero,
     * so guard before dividing.
     */
    private int myTemplateHeight;
    private int myTemplateWidth;
    private String offiTemplateUrl;
    private int talentGrade;
    private String oneTechniqueName;
    private String shareUrl;
    /**
     * Held as long, like userId, so values above the int range survive binding unchanged.
     */
    private long dynamicId;
    private int isAuthor;
    /**
     * These dimensions pair with offiTemplateUrl but sit apart from it; as with the other
     * template, either can be 0.
     */
    private int offiTemplateWidth;
    private int offiTemplateHeight;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSkillPrice() {
        return skillPrice;
    }

    public void setSkillPrice(String skillPrice) {
        this.skillPrice = skillPrice;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
     * model.
     */
    public List<PictureModel> getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(List<PictureModel> picUrl) {
        this.picUrl = picUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Same as getPicUrl: the live list is returned, and it is null when the key was missing.
     */
    public List<DialogItemModel> getTimbre() {
        return timbre;
    }

    public void setTimbre(List<DialogItemModel> timbre) {
        this.timbre = timbre;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHoroscope() {
        return horoscope;
    }

    public void setHoroscope(String horoscope) {
        this.horoscope = horoscope;
    }

    public String getMyTemplateUrl() {
        return myTemplateUrl;
    }

    public void setMyTemplateUrl(String myTemplateUrl) {
        this.myTemplateUrl = myTemplateUrl;
    }

    public int getMyTemplateHeight() {
        return myTemplateHeight;
    }

    public void setMyTemplateHeight(int myTemplateHeight) {
        this.myTemplateHeight = myTemplateHeight;
    }

    public int getMyTemplateWidth() {
        return myTemplateWidth;
    }

    public void setMyTemplateWidth(int myTemplateWidth) {
        this.myTemplateWidth = myTemplateWidth;
    }

    public String getOffiTemplateUrl() {
        return offiTemplateUrl;
    }

    public void setOffiTemplateUrl(String offiTemplateUrl) {
        this.offiTemplateUrl = offiTemplateUrl;
    }

    public int getTalentGrade() {
        return talentGrade;
    }

    public void setTalentGrade(int talentGrade) {
        this.talentGrade = talentGrade;
    }

    public String getOneTechniqueName() {
        return oneTechniqueName;
    }

    public void setOneTechniqueName(String oneTechniqueName) {
        this.oneTechniqueName = oneTechniqueName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public int getOffiTemplateWidth() {
        return offiTemplateWidth;
    }

    public void setOffiTemplateWidth(int offiTemplateWidth) {
        this.offiTemplateWidth = offiTemplateWidth;
    }

    public int getOffiTemplateHeight() {
        return offiTemplateHeight;
    }

    public void setOffiTemplateHeight(int offiTemplateHeight) {
        this.offiTemplateHeight = offiTemplateHeight;
    }
}
