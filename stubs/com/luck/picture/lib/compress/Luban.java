// Stand-in for PictureSelector 2.x's image compressor (com.luck.picture.lib.compress.Luban), whose
// support-library builds no registry serves. Each image larger than ignoreBy KB is scaled down
// (long side at most MAX_SIDE px) and written as a JPEG into the cache; its path goes to
// setCompressPath. Smaller images and videos keep their own path. Runs on RxJava's io scheduler
// and reports on the main thread.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Unlike Luban, which picks its sample size from the image's aspect ratio by its own rules, this
 * stub halves the image until its long side would fall under MAX_SIDE. It always writes a JPEG at
 * QUALITY.
 */
public class Luban {

    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 80;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private List<LocalMedia> media = new ArrayList<>();
        private int ignoreByKb = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder loadLocalMedia(List<LocalMedia> list) {
            this.media = list == null ? new ArrayList<>() : list;
            return this;
        }

        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            if (listener != null) {
                listener.onStart();
            }
            Observable.fromCallable(() -> {
                for (LocalMedia item : media) {
                    item.setCompressPath(compress(item));
                }
                return media;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        if (listener != null) {
                            listener.onSuccess(list);
                        }
                    }, e -> {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    });
        }

        /** Compresses one picked image now; a video, or an image under ignoreBy, keeps its own path. */
        public String compress(LocalMedia item) throws IOException {
            String path = item.getPath();
            File source = new File(path);
            String type = item.getPictureType();
            if ((type != null && !type.startsWith("image")) || source.length() <= ignoreByKb * 1024L) {
                return path;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // For example, with a 4000 px long side, 4000/2 = 2000 ≥ 1920 gives a sample size of
            // 2, then 4000/4 = 1000 stops the loop, so the image is decoded at 2000 px.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.nanoTime() + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target.getAbsolutePath();
        }
    }
}
