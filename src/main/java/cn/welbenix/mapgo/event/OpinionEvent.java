package cn.welbenix.mapgo.event;

import cn.welbenix.mapgo.dao.MediaInfo;

/**
 * An action on one item of a media grid: operation 11 add, 12 delete, 13 preview; mediaInfo is the
 * item acted on.
 */
public class OpinionEvent {

    private int operation;
    private MediaInfo mediaInfo;

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
