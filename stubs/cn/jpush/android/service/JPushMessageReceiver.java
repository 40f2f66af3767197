/*
 * Replaces cn.jpush.android.service.JPushMessageReceiver of the JPush SDK (cn.jpush.android), which no registry serves.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for JPush's JPushMessageReceiver, the receiver for tag and alias operation results.
 * The stand-in answers alias calls at once (JPushInterface.setAlias), so nothing is broadcast to
 * it and onReceive has nothing to do.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
