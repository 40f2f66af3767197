package cn.welbenix.mapgo.utils;

import android.os.Handler;
import android.os.Looper;

import cn.welbenix.mapgo.utils.ext.Act0;

/**
 * Runs an action on the main thread after a delay.
 */
public class CallUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Posts the action to the main thread, to run after delayMillis milliseconds.
     */
    public static void asyncCall(long delayMillis, final Act0 action) {
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                action.run();
            }
        }, delayMillis);
    }
}
