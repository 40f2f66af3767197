/*
 * A ViewPager whose swiping can be switched off: while scrollable is false it neither intercepts
 * nor handles touches, which leaves them to its children and parents.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class UCFixedViewPager extends ViewPager {

    /**
     * Starts false, so swiping stays off until setScrollble(true) is called; page changes made
     * from code do not read this flag.
     */
    private boolean scrollable;

    public UCFixedViewPager(Context context) {
        super(context);
    }

    public UCFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) return false;
        return super.onTouchEvent(ev);
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
