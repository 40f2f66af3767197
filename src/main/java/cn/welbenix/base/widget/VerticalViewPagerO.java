/*
 * Every touch event passes through swapXY before the ViewPager logic sees it, so an upward drag
 * reaches the pager as a leftward one. VerticalPageTransformer then places each page from its
 * scroll position. The scroll flag gates both touch paths: when it is false, the pager neither
 * intercepts nor handles touches.
 */
package cn.welbenix.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖直翻页的 ViewPager：页面上下排列，手指上下滑动翻页。{@link #setScroll(boolean)} 可临时禁止滑动。
 * <p>
 * It stays a horizontal ViewPager inside: each page is moved back under the viewport and shifted
 * vertically, and touch events have x and y swapped before the pager sees them.
 */
public class VerticalViewPagerO extends ViewPager {

    private boolean scroll = true;

    public VerticalViewPagerO(Context context) {
        this(context, null);
    }

    public VerticalViewPagerO(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Pages more than one page away are only made transparent, not moved.
            if (position < -1 || position > 1) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // The ViewPager has already moved each page sideways by its position. Shifting it
                // back by width * -position cancels that, and height * position moves it down
                // instead. At position 0.5 a page is pulled left by half its width and pushed down
                // by half its height.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        }
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Maps the y fraction of the height onto the x fraction of the width, and the x fraction
        // onto y. In a 1080 x 1920 view a touch at (270, 1440) becomes (810, 480).
        float newX = ev.getY() / height * width;
        float newY = ev.getX() / width * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scroll) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Applying the swap a second time returns the event to its real coordinates before it goes
        // on to the child views.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(swapXY(ev));
    }
}
