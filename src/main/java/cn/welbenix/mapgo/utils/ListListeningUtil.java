/*
 * Shows or hides one view according to how far a RecyclerView has been scrolled vertically, and
 * keeps all of its state in static fields that every caller shares. setVarListView resets the
 * running offset, records the view and the threshold, and adds a scroll listener. That listener
 * sums each dy and makes the view VISIBLE once the sum reaches maxHeight, GONE otherwise. An
 * attach-state listener clears the stored view when it leaves its window and refills an empty slot
 * when a tracked view is attached again, so scroll updates skip a detached view.
 */
package cn.welbenix.mapgo.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @dw RecyclerView监听高度
 */
public final class ListListeningUtil {
    /**
     * Running vertical scroll offset in pixels, summed from each dy; it can also be set directly
     * through setInitialHeight.
     */
    private static int initialHeight;
    /**
     * Offset at which the view becomes visible; zero makes the scroll listener hide the view on
     * every event.
     */
    private static int maxHeight;
    private static View view;

    public static int getInitialHeight() {
        return initialHeight;
    }

    public static void setInitialHeight(int initialHeight) {
        ListListeningUtil.initialHeight = initialHeight;
        if (view == null) {
            return;
        }
        // This comparison is strict, unlike the one in the scroll listener: with maxHeight 200, an
        // offset of exactly 200 hides the view here but shows it after a scroll.
        if (initialHeight > getMaxHeight()) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static View getView() {
        return view;
    }

    public static void setView(View view) {
        ListListeningUtil.view = view;
        if (view != null) {
            trackView(view);
        }
    }

    /**
     * Each call registers another attach listener on target; its callbacks change the static view
     * only when the slot is empty or still holds the view that is detaching.
     */
    private static void trackView(View target) {
        target.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (view == null) {
                    view = v;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (view == v) {
                    view = null;
                }
            }
        });
    }

    /**
     * @param recyclerView 被监听滚动的recyclerView
     * @param view1        需要隐藏显示的view
     * @param maxHeight    在监听的recyclerView的最大距离
     */
    public static void setVarListView(RecyclerView recyclerView, View view1, int maxHeight) {
        // The offset is reset before the null check, so it is cleared even when view1 is null.
        initialHeight = 0;
        if (view1 == null) {
            return;
        }
        view = view1;
        trackView(view1);
        ListListeningUtil.maxHeight = maxHeight;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative total is clamped before dy is added, so an upward overshoot lasts
                // until the next event: 20 plus dy -30 leaves -10, and a following dy 5 starts
                // from 0 and gives 5.
                if (initialHeight < 0) {
                    initialHeight = 0;
                }
                initialHeight += dy;
                if (view == null) {
                    return;
                }
                if (ListListeningUtil.maxHeight == 0) {
                    view.setVisibility(View.GONE);
                    return;
                }
                if (initialHeight >= getMaxHeight()) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        });
    }

    public static int getMaxHeight() {
        return maxHeight;
    }

    public static void setMaxHeight(int maxHeight) {
        ListListeningUtil.maxHeight = maxHeight;
    }
}
