/*
 * Wraps a camera behind AliyunICamera, keeping preview size, camera id, flash state and callbacks
 * locally and forwarding most camera controls to a proxy object made in the constructor. A view
 * object is built only on the first startPreview, from the display view and preview size;
 * callbacks set before then are held in fields and handed to it at that point, while later ones go
 * straight to it. setDisplayView, setPreviewSize and setCameraId should therefore come before the
 * first startPreview, and getNativeHandle, setStartRecordTime, takePhoto and release need
 * startPreview to have run, since they use camView directly.
 */
package com.aliyun.recorder;

import android.graphics.Point;
import android.opengl.GLSurfaceView;

import com.aliyun.recorder.camera.AliyunICamera;
import com.aliyun.struct.recorder.CameraParam;
import com.aliyun.struct.recorder.FlashType;
import com.qu.preview.a.a_2;
import com.qu.preview.a.b_2;
import com.qu.preview.c_2;
import com.qu.preview.d_2;

class AliyunCamera implements AliyunICamera {

    private GLSurfaceView glSurfaceView;
    private com.qu.preview.a.c_2 onPictureCallBack;

    private com.qu.preview.a.d_2 onTextureIdCallBack;
    private int previewWidth;
    private int previewHeight;
    private int cameraId;
    private d_2 cameraProxy;
    private c_2 camView;
    /**
     * Holds one of the FLASH_MODE values; it starts at 0, which is FLASH_MODE_OFF.
     */
    private int currentFlashMode;

    /**
     * These values run 0 to 3 in the order switchLight cycles through, so renumbering them changes
     * the cycle.
     */
    private static final int FLASH_MODE_OFF = 0;
    private static final int FLASH_MODE_AUTO = 1;
    private static final int FLASH_MODE_ON = 2;
    private static final int FLASH_MODE_TORCH = 3;
    private b_2 nativeInitedListener;

    AliyunCamera() {
        cameraProxy = new d_2();
    }

    @Override
    public void setDisplayView(GLSurfaceView displayView) {
        glSurfaceView = displayView;
    }

    @Override
    public void setCameraId(int id) {
        cameraId = id;
    }

    @Override
    public int setPreviewSize(int width, int height, boolean isCut) {
        // Each side must be a multiple of 16; with isCut the remainder is trimmed, e.g. 1000 % 16
        // = 8 gives 992, otherwise -1 is returned.
        if (width % 16 != 0) {
            if (isCut) {
                width -= width % 16;
            } else {
                return -1;
            }
        }

        // A failure here returns before anything is stored, so a width already trimmed above is
        // discarded too.
        if (height % 16 != 0) {
            if (isCut) {
                height -= height % 16;
            } else {
                return -1;
            }
        }

        previewWidth = width;
        previewHeight = height;

        return 0;
    }

    public void setFps(int fps) {
        cameraProxy.a(fps);
    }

    public boolean setFlashMode(FlashType flashType) {
        switch (flashType) {
            case AUTO:
                currentFlashMode = FLASH_MODE_AUTO;
                break;
            case ON:
                currentFlashMode = FLASH_MODE_ON;
                break;
            case OFF:
                currentFlashMode = FLASH_MODE_OFF;
                break;
            case TORCH:
                currentFlashMode = FLASH_MODE_TORCH;
                break;
            default:
                break;
        }
        // The stored mode is updated before the proxy call, whatever the call returns; the proxy
        // receives the enum constant's name.
        return cameraProxy.a(flashType.toString());
    }

    public void setRotation(int rotation) {
        cameraProxy.b(rotation);
    }

    public void setOnNativeReadyListener(b_2 nativeInitedListener) {
        // Once the view exists the listener goes to it directly and the field keeps its old value.
        if(camView!=null){
            camView.a(nativeInitedListener);
        }else{
            this.nativeInitedListener = nativeInitedListener;
        }
    }

    public long getNativeHandle() {
        return camView.b();
    }

    public int getDirtyFreshCount() {
        return cameraProxy.b;
    }

    public void setStartRecordTime(long time) {
        camView.a(time);
    }

