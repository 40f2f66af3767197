/*
 * A horizontally scrolling tab bar kept in step with a ViewPager. setupWithViewPager hooks a page
 * listener and an adapter observer, and every adapter change rebuilds the Tab list and the views
 * in tabStrip from the page titles. selectTab is the one path for selection, whether it comes from
 * a tab click, a page swipe or Tab.select. It marks the views, moves the pager, notifies the
 * listener, scrolls the tab toward the center and redraws. dispatchDraw then paints the indicator
 * line under the selected tab's view.
 */
package cn.welbenix.base.widget.tabLayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可滚动的标签栏，跟 ViewPager 联动，选中标签下画一条指示线。
 * <p>
 * Each tab's view may come from a layout given by {@link IDesignLayoutTabTextLayout}; its text view
 * is the one with id android.R.id.text1, or else the first TextView in it. That text view is
 * reachable as {@code tab.mView.mTextView} so callers can animate it.
 */
public class TabLayout extends HorizontalScrollView {

    /**
     * The scroll view's only child; holds one TabView per tab, in page order.
     */
    private final LinearLayout tabStrip;
    /**
     * Built in page order, so a tab's index here equals its position and its pager page index.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorHeight;
    /**
     * Pixels; 0, the default, makes the line as wide as the selected tab.
     */
    private int indicatorWidth;
    /**
     * Null with no tabs or before anything is selected; dispatchDraw then draws no indicator.
     */
    private Tab selectedTab;
    private OnTabSelectedListener onTabSelectedListener;
    private IDesignLayoutTabTextLayout designLayoutTabTextLayout;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;

