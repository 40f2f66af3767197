// Stand-in for the WNS SDK's daemon library (com.wns.daemon.util.DaemonLogger), which no registry
// serves: where the daemon's log goes (logcat until the host sets its own logger).
package com.wns.daemon.util;

import android.util.Log;

public final class DaemonLogger {

    public interface IDaemonLog {

        void i(String tag, String msg);

        void d(String tag, String msg);

        void w(String tag, String msg);

        void e(String tag, String msg, Throwable throwable);
    }

    private static volatile IDaemonLog logger = new IDaemonLog() {
        @Override
        public void i(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void d(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void w(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void e(String tag, String msg, Throwable throwable) {
            Log.e(tag, msg, throwable);
        }
    };

    private DaemonLogger() {
    }

    public static void setLogger(IDaemonLog log) {
        if (log != null) {
            logger = log;
        }
    }

    public static void i(String tag, String msg) {
        logger.i(tag, msg);
    }
}
