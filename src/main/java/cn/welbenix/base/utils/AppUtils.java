/*
 * Reads a channel string from this app's manifest meta-data, checks whether a package is
 * installed, and opens the store page, the dialer or this app's system settings screen. The
 * install checks all funnel into the Context-and-package overload: the one-argument overload
 * supplies BaseConfig's app-wide context, and hasApplication supplies the fixed ALIPAY_PACKAGE
 * name. A store-page launch that finds no handler is caught and logged. The dial and settings
 * launches have no such catch.
 */
package cn.welbenix.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import cn.welbenix.base.config.BaseConfig;

/**
 * 描述 应用工具：渠道、已安装应用、应用市场、拨号和设置页
 */
public class AppUtils {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    /**
     * 友盟渠道名（清单中 meta-data UMENG_CHANNEL），没有时为 null
     */
    public static String getYouMChannel(Context context) {
        try {
            // GET_META_DATA is what makes metaData get filled in; without it metaData stays null
            // and the method falls through to return null.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                // The manifest value can come back as a non-String (for example a number), so
                // toString is used instead of a cast.
                return channel == null ? null : channel.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // Being installed is judged only by getPackageInfo not throwing; flag 0 asks for no
            // extra package data.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(String packageName) {
        return isAppInstalled(BaseConfig.getContext(), packageName);
    }

    /**
     * 是否装了支付宝
     */
    public static boolean hasApplication(Context context) {
        return isAppInstalled(context, ALIPAY_PACKAGE);
    }

    /**
     * 打开应用市场中该应用的页面
     */
    public static void goToMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a plain Context, not only an Activity, start the store page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开拨号盘，填好号码
     */
    public static void call(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * 打开本应用的系统设置页（去开权限）
     */
    public static void startAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // The result arrives in this activity's onActivityResult under requestCode, where callers
        // can check permissions again.
        activity.startActivityForResult(intent, requestCode);
    }
}
