/*
 * Holds one dynamic from the user's own list as plain properties and, through the Dynamicable
 * contract, gives a picture to use when sharing it. Each setter stores its argument unchanged and
 * each getter returns it, with no checks. getFirstPic2Share is the only method that derives a
 * value, and it reads from pictures.
 */
package cn.welbenix.mapgo.model.mine;

import cn.welbenix.mapgo.model.DynamicPictureModel;
import cn.welbenix.mapgo.model.Dynamicable;

import java.util.List;

public class MyDynamicModel implements Dynamicable {
    private long dynamicId;
    private String words;
    private String praiseState;
    private String month;
    private String dynamicType;
    private boolean video;
    /**
     * setPictures keeps the very list object it is passed. Later changes to that list show up here
     * and in getFirstPic2Share.
     */
    private List<DynamicPictureModel> pictures;
    private String location;
    private int commentNum;
    private int praiseNum;
    private String time;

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The picture a share shows: the first picture of the dynamic; null when there is none.
     */
    @Override
    public String getFirstPic2Share() {
        // The null test runs first, so isEmpty is never called on a missing list. A null list and
        // an empty list both give null.
        if (pictures == null || pictures.isEmpty()) {
            return null;
        }
        // Only index 0 is read. With pictures whose URLs are a and b, the result is a, and a null
        // URL on that element is returned as it is.
        return pictures.get(0).getPictureUrl();
    }
}
