/*
 * Paints a white rectangle from the left edge whose width is the view width times currentCount /
 * maxCount, clamped to 0..1. Each setter calls invalidate so the bar redraws.
 */
package com.example.social.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar of a video's playing progress: filled from the left by current / max.
 */
public class ProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxCount;
    private int currentCount;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing until a positive max is set, which also avoids dividing by zero.
        if (maxCount <= 0) {
            return;
        }
        // For example, 30 of 120 on a 400 px view fills 100 px, and 150 of 120 clamps to the full
        // width.
        float fraction = Math.max(0, Math.min(1, currentCount / (float) maxCount));
        canvas.drawRect(0, 0, getWidth() * fraction, getHeight(), paint);
    }
}
