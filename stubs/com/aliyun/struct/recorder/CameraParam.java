// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// camera settings handed to the preview.
package com.aliyun.struct.recorder;

public class CameraParam {

    public int focusMode;
    public float zoom;
}
