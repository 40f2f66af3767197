/*
 * Intent service that turns an incoming intent's extras into a heads-up notification.
 * onHandleIntent reads the title, text, id and target id, puts the title and target into an intent
 * for RIMNotificationPendingIntentService, and posts a notification whose tap action and
 * full-screen action both start that service.
 */
package cn.welbenix.mapgo.app.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import cn.welbenix.mapgo.R;

public class RIMNotificationService extends IntentService {
    /**
     * The platform creates the service through this no-argument constructor, which names the
     * worker thread.
     */
    public RIMNotificationService() {
        super("RIMNotificationService");
    }

    public RIMNotificationService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String notificationText = null;
        String notificationTitle = null;
        int notificationId = 0;
        String targetId = null;
        // Without extras, the title, text and target stay null and the id stays 0, so every such
        // notification shares id 0 and replaces the one before it.
        if (intent != null && intent.getExtras() != null) {
            notificationTitle = intent.getExtras().getString("notification_title");
            notificationText = intent.getExtras().getString("notification_text");
            notificationId = intent.getExtras().getInt("id");
            targetId = intent.getExtras().getString("target_id");
        }
        Intent pendingIntent = new Intent(this, RIMNotificationPendingIntentService.class);
        pendingIntent.putExtra("notification_title", notificationTitle);
        pendingIntent.putExtra("target_id", targetId);
        // The notification id is the request code, so each notification keeps its own
        // PendingIntent with its own title and target.
        PendingIntent pi = PendingIntent.getService(this, notificationId, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)//设置小图片
                .setContentTitle(notificationTitle)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentText(notificationText)
                .setFullScreenIntent(pi, true)
                .setAutoCancel(true)
                .setContentIntent(pi);
        Notification notice = builder.build();
        // The id is both the notification id and the request code, so a later intent with the same
        // id replaces the shown notification and updates its pending intent extras.
        nm.notify(notificationId, notice);
    }
}
