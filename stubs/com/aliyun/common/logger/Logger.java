// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// the SDK's logger, writing to logcat.
package com.aliyun.common.logger;

import android.util.Log;

public class Logger {

    private static final Logger DEFAULT = new Logger("AliYunLog");

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getDefaultLogger() {
        return DEFAULT;
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void i(String message) {
        Log.i(tag, message);
    }

    public void e(String message) {
        Log.e(tag, message);
    }
}
