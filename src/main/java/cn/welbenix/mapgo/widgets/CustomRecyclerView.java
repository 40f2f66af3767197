/*
 * Makes a RecyclerView that declines horizontally dominant drags, so it handles only mostly
 * vertical gestures. Both touch methods record the ACTION_DOWN point in shared fields and compare
 * each move's total displacement from that point. When the horizontal distance is larger,
 * onInterceptTouchEvent returns false and leaves the event to the children, and onTouchEvent
 * returns false without consuming it. For example, a down at (100,100) followed by a move to
 * (140,120) gives dx 40 > dy 20, so both methods return false.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向滑动时不处理触摸事件，只响应纵向滑动
 */

public class CustomRecyclerView extends RecyclerView {

    /**
     * The down point of the current gesture, written by both methods and never updated on moves.
     */
    private float lastX;
    private float lastY;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                // Equal distances are not rejected and go on to the RecyclerView's own handling.
                if (Math.abs(currentX - lastX) > Math.abs(currentY - lastY)) {
                    return false;
                }
                break;
        }
        // Up, cancel and other actions pass straight to the RecyclerView.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                // Returning false means no interception, so child views keep receiving the
                // gesture.
                if (Math.abs(currentX - lastX) > Math.abs(currentY - lastY)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
