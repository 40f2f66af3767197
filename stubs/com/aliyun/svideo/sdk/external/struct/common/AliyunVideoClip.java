// Stand-in for the Aliyun short video SDK 3.x (com.aliyun.svideo.sdk.external), which no registry serves:
// a media file cut to a time range, for the importer.
package com.aliyun.svideo.sdk.external.struct.common;

public class AliyunVideoClip {

    private String source;
    private long startTime;
    private long endTime;
    private AliyunDisplayMode displayMode = AliyunDisplayMode.DEFAULT;

    public String getSource() {
        return source;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public AliyunDisplayMode getDisplayMode() {
        return displayMode;
    }

    public static class Builder {

        private final AliyunVideoClip clip = new AliyunVideoClip();

        public Builder source(String source) {
            clip.source = source;
            return this;
        }

        public Builder startTime(long startTime) {
            clip.startTime = startTime;
            return this;
        }

        public Builder endTime(long endTime) {
            clip.endTime = endTime;
            return this;
        }

        public Builder displayMode(AliyunDisplayMode mode) {
            clip.displayMode = mode;
            return this;
        }

        public AliyunVideoClip build() {
            return clip;
        }
    }
}
