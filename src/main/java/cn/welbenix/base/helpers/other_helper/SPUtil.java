/*
 * Static key-value access to one private SharedPreferences file, named by PREFS_NAME and opened
 * through BaseConfig's context. Reads return the given default when a key is absent; the short
 * overloads use null for strings and false for booleans. Writes and removals go through apply.
 */
package cn.welbenix.base.helpers.other_helper;

import android.content.Context;
import android.content.SharedPreferences;

import cn.welbenix.base.config.BaseConfig;

/**
 * 描述 SharedPreferences 读写（应用级的开关和缓存）
 */
public class SPUtil {

    private static final String PREFS_NAME = "sp_util";

    private static SharedPreferences prefs() {
        // The file is looked up on every call, and the platform caches the instance per name.
        // BaseConfig must have a context before the first call.
        return BaseConfig.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so an immediate read
        // sees the new value, but a process kill before the write can lose it.
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
