/*
 * View model for the theme square screen. The constructor reads the theme id, source and from-type
 * from the host activity's intent extras, builds the request bean, wires the list adapter and
 * listeners, shows a loading HUD and fetches the first page. Each page response moves the lastId
 * cursor to the last item's actionId, fills the theme header on page 1, and folds the items into
 * mData before the adapter is told to redraw. The app bar offset drives the title bar's black
 * background alpha and the title's visibility, and list scrolling shows or hides the publish
 * button. Upload progress and result listeners registered at construction drive the progress ring
 * fields, and detach removes them and stops the status timer.
 */
package com.example.social.vm.fragment;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.video.VideoPlayerManager;

import com.example.social.app.Navigation;
import com.example.social.base.fragment.vm.BaseSocialHomePageFragmentVM;
import com.example.social.controller.adapter.HomePageAnrRecyclerAdapter;
import com.example.social.controller.view.activity.SocialHomePageThemeSquareActivity;
import com.example.social.controller.view.fragment.SocialHomeThemeSquareFragment;
import com.example.social.dao.HomePageCMD;
import com.example.social.databinding.SocialFragmentHomePageThemeSquareBinding;
import com.example.social.event.Back2ThemeEvent;
import com.example.social.impl.HomePageOtherBusinessImpl;
import com.example.social.manager.ShortVideoManager;
import com.example.social.manager.ShortVideoUploadManager;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.model.HomePageThemeListRootModel;
import com.example.social.sensors.SocialSensorsManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 主题广场fragmentvm
 */
public class SocialHomeThemeSquareFragmentVM extends BaseSocialHomePageFragmentVM {
    //标识是否是第一次创建
    private boolean isFirstCreate = true;
    //跳转页面来源
    private String source;
    public ObservableField<String> mThemeInfoPic = new ObservableField<>();
    public ObservableField<String> mThemeInfoTitle = new ObservableField<>();
    /**
     * Bound to the title bar title; SetTopLayoutAlpha turns it on only once the app bar has
     * collapsed past maxVisibleTitleBarTitleDistance.
     */
    public ObservableField<Boolean> isVisibleTitleBarTiTitleField = new ObservableField<>(false);
    public final ObservableBoolean isProgresShow = new ObservableBoolean();
    public final ObservableField<String> progressNum = new ObservableField<>();
    /**
     * True while the ring shows a percentage or has been reset, and false during the text-only
     * phases: preparing, upload success and under review.
     */
    public ObservableBoolean progressSizeLarge = new ObservableBoolean(true);

    private SocialHomeThemeSquareFragment mSocialHomeThemeSquareFragment;
    private SocialFragmentHomePageThemeSquareBinding binding;
    private HomePageCMD.HomePageTransmissionBean bean;
    private String themeId;
    /**
     * Paging cursor sent with each request. It is reset to "" for page 1 and set to the last
     * item's actionId after each non-empty response.
     */
    private String lastId = "";
    List<HomePageItemAtNbRdModel> mData = new ArrayList<>();

    /**
     * AppBarLayout当前偏移距离
     */
    private int distance;

    /**
     * 控制标题栏变化距离最大值
     */
    private int maxDistance = UIUtils.dip2px(160);

    /**
     * 控制titleBar标题字段隐藏与显示距离临界值
     */
    private int maxVisibleTitleBarTitleDistance = UIUtils.dip2px(130);
    /**
     * Stays 100 when the intent carries no theme_id or no theme_from extra.
     */
    private int fromType = 100;
    private Disposable disposable;
    /**
     * Captured once at construction from the player and returned by finish, so it is the URL that
     * was playing when this screen opened.
     */
    private String currentUrl = "";
    private String lastIntoUrl = "";
    private boolean isHasRelease = false;


    public boolean isFirstCreate() {
        return isFirstCreate;
    }

