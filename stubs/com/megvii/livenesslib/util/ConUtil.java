// Stand-in for the Megvii Face++ SDK (com.megvii.livenesslib): writes image bytes to a .jpg file
// in the app's cache and gives back its path (null when it cannot be written).
package com.megvii.livenesslib.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ConUtil {

    public static String saveJPGFile(Context context, byte[] data, String name) {
        if (data == null) {
            return null;
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
