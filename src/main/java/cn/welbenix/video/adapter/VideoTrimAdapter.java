package cn.welbenix.video.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.welbenix.video.utils.media.FrameExtractor10;
import cn.welbenix.video.widgets.VideoSliceSeekBar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The crop page's thumbnail strip: square frames of the video side by side under the slice seek
 * bar, eight across its width for a video up to maxDuration long (more, to scroll, beyond it).
 * Frame i shows the middle of its share of the video; frames are read off the main thread.
 */
public class VideoTrimAdapter extends RecyclerView.Adapter<VideoTrimAdapter.FrameHolder> {

    private static final int FRAMES_ACROSS = 8;

    private final Context context;
    private final long duration;
    private final FrameExtractor10 frameExtractor;
    private final VideoSliceSeekBar seekBar;
    private final int count;
    // One worker at most; it ends as soon as no frame is waiting, so nothing outlives the work.
    private final ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());

    /**
     * @param duration    length of the video in milliseconds
     * @param maxDuration the length that fits across the strip, in milliseconds
     */
    public VideoTrimAdapter(Context context, long duration, int maxDuration, FrameExtractor10 frameExtractor, VideoSliceSeekBar seekBar) {
        this.context = context;
        this.duration = duration;
        this.frameExtractor = frameExtractor;
        this.seekBar = seekBar;
        long across = duration <= maxDuration ? FRAMES_ACROSS : (long) Math.ceil((double) FRAMES_ACROSS * duration / maxDuration);
        this.count = duration > 0 ? (int) across : 0;
    }

    @NonNull
    @Override
    public FrameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int width = seekBar.getWidth() > 0 ? seekBar.getWidth() : parent.getWidth();
        int size = Math.max(1, width / FRAMES_ACROSS);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FrameHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull final FrameHolder holder, int position) {
        final ImageView imageView = holder.imageView;
        final Integer tag = position;
        imageView.setTag(tag);
        imageView.setImageBitmap(null);
        final long time = duration * (2L * position + 1) / (2L * count);
        final int width = imageView.getLayoutParams().width;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap frame = frameExtractor.getFrameAt(time, width, width);
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been reused for another position meanwhile.
                        if (tag.equals(imageView.getTag())) {
                            imageView.setImageBitmap(frame);
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class FrameHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        FrameHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }
}
