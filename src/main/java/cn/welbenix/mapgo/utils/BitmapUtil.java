/*
 * Writes a Bitmap to disk as JPEG at quality 100, given either a directory plus file name or a
 * full file path, and creates missing directories first. I/O errors are only printed. The File is
 * returned whether or not the write succeeded, so callers must check the file themselves.
 */
package cn.welbenix.mapgo.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    public static File saveBitmap2File(Bitmap bitmap, String path, String filename) {
        File dir = new File(path);
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dir, filename);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The compress result is not checked; the stream is flushed here and closed in the
            // finally block even when writing throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    public static File saveBitmap2File(Bitmap bitmap,String path) {
        File file = new File(path);
        // The path must have a parent component. That parent is created with mkdirs, with mkdir as
        // a second attempt, and an empty file is created before it is opened for writing.
        String fileName=file.getParent();
        File dir = new File(fileName);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                dir.mkdir();
            }
        }
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
