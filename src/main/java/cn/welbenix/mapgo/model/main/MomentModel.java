/*
 * Holds one entry of a moment list: author avatar, nick and sex, the moment's text, type, picture
 * and image count, a time and distance, and praise and comment counts with an isPrais flag.
 * fastjson fills the fields through the setters. Each getter returns its field unchanged, with no
 * checks or derived values.
 */
package cn.welbenix.mapgo.model.main;

/**
 * Read by fastjson from the answer of MainApi.getDynamicList.
 */
public class MomentModel {
    /**
     * Kept as text, so nothing here parses or converts a distance into a number.
     */
    private String distance;
    private String words;
    private String type;
    private String picture;
    private int imageCount;
    /**
     * Held as long, unlike the int dynamicId of the Square models, so ids above 2147483647 still
     * fit here.
     */
    private long dynamicId;
    private String avatar;
    private String nick;
    private String dynamicTime;
    /**
     * Count fields read 0 when the JSON omits them, so a 0 cannot be told apart from a missing
     * key.
     */
    private int praiseNum;
    private int commentNum;
    private int sex;
    /**
     * An int, not a boolean, so any number the JSON sends is stored as given rather than being
     * limited to 0 or 1.
     */
    private int isPrais;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getDynamicTime() {
        return dynamicTime;
    }

    public void setDynamicTime(String dynamicTime) {
        this.dynamicTime = dynamicTime;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsPrais() {
        return isPrais;
    }

    public void setIsPrais(int isPrais) {
        this.isPrais = isPrais;
    }
}
