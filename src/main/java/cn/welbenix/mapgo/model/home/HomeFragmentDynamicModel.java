/*
 * Holds one item of a home-page list as a flat getter/setter bean. The int type field sits beside
 * url, gif, picture, skill, seckill and video fields. Nothing here ties which fields are filled to
 * the type, so readers must check for null and 0 themselves. HomeFragmentContractModel and
 * ContractHomeListModel keep lists of this class.
 */
package cn.welbenix.mapgo.model.home;

/**
 * Read by fastjson from the answer of SquareApi.getHomeFragmentDynamicListModel.
 */
public class HomeFragmentDynamicModel {
    /**
     * userId is a String here, while most other models keep user ids as long. Convert it before
     * comparing it with or passing it to those.
     */
    private String userId;
    private int userType;
    /**
     * gifUrl, url and picture are three separate strings, and none falls back to another when it
     * is null.
     */
    private String gifUrl;
    private String url;
    private String picture;
    private String nick;
    private String tagLabel;
    private String avatar;
    private String receive;
    private int type;
    private String skillName;
    /**
     * skillPrice and realPrice are Strings, so prices keep the answer's own formatting. They must
     * be parsed before any arithmetic.
     */
    private String skillPrice;
    /**
     * seckillCount and surplusCount are ints that read 0 when absent. Nothing here keeps
     * surplusCount at or below seckillCount.
     */
    private int seckillCount;
    private int surplusCount;
    private String realPrice;
    /**
     * videoId, dynamicId and seckillTeacherId are long ids. Each reads 0 when its key is absent,
     * so a 0 cannot be told apart from a missing id.
     */
    private long videoId;
    private long dynamicId;
    private String oneTechniqueName;
    private long seckillTeacherId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getSkillPrice() {
        return skillPrice;
    }

    public void setSkillPrice(String skillPrice) {
        this.skillPrice = skillPrice;
    }

    public int getSeckillCount() {
        return seckillCount;
    }

    public void setSeckillCount(int seckillCount) {
        this.seckillCount = seckillCount;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(int surplusCount) {
        this.surplusCount = surplusCount;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getOneTechniqueName() {
        return oneTechniqueName;
    }

    public void setOneTechniqueName(String oneTechniqueName) {
        this.oneTechniqueName = oneTechniqueName;
    }

    public long getSeckillTeacherId() {
        return seckillTeacherId;
    }

    public void setSeckillTeacherId(long seckillTeacherId) {
        this.seckillTeacherId = seckillTeacherId;
    }
}
