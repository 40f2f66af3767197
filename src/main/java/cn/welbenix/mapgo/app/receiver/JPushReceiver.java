/*
 * Handles JPush broadcast intents by their action. Registration and custom messages are only
 * logged. A received notification posts a PushRedPointEvent and logs its title, alert and extras.
 * An opened notification hands its extra payload to JPushHelper to carry out the click action. Any
 * other action is logged as unhandled.
 */
package cn.welbenix.mapgo.app.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.welbenix.base.utils.L;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.mapgo.event.PushRedPointEvent;
import cn.welbenix.mapgo.helper.jpush.JPushHelper;

import org.greenrobot.eventbus.EventBus;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private Notification notification = new Notification();

    private String title;

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The NotificationManager is fetched on the first broadcast and then kept in nm for this
        // receiver instance.
        if (nm == null) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        L.d(TAG, "onReceive - " + intent.getAction());
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())){
            L.d(TAG, "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            L.d(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            L.d(TAG, "接受到推送下来的通知");
            // The red-point event is posted before the notification fields are read and logged.
            EventBus.getDefault().post(new PushRedPointEvent());
            L.d(TAG, "PushRedPointEvent");
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            L.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            L.d(TAG, "Unhandled intent - " + intent.getAction());
        }

    }

    /**
     * Reads the title, alert and extras from the bundle only to log them; nothing else uses them.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        L.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        L.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        L.d(TAG, "extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle) {
        // The title is kept in a field and passed to clickOperation together with the payload.
        title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Object msg = bundle.get("cn.jpush.android.EXTRA");
        // An opened notification whose extra payload is null or an empty string does nothing.
        if (msg == null || msg.equals("")) {
            return;
        }
        // Ignore notification clicks while a live stream is being pushed
        if(LivePushManger.get().getTXLivePusher() != null && LivePushManger.get().getTXLivePusher().isPushing()){
           return;
        }
        String string = msg.toString();
        Log.e("TAG", "openNotification: "+string);
        // setContext is chained first so the helper has a context when clickOperation runs on the
        // payload after transformString turns the text into the helper's own form.
        JPushHelper.getInstance().setContext(context)
                .clickOperation(JPushHelper.getInstance().transformString(string), title);
    }
}
