/*
 * Every call fetches the same private preferences file through Global's context. The put and
 * remove helpers each open a fresh Editor and return it uncommitted, so the caller must call
 * commit() or apply() on it, or the change is lost. Several changes on one editor must be chained
 * on the returned Editor rather than made by separate helper calls.
 */
package com.tencent.safemode;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.base.Global;

/**
 * The counters and flags of safe mode, in their own preferences file.
 */
public class SafeModePre {

    private static final String NAME = "safe_mode_pre";

    private static SharedPreferences prefs() {
        return Global.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static SharedPreferences.Editor putInt(String key, int value) {
        return prefs().edit().putInt(key, value);
    }

    public static SharedPreferences.Editor putBoolean(String key, boolean value) {
        return prefs().edit().putBoolean(key, value);
    }

    public static SharedPreferences.Editor putString(String key, String value) {
        return prefs().edit().putString(key, value);
    }

    public static SharedPreferences.Editor remove(String key) {
        return prefs().edit().remove(key);
    }

    /** Drops every counter and flag but the safe-mode tag (enter now, and its bits). */
    public static void removeAllExceptTag() {
        SharedPreferences.Editor editor = prefs().edit();
        // Removals are gathered on one editor rather than applied during the loop, then written
        // together by the synchronous commit().
        for (String key : prefs().getAll().keySet()) {
            // The two kept keys come from SafeModeManagerClient; any other key in this file is
            // dropped.
            if (!SafeModeManagerClient.ENTER_NOW.equals(key) && !SafeModeManagerClient.ENTER_NOW_BIT.equals(key)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }
}
