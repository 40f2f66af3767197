/*
 * A ViewPager that treats an IllegalArgumentException, thrown while it decides whether to
 * intercept a touch, as no interception.
 */
package cn.welbenix.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片预览用的 ViewPager：子视图（可缩放的图片）在多点触控时抛出的越界异常被吞掉。
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture with the child, so the pages do not swipe for
            // that event.
            return false;
        }
    }
}
