// Stand-in for the camera preview module of the Aliyun short video SDK (com.qu.preview, shrunk names),
// which no registry serves: the camera proxy. There is no camera to drive; it keeps the settings
// and the camera chosen, counting cameras with android.hardware.Camera.
package com.qu.preview;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.aliyun.struct.recorder.CameraParam;
import com.qu.preview.a.a_2;

public class d_2 {

    /** Frames delivered since the preview started; none without a camera. */
    public int b;

    private int cameraId;
    private int fps;
    private int rotation;
    private float zoom;
    private int focusMode;
    private float exposure;
    private String flashMode = "off";
    private SurfaceTexture texture;
    private a_2 frameCallback;

    public void a(int fps) {
        this.fps = fps;
    }

    public boolean a(String flashMode) {
        this.flashMode = flashMode;
        return f() > 0;
    }

    public void b(int rotation) {
        this.rotation = rotation;
    }

    public void a(SurfaceTexture texture) {
        this.texture = texture;
    }

    public void a(int width, int height, int cameraId) {
        this.cameraId = cameraId;
        if (f() == 0 && frameCallback != null) {
            frameCallback.openFailed();
        }
    }

    /** Switches to the next camera and returns its id. */
    public int e() {
        int count = f();
        if (count > 1) {
            cameraId = (cameraId + 1) % count;
        }
        return cameraId;
    }

    public int f() {
        return Camera.getNumberOfCameras();
    }

    public void a(float zoom) {
        this.zoom = zoom;
    }

    public void a(CameraParam param) {
        if (param != null) {
            focusMode = param.focusMode;
            zoom = param.zoom;
        }
    }

    public void a(float x, float y) {
    }

    public void c(int focusMode) {
        this.focusMode = focusMode;
    }

    public void b(float ratio) {
        exposure = ratio;
    }

    public float a() {
        return exposure;
    }

    public void c() {
        texture = null;
    }

    public void a(a_2 callback) {
        frameCallback = callback;
    }
}
