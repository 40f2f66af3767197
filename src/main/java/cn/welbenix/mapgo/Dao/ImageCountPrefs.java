package cn.welbenix.mapgo.Dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import cn.welbenix.base.config.BaseConfig;

/**
 * The marks of the older screens (such as the newest notice and reply read, by key), and the
 * widths of their pictures: a full screen width, and a third of it for a grid cell.
 */
public class ImageCountPrefs {

    public static int fullWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int itemWidth = fullWidth / 3;

    private static SharedPreferences prefs() {
        return BaseConfig.getContext().getSharedPreferences("image_count", Context.MODE_PRIVATE);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
