/*
 * Builds the short-video home page. It wires the title bar, pager, tab strip and state layout, and
 * then requests the video categories. A successful fetch fills one list fragment per category
 * behind a local "推荐" entry with id -1, so page positions match list indices. Changing the page
 * stops the shared VideoPlayerManager, resets each fragment's position to -1 and hands the new
 * position to the selected fragment. Network state and activity results from the activity are
 * forwarded to the current fragment. Resume and pause only make ShortVideoSensorsManager calls and
 * set mute mode.
 */
package com.example.social.vm.activity.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.StateLayout;
import cn.welbenix.base.widget.video.VideoPlayerManager;

import com.example.social.R;
import com.example.social.controller.adapter.ShortVideoPagerAdapter;
import com.example.social.controller.view.activity.video.ShortVideoHomepageActivity;
import com.example.social.controller.view.fragment.video.ShortVideoListPageFragment;
import com.example.social.dao.ShortVideoCMD;
import com.example.social.databinding.ShortVideoHomePageActivityBinding;
import com.example.social.event.ScrollTopEvent;
import com.example.social.helper.HomePageTabAnimHelper;
import com.example.social.model.VideoCategoryModel;
import com.example.social.sensors.video.ShortVideoSensorsManager;
import com.example.social.util.OnDoubleClickListener;
import com.example.social.widget.tabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShortVideoHomepageActivityVM extends BaseVM {
    private ShortVideoHomepageActivity mActivity;
    /**
     * The same list objects as titModelList are handed to the adapter in init; initFragment clears
     * and refills them in place rather than replacing them, so the adapter sees the new pages
     * after notifyDataSetChanged.
     */
    private List<Fragment> fragments;
    private ShortVideoPagerAdapter shortVideoPagerAdapter;

    private ShortVideoHomePageActivityBinding mBinding;
    private VideoCategoryModel mCurrentCategory;
    private RelativeLayout rlTitleBar;

    private List<VideoCategoryModel> titModelList;
    /**
     * Index of the selected page, starting at 0; the title-bar double-click posts it in a
     * ScrollTopEvent.
     */
    private int curTab = 0;
    private ShortVideoListPageFragment currentFragment;
    /**
     * Stays null until a tab has been selected once; it holds the width saved just before the last
     * widening.
     */
    private Integer mTabDefaultWidth;

    public ShortVideoHomepageActivityVM(ShortVideoHomepageActivity mActivity, ShortVideoHomePageActivityBinding mBinding) {
        this.mActivity = mActivity;
        this.mBinding  = mBinding;
        rlTitleBar = this.mBinding.rlTitleBar;
        ShortVideoSensorsManager.exitTabShortVideosIndexStart();
        // init must run before getCategoryData, because initFragment fills the lists and notifies
        // the adapter that init creates.
        init();
        getCategoryData();
        setTitleBarDoubleClick();
    }

    /**
     * 设置标题栏双击监听
     * */
    @SuppressLint("ClickableViewAccessibility")
    private void setTitleBarDoubleClick() {
        rlTitleBar.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            //双击title 栏，通知当前页回到顶部
            @Override
            public void onDoubleClick() {
                // The event carries the selected page index, which matches the index each fragment
                // was created with in initFragment.
                EventBus.getDefault().post(new ScrollTopEvent(curTab));
            }
        }));
    }

    private void init() {
        titModelList = new ArrayList<>();
        fragments = new ArrayList<>();
        shortVideoPagerAdapter = new ShortVideoPagerAdapter(mActivity.getSupportFragmentManager(), titModelList, fragments);
        mBinding.viewPager.setAdapter(shortVideoPagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                curTab = position;
                // titModelList and fragments are filled in the same loop, so one position indexes
                // both lists; the cast holds because initFragment only adds
                // ShortVideoListPageFragment instances.
                mCurrentCategory = titModelList.get(position);
                currentFragment = (ShortVideoListPageFragment) fragments.get(position);
                // The shared player is stopped and its surface cleared before the newly selected
                // fragment is told about the change.
                VideoPlayerManager.get().stop();
                VideoPlayerManager.get().clearSurface();
                // Every fragment, including the newly selected one, is reset to -1 before
                // chengeCategroy runs on the current one.
                for (int index = 0; index < fragments.size(); index++){
                    ((ShortVideoListPageFragment) fragments.get(index)).setPosition(-1);
                }
                currentFragment.chengeCategroy(position);
            }
        });

        mBinding.tlTabLayout.setSetMeasure(true);
        mBinding.tlTabLayout.setTabAnimRoomMeasure(UIUtils.dip2px(36));
        mBinding.tlTabLayout.setSetTabPadding(true, UIUtils.dip2px(2), UIUtils.dip2px(2));
        mBinding.tlTabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.tlTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HomePageTabAnimHelper.animBigFont(tab.mView.mTextView);
                // Widens the selected tab to a fixed 300 pixels; the unselected callback shrinks
                // the font and restores the width saved here.
                mTabDefaultWidth = tab.mView.getLayoutParams().width;
                tab.mView.getLayoutParams().width = 300;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                HomePageTabAnimHelper.animSmallFont(tab.mView.mTextView);
                // Before any selection has saved a width, unselecting leaves the width untouched.
                if (mTabDefaultWidth != null) {
                    tab.mView.getLayoutParams().width = mTabDefaultWidth;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tabs already exist from setupWithViewPager, so this method sets the custom text layout
        // and then calls updateAllTabs to re-render them with it.
        setTabLayoutCusLayout();

        mBinding.state.setErrorImdId(R.drawable.icon_error_net);
        mBinding.state.setErrorDesc("网络异常，请检查后点击重试");
        mBinding.state.setOnRetryClickListener(new StateLayout.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // A retry runs the full fetch again, including the offline check.
                getCategoryData();
            }
        });

        mBinding.state.setEmptyDesc("当前分类暂无数据");
        mBinding.state.setEmptyImgId(R.drawable.social_bg_empty_content);
    }

    /**
     * 设置TabLayout 自定义样式布局
     * */
    private void setTabLayoutCusLayout() {
        //设置TabText自定义布局
        mBinding.tlTabLayout.setDesignLayoutTabTextLayoutImpl(new TabLayout.IDesignLayoutTabTextLayout() {
            @Override
            public int getDesignLayoutTabTextLayout() {
                return R.layout.tab_layout_item_short_video_home_page_tab;
            }
        });

        mBinding.tlTabLayout.updateAllTabs();//更新 Tab 显示

        //设置 Tab 指示器样式
        mBinding.tlTabLayout.setSelectedTabIndicatorHeight(UIUtils.dip2px(4));
        mBinding.tlTabLayout.setSelectedTabIndicatorColor(BaseConfig.getContext().getResources().getColor(R.color.color_ffe552));
        mBinding.tlTabLayout.setSelectedTabIndicatorWidth(UIUtils.dip2px(32));
    }

    /**
     * 获取视频分类
     */
    public void getCategoryData() {
        // When offline, no request is sent; only the error state and a toast are shown.
        if (!BaseConfig.isNet()) {
            mBinding.state.showError();
            UIUtils.toastMessage("当前网络不稳定，请检查网络");
            return;
        }

        ShortVideoCMD.getShortVideoCategoryTabList(0, new BaseObserver<List<VideoCategoryModel>>() {
            @Override
            public void onNext2(List<VideoCategoryModel> list) {
                // The content state is shown even for a null or empty list; in that case the pager
                // keeps whatever pages it already had, which is none on the first load.
                mBinding.state.showContent();
                if (list != null && list.size() > 0) {
                    // initFragment inserts into this list itself, so the response list gains the
                    // extra entry.
                    initFragment(list);
                }
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
                mBinding.state.showError();
            }
        });
    }


    /**
     * 初始化Fragment
     *
     * @param data 视频分类
     */
    private void initFragment(List<VideoCategoryModel> data) {
        // Clearing first makes a repeated load, for example after retry, replace the pages instead
        // of appending to them.
        titModelList.clear();
        fragments.clear();
        VideoCategoryModel mShortVideoHomePageCateGory = new VideoCategoryModel();
        mShortVideoHomePageCateGory.setCategoryName("推荐");
        mShortVideoHomePageCateGory.setCategoryId(-1);
        // With 3 categories from the server, the pager gets 4 pages: "推荐" at index 0 and the
        // categories at 1 to 3.
        data.add(0, mShortVideoHomePageCateGory);

        for (int i = 0; i < data.size(); i++) {
            titModelList.add(data.get(i));
            // The index passed in equals the page position, which is also the value later posted
            // in ScrollTopEvent.
            ShortVideoListPageFragment startFragment = ShortVideoListPageFragment.getInstance(data.get(i), i);
            fragments.add(startFragment);
        }

        shortVideoPagerAdapter.notifyDataSetChanged();
        mBinding.viewPager.setCurrentItem(0);
        // A limit of size minus 1 keeps every page alive; with 4 pages the limit is 3. The server
        // list is non-empty here, so there are at least 2 pages and the limit is at least 1.
        mBinding.viewPager.setOffscreenPageLimit(titModelList.size() - 1);
        // Set directly so the forwarding methods have a target before any page change is reported.
        currentFragment = (ShortVideoListPageFragment) fragments.get(0);

    }

    public void clickFinish() {
        mActivity.finish();
    }

    /**传递网络状态给当前页*/
    public void setNetWorkState(int netState){
        // currentFragment is null until the first category load succeeds, so earlier calls are
        // dropped.
        if (currentFragment != null) {
            currentFragment.setNetWorkState(netState);
        }
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // The result is dropped when no page has been created yet.
        if (currentFragment == null){
            return;
        }
        currentFragment.onResult(requestCode, resultCode, data);
    }

    public void onResume(){
        ShortVideoSensorsManager.browseShortVideosIndex();
        // Mute mode is set again on every resume.
        VideoPlayerManager.get().setMuteMode(true);
        ShortVideoSensorsManager.leaveShortVideosIndexStart();
    }

    /**
     * Pairs with the leave-start call made in onResume.
     */
    public void pause(){ShortVideoSensorsManager.leaveShortVideosIndexEnd();}

    public void onDestroy() {

    }

    public void onStop() {
    }
}
