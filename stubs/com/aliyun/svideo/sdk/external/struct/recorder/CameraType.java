// Stand-in for the Aliyun short video SDK 3.x (com.aliyun.svideo.sdk.external), which no registry serves:
// the cameras, with the id android.hardware.Camera gives each.
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum CameraType {
    BACK(0), FRONT(1);

    private final int type;

    CameraType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
