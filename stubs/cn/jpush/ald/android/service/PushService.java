/*
 * Replaces cn.jpush.ald.android.service.PushService of the renamed JPush build "ald" (cn.jpush.ald) whose core is the given src/main/java/cn/jiguang/ald, which no registry serves.
 */
package cn.jpush.ald.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push service of the renamed JPush build ("ald"): it holds no connection and
 * binds to nothing.
 */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
