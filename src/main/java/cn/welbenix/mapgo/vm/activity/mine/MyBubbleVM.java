/*
 * Sets up a two-page screen whose tabs switch between the bubbles the user joined and the ones
 * they organize. The constructor first reads screen and status-bar measurements, then builds both
 * fragments and the pager adapter and links the TabLayout to the ViewPager, and finally styles the
 * tabs and attaches the selection listener. Tab taps move the pager, and the listener enlarges the
 * selected tab's text and shrinks the previous one while isCollapsed is false.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.welbenix.base.utils.StatusBarUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMyBubbleBinding;
import cn.welbenix.mapgo.utils.CoordinatorLayoutUtils;
import cn.welbenix.mapgo.view.activity.mine.MyBubbleActivity;
import cn.welbenix.mapgo.view.fragment.MyEnjoyFragment;
import cn.welbenix.mapgo.view.fragment.MyOrganizeFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MyBubbleVM extends BaseVM {

    private MyBubbleActivity activity;// 需要使用的activity
    private ActivityMyBubbleBinding binding;
    private int tabTitle;// tab 标题个数
    /**
     * Tab titles in page order; getPageTitle indexes this array with the same position that
     * getItem uses on fragmentList, so both must list pages in the same order.
     */
    private String strings[] = {"我参与","我组织"};
    private int allVerticalOffset;// 滑动变色的纵坐标智
    private int minVerticalOffset;
    private int screenWidth;
    private int statusHeight;
    private boolean isCollapsed = false;
    private List<Fragment> fragmentList;// fragment 集合
    private MyEnjoyFragment myEnjoyFragment; // 我参与的气泡
    private MyOrganizeFragment myOrganizeFragment; // 我组织的气泡
    private MyPagerAdapter myPagerAdapter;
    private boolean half_slip = false;

    /**
     * Order matters: initView links the tabs to the pager before initTabTabLayout styles them and
     * adds the listener.
     */
    public MyBubbleVM(MyBubbleActivity activity, ActivityMyBubbleBinding binding) {
        this.activity = activity;
        this.binding = binding;
        getParameter();// 获取参数
        initView();
        initTabTabLayout();// tab 数据加载
    }

    /**
     * The joined-bubbles fragment is page 0 and the organized-bubbles fragment page 1, matching
     * the title order.
     */
    private void initFragment(){
        fragmentList = new ArrayList<>();
        myEnjoyFragment = MyEnjoyFragment.newInstance();
        myOrganizeFragment = MyOrganizeFragment.newInstance();
        fragmentList.add(myEnjoyFragment);
        fragmentList.add(myOrganizeFragment);
    }

    private void initView() {
        initFragment();
        myPagerAdapter = new MyPagerAdapter(activity.getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(myPagerAdapter);
        // A limit of 3 is above the two pages, so neither fragment is dropped when swiping between
        // them.
        binding.viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager creates one tab per adapter page titled by getPageTitle, so the
        // adapter has to be set first.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setSelectedTabIndicatorColor(activity.getResources().getColor(R.color.color_eb3255));
    }

    /**
     * 初始化 tab 设置tab样式
     */
    private void initTabTabLayout() {
        CoordinatorLayoutUtils.getInstance().initMyTab(binding.tabLayout,strings,strings.length);
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                CoordinatorLayoutUtils.getInstance().getTabTextView(tab,activity).setSelected(true);
                if (!isCollapsed) // 当不是全折叠时， 点击文字变大
                    CoordinatorLayoutUtils.getInstance().animBigFont(CoordinatorLayoutUtils.getInstance().getTabTextView(tab, activity));
                // Tab taps drive the pager here; setupWithViewPager already syncs pager swipes
                // back to the tabs.
                binding.viewPager.setCurrentItem(tab.getPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (!isCollapsed) // 当不是全折叠时， 点击后文字变小
                    CoordinatorLayoutUtils.getInstance().animSmallFont(CoordinatorLayoutUtils.getInstance().getTabTextView(tab, activity));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Pixel measurements are taken once at construction; the 60 dp minimum offset is converted to
     * pixels for this display's density.
     */
    private void getParameter() {
        tabTitle = strings.length;
        screenWidth = getScreenWidth();
        statusHeight = StatusBarUtil.getStatusBarHeight(activity);
        minVerticalOffset = UIUtils.dip2px(activity, 60.0F);
        allVerticalOffset = CoordinatorLayoutUtils.getInstance().getAllVerticalOffset(activity,70);
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 点击关闭
     */
    public void finish() {
        activity.finish();
    }


    /**
     * ViewPager adapter
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragmentList;

        private MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // strings has two entries, as many as fragmentList, so every position the pager asks
            // for has a title.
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
