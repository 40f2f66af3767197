/*
 * Stores one skill's detail: a reason text, video cover, first frame and URL, price, place name,
 * description, address, two ids and coordinates, each behind a getter and setter. Implementing
 * Serializable lets an instance be passed whole through Java serialization, for example as an
 * Intent extra.
 */
package cn.welbenix.mapgo.model.talent;

import java.io.Serializable;

/**
 * Read by fastjson from the answer of TalentApi.getSkillDetail.
 */
public class SkillDetailModel implements Serializable {
    /**
     * Fixed serialization version id; changing it makes previously serialized instances fail to
     * read back with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String reason;
    private String videoCover;
    private String videoFirstFrame;
    private String videoUrl;
    /**
     * A double, so a price may carry binary rounding, and it stays 0.0 when the answer has no
     * price.
     */
    private double skillPrice;
    private String poiName;
    private String description;
    private String address;
    /**
     * skillId and id are both strings here, while SkillModel keeps skillId as a long, so moving an
     * id between the two needs a conversion.
     */
    private String skillId;
    private String id;
    /**
     * Longitude and latitude stay 0.0 when the answer lacks them, which is a real point on the map
     * rather than "no location".
     */
    private double longitude;
    private double latitude;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getVideoFirstFrame() {
        return videoFirstFrame;
    }

    public void setVideoFirstFrame(String videoFirstFrame) {
        this.videoFirstFrame = videoFirstFrame;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public double getSkillPrice() {
        return skillPrice;
    }

    public void setSkillPrice(double skillPrice) {
        this.skillPrice = skillPrice;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
