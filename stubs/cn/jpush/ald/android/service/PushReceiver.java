/*
 * Replaces cn.jpush.ald.android.service.PushReceiver of the renamed JPush build "ald" (cn.jpush.ald) whose core is the given src/main/java/cn/jiguang/ald, which no registry serves.
 */
package cn.jpush.ald.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push receiver of the renamed JPush build ("ald") whose core is in
 * src/main/java/cn/jiguang/ald: registered by DeviceInfo; the stand-in has no push connection to
 * wake, so a broadcast to it changes nothing.
 */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
