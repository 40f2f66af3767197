/*
 * Routes static log calls to one shared BaseLogger, which is a TagLogger created when the class
 * loads. The long-named methods do not map onto same-level delegate methods: debug(tag, msg) calls
 * vv, info(tag, msg) calls d and warn(tag, msg) calls dd. The one- and two-letter methods forward
 * to the delegate method of the same name. Check the mapping here, not the method name, before
 * choosing which one to call.
 */
package cn.jiguang.ald.log;

import cn.jiguang.ald.api.BaseLogger;

public final class LogHelper {

    /**
     * It is private and never reassigned in this class, so every method here reaches the same
     * TagLogger instance.
     */
    private static BaseLogger delegate = new TagLogger();

    public static void verbose(String tag, String msg) {
        delegate.v(tag, msg);
    }

    public static void verbose(String tag, String msg, Throwable throwable) {
        delegate.v(tag, msg, throwable);
    }

    /**
     * Despite its name, this forwards to vv; the throwable overload below goes to d instead.
     */
    public static void debug(String tag, String msg) {
        delegate.vv(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable throwable) {
        delegate.d(tag, msg, throwable);
    }

    public static void info(String tag, String msg) {
        delegate.d(tag, msg);
    }

    /**
     * The throwable form of info goes to w, unlike info(tag, msg), which goes to d.
     */
    public static void info(String tag, String msg, Throwable throwable) {
        delegate.w(tag, msg, throwable);
    }

    public static void warn(String tag, String msg) {
        delegate.dd(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable throwable) {
        delegate.ww(tag, msg, throwable);
    }

    public static void error(String tag, String msg) {
        delegate.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        delegate.e(tag, msg, throwable);
    }

    /**
     * wtf has no delegate method of its own: the two-argument form uses ii and the throwable form
     * uses ee.
     */
    public static void wtf(String tag, String msg) {
        delegate.ii(tag, msg);
    }

    public static void wtf(String tag, String msg, Throwable throwable) {
        delegate.ee(tag, msg, throwable);
    }

    public static void warnOnly(String tag, String msg) {
        delegate.w(tag, msg);
    }

    public static void warnDetail(String tag, String msg) {
        delegate.ww(tag, msg);
    }

    public static void errorOnly(String tag, String msg) {
        delegate.e(tag, msg);
    }

    public static void errorDetail(String tag, String msg) {
        delegate.ee(tag, msg);
    }

    public static void v(String tag, String msg) {
        delegate.v(tag, msg);
    }

    public static void vv(String tag, String msg) {
        delegate.vv(tag, msg);
    }

    public static void d(String tag, String msg) {
        delegate.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable throwable) {
        delegate.d(tag, msg, throwable);
    }

    public static void dd(String tag, String msg) {
        delegate.dd(tag, msg);
    }

    public static void dd(String tag, String msg, Throwable throwable) {
        delegate.dd(tag, msg, throwable);
    }

    public static void ii(String tag, String msg) {
        delegate.ii(tag, msg);
    }

    public static void ii(String tag, String msg, Throwable throwable) {
        delegate.ii(tag, msg, throwable);
    }

    public static void w(String tag, String msg) {
        delegate.w(tag, msg);
    }

    public static void ww(String tag, String msg) {
        delegate.ww(tag, msg);
    }

    public static void e(String tag, String msg) {
        delegate.e(tag, msg);
    }

    public static void ee(String tag, String msg) {
        delegate.ee(tag, msg);
    }

    /**
     * The Always variants share targets with other methods: debugAlways uses dd like warn, and
     * infoAlways uses ii like wtf.
     */
    public static void debugAlways(String tag, String msg) {
        delegate.dd(tag, msg);
    }

    public static void debugAlways(String tag, String msg, Throwable throwable) {
        delegate.dd(tag, msg, throwable);
    }

    public static void infoAlways(String tag, String msg) {
        delegate.ii(tag, msg);
    }

    public static void warnAlways(String tag, String msg) {
        delegate.ww(tag, msg);
    }

    public static void errorAlways(String tag, String msg) {
        delegate.ee(tag, msg);
    }

}
