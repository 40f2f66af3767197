package cn.welbenix.video.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the zips of downloaded video materials (stickers, MVs) into their folders.
 */
public class ZipUtils {

    /**
     * Unpacks the zip into the folder, keeping the folders inside it.
     */
    public static void unZipFolder(String zipPath, String outDir) throws IOException {
        File out = new File(outDir);
        if (!out.isDirectory() && !out.mkdirs()) {
            throw new IOException("cannot create " + outDir);
        }
        String outCanonical = out.getCanonicalPath() + File.separator;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(out, entry.getName());
                // An entry may not point outside the folder (e.g. "../x").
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
                try (OutputStream os = new FileOutputStream(target)) {
                    copy(zip, os, buffer);
                }
            }
        }
    }

    /**
     * Unpacks an MV's zip (one per aspect ratio) into the MV's folder.
     */
    public static void unZipMv(String zipPath, String outDir) throws IOException {
        unZipFolder(zipPath, outDir);
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
