package com.syritec.adsdk;

import android.app.Application;

import com.syritec.adsdk.util.AppUtil;

public class AdsConfig {
    public static String mAppId;
    public static String getNewsBaseUrl() {
        return "http://adserver.example/";
    }

    public static void initAdsWithAppId(Application application, String appId) {
        AppUtil.tryInit(application);
        mAppId = appId;
    }
}
