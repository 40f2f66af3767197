/*
 * Builds resize URLs using the image service's x-oss-process query parameter, loads local images
 * downsampled toward screen size, reads EXIF rotation, and saves bitmaps as JPEG into the public
 * Pictures directory. getSpecificNewUrl clamps each size into 1..4096 before handing off to
 * getSpecificUrl. getSpecificUrl leaves null, non-http and already-processed URLs untouched.
 */
package cn.welbenix.base.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 描述 图片工具：服务器图片的缩略图地址、本地图片的缩放和旋转角度
 */
public class ImageUtil {

    /**
     * 图片服务（OSS）按宽高裁剪缩放的地址；本地路径和空地址原样返回
     */
    public static String getSpecificUrl(String url, int width, int height) {
        // Checking for an existing x-oss-process parameter keeps a resize from being appended
        // twice.
        if (url == null || !url.startsWith("http") || url.contains("x-oss-process")) {
            return url;
        }
        // Uses "&" when a query string already exists, so "a.jpg?v=2" with 200×200 becomes
        // "a.jpg?v=2&x-oss-process=image/resize,m_fill,w_200,h_200".
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,m_fill,w_" + width + ",h_" + height;
    }

    /**
     * 同 getSpecificUrl，宽高为像素，限定在图片服务允许的范围内
     */
    public static String getSpecificNewUrl(String url, int width, int height) {
        return getSpecificUrl(url, clamp(width), clamp(height));
    }

    private static int clamp(int size) {
        // Zero or negative sizes become 1, and 5000 becomes 4096.
        return Math.max(1, Math.min(4096, size));
    }

    /**
     * 把本地图片按屏幕大小缩小后读入，读不出时为 null
     */
    public static Bitmap scale(String path, Activity activity) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass reads the dimensions without allocating pixels; a missing or
        // unreadable file leaves them non-positive, which returns null.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int sampleSize = 1;
        // Doubles the power-of-two sample size while the next halving would still be at least
        // screen size. For a 4000×3000 image on a 1080×1920 screen, this stops at 2 and decodes
        // about 2000×1500.
        while (options.outWidth / (sampleSize * 2) >= metrics.widthPixels
                || options.outHeight / (sampleSize * 2) >= metrics.heightPixels) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 照片的旋转角度（EXIF），读不出时为 0
     */
    public static int readPicDegree(String path) {
        try {
            // A missing tag defaults to ORIENTATION_NORMAL; it and the mirrored orientations all
            // fall to 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * 把图片以 JPEG 存进相册目录（Pictures），文件名为 name.jpg，返回文件路径，存不下时为 null
     */
    public static String saveImageToGallery(Bitmap bitmap, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // If the directory can't be created, opening the stream below fails and null is returned.
        dir.mkdirs();
        // An existing file with the same name is overwritten.
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
