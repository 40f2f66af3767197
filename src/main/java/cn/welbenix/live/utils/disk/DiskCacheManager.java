package cn.welbenix.live.utils.disk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small strings kept on disk across launches, by key (e.g. the version of each gift effect already
 * downloaded).
 */
public class DiskCacheManager {

    private static DiskCacheManager instance;

    private final SharedPreferences preferences;

    private DiskCacheManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("live_disk_cache", Context.MODE_PRIVATE);
    }

    public static synchronized DiskCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new DiskCacheManager(context);
        }
        return instance;
    }

    /**
     * @return the string kept under the key, or null
     */
    public String readCacheString(String key) {
        return key == null ? null : preferences.getString(key, null);
    }

    public void writeCache(String key, String value) {
        if (key != null) {
            preferences.edit().putString(key, value).apply();
        }
    }
}
