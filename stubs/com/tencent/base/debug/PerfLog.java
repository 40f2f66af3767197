// Stand-in for the WNS SDK's base library (com.tencent.base.debug.PerfLog), which no registry
// serves: the performance log, written to logcat.
package com.tencent.base.debug;

import android.util.Log;

public final class PerfLog {

    private static final String TAG = "WnsPerf";

    private PerfLog() {
    }

    public static void w(String message) {
        Log.w(TAG, message);
    }
}
