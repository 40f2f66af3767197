/*
 * Makes room for grid lines and paints them. getItemOffsets reserves space to the right of and
 * below each cell, and onDraw fills that space with the paint. Both use the same column and row
 * tests, so the space and the lines always match. Under any layout manager other than
 * GridLayoutManager the span count is 1, so the list is treated as a single column.
 */
package cn.welbenix.live.adapter.divide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of the given colour and width between the cells of a grid: right of every cell but the
 * last of its row, and under every cell but those of the last row.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int dividerWidth;

    public GridItemDecoration(Context context, int colorRes, int dividerWidth) {
        this.dividerWidth = dividerWidth;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    /**
     * Positions are counted as one span per cell. With 3 spans, positions 2, 5 and 8 end their
     * rows.
     */
    private boolean isLastColumn(int position, int spanCount) {
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int count) {
        // Start of the last row. With 7 items in 3 spans, 7 % 3 = 1, so the last row starts at 6.
        // With 6 items, 6 % 3 = 0, so it starts at 3.
        int lastRowStart = count - (count % spanCount == 0 ? spanCount : count % spanCount);
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view that is leaving the list has position NO_POSITION here, and it still gets a right
        // offset.
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        int count = state.getItemCount();
        outRect.set(0, 0,
                isLastColumn(position, spanCount) ? 0 : dividerWidth,
                isLastRow(position, spanCount, count) ? 0 : dividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A child being removed or not yet bound has no adapter position, so it gets no line.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!isLastColumn(position, spanCount)) {
                // The right line runs past the bottom by the divider width, filling the corner
                // where it meets the line below.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerWidth, child.getBottom() + dividerWidth, paint);
            }
            if (!isLastRow(position, spanCount, count)) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerWidth, paint);
            }
        }
    }
}
