/*
 * Every read goes to the preferences file "wns_option" directly. Values that the put calls write
 * stay invisible to getString, getInt and getLong until commit or apply runs. Pending edits from
 * any caller are written together.
 */
package com.tencent.wns.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.base.Global;

/**
 * The SDK's own settings, kept in a private preferences file. The put and remove calls share one
 * editor, written out by commit() or apply().
 */
public class Option {

    private static final String NAME = "wns_option";
    /**
     * Created on first use and kept for the life of the process, so it is reused for later edits
     * after commit or apply.
     */
    private static SharedPreferences.Editor editor;

    private static SharedPreferences prefs() {
        // Each call fetches the preferences again from the context that Global returns.
        return Global.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so two threads arriving at once cannot each create an editor and lose the
     * other's pending edits.
     */
    private static synchronized SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs().edit();
        }
        return editor;
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static SharedPreferences.Editor putString(String key, String value) {
        return editor().putString(key, value);
    }

    public static SharedPreferences.Editor putInt(String key, int value) {
        return editor().putInt(key, value);
    }

    public static SharedPreferences.Editor putLong(String key, long value) {
        return editor().putLong(key, value);
    }

    public static SharedPreferences.Editor remove(String key) {
        return editor().remove(key);
    }

    public static boolean commit() {
        return editor().commit();
    }

    public static void apply() {
        editor().apply();
    }
}
