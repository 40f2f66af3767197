package com.tencent.wns.client;

import com.tencent.wns.debug.WnsLog;

/**
 * Log of the app's side of WNS, under the tag's own name in the same log.
 */
public class WnsClientLog {

    public static void d(String tag, String msg) {
        WnsLog.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        WnsLog.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        WnsLog.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        WnsLog.w(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        WnsLog.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        WnsLog.e(tag, msg, tr);
    }
}
