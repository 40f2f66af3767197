/*
 * Holds one user's profile and account data: identity and login fields, profile text, counters for
 * collections, follows, fans, friends, messages and dynamics, a bubble balance, group ids, a photo
 * album and interest tags. Each field is private behind a plain getter and setter with no checks
 * or conversions. The exceptions are that getGroupId substitutes an empty list for null and that
 * setGroupId has two overloads. Most fields stay null or zero until set, but the two token strings
 * start as empty strings.
 */
package cn.welbenix.mapgo.model;

import cn.welbenix.mapgo.model.mine.MyFirTagModel;
import cn.welbenix.mapgo.model.mine.PicList;

import java.util.ArrayList;
import java.util.List;

public class UserModel {

    private String password;//密码

    private String autograph;//个人签名
    private long userId;//用户ID
    private String nick;//昵称

    /**
     * Starts as an empty string rather than null, so getRongYunToken returns a non-null value
     * unless setRongYunToken is passed null.
     */
    private String rongYunToken = "";//融云的Token

    private String icon;//用户头像
    private int sex;//性别
    private String birthday;//生日
    private long collectNumber;//收藏数量
    private long followNumber;//关注数量
    private long fansNumber;//粉丝数量

    /**
     * Kept as a long, unlike tagLabel and isLabel, which are text.
     */
    private long mpLabel;//达人标签
    /**
     * Uses the same empty-string default as rongYunToken, so getToken is non-null unless null is
     * passed to setToken.
     */
    private String token = "";//授权的Token
    /**
     * Kept as a String rather than a boolean, so checks on it compare text values instead of
     * testing true or false.
     */
    private String isSupply;//实名验证字段
    private String phone;//手机

    private List<String> groupId;//所属群组Id

    /**
     * The album is a single PicList object, and getPicList returns null until it is set.
     */
    private PicList picList;//个人相册列表

    private long friendNum;//好友的数量
    private long bubbleNumber;//泡币数量
    private String tagLabel;//标签文字
    private int messageCount;//消息总数量
    /**
     * Interest tags stored as MyFirTagModel entries. Unlike groupId, getInterestLabel returns null
     * when nothing was set.
     */
    private ArrayList<MyFirTagModel> interestLabel;
    private String hometown;//家乡
    private String schoolName;//毕业学校名称

    private String constellation;//星座
    private int dynamicNum;//动态数量

    /**
     * Height is text, not a number, so any arithmetic or comparison on it needs parsing first.
     */
    private String height;
    private String shape;//体型
    private String bloodType;//血型
    private String sexOrientation;//性取向
    private String emotionalState;//情感状态
    private String isLabel;//商家标签
    /**
     * Held as an int, so this amount can only be a whole number.
     */
    private int inviteMoney;//邀请商家得到的金额


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<String> getGroupId() {
        // Returns a new empty ArrayList when nothing was set, so callers can iterate without a
        // null check. That new list is not stored, so adding to it leaves groupId null.
        if (groupId == null) return new ArrayList<>();
        return groupId;
    }

    /**
     * Overload that takes an ArrayList. Java picks it over setGroupId(List) when the argument's
     * static type is ArrayList. It stores the reference without copying.
     */
    public void setGroupId(ArrayList<String> groupId) {
        this.groupId = groupId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public long getCollectNumber() {
        return collectNumber;
    }

    public void setCollectNumber(long collectNumber) {
        this.collectNumber = collectNumber;
    }

    public long getFollowNumber() {
        return followNumber;
    }

    public void setFollowNumber(long followNumber) {
        this.followNumber = followNumber;
    }

    public long getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(long fansNumber) {
        this.fansNumber = fansNumber;
    }

    public long getMpLabel() {
        return mpLabel;
    }

    public void setMpLabel(long mpLabel) {
        this.mpLabel = mpLabel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsSupply() {
        return isSupply;
    }

    public void setIsSupply(String isSupply) {
        this.isSupply = isSupply;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRongYunToken() {
        return rongYunToken;
    }

    public void setRongYunToken(String rongYunToken) {
        this.rongYunToken = rongYunToken;
    }

    public PicList getPicList() {
        return picList;
    }

    public void setPicList(PicList picList) {
        this.picList = picList;
    }

    public long getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(long friendNum) {
        this.friendNum = friendNum;
    }

    public long getBubbleNumber() {
        return bubbleNumber;
    }

    public void setBubbleNumber(long bubbleNumber) {
        this.bubbleNumber = bubbleNumber;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }

    /**
     * List overload of setGroupId. Like the ArrayList overload it stores the given reference, so
     * both overloads leave the model in the same state.
     */
    public void setGroupId(List<String> groupId) {
        this.groupId = groupId;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public ArrayList<MyFirTagModel> getInterestLabel() {
        return interestLabel;
    }

    public void setInterestLabel(ArrayList<MyFirTagModel> interestLabel) {
        this.interestLabel = interestLabel;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getSexOrientation() {
        return sexOrientation;
    }

    public void setSexOrientation(String sexOrientation) {
        this.sexOrientation = sexOrientation;
    }

    public String getEmotionalState() {
        return emotionalState;
    }

    public void setEmotionalState(String emotionalState) {
        this.emotionalState = emotionalState;
    }

    public String getIsLabel() {
        return isLabel;
    }

    public void setIsLabel(String isLabel) {
        this.isLabel = isLabel;
    }

    public int getInviteMoney() {
        return inviteMoney;
    }

    public void setInviteMoney(int inviteMoney) {
        this.inviteMoney = inviteMoney;
    }
}
