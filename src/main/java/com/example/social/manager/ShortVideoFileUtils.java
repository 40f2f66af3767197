/*
 * Manages the on-device folders and files used for short-video recording and editing. A single
 * instance, built from the first Context passed in, lays out shared folders (filters, models,
 * stickers, MV, watermark images) and per-user folders under one external-storage root, and
 * publishes their paths through static fields. Those fields stay null until initVideoDir runs, so
 * copyAll and unZip depend on that call coming first, because they read DIR_MODEL_ZIP and
 * DIR_MODEL. copyAll copies an asset tree to disk and then extracts model archives, and the
 * remaining helpers clear a folder's files or copy single files.
 */
package com.example.social.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * @description: 处理短视屏文件
 */
public class ShortVideoFileUtils {
    public static final String TAG = "ShortVideoFileUtils";

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    public volatile static ShortVideoFileUtils mInstance;
    /**
     * These paths are null until initVideoDir sets them, and each call rewrites all of them, so
     * the most recent userId decides the per-user folders.
     */
    public static String DIR_STICKER;
    public static String DIR_MUSIC;
    public static String DIR_FILTER;
    public static String DIR_MODEL;


    public static String DIR_VIDEO_RECORD;
    public static String DIR_VIDEO_CROP;
    public static String DIR_VIDEO_EDITOR;


    public static String DIR_PROJECT_JSON_RECORD;
    public static String DIR_PROJECT_JSON_CROP;
    public static String DIR_PROJECT_JSON_EDITOR;

    public static String DIR_COVER;

    public static String DIR_MV;

    public static String DIR_MODEL_ZIP;

    public static String DIR_MARK_WATER_VIDEO;

    public static String DIR_WATER_MARK_IMAGE;

    private Context mContext;

    /**
     * The leading and trailing slashes let folder names be appended directly, e.g. root +
     * "/MaoPP/users/" + "filter".
     */
    private final static String SD_FOLDER = "/MaoPP/users/";

