/*
 * Builds a map of five device fields as strings: four from the Build constants and the screen
 * resolution from DeviceInfo.
 */
package cn.jiguang.ald.app.process;

import android.content.Context;
import android.os.Build;

import cn.jiguang.ald.device.DeviceInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device a crash happened on, for the crash report.
 */
final class DeviceInfoStore {

    static Map<String, String> collectDeviceInfo(Context context) {
        // A LinkedHashMap keeps insertion order, so the keys come out as brand, model, os_version,
        // sdk_int, resolution.
        Map<String, String> info = new LinkedHashMap<String, String>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os_version", Build.VERSION.RELEASE);
        info.put("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
        info.put("resolution", DeviceInfo.getScreenResolution(context));
        return info;
    }
}