    /**
     * Any adapter data change rebuilds all tabs, so Tab objects, their views and the selection are
     * discarded and made anew.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };

    /**
     * The tab != selectedTab check matters: when selectTab itself moves the pager, this callback
     * finds the tab already selected and does nothing, so no loop and no spurious reselect
     * callback.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            if (tab != null && tab != selectedTab) {
                selectTab(tab);
            }
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // With fillViewport the strip is stretched to at least the bar's width when the tabs are
        // too few to fill it.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Default indicator height is 2 dp, in pixels.
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(Color.BLACK);
    }

    /**
     * Old pager and adapter are unhooked first so they can no longer drive this bar; the adapter
     * is read only here, so one set on the pager later is not seen until this is called again, and
     * null detaches and empties the bar.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        this.viewPager = viewPager;
        pagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        populateFromPagerAdapter();
    }

    /**
     * Clears tabs, views and selection before rebuilding, so the old selection never survives a
     * rebuild.
     */
    private void populateFromPagerAdapter() {
        tabs.clear();
        tabStrip.removeAllViews();
        selectedTab = null;
        if (pagerAdapter == null) {
            return;
        }
        // The adapter's count and titles are read anew on every rebuild; a count of 0 leaves an
        // empty bar.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Tab tab = new Tab(i, pagerAdapter.getPageTitle(i));
            tabs.add(tab);
            addTabView(tab);
        }
        // pagerAdapter is only non-null together with viewPager, so this is reached with a pager;
        // as selectedTab was just reset, the listener gets onTabSelected without onTabUnselected.
        Tab current = getTabAt(viewPager.getCurrentItem());
        if (current != null) {
            selectTab(current);
        }
    }

    /**
     * TabView reads designLayoutTabTextLayout when built, so a layout set later only reaches views
     * made afterwards.
     */
    private void addTabView(Tab tab) {
        tab.mView = new TabView(getContext(), tab);
        tabStrip.addView(tab.mView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Rebuilds every tab's view, e.g. after a custom tab layout was set.
     */
    public void updateAllTabs() {
        // Keeps the Tab objects and the selection and replaces only their views, restoring the
        // selected flag on each.
        tabStrip.removeAllViews();
        for (Tab tab : tabs) {
            addTabView(tab);
            tab.mView.setSelected(tab == selectedTab);
        }
    }

    /**
     * Any index outside 0..size-1, negative included, yields null instead of an exception.
     */
    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /**
     * Selecting the already selected tab only fires onTabReselected and returns; otherwise
     * selectedTab is set before the pager is moved, so the page callback sees the tab as selected,
     * and onTabUnselected fires before onTabSelected.
     */
    void selectTab(Tab tab) {
        Tab previous = selectedTab;
        if (previous == tab) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(tab);
            }
            return;
        }
        selectedTab = tab;
        for (Tab t : tabs) {
            t.mView.setSelected(t == tab);
        }
        // The pager is moved only when it shows another page.
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        if (onTabSelectedListener != null) {
            if (previous != null) {
                onTabSelectedListener.onTabUnselected(previous);
            }
            onTabSelectedListener.onTabSelected(tab);
        }
        // Centers the tab: target x = left - (barWidth - tabWidth) / 2, e.g. a tab at left 400,
        // width 100, in a 300 px bar gives 400 - 100 = 300; HorizontalScrollView clamps targets
        // outside the scroll range, as with unlaid-out views whose left and width are still 0.
        smoothScrollTo(tab.mView.getLeft() - (getWidth() - tab.mView.getWidth()) / 2, 0);
        // Redraw so dispatchDraw moves the indicator to the new tab.
        invalidate();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * Affects only tab views built afterwards, by the next rebuild or updateAllTabs.
     */
    public void setDesignLayoutTabTextLayoutImpl(IDesignLayoutTabTextLayout designLayoutTabTextLayout) {
        this.designLayoutTabTextLayout = designLayoutTabTextLayout;
    }

    /**
     * Pixels; 0 or less hides the indicator, as dispatchDraw checks.
     */
    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * Width of the indicator line in pixels; 0 makes it as wide as the tab.
     */
    public void setSelectedTabIndicatorWidth(int width) {
        indicatorWidth = width;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so the line sits over the tab views at the bar's bottom edge.
        if (selectedTab == null || selectedTab.mView == null || indicatorHeight <= 0) {
            return;
        }
        View view = selectedTab.mView;
        int width = indicatorWidth > 0 ? indicatorWidth : view.getWidth();
        // Centers the line under the tab, e.g. tab left 200, width 120, indicatorWidth 40 gives
        // left = 200 + 40 = 240 and a line from 240 to 280.
        float left = view.getLeft() + (view.getWidth() - width) / 2f;
        canvas.drawRect(left, getHeight() - indicatorHeight, left + width, getHeight(), indicatorPaint);
    }

    /**
     * One per adapter page; position is fixed at creation and matches the page index.
     */
    public class Tab {
        /**
         * Public so callers can reach mView.mTextView, e.g. to animate it; replaced whenever views
         * are rebuilt.
         */
        public TabView mView;
        private final int position;
        private CharSequence text;

        Tab(int position, CharSequence text) {
            this.position = position;
            this.text = text;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }

        /**
         * Same path as a click on the tab's view.
         */
        public void select() {
            selectTab(this);
        }

        public boolean isSelected() {
            return selectedTab == this;
        }
    }

    public class TabView extends FrameLayout {
        public TextView mTextView;

        TabView(Context context, Tab tab) {
            super(context);
            View content = null;
            if (designLayoutTabTextLayout != null) {
                // Inflated against this FrameLayout for its layout params but not attached; it is
                // added below.
                content = LayoutInflater.from(context).inflate(designLayoutTabTextLayout.getDesignLayoutTabTextLayout(), this, false);
                mTextView = findTextView(content);
            }
            // Falls back to a plain centered text with 12 dp side padding when no layout is set or
            // it holds no TextView; the inflated content is then dropped.
            if (mTextView == null) {
                mTextView = new TextView(context);
                mTextView.setGravity(Gravity.CENTER);
                int padding = (int) (12 * getResources().getDisplayMetrics().density);
                mTextView.setPadding(padding, 0, padding, 0);
                content = mTextView;
            }
            mTextView.setText(tab.text);
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            // A click routes through selectTab, which also fires reselect for the current tab.
            setOnClickListener(v -> selectTab(tab));
        }
    }

    /**
     * Looks for android.R.id.text1 anywhere in the tree first, then the view itself, then the
     * children depth-first in order; null when no TextView exists.
     */
    private static TextView findTextView(View view) {
        View text1 = view.findViewById(android.R.id.text1);
        if (text1 instanceof TextView) {
            return (TextView) text1;
        }
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * On a change onTabUnselected precedes onTabSelected; onTabReselected comes alone.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * Supplies the layout used for each tab's view.
     */
    public interface IDesignLayoutTabTextLayout {
        @LayoutRes
        int getDesignLayoutTabTextLayout();
    }
}
