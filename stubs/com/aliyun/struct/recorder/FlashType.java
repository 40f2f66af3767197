// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// the flash modes, named as android.hardware.Camera names them.
package com.aliyun.struct.recorder;

import java.util.Locale;

public enum FlashType {
    OFF, AUTO, ON, TORCH;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }
}
