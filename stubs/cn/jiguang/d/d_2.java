/*
 * Replaces cn.jiguang.d.d_2 of the JCore, the JPush core (obfuscated cn.jiguang.d), which no registry serves.
 */
package cn.jiguang.d;

import android.util.Log;

/**
 * Stand-in for JCore's obfuscated logger cn.jiguang.d.d (here d_2), used by the in-repo
 * cn.jiguang.service.Protocol and by the push core's copy (cn.jiguang.ald.c.a.b,
 * cn.jiguang.ald.c.cache.RecordDatabase): i(tag, message) logs at info level, c at debug, e at
 * verbose, g at warn and h at error level.
 */
public class d_2 {
    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void c(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void g(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void h(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
