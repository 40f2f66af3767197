/*
 * Holds one brand entry: a picture, a name, a creation time, a numeric brandId and a link, each
 * behind a plain getter and setter with no checks. createTime is kept as text, not parsed, so any
 * ordering or formatting by time has to be done by its readers.
 */
package cn.welbenix.mapgo.model;

public class OfficialBrandModel {
    private String picture;
    private String brandName;
    private String createTime;
    private long brandId;
    private String brandLink;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getBrandLink() {
        return brandLink;
    }

    public void setBrandLink(String brandLink) {
        this.brandLink = brandLink;
    }
}
