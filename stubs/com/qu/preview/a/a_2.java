// Stand-in for the camera preview module of the Aliyun short video SDK (com.qu.preview, shrunk names),
// which no registry serves: the camera frame callback.
package com.qu.preview.a;

import android.hardware.Camera;

import java.util.List;

public interface a_2 {

    void onFrameBack(byte[] data, int width, int height, Camera.CameraInfo info);

    Camera.Size onChoosePreviewSize(List<Camera.Size> sizes, Camera.Size preferred);

    void openFailed();
}
