/*
 * Holds one live-room user's profile: identity, avatar and nick, level icons and experience,
 * follow and fan counts, and role flags. All state is private and reached through plain getters
 * and setters that store and return values without checks or conversion. Identity rests on userId
 * alone, because equals and hashCode both depend only on it. Two instances for the same user
 * therefore compare equal even when their other fields differ.
 */
package cn.welbenix.live.model;

/**
 * 作用: 直播间的 userModel
 */
public class LiveUserModel {
    /**
     * userId is the only field used in equality and hashing. Changing it while the object is in a
     * HashSet, or is a HashMap key, leaves the object in the wrong bucket.
     */
    private long userId;
    private String nick;
    private String avatar;
    private String remark;
    private String tagLabel;
    private String background;   //背景色
    private String birthday;
    private String cityName;
    private int sex;
    private int isTeacher;
    private int userType;
    private int isAgency;
    private int inviteMoney;
    private int isFocus;
    private int isFans;
    private int isAnchor;
    private int isAdministrator;
    private int isAdministratorSelf;
    private int fansCount;
    private int focusCount;
    private long presentCount;
    /**
     * Each of these two lines declares two String fields, so level icons are stored as text, not
     * as numbers.
     */
    private String anchorGrade, anchorLv;  //主播等级 的icon
    private String audienceGrade, audienceLv; //观众等级的icon

    private int identify;
    private String isGoodNum;
    /**
     * The experience values are Strings, so a caller has to parse them before doing any
     * arithmetic.
     */
    private String anchorExp;
    private String audienceExp;
    private String updateAnchorExp;
    private String mpLable;
    private long roomId;


    /**
     * Leaves every field at its default, 0 for numbers and null for Strings, so getters such as
     * getNick return null until the field is set.
     */
    public LiveUserModel() {

    }

    /**
     * Sets only nick, userId and avatar, in that order with nick first. Every other field keeps
     * its default.
     */
    public LiveUserModel(String nick, long userId, String avatar) {
        this.nick = nick;
        this.userId = userId;
        this.avatar = avatar;
    }

    public String getMpLable() {
        return mpLable;
    }

    public void setMpLable(String mpLable) {
        this.mpLable = mpLable;
    }

    public int getIsAdministratorSelf() {
        return isAdministratorSelf;
    }

    public void setIsAdministratorSelf(int isAdministratorSelf) {
        this.isAdministratorSelf = isAdministratorSelf;
    }

    public int getIsAdministrator() {
        return isAdministrator;
    }

    public void setIsAdministrator(int isAdministrator) {
        this.isAdministrator = isAdministrator;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(int isTeacher) {
        this.isTeacher = isTeacher;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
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

    public int getInviteMoney() {
        return inviteMoney;
    }

    public void setInviteMoney(int inviteMoney) {
        this.inviteMoney = inviteMoney;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public long getPresentCount() {
        return presentCount;
    }

    public void setPresentCount(long presentCount) {
        this.presentCount = presentCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public String getAnchorGrade() {
        return anchorGrade;
    }

    public void setAnchorGrade(String anchorGrade) {
        this.anchorGrade = anchorGrade;
    }

    public String getAudienceGrade() {
        return audienceGrade;
    }

    public void setAudienceGrade(String audienceGrade) {
        this.audienceGrade = audienceGrade;
    }

    public String getAnchorLv() {
        return anchorLv;
    }

    public void setAnchorLv(String anchorLv) {
        this.anchorLv = anchorLv;
    }

    public String getAudienceLv() {
        return audienceLv;
    }

    public void setAudienceLv(String audienceLv) {
        this.audienceLv = audienceLv;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getIsAgency() {
        return isAgency;
    }

    public int getIdentify() {
        return identify;
    }

    public void setIdentify(int identify) {
        this.identify = identify;
    }

    public String getAnchorExp() {
        return anchorExp;
    }

    public String getAudienceExp() {
        return audienceExp;
    }

    public String getUpdateAnchorExp() {
        return updateAnchorExp;
    }

    public String getIsGoodNum() {
        return isGoodNum;
    }

    /**
     * The setters for isAgency, the three experience fields and isGoodNum sit here, apart from
     * their getters above. Like the others, they store values unchanged.
     */
    public void setIsAgency(int isAgency) {
        this.isAgency = isAgency;
    }

    public void setAnchorExp(String anchorExp) {
        this.anchorExp = anchorExp;
    }

    public void setAudienceExp(String audienceExp) {
        this.audienceExp = audienceExp;
    }

    public void setUpdateAnchorExp(String updateAnchorExp) {
        this.updateAnchorExp = updateAnchorExp;
    }

    public void setIsGoodNum(String isGoodNum) {
        this.isGoodNum = isGoodNum;
    }

    /**
     * Returns true at once for the same instance; otherwise it compares only userId. So new
     * LiveUserModel("a", 7, x).equals(new LiveUserModel("b", 7, y)) is true, and List contains,
     * indexOf and remove match users by id. A null or non-LiveUserModel argument gives false,
     * because instanceof is false for both.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // hashCode is derived from userId as well, so equal users land in the same hash bucket.
        if (obj instanceof LiveUserModel) {
            return ((LiveUserModel) obj).getUserId() == getUserId();
        } else {
            return false;
        }
    }

    /**
     * Folds the 64-bit userId into 32 bits by XORing its high and low halves, the same result
     * Long.hashCode gives. For userId 5 the high half is 0, so the hash is 5. For userId
     * 4294967296 (1L << 32) the halves are 1 and 0, so the hash is 1.
     */
    @Override
    public int hashCode() {
        return (int) (userId ^ (userId >>> 32));
    }
}
