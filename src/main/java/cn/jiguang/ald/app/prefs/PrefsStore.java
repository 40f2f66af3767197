/*
 * One shared instance with no state of its own: each long or string read or write passes its
 * context, key and value (or default) straight to the matching static method of b and returns what
 * that call returns.
 */
package cn.jiguang.ald.app.prefs;

import android.content.Context;

import cn.jiguang.ald.c.a.b;

/**
 * The page statistics' saved values (pause times, the session), kept in the core's shared
 * preferences.
 */
public final class PrefsStore {

    private static final PrefsStore instance = new PrefsStore();

    private PrefsStore() {
    }

    public static PrefsStore getInstance() {
        return instance;
    }

    public final void putLong(Context context, String key, long value) {
        b.a(context, key, value);
    }

    public final long getLong(Context context, String key, long defaultValue) {
        return b.b(context, key, defaultValue);
    }

    public final void putString(Context context, String key, String value) {
        b.a(context, key, value);
    }

    public final String getString(Context context, String key, String defaultValue) {
        return b.b(context, key, defaultValue);
    }
}
