/*
 * Queries the device's videos on a thread of its own, newest first, and posts them to the main
 * thread in batches, where each batch is added to the list that getVideos returns and then passed
 * to the listener. Stopping sets a flag that the reading loop checks at each row and that each
 * posted batch checks before it is added, so nothing arrives after stop.
 */
package cn.welbenix.mapgo.Controller.Recorder;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.aliyun.jasonparse.JSONSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's videos, newest first, off the main thread and hands them over in batches of
 * five as they come; getVideos holds all read so far.
 */
public class VideoImporter {

    private static final int BATCH = 5;

    public interface ImportListener {
        void onVideosLoaded(List<VideoItem> items);
    }

    private final Context context;
    private final List<VideoItem> videos = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImportListener listener;
    private int mode;
    /**
     * Written by stop on the caller's thread and read by the loading thread, hence volatile.
     */
    private volatile boolean stopped;
    private Thread loader;

    public VideoImporter(Context context, JSONSupport jsonSupport) {
        this.context = context.getApplicationContext();
    }

    /** 0 reads every video. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setImportListener(ImportListener listener) {
        this.listener = listener;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }

    public void startLoading() {
        stopped = false;
        loader = new Thread(this::load);
        loader.start();
    }

    private void load() {
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT};
        List<VideoItem> batch = new ArrayList<>();
        // The column order here fixes the indexes read below, from 0 for the id to 7 for the
        // height.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && !stopped && cursor.moveToNext()) {
                VideoItem item = new VideoItem();
                item.id = cursor.getInt(0);
                item.filePath = cursor.getString(1);
                item.title = cursor.getString(2);
                item.mimeType = cursor.getString(3);
                item.duration = cursor.getLong(4);
                item.addTime = cursor.getLong(5);
                // A video counts as square when its width and height columns hold the same number.
                item.isSquare = cursor.getInt(6) == cursor.getInt(7);
                item.type = mode;
                batch.add(item);
                // With twelve videos, batches of 5 and 5 go out here and the last 2 after the
                // loop.
                if (batch.size() == BATCH) {
                    deliver(batch);
                    batch = new ArrayList<>();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Also runs after a failed query or a stop, so rows already read are still sent, though a
        // stop drops them when they are delivered.
        if (!batch.isEmpty()) {
            deliver(batch);
        }
    }

    private void deliver(List<VideoItem> batch) {
        mainHandler.post(() -> {
            if (stopped) {
                return;
            }
            videos.addAll(batch);
            if (listener != null) {
                listener.onVideosLoaded(batch);
            }
        });
    }

    public void stop() {
        stopped = true;
    }

    public void release() {
        stop();
        // Batches already posted are dropped by the stopped check, and the thread is also
        // interrupted.
        listener = null;
        if (loader != null) {
            loader.interrupt();
        }
    }
}
