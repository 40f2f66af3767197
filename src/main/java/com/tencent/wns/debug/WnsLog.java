/*
 * Sends each message to logcat and then to the day trace file of WnsTracer. The overloads with a
 * Throwable add its stack trace to both.
 */
package com.tencent.wns.debug;

import android.util.Log;

/**
 * Log of the WNS code: each line goes to logcat and to the trace files of WnsTracer.
 */
public class WnsLog {

    public static void v(String tag, String msg) {
        // String.valueOf turns a null message into "null" for logcat. The tracer gets the raw
        // message, which its StringBuilder prints the same way.
        Log.v(tag, String.valueOf(msg));
        WnsTracer.autoTrace(1, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        WnsTracer.autoTrace(2, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        WnsTracer.autoTrace(4, tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, String.valueOf(msg), tr);
        WnsTracer.autoTrace(4, tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        WnsTracer.autoTrace(8, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
        WnsTracer.autoTrace(8, tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        // The number passed becomes the level written in the trace line, so 16 marks an error line
        // when a report is read back.
        WnsTracer.autoTrace(16, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
        WnsTracer.autoTrace(16, tag, msg, tr);
    }
}
