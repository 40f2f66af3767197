/*
 * Forwards to android.util.Log at four levels only while the static sDebug flag is true, and it
 * starts false. String.valueOf turns a null message into "null".
 */
package cn.welbenix.base.utils;

import android.util.Log;

/**
 * 描述 日志工具，sDebug 为 true 时才输出
 */
public class L {

    public static boolean sDebug = false;

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (sDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (sDebug) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
