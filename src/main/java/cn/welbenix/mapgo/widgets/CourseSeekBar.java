/*
 * Draws a caller-set text over a SeekBar and slides it sideways with the progress. SetValue stores
 * the text and invalidates the view; onDraw lets the SeekBar draw itself first and then centres
 * the text at the progress position.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 课程播放进度条: a SeekBar that writes a text (the played and total time) above its thumb.
 */
public class CourseSeekBar extends AppCompatSeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String value = "";

    public CourseSeekBar(Context context) {
        this(context, null);
    }

    public CourseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The text shown above the thumb, e.g. "01:05/10:00".
     */
    public void SetValue(String value) {
        this.value = value == null ? "" : value;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing is skipped for an empty text and for a max of zero or below, which the progress
        // fraction divides by.
        if (value.isEmpty() || getMax() <= 0) {
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // x is the progress fraction across the padded track, clamped so the centred text stays
        // inside the view. With width 300, no padding and progress 50 of 100, x is 150; a text 60
        // wide keeps x within 30..270.
        float x = getPaddingLeft() + available * (getProgress() / (float) getMax());
        float half = textPaint.measureText(value) / 2;
        x = Math.max(half, Math.min(getWidth() - half, x));
        // A baseline at minus the ascent puts the top of the text at the view's top edge.
        canvas.drawText(value, x, -textPaint.ascent(), textPaint);
    }
}
