/*
 * A RecyclerView that reports a single tap on a row to its OnItemClickListener, with the row view
 * and its adapter position. A GestureDetector watches every touch through an item touch listener
 * that never claims the event, so scrolling and the rows' own clicks work as before. A tap is not
 * reported when it lands on a visible clickable view inside the row.
 */
package cn.welbenix.base.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.adapter.OnItemClickListener;

/**
 * 条目可点击的 RecyclerView：单击某一行时把该行视图和它的 adapter 位置交给 {@link OnItemClickListener}。
 */
public class SlideEditRecycleView extends RecyclerView {

    private OnItemClickListener onItemClick;

    public SlideEditRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public SlideEditRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideEditRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                // A button of the row (升职, 踢出) takes that finger itself.
                if (child == null || onItemClick == null || buttonUnder(child, e.getX() - child.getX(), e.getY() - child.getY())) {
                    return false;
                }
                int position = getChildAdapterPosition(child);
                // A row that is being removed or is not yet bound has no adapter position, so the
                // tap is dropped.
                if (position == NO_POSITION) {
                    return false;
                }
                onItemClick.onItemClick(child, position);
                return true;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                // Returning false keeps the RecyclerView from taking the gesture; the detector
                // only observes it.
                return false;
            }
        });
    }

    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /** Whether a shown view that takes taps itself lies under the point, given in the view's own coordinates. */
    private static boolean buttonUnder(View view, float x, float y) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A shown child whose bounds hold the point counts if it is clickable itself. It also
            // counts when a clickable descendant lies under the point, found by recursing with the
            // point shifted into that child's coordinates.
            if (child.getVisibility() == VISIBLE && x >= child.getX() && x < child.getX() + child.getWidth()
                    && y >= child.getY() && y < child.getY() + child.getHeight()
                    && (child.isClickable() || buttonUnder(child, x - child.getX(), y - child.getY()))) {
                return true;
            }
        }
        return false;
    }
}
