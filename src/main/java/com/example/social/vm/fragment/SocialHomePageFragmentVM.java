/*
 * View model behind the social home page: it wires a three-page tab pager, a horizontally
 * auto-scrolling top recommendation strip and a short-video upload progress ring into one
 * data-bound layout. The constructor runs the whole setup in a fixed order, because the pager
 * fragments are built with the publish-button helper and the adapter needs the title and fragment
 * lists already filled. The top strip is loaded through HomePageCMD, reloaded every five minutes,
 * and advanced by a 1.5-second timer that touch events pause and restart. Tab changes keep
 * currentTab in step for analytics events and for routing newly added posts, and onDestroy must be
 * called to dispose all three timers and unregister the upload listeners.
 */
package com.example.social.vm.fragment;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.ProgressHUD;

import com.example.social.R;
import com.example.social.app.Navigation;
import com.example.social.controller.adapter.HomePageTopRecommendAdapter;
import com.example.social.controller.view.fragment.SocialHomePageAttentionFragment;
import com.example.social.controller.view.fragment.SocialHomePageFragment;
import com.example.social.controller.view.fragment.SocialHomePageNearByFragment;
import com.example.social.controller.view.fragment.SocialHomePageRecommendFragment;
import com.example.social.dao.HomePageCMD;
import com.example.social.databinding.SocialFragmentHomePageBinding;
import com.example.social.event.AddDynamicEvent;
import com.example.social.helper.GallerySnapHelper;
import com.example.social.helper.HomePageTabAnimHelper;
import com.example.social.helper.ScrollSpeedLinearLayoutManger;
import com.example.social.impl.HomePageOtherBusinessImpl;
import com.example.social.interfaces.IHomePageOtherBusiness;
import com.example.social.manager.ShortVideoManager;
import com.example.social.manager.ShortVideoUploadManager;
import com.example.social.model.HomePageTopRecommendModel;
import com.example.social.sensors.SocialSensorsManager;
import com.example.social.sensors.SocialSensorsModel;
import com.example.social.widget.TouchTransmitRecyclerView;
import com.example.social.widget.tabLayout.TabLayout;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SocialHomePageFragmentVM extends BaseRvVM implements TouchTransmitRecyclerView.ITouchEventCallBack {
    private String TAG = "SocialHomePageFragmentVM";
    private SocialHomePageFragment        mSocialHomePageFragment;
    private SocialFragmentHomePageBinding binding;
    private IHomePageOtherBusiness        mIHomePagePublishDynamicIsVisible;

    /**
     * Handed to HomePageOtherBusinessImpl together with the publish button, so each child fragment
     * gets this one shared flag through the helper it receives.
     */
    public ObservableField<Boolean> isVisiblePublishDynamicField = new ObservableField<>(true);

    private SocialHomePageAttentionFragment   mSocialHomePageAttentionFragment;
    private SocialHomePageRecommendFragment   mSocialHomePageRecommendFragment;
    private SocialHomePageNearByFragment      mSocialHomePageNearByFragment;
    /**
     * Top-strip items, refilled in place on each load so the adapter built from this list sees the
     * new contents; onError2 also reads its size to decide whether to show the empty view.
     */
    ArrayList<HomePageTopRecommendModel>      mTopRecommendData = new ArrayList<>();
    /**
     * Fragments in pager order (attention, recommend, nearby); the pager adapter holds this same
     * list, and each index must match the same index in mTitle.
     */
    private ArrayList<Fragment>          mData              = new ArrayList<>();
    private ArrayList<String>            mTitle             = new ArrayList<>();
    private VpPagerAdapter     mVpPagerAdapter;

    /**
     * The page the pager shows; set from onPageSelected, and starts as the recommend page because
     * the initial setCurrentItem(1) runs before the page listener is added.
     */
    private ComBaseFragment currentFragment;

    /**
     * Timed status-text sequence shown after a successful upload; disposed in onDestroy.
     */
    Disposable disposable;

    /**
     * Auto-scroll timer of the top strip; null while stopped.
     */
    private Disposable subscribe;
    /**
     * Five-minute reload timer of the top strip.
     */
    private Disposable mTopRecommendSubscribe;
    private HomePageTopRecommendAdapter mHomePageTopRecommendAdapter;
    /**
     * Adapter position the auto-scroll moves from; written by the scroll listener when the strip
     * settles and decremented by each tick of the auto-scroll timer.
     */
    private int                         mTopRecommendCurrentPosition;
    /**
     * Placeholder inflated into the strip container only when a load fails while offline with no
     * data; non-null means it is currently attached.
     */
    private View                        mTopRecommendEmptyView;

    public SocialFragmentHomePageBinding getBinding() {
        return binding;
    }

    public void setBinding(SocialFragmentHomePageBinding binding) {
        this.binding = binding;
    }

    /**
     * Default matches the page the pager opens on (index 1); addDynamic compares this text against
     * fixed literals.
     */
    private String currentTab = "推荐";

    public String getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(String currentTab) {
        this.currentTab = currentTab;
    }

    /**
     * Field initializers such as progressListener run before this body, so
     * setUploadProgressListener at the end registers non-null listeners.
     */
    public SocialHomePageFragmentVM(SocialHomePageFragment socialHomePageFragment, SocialFragmentHomePageBinding binding) {
        mSocialHomePageFragment = socialHomePageFragment;
        this.binding = binding;
        initSmartRefresh();
        // Must run before initFragment, which passes this helper to each child fragment's factory
        // method.
        initIHomePagePublishDynamicIsVisible();
        setTabLayoutCusLayout();
        setTabLayoutSelectListener();
        initTitle();
        // Titles and fragments must both be filled before setVpAdapter hands the two lists to the
        // pager adapter.
        initFragment();
        setVpAdapter();
        setVpListener();
        setGallerySnapHelper();
        loadHomePageTopRecommend();
        startRequestTopRecommendRxJava();
        setUploadProgressListener();
    }

    private void initIHomePagePublishDynamicIsVisible() {
        mIHomePagePublishDynamicIsVisible = new HomePageOtherBusinessImpl(isVisiblePublishDynamicField,mSocialHomePageFragment,binding.ivPublishDynamic);
    }

    private void initSmartRefresh() {
        initBaseRefresh(mSocialHomePageFragment.getContext(), binding.sRl);
        // Pull-to-refresh and load-more are both switched off; the base refresh setup is kept only
        // for the layout.
        binding.sRl.setEnableLoadMore(false);
        binding.sRl.setEnableRefresh(false);
    }

    private void setTabLayoutCusLayout() {
        binding.tlHomePageTab.setDesignLayoutTabTextLayoutImpl(new TabLayout.IDesignLayoutTabTextLayout() {
            @Override
            public int getDesignLayoutTabTextLayout() {
                return R.layout.tab_layout_item_home_page_tab;
            }
        });
        // Re-applies the custom item layout to tabs that already exist; the indicator below is 4dp
        // tall and 32dp wide.
        binding.tlHomePageTab.updateAllTabs();
        binding.tlHomePageTab.setSelectedTabIndicatorHeight(UIUtils.dip2px(4));
        binding.tlHomePageTab.setSelectedTabIndicatorColor(BaseConfig.getContext().getResources().getColor(R.color.color_ffe552));
        binding.tlHomePageTab.setSelectedTabIndicatorWidth(UIUtils.dip2px(32));
    }

    private void initTitle() {
        mTitle.add(BaseConfig.getContext().getResources().getString(R.string.social_home_page_attention));
        mTitle.add(BaseConfig.getContext().getResources().getString(R.string.social_home_page_recommend));
        mTitle.add(BaseConfig.getContext().getResources().getString(R.string.social_home_page_near_by));
    }

    private void initFragment() {
        // The progress dialog is shown with the fragment's context, but the check is on the global
        // context.
        if (BaseConfig.getContext() != null) {
            ProgressHUD.showIMLogin(mSocialHomePageFragment.getContext(), true, null);
        }
        mSocialHomePageAttentionFragment = SocialHomePageAttentionFragment.getInstance(mIHomePagePublishDynamicIsVisible);
        mData.add(mSocialHomePageAttentionFragment);
        mSocialHomePageRecommendFragment = SocialHomePageRecommendFragment.getInstance(mIHomePagePublishDynamicIsVisible);
        mData.add(mSocialHomePageRecommendFragment);
        mSocialHomePageNearByFragment = SocialHomePageNearByFragment.getInstance(mIHomePagePublishDynamicIsVisible);
        mData.add(mSocialHomePageNearByFragment);
    }

    private void setVpAdapter() {
        mVpPagerAdapter = new VpPagerAdapter(mSocialHomePageFragment.getChildFragmentManager(), mSocialHomePageFragment.getContext(), mTitle, mData);
        binding.vpHomePageContent.setAdapter(mVpPagerAdapter);
        // Called after setAdapter so the tab layout builds its tabs from the adapter's page
        // titles.
        binding.tlHomePageTab.setupWithViewPager(binding.vpHomePageContent);
        // Opens on the recommend page; with three pages an offscreen limit of 2 keeps all of them
        // alive from any position, so switching never rebuilds a child.
        binding.vpHomePageContent.setCurrentItem(1);
        binding.vpHomePageContent.setOffscreenPageLimit(2);

    }

    private void setTabLayoutSelectListener() {
        // Selected tab text is animated larger and the one left is animated smaller; reselecting
        // does nothing.
        binding.tlHomePageTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HomePageTabAnimHelper.animBigFont(tab.mView.mTextView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                HomePageTabAnimHelper.animSmallFont(tab.mView.mTextView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setVpListener() {
        binding.vpHomePageContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears the first-create flag so startClickTab does not report a tab click a
                // second time.
                mSocialHomePageFragment.setFirstCreate(false);
                // Reports leaving the previous tab while currentTab still holds its name, before
                // the branches below overwrite it.
                leaveExitTab();
                if (position == 0) {
                    currentFragment = mSocialHomePageAttentionFragment;
                    // If the attention page has no view model yet, returns before currentTab and
                    // the analytics are updated, so currentTab keeps the previous tab's name.
                    if (currentFragment == null || mSocialHomePageAttentionFragment.getSocialHomePageAttentionFragmentVM() == null) {
                        return;
                    }
                    currentTab = mSocialHomePageFragment.getResources().getString(R.string.social_home_page_attention);
                    changeTabSenesors();

                    if (!BaseConfig.isNet()) {
                        showNetErrorToast();
                        return;
                    }
                    // When the attention view model exposes its empty-state item, a yellow toast
                    // at the top tells the user there is nothing to show.
                    if (mSocialHomePageAttentionFragment.getSocialHomePageAttentionFragmentVM() != null && mSocialHomePageAttentionFragment.getSocialHomePageAttentionFragmentVM().getEmptyAttentionHomePageItemAtNbRdModel() != null) {
                        ToastUtils.showCusBgMsgColorAndGravityToast("#FFE552", "#333333", Gravity.TOP, 0, UIUtils.dip2px(11), mSocialHomePageFragment.getResources().getString(R.string.social_home_page_attention_toast_empty_content));
                        if (!BaseConfig.isNet()) {
                            return;
                        }
                    }
                } else if (position == 1) {
                    currentFragment = mSocialHomePageRecommendFragment;
                    // Unlike the attention branch, the tab name and analytics are updated before
                    // the readiness check, so they change even when the page is not ready.
                    currentTab = mSocialHomePageFragment.getResources().getString(R.string.social_home_page_recommend);
                    changeTabSenesors();
                    if (currentFragment == null || mSocialHomePageRecommendFragment.getViewModel() == null) {
                        return;
                    }
                    if (!BaseConfig.isNet()) {
                        showNetErrorToast();
                    }
                } else {
                    currentFragment = mSocialHomePageNearByFragment;
                    currentTab = mSocialHomePageFragment.getResources().getString(R.string.social_home_page_near_by);
                    changeTabSenesors();
                    if (currentFragment == null || mSocialHomePageRecommendFragment.getViewModel() == null) {
                        return;
                    }
                    if (!BaseConfig.isNet()) {
                        showNetErrorToast();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        currentFragment = mSocialHomePageRecommendFragment;
    }

    /**
     * Reports a click on the new currentTab, starts timing its visit, and sets a flag on the
     * recommend fragment.
     */
    private void changeTabSenesors() {
        sensorsClickTab();
        SocialSensorsManager.startExitTab();
        mSocialHomePageRecommendFragment.setIsTriggerRecommendScrollTabClickSensors(true);
    }

    private void showNetErrorToast() {
        ToastUtils.showCusBgMsgColorAndGravityToast("#4A4A4A", "#FFFFFF", Gravity.TOP, 0, UIUtils.dip2px(11), "网络异常请检查后重试");
    }

    private void setFirstTabDefaultAnim() {
        HomePageTabAnimHelper.animBigFont(binding.tlHomePageTab.getTabAt(0).mView.mTextView);
    }

    public void onVisible() {
    }

    public void onInVisible() {
    }

    /**
     * Pager adapter over lists shared with the view model; getPageTitle reads mTitle by index, so
     * mTitle must have at least as many entries as mData.
     */
    public static class VpPagerAdapter extends FragmentPagerAdapter {
        private Context         mContext;
        private ArrayList<String>   mTitle;
        private ArrayList<Fragment> mData;

        /**
         * This constructor leaves both lists null, so getCount would throw on this adapter.
         */
        public VpPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public VpPagerAdapter(FragmentManager fm, Context context, ArrayList<String> titles, ArrayList<Fragment> fragments) {
            super(fm);
            this.mContext = context;
            this.mTitle = titles;
            this.mData = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mData.get(position);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle.get(position);
        }
    }

    private void setUploadProgressListener() {
        // Registered through static methods, which is why onDestroy removes both listeners again.
        ShortVideoUploadManager.addUploadProgressListener(progressListener);
        ShortVideoUploadManager.addResultListener(resultListener);
    }

    private void setGallerySnapHelper() {
        GallerySnapHelper gallerySnapHelper = new GallerySnapHelper();
        gallerySnapHelper.attachToRecyclerView(binding.ttRvHomePageTopRecommend);
    }

    //**************** 首页顶部推荐 Begin ****************//
    private void loadHomePageTopRecommend() {
        // Halts any running auto-scroll first; it is restarted only from
        // setHomePageTopRecommendAdapter when the new list is wide enough.
        stopRxJava();
        binding.ttRvHomePageTopRecommend.setTouchEventCallBack(this);
        HomePageCMD.loadHomePageTopRecommend(new HomePageCMD.HomePageTransmissionBean(), new BaseObserver<List<HomePageTopRecommendModel>>() {

            @Override
            public void onNext2(List<HomePageTopRecommendModel> data) {
                // Removes a placeholder left by an earlier failed load before any new result is
                // handled.
                if (mTopRecommendEmptyView != null) {
                    binding.rlHomePageTopRecommend.removeView(mTopRecommendEmptyView);
                    mTopRecommendEmptyView = null;
                }
                // A null result only hides the loading view and keeps the previous items on
                // screen.
                if (data == null) {
                    binding.rlLoading.setVisibility(View.GONE);
                    return;
                }
                binding.rlLoading.setVisibility(View.GONE);
                mTopRecommendData.clear();
                int dataSize = data.size();
                // Gives each item its index in the response (0, 1, 2, …) so it keeps its original
                // order even when the carousel repeats items.
                for (int i = 0; i < dataSize; i++) {
                    HomePageTopRecommendModel pageTopRecommendModel = data.get(i);
                    pageTopRecommendModel.setIndex(i);
                    mTopRecommendData.add(pageTopRecommendModel);
                }
                setHomePageTopRecommendAdapter();
            }

            @Override
            public void onError2(Throwable e) {
                // The placeholder appears only when offline with nothing loaded before; an online
                // failure, or one with cached items, just hides the loading view.
                if (!BaseConfig.isNet() && mTopRecommendData.size() <= 0) {
                    if (mTopRecommendEmptyView == null) {
                        mTopRecommendEmptyView = LayoutInflater.from(mSocialHomePageFragment.getContext()).inflate(R.layout.social_view_empty_home_top_recommend, null);
                        binding.rlHomePageTopRecommend.addView(mTopRecommendEmptyView);
                    }
                }
                binding.rlLoading.setVisibility(View.GONE);
            }
        }, mSocialHomePageFragment);
    }

    /**
     * Takes the height in dp, converts it to pixels, and sets the layout params again so the
     * change is applied.
     */
    private void setTopRecommendHeight(int height) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.alHomePageTopRecommend.getLayoutParams();
        layoutParams.height = UIUtils.dip2px(height);
        binding.alHomePageTopRecommend.setLayoutParams(layoutParams);
    }

    /**
     * Builds a new layout manager and adapter from mTopRecommendData on every load.
     */
    private void setHomePageTopRecommendAdapter() {
        if (mTopRecommendData.size() <= 0) {
            binding.ttRvHomePageTopRecommend.setVisibility(View.GONE);
        } else {
            binding.ttRvHomePageTopRecommend.setVisibility(View.VISIBLE);
        }
        binding.ttRvHomePageTopRecommend.setLayoutManager(new ScrollSpeedLinearLayoutManger(mSocialHomePageFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mHomePageTopRecommendAdapter = new HomePageTopRecommendAdapter(mSocialHomePageFragment.getContext(), mTopRecommendData);
        // Carousel mode is used only when the items are wider than the screen together; for
        // example, at 3 pixels per dp one item is 261px, so 5 items (1305px) on a 1080px screen
        // loop while 4 items (1044px) do not.
        if (mTopRecommendData.size() * UIUtils.dip2px(87) > UIUtils.getScreenWidth(BaseConfig.getContext())) {
            mHomePageTopRecommendAdapter.setCanUnlimitedCarousel(true);
        } else {
            mHomePageTopRecommendAdapter.setCanUnlimitedCarousel(false);
        }
        binding.ttRvHomePageTopRecommend.setAdapter(mHomePageTopRecommendAdapter);
        // mData holds three fragments, so the strip starts at position 30000, leaving room for the
        // backward auto-scroll to run for a long time before reaching 0.
        mTopRecommendCurrentPosition = mData.size() * 10000;
        binding.ttRvHomePageTopRecommend.scrollToPosition(mTopRecommendCurrentPosition);
        if (mTopRecommendData.size() * UIUtils.dip2px(87) > UIUtils.getScreenWidth(BaseConfig.getContext())) {
            // Auto-scroll starts one second after the adapter is set, and only in carousel mode.
            binding.ttRvHomePageTopRecommend.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startRxJava();
                }
            }, 1000);
        }
        binding.ttRvHomePageTopRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Saves the first fully visible position once scrolling stops, so auto-scroll
                // continues from where a drag or smooth scroll left the strip.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    mTopRecommendCurrentPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Stops any earlier timer first so only one auto-scroll runs; the first tick comes 1.5 seconds
     * after the call.
     */
    public void startRxJava() {
        stopRxJava();
        subscribe = Observable.interval(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick moves one item toward lower positions, e.g. 30000 to 29999; at
                        // position 0 the ticks do nothing.
                        if (mTopRecommendCurrentPosition - 1 < 0) {
                            return;
                        }
                        binding.ttRvHomePageTopRecommend.smoothScrollToPosition(mTopRecommendCurrentPosition - 1);
                        mTopRecommendCurrentPosition = mTopRecommendCurrentPosition - 1;
                    }
                });
    }

    public void stopRxJava() {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    @Override
    public void callBack(boolean isTouch) {
        if (isTouch) {
            stopRxJava();
        } else {
            stopRxJava();
            startRxJava();
        }
    }

    public void startRequestTopRecommendRxJava() {
        int[] count = new int[1];
        count[0] = 0;
        stopTopRecommendRxJava();
        // The first reload comes five minutes after the call and then every five minutes, on the
        // main thread; each reload stops the auto-scroll until the new adapter restarts it.
        mTopRecommendSubscribe = Observable.interval(5, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        L.e(TAG, "loadHomePageTopRecommend");
                        loadHomePageTopRecommend();
                    }
                });
    }

    public void stopTopRecommendRxJava() {
        if (mTopRecommendSubscribe != null && !mTopRecommendSubscribe.isDisposed()) {
            mTopRecommendSubscribe.dispose();
            mTopRecommendSubscribe = null;
        }
    }
    //**************** 首页顶部推荐 End ****************//

    public void dynamicPublish() {
        // Sets the short-video type to 1 before the publish menu opens.
        ShortVideoManager.getInstance().setType(1);
        //默认首页--跳转到二级菜单页
        Navigation.startPublishMenu("首页");
    }

    @Override
    protected void getDataBase() {
        super.getDataBase();
    }

    // 神策数据埋点 Begin
    private void sensorsClickTab() {
        SocialSensorsModel socialSensorsModel = new SocialSensorsModel();
        socialSensorsModel.setTabName(currentTab);
        SocialSensorsManager.clickTab(socialSensorsModel);
    }

    public void startClickTab() {
        if (mSocialHomePageFragment.isFirstCreate()) {
            mSocialHomePageFragment.setFirstCreate(false);
            // Only on the first creation: reports the default recommend tab and starts timing it,
            // since no page-selected event fires for the initial page.
            currentTab = "推荐";
            sensorsClickTab();
            SocialSensorsManager.startExitTab();
        }
    }

    public void leaveExitTab() {
        SocialSensorsManager.leaveExitTab(new SocialSensorsModel(currentTab));
    }

    public void clickTab() {
        SocialSensorsManager.clickTab(new SocialSensorsModel(currentTab));
    }

    /**
     * Passes the new post to the page whose literal name equals currentTab; if currentTab matches
     * none of the three literals, the post is dropped.
     */
    public void addDynamic(AddDynamicEvent addDynamicEvent) {
        if (addDynamicEvent == null || addDynamicEvent.getHomePageItemAtNbRdModel() == null) {
            return;
        }
        if (currentTab.equals("关注")) {
            mSocialHomePageAttentionFragment.addDynamic(addDynamicEvent.getHomePageItemAtNbRdModel());
        } else if (currentTab.equals("推荐")) {
            mSocialHomePageRecommendFragment.addDynamic(addDynamicEvent.getHomePageItemAtNbRdModel());
        } else if (currentTab.equals("附近")) {
            mSocialHomePageNearByFragment.addDynamic(addDynamicEvent.getHomePageItemAtNbRdModel());
        }
    }

    // 神策数据埋点 End

    public void onDestroy() {
        // Disposes the carousel, reload and status timers, then unregisters both upload listeners
        // so no callback reaches this binding after the page is gone.
        stopRxJava();
        stopTopRecommendRxJava();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (progressListener != null) {
            ShortVideoUploadManager.removeUploadProgressListener(progressListener);
        }
        if (resultListener != null) {
            ShortVideoUploadManager.removeResultListener(resultListener);
        }
    }

    //发布进度
    public ObservableField<String> progressNum     = new ObservableField<String>();
    //上传进度条显示
    public ObservableBoolean        isProgresShow  = new ObservableBoolean(false);
    //上传进度条尺寸；true:大   false:小
    public ObservableBoolean        progressSizeLarge  = new ObservableBoolean(true);

    /**
     * Forwards the upload manager's callbacks to the methods below; onFinish currently leads to an
     * empty method.
     */
    private ShortVideoUploadManager.UploadProgressListener progressListener = new ShortVideoUploadManager.UploadProgressListener() {
        @Override
        public void onStart() {
            onProgressStart();
        }

        @Override
        public void onProgress(int progress) {
            receiveProgress(progress);
        }

        @Override
        public void onFinish() {
            onProgressFinish();
        }
    };

    private ShortVideoUploadManager.ResultListener resultListener = new ShortVideoUploadManager.ResultListener() {
        @Override
        public void onSucess() {
            changePublishBtnState();
        }

        // A failed upload hides the ring, resets it to the large size and clears its progress.
        @Override
        public void onError() {
            isProgresShow.set(false);
            progressSizeLarge.set(true);
            binding.circleProgressbar.setProgress(0);
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Upload start shows the small ring with its preparing text and no percentage.
     */
    private void onProgressStart() {
        isProgresShow.set(true);
        progressSizeLarge.set(false);
        progressNum.set("准备中");
    }

    /**
     * Switches to the large ring and shows the value as text and on the bar, e.g. 42 gives "42%"
     * and 42 on the progress bar.
     */
    public void receiveProgress(int progress) {
        isProgresShow.set(true);
        progressSizeLarge.set(true);
        progressNum.set(progress + "%");
        binding.circleProgressbar.setProgress(progress);
    }


    private void initAnim(){

    }

    private void onProgressFinish() {
    }

    /**
     * After a successful upload, shows the small ring at zero and steps its text through a timed
     * sequence before hiding it.
     */
    private void changePublishBtnState() {
        isProgresShow.set(true);
        binding.circleProgressbar.setProgress(0);
        progressSizeLarge.set(false);
        // intervalRange emits 0 at once, 1 after 2 seconds and 2 after 4 seconds, then completes.
        disposable = Flowable.intervalRange(0, 3, 0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Tick 0 shows the success text and tick 1 the review text; tick 2 changes
                        // nothing and only delays completion.
                        if (aLong == 0) {
                            progressNum.set("上传成功");
                        } else if (aLong == 1) {
                            progressNum.set("审核中");
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion, about 4 seconds after success, hides the ring and puts it
                        // back to the large size.
                        isProgresShow.set(false);
                        progressSizeLarge.set(true);
                    }
                })
                .subscribe();
    }
}
