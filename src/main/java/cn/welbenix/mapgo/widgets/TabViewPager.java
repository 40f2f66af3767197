/*
 * ViewPager that ignores swipes until setSwipable(true) is called and always changes page without
 * the scroll animation.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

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
        // With swipable false the pager neither intercepts nor consumes touches, and the
        // superclass handler is not called.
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
        // The one-argument call is routed to the variant with smooth scrolling turned off.
        super.setCurrentItem(item, false);
    }
}
