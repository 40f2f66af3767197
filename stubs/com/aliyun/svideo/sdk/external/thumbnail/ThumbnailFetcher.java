// Stand-in for the Aliyun short video SDK 3.x (com.aliyun.svideo.sdk.external), which no registry serves:
// the fetcher: frames come from MediaMetadataRetriever, scaled to the size set, and are handed
// back on the main thread. Times are in milliseconds on the joined time line of the sources.
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

import java.util.ArrayList;
import java.util.List;

class ThumbnailFetcher implements AliyunIThumbnailFetcher {

    private static final int ERROR_NO_FRAME = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<long[]> ranges = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private int width;
    private int height;

    @Override
    public int addVideoSource(String path, long startTime, long endTime, long overlapDuration) {
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return ERROR_NO_FRAME;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        paths.add(path);
        ranges.add(new long[]{startTime, Math.min(endTime, duration)});
        return 0;
    }

    @Override
    public int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
        // The crop mode, display mode and cache size are ignored, and frames are later stretched
        // to exactly width by height, while the SDK's fetcher crops or fits them as these ask.
        this.width = width;
        this.height = height;
        return 0;
    }

    @Override
    public int requestThumbnailImage(long[] times, final OnThumbnailCompletion callback) {
        for (final long time : times) {
            // Each frame is decoded on the calling thread before this returns, and only the
            // callbacks go to the main thread, unlike the SDK, which fetches in the background.
            final Bitmap bitmap = frameAt(time);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (bitmap != null) {
                        callback.onThumbnailReady(bitmap, time);
                    } else {
                        callback.onError(ERROR_NO_FRAME);
                    }
                }
            });
        }
        return 0;
    }

    private Bitmap frameAt(long time) {
        long offset = time;
        for (int i = 0; i < paths.size(); i++) {
            long[] range = ranges.get(i);
            long length = range[1] - range[0];
            if (offset <= length || i == paths.size() - 1) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(paths.get(i));
                    Bitmap frame = retriever.getFrameAtTime((range[0] + offset) * 1000,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null && width > 0 && height > 0) {
                        frame = Bitmap.createScaledBitmap(frame, width, height, true);
                    }
                    return frame;
                } catch (RuntimeException e) {
                    return null;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
            offset -= length;
        }
        return null;
    }

    @Override
    public long getTotalDuration() {
        long total = 0;
        for (long[] range : ranges) {
            total += Math.max(range[1] - range[0], 0);
        }
        return total;
    }

    @Override
    public void release() {
        paths.clear();
        ranges.clear();
    }
}
