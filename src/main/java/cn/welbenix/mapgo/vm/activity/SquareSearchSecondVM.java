/*
 * Builds the second search screen. The constructor reads the key from the activity and shows it as
 * the title, then initView creates the fragment list and a pager adapter over it, links the tab
 * layout to the pager and widens the tabs. Tab titles come from the strings array by page
 * position, and the page count comes from the fragment list. setIndicator reaches TabLayout's
 * private tab strip through reflection to reset each tab's padding, weight and margins.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.databinding.ActivitySquareSearchSecondBinding;
import cn.welbenix.mapgo.view.activity.SquareSearchSecondActivity;
import cn.welbenix.mapgo.view.fragment.SquareSearchCardViewFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SquareSearchSecondVM extends BaseVM{
    private String key = "";//搜索的key

    private ActivitySquareSearchSecondBinding cvb;
    private SquareSearchSecondActivity mSearchSecondActivity;

    private List<Fragment> mFragments;
    private SquareSearchCardViewFragment mSquareSearchCardViewFragment;
    private SquareSearchAdapter mSquareHeadPagerAdapter;
    /**
     * Tab titles indexed by page position in getPageTitle.
     */
    private String[] strings = {"推荐达人","附近动态"};

    public SquareSearchSecondVM(ActivitySquareSearchSecondBinding cvb, SquareSearchSecondActivity searchSecondActivity) {
        this.cvb = cvb;
        this.mSearchSecondActivity = searchSecondActivity;
        // The key is read before initView so the title is set first.
        this.key = mSearchSecondActivity.getKey();
        cvb.tvSquareSecondTitle.setText(key);
        initView();
    }

    private void initView() {
        cvb.caToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        //设置fragment
        initFragment();
        mSquareHeadPagerAdapter = new SquareSearchAdapter(mSearchSecondActivity.getSupportFragmentManager(),mFragments);
        cvb.viewPager.setAdapter(mSquareHeadPagerAdapter);
        // Keeps up to two pages on each side of the current one alive.
        cvb.viewPager.setOffscreenPageLimit(2);

        // Tabs are created from the adapter set just above, and setIndicator runs afterwards
        // because it edits those tab views.
        cvb.tabLayout.setupWithViewPager(cvb.viewPager);
        setIndicator(cvb.tabLayout,50,50);
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        mSquareSearchCardViewFragment = SquareSearchCardViewFragment.newInstance(0L);
        mFragments.add(mSquareSearchCardViewFragment);
    }

    public void BackToSquare(View view) {
        mSearchSecondActivity.finish();
    }

    /**
     * Reads TabLayout's private mTabStrip field by reflection and converts the dip margins to
     * pixels with the system display metrics; for example, 50dp at density 2 becomes 100px on each
     * side.
     */
    public void setIndicator (TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 splits the strip's width equally among the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Pages come from the list given at construction, and titles come from the outer strings
     * array.
     */
    private class SquareSearchAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList;
        private SquareSearchAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragmentList = list;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