    public void setFirstCreate(boolean firstCreate) {
        isFirstCreate = firstCreate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The call order matters: extras must be read before the bean is built, and the adapter must
     * exist before the first response arrives.
     */
    public SocialHomeThemeSquareFragmentVM(SocialHomeThemeSquareFragment fragment, SocialFragmentHomePageThemeSquareBinding binding) {
        mSocialHomeThemeSquareFragment = fragment;
        this.binding = binding;
        comBaseFragment = fragment;
        // The base-class fields set here are used by its refresh and adapter-listener helpers
        // called below.
        comBaseActivity = (ComBaseActivity) fragment.getActivity();
        mRecyclerView = binding.rvList;
        setPageType(2);
        currentUrl = VideoPlayerManager.get().getPlayUrl();
        getIntentExtra();
        initSmartRefresh();
        initHomePageTransmissionBean();
        setAdapter();
        initListener();
        setHomePageAnrRecyclerAdapterListener();
        // The HUD is dismissed in both the success and the error callback of loadNetData.
        ProgressHUD.showIMLogin(fragment.getContext(), true, null);
        loadNetData();
        setBtnListener();
        setUploadProgressListener();
    }

    /**
     * 初始化接口所需参数
     */
    private void initHomePageTransmissionBean() {
        // Only the theme id and page are set here; loadNetData sets the page and lastId again
        // before every request.
        bean = new HomePageCMD.HomePageTransmissionBean
                .Build()
                .setThemeId(themeId)
                .setPage(currentPageBase)
                .build();
    }

    /**
     * 获取Intent中的Extra
     */
    private void getIntentExtra() {
        // The host must be a SocialHomePageThemeSquareActivity, otherwise this cast throws
        // ClassCastException.
        SocialHomePageThemeSquareActivity activity = (SocialHomePageThemeSquareActivity) mSocialHomeThemeSquareFragment.getActivity();
        if (activity == null || activity.getIntent() == null
                || activity.getIntent().getExtras() == null) {
            return;
        }
        // All three extras are read only when theme_id is present. Otherwise themeId and source
        // stay null and fromType stays 100.
        if (activity.getIntent().getExtras().containsKey("theme_id")) {
            themeId = activity.getIntent().getExtras().getString("theme_id");
            source = activity.getIntent().getExtras().getString("theme_source");
            fromType = activity.getIntent().getExtras().getInt("theme_from", 100);
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initSmartRefresh() {
        initBaseRefresh(mSocialHomeThemeSquareFragment.getContext(), binding.sRl);
    }

    /**
     * 设置adapter
     */
    private void setAdapter() {
        // The adapter keeps this same mData list, so later responses change the list in place and
        // then call notifyDataSetChanged.
        mHomePageAnrRecyclerAdapter = new HomePageAnrRecyclerAdapter(mData);
        mHomePageAnrRecyclerAdapter.setSource("主题");
        binding.rvList.setLayoutManager(new LinearLayoutManager(mSocialHomeThemeSquareFragment.getContext()));
        binding.rvList.setAdapter(mHomePageAnrRecyclerAdapter);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        binding.al.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses, so the absolute value is the collapsed distance.
                distance = Math.abs(verticalOffset);
                SetTopLayoutAlpha();
            }
        });
    }

    /**
     * 设置TopLayout的透明度
     */
    private void SetTopLayoutAlpha() {
        // Float division keeps the fraction from truncating to 0. For example, with maxDistance at
        // 480 px and distance 240, alpha is 0.5 * 255 = 127.
        int alpha = (int) ((float) distance / maxDistance * 255);
        if (distance <= 0) { //完全透明
            binding.rlTitle.setBackgroundColor(Color.argb(0x00, 0x00, 0x00, 0x00));  //AARRGGBB
        } else if (distance > 0 && distance <= maxDistance) { //半透明
            binding.rlTitle.setBackgroundColor(Color.argb(alpha, 0x00, 0x00, 0x00));
        } else { //完全不透明
            binding.rlTitle.setBackgroundColor(Color.argb(0xFF, 0x00, 0x00, 0x00));
        }

        // The 130 dp threshold is below the 160 dp opacity range, so the title appears while the
        // background is still partly see-through.
        if (distance > maxVisibleTitleBarTitleDistance) {
            isVisibleTitleBarTiTitleField.set(true);
        } else {
            isVisibleTitleBarTiTitleField.set(false);
        }
    }

