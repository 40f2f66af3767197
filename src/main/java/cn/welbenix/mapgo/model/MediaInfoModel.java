/*
 * Bundles a url, a video cover and a long pId behind plain accessors; the accessors are named
 * getpId and setpId, keeping the lowercase p of the field.
 */
package cn.welbenix.mapgo.model;

public class MediaInfoModel {
    private String url;
    private String videoCover;
    private long pId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public long getpId() {
        return pId;
    }

    public void setpId(long pId) {
        this.pId = pId;
    }
}
