package com.example.social.helper;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps a horizontal carousel to an item, and lets one fling move it by at most one item.
 */
public class GallerySnapHelper extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        int current = layoutManager.getPosition(snapView);
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (target == RecyclerView.NO_POSITION) {
            return current;
        }
        return Math.max(current - 1, Math.min(current + 1, target));
    }
}