    /**
     * 加载网络数据
     */
    private void loadNetData() {
        bean.setPage(currentPageBase);
        // Clearing lastId on page 1 stops a refresh from continuing from the old cursor.
        if (currentPageBase == 1) {
            lastId = "";
        }
        bean.setLastId(lastId);
        HomePageCMD.getHomePageThemeList(bean, new BaseObserver<HomePageThemeListRootModel>() {
            @Override
            public void onNext2(HomePageThemeListRootModel model) {
                ProgressHUD.dismissIMHUD();
                // A null model or list ends the refresh indicator and leaves mData and lastId
                // untouched.
                if (model == null || model.getList() == null) {
                    finishBaseRefresh(binding.sRl);
                    return;
                }
                int size = model.getList().size();
                // An empty page leaves lastId unchanged, so the next request reuses the same
                // cursor.
                if (size > 0) {
                    lastId = model.getList().get(size - 1).getActionId();
                }

                // Theme header data is read only on page 1, and only when the response has
                // themeInfo; a theme without a picture shows none.
                if (currentPageBase == 1 && model.getThemeInfo() != null) {
                    mThemeInfoPic.set(model.getThemeInfo().getPicture() == null ? null : model.getThemeInfo().getPicture().getUrl());
                    mThemeInfoTitle.set(model.getThemeInfo().getName());
                    // Because of this flag the browse analytics fire once per view model, even
                    // when page 1 is reloaded by a refresh.
                    if (isFirstCreate) {
                        isFirstCreate = false;
                        //浏览主题广场事件
                        SocialSensorsManager.browseThemeSquare(mThemeInfoTitle.get(), source);
                        SocialSensorsManager.startThemeSquare();
                    }
                }

                // The inherited helper folds the page into mData according to isRefreshBase.
                changeFinalData(model.getList(), mData, isRefreshBase, 4);
                mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
                finishBaseRefresh(binding.sRl);
            }

            @Override
            public void onError2(Throwable e) {
                // On error mData is left as it was; only the refresh indicator and the HUD are
                // cleared.
                finishBaseRefresh(binding.sRl);
                UIUtils.toastMessage(e.getMessage());
                ProgressHUD.dismissIMHUD();
            }
        });

    }

    /**
     * 发布动态
     */
    public void dynamicPublish() {
        // Type 2 is always set. The theme id and name are attached only when both are known, and
        // Long.valueOf throws NumberFormatException if themeId is not numeric.
        ShortVideoManager.getInstance().setType(2);
        if (!TextUtils.isEmpty(themeId) && mThemeInfoTitle.get() != null) {
            ShortVideoManager.getInstance().setThemeId(Long.valueOf(themeId));
            ShortVideoManager.getInstance().setThemeName(mThemeInfoTitle.get());
        }

        Navigation.startPublishMenu("主题广场");
    }

    /**
     * 关闭页面
     */
    public void finish(){
        Intent intent = new Intent();
        // Result code 1007 returns the player's current playing state together with the URL
        // captured at construction.
        intent.putExtra("extra_videoplay_state", VideoPlayerManager.get().isPlaying());
        intent.putExtra("extra_video_url", currentUrl);
        ((SocialHomePageThemeSquareActivity)mSocialHomeThemeSquareFragment.getActivity()).setResult(1007, intent);
        ActivityUtils.pop(mSocialHomeThemeSquareFragment.getActivity());
    }

    /**
     * 离开主题广场
     */
    public void leaveThemeSquare() {
        SocialSensorsManager.leaveThemeSquare(mThemeInfoTitle.get(), source);
    }

