/*
 * A ViewPager whose swipe paging stays off until setSwipable(true), and whose one-argument
 * setCurrentItem jumps without the scroll animation.
 */
package cn.welbenix.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 主页标签用的 ViewPager：默认不能滑动切换，只随标签切页，且切页不带动画。
 */
public class TabViewPager extends ViewPager {
    private boolean swipable = false;

    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When swipable is false both touch methods return false before the pager sees the event,
        // so it never starts a drag and children still get their touches.
        return swipable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipable && super.onTouchEvent(ev);
    }

    public void setSwipable(boolean swipable) {
        this.swipable = swipable;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument form is overridden; setCurrentItem(item, true) still animates.
        super.setCurrentItem(item, false);
    }
}
