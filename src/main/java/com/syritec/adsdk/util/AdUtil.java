/*
 * Supplies the field values of an AdModel request through the shared instance from getCurrent.
 * These are fixed protocol constants, the current time, the host app's version name, device and
 * screen details, the package name and network type, and a one-entry space list. Only
 * getAppVersion depends on AppUtil having been given an application; the device and environment
 * methods use the context passed in.
 */
package com.syritec.adsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.syritec.adsdk.model.AdModel;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Fills the parts of an ad request: the protocol, the app, the device and its network, and the ad
 * space asked for.
 */
public class AdUtil {

    /** Version of the request protocol (the request path's "v1"). */
    private static final String PROTOCOL_VERSION = "1.0";
    /** Requests come from an app through this SDK. */
    private static final String SRC_TYPE = "app";
    private static final String REQ_TYPE = "sdk";

    /**
     * The class keeps no state, so one shared instance serves every caller.
     */
    private static final AdUtil current = new AdUtil();

    public static AdUtil getCurrent() {
        return current;
    }

    public static boolean isContextValid(Context context) {
        return AppUtil.isContextValid(context);
    }

    public String getVersion() {
        return PROTOCOL_VERSION;
    }

    public String getSrcType() {
        return SRC_TYPE;
    }

    public String getReqType() {
        return REQ_TYPE;
    }

    /**
     * Read fresh on each call, in milliseconds since the epoch, so every request carries its own
     * time.
     */
    public long getTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * The host app's version name, or null before AdsConfig.initAdsWithAppId.
     */
    public String getAppVersion() {
        // Uses the application kept by AppUtil, not a caller's context.
        Context context = AppUtil.getContext();
        if (context == null) {
            return null;
        }
        try {
            // A failure to look up the app's own package is mapped to null, the same as the
            // uninitialised case.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public AdModel.DevInfoBean getDevInfo(Context context) {
        AdModel.DevInfoBean info = new AdModel.DevInfoBean();
        info.os = "Android";
        info.osVersion = Build.VERSION.RELEASE;
        info.vendor = Build.MANUFACTURER;
        info.model = Build.MODEL;
        // Pixel sizes of the current display metrics, which follow the current orientation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        info.screenWidth = metrics.widthPixels;
        info.screenHeight = metrics.heightPixels;
        info.density = metrics.density;
        // A language code only, such as "zh", without the country.
        info.language = Locale.getDefault().getLanguage();
        return info;
    }

    public AdModel.EnvInfoBean getEnvInfo(Context context) {
        AdModel.EnvInfoBean info = new AdModel.EnvInfoBean();
        info.packageName = context.getPackageName();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        // No active network, or one that is not connected, gives "none"; any connected type other
        // than Wi-Fi counts as "mobile".
        if (network == null || !network.isConnected()) {
            info.net = "none";
        } else {
            info.net = network.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        }
        return info;
    }

    /**
     * One ad for the given space.
     */
    public List<AdModel.AdReqInfoBean> getAdReqInfo(String spaceId) {
        AdModel.AdReqInfoBean info = new AdModel.AdReqInfoBean();
        info.spaceId = spaceId;
        info.adCount = 1;
        // The list is immutable, and adCount is always 1.
        return Collections.singletonList(info);
    }
}
