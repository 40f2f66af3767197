/*
 * Lays out one title view per adapter item in a horizontal row and stacks the adapter's indicator
 * over that row. setAdapter rebuilds everything, gives the indicator the title views so it knows
 * their positions, and selects page 0. After that, the pager's scroll and selection events arrive
 * through onPageScrolled and onPageSelected. current tracks the selected title, so only a real
 * change of page deselects the old title and selects the new one.
 */
package cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.abs.IPagerIndicator;
import cn.welbenix.mapgo.widgets.lineindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A row of titles from its adapter with the adapter's mark under the current one. In adjust mode
 * the titles share the width equally; otherwise each is as wide as it needs.
 */
public class CommonNavigator extends FrameLayout {

    private final LinearLayout titleContainer;
    private final List<View> titleViews = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    /**
     * -1 means no title is selected yet, so the first onPageSelected has nothing to deselect.
     */
    private int current = -1;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Read only in setAdapter, so it must be set before the adapter to take effect.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        titleContainer.removeAllViews();
        titleViews.clear();
        // Reset so the onPageSelected(0) below is not skipped as a repeat of the old selection.
        current = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each title must be a View as well as an IPagerTitleView, since it is cast both ways.
            View title = (View) adapter.getTitleView(getContext(), i);
            // Width 0 with weight 1 splits the row evenly: with 4 titles, each gets a quarter of
            // the width.
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, params);
            titleViews.add(title);
        }
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(getContext());
        // An indicator that is not a View still receives the position data but is not added to the
        // layout.
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(titleViews);
        }
        // With zero items, onPageSelected returns at once and nothing is selected.
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        // Out-of-range positions and the already selected page are ignored, so repeated events do
        // not re-run the title callbacks.
        if (position < 0 || position >= titleViews.size() || position == current) {
            return;
        }
        int count = titleViews.size();
        if (current >= 0 && current < count) {
            ((IPagerTitleView) titleViews.get(current)).onDeselected(current, count);
        }
        current = position;
        ((IPagerTitleView) titleViews.get(position)).onSelected(position, count);
        // Moves the indicator to the selected page with zero offset, so it lands under the new
        // title.
        onPageScrolled(position, 0);
    }
}
