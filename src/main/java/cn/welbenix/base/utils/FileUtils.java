/*
 * Deletes a file and asks the media scanner to rescan its path, creates directories on demand, and
 * reads assets through CommonUtils with BaseConfig's context.
 */
package cn.welbenix.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.welbenix.base.config.BaseConfig;

import java.io.File;

/**
 * 描述 文件工具
 */
public class FileUtils {

    /**
     * 删除文件，并通知媒体库
     */
    public static void deleteFile(String path, Context context) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        // Short-circuit order means the broadcast goes out only if the file existed, its deletion
        // succeeded and a context was given.
        if (file.exists() && file.delete() && context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    /**
     * 目录不存在时创建，返回是否存在
     */
    public static boolean ensureFile(File dir) {
        // mkdirs also creates missing parent directories; a path that already exists as a plain
        // file still returns true.
        return dir != null && (dir.exists() || dir.mkdirs());
    }

    /**
     * 读取 assets 目录下的 json 文件
     */
    public static String getJson(String fileName) {
        return CommonUtils.getJson(BaseConfig.getContext(), fileName);
    }
}
