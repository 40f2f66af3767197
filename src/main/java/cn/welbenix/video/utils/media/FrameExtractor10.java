package cn.welbenix.video.utils.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * Takes still frames out of one video file for the crop page's thumbnail strip. Calls are
 * serialised, so it may be used from a worker thread; a frame that cannot be read is null.
 */
public class FrameExtractor10 {

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private boolean ready;

    /**
     * Opens the video at path; false (and every later frame null) if it cannot be read.
     */
    public synchronized boolean setDataSource(String path) {
        try {
            retriever.setDataSource(path);
            ready = true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            ready = false;
        }
        return ready;
    }

    /**
     * The frame nearest to timeMs (milliseconds from the start), scaled to width by height.
     */
    public synchronized Bitmap getFrameAt(long timeMs, int width, int height) {
        if (!ready) {
            return null;
        }
        Bitmap frame;
        try {
            frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        if (frame == null || width <= 0 || height <= 0) {
            return frame;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
        if (scaled != frame) {
            frame.recycle();
        }
        return scaled;
    }

    public synchronized void release() {
        ready = false;
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
