/*
 * Holds one map entry: a user's technique authentication with its video, profile fields and place,
 * and turns latitude and longitude into a LatLng so code that takes a ClusterItem can position it.
 * The empty constructor lets fields be filled later through the setters, while the long
 * constructor sets every field in one call. No field is checked or normalised; each setter stores
 * what it is given.
 */
package cn.welbenix.mapgo.model;

import cn.welbenix.mapgo.component.map.cluster.ClusterItem;
import com.amap.api.maps.model.LatLng;

/**
 * Only getPosition is marked as an override; every other method is a plain accessor for one field.
 */
public class AuthedTechModel implements ClusterItem {
    private String techniqueName;
    private String nick;
    private int sex;
    private String tagLabel;
    private String avatar;
    private String videoCover;
    /**
     * userId and techniqueAuthId are longs while id below is a String; they are separate fields
     * and nothing here links them.
     */
    private long userId;
    private String videoId;
    private String id;
    private long techniqueAuthId;
    private String videoUrl;
    /**
     * Both coordinates are primitives defaulting to 0.0, so an instance built with the empty
     * constructor and never given a place reports position (0, 0).
     */
    private double latitude;
    private double longitude;
    private String title;
    private String address;
    /**
     * Distance is stored as text as given and is not computed from the coordinates here.
     */
    private String distance;
    private String addressDetail;

    public AuthedTechModel() {
    }

    /**
     * Parameter order differs from field order: userId, sex and techniqueAuthId come first, and
     * latitude and longitude sit between techniqueName and id, so positional calls must follow
     * this signature, not the field list. Swapping the two doubles still compiles and silently
     * moves the marker, since both are plain double.
     */
    public AuthedTechModel(long userId, int sex, long techniqueAuthId, String videoUrl, String videoCover, String videoId,
            String nick, String avatar, String tagLabel, String techniqueName, double latitude, double longitude,
            String id, String title, String address, String distance, String addressDetail) {
        this.userId = userId;
        this.sex = sex;
        this.techniqueAuthId = techniqueAuthId;
        this.videoUrl = videoUrl;
        this.videoCover = videoCover;
        this.videoId = videoId;
        this.nick = nick;
        this.avatar = avatar;
        this.tagLabel = tagLabel;
        this.techniqueName = techniqueName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.id = id;
        this.title = title;
        this.address = address;
        this.distance = distance;
        this.addressDetail = addressDetail;
    }

    public String getTechniqueName() {
        return techniqueName;
    }

    public void setTechniqueName(String techniqueName) {
        this.techniqueName = techniqueName;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTechniqueAuthId() {
        return techniqueAuthId;
    }

    public void setTechniqueAuthId(long techniqueAuthId) {
        this.techniqueAuthId = techniqueAuthId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    @Override
    public LatLng getPosition() {
        // A new LatLng is built on each call from the current fields, so a later setLatitude or
        // setLongitude shows up in the next call; LatLng takes latitude first, then longitude.
        return new LatLng(latitude, longitude);
    }
}
