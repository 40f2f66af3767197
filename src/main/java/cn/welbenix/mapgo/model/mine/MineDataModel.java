/*
 * Holds a user's profile: identity and contact fields, anchor fields, fan and focus counts, reward
 * and invite data, a list of Skills and an Auths object. fastjson fills it through the setters,
 * creating a Skills object for each list element and one Auths object for the auths key. Several
 * single-skill fields on the outer class (skillName, oneTechniqueName, description, skillScore,
 * skillAuId, skillPrice) share names with Skills fields but are stored separately, so filling one
 * does not fill the other. Each getter returns its field unchanged.
 */
package cn.welbenix.mapgo.model.mine;

import java.util.List;

/**
 * Read by fastjson from the answers of MainApi.getMineData, MineApi.queryOtherPersonData,
 * RadioApi.queryOtherPersonData.
 */
public class MineDataModel {
    private String nick;
    private String phone;
    /**
     * Null, not empty, when the JSON has no skills key; otherwise one Skills object per element.
     */
    private List<Skills> skills;
    private String avatar;
    /**
     * An int code that reads 0 when missing; this class does not check its range.
     */
    private int userType;
    /**
     * An int here, while HailFellowModel and FansModel use long for userId, so ids above
     * 2147483647 do not fit.
     */
    private int userId;
    private int sex;
    private String tagLabel;
    private String skillName;
    /**
     * The anchor fields are independent; nothing here keeps anchorType, anchorLv or anchorTitle
     * consistent with isAnchor.
     */
    private int anchorType;
    private int anchorLv;
    private String anchorTitle;
    private String remark;
    /**
     * Counts read 0 when the JSON omits them.
     */
    private int fansCount;
    private int focusCount;
    /**
     * Kept as a String, like receive and evaluate, so no number parsing happens here.
     */
    private String reward;
    private String receive;
    private String evaluate;
    /**
     * Int flags, as is isFans; 0 is both the default and what an absent key gives.
     */
    private int isFocus;
    /**
     * Null when the JSON has no auths object, so callers must check before calling its getters.
     */
    private Auths auths;
    private int isFans;
    private String background;
    private int isAnchor;
    /**
     * Held as long, so ids above the int range fit.
     */
    private long liveId;
    private String shareUrl;
    private String oneTechniqueName;
    private String description;
    /**
     * A String here, while the skillScore of the nested Skills class is an int.
     */
    private String skillScore;
    /**
     * A long, matching the skillAuId of Skills; the two are still filled from different JSON keys.
     */
    private long skillAuId;
    private String skillPrice;
    /**
     * The invite code, amount and URL are kept as Strings, with no link checked between them.
     */
    private String inviteCode;
    private String inviteMoney;
    private String inviteUrl;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<Skills> getSkills() {
        return skills;
    }

    public void setSkills(List<Skills> skills) {
        this.skills = skills;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public int getAnchorLv() {
        return anchorLv;
    }

    public void setAnchorLv(int anchorLv) {
        this.anchorLv = anchorLv;
    }

    public String getAnchorTitle() {
        return anchorTitle;
    }

    public void setAnchorTitle(String anchorTitle) {
        this.anchorTitle = anchorTitle;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public int getIsFocus() {
        return isFocus;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public Auths getAuths() {
        return auths;
    }

    public void setAuths(Auths auths) {
        this.auths = auths;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getOneTechniqueName() {
        return oneTechniqueName;
    }

    public void setOneTechniqueName(String oneTechniqueName) {
        this.oneTechniqueName = oneTechniqueName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSkillScore() {
        return skillScore;
    }

    public void setSkillScore(String skillScore) {
        this.skillScore = skillScore;
    }

    public long getSkillAuId() {
        return skillAuId;
    }

    public void setSkillAuId(long skillAuId) {
        this.skillAuId = skillAuId;
    }

    public String getSkillPrice() {
        return skillPrice;
    }

    public void setSkillPrice(String skillPrice) {
        this.skillPrice = skillPrice;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteMoney() {
        return inviteMoney;
    }

    public void setInviteMoney(String inviteMoney) {
        this.inviteMoney = inviteMoney;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    /**
     * One skill of the user, with the same names as the outer single-skill fields plus a skillId.
     */
    public static class Skills {
        private String skillName;
        private String oneTechniqueName;
        private String description;
        /**
         * An int here, so a fractional score from the JSON does not fit this type, unlike the
         * String skillScore of the outer class.
         */
        private int skillScore;
        private long skillAuId;
        /**
         * Held as long, while SquareCommendModel.FirstSkillListBean uses int for skillId.
         */
        private long skillId;
        /**
         * Kept as a String, so no price parsing happens here.
         */
        private String skillPrice;

        public String getSkillName() {
            return skillName;
        }

        public void setSkillName(String skillName) {
            this.skillName = skillName;
        }

        public String getOneTechniqueName() {
            return oneTechniqueName;
        }

        public void setOneTechniqueName(String oneTechniqueName) {
            this.oneTechniqueName = oneTechniqueName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getSkillScore() {
            return skillScore;
        }

        public void setSkillScore(int skillScore) {
            this.skillScore = skillScore;
        }

        public long getSkillAuId() {
            return skillAuId;
        }

        public void setSkillAuId(long skillAuId) {
            this.skillAuId = skillAuId;
        }

        public long getSkillId() {
            return skillId;
        }

        public void setSkillId(long skillId) {
            this.skillId = skillId;
        }

        public String getSkillPrice() {
            return skillPrice;
        }

        public void setSkillPrice(String skillPrice) {
            this.skillPrice = skillPrice;
        }
    }

    /**
     * Holds three int flags for alipay, realName and wechat, each reading 0 when its key is
     * absent.
     */
    public static class Auths {
        private int alipay;
        private int realName;
        private int wechat;

        public int getAlipay() {
            return alipay;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }

        public int getRealName() {
            return realName;
        }

        public void setRealName(int realName) {
            this.realName = realName;
        }

        public int getWechat() {
            return wechat;
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }
    }
}
