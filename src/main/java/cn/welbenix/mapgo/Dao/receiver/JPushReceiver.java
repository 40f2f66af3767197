/*
 * Handles push broadcasts by action, logging registration ids, custom messages, received
 * notifications, connection changes, and unknown actions. When a notification is opened, the type
 * and user_id fields are parsed from its extra JSON, the main activity is started with the push
 * extras, and a "notice" event with both values is posted after a delay. Each broadcast's extras
 * are stored in a static field that checkNotificationType reads later.
 */
package cn.welbenix.mapgo.Dao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ac;
import android.util.Log;

import cn.welbenix.mapgo.Controller.Main.MainActivity;
import cn.welbenix.mapgo.util.DelayUtil;
import cn.welbenix.mapgo.util.EventBusHelper;
import cn.jpush.android.api.JPushInterface;

import lib.json.JsonData;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    /**
     * Overwritten by every broadcast, so checkNotificationType sees the most recent one; it stays
     * null until the first broadcast arrives.
     */
    private static Bundle extras;

    @Override
    public void onReceive(Context context, Intent intent) {
        extras = intent.getExtras();
        Log.d(TAG, "onReceive: -------------------jpush");
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            final String regId = extras.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[JPushReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + extras.getString(JPushInterface.EXTRA_MESSAGE)
                + " - " + extras.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知");
            int notifactionId = extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[JPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 用户点击打开了通知");
            String extra = extras.getString(JPushInterface.EXTRA_EXTRA);
            // Bad JSON, a missing key or a non-numeric value all land in the catch, so neither the
            // activity start nor the event happens. A type of "2" and a user_id of "15" give t = 2
            // and uid = 15.
            try {
                JsonData json = JsonData.parse(extra);
                String type = json.get("type").asString();
                String userId = json.get("user_id").asString();
                int t = Integer.parseInt(type);
                long uid = Long.parseLong(userId);
                Log.e("--------type", "onReceive: " +t );
                Log.e("--------userId", "onReceive: " + uid );
                //打开自定义的Activity
                Intent i = new Intent(context,MainActivity.class);
                i.putExtras(extras);
                // NEW_TASK is required to start an activity from a receiver's non-activity
                // context; CLEAR_TOP brings an existing MainActivity forward and finishes the
                // activities above it.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
                // The notice event is posted through DelayUtil with a delay of 130, after the
                // activity start has been requested, rather than at once.
                DelayUtil.delay(130, () -> EventBusHelper.post("notice", t, uid));
            } catch (Exception e) {
                Log.e("--------type", "onReceive: " );
                e.printStackTrace();
            }


        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Parses the type field from the extras saved by the latest onReceive; a missing key, a
     * non-numeric type or bad JSON is caught and its stack trace printed.
     */
    public static void checkNotificationType(ac 显示推送信息的基类) {

        String extra = extras.getString(JPushInterface.EXTRA_EXTRA);
        try {
            JsonData json = JsonData.parse(extra);
            String type = json.get("type").asString();
            int t = Integer.parseInt(type);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
