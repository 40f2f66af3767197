/*
 * Draws three white, fading rings that grow from the view's centre while a looping ValueAnimator
 * runs. toggle starts or stops the animator. Each animation frame stores the progress in fraction
 * and invalidates, and onDraw turns that one value into three staggered rings. Nothing is drawn
 * unless the animator is running.
 */
package cn.welbenix.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 说话波纹：从中心向外扩散、逐渐变淡的圆圈。{@link #toggle()} 开始或停止。
 */
public class UCRippleView extends View {

    /**
     * Number of rings; they are spaced evenly through one cycle.
     */
    private static final int RIPPLE_COUNT = 3;
    /**
     * One ring takes this many milliseconds to go from the centre to the edge.
     */
    private static final long DURATION = 1500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * Progress of the current cycle, 0 to 1, written by the update listener and read by onDraw.
     */
    private float fraction;

    public UCRippleView(Context context) {
        this(context, null);
    }

    public UCRippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /**
     * Starts the ripple when it is still, stops it when it runs.
     */
    public void toggle() {
        if (isRunning()) {
            animator.cancel();
            animator = null;
            // Resetting fraction and invalidating makes onDraw run once more. With the animator
            // gone it draws nothing, which wipes the rings.
            fraction = 0;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // An infinite animator runs until cancelled. Cancelling here stops its updates once the
        // view leaves the window, and isRunning then reports false.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isRunning()) {
            return;
        }
        // Rings stop at half the shorter side, so they stay inside a non-square view.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Each ring is offset by i/3 of a cycle and wrapped into 0..1. At fraction 0.5 the
            // rings sit at about 0.5, 0.83 and 0.17, giving alphas of about 60, 20 and 100.
            float f = (fraction + 1f * i / RIPPLE_COUNT) % 1f;
            // Alpha falls from 120 at the centre to 0 at maxRadius, so each ring fades out as it
            // reaches the edge.
            paint.setAlpha((int) (120 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * f, paint);
        }
    }
}
