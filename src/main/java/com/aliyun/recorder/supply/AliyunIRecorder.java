/*
 * Declares the recorder's whole surface. It covers the display view and output settings (path,
 * media info, quality, GOP, bitrate), the preview and recording calls, and the camera controls. It
 * also covers the effects put on what is recorded: beauty, filter, MV, pasters, music and face
 * tracking. Events come back through the RecordCallback given to setRecordCallback, and raw frames
 * and texture ids through their own callbacks. The recorded parts and the duration limits are read
 * and trimmed through the AliyunIClipManager from getClipManager.
 */
package com.aliyun.recorder.supply;

import android.opengl.GLSurfaceView;

import com.aliyun.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPaster;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

/**
 * Records video in parts from the camera preview and joins the parts into one file.
 */
public interface AliyunIRecorder {

    void setDisplayView(GLSurfaceView view);

    void setOutputPath(String path);

    void setMediaInfo(MediaInfo info);

    void setVideoQuality(VideoQuality quality);

    void setGop(int gop);

    void setVideoBitrate(int bitrate);

    void setRecordCallback(RecordCallback callback);

    void setOnFrameCallback(OnFrameCallBack callback);

    void setOnTextureIdCallback(OnTextureIdCallBack callback);

    AliyunIClipManager getClipManager();

    void startPreview();

    void stopPreview();

    void startRecording();

    void stopRecording();

    void cancelRecording();

    void finishRecording();

    void destroy();

    int getCameraCount();

    void setCamera(CameraType type);

    int switchCamera();

    FlashType switchLight();

    /** Takes a photo of the preview; RecordCallback.onPictureBack hands it back. */
    void takePhoto(boolean needBitmap);

    void setFocus(float x, float y);

    void setZoom(float zoom);

    void setRotation(int rotation);

    void setRate(float rate);

    void setMute(boolean mute);

    void setBeautyStatus(boolean on);

    void setBeautyLevel(int level);

    void applyFilter(EffectFilter filter);

    int applyMv(EffectBean mv);

    void restartMv();

    void resumeMv();

    void pauseMv();

    int addPaster(EffectPaster paster);

    void removePaster(EffectPaster paster);

    void setMusic(String path, long startTime, long duration);

    /**
     * Face tracking is set up by this switch together with the maximum face count and the model
     * path taken by the next two methods.
     */
    void needFaceTrackInternal(boolean need);

    void setFaceTrackInternalMaxFaceCount(int count);

    void setFaceTrackInternalModelPath(String path);
}
