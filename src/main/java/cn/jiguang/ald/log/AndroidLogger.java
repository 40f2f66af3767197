/*
 * Implements Logger by passing every call unchanged to the matching android.util.Log method:
 * verbose to Log.v, debug to Log.d, info to Log.i, warn to Log.w and error to Log.e. The throwable
 * overloads hand the exception on, so Log appends its stack trace.
 */
package cn.jiguang.ald.log;

import android.util.Log;

public final class AndroidLogger implements Logger {

    /**
     * No level check or tag prefix is added here, so every call reaches Log, and Log's own rules
     * decide what is shown.
     */
    @Override
    public final void verbose(java.lang.String tag, java.lang.String msg) {
        Log.v(tag, msg);
    }

    @Override
    public final void verbose(java.lang.String tag, java.lang.String msg, java.lang.Throwable throwable) {
        Log.v(tag, msg, throwable);
    }

    @Override
    public final void debug(java.lang.String tag, java.lang.String msg) {
        Log.d(tag, msg);
    }

    @Override
    public final void debug(java.lang.String tag, java.lang.String msg, java.lang.Throwable throwable) {
        Log.d(tag, msg, throwable);
    }

    @Override
    public final void info(java.lang.String tag, java.lang.String msg) {
        Log.i(tag, msg);
    }

    @Override
    public final void info(java.lang.String tag, java.lang.String msg, java.lang.Throwable throwable) {
        Log.i(tag, msg, throwable);
    }

    @Override
    public final void warn(java.lang.String tag, java.lang.String msg) {
        Log.w(tag, msg);
    }

    @Override
    public final void warn(java.lang.String tag, java.lang.String msg, java.lang.Throwable throwable) {
        Log.w(tag, msg, throwable);
    }

    @Override
    public final void error(java.lang.String tag, java.lang.String msg) {
        Log.e(tag, msg);
    }

    @Override
    public final void error(java.lang.String tag, java.lang.String msg, java.lang.Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
