package cn.welbenix.video.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 跑马灯: a one-line text that scrolls while {@link #setFocus} is on, whatever view holds the
 * real focus. Off, it stays still.
 */
public class MarqueeText extends AppCompatTextView {

    private boolean focus;

    public MarqueeText(Context context) {
        this(context, null);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * Turns the marquee on or off.
     */
    public void setFocus(boolean focus) {
        this.focus = focus;
        setSelected(focus);
    }

    @Override
    public boolean isFocused() {
        return focus;
    }
}
