/*
 * Serializable carrier for a short video on its way to publishing: the upload's id, its video and
 * cover URLs, size and duration, the chosen music, theme and category ids, an introduction, and a
 * place name with coordinates. It can pass between screens as a Serializable extra. Numeric fields
 * default to 0 and strings to null, so an id that was never set cannot be told apart from an id of
 * 0.
 */
package cn.welbenix.base.model;

import java.io.Serializable;

/**
 * 待发布的短视频：上传后的视频与封面、尺寸时长，以及音乐、主题、分类、简介和位置
 */
public class ShortVideoPublishModel implements Serializable {

    /**
     * The accessors are named getvId and setvId, so bean tools read the property as "vId".
     */
    private String vId;
    private String videoUrl;
    private String coverUrl;
    /**
     * Width and height are ints and duration a long; all three stay 0 until set.
     */
    private int width;
    private int height;
    private long duration;
    private long musicId;
    private long themeId;
    private long categoryId;
    private String introduce;
    private String location;
    /**
     * Longitude and latitude default to 0.0, which is itself a valid coordinate, so these two
     * fields alone cannot show that no location was chosen.
     */
    private double longitude;
    private double latitude;

    public String getvId() {
        return vId;
    }

    public void setvId(String vId) {
        this.vId = vId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getMusicId() {
        return musicId;
    }

    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
