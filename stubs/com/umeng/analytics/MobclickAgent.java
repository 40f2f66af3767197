/*
 * Stand-in for UMeng analytics' MobclickAgent, an analytics service that can't be had here (its served jars
 * fail bytecode verification on this JVM under Robolectric). It keeps nothing and sends nothing: page and
 * event reports only go to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
