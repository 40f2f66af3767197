/*
 * Measures and clears the app's cache. The internal cache directory is always included, and the
 * external one only when external storage is mounted. getTotalCacheSize adds up file lengths
 * recursively with getFolderSize and turns the total into a short string with getFormatSize.
 * clearAllCache deletes both trees with deleteDir.
 */
package cn.welbenix.mapgo.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 数据缓存清理
 */
public class DataCleanUtil {

  // 获取缓存大小
  public static String getTotalCacheSize(Context context) throws Exception {
    long cacheSize = getFolderSize(context.getCacheDir());
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      cacheSize += getFolderSize(context.getExternalCacheDir());
    }
    return getFormatSize(cacheSize);
  }

  // 清除缓存
  public static void clearAllCache(Context context) {
    deleteDir(context.getCacheDir());
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      deleteDir(context.getExternalCacheDir());
    }
  }

  /**
   * Deletes children depth first because File.delete fails on a non-empty directory, and stops at
   * the first child that cannot be removed.
   */
  private static boolean deleteDir(File dir) {
    if (dir != null && dir.isDirectory()) {
      String[] children = dir.list();
      for (int i = 0; i < children.length; i++) {
        boolean success = deleteDir(new File(dir, children[i]));
        if (!success) {
          return false;
        }
      }
    }
    // A null dir, for example when getExternalCacheDir returns null, is reported as not deleted.
    return dir != null && dir.delete();
  }
  // 获取文件大小
  //Context.getExternalFilesDir() --> SDCard/Android/data/你的应用的包名/files/ 目录
  //Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录
  public static long getFolderSize(File file) {
    long size = 0;
    try {
      // listFiles gives null for a null or non-directory file or on an I/O error; the exception is
      // caught and the size summed so far is returned, which is 0 at the top level.
      File[] fileList = file.listFiles();
      for (int i = 0; i < fileList.length; i++) {
        if (fileList[i].isDirectory()) {
          size = size + getFolderSize(fileList[i]);
        } else {
          size = size + fileList[i].length();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return size;
  }

  /**
   * 格式化单位
   */
  public static String getFormatSize(double size) {
    // Picks the largest unit of at most 1024 with two decimals, rounding half up. For example,
    // 1536 bytes gives 1.50K, 5242880 gives 5.00M, and anything under 1024 bytes gives 0K.
    double kiloByte = size / 1024;
    if (kiloByte < 1) {
      return "0K";
    }

    double megaByte = kiloByte / 1024;
    if (megaByte < 1) {
      BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
      return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
    }

    double gigaByte = megaByte / 1024;
    if (gigaByte < 1) {
      BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
      return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
    }

    double teraBytes = gigaByte / 1024;
    if (teraBytes < 1) {
      BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
      return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }
    BigDecimal result4 = new BigDecimal(teraBytes);
    return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "T";
  }
}
