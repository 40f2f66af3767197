/*
 * Serializable record for one bubble shown on the map, with text fields, coordinates, distance,
 * type and two tag lists. It implements ClusterItem by building its position from lat and lng, so
 * the clustering code reads location only through getPosition. Values come in through the full
 * constructor or the setters, and getters return the stored values unchanged.
 */
package cn.welbenix.mapgo.model;

import cn.welbenix.mapgo.component.map.cluster.ClusterItem;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;
import java.util.List;

/**
 * 描述 ： 泡泡的实体类
 */

public class BubbleModel implements ClusterItem, Serializable {
    /**
     * Serialization matches instances by this fixed id; writing an object succeeds only if the two
     * lists and their Tag elements are serializable too.
     */
    private static final long serialVersionUID = 1L;
    private String bubbleId;//泡泡的id
    private String bubbleTitle;//泡泡的标题
    private String bubbleTime;//显示的时间
    private String bubbleImage;//显示的背景图
    private String bubbleMood;//显示的心情
    private String snippet;
    /**
     * lat and lng are plain doubles with no range check; getPosition is the only place they are
     * combined.
     */
    private double lat;//纬度
    private double lng;//经度
    private String bubbleAddress;//泡泡的位置
    /**
     * Kept as display text; nothing here computes it from the coordinates.
     */
    private String bubbleDistance;//距离
    private int bubbleType;//泡泡的类型

    public List<MapgoActivityTagModel.Tag> getSelectLabel() {
        return selectLabel;
    }

    public void setSelectLabel(List<MapgoActivityTagModel.Tag> selectLabel) {
        this.selectLabel = selectLabel;
    }

    public List<MapgoActivityDescTagModel.Tag> getDescriptionLabel() {
        return descriptionLabel;
    }

    public void setDescriptionLabel(List<MapgoActivityDescTagModel.Tag> descriptionLabel) {
        this.descriptionLabel = descriptionLabel;
    }

    /**
     * Both lists default to null and are stored and returned by reference, so changes made through
     * a returned list show up in this model.
     */
    private List<MapgoActivityTagModel.Tag> selectLabel;
    private List<MapgoActivityDescTagModel.Tag> descriptionLabel;

    /**
     * Leaves every field at its default: null strings and lists, 0.0 coordinates and type 0, so
     * getPosition returns LatLng(0, 0) until lat and lng are set.
     */
    public BubbleModel() {
    }

    /**
     * Arguments follow the field order; the two lists are kept as passed, not copied.
     */
    public BubbleModel(String bubbleId, String bubbleTitle, String bubbleTime, String bubbleImage, String bubbleMood, String snippet, double lat, double lng, String bubbleAddress, String bubbleDistance, int bubbleType,List<MapgoActivityTagModel.Tag> selectLabel, List<MapgoActivityDescTagModel.Tag> descriptionLabel) {
        this.bubbleId = bubbleId;
        this.bubbleTitle = bubbleTitle;
        this.bubbleTime = bubbleTime;
        this.bubbleImage = bubbleImage;
        this.bubbleMood = bubbleMood;
        this.snippet = snippet;
        this.lat = lat;
        this.lng = lng;
        this.bubbleAddress = bubbleAddress;
        this.bubbleDistance = bubbleDistance;
        this.bubbleType = bubbleType;
        this.selectLabel = selectLabel;
        this.descriptionLabel = descriptionLabel;
    }

    public String getBubbleId() {
        return bubbleId;
    }

    public void setBubbleId(String bubbleId) {
        this.bubbleId = bubbleId;
    }

    public String getBubbleTitle() {
        return bubbleTitle;
    }

    public void setBubbleTitle(String bubbleTitle) {
        this.bubbleTitle = bubbleTitle;
    }

    public String getBubbleTime() {
        return bubbleTime;
    }

    public void setBubbleTime(String bubbleTime) {
        this.bubbleTime = bubbleTime;
    }

    public String getBubbleImage() {
        return bubbleImage;
    }

    public void setBubbleImage(String bubbleImage) {
        this.bubbleImage = bubbleImage;
    }

    public String getBubbleMood() {
        return bubbleMood;
    }

    public void setBubbleMood(String bubbleMood) {
        this.bubbleMood = bubbleMood;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getBubbleAddress() {
        return bubbleAddress;
    }

    public void setBubbleAddress(String bubbleAddress) {
        this.bubbleAddress = bubbleAddress;
    }

    @Override
    public LatLng getPosition() {
        // A new LatLng is built on each call, so a later setLat or setLng is reflected in the next
        // call but not in objects already returned.
        return new LatLng(lat, lng);
    }

    public String getBubbleDistance() {
        return bubbleDistance;
    }

    public void setBubbleDistance(String bubbleDistance) {
        this.bubbleDistance = bubbleDistance;
    }

    public int getBubbleType() {
        return bubbleType;
    }

    public void setBubbleType(int bubbleType) {
        this.bubbleType = bubbleType;
    }


    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
