/*
 * Replaces me.tatarka.bindingcollectionadapter2.LayoutManagers of the project's modified fork of
 * BindingCollectionAdapter2, which no registry serves. The layout managers are the support library's.
 */
package me.tatarka.bindingcollectionadapter2;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/** Factories of the layout managers that the generated bindings put on their RecyclerViews. */
public class LayoutManagers {

    private LayoutManagers() {
    }

    /** A vertical list. */
    public static LayoutManagerFactory linear() {
        return linear(LinearLayoutManager.VERTICAL);
    }

    /** A list in this orientation (LinearLayout.HORIZONTAL or VERTICAL). */
    public static LayoutManagerFactory linear(final int orientation) {
        return linear(orientation, false);
    }

    public static LayoutManagerFactory linear(final int orientation, final boolean reverseLayout) {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout);
            }
        };
    }

    /** A horizontal list. */
    public static LayoutManagerFactory horilinear() {
        return linear(LinearLayoutManager.HORIZONTAL);
    }

    /**
     * A vertical list that takes the height of all its rows, inside a scrolling parent: the list itself does not
     * scroll, the parent does.
     */
    public static LayoutManagerFactory linearWrapContent() {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                recyclerView.setNestedScrollingEnabled(false);
                LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
                manager.setAutoMeasureEnabled(true);
                return manager;
            }
        };
    }

    /** A vertical list that stays where it is when one of its rows (an input) takes the focus. */
    public static LayoutManagerFactory focusLinear() {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new LinearLayoutManager(recyclerView.getContext()) {
                    @Override
                    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                            boolean immediate, boolean focusedChildVisible) {
                        return false;
                    }
                };
            }
        };
    }

    /** A vertical grid of spanCount columns. */
    public static LayoutManagerFactory grid(final int spanCount) {
        return grid(spanCount, LinearLayoutManager.VERTICAL, false);
    }

    public static LayoutManagerFactory grid(final int spanCount, final int orientation, final boolean reverseLayout) {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new GridLayoutManager(recyclerView.getContext(), spanCount, orientation, reverseLayout);
            }
        };
    }

    public static LayoutManagerFactory staggeredGrid(final int spanCount, final int orientation) {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new StaggeredGridLayoutManager(spanCount, orientation);
            }
        };
    }

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
