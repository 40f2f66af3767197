/*
 * Describes one banner as plain fields: picture URL and id, a display name, and a jump type with
 * its jump URL. It only stores and returns these values.
 */
package cn.welbenix.mapgo.model.main;

public class SquareBannerModel {
    private String picUrl;
    /**
     * Reads 0 when the JSON has no jumpType key, since int fields default to 0.
     */
    private int jumpType;
    private String jumpUrl;
    /**
     * Held as long, so ids above the int range still fit.
     */
    private long picId;
    private String bannerName;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public long getPicId() {
        return picId;
    }

    public void setPicId(long picId) {
        this.picId = picId;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }
}
