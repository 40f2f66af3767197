/*
 * Positions are kept in percent and mapped to pixels on a track inset by one thumb width at each
 * end, so the outer handles fit inside the view. A down picks the nearer handle if it is within
 * reach. Each move then recomputes that handle's percentage, clamped and kept apart from the
 * other. Up or cancel ends the drag. The listener therefore hears onSeekStart, then
 * seekBarValueChanged once per move, then onSeekEnd.
 */
package cn.welbenix.video.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two thumbs over the thumbnail strip marking the start (left, index 0) and the end (right,
 * index 1) of the part to keep, as percentages 0 to 100 of the video. The thumbs stay at least
 * progressMinDiff apart. Outside the part is shaded; an optional line marks the playing frame.
 * While the slice is blocked the thumbs do not move.
 */
public class VideoSliceSeekBar extends View {

    public interface SeekBarChangeListener {
        void seekBarValueChanged(float leftProgress, float rightProgress, int currentSeekIndex);

        void onSeekStart();

        void onSeekEnd();
    }

    private static final int NONE = -1;
    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels: the width of each handle and of the margin left at each end of the track.
     */
    private final float thumbWidth;
    private SeekBarChangeListener seekBarChangeListener;
    private float leftProgress = 0;
    private float rightProgress = 100;
    private int progressMinDiff;
    private boolean showFrameProgress;
    private float frameProgress;
    private boolean sliceBlocked;
    /**
     * The handle the current gesture drags; it stays NONE between gestures and after a down that
     * reached neither handle.
     */
    private int currentThumb = NONE;

    public VideoSliceSeekBar(Context context) {
        this(context, null);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setSeekBarChangeListener(SeekBarChangeListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

    /**
     * Least distance between the thumbs, in percent.
     */
    public void setProgressMinDiff(int progressMinDiff) {
        // Only limits later moves; thumbs already closer than the new value stay where they are
        // until dragged.
        this.progressMinDiff = Math.max(0, Math.min(100, progressMinDiff));
    }

    public void showFrameProgress(boolean show) {
        this.showFrameProgress = show;
        invalidate();
    }

    /**
     * Where the playing frame is, from 0 (start) to 1 (end).
     */
    public void setFrameProgress(float frameProgress) {
        this.frameProgress = Math.max(0f, Math.min(1f, frameProgress));
        invalidate();
    }

    public void setSliceBlocked(boolean sliceBlocked) {
        this.sliceBlocked = sliceBlocked;
    }

    private float trackWidth() {
        // At least 1, so the progress division in onTouchEvent never divides by zero before layout
        // or on a very narrow view.
        return Math.max(1f, getWidth() - 2 * thumbWidth);
    }

    private float xOf(float progress) {
        // For example, a width of 424 with a thumbWidth of 12 gives a track of 400, so progress 25
        // maps to 12 + 100 = 112.
        return thumbWidth + trackWidth() * progress / 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        float left = xOf(leftProgress);
        float right = xOf(rightProgress);
        paint.setColor(Color.argb(0x99, 0, 0, 0));
        // Shades the track from its start to the left handle, and below from the right handle to
        // the track end.
        canvas.drawRect(thumbWidth, 0, left, height, paint);
        canvas.drawRect(right, 0, getWidth() - thumbWidth, height, paint);
        paint.setColor(Color.WHITE);
        float line = thumbWidth / 4;
        canvas.drawRect(left, 0, right, line, paint);
        canvas.drawRect(left, height - line, right, height, paint);
        // The handles sit outside the kept part: the left one just before left, the right one just
        // after right.
        canvas.drawRect(left - thumbWidth, 0, left, height, paint);
        canvas.drawRect(right, 0, right + thumbWidth, height, paint);
        if (showFrameProgress) {
            // frameProgress runs 0 to 1, unlike the thumbs' 0 to 100, so there is no division by
            // 100 here.
            float x = thumbWidth + trackWidth() * frameProgress;
            canvas.drawRect(x - line / 2, 0, x + line / 2, height, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sliceBlocked) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Distances are measured to the handle centres, half a thumb width outside each
                // progress position.
                float toLeft = Math.abs(x - (xOf(leftProgress) - thumbWidth / 2));
                float toRight = Math.abs(x - (xOf(rightProgress) + thumbWidth / 2));
                // Farther than two thumb widths from both handles, the down is refused, so the
                // rest of that gesture does not come to this view.
                if (Math.min(toLeft, toRight) > 2 * thumbWidth) {
                    return false;
                }
                // When both handles are equally near, as when they overlap, the left one is taken.
                currentThumb = toLeft <= toRight ? LEFT : RIGHT;
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.onSeekStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentThumb == NONE) {
                    return false;
                }
                // With a 400 px track and thumbWidth 12, a finger at x = 212 gives (200 / 400) ×
                // 100 = 50.
                float progress = Math.max(0f, Math.min(100f, (x - thumbWidth) / trackWidth() * 100f));
                if (currentThumb == LEFT) {
                    // The left handle is kept at least progressMinDiff below the right one; if the
                    // right one is under that difference (right 30, diff 40 gives −10), the max
                    // pulls it back to 0.
                    leftProgress = Math.min(progress, rightProgress - progressMinDiff);
                    leftProgress = Math.max(0f, leftProgress);
                } else {
                    // The mirror of the left case: at least progressMinDiff above the left handle,
                    // then capped at 100.
                    rightProgress = Math.max(progress, leftProgress + progressMinDiff);
                    rightProgress = Math.min(100f, rightProgress);
                }
                invalidate();
                if (seekBarChangeListener != null) {
                    seekBarChangeListener.seekBarValueChanged(leftProgress, rightProgress, currentThumb);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onSeekEnd is only sent when a down actually started a drag, so it always pairs
                // with an onSeekStart.
                if (currentThumb != NONE && seekBarChangeListener != null) {
                    seekBarChangeListener.onSeekEnd();
                }
                currentThumb = NONE;
                return true;
            default:
                return true;
        }
    }
}
