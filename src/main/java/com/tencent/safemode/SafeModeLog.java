package com.tencent.safemode;

import android.content.Context;
import android.util.Log;

import com.tencent.wns.debug.WnsTracer;

/**
 * Log of safe mode: to logcat, and to the trace files once initLogger has turned on the detailed
 * log (enable). Levels as WnsTracer's: 1, 2, 4, 8, 16 from verbose to error.
 */
public class SafeModeLog {

    public static volatile boolean enable = false;

    public static void initLogger(Context context) {
        enable = context != null;
    }

    public static void trace(int level, String tag, String msg, Throwable tr) {
        int priority = level >= 16 ? Log.ERROR : level >= 8 ? Log.WARN : level >= 4 ? Log.INFO : Log.DEBUG;
        Log.println(priority, tag, tr == null ? String.valueOf(msg) : msg + "\n" + Log.getStackTraceString(tr));
        if (enable) {
            WnsTracer.autoTrace(level, tag, msg, tr);
        }
    }
}
