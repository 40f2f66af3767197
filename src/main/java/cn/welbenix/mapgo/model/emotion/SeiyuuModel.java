/*
 * Carries one list entry as a getter/setter bean that fastjson fills and the list screens read.
 * Each accessor only stores or returns its own field.
 */
package cn.welbenix.mapgo.model.emotion;

/**
 * Read by fastjson from the answer of EmotionApi.getSeiyuuList.
 */
public class SeiyuuModel {
    private String nick;
    /**
     * seiyuuId and userId are separate long ids, and both read 0 when the answer leaves them out.
     */
    private long seiyuuId;
    private String voiceUrl;
    private String avatar;
    /**
     * userAge is a String, so whatever label or number the answer holds arrives as text and is
     * kept as sent.
     */
    private String userAge;
    /**
     * praiseNum is an int count, while isPraise is a String flag. Code that checks isPraise must
     * compare text, and null means the key was absent.
     */
    private int praiseNum;
    private String isPraise;
    /**
     * sex and userType are ints with no constants declared here, and an absent key reads back 0.
     */
    private int sex;
    private int userType;
    private String shareUrl;
    private long userId;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getSeiyuuId() {
        return seiyuuId;
    }

    public void setSeiyuuId(long seiyuuId) {
        this.seiyuuId = seiyuuId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
