/*
 * Holds one user's profile as a mutable bean: identity, avatar and contact strings, role flags and
 * levels, counters, invite and share strings, and a list of HomeFragmentDynamicModel skills. Every
 * field is private and is reached only through a matching getter and setter that store or return
 * the value as is, with no checks, copies or conversion. Flags are plain ints, so an unset flag
 * reads as 0 and any other int passes through unchanged. The nested AuthsBean groups three more
 * int flags and is held by reference in auths, which stays null until setAuths is called.
 */
package cn.welbenix.mapgo.model.mine;

import cn.welbenix.mapgo.model.home.HomeFragmentDynamicModel;

import java.util.List;

public class PersonalDataModel {
    /**
     * Kept as long, while liveId below is an int, so the two ids have different widths.
     */
    private long userId;
    private String avatar; //头像
    private String nick; //姓名
    /**
     * Null until setAuths runs, so callers must check it before reading any of the three flags
     * inside.
     */
    private AuthsBean auths;   //已绑定的平台
    private String phone; //手机号
    private String remark;  //昵称
    private String mpLabel;
    private String roomCover;
    /**
     * Defaults to 0, the not-anchor value, when the field is never set.
     */
    private int isAnchor; //是否是主播，1-是，0-不是
    /**
     * An unset value reads as 0, which the comment beside it maps to no.
     */
    private int isTeacher;  // 是否是陪玩,0-不是，1-是
    private int anchorLv; //主播的等级
    private int anchorType; //主播类型
    private int liveId;


    private String tagLabel;
    private String background;//背景
    /**
     * An unset sex reads as 0, so it lands in the other group rather than male.
     */
    private int sex;//性别 1是男   0是其它
    private int isFocus;//当前观看者是否关注了该主播  1已关注
    /**
     * An unset value reads as 0, meaning not a fan by the comment beside it.
     */
    private int isFans;//是否是主播的粉丝,  1是
    /**
     * Counts are plain ints; this model does no formatting, unlike the String totals in
     * UserInfoAndMoneyModel.
     */
    private int fansCount;//粉丝数
    private int focusCount;//关注数
    /**
     * An int amount with no unit stated here; unset reads as 0.
     */
    private int inviteMoney;
    private String qrcode;//个人名片二维码图片路径  img/xxxxx.png
    private String shareUrl;//页面分享链接
    private String inviteCode;//邀请码
    private String inviteUrl;//邀请码下载地址
    private String birthday;//生日
    /**
     * reward, receive and evaluate are Strings, so they are shown as given and never summed here.
     */
    private String reward;//打赏
    private String receive;//收礼
    private String evaluate;//心得
    private int isSign;//签到
    private int talentGrade;
    private int orderConsumeLv;//订单等级
    private int liveConsumeLv; //  直播消费等级
    private String roomTitle; //房间标题
    private int isTutor;    //是否是导师:0-不是，1-是
    /**
     * Kept as a String like reward, so any number text passes through unformatted.
     */
    private String giftAmount; //送礼数
    private String petName;
    /**
     * petName and petLevel are independent; nothing ties a level to a name being set.
     */
    private int petLevel;
    /**
     * Element type comes from the home package; the list is kept by reference.
     */
    private List<HomeFragmentDynamicModel> skills;
    private int isFlashChat;//快捷聊天是否开启，0未开启，1开启

    public int getIsTutor() {
        return isTutor;
    }

    public void setIsTutor(int isTutor) {
        this.isTutor = isTutor;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Reads userType, which is declared just after its setter rather than with the other fields.
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Defaults to 0 when never set; this model documents no value meanings for it.
     */
    private int userType;

    public String getRoomCover() {
        return roomCover;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public String getMpLabel() {
        return mpLabel;
    }

    public void setMpLabel(String mpLabel) {
        this.mpLabel = mpLabel;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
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

    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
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

    /**
     * Reads anchorTitle, declared below its setter; null until set.
     */
    public String getAnchorTitle() {
        return anchorTitle;
    }

    public void setAnchorTitle(String anchorTitle) {
        this.anchorTitle = anchorTitle;
    }

    private String anchorTitle;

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

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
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

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public int getTalentGrade() {
        return talentGrade;
    }

    public void setTalentGrade(int talentGrade) {
        this.talentGrade = talentGrade;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    /**
     * Returns the stored AuthsBean reference itself, possibly null.
     */
    public AuthsBean getAuths() {
        return auths;
    }

    /**
     * Stores the reference without copying, so later edits to the passed bean show through
     * getAuths.
     */
    public void setAuths(AuthsBean auths) {
        this.auths = auths;
    }

    public int getLiveConsumeLv() {
        return liveConsumeLv;
    }

    public void setLiveConsumeLv(int liveConsumeLv) {
        this.liveConsumeLv = liveConsumeLv;
    }

    public int getOrderConsumeLv() {
        return orderConsumeLv;
    }

    public void setOrderConsumeLv(int orderConsumeLv) {
        this.orderConsumeLv = orderConsumeLv;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public String getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public int getPetLevel() {
        return petLevel;
    }

    public void setPetLevel(int petLevel) {
        this.petLevel = petLevel;
    }

    /**
     * Returns the same list object that setSkills stored, so adding or removing items through it
     * changes this model.
     */
    public List<HomeFragmentDynamicModel> getSkills() {
        return skills;
    }

    /**
     * A null argument is stored as null; no empty list is substituted.
     */
    public void setSkills(List<HomeFragmentDynamicModel> skills) {
        this.skills = skills;
    }

    public int getIsFlashChat() {
        return isFlashChat;
    }

    public void setIsFlashChat(int isFlashChat) {
        this.isFlashChat = isFlashChat;
    }

    /**
     * Groups three int flags reached through the auths field; each defaults to 0, the unbound or
     * unverified state given in the comments below.
     */
    public static class AuthsBean{

        /**
         * Int flag with no value comment here; like its siblings it defaults to 0.
         */
        private int alipay;
        private int weChat;//绑定的第三方账号 :未绑定(0)，已绑定(1)
        private int realName;  //是否实名认证：未认证(0)，已认证(1)

        public int getAlipay() {
            return alipay;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }

        public int getWeChat() {
            return weChat;
        }

        public void setWeChat(int weChat) {
            this.weChat = weChat;
        }

        public int getRealName() {
            return realName;
        }

        public void setRealName(int realName) {
            this.realName = realName;
        }
    }
}
