/*
 * Builds a UUID string from Build fields. One half hashes "35" followed by each of six field
 * lengths mod 10. The other half hashes FINGERPRINT joined with HARDWARE. The result stays the
 * same only while those fields stay the same.
 */
package cn.welbenix.base.utils;

import android.os.Build;

import java.util.UUID;

/**
 * 描述 设备信息
 */
public class DeviceUtils {

    /**
     * 由设备的硬件和系统信息算出的伪唯一 ID，同一台设备上不变，不需要权限
     */
    public static String getUniquePsuedoID() {
        String devIdShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        String serial = Build.FINGERPRINT + Build.HARDWARE;
        return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
    }
}
