/*
 * Builds the header of the square screen: an entrance image flag, a banner pager that seems
 * endless, and a row of skill tabs that drive a pager of SquareCardViewFragment pages, all under
 * one pull-to-refresh layout. The constructor sets up the views, then sends three requests
 * (entrance, banner, first-level skills). Each request runs on the IO scheduler, delivers on the
 * main thread and is bound to the fragment lifecycle. Skill tabs and pages are rebuilt on the
 * first load and later only when the returned list size differs from mSkillModels. The banner
 * advances itself every 3 seconds through a stored Disposable that touches stop and restart, while
 * child pages call back through ISquareFresh and ISquareVisible.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ScreenUtil;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.SquareApi;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentSquareHeadBinding;
import cn.welbenix.mapgo.event.GotoMapEvent;
import cn.welbenix.mapgo.interfaces.contract.ISquareFresh;
import cn.welbenix.mapgo.interfaces.contract.ISquareVisible;
import cn.welbenix.mapgo.model.BannerModel;
import cn.welbenix.mapgo.model.FirstSkillModel;
import cn.welbenix.mapgo.model.SquareRootBannerModel;
import cn.welbenix.mapgo.model.main.SquareBannerModel;
import cn.welbenix.mapgo.model.talent.SkillModel;
import cn.welbenix.mapgo.view.fragment.SquareCardViewFragment;
import cn.welbenix.mapgo.view.fragment.SquareHeadFragment;
import cn.welbenix.mapgo.widgets.RoundCricleImageView;
import cn.welbenix.mapgo.widgets.dialog.SquareBecauseTalentDialog;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class SquareHeadVM extends BaseVM implements ISquareFresh, ISquareVisible {
    private FragmentSquareHeadBinding          binding;
    private SquareHeadFragment                 squareHeadFragment;
    private ViewPager                          mViewPager;
    /**
     * Index of the selected skill tab, which is also the page index in mFragments because tab ids
     * are set to 0..n-1; starts at 0 to match the initial check(0).
     */
    private int                                viewPagePosition     = 0;
    /**
     * Stays 1 until initVP's first equal-size build increments it to 2; while it is 1, each skill
     * response replaces mSkillModels before the size comparison, so the first non-empty list
     * always takes the first-build branches.
     */
    private int                                first                = 1;
    private RadioGroup                         mRadioGroup;
    private List<Fragment>                     mFragments;
    private SquareHeadPagerAdapter             mSquareHeadPagerAdapter;
    /**
     * Holds the running banner timer so stopRxjava can dispose it; replaced on each startRxjava
     * call.
     */
    private io.reactivex.disposables.Disposable subscribe;
    private int                                width;
    /**
     * Banner height divisor: with a banner width of 1020 px the pager height is (int)(1020 / 2.7)
     * = 377 px.
     */
    private double                             aspectRatio = 2.7;
    /**
     * Visibility of the entrance image bound in the layout; visible() toggles it, but only while
     * isGif is true.
     */
    public final ObservableBoolean isShow = new ObservableBoolean(false);
    /**
     * Records whether the entrance request returned a non-null first URL, and so gates what
     * visible() may show.
     */
    public final ObservableBoolean isGif = new ObservableBoolean(false);
    public final ObservableField<String> url = new ObservableField<>();

    /**
     * The skill list the tabs and pages were last built from; only its size is compared against
     * new responses.
     */
    private List<FirstSkillModel> mSkillModels;

    /**
     * initView must run before the requests because their callbacks use mRadioGroup, mFragments
     * and width, which it sets.
     */
    public SquareHeadVM(FragmentSquareHeadBinding binding, SquareHeadFragment squareHeadFragment) {
        this.binding = binding;
        this.squareHeadFragment = squareHeadFragment;
        initView();
        getEntrance();
        getBanner();
        getFirstSkillList();
    }

    /**
     * Sends an empty JSON body; only the first element of the returned list is used, as the
     * entrance image URL.
     */
    private void getEntrance() {
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(SquareApi.class)
                .getEntrance(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(squareHeadFragment.bindToLifecycle())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onNext2(List<String> data) {
                        // A non-empty list whose first element is null sets nothing, so the flags
                        // and url keep their previous values; an empty or null list hides the
                        // image.
                        if (data != null && data.size() > 0) {
                            if (data.get(0) != null) {
                                isGif.set(true);
                                isShow.set(true);
                                url.set(data.get(0));
                            }
                        } else {
                            isGif.set(false);
                            isShow.set(false);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Any request failure hides the entrance image.
                        isGif.set(false);
                        isShow.set(false);
                    }
                });
    }

    /**
     * @desc 获取一级标签
     */
    private void getFirstSkillList() {
        // Fetches the first-level skill list that feeds both the radio tabs and the card pager.
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(SquareApi.class)
                .getFirstSkill(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(squareHeadFragment.bindToLifecycle())
                .subscribe(new BaseObserver<List<FirstSkillModel>>() {
                    @Override
                    public void onNext2(List<FirstSkillModel> data) {
                        // On the first load mSkillModels becomes this response, so the size checks
                        // below see equal sizes and take the first-build branches. Example: 5
                        // skills returned gives 5 == 5, first == 1, and so a build.
                        if (first == 1) {
                            mSkillModels = data;
                        }
                        // A null or empty list leaves tabs and pages untouched; on the first load
                        // mSkillModels may already hold this empty list.
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        // The tabs are built before the pages because initVP reassigns
                        // mSkillModels; both must compare against the same earlier list.
                        initRadioGroup(data);
                        initVP(data);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // A timeout reaches here as InterruptedIOException; every error also ends
                        // refresh and load-more so the pull-to-refresh header does not stay open.
                        if (e instanceof InterruptedIOException) {
                            UIUtils.toastMessage("网络请求超时");
                        }
                        binding.srlSquareHead.finishRefresh();
                        binding.srlSquareHead.finishLoadMore();

                    }
                });
    }

    /**
     * @desc 初始化Vp
     */
    private void initVP(List<FirstSkillModel> data) {
        // A size change rebuilds every page. Example: stored 5 skills and a response of 6 clears
        // mFragments and creates 6 fresh fragments wired back to this VM for refresh and
        // visibility callbacks.
        if (mSkillModels.size() != data.size()) {
            mFragments.clear();
            for (int i = 0; i < data.size(); i++) {
                SquareCardViewFragment squareCardViewFragment = SquareCardViewFragment.newInstance(data.get(i).getSkillId(), data.get(i).getSkillName());
                squareCardViewFragment.setSquareFresh(this);
                squareCardViewFragment.setISquareVisible(this);
                mFragments.add(squareCardViewFragment);
            }
            // A new adapter is set on each rebuild; because getItemPosition returns POSITION_NONE,
            // the pager recreates its pages rather than reusing old fragments.
            mSquareHeadPagerAdapter = null;
            mSquareHeadPagerAdapter = new SquareHeadPagerAdapter(squareHeadFragment.getChildFragmentManager(), mFragments);
            binding.viewPager.setAdapter(mSquareHeadPagerAdapter);
            // Keeps two pages on each side of the current one alive, so neighbouring skill pages
            // keep their state while swiping.
            binding.viewPager.setOffscreenPageLimit(2);
            mSquareHeadPagerAdapter.notifyDataSetChanged();
            // Stores the new list only after the rebuild, so the next response is compared against
            // what is now shown.
            mSkillModels = data;
        } else {
            // Equal sizes rebuild only on the first load; later responses of the same size keep
            // the existing pages even if names or ids differ.
            if (first == 1) {
                mFragments.clear();
                for (int i = 0; i < data.size(); i++) {
                    SquareCardViewFragment squareCardViewFragment = SquareCardViewFragment.newInstance(data.get(i).getSkillId(), data.get(i).getSkillName());
                    squareCardViewFragment.setSquareFresh(this);
                    squareCardViewFragment.setISquareVisible(this);
                    mFragments.add(squareCardViewFragment);
                }
                mSquareHeadPagerAdapter = new SquareHeadPagerAdapter(squareHeadFragment.getChildFragmentManager(), mFragments);
                binding.viewPager.setAdapter(mSquareHeadPagerAdapter);
                binding.viewPager.setOffscreenPageLimit(2);
                // Moves first to 2, which stops further equal-size rebuilds and stops
                // getFirstSkillList overwriting mSkillModels.
                first++;
            }
        }
    }

    /**
     * @desc 初始化Radiobutton
     */
    @SuppressLint("ResourceType")
    private void initRadioGroup(List<FirstSkillModel> data) {
        // Rebuilds the tabs under the same size rule as initVP; it runs first, so mSkillModels
        // still holds the previous list here.
        if (mSkillModels.size() != data.size()) {
            mRadioGroup.removeAllViews();
            int width = UIUtils.dip2px(84);
            int height = UIUtils.dip2px(30);
            // One 84x30 dp LayoutParams object is shared by every button.
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(width, height);
            lp.setMargins(0, 0, 0, 0);
            for (int i = 0; i < data.size(); i++) {
                // Uses getActivity, so the fragment must still be attached when the response
                // arrives.
                RadioButton rb = new RadioButton(squareHeadFragment.getActivity());
                rb.setBackground(squareHeadFragment.getActivity().getResources().getDrawable(R.drawable.square_radio_button_bg));
                rb.setTextSize(14);
                rb.setTextColor(squareHeadFragment.getActivity().getResources().getColorStateList(R.drawable.square_text_radiogroup));
                rb.setText(data.get(i).getSkillName());
                // The button id equals its index, which lets the checked-change listener pass the
                // id straight to the card pager as a page number.
                rb.setId(i);
                // Removes the radio circle so only the background drawable and text show the
                // checked state.
                rb.setButtonDrawable(null);
                rb.setGravity(Gravity.CENTER);
                rb.setLayoutParams(lp);
                mRadioGroup.addView(rb);
            }
            // Checking id 0 fires the listener set in initView, which moves the card pager to page
            // 0 and resets viewPagePosition.
            mRadioGroup.check(0);
        } else {
            if (first == 1) {
                int width = UIUtils.dip2px(84);
                int height = UIUtils.dip2px(30);
                RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(width, height);
                lp.setMargins(0, 0, 0, 0);
                for (int i = 0; i < data.size(); i++) {
                    RadioButton rb = new RadioButton(squareHeadFragment.getActivity());
                    rb.setBackground(squareHeadFragment.getActivity().getResources().getDrawable(R.drawable.square_radio_button_bg));
                    rb.setTextSize(14);
                    rb.setTextColor(squareHeadFragment.getActivity().getResources().getColorStateList(R.drawable.square_text_radiogroup));
                    rb.setText(data.get(i).getSkillName());
                    rb.setId(i);
                    rb.setButtonDrawable(null);
                    rb.setGravity(Gravity.CENTER);
                    rb.setLayoutParams(lp);
                    mRadioGroup.addView(rb);
                }
                // Same first-load selection of the first tab as in the size-changed branch.
                mRadioGroup.check(0);
            }
        }
    }

    /**
     * @desc 请求Banner数据
     */
    private void getBanner() {
        JSONObject jsonObject = new JSONObject();
        // The request carries type 0 as its only parameter.
        jsonObject.put("type", 0);
        HttpClient.getApi(SquareApi.class)
                .getSquareBanner(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(squareHeadFragment.bindToLifecycle())
                .subscribe(new BaseObserver<SquareRootBannerModel>() {
                    @Override
                    public void onNext2(SquareRootBannerModel data) {
                        // The list is handed straight to initBanner, which maps it to BannerModel
                        // items and restarts auto-scroll when it is non-empty.
                        initBanner(data.getList());
                    }

                    @Override
                    public void onError2(Throwable e) {
                        if (e instanceof InterruptedIOException) {
                            UIUtils.toastMessage("网络请求超时");
                        }
                        // After any error, shows a disconnection message only when neither the
                        // mobile nor the Wi-Fi network reports connected; a null NetworkInfo
                        // counts as not connected.
                        ConnectivityManager manager = (ConnectivityManager) squareHeadFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo mobNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        NetworkInfo wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        if ((mobNetInfo == null || !mobNetInfo.isConnected()) && (wifiNetInfo == null || !wifiNetInfo.isConnected())) {
                            UIUtils.toastMessage("似乎已断开与互联网的链接");
                        }
                        // Ends the pull-to-refresh so a failed banner load does not leave the
                        // spinner running.
                        binding.srlSquareHead.finishRefresh();
                        binding.srlSquareHead.finishLoadMore();
                    }
                });

    }


    private void initView() {
        // Banner width is the screen width minus 60 dp; initBanner divides it by aspectRatio for
        // the pager height.
        width = ScreenUtil.getWidthScreen(squareHeadFragment.getActivity()) - UIUtils.dip2px(60);
        mRadioGroup = binding.squareFbg;
        mFragments = new ArrayList<>();
        binding.srlSquareHead.setRefreshHeader(new ClassicsHeader(squareHeadFragment.getContext()));
        binding.caToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER_VERTICAL);
        // On pull-to-refresh the banner timer is stopped first; initBanner starts it again once
        // new banner data arrives.
        binding.srlSquareHead.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                stopRxjava();
                getBanner();
                getEntrance();
                getFirstSkillList();
                // When pages exist, the page at viewPagePosition reloads itself; otherwise the
                // skill list is requested a second time.
                if (mRadioGroup != null && mFragments != null && mFragments.size() > 0) {
                    SquareCardViewFragment squareCardViewFragment = (SquareCardViewFragment) mFragments.get(viewPagePosition);
                    if (squareCardViewFragment != null) {
                        squareCardViewFragment.reFresh();
                    }
                } else {
                    getFirstSkillList();
                }
            }
        });
        // Keeps the card pager and viewPagePosition in step with the selected tab, then reports
        // the selection to the analytics helper.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                binding.viewPager.setCurrentItem(i);
                viewPagePosition = i;
                mRadioGroup.findViewById(i).isPressed();
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
            }
        });
    }


    /**
     * @desc 刷新发布事件
     */
    public void onFreshEvent() {
        // 数据重新加载
        getBanner();
        if (mRadioGroup != null && mFragments.size() > 0) {
            // Refreshes the shown skill page once at least one has been loaded. Otherwise it asks
            // for the skill list again.
            SquareCardViewFragment squareCardViewFragment = (SquareCardViewFragment) mFragments.get(viewPagePosition);
            if (squareCardViewFragment != null) {
                squareCardViewFragment.reFresh();
            }
        } else {
            getFirstSkillList();
        }
    }

    /**
     * @desc 初始化Banner
     */

    private void initBanner(List<SquareBannerModel> bannerModelList) {
        // Sizes the banner pager before setting the adapter: the width fills the parent and the
        // height comes from width / aspectRatio.
        mViewPager = binding.squareBannerClip;
        ViewGroup.LayoutParams linearParams = mViewPager.getLayoutParams();
        linearParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        linearParams.height = (int) (width / aspectRatio);
        mViewPager.setLayoutParams(linearParams);
        List<BannerModel> data = new ArrayList<>();
        data.clear();
        for (int i = 0; i < bannerModelList.size(); i++) {
            BannerModel bannerModel = new BannerModel();
            bannerModel.setLinkUrl(bannerModelList.get(i).getJumpUrl());
            bannerModel.setPicture(bannerModelList.get(i).getPicUrl());
            // The banner's jump type is stored as sort; the click handler opens the link only when
            // it is 0.
            bannerModel.setSort(bannerModelList.get(i).getJumpType());
            bannerModel.setBannerId(bannerModelList.get(i).getPicId());
            bannerModel.setBannerName(bannerModelList.get(i).getBannerName());
            data.add(bannerModel);
        }
        // A new adapter is made for every banner response, replacing whatever the pager showed.
        BannerAdapter bannerAdapter = new BannerAdapter(data);
        mViewPager.setAdapter(bannerAdapter);
        mViewPager.setOffscreenPageLimit(3);
        // Converts 10 dp to pixels for the gap between neighbouring banner pages.
        mViewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10, squareHeadFragment.getResources().getDisplayMetrics()));
        bannerAdapter.notifyDataSetChanged();
        // Starts the banner at 1000 plus (10000 mod size), so there are about a thousand pages on
        // the left to swipe back through. Example: with 3 banners, 10000 % 3 = 1 and the pager
        // opens at page 1001, which shows model 1001 % 3 = 2. An empty list skips this and does
        // not start auto-scroll.
        if (data.size() > 0) {
            int currentItem = 10000 % data.size();
            mViewPager.setCurrentItem(currentItem + 1000);
            startRxjava();
        }
        // A touch down or move stops auto-scroll and a release restarts it; returning false lets
        // the pager still handle the swipe itself.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stopRxjava();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Calls performClick on release, as Android expects of views with a custom
                        // touch listener.
                        v.performClick();
                        startRxjava();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        stopRxjava();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * @desc 开始轮播
     */
    public void startRxjava() {
        // Each call stops any earlier timer, then makes a new 3 second interval and stores its
        // Disposable, so the banner advances only once per tick.
        stopRxjava();
        // interval emits first after 3 seconds and then every 3 seconds; each tick runs on the
        // main thread because it moves a view.
        subscribe = Observable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Advances one page with smooth scrolling; getCount of Integer.MAX_VALUE
                        // means there is always a next page.
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    }
                });
    }

    /**
     * @desc 结束轮播
     */
    public void stopRxjava() {
        // Guards the case before any timer has started and the case where it is already disposed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    /**
     * @desc 搜索
     */
    public void gotoSearh() {

        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("$element_id", "R.id.rl_search");
            jsonObject.put("$element_name", "搜索");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Opens the square search result screen with a source label.
        Navigation.startSquareSearchResult("首页");
    }

    /**
     * @desc 排行榜
     */
    public void gotoRank() {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("$element_id", "R.id.home_page_iv_rank");
            jsonObject.put("$element_name", "排行榜");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Opens the ranking page in the in-app web view; the last argument is passed through as
        // given.
        Navigation.startWebView("https://active.app.example/ranking/ranking.html", "", "11");
    }

    /**
     * @desc 直播
     */
    public void gotoLive() {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("$element_id", "R.id.iv_live");
            jsonObject.put("$element_name", "直播");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @desc 约单
     */
    public void gotoYuedan() {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("$element_id", "R.id.iv_yuedan");
            jsonObject.put("$element_name", "约单");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @desc 游戏
     */
    public void gotoGame() {
        // Navigates to the square game screen before the analytics JSON is built.
        Navigation.gotoSquareGame();
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("$element_id", "R.id.iv_game");
            jsonObject.put("$element_name", "游戏");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @desc 地图社交
     */
    public void gotoMap() {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("$element_id", "R.id.iv_shejiao");
            jsonObject.put("$element_name", "地图社交");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts a GotoMapEvent on the default EventBus for any registered subscriber to handle.
        EventBus.getDefault().post(new GotoMapEvent());
    }

    public void gotoEntry() {
        // Opens the purchase link in the in-app web view.
        Navigation.startWebView("https://share.app.example/buy_limit/","","10");
    }

    /**
     * @desc 发布
     */
    public void gotoAdd() {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("$element_id", "R.id.home_page_iv_add");
            jsonObject.put("$element_name", "发布");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject();
        // Asks the talent API for the user's authenticated skills before publishing; a non-empty
        // list opens the publish screen and an empty one shows SquareBecauseTalentDialog.
        HttpClient.getApi(TalentApi.class)
                .authenticatedLevel(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(squareHeadFragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SkillModel>>(squareHeadFragment.getActivity(), true) {

                    @Override
                    public void onNext2(@NonNull List<SkillModel> data) {
                        if (data != null && data.size() > 0) {
                            Navigation.startPublishSkill();
                        } else {
                            SquareBecauseTalentDialog.newInstance()
                                    .show(squareHeadFragment.getActivity().getSupportFragmentManager(), "");
                        }
                    }

                    // Completion needs no handling because onNext2 already chose the screen.
                    @Override
                    public void onComplete() {
                    }

                    // A failure opens nothing and shows no dialog here.
                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * @desc 首页滑动刷新结束
     */
    @Override
    public void getFresh() {
        // Called by child card pages through ISquareFresh when their reload ends, closing both the
        // refresh and load-more indicators.
        binding.srlSquareHead.finishRefresh();
        binding.srlSquareHead.finishLoadMore();
    }

    @Override
    public void visible(int visible) {
        // The entrance image can show only if the entrance request set isGif; then 0 hides it and
        // any other value shows it. Example: visible(0) gives isShow false, and visible(1) gives
        // isShow true.
        if (isGif.get()) {
            if (visible == 0) {
                isShow.set(false);
            } else {
                isShow.set(true);
            }
        } else {
            isShow.set(false);
        }
    }

    /**
     * @desc FragmenPagerAdapter
     */
    private class SquareHeadPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds the same list object as mFragments, so initVP's clear and add calls change what
         * this adapter serves.
         */
        List<Fragment> fragmentList;

        private SquareHeadPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragmentList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // so rebuilt skill lists take effect.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tabs come from the radio group, so no page titles are supplied.
            return "";
        }
    }

    /**
     * @desc Banner的Adapter
     */
    public class BannerAdapter extends PagerAdapter {
        private List<BannerModel> mModels;

        private LayoutInflater inflater;

        public BannerAdapter(List<BannerModel> models) {
            // Keeps the given list and inflates pages with the fragment's activity, which must be
            // attached.
            mModels = models;
            inflater = LayoutInflater.from(squareHeadFragment.getActivity());
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its root view, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public int getCount() {
            // Reports Integer.MAX_VALUE pages, or none without models, so the banner appears to
            // scroll forever. instantiateItem maps each page back to a real model with position
            // modulo the list size.
            return mModels.size() > 0 ? Integer.MAX_VALUE : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces the banner pages to be recreated whenever the data set changes.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View view = inflater.inflate(R.layout.item_square_vp_clip, container, false);
            RoundCricleImageView imageView = (RoundCricleImageView) view.findViewById(R.id.iv_vp_clip);
            // Maps the virtual position onto a real model. Example: with 3 models, position 1002
            // gives 1002 % 3 = 0, the first banner.
            final int i = (position) % mModels.size();
            Glide.with(squareHeadFragment.getActivity()).load(mModels.get(i).getPicture()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Only jump type 0 sends a clickBanner event with the banner id and name and
                    // opens the link in the web view; other types only get the automatic click
                    // tracking.
                    if (mModels.get(i).getSort() == 0) {
                        try {

                            org.json.JSONObject jsonObj = new org.json.JSONObject();
                            jsonObj.put("bannerID", mModels.get(i).getBannerId());
                            jsonObj.put("bannerName", mModels.get(i).getBannerName());
                            SensorsDataUtils.track("clickBanner", jsonObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("banner_item", mModels.get(i).getLinkUrl());
                        Navigation.startWebView(mModels.get(i).getLinkUrl(), "", "0");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The inflated view is added to the pager and returned as this page's key.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }
}
