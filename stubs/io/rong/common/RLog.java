/*
 * Replaces io.rong.common.RLog of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.common;

import android.util.Log;

/** Stand-in for Rong IM's RLog: its logger. */
public class RLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
