/*
 * Adds a gap after every child of a RecyclerView, below it for VERTICAL and to its right for any
 * other orientation, and once setDrawable has given a drawable, paints it into each gap.
 * getItemOffsets reserves the room and onDraw fills the same room; both size it through gap(), so
 * the two stay in step.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between the rows (VERTICAL) or columns (HORIZONTAL) of a list, filled with the drawable
 * when one is set; the gap is the drawable's size when there is one, else the given space in dp.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int space;
    private Drawable drawable;

    public SpaceItemDecoration(Context context, int orientation, int spaceDp) {
        this.orientation = orientation;
        // Converts dp to pixels rounded to the nearest whole pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 makes 5.0, cast to 5.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    private int gap() {
        if (drawable == null) {
            return space;
        }
        int size = orientation == LinearLayoutManager.VERTICAL ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
        // A drawable reporting no intrinsic size (0 or less) falls back to the dp space, but never
        // below 1 px, so it still gets some room to draw in.
        return size > 0 ? size : Math.max(space, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, gap());
        } else {
            outRect.set(0, 0, gap(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + gap());
            } else {
                drawable.setBounds(child.getRight(), child.getTop(), child.getRight() + gap(), child.getBottom());
            }
            drawable.draw(c);
        }
    }
}
