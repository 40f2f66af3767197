/*
 * A pull-to-refresh layout that lets clearly sideways drags pass to its children instead of
 * treating them as the start of a refresh pull.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class UCSwipeRefreshLayout extends SwipeRefreshLayout {

    private int touchSlop;
    private float downX;

    public UCSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // With a touch slop of 16 px the cutoff is 26 px; a wider horizontal move returns
                // false so the child keeps the gesture, while smaller moves go to the default
                // check.
                if ((Math.abs(event.getX() - downX)) > touchSlop+10) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

}
