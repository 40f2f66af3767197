/*
 * Shows the title in a TextView of its own, centred in the bar, and keeps Toolbar's built-in title
 * empty. While Toolbar's own constructor runs, that TextView does not exist yet. In that window
 * setTitle and getTitle fall through to the built-in title, and a text color is parked in
 * pendingTitleColor. initTitleView then moves both over.
 */
package cn.welbenix.base.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 标题居中的 Toolbar。
 */
public class CustomToolbar extends Toolbar {

    private TextView titleView;
    // Set from the superclass constructor, so it must not have an initializer.
    private Integer pendingTitleColor;

    public CustomToolbar(Context context) {
        super(context);
        initTitleView(context);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTitleView(context);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTitleView(context);
    }

    private void initTitleView(Context context) {
        // Toolbar's own constructor has already set any XML title the usual, left-aligned way.
        CharSequence xmlTitle = super.getTitle();
        titleView = new TextView(context);
        titleView.setSingleLine();
        titleView.setTextSize(17);
        if (pendingTitleColor != null) {
            titleView.setTextColor(pendingTitleColor);
        }
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (xmlTitle != null) {
            // Routes the XML title through the override, which blanks the built-in title and puts
            // the text in the centred view.
            setTitle(xmlTitle);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView == null) {
            super.setTitle(title);
            return;
        }
        // Clearing the built-in title keeps a second copy from showing at the left beside the
        // centred one.
        super.setTitle(null);
        titleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return titleView == null ? super.getTitle() : titleView.getText();
    }

    @Override
    public void setTitleTextColor(int color) {
        super.setTitleTextColor(color);
        if (titleView != null) {
            titleView.setTextColor(color);
        } else {
            pendingTitleColor = color;
        }
    }
}
