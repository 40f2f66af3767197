/*
 * RecyclerView that declines to intercept touch moves running across its own scroll axis, and
 * stops an ongoing scroll when touched. It tracks the orientation of whichever LinearLayoutManager
 * is set. A scroll listener keeps a flag saying whether scrolling is underway. On touch down it
 * records the point and, if scrolling, passes super a copy turned into UP. On move it compares the
 * distances from that point on each axis.
 */
package cn.welbenix.base.helpers.gravitysnaphelper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OrientationAwareRecyclerView extends RecyclerView {

    private float lastX = 0F;
    private float lastY = 0F;
    /**
     * Defaults to VERTICAL when no LinearLayoutManager has been set.
     */
    private int orientation = OrientationHelper.VERTICAL;

    private boolean scrolling = false;

    public OrientationAwareRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers run after super's constructor, so any orientation recorded there by
        // the overridden setLayoutManager was reset to VERTICAL. It is read again here.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) getLayoutManager()).getOrientation();
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Both dragging and settling count as scrolling.
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    public OrientationAwareRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public OrientationAwareRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);
        // Only a LinearLayoutManager or a subclass updates orientation; any other manager leaves
        // the previous value.
        if (layout instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) layout;
            this.orientation = layoutManager.getOrientation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Events other than DOWN and MOVE keep intercept true and go straight to super.
        boolean intercept = true;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                // Stop an ongoing scroll on touch down by feeding an UP event
                if (scrolling) {
                    // The copy is changed so that the original event keeps its DOWN action.
                    MotionEvent event = MotionEvent.obtain(e);
                    event.setAction(MotionEvent.ACTION_UP);
                    return super.onInterceptTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX and lastY are not updated here, so distances are measured from the down
                // point.
                float x = e.getX();
                float y = e.getY();
                // Example: moving from (100,100) to (130,110) gives dx 30 and dy 10, so a
                // horizontal list intercepts and a vertical one returns false. A tie goes to the
                // horizontal branch.
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // Only intercept moves along this list's own orientation
                if (dy > dx) {
                    if (orientation != RecyclerView.VERTICAL) {
                        intercept = false;
                    }
                } else {
                    if (orientation != RecyclerView.HORIZONTAL) {
                        intercept = false;
                    }
                }
                break;
        }
        if (!intercept) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }
}
