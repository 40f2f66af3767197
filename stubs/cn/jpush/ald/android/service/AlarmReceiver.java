/*
 * Replaces cn.jpush.ald.android.service.AlarmReceiver of the renamed JPush build "ald" (cn.jpush.ald) whose core is the given src/main/java/cn/jiguang/ald, which no registry serves.
 */
package cn.jpush.ald.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the heartbeat alarm receiver of the renamed JPush build ("ald"): the stand-in keeps
 * no push connection alive, so the alarm changes nothing.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
