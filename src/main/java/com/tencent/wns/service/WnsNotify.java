package com.tencent.wns.service;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.base.Global;
import com.tencent.wns.data.PushData;

/**
 * Tells the app's side of WNS, in this process, of pushes and events, by local broadcasts: the
 * action ACTION_PUSH with the pushes and the account, and ACTION_EVENT with the event, its number,
 * the account and a message. A call answers whether a receiver took it.
 */
public class WnsNotify {

    public static final String ACTION_PUSH = "com.tencent.wns.action.PUSH";
    public static final String ACTION_EVENT = "com.tencent.wns.action.EVENT";

    public static boolean sendPush(PushData[] pushes, long uin) {
        Intent intent = new Intent(ACTION_PUSH);
        intent.putExtra("uin", uin);
        intent.putExtra("push", pushes);
        return send(intent);
    }

    public static boolean sendEvent(int event, int arg) {
        return sendEvent(event, arg, 0L, null);
    }

    public static boolean sendEvent(int event, int arg, long uin, String msg) {
        Intent intent = new Intent(ACTION_EVENT);
        intent.putExtra("event", event);
        intent.putExtra("arg", arg);
        intent.putExtra("uin", uin);
        intent.putExtra("msg", msg);
        return send(intent);
    }

    private static boolean send(Intent intent) {
        return Global.getContext() != null
                && LocalBroadcastManager.getInstance(Global.getContext()).sendBroadcast(intent);
    }
}
