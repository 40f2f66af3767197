/*
 * Schedules tasks to run once on the main thread after a delay, from any thread, through one
 * shared main-looper Handler. Every overload ends in Handler.postDelayed, and the three other
 * Runnable methods only forward to the first one.
 */
package cn.welbenix.mapgo.util;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.functions.Consumer;

/**
 * 延时在主线程执行。
 */
public class DelayUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DelayUtil() {
    }

    public static void postDelayed(long delayMillis, Runnable task) {
        mainHandler.postDelayed(task, delayMillis);
    }

    /**
     * Like a one-shot timer: the task receives the tick, 0.
     */
    public static void postDelayed(long delayMillis, Consumer<Long> task) {
        // Consumer.accept may throw a checked Exception, so the exception is caught and printed
        // here instead of reaching the main looper.
        mainHandler.postDelayed(() -> {
            try {
                task.accept(0L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, delayMillis);
    }

    public static void runDelayed(long delayMillis, Runnable task) {
        postDelayed(delayMillis, task);
    }

    public static void delayedPost(long delayMillis, Runnable task) {
        postDelayed(delayMillis, task);
    }

    public static void delay(long delayMillis, Runnable task) {
        postDelayed(delayMillis, task);
    }
}
