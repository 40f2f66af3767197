package cn.welbenix.video.utils;

/**
 * File helpers of the video screens: those of {@link cn.welbenix.base.utils.FileUtils}, and
 * deleting a working file (no media library to tell).
 */
public class FileUtils extends cn.welbenix.base.utils.FileUtils {

    public static void deleteFile(String path) {
        deleteFile(path, null);
    }
}
