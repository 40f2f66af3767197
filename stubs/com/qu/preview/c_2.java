// Stand-in for the camera preview module of the Aliyun short video SDK (com.qu.preview, shrunk names),
// which no registry serves: the GL preview view. Nothing is drawn; it keeps the size and the
// callbacks, reports itself ready at once, and a photo is a plain picture of the preview's size.
package com.qu.preview;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import com.qu.preview.a.b_2;
import com.qu.preview.a.d_2;

public class c_2 {

    private final GLSurfaceView view;
    private int width;
    private int height;
    private int cameraId;
    private long recordStartTime;
    private com.qu.preview.a.d_2 textureCallback;
    private com.qu.preview.a.c_2 pictureCallback;
    private final SurfaceTexture texture = new SurfaceTexture(0);

    public c_2(GLSurfaceView view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    public void a(b_2 listener) {
        if (listener != null) {
            listener.onNativeReady();
        }
    }

    public void a(com.qu.preview.d_2 cameraProxy) {
        cameraProxy.a(texture);
        cameraProxy.a(width, height, cameraId);
    }

    public void a(int cameraId) {
        this.cameraId = cameraId;
    }

    public void a(d_2 callback) {
        textureCallback = callback;
    }

    public void a(com.qu.preview.a.c_2 callback) {
        pictureCallback = callback;
    }

    public void a(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public SurfaceTexture c() {
        return texture;
    }

    public long b() {
        return 0;
    }

    public void a(long time) {
        recordStartTime = time;
    }

    public int e() {
        return width;
    }

    public int f() {
        return height;
    }

    /** Takes a photo: with no camera frame, it hands back one plain colour at the preview's size. */
    public void a() {
        if (pictureCallback != null) {
            Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xff5b7a99);
            pictureCallback.onPictureBack(photo);
        }
    }

    public void g() {
        texture.release();
    }
}