    @Override
    public void startPreview() {
        // The first call builds the view and hands it the listener, proxy, camera id and both
        // callbacks stored so far.
        if(camView == null){
            camView = new c_2(glSurfaceView,previewWidth,previewHeight);
            camView.a(nativeInitedListener);
            camView.a(cameraProxy);
            camView.a(cameraId);
            camView.a(onTextureIdCallBack);
            camView.a(onPictureCallBack);
        }else{
            // Later calls keep the existing view and re-apply the current preview size and camera
            // id to it and to the proxy.
            camView.a(previewWidth,previewHeight);
            cameraProxy.a(camView.c());
            cameraProxy.a(previewWidth,previewHeight,cameraId);
        }
    }

    @Override
    public int switchCamera() {
        // The id returned by the proxy replaces the stored one, so a later startPreview uses it.
        cameraId = cameraProxy.e();
        return cameraId;
    }

    @Override
    public FlashType switchLight() {
        int previousFlashMode = currentFlashMode;
        // Cycles OFF, AUTO, ON, TORCH and back to OFF; for example TORCH (3) wraps to OFF (0).
        if (currentFlashMode >= FLASH_MODE_TORCH) {
            currentFlashMode = FLASH_MODE_OFF;
        } else {
            ++currentFlashMode;
        }
        FlashType flashType = getFlashType();
        boolean success = setFlashMode(flashType);
        // If the proxy rejects the new mode, the previous mode is restored and its type returned
        // instead.
        if (!success) {
            currentFlashMode = previousFlashMode;
            flashType = getFlashType();
        }
        return flashType;
    }

    private FlashType getFlashType() {
        FlashType flashType = FlashType.OFF;
        // A value outside the four constants falls back to FlashType.OFF.
        switch (currentFlashMode) {
            case FLASH_MODE_OFF:
                flashType = FlashType.OFF;
                break;
            case FLASH_MODE_AUTO:
                flashType = FlashType.AUTO;
                break;
            case FLASH_MODE_ON:
                flashType = FlashType.ON;
                break;
            case FLASH_MODE_TORCH:
                flashType = FlashType.TORCH;
                break;

        }
        return flashType;
    }

    @Override
    public void setLight(FlashType lightMode) {
    }

    @Override
    public void setZoom(float zoom) {
        cameraProxy.a(zoom);
    }

    @Override
    public int getCameraCount() {
        return cameraProxy.f();
    }

    @Override
    public int switchCamera(CameraParam param) {
        return 0;
    }

    @Override
    public void setCameraParam(CameraParam param) {
        cameraProxy.a(param);
    }

    @Override
    public void setFocus(Point point) {
        // The integer point coordinates are widened to float for the proxy.
        cameraProxy.a((float) point.x, (float) point.y);
    }

    @Override
    public void setFocusMode(int focusMode) {
        cameraProxy.c(focusMode);
    }

    @Override
    public void setExposureCompensationRatio(float ratio) {
        cameraProxy.b(ratio);
    }

    /**
     * 获取编码输入的宽度
     */
    public int getOutputWidth() {
        // Returns 0 until startPreview has created the view.
        return camView != null ? camView.e() : 0;
    }

    /**
     * 获取编码输入的高度
     */
    public int getOutputHeight() {
        return camView != null ? camView.f() : 0;
    }

    @Override
    public void stopPreview() {
        cameraProxy.c();
    }

    @Override
    public void release() {
        // The null casts choose which overload of a(...) is called, clearing the listener, picture
        // callback and texture-id callback on the view before g() is called.
        camView.a((b_2)null);
        camView.a((com.qu.preview.a.c_2)null);
        camView.a((com.qu.preview.a.d_2)null);
        camView.g();
    }

    @Override
    public void takePhoto() {
        camView.a();
    }

    @Override
    public void setOnFrameCallback(a_2 onFrameCallback) {
        cameraProxy.a(onFrameCallback);
    }

    @Override
    public void setOnTextureIdCallback(com.qu.preview.a.d_2 onrTextureIdCallBack) {
        if (camView == null) {
            this.onTextureIdCallBack = onrTextureIdCallBack;
        } else {
            camView.a(onrTextureIdCallBack);
        }
    }

    @Override
    public void setOnPictureCallback(com.qu.preview.a.c_2 onPictureCallBack) {
        if (camView == null) {
            this.onPictureCallBack = onPictureCallBack;
        } else {
            camView.a(onPictureCallBack);
        }
    }

    @Override
    public float getCurrentExposureCompensationRatio() {
        return cameraProxy.a();
    }

}
