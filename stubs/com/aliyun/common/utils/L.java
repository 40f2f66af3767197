// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// debug logging.
package com.aliyun.common.utils;

import android.util.Log;

public class L {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
