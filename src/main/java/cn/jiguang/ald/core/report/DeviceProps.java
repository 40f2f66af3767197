package cn.jiguang.ald.core.report;

import android.content.Context;

import cn.jiguang.ald.device.DeviceInfo;

/**
 * The telephony ids of the device ("" when they cannot be read).
 */
public final class DeviceProps {

    public static String getImei(Context context) {
        return DeviceInfo.getImei(context, "");
    }

    /** The SIM's serial number. */
    public static String getSerialInfo(Context context) {
        return DeviceInfo.getSimSerial(context, "");
    }
}
