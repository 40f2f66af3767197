package com.syritec.adsdk.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Keeps the application that AdsConfig.initAdsWithAppId was given.
 */
public class AppUtil {

    private static Context context;

    /**
     * Only the first application given is kept.
     */
    public static void tryInit(Application application) {
        if (context == null && application != null) {
            context = application.getApplicationContext();
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * A context can still show things: not null, and not a finishing or destroyed activity.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
