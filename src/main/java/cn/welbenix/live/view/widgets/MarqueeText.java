package cn.welbenix.live.view.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * @Description 跑马灯
 */

public class MarqueeText extends AppCompatTextView {

    /**
     * 构造函数.
     *
     * @param context Context
     */
    public MarqueeText(final Context context) {
        super(context);
    }

    /**
     * 构造函数.
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public MarqueeText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数.
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param i int
     */
    public MarqueeText(final Context context, final AttributeSet attrs, final int i) {
        super(context, attrs, i);
    }

    // Always report focus so the marquee keeps scrolling.
    @Override
    public boolean isFocused() {
        // Always reporting focus keeps the marquee scrolling even when another view has the focus.
        return true;
    }

    /**
     * super is skipped on purpose, so losing focus never stops the marquee.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onFocusChanged(final boolean gainFocus, final int direction,
                                  final Rect previouslyFocusedRect) {
        // Focus changes are ignored so the marquee is not stopped.
    }

    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus) {
        // Window focus changes are ignored so the marquee is not stopped.
    }
}
