/*
 * Replaces cn.jiguang.api.JCoreInterface of the JCore, the JPush core (cn.jiguang.api), which no registry serves.
 */
package cn.jiguang.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for JCore's JCoreInterface (JPush core): the app key that the app declares in its
 * manifest as the meta-data JPUSH_APPKEY ("" before init or when it is not declared).
 */
public class JCoreInterface {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static String getAppKey() {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object key = info.metaData == null ? null : info.metaData.get("JPUSH_APPKEY");
            return key == null ? "" : key.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
