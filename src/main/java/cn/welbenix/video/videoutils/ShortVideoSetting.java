/*
 * Holds the process-wide recording and encoding settings for the Aliyun short-video SDK in a
 * lazily created singleton. initRecordParams stores the numeric settings. On its first call only,
 * it also builds the capture parameter object and the editing video parameters, and hands the
 * editing parameters to ShortVideoManager. Later calls update the scalar fields but leave both
 * built objects as they are, so getVideoParam keeps returning the first configuration.
 */
package cn.welbenix.video.videoutils;

import cn.welbenix.video.constants.VideoConstants;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.example.social.manager.ShortVideoManager;

/**
 * <p>
 *     阿里短视频SDK参数设置
 * </p>
 */
public class ShortVideoSetting {
    private int mResolutionMode;
    private int mGop; //关键帧间隔
    private int mBitRate; //码率
    private VideoQuality mVideoQuality;
    private int mMinRecordTime; //视频最小长度
    private int mMaxRecordTime; //视频最大长度
    /**
     * Fixed to hardware H.264; both builders read it, and RecordVideoUtils reads it when building
     * its MediaInfo.
     */
    private VideoCodecs mVideoCodec = VideoCodecs.H264_HARDWARE; //固定参数
    private int mVideoRate;
    private AliyunVideoParam mVideoParam;
    private AliyunSnapVideoParam mSnapVideoParam;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile ShortVideoSetting mInstance;

    private ShortVideoSetting() {
    }

    /**
     * 获取实例
     * @return
     */
    public static ShortVideoSetting getInstance() {
        // The first check avoids locking once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if(mInstance == null){
            synchronized (ShortVideoSetting.class){
                if(mInstance == null){
                    mInstance = new ShortVideoSetting();
                }
            }
        }

        return mInstance;
    }

    /**
     * 初始化录制参数
     */
    public  void initRecordParams() {
        // Defaults: resolution mode 3 (720x1280 output), GOP 250, bitrate 4000, 5000 to 30000 ms
        // duration, rate 2.
        initRecordParams(3, 250, 4000,
                VideoConstants.VIDEO_QUALITY_SSD, 5000, 30000, 2);
    }

    /**
     * 设置录制参数
     * @param resolutionMode
     * @param gop
     * @param bitrate
     * @param videoQuality
     * @param minDuration
     * @param maxDuration
     * @param rate
     */
    private void initRecordParams(int resolutionMode, int gop, int bitrate, VideoQuality videoQuality, int minDuration, int maxDuration, int rate) {
        mResolutionMode = resolutionMode;
        mGop = gop;
        mBitRate = bitrate;
        mVideoQuality = videoQuality;
        mMinRecordTime = minDuration;
        mMaxRecordTime = maxDuration;
        mVideoRate = rate;

        // Because of this guard, the builders run once per process, and later calls with other
        // arguments do not rebuild these objects.
        if (mSnapVideoParam == null) {
            mSnapVideoParam = new AliyunSnapVideoParam.Builder()
                    .setResolutionMode(mResolutionMode)
                    .setRatioMode(2)
                    .setRecordMode(2)
                    .setCropMode(VideoConstants.SCALE_CROP)
                    .setBeautyLevel(80)
                    .setBeautyStatus(true)
                    .setCameraType(VideoConstants.CAMERA_TYPE_FRONT)
                    .setFlashType(FlashType.ON)
                    .setNeedClip(true)
                    .setMaxDuration(mMaxRecordTime)
                    .setMinDuration(mMinRecordTime)
                    .setVideoQuality(mVideoQuality)
                    .setGop(gop)
                    .setVideoBitrate(4000)
                    .setVideoCodec(mVideoCodec)
                    .setMinVideoDuration(mMinRecordTime)
                    .setMaxVideoDuration(mMaxRecordTime)
                    .setMinCropDuration(mMinRecordTime)
                    .setFrameRate(30)
                    .setCropMode(VideoDisplayMode.SCALE)
                    .setCropUseGPU(true)
                    .build();

            // Bitrate and frame rate are fixed at 4000 and 30 here, while the output size comes
            // from the resolution mode; for example, mode 3 gives 720x1280.
            mVideoParam = new AliyunVideoParam.Builder()
                    .gop(mGop)
                    .bitrate(4000)
                    .crf(25)
                    .frameRate(30) //CRF模式的视频帧率
                    .outputWidth(getVideoWidth(resolutionMode))
                    .outputHeight(getVideoHeight(resolutionMode))
                    .videoQuality(mVideoQuality)
                    .videoCodec(mVideoCodec)
                    .build();

            ShortVideoManager.getInstance().setVideoParam(mVideoParam);
        }
    }

    private int getVideoHeight(int resolutionMode) {
        int height = 960;
        // Switches on the field, which initRecordParams has just set to the same value as the
        // argument; modes outside 0 to 3 fall back to 960, as in mode 2.
        switch (mResolutionMode) {
            case 0:
                height = 640;
                break;
            case 1:
                height = 848;
                break;
            case 2:
                height = 960;
                break;
            case 3:
                height = 1280;
                break;
        }

        return height;
    }

    private int getVideoWidth(int resolutionMode) {
        int width = 540;
        // Pairs with getVideoHeight to give 360x640, 480x848, 540x960 and 720x1280 for modes 0 to
        // 3, and 540 wide for any other value.
        switch (mResolutionMode) {
            case 0:
                width = 360;
                break;
            case 1:
                width = 480;
                break;
            case 2:
                width = 540;
                break;
            case 3:
                width = 720;
                break;
        }
        return width;
    }

    public int getMinRecordTime() {
        return mMinRecordTime;
    }

    public int getMaxRecordTime() {
        return mMaxRecordTime;
    }

    public AliyunVideoParam getVideoParam() {
        return mVideoParam;
    }

    public VideoCodecs getVideoCodec() {
        return mVideoCodec;
    }

    public int getResolutionMode() {
        return mResolutionMode;
    }

    /**
     * Only the field changes; mVideoParam keeps the output size it was built with.
     */
    public void setResolutionMode(int resolutionMode) {
        mResolutionMode = resolutionMode;
    }
}
