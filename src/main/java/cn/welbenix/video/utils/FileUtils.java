package cn.welbenix.video.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the video screens: those of {@link cn.welbenix.base.utils.FileUtils}, deleting a
 * working file (no media library to tell), and reading or saving a small text cache file.
 */
public class FileUtils extends cn.welbenix.base.utils.FileUtils {

    public static void deleteFile(String path) {
        deleteFile(path, null);
    }

    /**
     * The whole text of the file at path (UTF-8), or null if it is missing or unreadable.
     */
    public static String readData(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the file at path with data (UTF-8), creating its folder; a failure is only logged.
     */
    public static void saveData(Context context, String path, String data) {
        File file = new File(path);
        ensureFile(file.getParentFile());
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
