/*
 * Animates a tab title from its current text size to one of two fixed sp sizes. The typeface
 * switches at once, while the size changes over a short animation. Both public methods accept null
 * and then do nothing.
 */
package cn.welbenix.base.helpers.other_helper;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 描述 首页标签切换的字号动画：选中的标签放大加粗，离开的标签缩小
 */
public class HomePageTabAnimHelper {

    private static final float BIG_SIZE_SP = 20f;
    private static final float SMALL_SIZE_SP = 16f;
    /**
     * Milliseconds, as passed to ValueAnimator.setDuration.
     */
    private static final long DURATION = 200;

    public static void animBigFont(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        animSize(textView, BIG_SIZE_SP);
    }

    public static void animSmallFont(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setTypeface(Typeface.DEFAULT);
        animSize(textView, SMALL_SIZE_SP);
    }

    private static void animSize(final TextView textView, float toSp) {
        float density = textView.getResources().getDisplayMetrics().scaledDensity;
        // getTextSize is in pixels, so it is divided by scaledDensity to start the animation in
        // sp. For example, 48 px at a scaled density of 3 starts from 16 sp and grows to 20 sp.
        float fromSp = textView.getTextSize() / density;
        ValueAnimator animator = ValueAnimator.ofFloat(fromSp, toSp);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the size in sp, the same unit as the start and end values.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
