/*
 * Replaces cn.jiguang.d.d_2 of the JCore, the JPush core (obfuscated cn.jiguang.d), which no registry serves.
 */
package cn.jiguang.d;

import android.util.Log;

/**
 * Stand-in for JCore's obfuscated logger cn.jiguang.d.d (here d_2), used by the in-repo
 * cn.jiguang.service.Protocol: i(tag, message) logs at info level.
 */
public class d_2 {
    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
