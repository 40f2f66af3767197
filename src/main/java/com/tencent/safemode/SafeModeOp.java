package com.tencent.safemode;

import android.content.Context;

import com.tencent.base.util.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The repairs of safe mode.
 */
public class SafeModeOp {

    /** Deletes the app's data, but for every file or folder, at any depth, of a kept name. */
    public static void cleanApplicationData(Context context, String... keep) {
        File dataDir = new File(context.getApplicationInfo().dataDir);
        clean(dataDir, Arrays.asList(keep));
    }

    private static void clean(File dir, List<String> keep) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (keep.contains(child.getName())) {
                continue;
            }
            if (child.isDirectory()) {
                clean(child, keep);
                String[] left = child.list();
                if (left == null || left.length == 0) {
                    child.delete();
                }
            } else {
                FileUtils.deleteFile(child);
            }
        }
    }
}
