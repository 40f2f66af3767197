// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// file helpers.
package com.aliyun.common.utils;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    public static String getTempDirectoryPath() {
        return System.getProperty("java.io.tmpdir");
    }
}
