package cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;

/**
 * A text title whose colour moves smoothly between the normal and the selected colour when its
 * page becomes current or stops being.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private static final long DURATION = 150;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        animateColor(normalColor, selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        animateColor(selectedColor, normalColor);
    }

    private void animateColor(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> setTextColor((Integer) animation.getAnimatedValue()));
        animator.start();
    }
}
