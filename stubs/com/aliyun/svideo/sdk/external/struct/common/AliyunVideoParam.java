// Stand-in for the Aliyun short video SDK 3.x (com.aliyun.svideo.sdk.external), which no registry serves:
// the output settings of an import, edit or compose.
package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

public class AliyunVideoParam {

    private int frameRate = 30;
    private int gop = 250;
    private int bitrate;
    private int crf;
    private VideoQuality videoQuality = VideoQuality.HD;
    private VideoDisplayMode scaleMode = VideoDisplayMode.SCALE;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    private int outputWidth;
    private int outputHeight;

    public int getFrameRate() {
        return frameRate;
    }

    public int getGop() {
        return gop;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getCrf() {
        return crf;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public VideoDisplayMode getScaleMode() {
        return scaleMode;
    }

    public VideoCodecs getVideoCodec() {
        return videoCodec;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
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

        public Builder bitrate(int bitrate) {
            param.bitrate = bitrate;
            return this;
        }

        public Builder crf(int crf) {
            param.crf = crf;
            return this;
        }

        public Builder videoQuality(VideoQuality quality) {
            param.videoQuality = quality;
            return this;
        }

        public Builder scaleMode(VideoDisplayMode mode) {
            param.scaleMode = mode;
            return this;
        }

        public Builder videoCodec(VideoCodecs codec) {
            param.videoCodec = codec;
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
