package cn.welbenix.live.widgets.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import cn.welbenix.base.widget.tabLayout.TabLayout;

/**
 * The tab strip over a view pager in the live and course screens: the base tab layout, with a
 * public way to select a tab.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Selects the tab and the pager's page under it; a null tab is ignored.
     */
    public void selectTab(Tab tab) {
        if (tab != null) {
            tab.select();
        }
    }
}
