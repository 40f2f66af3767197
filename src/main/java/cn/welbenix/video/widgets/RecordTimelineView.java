package cn.welbenix.video.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 录制进度条: the kept clips one after another on a bar standing for maxDuration, a thin gap
 * after each, the clip being recorded after them, and a mark at minDuration. The last clip can be
 * selected (drawn in the select colour) before it is deleted. Durations are in milliseconds.
 */
public class RecordTimelineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Lengths of the kept clips. */
    private final List<Integer> clips = new ArrayList<>();
    private int duration;
    private int minDuration;
    private int maxDuration;
    private boolean lastSelected;

    private int durationColor;
    private int selectColor;
    private int offsetColor;
    private int backgroundColor;

    public RecordTimelineView(Context context) {
        this(context, null);
    }

    public RecordTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
        invalidate();
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        invalidate();
    }

    /**
     * @param durationColor  the clips
     * @param selectColor    the selected last clip
     * @param offsetColor    the gaps between clips and the minimum mark
     * @param backgroundColor the rest of the bar
     */
    public void setColor(int durationColor, int selectColor, int offsetColor, int backgroundColor) {
        this.durationColor = durationColor;
        this.selectColor = selectColor;
        this.offsetColor = offsetColor;
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    /**
     * Length of the clip being recorded.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        invalidate();
    }

    /**
     * Keeps the clip being recorded (its last set duration) and starts a new one at 0.
     */
    public void clipComplete() {
        clips.add(duration);
        duration = 0;
        invalidate();
    }

    public void deleteLast() {
        if (!clips.isEmpty()) {
            clips.remove(clips.size() - 1);
        }
        lastSelected = false;
        invalidate();
    }

    public void selectLast() {
        lastSelected = !clips.isEmpty();
        invalidate();
    }

    public void unSelectLast() {
        lastSelected = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, width, height, paint);
        if (maxDuration <= 0) {
            return;
        }
        float perMs = (float) width / maxDuration;
        float gap = Math.max(1f, getResources().getDisplayMetrics().density);
        float x = 0;
        for (int i = 0; i < clips.size(); i++) {
            float end = Math.min(width, x + clips.get(i) * perMs);
            paint.setColor(lastSelected && i == clips.size() - 1 ? selectColor : durationColor);
            canvas.drawRect(x, 0, end, height, paint);
            paint.setColor(offsetColor);
            canvas.drawRect(Math.max(x, end - gap), 0, end, height, paint);
            x = end;
        }
        if (duration > 0) {
            paint.setColor(durationColor);
            canvas.drawRect(x, 0, Math.min(width, x + duration * perMs), height, paint);
        }
        if (minDuration > 0 && minDuration < maxDuration) {
            float mark = minDuration * perMs;
            paint.setColor(offsetColor);
            canvas.drawRect(mark, 0, mark + gap, height, paint);
        }
    }
}
