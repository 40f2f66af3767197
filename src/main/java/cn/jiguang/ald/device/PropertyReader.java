/*
 * Fetches a system property value, with "" or a given default as the fallback.
 */
package cn.jiguang.ald.device;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Reads a system property (android.os.SystemProperties, which the SDK hides, through reflection).
 */
public final class PropertyReader {

    public static String get(Context context, String key) {
        return get(context, key, "");
    }

    /**
     * Catching Throwable means a missing class or method, or a refused invocation, yields
     * defaultValue instead of failing.
     */
    public static String get(Context context, String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }
}
