package cn.welbenix.live.model;

/**
 * Read by fastjson from the answer of Liveapi.getUserLiveCover.
 */
public class LiveCoverModel {
    private String coverUrl;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
