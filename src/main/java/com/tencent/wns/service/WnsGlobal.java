package com.tencent.wns.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.PowerManager;
import android.os.SystemClock;

import com.tencent.base.Global;
import com.tencent.wns.data.Client;
import com.tencent.wns.data.Const;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of the WNS service's process: the client app it serves, whether that app is in the
 * foreground, the domains whose keys logins ask for, and how long the process has run.
 */
public class WnsGlobal {

    public enum RuntimeState {
        Foreground, Background, PowerSaving
    }

    private static final long START = SystemClock.elapsedRealtime();
    private static volatile Client client;
    private static volatile RuntimeState runtimeState = RuntimeState.Foreground;
    private static volatile List<String> domains = new ArrayList<String>();

    /** The client app: this app, with its version as QUA and the simple business kind. */
    public static Client getClient() {
        if (client == null) {
            synchronized (WnsGlobal.class) {
                if (client == null) {
                    Context context = Global.getContext();
                    String qua = "";
                    int release = 0;
                    try {
                        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        qua = "V1_AND_" + context.getPackageName() + "_" + info.versionName;
                        release = info.versionCode;
                    } catch (Exception e) {
                        qua = "V1_AND";
                    }
                    client = new Client(0, Const.BusinessType.SIMPLE, qua, release);
                }
            }
        }
        return client;
    }

    public static RuntimeState getRuntimeState() {
        return runtimeState;
    }

    /** Reads again whether this process is in the foreground, and whether the screen is on. */
    public static void checkRuntimeState() {
        Context context = Global.getContext();
        if (context == null) {
            return;
        }
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        if (info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            runtimeState = RuntimeState.Foreground;
        } else {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            runtimeState = pm != null && !pm.isInteractive() ? RuntimeState.PowerSaving : RuntimeState.Background;
        }
    }

    public static boolean isForeground() {
        return runtimeState == RuntimeState.Foreground;
    }

    public static boolean isPowerSave() {
        return runtimeState == RuntimeState.PowerSaving;
    }

    /** Milliseconds since this process loaded WNS. */
    public static long startupTimespan() {
        return SystemClock.elapsedRealtime() - START;
    }

    public static void setDomain(List<String> domainList) {
        domains = domainList == null ? new ArrayList<String>() : new ArrayList<String>(domainList);
    }
}