    @Override
    protected void getDataBase() {
        super.getDataBase();
        loadNetData();
    }

    @Override
    public List<HomePageItemAtNbRdModel> getData() {
        return this.mData;
    }

    private void setBtnListener() {
        // The publish button hides while the list is being dragged or flung, and shows again when
        // scrolling stops or the list is at its top.
        HomePageOtherBusinessImpl business = new HomePageOtherBusinessImpl(binding.releBtnPublish);
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    business.isPublishDynamicVisible(true);
                } else {
                    business.isPublishDynamicVisible(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the list cannot move further up, that
                // is, when it is at the top.
                if (!recyclerView.canScrollVertically(-1)) {
                    business.isPublishDynamicVisible(true);
                }
            }
        });

    }

    /**
     * 上传视频进度监听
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

    /**
     * 上传结果监听
     */
    private ShortVideoUploadManager.ResultListener resultListener = new ShortVideoUploadManager.ResultListener() {
        @Override
        public void onSucess() {
            // On success the ring stays visible and changePublishBtnState runs the timed status
            // texts.
            isProgresShow.set(true);
            changePublishBtnState();
        }

        @Override
        public void onError() {
            // On error the ring is hidden and reset to 0 so the next upload starts clean.
            isProgresShow.set(false);
            progressSizeLarge.set(true);
            binding.circleProgressbar.setProgress(0);
        }

        @Override
        public void onComplete() {

        }
    };


    /**
     * For example, progress 45 shows "45%" and sets the ring to 45.
     */
    public void receiveProgress(int progress) {
        this.isProgresShow.set(true);
        progressSizeLarge.set(true);
        this.progressNum.set(progress + "%");
        binding.circleProgressbar.setProgress(progress);
    }

    private void onProgressStart() {
        this.isProgresShow.set(true);
        progressSizeLarge.set(false);
        this.progressNum.set("准备中");
    }

    private void onProgressFinish() {
    }

    private void changePublishBtnState() {
        this.isProgresShow.set(true);
        progressSizeLarge.set(false);
        binding.circleProgressbar.setProgress(0);
        // This emits 0, 1 and 2 at 0 s, 2 s and 4 s: 0 shows "上传成功", 1 shows "审核中", 2 changes no
        // text, and completion right after hides the ring at about 4 s.
        disposable = Flowable.intervalRange(0, 3, 0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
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
                        isProgresShow.set(false);
                        progressSizeLarge.set(true);
                    }
                })
                .subscribe();
    }

    /**
     * 注册监听
     */
    private void setUploadProgressListener() {
        // The listeners are registered on a static manager and keep this view model reachable
        // until detach removes them.
        ShortVideoUploadManager.addUploadProgressListener(progressListener);
        ShortVideoUploadManager.addResultListener(resultListener);
    }


    @Override
    public void detach() {
        super.detach();
        // Disposing stops a pending status timer from changing the fields after the screen is
        // detached.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        //注销上传进度监听
        if (progressListener != null) {
            ShortVideoUploadManager.removeUploadProgressListener(progressListener);
        }
        //注销上传结果监听
        if (resultListener != null) {
            ShortVideoUploadManager.removeResultListener(resultListener);
        }
    }

    public void getBackEvent(Back2ThemeEvent event) {
        Log.i("ThemeSquareVM", "do this ----- unrebind ");
        // From-types 102 and 105 both record the playing URL and release the player. Any other
        // type does nothing.
        if (event.getFromType() == 102) {
            lastIntoUrl = VideoPlayerManager.get().getPlayUrl();
            VideoPlayerManager.get().release();
            isHasRelease = true;
        } else if (event.getFromType() == 105) {
            lastIntoUrl = VideoPlayerManager.get().getPlayUrl();
            VideoPlayerManager.get().release();
            isHasRelease = true;
        }
    }


}
