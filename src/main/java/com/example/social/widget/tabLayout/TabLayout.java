/*
 * Builds a horizontally scrollable row of tabs, one per page of a ViewPager, and draws a bar under
 * the selected tab that slides between tabs while the pager is swiped. setupWithViewPager
 * registers a page-change listener and an adapter data observer, then calls updateAllTabs, which
 * rebuilds the strip of TabViews and selects the pager's current item. Paging callbacks write
 * scrollPosition and scrollOffset, and onDraw reads them to place the bar. select and tab clicks
 * keep the selected index, the views' selected state and the listener in step. The measure,
 * padding and layout setters only take effect at the next updateAllTabs, while the indicator
 * setters redraw at once.
 */
package com.example.social.widget.tabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 tab 栏: one tab per page of a ViewPager, titled with the page titles, and a line under the
 * selected tab that follows the swipe.
 * <ul>
 * <li>A tab can be drawn from a layout of the page's own ({@link IDesignLayoutTabTextLayout}); its
 * first TextView shows the title and is the tab's {@link TabView#mTextView}.</li>
 * <li>With {@code setSetMeasure(true)} each tab is as wide as its title plus the room given with
 * {@link #setTabAnimRoomMeasure} (for a title that grows when selected); otherwise the tabs share
 * the width.</li>
 * <li>The line is {@link #setSelectedTabIndicatorWidth} wide (0: the tab's width).</li>
 * </ul>
 */
public class TabLayout extends HorizontalScrollView {

    /**
     * Supplies a layout resource id that createTabView inflates inside each TabView; findText then
     * searches it depth-first for the title view.
     */
    public interface IDesignLayoutTabTextLayout {
        int getDesignLayoutTabTextLayout();
    }

    /**
     * select calls onTabUnselected for the previous tab before onTabSelected for the new one;
     * choosing the tab that is already selected calls only onTabReselected.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * One tab: its position and title, and the view that shows it.
     */
    public static class Tab {
        /**
         * Set by updateAllTabs right after the tab is constructed, before the tab is added to the
         * list.
         */
        public TabView mView;
        private final int position;
        private final CharSequence text;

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
    }

    /**
     * The view of a tab; {@link #mTextView} shows its title.
     */
    public static class TabView extends LinearLayout {
        /**
         * createTabView sets this to the inflated layout's TextView or to a plain centered
         * TextView, so it is non-null once the view is built.
         */
        public TextView mTextView;

        public TabView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }
    }

    /**
     * The scroll view's only child; child index i is tab i, which onDraw relies on when it looks
     * up tabs by scrollPosition.
     */
    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Tab> tabs = new ArrayList<>();
    private IDesignLayoutTabTextLayout designLayout;
    private OnTabSelectedListener listener;
    private ViewPager viewPager;
    /**
     * -1 means nothing is selected (before the first select, or right after a rebuild), so the
     * next valid select counts as a change rather than a reselect.
     */
    private int selected = -1;
    /**
     * The page at the left of the current swipe and how far (0 to 1) the swipe has moved toward
     * the next page; onDraw interpolates the bar from these.
     */
    private int scrollPosition;
    private float scrollOffset;
    private int indicatorHeight;
    /**
     * 0 makes the bar span the whole tab; a positive value is a fixed pixel width centered on the
     * tab.
     */
    private int indicatorWidth;
    private boolean setMeasure;
    /**
     * Extra pixels added to each measured tab width in measure mode.
     */
    private int animRoom;
    private boolean setTabPadding;
    private int tabPaddingLeft;
    private int tabPaddingRight;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator would never be drawn.
        setWillNotDraw(false);
        // 2dp in pixels, e.g. 6 px at density 3.
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(Color.BLACK);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        // HorizontalScrollView accepts only one child, so all tabs go into strip; fill-viewport
        // stretches it so weighted tabs share the full width.
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDesignLayoutTabTextLayoutImpl(IDesignLayoutTabTextLayout designLayout) {
        this.designLayout = designLayout;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setSelectedTabIndicatorWidth(int width) {
        indicatorWidth = width;
        invalidate();
    }

    public void setSetMeasure(boolean setMeasure) {
        this.setMeasure = setMeasure;
    }

    public void setTabAnimRoomMeasure(int room) {
        this.animRoom = room;
    }

    public void setSetTabPadding(boolean setTabPadding, int left, int right) {
        this.setTabPadding = setTabPadding;
        this.tabPaddingLeft = left;
        this.tabPaddingRight = right;
    }

    public Tab getTabAt(int index) {
        // Returns null for an out-of-range index instead of throwing.
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    /**
     * Makes one tab per page of the pager, and keeps the selection and the pager in step.
     */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        // Swipe progress only moves the bar; the selection itself changes through onPageSelected.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The tabs follow the pager's pages: a change of the adapter's data builds them again.
        if (pager.getAdapter() != null) {
            // Only the adapter present at this call is observed; a different adapter set later
            // gets tabs only when updateAllTabs is called.
            pager.getAdapter().registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    updateAllTabs();
                }
            });
        }
        // Builds the tabs for the adapter's current contents.
        updateAllTabs();
    }

    /**
     * Builds the tabs again from the pager's titles, with the page's tab layout.
     */
    public void updateAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        // Resetting to -1 makes the select at the end report onTabSelected for the current item
        // even if its index is unchanged, with no onTabUnselected for the discarded tabs.
        selected = -1;
        // With no pager or no adapter, the strip is left empty.
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = new Tab(i, adapter.getPageTitle(i));
            tab.mView = createTabView(tab);
            tabs.add(tab);
            // In measure mode the width is replaced just below; otherwise width 0 with weight 1
            // gives every tab an equal share.
            LinearLayout.LayoutParams params = setMeasure
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            if (setMeasure && tab.mView.mTextView != null) {
                // Title width plus the view's horizontal padding plus animRoom, e.g. a 120 px
                // title with 16 px padding on each side and 20 px room gives 172 px.
                params.width = (int) tab.mView.mTextView.getPaint().measureText(String.valueOf(tab.getText()))
                        + tab.mView.getPaddingLeft() + tab.mView.getPaddingRight() + animRoom;
            }
            strip.addView(tab.mView, params);
        }
        // With zero pages this does nothing, because select ignores out-of-range positions.
        select(viewPager.getCurrentItem());
    }

    private TabView createTabView(final Tab tab) {
        TabView view = new TabView(getContext());
        if (designLayout != null) {
            // Inflating against the TabView without attaching lets the layout's root params be
            // resolved for a LinearLayout before the view is added explicitly.
            View custom = LayoutInflater.from(getContext()).inflate(designLayout.getDesignLayoutTabTextLayout(), view, false);
            view.addView(custom);
            // Null when the layout has no TextView, in which case the fallback below adds one.
            view.mTextView = findText(custom);
        }
        if (view.mTextView == null) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            view.addView(text);
            view.mTextView = text;
        }
        view.mTextView.setText(tab.getText());
        // Only left and right padding are replaced; top and bottom are kept.
        if (setTabPadding) {
            view.setPadding(tabPaddingLeft, view.getPaddingTop(), tabPaddingRight, view.getPaddingBottom());
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving the pager triggers onPageSelected, which calls select, so the listener
                // fires once. When the tab is already selected or there is no pager, select runs
                // directly, and for the current tab it reports onTabReselected.
                if (viewPager != null && tab.getPosition() != selected) {
                    viewPager.setCurrentItem(tab.getPosition());
                } else {
                    select(tab.getPosition());
                }
            }
        });
        return view;
    }

    /**
     * Depth-first and pre-order: the view itself wins if it is a TextView (including subclasses
     * such as Button), otherwise the first match among its children in order.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void select(int position) {
        // Ignores -1 and any index outside the current tabs, e.g. a select before the tabs are
        // built.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        // A reselect leaves the views and the bar untouched.
        if (position == selected) {
            if (listener != null) {
                listener.onTabReselected(tabs.get(position));
            }
            return;
        }
        int previous = selected;
        selected = position;
        // Snaps the bar to the new tab so a click or rebuild shows it at once; later
        // onPageScrolled calls overwrite these during a swipe.
        scrollPosition = position;
        scrollOffset = 0;
        for (int i = 0; i < tabs.size(); i++) {
            // ViewGroup passes the selected state down to the children, so selectors in a custom
            // tab layout react too.
            tabs.get(i).mView.setSelected(i == position);
        }
        if (listener != null) {
            // Skipped when previous is -1, e.g. the first selection after a rebuild.
            if (previous >= 0 && previous < tabs.size()) {
                listener.onTabUnselected(tabs.get(previous));
            }
            listener.onTabSelected(tabs.get(position));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards against an empty strip and a position left over from before a rebuild with fewer
        // tabs.
        if (scrollPosition < 0 || scrollPosition >= strip.getChildCount()) {
            return;
        }
        View current = strip.getChildAt(scrollPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // For example, if the current tab spans 0 to 200, the next spans 200 to 360 and the offset
        // is 0.5, the bar spans 100 to 280.
        if (scrollOffset > 0 && scrollPosition + 1 < strip.getChildCount()) {
            View next = strip.getChildAt(scrollPosition + 1);
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        // For example, with tab edges 170 and 210 the center is 190, and a width of 40 gives 170
        // to 210.
        if (indicatorWidth > 0) {
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2f;
            right = center + indicatorWidth / 2f;
        }
        // The bar fills the bottom indicatorHeight pixels of this view.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
