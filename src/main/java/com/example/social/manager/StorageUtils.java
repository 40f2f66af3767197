/*
 * Reports free and total space, and the root paths, for the internal data directory and the
 * external storage. Each size is in bytes, computed with StatFs as block count times block size.
 * External queries return 0 for sizes and "/" for the root path when the storage isn't mounted,
 * and hasFreeSpace compares the free external space against a fixed threshold.
 */
package com.example.social.manager;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {
    public static final long BYTE     = 1L;
    public static final long KB       = 1024L;
    public static final long MB       = KB * 1024;
    /**
     * 30 × 1024 × 1024 = 31,457,280 bytes.
     */
    public static final long CARD_MIN_CACHE_SIZE = MB * 30;

    /**
     * 获取手机内部剩余存储空间
     * @return
     */
    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // The int block size is widened to long before the multiply, so large volumes don't
        // overflow an int.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * 获取手机内部总的存储空间
     * @return
     */
    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * 获取SDCARD剩余存储空间
     * @return
     */
    public static long getAvailableExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } else {
            return 0;
        }
    }


    /**
     * 判断SDCARD是否有足够空间
     * @return
     */
    public static boolean hasFreeSpace() {
        // Requires strictly more than 30 MB free; unmounted storage reports 0, so this returns
        // false.
        return getAvailableExternalMemorySize() > CARD_MIN_CACHE_SIZE;
    }
    /**
     * 获取SDCARD总的存储空间
     * @return
     */
    public static long getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        } else {
            return 0;
        }
    }

    public static boolean externalMemoryAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取SDCARD根路径。如果SDCARD不存在，则表示手机没有外部存储设备，则返回根路径
     * @return
     */
    public static String externalMemoryRootPath() {
        if (externalMemoryAvailable()) {
            return Environment.getExternalStorageDirectory().getPath();
        }

        // Falls back to the filesystem root rather than null when no external storage is mounted.
        return "/";
    }

    /**
     * 获取内部存储设备的根路径
     * @return
     */
    public static String internalMemoryRootPath() {
        File path = Environment.getDataDirectory();
        return path.getPath();
    }
}
