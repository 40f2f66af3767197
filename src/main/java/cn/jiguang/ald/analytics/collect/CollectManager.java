package cn.jiguang.ald.analytics.collect;

import android.content.Context;

import cn.jiguang.ald.app.process.AppListSyncThread;

/**
 * What the analytics collect once the connection logs in: the changes to the installed apps.
 */
public final class CollectManager {

    public static void onLogin(Context context) {
        new AppListSyncThread(context, context.getPackageName()).start();
    }
}
