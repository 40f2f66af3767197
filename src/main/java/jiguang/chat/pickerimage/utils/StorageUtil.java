package jiguang.chat.pickerimage.utils;

import android.content.Context;

import java.io.File;

import jiguang.chat.application.JGApplication;

/** Where the chat module writes its files. */
public class StorageUtil {
    /** The path for a new file of this name in the folder of this type (the folder is made if missing). */
    public static String getWritePath(String fileName, StorageType type) {
        Context context = JGApplication.context;
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, type.getStoragePath());
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
