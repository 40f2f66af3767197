package com.example.social.event;

/**
 * An operation on a short video that the lists showing it follow: type 0 deleted.
 */
public class ShortVideoOperateEvent {

    private int type;
    private long videoId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
