/*
 * Maps each system broadcast it receives to a scene number and starts EmptyService with that
 * number in PARAM_SCENE. A service start happens on every delivery, whether or not the action is
 * recognized.
 */
package com.tencent.wns.export;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.tencent.wns.debug.WnsLog;

public class AutoStartReceiver extends BroadcastReceiver {
    private static final String TAG = "AutoStartReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // -2 stands for a null intent, an empty action or an action not listed below. EmptyService
        // still receives it and forwards it as the start scene.
        int scene = -2;
        if (intent != null) {
            String action = intent.getAction();
            WnsLog.i(TAG, "recv broadcast " + action);
            if (!TextUtils.isEmpty(action)) {
                // Each handled action gets its own code, for example ACTION_BOOT_COMPLETED gives
                // 4, a Wi-Fi state change gives 9 and ACTION_USER_PRESENT gives 10.
                if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
                    scene = 4;
                } else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    scene = 5;
                } else if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
                    scene = 6;
                } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
                    scene = 7;
                } else if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
                    scene = 8;
                } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
                    scene = 10;
                } else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                    scene = 9;
                }
            }
        }
        startEmptyService(context, scene);
    }

    /**
     * Names the service class inside the app's own package, so the start is an explicit intent and
     * cannot resolve to another app's component.
     */
    private void startEmptyService(Context context, int scene) {
        Intent serviceIntent = new Intent();
        serviceIntent.setClassName(context.getPackageName(), "com.tencent.wns.export.EmptyService");
        serviceIntent.putExtra(EmptyService.PARAM_SCENE, scene);
        context.startService(serviceIntent);
    }
}
