/*
 * Draws a bar along the bottom edge whose ends track the pager. onPositionDataProvide stores the
 * title views, onPageScrolled stores the page and its fraction, and both calls, like every setter,
 * invalidate so that onDraw works out the bar again. onDraw takes the current title's span from
 * span(), which depends on the mode, and slides both ends in a straight line toward the next
 * title's span by the offset. Title edges are read from the views at draw time, so the bar follows
 * their current layout.
 */
package cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * A line at the bottom under the current title, moving with the swipe. Its width by mode:
 * {@link #MODE_MATCH_EDGE} the title's width, {@link #MODE_WRAP_CONTENT} the width of the title's
 * content, {@link #MODE_EXACTLY} the line width set.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds its own copy of the titles and is refilled in full on each onPositionDataProvide, so
     * later edits to the caller's list do not reach it.
     */
    private final List<View> titles = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        // The default height is 3dp converted to pixels, for example 9px at density 3.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
            invalidate();
        }
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles.clear();
        titles.addAll(titleViews);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    /**
     * For MODE_EXACTLY, a title from 100 to 300 with lineWidth 60 gives a span of 170 to 230,
     * centred on 200. Any mode other than EXACTLY or WRAP_CONTENT falls back to the title's full
     * edges.
     */
    private float[] span(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        if (mode == MODE_EXACTLY) {
            float center = (left + right) / 2;
            return new float[]{center - lineWidth / 2, center + lineWidth / 2};
        }
        if (mode == MODE_WRAP_CONTENT) {
            return new float[]{left + title.getPaddingLeft(), right - title.getPaddingRight()};
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before titles are provided, or while the position lies outside the
        // list.
        if (position < 0 || position >= titles.size()) {
            return;
        }
        float[] current = span(titles.get(position));
        float left = current[0];
        float right = current[1];
        // With spans 0..100 and 100..250 and an offset of 0.5, the bar runs from 50 to 175. On the
        // last title, or at offset 0, it stays on the current span.
        if (positionOffset > 0 && position + 1 < titles.size()) {
            float[] next = span(titles.get(position + 1));
            left += (next[0] - left) * positionOffset;
            right += (next[1] - right) * positionOffset;
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
