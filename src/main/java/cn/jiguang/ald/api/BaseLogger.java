package cn.jiguang.ald.api;

import android.util.Log;

/**
 * Base of the core's loggers: each line goes to the Android log under the logger's common tag
 * followed by the caller's tag. The one-letter methods (v, d, i, w, e) print only when the log is
 * loggable at that level for the common tag; the doubled ones (vv, dd, ii, ww, ee) always print.
 */
public abstract class BaseLogger {

    public abstract String getCommonTag();

    private void print(int priority, boolean always, String tag, String msg, Throwable throwable) {
        String commonTag = getCommonTag();
        if (!always && !Log.isLoggable(commonTag, priority)) {
            return;
        }
        String line = "[" + tag + "] " + msg;
        if (throwable != null) {
            line = line + '\n' + Log.getStackTraceString(throwable);
        }
        Log.println(priority, commonTag, line);
    }

    public final void v(String tag, String msg) {
        print(Log.VERBOSE, false, tag, msg, null);
    }

    public final void v(String tag, String msg, Throwable throwable) {
        print(Log.VERBOSE, false, tag, msg, throwable);
    }

    public final void vv(String tag, String msg) {
        print(Log.VERBOSE, true, tag, msg, null);
    }

    public final void d(String tag, String msg) {
        print(Log.DEBUG, false, tag, msg, null);
    }

    public final void d(String tag, String msg, Throwable throwable) {
        print(Log.DEBUG, false, tag, msg, throwable);
    }

    public final void dd(String tag, String msg) {
        print(Log.DEBUG, true, tag, msg, null);
    }

    public final void dd(String tag, String msg, Throwable throwable) {
        print(Log.DEBUG, true, tag, msg, throwable);
    }

    public final void i(String tag, String msg) {
        print(Log.INFO, false, tag, msg, null);
    }

    public final void ii(String tag, String msg) {
        print(Log.INFO, true, tag, msg, null);
    }

    public final void ii(String tag, String msg, Throwable throwable) {
        print(Log.INFO, true, tag, msg, throwable);
    }

    public final void w(String tag, String msg) {
        print(Log.WARN, false, tag, msg, null);
    }

    public final void w(String tag, String msg, Throwable throwable) {
        print(Log.WARN, false, tag, msg, throwable);
    }

    public final void ww(String tag, String msg) {
        print(Log.WARN, true, tag, msg, null);
    }

    public final void ww(String tag, String msg, Throwable throwable) {
        print(Log.WARN, true, tag, msg, throwable);
    }

    public final void e(String tag, String msg) {
        print(Log.ERROR, false, tag, msg, null);
    }

    public final void e(String tag, String msg, Throwable throwable) {
        print(Log.ERROR, false, tag, msg, throwable);
    }

    public final void ee(String tag, String msg) {
        print(Log.ERROR, true, tag, msg, null);
    }

    public final void ee(String tag, String msg, Throwable throwable) {
        print(Log.ERROR, true, tag, msg, throwable);
    }
}
