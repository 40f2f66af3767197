/*
 * Replaces cn.jpush.im.android.api.content.ImageContent of the JMessage IM SDK (cn.jpush.im, the customised build the app uses), which no registry serves.
 */
package cn.jpush.im.android.api.content;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ContentType;

/**
 * Stand-in for JMessage's ImageContent: an image kept as a local JPEG file (a bitmap is written to
 * the app's cache first).
 */
public class ImageContent extends MessageContent {
    private final String localPath;
    private final int width;
    private final int height;

    public ImageContent(File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("no image file: " + file);
        }
        this.localPath = file.getAbsolutePath();
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(localPath, o);
        this.width = o.outWidth;
        this.height = o.outHeight;
    }

    /**
     * Declares no checked exception, as its callers use it; a bitmap that cannot be written to the
     * cache fails with UncheckedIOException.
     */
    public ImageContent(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("no bitmap");
        }
        File dir = new File(JMessageClient.requireContext().getCacheDir(), "jmessage_images");
        File out = new File(dir, UUID.randomUUID() + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        this.localPath = out.getAbsolutePath();
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * This stub returns the full image as its own thumbnail, whereas the real SDK keeps a
     * separate, smaller thumbnail file.
     */
    public String getLocalThumbnailPath() {
        return localPath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }

    public static void createImageContentAsync(final Bitmap bitmap, final CreateImageContentCallback callback) {
        create(new Maker() {
            @Override
            public ImageContent make() throws IOException {
                return new ImageContent(bitmap);
            }
        }, callback);
    }

    public static void createImageContentAsync(final File file, final CreateImageContentCallback callback) {
        create(new Maker() {
            @Override
            public ImageContent make() throws IOException {
                return new ImageContent(file);
            }
        }, callback);
    }

    private interface Maker {
        ImageContent make() throws IOException;
    }

    private static void create(final Maker maker, final CreateImageContentCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageContent content = null;
                String desc;
                int status;
                try {
                    content = maker.make();
                    status = 0;
                    desc = "Success";
                } catch (IOException | RuntimeException e) {
                    status = 871400;
                    desc = "create image content failed: " + e.getMessage();
                }
                final ImageContent result = content;
                final int code = status;
                final String message = desc;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.gotResult(code, message, result);
                    }
                });
            }
        }, "jmessage-image").start();
    }

    public abstract static class CreateImageContentCallback {
        public abstract void gotResult(int responseCode, String responseMessage, ImageContent imageContent);
    }
}
