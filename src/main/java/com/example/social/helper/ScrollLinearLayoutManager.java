/*
 * Replaces LinearLayoutManager's smooth scroll with a LinearSmoothScroller whose time per pixel is
 * scaled by speedFactor. Each call builds a new scroller, sets the target position and hands it to
 * startSmoothScroll, while the direction still comes from this manager.
 */
package com.example.social.helper;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * Linear layout manager whose smooth scroll runs at a set speed: speedFactor times the platform's
 * default time per pixel (1 keeps the default, below 1 scrolls faster).
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    private final float speedFactor;

    public ScrollLinearLayoutManager(Context context) {
        // A factor of 1 keeps the platform speed. This constructor also fixes the layout as
        // vertical and not reversed.
        this(context, 1f);
    }

    public ScrollLinearLayoutManager(Context context, float speedFactor) {
        super(context, VERTICAL, false);
        this.speedFactor = speedFactor;
    }

    public ScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // This constructor lets the caller choose the orientation but always keeps the default
        // speed.
        this.speedFactor = 1f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Defers to the manager, so the direction follows its current orientation and
                // reverse setting.
                return ScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This returns milliseconds per pixel, so a factor of 0.5 halves the time. If the
                // default is 0.2 ms per pixel, it becomes 0.1, and 1000 px take about 100 ms
                // instead of 200.
                return super.calculateSpeedPerPixel(displayMetrics) * speedFactor;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
