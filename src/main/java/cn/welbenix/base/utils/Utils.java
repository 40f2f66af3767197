/*
 * Reads this application's versionName from the PackageManager and returns an empty string if the
 * package lookup fails.
 */
package cn.welbenix.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 描述 应用版本
 */
public class Utils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
