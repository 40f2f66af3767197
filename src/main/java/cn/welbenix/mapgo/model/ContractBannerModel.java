/*
 * Bean for one banner entry with a picture, an id, a name, a jump target and a jump type, each
 * kept as set.
 */
package cn.welbenix.mapgo.model;

public class ContractBannerModel {
    private String picUrl;
    private long picId;
    private String bannerName;
    /**
     * Stored as given and not checked as a URL.
     */
    private String jumpUrl;
    /**
     * An int code; this class gives its values no meaning, so reading it is up to the caller.
     */
    private int jumpType;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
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

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
