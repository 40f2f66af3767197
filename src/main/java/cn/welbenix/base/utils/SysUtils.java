/*
 * Reads public static fields by reflection from the class named after the application package plus
 * ".BuildConfig", and turns them into a boolean, a string or an int, with defaults when a lookup
 * fails.
 */
package cn.welbenix.base.utils;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * 描述 系统工具：按字段名读取应用 BuildConfig（包名 + ".BuildConfig"）中的构建参数
 */
public class SysUtils {

    /**
     * 是否 debug 构建（BuildConfig.DEBUG）
     */
    public static boolean isDebug(Context context) {
        Object value = getBuildConfigValue(context, "DEBUG");
        // Gives false when the field is missing or is not a Boolean.
        return value instanceof Boolean && (Boolean) value;
    }

    public static String getBuildConfigStr(Context context, String fieldName) {
        Object value = getBuildConfigValue(context, fieldName);
        return value == null ? null : value.toString();
    }

    public static int getBuildConfigInt(Context context, String fieldName) {
        Object value = getBuildConfigValue(context, fieldName);
        // Missing or non-numeric fields give 0; a long value is narrowed by intValue.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private static Object getBuildConfigValue(Context context, String fieldName) {
        try {
            // getField finds only public fields; every lookup failure is printed and yields null.
            Class<?> clazz = Class.forName(context.getPackageName() + ".BuildConfig");
            Field field = clazz.getField(fieldName);
            return field.get(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
