package cn.welbenix.mapgo.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import cn.welbenix.mapgo.app.Navigation;

/**
 * Started when a notification of {@link RIMNotificationService} is tapped: opens the chat with
 * the notification's target under its title.
 */
public class RIMNotificationPendingIntentService extends IntentService {
    public RIMNotificationPendingIntentService() {
        super("RIMNotificationPendingIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        String title = intent.getExtras().getString("notification_title");
        String targetId = intent.getExtras().getString("target_id");
        if (targetId == null) {
            return;
        }
        Navigation.startJChat(title, targetId);
    }
}
