// Stand-in for the WNS SDK's base library (com.tencent.base.os.clock.AlarmClockService), which no
// registry serves: sets an AlarmClock in the system's AlarmManager (a broadcast whose action is the
// clock's name prefix, request code 0) and, while set, listens for it and tells the clock.
package com.tencent.base.os.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import com.tencent.base.Global;

import java.util.HashMap;
import java.util.Map;

public final class AlarmClockService {

    private static final Map<AlarmClock, BroadcastReceiver> RECEIVERS = new HashMap<>();

    private AlarmClockService() {
    }

    /** Sets (or resets) the clock; false when the AlarmManager cannot be used. */
    public static synchronized boolean set(final AlarmClock clock) {
        Context context = Global.getContext();
        if (context == null) {
            return false;
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            if (!RECEIVERS.containsKey(clock)) {
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        if (clock.arrive()) {
                            schedule(clock);
                        } else {
                            cancel(clock);
                        }
                    }
                };
                IntentFilter filter = new IntentFilter(clock.getNamePrefix());
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(receiver, filter);
                }
                RECEIVERS.put(clock, receiver);
            }
            return schedule(clock);
        } catch (RuntimeException e) {
            cancel(clock);
            return false;
        }
    }

    static synchronized boolean isSet(AlarmClock clock) {
        return RECEIVERS.containsKey(clock);
    }

    private static boolean schedule(AlarmClock clock) {
        Context context = Global.getContext();
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager == null) {
            return false;
        }
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + clock.getInterval(),
                pendingIntent(context, clock));
        return true;
    }

    static synchronized void cancel(AlarmClock clock) {
        Context context = Global.getContext();
        BroadcastReceiver receiver = RECEIVERS.remove(clock);
        if (context == null) {
            return;
        }
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // already gone
            }
        }
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (manager != null) {
            manager.cancel(pendingIntent(context, clock));
        }
    }

    private static PendingIntent pendingIntent(Context context, AlarmClock clock) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, 0, new Intent(clock.getNamePrefix()), flags);
    }
}
