/*
 * Keeps a list of chosen videos and, on transcode, runs them through a fresh crop instance one at
 * a time: each video's completion adds its result and starts the next, and after the last the
 * listener gets a copy of the results and then completion. An error stops the chain there, so
 * later videos are not transcoded and onSuccess is not called. init must come before transcode,
 * and the listener is called without a null check, so it must be set.
 */
package cn.welbenix.mapgo.Controller.Recorder;

import android.content.Context;

import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Transcodes the chosen videos one after another to the output size and quality, with the
 * project's crop engine, into the app's cache; the listener hears the progress (0-100 over all
 * videos) and gets the transcoded videos, or the first error.
 */
public class VideoTranscoder {

    public interface TranscodeListener {
        void onSuccess(List<VideoItem> items);

        void onError(Throwable e);

        void onProgress(int progress);

        void onComplete();
    }

    private final List<VideoItem> videos = new ArrayList<>();
    private final List<VideoItem> results = new ArrayList<>();
    private Context context;
    private TranscodeListener listener;
    private AliyunICrop crop;
    private int width;
    private int height;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setTranscodeListener(TranscodeListener listener) {
        this.listener = listener;
    }

    public void addVideo(VideoItem item) {
        videos.add(item);
    }

    public void removeVideo(VideoItem item) {
        videos.remove(item);
        // After the object itself, every other entry with the same path goes too, so a file added
        // twice is removed at once.
        for (VideoItem video : new ArrayList<>(videos)) {
            if (video.filePath != null && video.filePath.equals(item.filePath)) {
                videos.remove(video);
            }
        }
    }

    public int getVideoCount() {
        return videos.size();
    }

    /** The size of the source videos, 0 when unknown. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * @param outputSize width and height of the output
     */
    public void transcode(int[] outputSize, VideoQuality quality, ScaleMode scaleMode) {
        results.clear();
        // A crop instance left from an earlier run is disposed before a new one is made.
        if (crop != null) {
            crop.dispose();
        }
        crop = AliyunCropCreator.createCropInstance(context);
        next(0, outputSize, quality, scaleMode);
    }

    private void next(int index, int[] outputSize, VideoQuality quality, ScaleMode scaleMode) {
        // An empty list reports success with no videos right away.
        if (index >= videos.size()) {
            listener.onSuccess(new ArrayList<>(results));
            listener.onComplete();
            return;
        }
        VideoItem source = videos.get(index);
        File output = new File(context.getCacheDir(), "transcode_" + System.currentTimeMillis() + ".mp4");
        CropParam param = new CropParam();
        param.setInputPath(source.filePath);
        param.setOutputPath(output.getAbsolutePath());
        param.setOutputWidth(outputSize[0]);
        param.setOutputHeight(outputSize[1]);
        param.setScaleMode(scaleMode);
        // The quality is passed to the engine's own enum by name, so both must have a constant of
        // that name, or valueOf throws.
        param.setQuality(com.aliyun.svideo.sdk.external.struct.common.VideoQuality.valueOf(quality.name()));
        param.setStartTime(0);
        // The whole video is kept, from 0 to the duration times 1000.
        param.setEndTime(source.duration * 1000);
        crop.setCropParam(param);
        crop.setCropCallback(new CropCallback() {
            @Override
            public void onProgress(int percent) {
                // Progress spreads over all videos: with 3 videos and the second at 50 percent, (1
                // * 100 + 50) / 3 gives 50.
                listener.onProgress((index * 100 + percent) / videos.size());
            }

            @Override
            public void onError(int code) {
                listener.onError(new RuntimeException("transcode failed: " + code));
            }

            @Override
            public void onComplete(long duration) {
                VideoItem item = new VideoItem();
                item.filePath = output.getAbsolutePath();
                item.title = source.title;
                item.mimeType = "video/mp4";
                item.duration = source.duration;
                // Whether the result is square follows from the output size, not the source.
                item.isSquare = outputSize[0] == outputSize[1];
                results.add(item);
                next(index + 1, outputSize, quality, scaleMode);
            }

            @Override
            public void onCancelComplete() {
            }
        });
        int result = crop.startCrop();
        // A negative result means the engine did not start; the chain ends here as on an error.
        if (result < 0) {
            listener.onError(new RuntimeException("transcode failed to start: " + result));
        }
    }

    public void cancel() {
        if (crop != null) {
            crop.cancel();
        }
    }

    public void release() {
        if (crop != null) {
            crop.dispose();
            crop = null;
        }
        videos.clear();
    }
}
