/*
 * A text view that reports itself as focused by default, so a marquee can keep scrolling when the
 * view does not hold real input focus.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.util.AttributeSet;

public class UcMarqueeTextView extends android.support.v7.widget.AppCompatTextView {
    private boolean focused = true;

    public UcMarqueeTextView(Context context) {
        this(context, null);
    }

    public UcMarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UcMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passing false makes isFocused report no focus even when the view really has it.
     */
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    // 返回标记值，使跑马灯在没有真正焦点时也能滚动
    public boolean isFocused() {
        return focused;
    }
}
