/*
 * Computes the insets of each item so every column ends up the same width and every gap the same
 * size; spacing is given in dp and converted to pixels on each call.
 */
package cn.welbenix.base.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 类描述： 网格列表的间距
 * <p>
 * Puts an even gap (in dp) between the columns and rows of a grid or staggered grid; with
 * includeEdge the outer edges get the same gap.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacingDp;
    private final boolean includeEdge;

    public GridSpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacingDp = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is no longer bound reports -1 (NO_POSITION), and its insets are left at 0.
        if (position < 0) {
            return;
        }
        int spacing = Math.round(spacingDp * parent.getResources().getDisplayMetrics().density);
        // position % spanCount is the fallback for plain layouts; grid layouts use the span index
        // instead, which stays right when items span several columns or a staggered grid places
        // them out of order.
        int column = position % spanCount;
        Object lp = view.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            column = ((GridLayoutManager.LayoutParams) lp).getSpanIndex();
        }
        if (includeEdge) {
            // Example with spanCount 3 and 30 px: the left/right insets of the three columns are
            // 30/10, 20/20 and 10/30, so each item loses 40 px, every inner gap is 10+20=30 and
            // both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first spanCount positions get a top inset, which forms the outer top edge;
            // every row's bottom inset spaces it from the row below.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example with spanCount 3 and 30 px without edges: the insets are 0/20, 10/10 and
            // 20/0, so each item loses 20 px, the inner gaps are 30 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
