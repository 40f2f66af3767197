package jiguang.chat.pickerimage.utils;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;

/**
 * Sends what the module's own image picker returned: the result carries the picked files'
 * paths (EXTRA_PHOTO_LIST) and whether the originals were asked for (EXTRA_IS_ORIGINAL).
 */
public class SendImageHelper {
    public static final String EXTRA_PHOTO_LIST = "photo_list";
    public static final String EXTRA_IS_ORIGINAL = "is_original";

    public interface Callback {
        void sendImage(File file, boolean isOrig);
    }

    public static void sendImageAfterSelfImagePicker(Context context, Intent data, Callback callback) {
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_PHOTO_LIST);
        if (paths == null) {
            return;
        }
        boolean isOrig = data.getBooleanExtra(EXTRA_IS_ORIGINAL, false);
        for (String path : paths) {
            File file = new File(path);
            if (file.isFile()) {
                callback.sendImage(file, isOrig);
            }
        }
    }
}
