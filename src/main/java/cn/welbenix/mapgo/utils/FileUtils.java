package cn.welbenix.mapgo.utils;

import java.io.File;

/**
 * 文件工具（app 内的名字）; the same as {@link cn.welbenix.base.utils.FileUtils}.
 */
public class FileUtils extends cn.welbenix.base.utils.FileUtils {

    /**
     * Creates the folder and any missing parents; true when it exists afterwards.
     */
    public static boolean makeDirs(File dir) {
        return ensureFile(dir);
    }
}
