/*
 * Draws a white anti-aliased ring that grows from the minRadius value to the maxRadius value over
 * 200 ms. startFocusAnimator stores the point and runs a ValueAnimator whose updates write
 * focusRadius and request a redraw. onDraw paints the ring only while centerPoint is set, and the
 * animator's end callback clears it. The view always measures itself as a fixed square and draws
 * the ring at dip2px(50) on both axes, so the point decides whether the ring is drawn but not
 * where.
 */
package cn.welbenix.mapgo.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import cn.welbenix.base.utils.UIUtils;

/**
 * 描述     : 聚焦view
 */
public class FocusView extends View {

    private Paint paint;

    private Point centerPoint;
    private static final int DURATION_TIME = 200;
    private static final String TAG = "FocusView";
    private static final float minRadius = UIUtils.dip2px(30);
    private static final float maxRadius = UIUtils.dip2px(45);

    private static final float STROKE_WIDTH = UIUtils.dip2px(2);
    private float focusRadius;
    private ValueAnimator focusAnimator;

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both specs are ignored: whatever the parent offers, the view reports dip2px(100) by
        // dip2px(100), overwriting what the super call set.
        setMeasuredDimension(UIUtils.dip2px(100),UIUtils.dip2px(100));
        Log.i(TAG, "onMeasure: " + MeasureSpec.getSize(widthMeasureSpec)+"  "+MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFocusArea(canvas);
    }

    private void drawFocusArea(Canvas canvas) {
        // centerPoint is non-null from startFocusAnimator until the animator ends, so any redraw
        // after the end paints nothing.
        if (centerPoint != null){
            canvas.drawCircle(UIUtils.dip2px(50),UIUtils.dip2px(50), focusRadius,
                    paint);
        }
    }

    public void startFocusAnimator(Point point) {
        Log.i(TAG, "onMeasure: " + point.x +"  "+ point.y);
        // Cancelling fires the old animator's onAnimationEnd, which sets centerPoint to null; the
        // new point is assigned only after that, so the old animator cannot wipe it.
        if (focusAnimator != null) {
            focusAnimator.cancel();
        }
        this.centerPoint = point;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(minRadius, maxRadius);
        valueAnimator.setDuration(DURATION_TIME);
        // With the overshoot curve the radius briefly runs past maxRadius before settling on it.
        valueAnimator.setInterpolator(new OvershootInterpolator());
        valueAnimator.addUpdateListener(
                valueAnimator1 -> {
                    focusRadius = (float) valueAnimator1.getAnimatedValue();
                    postInvalidate();
                });
        valueAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        centerPoint = null;
                    }
                });
        focusAnimator = valueAnimator;
        valueAnimator.start();
    }

}
