// Stand-in for the WNS SDK's base library (com.tencent.base.util.FileUtils), which no registry
// serves: deletes a file or a folder with all it holds.
package com.tencent.base.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
