/*
 * Profile of another user: identity text, relation flags, counts, pictures, a fans list, several
 * label collections and personal attributes. All getters return the stored field directly, without
 * null defaults or copies, so collections and the label array may be null and are shared with the
 * caller. Several attributes are numeric codes held in Strings, and BubbleLabel is an inner class
 * carrying per-label counts.
 */
package cn.welbenix.mapgo.model;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.mine.MyFirTagModel;
import cn.welbenix.mapgo.model.mine.PicList;

import java.util.ArrayList;
import java.util.List;

public class OtherPersonModel extends BaseModel {
    private String mpLabel;
    private String nick;
    private String sex;
    /**
     * userId is a String while OtherPersonFanModel.fansId is a long, so comparing the two needs a
     * conversion.
     */
    private String userId;
    private String autograph;
    /**
     * isFocus and isFans are int flags, 0 until set; their other values are not defined here.
     */
    private int isFocus;
    /**
     * The counts are ints, except bubbleNumber, which is a long.
     */
    private int friendAmount;
    private int authorizedType;
    private String icon;
    private String distance;//本地距离，不是返回的距离
    private int fansAmount;
    /**
     * A single PicList object, not a List; null until set.
     */
    private PicList picList;
    /**
     * Null when absent; check before iterating.
     */
    private List<OtherPersonFanModel> fansList;
    private List<BubbleLabel> bubbleLabel;
    /**
     * Returned as the same array, so writing into the result changes this model.
     */
    private String[] userLabel;//不一定兴趣标签，标签
    private int dynamicNum;//动态数
    /**
     * Declared as a concrete ArrayList, so the setter rejects other List types at compile time.
     */
    private ArrayList<MyFirTagModel> interestLabel;//兴趣标签
    /**
     * Coded values are Strings, so compare with "1", not 1; the same holds for shape,
     * sexOrientation and emotionalState.
     */
    private String bloodType;//血型（1:A 2:B 3:AB 4:O）
    private int isFans;
    private String hometown;
    private String schoolName;
    private String labelName;
    private int focusAmount;
    private long bubbleNumber;
    private String birthday;
    private String constellation;//星座
    private String tagLabel;//个人标签
    /**
     * Kept as a String; no unit or parsing is applied here.
     */
    private String height;//身高
    private String shape;//体型（1:苗条 2:适中 3:健壮 4:健美）
    private String sexOrientation;//性取向（1:直 2:弯 3:双）
    private String emotionalState;//情感状态（1:暗恋中 2:恋爱中 3:已脱单 4:单身 5:异地恋中 6:已分手）


    /**
     * The stored list is returned as is, or null if it was never set.
     */
    public List<BubbleLabel> getBubbleLabel() {
        return bubbleLabel;
    }

    public void setBubbleLabel(List<BubbleLabel> bubbleLabel) {
        this.bubbleLabel = bubbleLabel;
    }

    public String[] getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String[] userLabel) {
        this.userLabel = userLabel;
    }

    /**
     * Returns the stored list itself, so adding to it changes this model.
     */
    public ArrayList<MyFirTagModel> getInterestLabel() {
        return interestLabel;
    }

    public void setInterestLabel(ArrayList<MyFirTagModel> interestLabel) {
        this.interestLabel = interestLabel;
    }

    public int getAuthorizedType() {
        return authorizedType;
    }

    public void setAuthorizedType(int authorizedType) {
        this.authorizedType = authorizedType;
    }

    public int getFocusAmount() {
        return focusAmount;
    }

    public void setFocusAmount(int focusAmount) {
        this.focusAmount = focusAmount;
    }

    public int getFriendAmount() {
        return friendAmount;
    }

    public void setFriendAmount(int friendAmount) {
        this.friendAmount = friendAmount;
    }

    public long getBubbleNumber() {
        return bubbleNumber;
    }

    public void setBubbleNumber(long bubbleNumber) {
        this.bubbleNumber = bubbleNumber;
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


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }


    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        // Any string is accepted; no set of allowed values is enforced.
        this.sex = sex;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    /**
     * Nothing in this class computes it; it holds whatever setDistance was given.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getFansAmount() {
        return fansAmount;
    }

    public void setFansAmount(int fansAmount) {
        // No check ties this value to the size of fansList.
        this.fansAmount = fansAmount;
    }

    public String getMpLabel() {
        return mpLabel;
    }

    public void setMpLabel(String mpLabel) {
        this.mpLabel = mpLabel;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public PicList getPicList() {
        return picList;
    }

    public void setPicList(PicList picList) {
        this.picList = picList;
    }


    /**
     * May return null; callers wanting an empty list must supply it.
     */
    public List<OtherPersonFanModel> getFansList() {
        return fansList;
    }

    public void setFansList(List<OtherPersonFanModel> fansList) {
        this.fansList = fansList;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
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

    /**
     * Returns the raw code, for example "3", not a blood group name.
     */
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

    /**
     * Returns the code as stored, for example "4", with no translation to text.
     */
    public String getEmotionalState() {
        return emotionalState;
    }

    public void setEmotionalState(String emotionalState) {
        this.emotionalState = emotionalState;
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing instance:
     * outerModel.new BubbleLabel().
     */
    public class BubbleLabel {
        private String labelName;
        /**
         * labelCount is an int, 0 until set.
         */
        private int labelCount;

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public int getLabelCount() {
            return labelCount;
        }

        /**
         * No range check; negative counts are stored as given.
         */
        public void setLabelCount(int labelCount) {
            this.labelCount = labelCount;
        }
    }

}
