// Stand-in for the Aliyun short video SDK 3.x (com.aliyun.svideo.sdk.external), which no registry serves:
// the settings of the SDK's record-and-crop screens, kept as set.
package com.aliyun.svideo.sdk.external.struct.snap;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;

/**
 * The settings have no getters here, so only code in this package can read them, unlike the SDK's
 * class, which has a getter for each.
 */
public class AliyunSnapVideoParam {

    int resolutionMode;
    int ratioMode;
    int recordMode;
    VideoDisplayMode cropMode;
    int beautyLevel;
    boolean beautyStatus;
    CameraType cameraType;
    FlashType flashType;
    boolean needClip;
    int maxDuration;
    int minDuration;
    VideoQuality videoQuality;
    int gop;
    int videoBitrate;
    VideoCodecs videoCodec;
    int minVideoDuration;
    int maxVideoDuration;
    int minCropDuration;
    int frameRate;
    boolean cropUseGPU;

    public static class Builder {

        private final AliyunSnapVideoParam param = new AliyunSnapVideoParam();

        public Builder setResolutionMode(int value) {
            param.resolutionMode = value;
            return this;
        }

        public Builder setRatioMode(int value) {
            param.ratioMode = value;
            return this;
        }

        public Builder setRecordMode(int value) {
            param.recordMode = value;
            return this;
        }

        public Builder setCropMode(VideoDisplayMode value) {
            param.cropMode = value;
            return this;
        }

        public Builder setBeautyLevel(int value) {
            param.beautyLevel = value;
            return this;
        }

        public Builder setBeautyStatus(boolean value) {
            param.beautyStatus = value;
            return this;
        }

        public Builder setCameraType(CameraType value) {
            param.cameraType = value;
            return this;
        }

        public Builder setFlashType(FlashType value) {
            param.flashType = value;
            return this;
        }

        public Builder setNeedClip(boolean value) {
            param.needClip = value;
            return this;
        }

        public Builder setMaxDuration(int value) {
            param.maxDuration = value;
            return this;
        }

        public Builder setMinDuration(int value) {
            param.minDuration = value;
            return this;
        }

        public Builder setVideoQuality(VideoQuality value) {
            param.videoQuality = value;
            return this;
        }

        public Builder setGop(int value) {
            param.gop = value;
            return this;
        }

        public Builder setVideoBitrate(int value) {
            param.videoBitrate = value;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs value) {
            param.videoCodec = value;
            return this;
        }

        public Builder setMinVideoDuration(int value) {
            param.minVideoDuration = value;
            return this;
        }

        public Builder setMaxVideoDuration(int value) {
            param.maxVideoDuration = value;
            return this;
        }

        public Builder setMinCropDuration(int value) {
            param.minCropDuration = value;
            return this;
        }

        public Builder setFrameRate(int value) {
            param.frameRate = value;
            return this;
        }

        public Builder setCropUseGPU(boolean value) {
            param.cropUseGPU = value;
            return this;
        }

        public AliyunSnapVideoParam build() {
            return param;
        }
    }
}
