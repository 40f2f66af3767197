/*
 * Shows the Discover screen as a ViewPager that cannot be swiped, linked to a TabLayout whose tabs
 * use a custom title-and-indicator layout. There is one page, a DiscoverMainFragment titled 发现.
 * afterOnCreateView builds the page and its tab views, attaches the tab listener, posts a
 * reflection-based resize of the tab strip, then reports tab 0 to the view model. After that, each
 * tab selection moves the pager, calls viewModel.changeTab and restyles the selected and
 * unselected titles. setUserVisibleHint tracks visibility in hasStarted.
 */
package cn.welbenix.mapgo.view.fragment;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.BaseFragmentPagerAdapter;
import cn.welbenix.mapgo.databinding.FragmentDiscoveritemlistBinding;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.DiscoverFragmentVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment<FragmentDiscoveritemlistBinding, DiscoverFragmentVM> {

    private List<String> strTitle;
    private List<Fragment> listOfFragment;
    private boolean hasStarted = false;

    private DiscoverMainFragment dmFragment;
    private PaopaoCircleAttactionFragment hotFragment;

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discoveritemlist;
    }

    @Override
    protected DiscoverFragmentVM createViewModel() {
        return new DiscoverFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On API level 21 and lower viewEmpty is hidden. On newer levels it keeps the visibility
        // set in the layout.
        if(Build.VERSION.SDK_INT <= 21){
            cvb.viewEmpty.setVisibility(View.GONE);
        }
        initView();
        initListener();

        // The 1 ms post makes setIndicator run in a later pass of the main loop, after this method
        // returns, when the tab strip already holds the tab views created by setupWithViewPager in
        // initView.
        cvb.tablayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                setIndicator(cvb.tablayout,5,5);
            }
        },1);
        // Tab 0 is reported to the view model here because setupWithViewPager selects the first
        // tab in initView before initListener adds the listener, so onTabSelected is not called
        // for it.
        viewModel.changeTab(0);

    }

    /**
     * strTitle and listOfFragment are parallel lists. The adapter pairs them by index and the loop
     * below reads strTitle.get(i) for each tab, so any new page must be added to both lists at the
     * same position.
     */
    private void initView() {
        strTitle = new ArrayList<>();
        listOfFragment = new ArrayList<>();


        strTitle.add("发现");

        dmFragment = DiscoverMainFragment.newInstance();

        listOfFragment.add(dmFragment);
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), strTitle, listOfFragment);
        cvb.viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive. With a single page it
        // changes nothing.
        cvb.viewPager.setOffscreenPageLimit(2);
        // 禁止左右滑动
        cvb.viewPager.setSwipable(false);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) below finds a tab
        // for each entry in strTitle.
        cvb.tablayout.setupWithViewPager(cvb.viewPager);

        for (int i = 0; i < strTitle.size(); i++) {
            TabLayout.Tab tabAt = cvb.tablayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.tab_discover_head);

                // The first tab starts in the selected style (20sp, color_333333) and the others
                // in the unselected style (16sp, color_999999). The indicator view is hidden on
                // all of them.
                if (i == 0) {
                    View view = tabAt.getCustomView();
                    if (view != null) {
                        TextView tv = view.findViewById(R.id.tv_tab_title);
                        tv.setText(strTitle.get(0));
                        tv.setTextSize(20);
                        tv.setTextColor(getResources().getColor(R.color.color_333333));
                        tabAt.getCustomView().findViewById(R.id.view_indicator).setVisibility(View.GONE);
                    }

                } else {
                    View view = tabAt.getCustomView();
                    if (view != null) {
                        TextView tv = view.findViewById(R.id.tv_tab_title);
                        tv.setText(strTitle.get(i));
                        tv.setTextSize(16);
                        tv.setTextColor(getResources().getColor(R.color.color_999999));
                        tabAt.getCustomView().findViewById(R.id.view_indicator).setVisibility(View.GONE);
                    }
                }

            }
        }


    }

    /**
     * onTabSelected moves the pager, informs the view model, darkens the title and shows the
     * indicator. onTabUnselected greys the title and hides the indicator. Reselecting a tab does
     * nothing.
     */
    private void initListener() {
        cvb.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                cvb.viewPager.setCurrentItem(tab.getPosition());
                viewModel.changeTab(tab.getPosition());
                setTabTextViewBySelect(tab, R.color.color_333333, View.VISIBLE);
                // Reports the tab selection to the Sensors Data analytics SDK.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextViewBySelect(tab, R.color.color_999999, View.GONE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public String getStatName() {
        return "发现";
    }

    /**
     * Returns without change when the tab has no custom view. The text size is set to 20 in every
     * case; only the color resource and the indicator visibility come from the arguments.
     */
    private void setTabTextViewBySelect(TabLayout.Tab tab, int colorTextResId, int visible) {
        View view = tab.getCustomView();
        if (view == null)
            return;

        TextView tv = view.findViewById(R.id.tv_tab_title);
        tv.setTextSize(20);
        tv.setTextColor(getResources().getColor(colorTextResId));
        view.findViewById(R.id.view_indicator).setVisibility(visible);

    }

    /**
     * 反射修改 TabLayout Indicator宽度
     *
     * @param tabs     要修改的TabLayout
     * @param leftDip  左间距
     * @param rightDip 右间距
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private field mTabStrip through reflection. If the field does not
        // exist or cannot be read, the stack trace is printed and the method returns without
        // changing anything.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (tabStrip == null)
            return;

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics and truncates the result. For
        // example, 5 dp at density 3.0 becomes 15 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        if (llTab == null)
            return;

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes every tab take an equal share of the strip's width. The
            // margins from leftDip and rightDip then inset each tab view.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * hasStarted becomes true when the fragment is visible and false when it is hidden after being
     * visible. Nothing else in this class reads it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (hasStarted) {
                hasStarted = false;

            }
        } else {
            hasStarted = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
