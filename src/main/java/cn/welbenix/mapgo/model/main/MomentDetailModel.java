/*
 * Holds the detail of one moment: a list of picture entries, a video flag with its URL, the text,
 * and a width and a height. fastjson fills it through the setters and callers read it through the
 * getters; no method does more than store or return its own field.
 */
package cn.welbenix.mapgo.model.main;

import cn.welbenix.mapgo.model.DynamicPictureModel;

import java.util.List;

/**
 * Read by fastjson from the answer of MainApi.getDynamicDetail.
 */
public class MomentDetailModel {
    private List<DynamicPictureModel> dynamicPictures;
    /**
     * Stays false when the JSON carries no video key, because boolean fields default to false.
     */
    private boolean video;
    private String dynamicText;
    private int width;
    private int height;
    /**
     * Null when the key is absent; nothing here checks that it is set when video is true.
     */
    private String dynamicVideoUrl;

    public List<DynamicPictureModel> getDynamicPictures() {
        return dynamicPictures;
    }

    public void setDynamicPictures(List<DynamicPictureModel> dynamicPictures) {
        this.dynamicPictures = dynamicPictures;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getDynamicText() {
        return dynamicText;
    }

    public void setDynamicText(String dynamicText) {
        this.dynamicText = dynamicText;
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

    public String getDynamicVideoUrl() {
        return dynamicVideoUrl;
    }

    public void setDynamicVideoUrl(String dynamicVideoUrl) {
        this.dynamicVideoUrl = dynamicVideoUrl;
    }
}
