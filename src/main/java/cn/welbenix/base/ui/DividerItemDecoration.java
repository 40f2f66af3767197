package cn.welbenix.base.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 类描述： 列表条目之间的分隔线
 * <p>
 * With orientation 1 (vertical list) each item gets a line of the given height below it; with 0
 * (horizontal list) a gap of the given width on its right.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private static final int DIVIDER_COLOR = 0xFFEEEEEE;

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation {@link #HORIZONTAL} or {@link #VERTICAL}
     * @param size        divider thickness in pixels
     */
    public DividerItemDecoration(int orientation, int size) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(DIVIDER_COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only vertical lists draw a line; horizontal lists keep a plain gap.
        if (orientation != VERTICAL) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + size, paint);
        }
    }
}
