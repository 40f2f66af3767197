// Stand-in for the Aliyun short video SDK 3.x (com.aliyun.svideo.sdk.external), which no registry serves:
// the flash modes, named as android.hardware.Camera names them.
package com.aliyun.svideo.sdk.external.struct.recorder;

import java.util.Locale;

public enum FlashType {
    OFF, AUTO, ON, TORCH;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }
}
