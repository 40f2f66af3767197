/*
 * Draws a circular progress ring whose arc length follows progress / max. setMax and setProgress
 * store the values and request a redraw, and onDraw recomputes the ring's bounds from the current
 * size each time.
 */
package cn.welbenix.live.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download progress: a faint full ring with an arc over it for progress / max, starting at
 * the top and running clockwise.
 */
public class RoundProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Defaults to 100, so setProgress alone works as a percentage.
     */
    private int max = 100;
    private int progress;

    public RoundProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public RoundProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 2 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0x66FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(0xFFFFFFFF);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * Clamped to 0..max.
     */
    public void setProgress(int progress) {
        // With max 100, -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /**
     * Wrap-content gets a 48dp ring, which rings a 40dp picture.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        // resolveSize lets an exact size from the parent win, and an at-most limit caps the 48dp
        // default.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke width. The oval is inset by it so the stroke, drawn centred on the path,
        // stays inside the view.
        float half = ringPaint.getStrokeWidth() / 2;
        // The ring fits the smaller side and is centred on the other: at density 2, a 96×96 view
        // gets an oval from 2 to 94 on both axes.
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        if (max > 0) {
            // A start angle of -90 degrees puts the start at the top; progress 25 of 100 sweeps 90
            // degrees to the right-hand side. The max > 0 test keeps the division from running on
            // zero.
            canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
        }
    }
}
