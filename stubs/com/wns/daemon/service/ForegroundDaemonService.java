// Stand-in for the WNS SDK's daemon library (com.wns.daemon.service.ForegroundDaemonService), which
// no registry serves: a service that runs in the foreground with the notification its subclass
// describes (icon, title, text), so that the system keeps its process. The native watchdog process
// of the original (getDaemonName, getPort, getConnIntervalMs, getConnMax) is not started: this
// build ships no native code.
package com.wns.daemon.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.wns.daemon.util.DaemonLogger;

public abstract class ForegroundDaemonService extends Service {

    private static final String TAG = "ForegroundDaemon";
    private static final String CHANNEL_ID = "wns_daemon";
    private static final int NOTIFICATION_ID = 0x57A5;

    protected abstract int getNotifyIcon();

    protected abstract String getNotifyTitle();

    protected abstract String getNotifyContent();

    public abstract String getDaemonName();

    public abstract int getPort();

    public abstract int getConnIntervalMs();

    public abstract int getConnMax();

    /** Marks a start that the daemon itself made, not the app. */
    public static final String EXTRA_INTERNAL_START = "com.wns.daemon.internal_start";

    /** Whether the daemon itself started the service with this intent. */
    protected boolean isInternalStart(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_INTERNAL_START, false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            startForeground(NOTIFICATION_ID, buildNotification());
        } catch (RuntimeException e) {
            DaemonLogger.i(TAG, "cannot go to the foreground: " + e);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getDaemonName(),
                        NotificationManager.IMPORTANCE_MIN));
            }
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        int icon = getNotifyIcon();
        return builder.setSmallIcon(icon != 0 ? icon : getApplicationInfo().icon)
                .setContentTitle(getNotifyTitle())
                .setContentText(getNotifyContent())
                .build();
    }
}
