package cn.welbenix.mapgo.model.mine;

import cn.welbenix.mapgo.model.DynamicPictureModel;

import java.util.List;

public class MyDynamicModel {
    private long dynamicId;
    private String words;
    private String praiseState;
    private String month;
    private String dynamicType;
    private boolean video;
    private List<DynamicPictureModel> pictures;

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(String praiseState) {
        this.praiseState = praiseState;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public List<DynamicPictureModel> getPictures() {
        return pictures;
    }

    public void setPictures(List<DynamicPictureModel> pictures) {
        this.pictures = pictures;
    }
}
