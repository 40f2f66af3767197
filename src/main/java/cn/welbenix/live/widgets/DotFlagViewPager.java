/*
 * Paints an indicator row over the pages after the pager has drawn them. It recomputes the row
 * from the adapter count and the current item on every draw, so it keeps no listener or page state
 * of its own.
 */
package cn.welbenix.live.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 礼物面板里一个分类的翻页：底部居中画一排圆点，当前页的点为白色，其余半透明。
 * 只有一页时不画点。
 */
public class DotFlagViewPager extends ViewPager {

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    public DotFlagViewPager(Context context) {
        this(context, null);
    }

    public DotFlagViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes in pixels from the density: at density 2 the dots have a 6px radius and 16px gaps,
        // a centre-to-centre step of 28px.
        radius = 3 * density;
        gap = 8 * density;
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (count <= 1) return;
        // The pager's canvas scrolls with its pages, so the dots are placed from the scroll offset.
        float total = (count - 1) * (2 * radius + gap);
        float x = getScrollX() + (getWidth() - total) / 2f;
        // Dot centres sit three radii above the bottom edge.
        float y = getHeight() - radius * 3;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == getCurrentItem() ? Color.WHITE : 0x66FFFFFF);
            canvas.drawCircle(x + i * (2 * radius + gap), y, radius, dotPaint);
        }
    }
}