    private ShortVideoFileUtils(Context context) {
        mContext = context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument, so mContext
     * always comes from the first call.
     */
    public static ShortVideoFileUtils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (ShortVideoFileUtils.class) {
                if (mInstance == null) {
                    mInstance = new ShortVideoFileUtils(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Shared folders sit directly under the root, and the rest sit under a folder named by userId,
     * e.g. userId "42" gives root + "/MaoPP/users/42/cover".
     */
    public void initVideoDir(String userId) {
        String mSDCardRootPath = getRootDir();
        DIR_FILTER = mSDCardRootPath + "filter";
        DIR_MODEL = mSDCardRootPath + "model";
        DIR_MODEL_ZIP = mSDCardRootPath + "model_zip";
        DIR_MV = mSDCardRootPath + "mv";
        DIR_STICKER = mSDCardRootPath + "sticker";
        DIR_WATER_MARK_IMAGE = mSDCardRootPath + "image_mark";

        DIR_COVER = mSDCardRootPath + userId + "/cover";
        DIR_MUSIC = mSDCardRootPath + userId + "/music";
        DIR_VIDEO_RECORD = mSDCardRootPath + userId + "/video_record";
        DIR_VIDEO_CROP = mSDCardRootPath + userId + "/video_crop";
        DIR_VIDEO_EDITOR = mSDCardRootPath + userId + "/video_editor";

        DIR_MARK_WATER_VIDEO = mSDCardRootPath + userId + "/water_video";

        DIR_PROJECT_JSON_RECORD = mSDCardRootPath + userId + "/record_json";
        DIR_PROJECT_JSON_CROP = mSDCardRootPath + userId + "/crop_json";
        DIR_PROJECT_JSON_EDITOR = mSDCardRootPath + userId + "/editor_json";

        String[] dirs = new String[]{
                DIR_FILTER, DIR_MODEL, DIR_MODEL_ZIP, DIR_MV, DIR_STICKER, DIR_VIDEO_RECORD,
                DIR_VIDEO_CROP, DIR_VIDEO_EDITOR, DIR_COVER, DIR_MUSIC, DIR_PROJECT_JSON_RECORD,
                DIR_PROJECT_JSON_CROP, DIR_PROJECT_JSON_EDITOR, DIR_MARK_WATER_VIDEO, DIR_WATER_MARK_IMAGE
        };
        // Calling mkdirs on the ".nomedia" path creates the target folder and that entry beneath
        // it in one call, and an existing entry is left as it is.
        for (int i = 0; i < dirs.length; i++) {
            File fileRoot = new File(dirs[i] + "/.nomedia");
            if (!fileRoot.exists()) fileRoot.mkdirs();
        }
    }

    /**
     * AssetManager.list returns an empty array for a plain file, so that case copies the bytes and
     * returns. Otherwise the folder is created and each child is copied recursively, e.g. asset
     * "a/b.png" goes to dir + "/b.png". Each call catches and prints its own exceptions, so one
     * failed child does not stop its siblings.
     */
    public void copyShortVideoFile(String assetDir, String dir) {
        try {
            String[] files = mContext.getAssets().list(assetDir);
            if (files.length <= 0) {
                InputStream iStream = mContext.getAssets().open(assetDir);
                FileOutputStream fos = new FileOutputStream(new File(dir));
                byte[] buffer = new byte[1024];
                int length;
                while ((length = iStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
                iStream.close();
                fos.close();
                return;
            }
            new File(dir).mkdirs();
            for (String file : files) {
                copyShortVideoFile(assetDir + "/" + file, dir + "/" + file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the direct children of the folder and keeps the folder itself, and File.delete
     * does nothing on a child folder that still has contents. A null or empty path, a missing
     * folder or an empty folder returns at once.
     */
    public void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        File[] fileArr = new File(filePath).listFiles();
        if (fileArr == null || fileArr.length == 0) {
            return;
        }
        for (File file : fileArr) {
            file.delete();
        }
    }

    private String getRootDir() {
        return StorageUtils.externalMemoryRootPath() + SD_FOLDER;
    }

    /**
     * The copy runs first so that any archives it places in DIR_MODEL_ZIP are there to extract.
     * Both steps need initVideoDir to have run.
     */
    public void copyAll(String assetDir, String dir) {
        copyShortVideoFile(assetDir, dir);
        unZip(DIR_MODEL_ZIP);
    }

    /**
     * Extracts each .zip in dir into DIR_MODEL. An archive is skipped when a path with its name
     * minus ".zip" already exists beside it, e.g. ".../model_zip/face.zip" is skipped if
     * ".../model_zip/face" exists. A failing archive is printed, and the rest still run.
     */
    public static void unZip(String dir) {
        Log.i("test", "srcDir-->" + dir);
        File modelZipDir = new File(dir);
        FilenameFilter zipFileFilter = new FilenameFilter() {
            @Override
            public boolean accept(File parent, String name) {
                if (name != null && name.endsWith(".zip")) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        // 获取文件夹下的所有zip文件
        File[] unzipFileArray = modelZipDir.listFiles(zipFileFilter);

        // listFiles gives null when dir is missing or is not a directory.
        if (unzipFileArray == null) {
            return;
        }

        // 判断解压后的目录是否已存在，若不存在则解压。
        for (File unzipFile : unzipFileArray) {
            String decompression = unzipFile.getAbsolutePath().substring(
                    0, unzipFile.getAbsolutePath().length() - ".zip".length());

            File decompressionDirFile = new File(decompression);

            if (!decompressionDirFile.exists()) {
                try {
                    unZipFolder(unzipFile.getAbsolutePath(), DIR_MODEL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes each entry under outPathString and creates folders as needed, overwriting existing
     * files. Entries that resolve outside that folder are skipped. The archive stream is closed
     * even on failure, and errors propagate to the caller.
     */
    public static void unZipFolder(String zipFileString, String outPathString)
            throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(
                zipFileString));
        ZipEntry zipEntry;
        String szName;
        try {
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                // Directory entry names end with '/', so the last character is dropped, e.g.
                // "face/" becomes "face".
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(outPathString + File.separator + szName);
                if (!isInsideDir(folder, outPathString)) {
                    continue;
                }
                folder.mkdirs();
            } else {
                File file = new File(outPathString + File.separator + szName);
                if (!isInsideDir(file, outPathString)) {
                    continue;
                }
                // Creates the parent folder when no earlier directory entry did.
                file.getParentFile().mkdirs();
                // createNewFile does nothing if the file already exists, and the stream below then
                // truncates it.
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                try {
                int len;
                byte[] buffer = new byte[1024];
                // inZip.read returns -1 at the end of the current entry, not the whole archive, so
                // this loop copies exactly one entry.
                while ((len = inZip.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                    out.close();
                }
            }
        }
        } finally {
            inZip.close();
        }
    }

    // entries whose path leaves the output directory are skipped
    private static boolean isInsideDir(File target, String outPathString) throws IOException {
        // Canonical paths resolve ".." and links before the comparison. Appending the separator
        // stops a sibling with a shared prefix from passing, e.g. "/m/model2" is not inside
        // "/m/model". The equality test admits an entry that names the folder itself.
        String outDir = new File(outPathString).getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(outDir) || targetPath.startsWith(outDir + File.separator);
    }

    /**
     * Replaces dst with a channel copy of src. It returns false for a null argument or when
     * opening or transferring fails. A failure to create dst is only printed, and a failure while
     * closing still returns true.
     */
    public boolean copyFile(File src, String dst) {
        if (src == null || dst == null) {
            return false;
        }
        File dstFile = new File(dst);
        if (dstFile != null && dstFile.exists()) {
            dstFile.delete();
        }
        try {
            dstFile.createNewFile();
        } catch (IOException e2) {
            e2.printStackTrace();
        }

        FileInputStream inStream;
        FileOutputStream outStream;
        FileChannel source;
        FileChannel destination;
        try {
            inStream = new FileInputStream(src);
            outStream = new FileOutputStream(dstFile);
            source = inStream.getChannel();
            destination = outStream.getChannel();
            // transferTo asks for the source's whole size, starting at offset 0, in one request.
            source.transferTo(0, source.size(), destination);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        try {
            source.close();
            destination.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Copies by stream in 1 KB chunks and creates or truncates newPath. It logs and returns false
     * when oldPath is missing, is not a regular file or cannot be read, and returns false for any
     * exception.
     */
    public boolean copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }

            FileInputStream fileInputStream = new FileInputStream(oldPath);
            FileOutputStream fileOutputStream = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            int byteRead = 0;
            while (-1 != (byteRead = fileInputStream.read(buffer))) {
                fileOutputStream.write(buffer, 0, byteRead);
            }
            fileInputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
