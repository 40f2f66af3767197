/*
 * Thumbnails are made one at a time on a single background thread and set on the main thread. The
 * view's tag holds the path it should show, so a view reused for another video before its
 * thumbnail is ready does not get the stale one.
 */
package cn.welbenix.mapgo.Controller.Recorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes the thumbnails of the device's videos off the main thread and puts each in its view,
 * unless the view shows another video by then.
 */
public class MediaScanner {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MediaScanner(Context context) {
    }

    public void loadThumbnail(VideoItem item, ImageView view) {
        view.setImageDrawable(null);
        view.setTag(item.filePath);
        // After release the view is only cleared and tagged, and no thumbnail is made.
        if (executor.isShutdown()) {
            return;
        }
        executor.execute(() -> {
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(item.filePath, MediaStore.Video.Thumbnails.MINI_KIND);
            mainHandler.post(() -> {
                if (item.filePath != null && item.filePath.equals(view.getTag())) {
                    view.setImageBitmap(thumbnail);
                }
            });
        });
    }

    /**
     * Stops the thread; thumbnails still waiting are dropped.
     */
    public void release() {
        executor.shutdownNow();
    }
}
