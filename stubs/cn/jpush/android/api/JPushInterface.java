/*
 * Replaces cn.jpush.android.api.JPushInterface of the JPush SDK (cn.jpush.android), which no registry serves.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

import cn.jiguang.api.JCoreInterface;

/**
 * Stand-in for JPush's JPushInterface: registration, alias and stop/resume state kept in the
 * app's preferences, and the broadcasts that JPush sends to the app's receivers. A push for this
 * device is handed to notify(...): unless push is stopped, or the push names an alias other than
 * the one set, it is broadcast to the app's package as ACTION_NOTIFICATION_RECEIVED, and
 * openNotification(...) broadcasts the user's tap on it as ACTION_NOTIFICATION_OPENED.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_STOPPED = "stopped";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_NEXT_NOTIFICATION_ID = "next_notification_id";

    /** Registers this device (once) and broadcasts its registration id to the app. */
    public static void init(Context context) {
        JCoreInterface.init(context);
        SharedPreferences p = prefs(context);
        String id = p.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        Bundle extras = new Bundle();
        extras.putString(EXTRA_REGISTRATION_ID, id);
        broadcast(context, ACTION_REGISTRATION_ID, extras);
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    public static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    /**
     * A notification pushed to this device, for the given alias (null for every device). Returns
     * its notification id, or 0 when it is not shown.
     */
    public static int notify(Context context, String alias, String title, String alert, String extrasJson) {
        if (isPushStopped(context) || (alias != null && !alias.equals(getAlias(context)))) {
            return 0;
        }
        SharedPreferences p = prefs(context);
        int id = p.getInt(KEY_NEXT_NOTIFICATION_ID, 1);
        p.edit().putInt(KEY_NEXT_NOTIFICATION_ID, id + 1).apply();
        broadcast(context, ACTION_NOTIFICATION_RECEIVED, notificationExtras(id, title, alert, extrasJson));
        return id;
    }

    /** The user taps a shown notification. */
    public static void openNotification(Context context, int notificationId, String title, String alert, String extrasJson) {
        broadcast(context, ACTION_NOTIFICATION_OPENED, notificationExtras(notificationId, title, alert, extrasJson));
    }

    /** A custom (silent) message pushed to this device. */
    public static void receiveMessage(Context context, String message, String extrasJson) {
        if (isPushStopped(context)) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString(EXTRA_MESSAGE, message);
        extras.putString(EXTRA_EXTRA, extrasJson);
        broadcast(context, ACTION_MESSAGE_RECEIVED, extras);
    }

    private static Bundle notificationExtras(int id, String title, String alert, String extrasJson) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_NOTIFICATION_ID, id);
        extras.putString(EXTRA_NOTIFICATION_TITLE, title);
        extras.putString(EXTRA_ALERT, alert);
        extras.putString(EXTRA_EXTRA, extrasJson);
        return extras;
    }

    private static void broadcast(Context context, String action, Bundle extras) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
