package com.syritec.adsdk;

import android.app.Application;

import com.syritec.adsdk.util.AppUtil;

public class AdsConfig {
    public static String mAppId;
    /** Address of the ad server; the app may point it elsewhere before ads are requested. */
    public static String newsBaseUrl = "https://adserver.example/";
    public static String getNewsBaseUrl() {
        return newsBaseUrl;
    }

    public static void initAdsWithAppId(Application application, String appId) {
        AppUtil.tryInit(application);
        mAppId = appId;
    }
}
