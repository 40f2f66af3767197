package cn.welbenix.mapgo.widgets.lineindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Tab bar over a ViewPager: shows its navigator (titles and the line under the current one) and
 * passes the pager's movement on to it ({@link ViewPagerHelper#bind}).
 */
public class LineIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public LineIndicator(Context context) {
        super(context);
    }

    public LineIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        removeAllViews();
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
