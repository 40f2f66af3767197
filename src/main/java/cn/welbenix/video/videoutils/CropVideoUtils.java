/*
 * Wraps one crop engine behind a lazily built singleton. Callers configure the job with
 * initCropParams, attach events with setCropListener, run it with startCrop and end with dispose,
 * which frees the engine and clears the singleton. getProjectJson works apart from the crop engine
 * and builds a one-clip import configuration from the shared video settings.
 */
package cn.welbenix.video.videoutils;

import android.content.Context;
import android.graphics.Rect;

import cn.welbenix.video.constants.VideoConstants;

import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.example.social.manager.ShortVideoManager;

/** 视频裁切Utils
 *
 */
public class CropVideoUtils {

    public static final String TAG = CropVideoUtils.class.getName();
    /**
     * Volatile so that the double-checked lock in with hands other threads a fully built instance;
     * dispose sets it back to null.
     */
    private static volatile CropVideoUtils mInstance;
    private Context mContext;
    private AliyunICrop mCrop;
    private ShortVideoSetting mShortVideoSetting;
    private OnCropListener mListener;

    /**
     * Prepares the shared record parameters before the engine exists. It runs once per singleton,
     * so mContext is the context from the first with call after startup or dispose.
     */
    private CropVideoUtils(Context context) {
        mContext = context;
        mShortVideoSetting = ShortVideoSetting.getInstance();
        mShortVideoSetting.initRecordParams();
        mCrop = AliyunCropCreator.createCropInstance(mContext);
    }

    /**
     * 单例
     *
     * @return
     */
    public static CropVideoUtils with(Context context) {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each building one. A context passed while an instance
        // already exists is ignored.
        if (mInstance == null) {
            synchronized (CropVideoUtils.class) {
                if (mInstance == null) {
                    mInstance = new CropVideoUtils(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 开启裁剪
     *
     * @return
     */
    public int startCrop() {
        // Returns the engine's code unchanged. After dispose mCrop is null, so this method, cancel
        // and getVideoDuration throw NullPointerException.
        return mCrop.startCrop();
    }

    /**
     * 释放裁剪
     */
    public void dispose() {
        // Clearing mInstance as well as mCrop makes the next with build a fresh engine. A second
        // dispose does nothing.
        if (mCrop != null) {
            mCrop.dispose();
            mCrop = null;
            mInstance = null;
        }
    }

    /**
     * 取消裁剪
     */
    public void cancel() {
        mCrop.cancel();
    }

    /**
     * 获取视频时长（毫秒）
     */
    public long getVideoDuration(String path) {
        return mCrop.getVideoDuration(path);
    }

    /**
     * Creates a new import object on each call, applies the shared output video parameters, and
     * adds one clip from 0 to ShortVideoManager's video time.
     */
    public String getProjectJson(String videoPath) {
        //Step 1. Config the Import. Can Muti-File input. Mux when call generateProjectConfigure
        AliyunIImport animport = AliyunImportCreator.getImportInstance(mContext);
        //If crop and scale input files,the video params should set.
        animport.setVideoParam(mShortVideoSetting.getVideoParam());
        animport.addMediaClip(new AliyunVideoClip.Builder()
                .source(videoPath)
                .startTime(0)
                .endTime(ShortVideoManager.getInstance().getVideoTime())
                .build());
        return animport.generateProjectConfigure();
    }

    /**
     * 初始化裁剪，配置参数
     *
     * @param outputFile
     * @param path
     * @param cropRect
     * @param start
     * @param endTime
     */
    public void initCropParams(String outputFile, String path, Rect cropRect, long
            start, long endTime) {
        // Output size always equals the crop rectangle: a Rect from (0,0) to (720,1280) gives 720
        // by 1280. Frame rate, GOP, bitrate, quality, opaque black fill, GPU use and hardware
        // H.264 are fixed.
        CropParam param = new CropParam();

        param.setOutputPath(outputFile);
        param.setInputPath(path);
        param.setOutputWidth(cropRect.width());
        param.setOutputHeight(cropRect.height());
        param.setCropRect(cropRect);
        // Both times are multiplied by 1000 before they are stored, so start 1500 becomes 1500000.
        param.setStartTime(start * 1000);
        param.setEndTime(endTime * 1000);
        param.setScaleMode(VideoConstants.SCALE_CROP);
        param.setFrameRate(30);
        param.setGop(250);
        param.setVideoBitrate(4000);
        param.setQuality(VideoConstants.VIDEO_QUALITY_HD);
        param.setFillColor(0xFF000000);
        param.setUseGPU(true);
        param.setVideoCodec(VideoCodecs.H264_HARDWARE);
        mCrop.setCropParam(param);
    }

    /**
     * 设置回调
     *
     * @param listener
     */
    public void setCropListener(OnCropListener listener) {
        mListener = listener;
        // Each call registers a new engine callback. Every event reads mListener when it fires, so
        // setting null later silences events.
        mCrop.setCropCallback(new CropCallback() {
            @Override
            public void onProgress(int i) {
                if (mListener != null) {
                    mListener.onProgress(i);
                }
            }

            @Override
            public void onError(int i) {
                if (mListener != null) {
                    mListener.onError(i);
                }
            }

            @Override
            public void onComplete(long outDuration) {
                if (mListener != null) {
                    mListener.onComplete(outDuration);
                }
            }

            @Override
            public void onCancelComplete() {
                if (mListener != null) {
                    mListener.onCancelComplete();
                }
            }
        });
    }

    public interface OnCropListener {
        void onProgress(int progress);

        void onError(int error);

        void onComplete(long duration);

        void onCancelComplete();
    }
}
