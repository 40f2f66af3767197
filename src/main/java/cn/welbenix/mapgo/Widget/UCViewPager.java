/*
 * A ViewPager whose touch handlers catch an IllegalArgumentException from the base class, print
 * its stack trace and report the event as not handled instead of letting the exception escape.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class UCViewPager extends ViewPager {

    public UCViewPager(Context context) {
        super(context);
    }

    public UCViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // On the exception path the event counts as unconsumed, so it can pass on to other views.
        boolean flag = false;
        try {
            flag = super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return flag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean flag = false;
        try {
            flag = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return flag;
    }
}
