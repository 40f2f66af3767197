// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// one clip of a project track.
package com.aliyun.common.project;

public class Clip {

    public String path;
    public long fadeDuration;
    public int displayMode;
    public long duration;
    public long endTime;
    public MediaType mediaType;

    public void setPath(String path) {
        this.path = path;
    }

    public void setFadeDuration(long fadeDuration) {
        this.fadeDuration = fadeDuration;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
