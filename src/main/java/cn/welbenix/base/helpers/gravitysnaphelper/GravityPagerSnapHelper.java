/*
 * Changes where PagerSnapHelper settles pages when the gravity is a start edge. findSnapView picks
 * the child whose start is nearest the list's padded start, and calculateDistanceToFinalSnap
 * returns how far to scroll to put that start there. The RecyclerView stored by
 * attachToRecyclerView lets smoothScrollToPosition build a scroller with the same alignment. For
 * any other gravity these calls fall through to the parent's centring behaviour.
 */
package cn.welbenix.base.helpers.gravitysnaphelper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * 描述 按页吸附的 SnapHelper，页的起边（Gravity.TOP / Gravity.START）对齐列表的起边；
 * 其他 gravity 时按 PagerSnapHelper 居中对齐
 */
public class GravityPagerSnapHelper extends PagerSnapHelper {

    /**
     * Fixed at construction and tested only through snapToStart.
     */
    private final int gravity;
    /**
     * Null until attached and again after attachToRecyclerView(null); smoothScrollToPosition does
     * nothing while it is null.
     */
    private RecyclerView recyclerView;

    public GravityPagerSnapHelper(int gravity) {
        this.gravity = gravity;
    }

    private boolean snapToStart() {
        // LEFT counts as a start edge too, so TOP, START and LEFT align page starts, while END,
        // BOTTOM, CENTER and other values centre.
        return gravity == Gravity.TOP || gravity == Gravity.START || gravity == Gravity.LEFT;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!snapToStart()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        // An axis the layout cannot scroll stays 0, so a vertical list gets {0, dy}. Example: a
        // page whose decorated start is 120 px under 16 px of padding gives 104, scrolling it up
        // to the padding line; a negative value scrolls the other way.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = OrientationHelper.createHorizontalHelper(layoutManager);
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = OrientationHelper.createVerticalHelper(layoutManager);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!snapToStart()) {
            return super.findSnapView(layoutManager);
        }
        // The vertical helper wins when both axes can scroll, so such a layout is judged by the
        // top edges only.
        OrientationHelper helper = layoutManager.canScrollVertically()
                ? OrientationHelper.createVerticalHelper(layoutManager)
                : OrientationHelper.createHorizontalHelper(layoutManager);
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // The distance is absolute, so a page 10 px past the start beats one 300 px below it.
            // On a tie the earlier child wins because the test is strict, and with no children the
            // result is null.
            int distance = Math.abs(helper.getDecoratedStart(child) - helper.getStartAfterPadding());
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    /**
     * 平滑滚动到该页，并按 gravity 对齐
     */
    public void smoothScrollToPosition(int position) {
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        // For start gravities the overrides replace LinearSmoothScroller's default preference with
        // SNAP_TO_START, so the scroll ends with the page start at the list start, as in
        // calculateDistanceToFinalSnap.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return snapToStart() ? SNAP_TO_START : super.getVerticalSnapPreference();
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return snapToStart() ? SNAP_TO_START : super.getHorizontalSnapPreference();
            }
        };
        scroller.setTargetPosition(position);
        recyclerView.getLayoutManager().startSmoothScroll(scroller);
    }
}
