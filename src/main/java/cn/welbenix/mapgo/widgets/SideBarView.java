/*
 * A vertical letter index bar for fast scrolling a list. setWords turns a set into the row list
 * and asks for a new layout and redraw. onMeasure then splits the height into rows, and onDraw
 * draws each entry's first character with a filled circle behind the selected row. Each down or
 * move touch maps its Y to a row, stores that row in touchIndex, reports the row's string to the
 * listener and redraws. setTouchIndex lets outside code move the highlight by value without
 * calling the listener.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.welbenix.mapgo.R;

import com.luck.picture.lib.tools.ScreenUtils;

import java.util.Set;

/**
 * 搜索索引
 */
public class SideBarView extends View {
    /**
     * Holds the set's elements in the set's iteration order; onDraw casts each to String and
     * measures its first character, so every entry must be a non-empty String.
     */
    private Object[] words = new Object[]{};
    private OnWordsChangeListener listener;
    /**
     * Set to true on every down or move touch; nothing in this class resets it.
     */
    public boolean icClickSideBar = false;
    private Paint bgPaint = new Paint();


    private Paint paint = new Paint();
    /**
     * Filled in only by onMeasure, and only when words is non-empty; until then both stay 0.
     */
    private int itemWidth, itemHeight;
    /**
     * Row currently highlighted; starts at 0, so the first entry is highlighted before any touch.
     */
    private int touchIndex = 0;


    public SideBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public SideBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SideBarView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setTextSize(ScreenUtils.dip2px(getContext(), 12));

        bgPaint.setAntiAlias(true);
        bgPaint.setColor(getResources().getColor(R.color.color_ff5d69));
        bgPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (words.length == 0) {
            return;
        }
        int length = words.length;
        for (int i = 0; i < length; i++) {
            if (touchIndex == i) {
                // The circle is centred horizontally and at the row's middle, raised by a tenth of
                // the width; e.g. itemWidth 40, itemHeight 30, i 1 gives centre y 15+30-4 = 41 and
                // radius 10 plus 2dp.
                canvas.drawCircle(itemWidth / 2, (itemHeight / 2 + itemHeight * i) - (itemWidth / 10)
                        , (itemWidth / 4) + ScreenUtils.dip2px(getContext(), 2), bgPaint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.rgb(102, 102, 102));
            }
            Rect rect = new Rect();
            // Only the first character is measured, and its width is used to centre the text
            // horizontally, shifted left a further 0.5dp.
            paint.getTextBounds((String) words[i], 0, 1, rect);
            int textSize = rect.width();
            float tx = itemWidth / 2 - textSize / 2 - ScreenUtils.dip2px(getContext(), 0.5f);
            // The baseline is offset by half the item width, not half the item height, so text
            // sits in each row relative to the bar's width.
            float ty = itemWidth / 2 + itemHeight * i;
            canvas.drawText((String) words[i], tx, ty, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (words.length == 0) {
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        itemWidth = getMeasuredWidth();
        // The height is first treated as 27 rows after removing 10px, then the view shrinks to fit
        // only the real entries; e.g. measured height 550 gives (540)/27 = 20 per row, and 10
        // words give a final height of 200.
        itemHeight = (getMeasuredHeight() - 10) / 27;
        setMeasuredDimension(width, itemHeight * words.length);
    }


    public void setOnWordsChangeListener(OnWordsChangeListener listener) {
        this.listener = listener;
    }

    public interface OnWordsChangeListener {
        void wordsChange(String words);
    }

    public void setWords(Set<String> set) {
        // requestLayout is needed because the measured height depends on the entry count;
        // invalidate redraws the new letters.
        words = set.toArray();
        requestLayout();
        invalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (words.length == 0) {
            return false;
        }
        int eventAction = event.getAction();
        if (eventAction == MotionEvent.ACTION_DOWN || eventAction == MotionEvent.ACTION_MOVE) {
            icClickSideBar = true;
            float y = event.getY();
            // Touches at or above the top edge are consumed without changing the selection.
            if (y <= 0) {
                return true;
            }
            // Guards the division below before the first measure with words.
            if (itemHeight == 0) {
                return false;
            }
            // E.g. y 65 with itemHeight 20 gives row 3; a touch past the last row is clamped to
            // the last entry.
            int index = (int) y / itemHeight;
            if (index != touchIndex) {
                touchIndex = index;
            }
            if (touchIndex > words.length - 1) {
                touchIndex = words.length - 1;
            }
            // Called on every down and move, even when the row did not change.
            if (listener != null && touchIndex >= 0 && touchIndex <= words.length - 1) {
                listener.wordsChange((String) words[touchIndex]);
            }
            invalidate();
        }
        return true;
    }

    /**
     * Matches with equals; if nothing matches, the highlight stays where it was, and the listener
     * is never called.
     */
    public void setTouchIndex(String str) {
        if (words.length == 0) return;
        for (int i = 0; i < words.length; i++) {
            if (words[i].equals(str)) {
                touchIndex = i;
                invalidate();
                break;
            }
        }
    }
}
