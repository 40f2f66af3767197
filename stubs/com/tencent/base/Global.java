// Stand-in for the WNS SDK's base library (com.tencent.base.Global), which no registry serves: the
// process's application context (taken from the running application) and the context calls the
// WNS code makes through it, plus the host's hooks (HostInterface) and the statistics hook (Mta),
// which do nothing beyond logging unless the host sets its own.
package com.tencent.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.util.Log;

public final class Global {

    private static final String TAG = "Global";

    /** What the host app offers to the SDK. */
    public interface HostInterface {

        void showDialog(String title, String content);

        void mailLog(String title, String content);

        int getForegroundNotiIcon();

        void setCrashReportUserID(String userId);
    }

    /** The statistics hook. */
    public interface Mta {

        void setUin(long uin);
    }

    private static Context context;
    private static HostInterface hostInterface = new HostInterface() {
        @Override
        public void showDialog(String title, String content) {
            Log.i(TAG, "dialog: " + title + " " + content);
        }

        @Override
        public void mailLog(String title, String content) {
            Log.i(TAG, "log mail: " + title + " " + content);
        }

        @Override
        public int getForegroundNotiIcon() {
            Context ctx = getContext();
            return ctx == null ? 0 : ctx.getApplicationInfo().icon;
        }

        @Override
        public void setCrashReportUserID(String userId) {
            Log.i(TAG, "crash report user " + userId);
        }
    };
    private static Mta mta = uin -> Log.i(TAG, "mta uin " + uin);
    private static boolean logcatEnable = true;

    private Global() {
    }

    public static Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (Exception e) {
                Log.w(TAG, "no application context", e);
            }
        }
        return context;
    }

    public static Context getApplicationContext() {
        Context ctx = getContext();
        return ctx == null ? null : ctx.getApplicationContext();
    }

    public static HostInterface getHostInterface() {
        return hostInterface;
    }

    public static Mta getMta() {
        return mta;
    }

    public static boolean isLogcatEnable() {
        return logcatEnable;
    }

    public static Looper getMainLooper() {
        return Looper.getMainLooper();
    }

    public static Object getSystemService(String name) {
        return getContext().getSystemService(name);
    }

    public static void sendBroadcast(Intent intent) {
        getContext().sendBroadcast(intent);
    }

    public static ComponentName startService(Intent intent) {
        return getContext().startService(intent);
    }

    public static boolean stopService(Intent intent) {
        return getContext().stopService(intent);
    }

    public static boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        return getContext().bindService(intent, connection, flags);
    }

    public static void unbindService(ServiceConnection connection) {
        getContext().unbindService(connection);
    }
}
