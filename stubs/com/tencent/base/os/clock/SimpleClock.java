// Stand-in for the WNS SDK's base library (com.tencent.base.os.clock.SimpleClock), which no
// registry serves: a clock on a Handler thread; set(interval, delay, listener) goes off first after
// delay, then every interval for as long as the listener answers true.
package com.tencent.base.os.clock;

import android.os.Handler;
import android.os.HandlerThread;

public class SimpleClock extends Clock {

    private static Handler handler;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            if (arrive() && getInterval() > 0 && !cancelled) {
                handler().postDelayed(this, getInterval());
            }
        }
    };
    private volatile boolean cancelled;

    private SimpleClock(long interval, OnClockListener listener) {
        super(interval, listener);
    }

    private static synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("SimpleClock");
            thread.setDaemon(true);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static SimpleClock set(long interval, long delay, OnClockListener listener) {
        SimpleClock clock = new SimpleClock(interval, listener);
        handler().postDelayed(clock.tick, Math.max(0, delay));
        return clock;
    }

    public static void cancel(SimpleClock clock) {
        if (clock != null) {
            clock.cancel();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        handler().removeCallbacks(tick);
    }
}
