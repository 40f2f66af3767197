/*
 * Declares the camera side of recording: a preview drawn into a GLSurfaceView, the camera chosen
 * by id or by a CameraParam, and controls for flash, zoom, focus point and mode, and exposure
 * compensation given as a ratio. Frames, texture ids and taken photos leave through three
 * listeners, each set with its own setOn…Callback method.
 */
package com.aliyun.recorder.camera;

import android.graphics.Point;
import android.opengl.GLSurfaceView;

import com.aliyun.struct.recorder.CameraParam;
import com.aliyun.struct.recorder.FlashType;
import com.qu.preview.a.a_2;
import com.qu.preview.a.c_2;
import com.qu.preview.a.d_2;

/**
 * The camera of the recorder: preview into a GL view, camera choice, flash, zoom, focus and the
 * frame, texture and photo callbacks.
 */
public interface AliyunICamera {

    void setDisplayView(GLSurfaceView displayView);

    void setCameraId(int id);

    int setPreviewSize(int width, int height, boolean isCut);

    void startPreview();

    void stopPreview();

    void release();

    int switchCamera();

    int switchCamera(CameraParam param);

    FlashType switchLight();

    void setLight(FlashType lightMode);

    void setZoom(float zoom);

    int getCameraCount();

    void setCameraParam(CameraParam param);

    void setFocus(Point point);

    void setFocusMode(int focusMode);

    void setExposureCompensationRatio(float ratio);

    float getCurrentExposureCompensationRatio();

    void takePhoto();

    void setOnFrameCallback(a_2 onFrameCallback);

    void setOnTextureIdCallback(d_2 onTextureIdCallBack);

    void setOnPictureCallback(c_2 onPictureCallBack);
}
