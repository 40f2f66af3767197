/*
 * Keeps the four registration strings in one shared instance. Each is "" until init fills it from
 * the app key, the task-level device object's SDK tags, the package's versionName and its
 * installer package name.
 */
package cn.jiguang.ald.core.report;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.jiguang.ald.device.DeviceInfo;

/**
 * What a registration tells the server about the app and the device: the app key, the device
 * description (task.DeviceInfo), the app's version and the channel it was installed through.
 */
public final class RegisterInfo {

    private static final RegisterInfo instance = new RegisterInfo();

    private String appKey = "";
    private String deviceInfo = "";
    private String apkVersion = "";
    private String channel = "";

    private RegisterInfo() {
    }

    public static RegisterInfo getInstance() {
        return instance;
    }

    /**
     * Each value that comes back null is stored as "", so the getters never return null.
     */
    public final void init(Context context) {
        String key = DeviceInfo.getAppKey(context);
        appKey = key == null ? "" : key;
        cn.jiguang.ald.task.DeviceInfo device = cn.jiguang.ald.task.DeviceInfo.getInstance();
        device.ensureInitialized(context);
        deviceInfo = device.getSdkTags() == null ? "" : device.getSdkTags();
        // If the package lookup throws, apkVersion and channel keep their earlier values; a
        // failure in getPackageInfo also skips the installer lookup.
        try {
            PackageManager manager = context.getPackageManager();
            String version = manager.getPackageInfo(context.getPackageName(), 0).versionName;
            apkVersion = version == null ? "" : version;
            String installer = manager.getInstallerPackageName(context.getPackageName());
            channel = installer == null ? "" : installer;
        } catch (Exception e) {
        }
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getDeviceInfo() {
        return deviceInfo;
    }

    public final String getApkVersion() {
        return apkVersion;
    }

    public final String getChannel() {
        return channel;
    }
}
