/*
 * Gated logging like L, but it checks its own isDebug flag, so each class must be switched on
 * separately. debug and info only call d and i.
 */
package cn.welbenix.base.utils;

import android.util.Log;

/**
 * 描述 日志工具，isDebug 为 true 时才输出
 */
public class LogUtils {

    public static boolean isDebug = false;

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    /**
     * 多段内容用空格连起来输出
     */
    public static void log(String tag, String... msgs) {
        if (isDebug) {
            // Joins the parts with single spaces; a null element prints as "null", and no parts
            // gives an empty message.
            Log.d(tag, String.join(" ", msgs));
        }
    }
}
