/*
 * Bean for one banner: picture, sort key, id, name and link, each stored and returned unchanged by
 * its setter and getter.
 */
package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of DiscoverApi.getBannerList.
 */
public class BannerModel {
    private String picture;
    /**
     * Nothing here orders banners by this value; any sorting is left to the caller.
     */
    private int sort;
    private long bannerId;
    private String bannerName;
    /**
     * Stored as given and not checked as a URL.
     */
    private String linkUrl;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getBannerId() {
        return bannerId;
    }

    public void setBannerId(long bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
