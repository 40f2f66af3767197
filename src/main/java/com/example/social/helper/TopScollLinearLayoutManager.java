/*
 * A LinearLayoutManager, vertical and not reversed by default, whose smooth scrolls stop with the
 * target item's start edge flush against the list's start edge, at a fixed speed. Each
 * smoothScrollToPosition call builds a new inner LinearSmoothScroller. That scroller takes its
 * direction from the manager's own scroll vector and overrides the fit, snap and speed
 * calculations.
 */
package com.example.social.helper;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class TopScollLinearLayoutManager extends LinearLayoutManager {
    public TopScollLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    public TopScollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return TopScollLinearLayoutManager.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Ignores snapPreference and both end edges, so the item's start is always aligned
            // with the box start. For example, a view starting at 340 in a box starting at 0 gives
            // a scroll of 0 - 340 = -340.
            return boxStart - viewStart;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, fixed regardless of screen density; a larger value would
            // make every scroll slower.
            return 0.2f;
        }
    }
}
