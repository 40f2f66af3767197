// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// the output settings of an import or edit, which screens hand on in an intent.
package com.aliyun.struct.common;

public class AliyunVideoParam implements java.io.Serializable {

    private int frameRate = 25;
    private int gop = 125;
    private VideoQuality videoQuality = VideoQuality.HD;
    private ScaleMode scaleMode = ScaleMode.PS;
    private int outputWidth;
    private int outputHeight;
    private boolean hwAutoSize = true;

    public int getFrameRate() {
        return frameRate;
    }

    public int getGop() {
        return gop;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public boolean isHWAutoSize() {
        return hwAutoSize;
    }

    public static class Builder {

        private final AliyunVideoParam param = new AliyunVideoParam();

        public Builder frameRate(int frameRate) {
            param.frameRate = frameRate;
            return this;
        }

        public Builder gop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder videoQuality(VideoQuality quality) {
            param.videoQuality = quality;
            return this;
        }

        public Builder scaleMode(ScaleMode scaleMode) {
            param.scaleMode = scaleMode;
            return this;
        }

        public Builder outputWidth(int width) {
            param.outputWidth = width;
            return this;
        }

        public Builder outputHeight(int height) {
            param.outputHeight = height;
            return this;
        }

        public AliyunVideoParam build() {
            return param;
        }
    }
}
