package cn.welbenix.live.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import cn.welbenix.base.config.BaseConfig;

import okhttp3.ResponseBody;

/**
 * The folder of the live room's gift files (effects, the "999" effect, message icons): writing a
 * download into it and unpacking the effect zips there.
 */
public class LiveFileUtils {

    /**
     * Sub-folder of the "999" gift effect.
     */
    public static final String LIVE_GIFT_999 = "999";

    private static final String LIVE_GIFT_DIR = "live_gift";

    public static String getLiveGiftPath() {
        return new File(BaseConfig.getContext().getFilesDir(), LIVE_GIFT_DIR).getAbsolutePath();
    }

    /**
     * Writes the downloaded body to the path inside the gift folder (folders are made as needed).
     *
     * @return whether the whole file was written
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String relativePath) {
        return writeToFile(body, new File(getLiveGiftPath(), relativePath));
    }

    static boolean writeToFile(ResponseBody body, File target) {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            target.delete();
            return false;
        } finally {
            body.close();
        }
    }

    /**
     * Unpacks every zip in the folder into it, then removes the zip.
     */
    public static void unZip(String dir) {
        File[] zips = new File(dir).listFiles((d, name) -> name.endsWith(".zip"));
        if (zips == null) {
            return;
        }
        for (File zip : zips) {
            try {
                unZip(zip, new File(dir));
                zip.delete();
            } catch (IOException e) {
                // A broken zip is left for the next download to replace.
            }
        }
    }

    static void unZip(File zipFile, File outDir) throws IOException {
        String outCanonical = outDir.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(outCanonical)) {
                    throw new IOException("bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
