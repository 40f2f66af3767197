/*
 * Replaces me.tatarka.bindingcollectionadapter2.ItemDecorations of the project's modified fork of
 * BindingCollectionAdapter2, which no registry serves.
 */
package me.tatarka.bindingcollectionadapter2;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/** Factories of the spacings that the generated bindings put between the rows of their RecyclerViews (sizes in dp). */
public class ItemDecorations {

    private ItemDecorations() {
    }

    /** A gap of sizeDp between the rows of a list of this orientation (LinearLayout.HORIZONTAL or VERTICAL). */
    public static ItemDecorationFactory divider(final int orientation, final int sizeDp) {
        return new ItemDecorationFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                return new Spacing(orientation, 0, px(recyclerView, sizeDp), false);
            }
        };
    }

    /**
     * Equal gaps of spacingDp between the cells of a grid of spanCount columns; with includeEdge also around the
     * grid.
     */
    public static ItemDecorationFactory gridDivider(final int spanCount, final int spacingDp,
            final boolean includeEdge) {
        return new ItemDecorationFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                return new Spacing(-1, spanCount, px(recyclerView, spacingDp), includeEdge);
            }
        };
    }

    private static int px(RecyclerView recyclerView, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                recyclerView.getResources().getDisplayMetrics()));
    }

    public interface ItemDecorationFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }

    /** Spacing between list rows (spanCount 0) or grid cells. */
    static final class Spacing extends RecyclerView.ItemDecoration {
        private final int orientation;
        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        Spacing(int orientation, int spanCount, int spacing, boolean includeEdge) {
            this.orientation = orientation;
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (spanCount <= 0) {
                if (position == 0) {
                    return;
                }
                if (orientation == RecyclerView.HORIZONTAL) {
                    outRect.left = spacing;
                } else {
                    outRect.top = spacing;
                }
                return;
            }
            int column = position % spanCount;
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
