/*
 * Base view-model for the home-page feed lists. It turns server feed items into adapter view
 * types, using each item's type and subtype and the size and shape of its first picture or video.
 * It routes row and child taps to detail, preview, profile, report, delete and ad flows, and
 * updates the adapter's current item when like, comment or delete events arrive. Two scroll
 * listeners share state here. One shows or hides the publish button and fires a browse event once.
 * The other records resting positions that unReadChangReadReQuest later reports as read. The
 * adapter, fragment, activity and RecyclerView fields are never assigned in this class, so they
 * must be set before these paths run.
 */
package com.example.social.base.fragment.vm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.aroute.IntentRoute;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.PreviewActivity;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.dialog.ConfirmDialog;

import com.syritec.adsdk.api.AdNativeResponse;
import com.example.social.R;
import com.example.social.app.Navigation;
import com.example.social.controller.adapter.HomePageAnrRecyclerAdapter;
import com.example.social.controller.adapter.brvah.BaseQuickAdapter;
import com.example.social.controller.view.fragment.SocialHomePageAttentionFragment;
import com.example.social.controller.view.fragment.SocialHomePageNearByFragment;
import com.example.social.controller.view.fragment.SocialHomePageRecommendFragment;
import com.example.social.controller.view.fragment.SocialPersonalDynamicFragment;
import com.example.social.dao.HomePageCMD;
import com.example.social.event.PraiseEvent;
import com.example.social.interfaces.IHomePageOtherBusiness;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.model.TopicSupportModel;
import com.example.social.model.video.ShortVideoModel;
import com.example.social.sensors.SocialSensorsManager;
import com.example.social.sensors.SocialSensorsModel;
import com.example.social.util.ModelChangeUtils;
import com.example.social.widget.dialog.HomePageMultifunctionalBottomDialog;
import com.google.gson.Gson;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseSocialHomePageFragmentVM extends BaseRvVM {

    /**
     * Adapter that the click handlers, DSP exposure binding, event refreshes and no-network
     * placeholder all read and change. It must be assigned before
     * setHomePageAnrRecyclerAdapterListener or any of those paths runs.
     */
    protected HomePageAnrRecyclerAdapter mHomePageAnrRecyclerAdapter;

    private IHomePageOtherBusiness iHomePagePublishDynamicIsVisible;

    /**
     * Sum of every dy seen by onScrolled while the fragment is the recommend tab. Scrolling up
     * subtracts. It is compared with half of screenHeight.
     */
    protected float scrollDistance;
    protected float screenHeight;
    /**
     * Once true, onScrolled returns right after the publish-button check, so the browse event
     * fires at most once until the setter clears it.
     */
    protected boolean isTriggerRecommendScrollTabClickSensors = false;
    protected ComBaseFragment comBaseFragment;
    protected ComBaseActivity comBaseActivity;
    protected int type;
    /**
     * Last visible positions recorded each time the list comes to rest. unReadChangReadReQuest
     * reads only the largest one and then clears the list, so duplicates are harmless.
     */
    protected ArrayList<Integer> stateIdleArray = new ArrayList<>();
    /**
     * First position of the next unread-to-read range. It is set to the largest reported position
     * after each request and reset to 0 when the request comes from a refresh.
     */
    protected int maxIndex;

    /**
     * When false, setUnReadChangeReadRvListener attaches nothing, changeFinalData records no
     * position, and unReadChangReadReQuest only invokes its callback.
     */
    protected boolean isUnReadChangeRead = false;// 默认为不支持未读变已读

    // 无网络状态添加的model
    protected HomePageItemAtNbRdModel mNoNetHomePageItemAtNbRdModel;
    // 是否网络错误
    public boolean isNetError;
    // 是否有缓存
    public boolean isHaveCache;
    // 是否为首次加载
    protected boolean isFirstLoad = true;
    /**
     * Used by changeFinalData on refresh and by addDynamicModelRefresh. Both cast its layout
     * manager to LinearLayoutManager.
     */
    protected RecyclerView mRecyclerView;
    // 页面类型
    private int pageType = 0;
    // 是否为第一次滑动
    private boolean isFirstScroll = true;

    public BaseSocialHomePageFragmentVM() {
    }

    public boolean isTriggerRecommendScrollTabClickSensors() {
        return isTriggerRecommendScrollTabClickSensors;
    }

    public void setTriggerRecommendScrollTabClickSensors(boolean triggerRecommendScrollTabClickSensors) {
        isTriggerRecommendScrollTabClickSensors = triggerRecommendScrollTabClickSensors;
    }

    public boolean isNetError() {
        return isNetError;
    }

    public void setNetError(boolean netError) {
        isNetError = netError;
    }

    /**
     * Returns null in this class, so addDynamicModelRefresh skips its insert unless a subclass
     * returns the live feed list.
     */
    public List<HomePageItemAtNbRdModel> getData() {
        return null;
    }

    /**
     * Adds one scroll listener and keeps the business callback. Only the idle branch checks that
     * callback for null; the dragging branch and onScrolled call it directly, so callers pass a
     * non-null one.
     */
    public void setRecyclerViewListener(RecyclerView mRecyclerView, IHomePageOtherBusiness iHomePageOtherBusiness) {
        this.iHomePagePublishDynamicIsVisible = iHomePageOtherBusiness;
        // Screen height is read once here. The half-screen threshold stays fixed for the life of
        // this listener.
        screenHeight = (float) UIUtils.getScreenHeight(BaseConfig.getContext());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The publish button is visible only while the list rests. Dragging and settling
                // both hide it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 静止
                    if (iHomePageOtherBusiness == null) return;
                    // 发布按钮的显示和隐藏
                    iHomePageOtherBusiness.isPublishDynamicVisible(true);
                } else {// 滑动
                    // 发布按钮的显示和隐藏
                    iHomePageOtherBusiness.isPublishDynamicVisible(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 是否在可见的第一个条目  不能下拉（有空白布局）
                if (!recyclerView.canScrollVertically(-1)) {
                    // 发布按钮的显示和隐藏
                    iHomePageOtherBusiness.isPublishDynamicVisible(true);

                }
                // After the browse event has fired, the rest of the method is skipped on every
                // later scroll.
                if (isTriggerRecommendScrollTabClickSensors) return;

                // Only the recommend tab counts distance. For example, with a 1920 px screen the
                // threshold is 960: scrolls of dy 400, 400 and 400 give totals of 400, 800 and
                // 1200, so the event fires on the third.
                if (comBaseFragment instanceof SocialHomePageRecommendFragment) {
                    scrollDistance += dy;
                    if (scrollDistance > screenHeight / 2) {
                        isTriggerRecommendScrollTabClickSensors = true;
                        // 浏览页上拉 UTM
                        iHomePageOtherBusiness.scrollTriggerBrowseSensors();
                    }
                }
            }
        });
    }

    /**
     * Binds DSP ad views near the bottom of the viewport. The first call walks positions 0 up to
     * the last visible position, excluding it: with a last visible position of 4 it binds 0 to 3.
     * Later calls bind only the last visible position.
     */
    private void triggerDspExposureView(LinearLayoutManager layoutManager) {
        // 滑动到最后一个
        int fristindex = layoutManager.findLastVisibleItemPosition();
        // 第一次进入刷新的
        if (isFirstScroll) {
            // Cleared before the loop, so the bulk pass happens only once for this view-model.
            isFirstScroll = false;
            for (int i = 0; i < fristindex; i++) {
                byPositionExposureView(layoutManager, i);
            }
        } else {
            byPositionExposureView(layoutManager, fristindex);
        }

    }

    /**
     * Acts only on items of view type 17. It hands layoutManager.getChildAt(index) to the item's
     * ad instance as its root view. Negative indexes and a null adapter item do nothing.
     */
    private void byPositionExposureView(LinearLayoutManager layoutManager, int index) {
        if (index >= 0) {
            HomePageItemAtNbRdModel mHomePageItemAtNbRdModel = mHomePageAnrRecyclerAdapter.getItem(index);
            if (mHomePageItemAtNbRdModel == null) return;
            switch (mHomePageItemAtNbRdModel.getItemType()) {
                case 17:
                    // Already bound, so each ad model is attached to a view only once.
                    if (mHomePageItemAtNbRdModel.isAdRootView()) return;
                    final View childAt = layoutManager.getChildAt(index);
                    if (mHomePageItemAtNbRdModel.getInstance() == null || childAt == null) return;
                    // The flag is set before the view is handed over, so every later scroll skips
                    // this item.
                    mHomePageItemAtNbRdModel.setAdRootView(true);
                    mHomePageItemAtNbRdModel.getInstance().setAdRootView(childAt);
                    break;
            }
        }
    }

    /**
     * Sets the inherited refresh flag and resets the inherited page counter to 1.
     */
    public void setRefreshBaseState(boolean isRefreshBase) {
        this.isRefreshBase = isRefreshBase;
        this.currentPageBase = 1;
    }

    /**
     * 整理最后数据源进行填充
     *
     * @param firstList  请求到的数据源
     * @param finalList  最后加载到界面上的数据源
     * @param isRefresh  是否通过刷新来加载
     * @param resourceId 来源
     */
    protected void changeFinalData(List<HomePageItemAtNbRdModel> firstList, List<HomePageItemAtNbRdModel> finalList, boolean isRefresh, int resourceId) {
        // On refresh the shown list is emptied so the new page replaces it. With unread-to-read
        // enabled, the current last visible position is recorded first, which requires
        // mRecyclerView to be set.
        if (isRefresh) {
            finalList.clear();
            // 支持未读变已读  下拉刷新进行第一次数据模糊
            if (isUnReadChangeRead) {
                addStateIdleArray(mRecyclerView);
            }
        }

        // Every fetched item is kept and stamped with resourceId as its origin. Only its view type
        // is rewritten: 1 is a dynamic, 2 a topic, 3 an ad (subType 0 becomes 14, others keep the
        // server's view type) and 4 a DSP ad (17). Any other type keeps its view type. Example:
        // type 1, subType 2, first video 720x1280 becomes 10.
        int size = firstList.size();
        for (int i = 0; i < size; i++) {
            HomePageItemAtNbRdModel mHomePageItemAtNbRdModel = firstList.get(i);
            mHomePageItemAtNbRdModel.setOriginType(resourceId);
            switch (mHomePageItemAtNbRdModel.getType()) {
                case 1:// 动态
                    changeHomePageDynamicModel(mHomePageItemAtNbRdModel);
                    break;
                case 2:// 话题
                    changeHomePageTopicModel(mHomePageItemAtNbRdModel);
                    break;
                case 3:// 广告
                    if (mHomePageItemAtNbRdModel.getSubType() == 0) {
                        mHomePageItemAtNbRdModel.setItemType(14);
                    }
                    // 否则有pc端返回itemType
                    break;
                case 4:// dsp广告
                    mHomePageItemAtNbRdModel.setItemType(17);
                    break;
            }
            finalList.add(mHomePageItemAtNbRdModel);
        }
    }

    /**
     * 对话题的数据模型进行整理
     *
     * @param mHomePageItemAtNbRdModel
     */
    private void changeHomePageTopicModel(HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
        // subType 0 becomes 11. Otherwise the first picture decides: taller than wide becomes 13,
        // wide or square becomes 12 (800x600 gives 12). With no pictures the view type is left
        // unchanged.
        if (mHomePageItemAtNbRdModel.getSubType() == 0) {// 话题纯文本
            mHomePageItemAtNbRdModel.setItemType(11);
        } else {// 话题 普通图文
            if (mHomePageItemAtNbRdModel.getPicList() == null || mHomePageItemAtNbRdModel.getPicList().size() <= 0) {
                return;
            }
            HomePageItemAtNbRdModel.HomePageDynamicPicList homePageDynamicPicList = mHomePageItemAtNbRdModel.getPicList().get(0);
            int width = homePageDynamicPicList.getWidth();
            int height = homePageDynamicPicList.getHeight();
            if (height > width) {// 单图

                mHomePageItemAtNbRdModel.setItemType(13);
            } else {// 宽图

                mHomePageItemAtNbRdModel.setItemType(12);
            }
        }
    }

    /**
     * 对动态的数据模型整理
     *
     * @param mHomePageItemAtNbRdModel
     */
    private void changeHomePageDynamicModel(HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
        // Subtypes 0, 1 and 3 map by picture count, and 2 and 4 map by the first video's shape.
        // Any other subtype leaves the view type unchanged.
        int subType = mHomePageItemAtNbRdModel.getSubType();
        switch (subType) {
            case 0:// 纯文本动态
                mHomePageItemAtNbRdModel.setItemType(1);
                break;
            // 图文动态 单图或宽图 可有文本可无文本
            case 1:
            case 3:
                // A null picture list counts as no pictures.
                int size = mHomePageItemAtNbRdModel.getPicList() == null ? 0 : mHomePageItemAtNbRdModel.getPicList().size();
                // A picture dynamic with no pictures is shown as a plain-text dynamic, view type
                // 1.
                if (size == 0) {// 没有图片当做纯文本动态
                    mHomePageItemAtNbRdModel.setItemType(1);
                    break;
                }
                // The picture count picks the layout: 1 becomes 3 (taller than wide) or 2 (wide or
                // square), 2 becomes 4, 3 becomes 5, 4 becomes 6, 5 becomes 7, and 6 to 9 become
                // 8. Counts above 9 leave the view type unchanged.
                switch (mHomePageItemAtNbRdModel.getPicList().size()) {
                    case 1:
                        if (mHomePageItemAtNbRdModel.getPicList() == null
                                || mHomePageItemAtNbRdModel.getPicList().size() <= 0) {
                            return;
                        }
                        HomePageItemAtNbRdModel.HomePageDynamicPicList homePageDynamicPicList = mHomePageItemAtNbRdModel.getPicList().get(0);
                        int width = homePageDynamicPicList.getWidth();
                        int height = homePageDynamicPicList.getHeight();
                        if (height > width) {// 单图
                            mHomePageItemAtNbRdModel.setItemType(3);
                        } else {// 宽图
                            mHomePageItemAtNbRdModel.setItemType(2);
                        }
                        break;
                    case 2:
                        mHomePageItemAtNbRdModel.setItemType(4);
                        break;
                    case 3:
                        mHomePageItemAtNbRdModel.setItemType(5);
                        break;
                    case 4:
                        mHomePageItemAtNbRdModel.setItemType(6);
                        break;
                    case 5:
                        mHomePageItemAtNbRdModel.setItemType(7);
                        break;
                    case 6:
                        mHomePageItemAtNbRdModel.setItemType(8);
                        break;
                    case 7:
                    case 8:
                    case 9:
                        mHomePageItemAtNbRdModel.setItemType(8);
                        break;
                }
                break;
            case 2:// 视频动态
            case 4:// 话题视频
                // A video item without a video list falls back to the wide-video layout, view type
                // 9.
                if (mHomePageItemAtNbRdModel.getVideoList() == null || mHomePageItemAtNbRdModel.getVideoList().size() <= 0) {
                    // 如果视频集合为空  按宽视频处理
                    mHomePageItemAtNbRdModel.setItemType(9);
                    return;
                }
                HomePageItemAtNbRdModel.HomePageDynamicVideoList homePageDynamicVideoList = mHomePageItemAtNbRdModel.getVideoList().get(0);
                int videoWidth = homePageDynamicVideoList.getWidth();
                int videoHeight = homePageDynamicVideoList.getHeight();
                // Square video counts as tall here, unlike pictures where square counts as wide.
                // For example, 1080x1080 gives 10 and 1920x1080 gives 9.
                if (videoHeight >= videoWidth) {// 高视频
                    mHomePageItemAtNbRdModel.setItemType(10);
                } else {// 宽视频
                    mHomePageItemAtNbRdModel.setItemType(9);
                }
                break;
        }
    }

    /**
     * 视频未读变已读--添加回调方法
     *
     * @param recyclerView
     */
    protected void setUnReadChangeReadRvListener(RecyclerView recyclerView) {
        // Each call adds another listener. A second call would record every rest twice, which
        // changes nothing because only the maximum is used.
        if (!isUnReadChangeRead) return;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 判断是静止状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    addStateIdleArray(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 保存 滑动到静止状态对应条目的 position
     *
     * @param
     */
    protected void addStateIdleArray(RecyclerView recyclerView) {
        // Requires a LinearLayoutManager. findLastVisibleItemPosition returns -1 when nothing is
        // laid out, and that value is not recorded.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 获取最后一个可见view的位置
        int lastVisiblePosition = manager.findLastVisibleItemPosition();
        if (lastVisiblePosition < 0) return;
        stateIdleArray.add(lastVisiblePosition);
    }

    /**
     * Reports items between maxIndex and the furthest resting position as read, then continues
     * through the callback. The callback runs exactly once on every path: early exit, server
     * success or server error. source must be non-null.
     */
    protected void unReadChangReadReQuest(boolean isRefresh, ArrayList<HomePageItemAtNbRdModel> source, int resourceId, IUnReadChangReadReQuest unReadChangReadReQuestImpl) {
        if (!isUnReadChangeRead || stateIdleArray.size() == 0 || source.size() == 0) {
            unReadChangReadReQuestImpl.callBack();
            return;
        }

        // The recorded positions are dropped here even if the range check below then skips the
        // request.
        int maxentry = Collections.max(stateIdleArray);// 最大条目
        stateIdleArray.clear();
        ArrayList<Long> idArray = new ArrayList<>();// 数据源中的所有动态/话题(视频、官方banner图 不算)id
        // No request when maxIndex has passed every newly recorded position. maxIndex is left as
        // it was in that case.
        if (maxIndex < 0 || maxIndex > maxentry) {
            unReadChangReadReQuestImpl.callBack();
            return;
        }
        // Inclusive range, clipped to the list. For example, with maxIndex 3, recorded positions
        // 5, 9 and 7 and a source size of 8, positions 3 to 7 are examined and maxIndex becomes 9.
        for (int i = maxIndex; i <= maxentry; i++) {
            if (i >= source.size()) {
                continue;
            }
            HomePageItemAtNbRdModel mHomePageItemAtNbRdModel = source.get(i);
            // View types 14 to 17 have no dynamic or topic id to report, so they are left out.
            if (mHomePageItemAtNbRdModel.getItemType() == 14 ||
                    mHomePageItemAtNbRdModel.getItemType() == 15 ||
                    mHomePageItemAtNbRdModel.getItemType() == 16 ||
                    mHomePageItemAtNbRdModel.getItemType() == 17) {
                continue;// 剔除官方轮播图 和 官方banner图 和 底部通栏广告 和 dsp广告
            }
            // An action id that cannot be parsed as a long only drops that item; the rest are
            // still sent.
            try {
                idArray.add(Long.valueOf(mHomePageItemAtNbRdModel.getActionId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The next range starts at this same position, so the boundary item is included again next
        // time. A refresh starts over from 0.
        maxIndex = maxentry;
        if (isRefresh) {// 如果是刷新，重置上次加载数
            maxIndex = 0;
        }
        // The request goes out even when every item in range was skipped and idArray is empty.
        // Both outcomes call back so the caller's loading continues.
        HomePageCMD.homePageUnReadChangeRead(resourceId, idArray, new BaseObserver<ComModel>() {
            @Override
            public void onNext2(ComModel comModel) {
                unReadChangReadReQuestImpl.callBack();
            }

            @Override
            public void onError2(Throwable e) {
                unReadChangReadReQuestImpl.callBack();
            }
        });
    }

    /**
     * Continuation that unReadChangReadReQuest invokes once it has finished or skipped its
     * request.
     */
    public interface IUnReadChangReadReQuest {
        void callBack();
    }

    /**
     * Registers the row and child tap handlers on the adapter. The adapter must already be
     * assigned.
     */
    protected void setHomePageAnrRecyclerAdapterListener() {
        mHomePageAnrRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is stored before the guest check. delete and the
                // praise-event refresh later read it back as the current index.
                mHomePageAnrRecyclerAdapter.setCurrentIndex(position);
                triggerHomeLeaveExitTab();
                // When GuestJudgeUtils.checkGuest returns true, the tap goes no further.
                if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
                    return;
                }
                HomePageItemAtNbRdModel mHomePageItemAtNbRdModel = (HomePageItemAtNbRdModel) adapter.getItem
                        (position);
                if (mHomePageItemAtNbRdModel == null) return;
                int itemType = mHomePageItemAtNbRdModel.getItemType();
                // Types 1 to 8 open dynamic details with show type 1, 9 and 10 open video, 11 to
                // 13 take route 24, 14 is a banner ad and 17 a DSP ad. Other view types, such as
                // the 33 placeholder, ignore the tap.
                switch (itemType) {
                    case 1:// 纯文本动态
                    case 2:// 宽图动态
                    case 3:// 单文本动态
                    case 4:// 2张图
                    case 5:// 3张图
                    case 6:// 4张图
                    case 7:// 5张图
                    case 8:// 6 - 最多张图
                        Intent intent = new Intent();
                        intent.putExtra("dynamic_id", mHomePageItemAtNbRdModel.getActionId());
                        intent.putExtra("dynamic_details_show_type", 1);
                        Navigation.startHomePageDynamicDetails(intent);
                        break;
                    case 9:// 宽视频
                    case 10:// 高视频
                        if (mHomePageItemAtNbRdModel == null) return;
                        // Page type 1 opens short-video details. Otherwise the single item is
                        // wrapped in a one-element list, serialized with Gson and handed to the
                        // immersive player. The first argument is 3 when the adapter source equals
                        // "主题" and 0 otherwise, so getSource must be non-null.
                        if (pageType == 1) {
                            Navigation.startShortVideoDetails(mHomePageItemAtNbRdModel.getVideoId(), mHomePageItemAtNbRdModel.getActionId(), 1, 0, new Bundle());
                        } else {
                            ShortVideoModel shortVideoModel = ModelChangeUtils.changeToShortVideoModel(mHomePageItemAtNbRdModel);
                            List<ShortVideoModel> shortVideoModelList = new ArrayList<>();
                            shortVideoModelList.add(shortVideoModel);
                            String swiperShortVideoData = new Gson().toJson(shortVideoModelList);
                            Navigation.enterVideoImmersionPlayList(mHomePageAnrRecyclerAdapter.getSource().equals("主题") ? 3 : 0, 0, 0, swiperShortVideoData, 1);
                        }

                        break;
                    case 11:// 纯文本话题
                    case 12:// 宽图话题
                    case 13:// 多图话题
                        IntentRoute.getIntentRoute().withType(24).withExtra(mHomePageItemAtNbRdModel.getActionId()).navigation();
                        break;
                    case 14:// 官方banner图
                        handleAdvertisement(mHomePageItemAtNbRdModel);
                        break;
                    case 17:// dsp广告

                        handelDspAdvertisement(mHomePageItemAtNbRdModel);
                        break;
                }
            }
        });
        // Handles taps on views inside a row. The tapped position is stored first, as with row
        // taps.
        mHomePageAnrRecyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                mHomePageAnrRecyclerAdapter.setCurrentIndex(position);
                if (GuestJudgeUtils.checkGuest(BaseConfig.getCurrentActivity())) {
                    triggerHomeLeaveExitTab();
                    return;
                }
                HomePageItemAtNbRdModel mHomePageItemAtNbRdModel = (HomePageItemAtNbRdModel) adapter.getItem
                        (position);
                if (mHomePageItemAtNbRdModel == null) return;
                // 赞
                setSupport(view, mHomePageItemAtNbRdModel);
                // 评论
                setComment(view, mHomePageItemAtNbRdModel);
                // 头像
                setAvatar(view, mHomePageItemAtNbRdModel);
                // 底部评论
                setBottomCommentSquare(view, mHomePageItemAtNbRdModel);

                int itemType = mHomePageItemAtNbRdModel.getItemType();
                // Type 17 falls into the same branch as 14. For a type 17 item, a tap on the ad
                // picture goes to handelDspAdvertisement.
                switch (itemType) {
                    case 17:// dsp广告
                    case 14:// 头图
                        if (itemType == 14 && view.getId() == R.id.iv_advertisement_pic) {
                            handleAdvertisement(mHomePageItemAtNbRdModel);
                        }
                        if (view.getId() == R.id.iv_advertisement_pic) {
                            handelDspAdvertisement(mHomePageItemAtNbRdModel);
                        }
                        break;
                    // Wide and tall single-picture dynamics open the preview at index 0, and only
                    // when the picture itself was tapped.
                    case 2:// 宽图动态
                        if (view.getId() == R.id.iv_only_pic_h) {
                            startPreviewActivity(getPreviewActivityPicUrl(mHomePageItemAtNbRdModel.getPicList()),
                                    mHomePageItemAtNbRdModel.getImagesThumb(), 0);
                        }
                        break;
                    case 3:// 单图动态
                        if (view.getId() == R.id.iv_only_pic_v) {
                            startPreviewActivity(getPreviewActivityPicUrl(mHomePageItemAtNbRdModel.getPicList()),
                                    mHomePageItemAtNbRdModel.getImagesThumb(), 0);
                        }
                        break;
                    // Multi-picture dynamics map the tapped picture view to its preview index.
                    case 4:
                        byViewIdGoPreviewActivity(view, mHomePageItemAtNbRdModel);
                        break;
                    case 5:
                        byViewIdGoPreviewActivity(view, mHomePageItemAtNbRdModel);
                        break;
                    case 6:
                        byViewIdGoPreviewActivity(view, mHomePageItemAtNbRdModel);
                        break;
                    case 7:
                        byViewIdGoPreviewActivity(view, mHomePageItemAtNbRdModel);
                        break;
                    case 8:
                        byViewIdGoPreviewActivity(view, mHomePageItemAtNbRdModel);
                        break;
                    case 9:// 宽视频
                    case 10:// 高视频

                        // Only the cover or play button opens the video, with the same pageType
                        // routing as a row tap.
                        if (view.getId() == R.id.iv_pic || view.getId() == R.id.iv_play) {
                            if (mHomePageItemAtNbRdModel == null) return;
                            if (pageType == 1) {
                                Navigation.startShortVideoDetails(
                                        mHomePageItemAtNbRdModel.getVideoId(),
                                        mHomePageItemAtNbRdModel.getActionId(), 1, 0, new Bundle());
                            } else {
                                ShortVideoModel shortVideoModel = ModelChangeUtils.changeToShortVideoModel(mHomePageItemAtNbRdModel);
                                List<ShortVideoModel> shortVideoModelList = new ArrayList<>();
                                shortVideoModelList.add(shortVideoModel);
                                String swiperShortVideoData = new Gson().toJson(shortVideoModelList);
                                Navigation.enterVideoImmersionPlayList(mHomePageAnrRecyclerAdapter.getSource().equals("主题") ? 3 : 0, 0, 0, swiperShortVideoData, 1);
                                triggerHomeLeaveExitTab();
                            }
                        }
                        break;
                    case 11:// 无图
                    case 12:// 宽图
                    case 13:// 多图
                        // Topic pictures always open the preview at the first picture.
                        if (view.getId() == R.id.iv_topic_pic) {
                            startPreviewActivity(getPreviewActivityPicUrl(mHomePageItemAtNbRdModel.getPicList()),
                                    mHomePageItemAtNbRdModel.getImagesThumb(), 0);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Clicks the first DSP response. An empty action title routes to the action-button click,
     * otherwise to the ad-URL click. The advert list must be non-null, and its first element must
     * be an AdNativeResponse.
     */
    private void handelDspAdvertisement(HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {

        triggerHomeLeaveExitTab();
        if (mHomePageItemAtNbRdModel.getAdvertList().size() <= 0) return;
        AdNativeResponse mAdNativeResponse = (AdNativeResponse) mHomePageItemAtNbRdModel.getAdvertList().get(0);
        if (TextUtils.isEmpty(mAdNativeResponse.getActionTitle())) {
            mAdNativeResponse.handleClickForActionButton();
        } else {
            mAdNativeResponse.handleClickForAdUrl();
        }
    }

    /**
     * Sends the ad analytics event first, then routes by jump type. Types 0, 2, 5, 6, 9, 10 and 11
     * pass the action id to routes 9, 25, 24, 25, 27, 26 and 28. Type 1 opens a user, 3 the app
     * home and 4 a video or dynamic. Any other jump type only records the event.
     */
    private void handleAdvertisement(HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
        advertisementSensors(mHomePageItemAtNbRdModel);
        triggerHomeLeaveExitTab();
        switch (mHomePageItemAtNbRdModel.getJumpType()) {
            case 0:// h5
                IntentRoute.getIntentRoute().withType(9).withExtra(mHomePageItemAtNbRdModel.getActionId()).navigation();
                break;
            case 1:// 用户详情
                IntentRoute.getIntentRoute().withType(3).withExtra(mHomePageItemAtNbRdModel.getActionId()).withExtra2
                        ("1").navigation();
                break;
            case 2:// 活动详情
                IntentRoute.getIntentRoute().withType(25).withExtra(mHomePageItemAtNbRdModel.getActionId()).navigation();
                break;
            case 3:// APP首页
                IntentRoute.getIntentRoute().withType(40).navigation();
                break;
            case 4:// 动态 如果是视频进入视频 普通动态进入普通动态
                // A non-empty video list opens short-video details. Otherwise the item opens plain
                // dynamic details with show type 1.
                if (mHomePageItemAtNbRdModel.getVideoList() != null && mHomePageItemAtNbRdModel.getVideoList().size() > 0) {
                    Navigation.startShortVideoDetails(mHomePageItemAtNbRdModel.getVideoId(), mHomePageItemAtNbRdModel.getActionId(), 1, 0, new Bundle());
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("dynamic_id", mHomePageItemAtNbRdModel.getActionId());
                    intent.putExtra("dynamic_details_show_type", 1);
                    Navigation.startHomePageDynamicDetails(intent);
                }
                break;
            case 5:// 话题
                IntentRoute.getIntentRoute().withType(24).withExtra(mHomePageItemAtNbRdModel.getActionId()).navigation();
                break;
            case 6:// 直播间  // 与活动一样
                IntentRoute.getIntentRoute().withType(25).withExtra(mHomePageItemAtNbRdModel.getActionId()).navigation();
                break;
            case 9:// 陪玩约战
                IntentRoute.getIntentRoute().withType(27).withExtra(mHomePageItemAtNbRdModel.getActionId()).navigation();
                break;
            case 10:// 周边
                IntentRoute.getIntentRoute().withType(26).withExtra(mHomePageItemAtNbRdModel.getActionId()).navigation();
                break;
            case 11:// 战队（战队主页）
                IntentRoute.getIntentRoute().withType(28).withExtra(mHomePageItemAtNbRdModel.getActionId()).navigation();
                break;
        }
    }

    /**
     * Nothing is sent when comBaseFragment is null. Other fragment classes get an empty tab label,
     * and jump types other than 0, 4 and 5 leave the jump type unset. The element name joins the
     * tab label and ad location, for example "推荐" followed by the location.
     */
    private void advertisementSensors(HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
        String belongClassObject = "";
        if (comBaseFragment == null) return;
        if (comBaseFragment instanceof SocialHomePageAttentionFragment) {
            belongClassObject = "关注";
        } else if (comBaseFragment instanceof SocialHomePageRecommendFragment) {
            belongClassObject = "推荐";
        } else if (comBaseFragment instanceof SocialHomePageNearByFragment) {
            belongClassObject = "附近";
        }

        SocialSensorsModel socialSensorsModel = new SocialSensorsModel();
        if (mHomePageItemAtNbRdModel.getJumpType() == 0) {
            socialSensorsModel.setJumpType("H5");
        } else if (mHomePageItemAtNbRdModel.getJumpType() == 5) {
            socialSensorsModel.setJumpType("话题");
        } else if (mHomePageItemAtNbRdModel.getJumpType() == 4) {
            socialSensorsModel.setJumpType("动态");
        }
        socialSensorsModel.setElement_name(belongClassObject + mHomePageItemAtNbRdModel.getAdLocation());
        socialSensorsModel.setAdTitle(mHomePageItemAtNbRdModel.getAdTitle());

        SocialSensorsManager.mHomePageAdIndexClick(socialSensorsModel);
    }

    private void otherInfoSensors(HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
    }

    private void triggerHomeLeaveExitTab() {
    }

    /**
     * Six fixed picture views map to preview indexes 0 to 5, and other ids do nothing. The full
     * URL list is always passed, so the preview can page through every picture.
     */
    private void byViewIdGoPreviewActivity(View view, HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
        if (view.getId() == R.id.iv_pic_one) {
            startPreviewActivity(getPreviewActivityPicUrl(mHomePageItemAtNbRdModel.getPicList()),
                    mHomePageItemAtNbRdModel.getImagesThumb(), 0);
        } else if (view.getId() == R.id.iv_pic_two) {
            startPreviewActivity(getPreviewActivityPicUrl(mHomePageItemAtNbRdModel.getPicList()),
                    mHomePageItemAtNbRdModel.getImagesThumb(), 1);
        } else if (view.getId() == R.id.iv_pic_three) {
            startPreviewActivity(getPreviewActivityPicUrl(mHomePageItemAtNbRdModel.getPicList()),
                    mHomePageItemAtNbRdModel.getImagesThumb(), 2);
        } else if (view.getId() == R.id.iv_pic_four) {
            startPreviewActivity(getPreviewActivityPicUrl(mHomePageItemAtNbRdModel.getPicList()),
                    mHomePageItemAtNbRdModel.getImagesThumb(), 3);
        } else if (view.getId() == R.id.iv_pic_five) {
            startPreviewActivity(getPreviewActivityPicUrl(mHomePageItemAtNbRdModel.getPicList()),
                    mHomePageItemAtNbRdModel.getImagesThumb(), 4);
        } else if (view.getId() == R.id.iv_pic_six) {
            startPreviewActivity(getPreviewActivityPicUrl(mHomePageItemAtNbRdModel.getPicList()),
                    mHomePageItemAtNbRdModel.getImagesThumb(), 5);
        }
    }

    /**
     * Copies each picture's URL in order. The list must be non-null.
     */
    private ArrayList<String> getPreviewActivityPicUrl(ArrayList<HomePageItemAtNbRdModel.HomePageDynamicPicList> listPicList) {
        ArrayList<String> mPicList = new ArrayList<>();
        int size = listPicList.size();
        for (int i = 0; i < size; i++) {
            mPicList.add(listPicList.get(i).getUrl());
        }
        return mPicList;
    }

    /**
     * The index is written under both "index" and "extra_select_position". Thumbnails are attached
     * only when there are some, but thumbImages itself must be non-null. comBaseActivity must be
     * set because it starts the activity and applies the fade transition.
     */
    private void startPreviewActivity(ArrayList<String> picList, ArrayList<String> thumbImages, int index) {
        Intent intent = new Intent(comBaseActivity, PreviewActivity.class);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("extra_preview_images", picList);
        if (thumbImages.size() > 0) {
            intent.putStringArrayListExtra("extra_preview_thumb_images", thumbImages);
        }
        intent.putExtra("extra_select_position", index);
        intent.putExtra("extra_preview_show_delete", false);
        intent.putExtra("extra_preview_show_download", true);
        intent.putExtra("extra_common_var", "extra_common_var");
        comBaseActivity.startActivity(intent);
        comBaseActivity.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    /**
     * The like icon sends a like, and the more icon opens the action sheet.
     */
    private void setSupport(View view, HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
        if (view.getId() == R.id.iv_common_support) {
            // 赞
            support(mHomePageItemAtNbRdModel);
        } else if (view.getId() == R.id.iv_more) {
            setIvMore(view, mHomePageItemAtNbRdModel);
        }
    }

    /**
     * The bottom comment area opens the topic route for 11 to 13, short-video details in mode 2
     * for 9 and 10, and otherwise dynamic details with show type 4.
     */
    private void setBottomCommentSquare(View view, final HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
        if (view.getId() == R.id.ll_comment) {// 底部评论广场
            if (mHomePageItemAtNbRdModel.getItemType() == 11
                    || mHomePageItemAtNbRdModel.getItemType() == 12
                    || mHomePageItemAtNbRdModel.getItemType() == 13) {// 话题条目 --进入评论列表
                IntentRoute.getIntentRoute().withType(24).withExtra(mHomePageItemAtNbRdModel.getActionId()).navigation();
            } else if (mHomePageItemAtNbRdModel.getItemType() == 10
                    || mHomePageItemAtNbRdModel.getItemType() == 9) {
                if (mHomePageItemAtNbRdModel == null) return;
                String source = mHomePageAnrRecyclerAdapter.getSource();
                Navigation.startShortVideoDetails(mHomePageItemAtNbRdModel.getVideoId(),
                        mHomePageItemAtNbRdModel.getActionId(), 2, source.equals("主题") ? 3 : 0, new Bundle());
            } else {
                Intent intent = new Intent();
                intent.putExtra("dynamic_id", mHomePageItemAtNbRdModel.getActionId());
                intent.putExtra("dynamic_details_show_type", 4);
                Navigation.startHomePageDynamicDetails(intent);// 进入评论列表（带有键盘）
            }
            triggerHomeLeaveExitTab();
        }
    }

    /**
     * The comment icon sends topics to route 24 with extra "2", videos to short-video details in
     * mode 2, and everything else to dynamic details with show type 2.
     */
    private void setComment(View view, final HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
        if (view.getId() == R.id.iv_common_comment) {
            if (mHomePageItemAtNbRdModel.getItemType() == 11
                    || mHomePageItemAtNbRdModel.getItemType() == 12
                    || mHomePageItemAtNbRdModel.getItemType() == 13) {// 话题条目 --进入评论列表
                IntentRoute.getIntentRoute().withType(24).withExtra(mHomePageItemAtNbRdModel.getActionId()).withExtra2(String.valueOf(2)).navigation();
            } else if (mHomePageItemAtNbRdModel.getItemType() == 10
                    || mHomePageItemAtNbRdModel.getItemType() == 9) {// 视频类型--进入视频详情
                if (mHomePageItemAtNbRdModel == null) return;
                String source = mHomePageAnrRecyclerAdapter.getSource();
                Navigation.startShortVideoDetails(mHomePageItemAtNbRdModel.getVideoId(), mHomePageItemAtNbRdModel.getActionId(), 2, source.equals("主题") ? 3 : 0, new Bundle());
            } else {// 其它
                Intent intent = new Intent();
                intent.putExtra("dynamic_id", mHomePageItemAtNbRdModel.getActionId());
                intent.putExtra("dynamic_details_show_type", 2);
                Navigation.startHomePageDynamicDetails(intent);
            }
            triggerHomeLeaveExitTab();
        }
    }

    /**
     * Opens the author's profile with route 3, passing the current tab label as the fourth extra.
     * The label defaults to "其它" for fragments other than the three home tabs.
     */
    private void setAvatar(View view, HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
        if (view.getId() == R.id.iv_common_avatar) {// 头像 跳到用户详情
            if (comBaseFragment == null || mHomePageItemAtNbRdModel == null) return;
            String belongClassObject = "其它";
            if (comBaseFragment instanceof SocialHomePageAttentionFragment) {
                belongClassObject = "关注";
            } else if (comBaseFragment instanceof SocialHomePageRecommendFragment) {
                belongClassObject = "推荐";
            } else if (comBaseFragment instanceof SocialHomePageNearByFragment) {
                belongClassObject = "附近";
            }

            IntentRoute.getIntentRoute().withType(3).withExtra(mHomePageItemAtNbRdModel.getUserId()).withExtra2("1").withExtra4(belongClassObject).navigation();
            triggerHomeLeaveExitTab();
        }
    }

    /**
     * 设置更多
     */
    private void setIvMore(View view, final HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
        // Ownership is decided by comparing the item's user id with the current user id as a
        // string: type 1 offers delete and type 0 offers report. getUserId must be non-null.
        final HomePageMultifunctionalBottomDialog dialog = new HomePageMultifunctionalBottomDialog();
        if (mHomePageItemAtNbRdModel.getUserId().equals(String.valueOf(BaseConfig.getUserId()))) {// 本人 (可以删除)
            dialog.setCurrentType(1);
        } else {// 其它人（可以举报）
            dialog.setCurrentType(0);
        }
        dialog.setCallBack(new HomePageMultifunctionalBottomDialog.CallBack() {
            @Override
            public void callBack(int resourceId) {
                // Only a callback with resourceId 1 is acted on. The dialog's current type decides
                // whether that means delete or report.
                if (dialog.getCurrentType() == 1) {// 本人逻辑（删除）
                    if (resourceId == 1) {
                        deleteDialogConfirm(mHomePageItemAtNbRdModel.getType()
                                , mHomePageItemAtNbRdModel.getActionId());
                    }
                } else if (dialog.getCurrentType() == 0) {// 其它人逻辑（举报）
                    if (resourceId == 1) {
                        // Topic types 11 to 13 are reported as topics.
                        if (mHomePageItemAtNbRdModel.getItemType() == 11 || mHomePageItemAtNbRdModel.getItemType() == 12
                                || mHomePageItemAtNbRdModel.getItemType() == 13) {
                            // 话题-纯文本和多图图文
                            reportDynamicAndTopic(3, mHomePageItemAtNbRdModel.getActionId(), 1);
                        } else {
                            // 动态-话题
                            reportDynamicAndTopic(4, mHomePageItemAtNbRdModel.getActionId(), 4);
                        }
                    }
                }
            }
        });
        // Needs comBaseFragment for its child fragment manager.
        dialog.show(comBaseFragment.getChildFragmentManager(),
                "home_page_bottom_dialog");
    }

    /**
     * Shows a confirmation built from a string resource formatted with "动态". The delete request
     * runs only after the user confirms. showAllowingStateLoss lets it show even after the
     * activity has saved its state.
     */
    private void deleteDialogConfirm(final int type, final String actionId) {
        ConfirmDialog.newInstance(String.format(comBaseActivity.getResources().getString(R.string
                .social_dialog_delete_common_content), "动态")).confirm(new ReplyCommand(new Action() {
            @Override
            public void run() {
                // 删除
                delete(type, actionId);
            }
        })).showAllowingStateLoss(comBaseActivity.getSupportFragmentManager(), "delete_confirm_dialog");
    }

    /**
     * On success, removes the row at the adapter's current index set by the last tap, not by
     * looking up actionId. The index must therefore still point at the deleted item. An emptied
     * personal-dynamics list switches its fragment to the empty state.
     */
    private void delete(int type, String actionId) {
        HomePageCMD.deleteDynamicAndTopic(actionId, new BaseObserver<ComModel>() {
            @Override
            public void onNext2(ComModel comModel) {
                int currentIndex = mHomePageAnrRecyclerAdapter.getCurrentIndex();
                mHomePageAnrRecyclerAdapter.remove(currentIndex);
                mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
                if (mHomePageAnrRecyclerAdapter.getData().size() == 0 && comBaseFragment instanceof SocialPersonalDynamicFragment) {
                    ((SocialPersonalDynamicFragment) comBaseFragment).setEmpty();
                }
                UIUtils.toastMessage(comBaseActivity.getResources().getString(R.string.social_dialog_delete_success));
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * Opens route 23 with all three values as strings. Topics are sent as (3, id, 1), and every
     * other item as (4, id, 4).
     */
    protected void reportDynamicAndTopic(int fromType, String actionId, int resourceType) {
        // 跳转举报页面
        IntentRoute.getIntentRoute().withType(23).
                withExtra(String.valueOf(fromType)).
                withExtra2(actionId).
                withExtra3(String.valueOf(resourceType)).navigation();
    }

    /**
     * 给动态或话题点赞
     */
    protected void support(final HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
        // The row to refresh is looked up again when the response arrives.
        HomePageCMD.discoverSupport("1", mHomePageItemAtNbRdModel.getActionId(), new BaseObserver<TopicSupportModel>() {
            // A returned praise count of 0 only zeroes the count. The praised flag and avatar
            // strip are changed only when the count is non-zero, and then the count comes from the
            // server rather than being incremented locally.
            @Override
            public void onNext2(TopicSupportModel topicSupportModel) {
                if (topicSupportModel.getPraiseNum() == 0) {
                    mHomePageItemAtNbRdModel.setPraiseNum(0);
                } else {
                    supportSensors(mHomePageItemAtNbRdModel);
                    mHomePageItemAtNbRdModel.setIsPraise(1);
                    mHomePageItemAtNbRdModel.setPraiseNum(topicSupportModel.getPraiseNum());
                    List<HomePageItemAtNbRdModel.HomePageBrowseList> newbrowseList = new ArrayList<>();
                    HomePageItemAtNbRdModel.HomePageBrowseList browseModel = new HomePageItemAtNbRdModel
                            .HomePageBrowseList();
                    browseModel.setUserId(String.valueOf(BaseConfig.getUserId()));
                    browseModel.setAvatar(BaseConfig.getUserAvatar());
                    newbrowseList.add(browseModel);
                    // The current user is put first in the avatar strip.
                    if (mHomePageItemAtNbRdModel.getBrowseList() != null) {
                        newbrowseList.addAll(mHomePageItemAtNbRdModel.getBrowseList());
                    }
                    mHomePageItemAtNbRdModel.setBrowseList((ArrayList) newbrowseList);
                    mHomePageAnrRecyclerAdapter.notifyItemChanged(mHomePageAnrRecyclerAdapter.getPosition(mHomePageItemAtNbRdModel));
                }
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * Topics (type 2) and dynamics (type 1) log different events. Other types log nothing.
     */
    private void supportSensors(HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
        if (mHomePageItemAtNbRdModel.getType() == 2) {
            SocialSensorsManager.supportTopic(mHomePageItemAtNbRdModel.getTitle(), mHomePageItemAtNbRdModel.getNick());
        } else if (mHomePageItemAtNbRdModel.getType() == 1) {
            SocialSensorsManager.supportDynamic(mHomePageItemAtNbRdModel.getNick(), mHomePageItemAtNbRdModel.getTheme());
        }
    }

    /**
     * 发动态广播接受自动刷新
     */
    public void addDynamicModelRefresh(HomePageItemAtNbRdModel mHomePageItemAtNbRdModel) {
        // Inserts a freshly published item just below the first visible row and scrolls to it. For
        // example, with first visible position 3 the item is inserted at 4. changeFinalData gives
        // it a view type with origin 4, and clearing only touches the temporary list. The type 17
        // limit on the first row rules out the 33 no-network placeholder.
        if (mRecyclerView != null) {
            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
            if (firstVisibleItemPosition < 0) return;
            if (mHomePageAnrRecyclerAdapter != null && getData() != null
                    && getData().size() > 0 && getData().get(0).getItemType() <= 17) {
                ArrayList<HomePageItemAtNbRdModel> firstList = new ArrayList<>();
                firstList.add(mHomePageItemAtNbRdModel);
                List<HomePageItemAtNbRdModel> finalList = new ArrayList<>();
                changeFinalData(firstList, finalList, true, 4);

                getData().add(firstVisibleItemPosition + 1, finalList.get(0));
                mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
                mRecyclerView.smoothScrollToPosition(firstVisibleItemPosition + 1);
            }
        }

    }

    /**
     * 根据对应类型刷新Adapter
     *
     * @param praiseEvent
     */
    public void getEventRefreshAdapter(PraiseEvent praiseEvent) {
        // Applies an event only when the adapter's current item has the event's dynamic id. Likes
        // and deletes then clear the current item so a repeated event is ignored. Comment events
        // keep it so further comments still apply. Type 4 and unknown types change nothing.
        HomePageItemAtNbRdModel mHomePageItemAtNbRdModel = mHomePageAnrRecyclerAdapter.getmCurrentHomePageItemAtNbRdModel();
        int currentIndex = mHomePageAnrRecyclerAdapter.getCurrentIndex();
        if (mHomePageItemAtNbRdModel == null ||
                TextUtils.isEmpty(mHomePageItemAtNbRdModel.getActionId()) ||
                !mHomePageItemAtNbRdModel.getActionId().equals(praiseEvent.getDynamicId())) {
            return;
        }
        // For a like, the current user is put at the front of the avatar strip, and the list is
        // created first when it is null.
        switch (praiseEvent.getType()) {
            case 1:// 添加赞
                mHomePageItemAtNbRdModel.setIsPraise(1);
                if (mHomePageItemAtNbRdModel.getBrowseList() == null) {
                    ArrayList<HomePageItemAtNbRdModel.HomePageBrowseList> browseList = new ArrayList<>();
                    mHomePageItemAtNbRdModel.setBrowseList(browseList);
                }
                HomePageItemAtNbRdModel.HomePageBrowseList mHomePageBrowseList = new HomePageItemAtNbRdModel
                        .HomePageBrowseList();
                mHomePageBrowseList.setAvatar(BaseConfig.getUserAvatar());
                mHomePageBrowseList.setUserId(String.valueOf(BaseConfig.getUserId()));
                mHomePageItemAtNbRdModel.getBrowseList().add(0, mHomePageBrowseList);
                try {
                    mHomePageItemAtNbRdModel.setPraiseNum(mHomePageItemAtNbRdModel.getPraiseNum() + 1);
                } catch (Exception e) {
                }
                mHomePageAnrRecyclerAdapter.notifyItemChanged(mHomePageAnrRecyclerAdapter.getPosition
                        (mHomePageItemAtNbRdModel));
                mHomePageAnrRecyclerAdapter.setmCurrentHomePageItemAtNbRdModel(null);
                break;
            case 2:// 添加评论
                // The new comment goes at the front of the comment list, carrying the current
                // user's avatar and name and the reply target from the event.
                mHomePageItemAtNbRdModel.setCommentNum(mHomePageItemAtNbRdModel.getCommentNum() + 1);
                HomePageItemAtNbRdModel.HomePageCommentList mHomePageCommentList = new HomePageItemAtNbRdModel
                        .HomePageCommentList();
                mHomePageCommentList.setAvatar(BaseConfig.getUserAvatar());
                mHomePageCommentList.setContent(praiseEvent.getContent());
                mHomePageCommentList.setNick(BaseConfig.getUserName());
                mHomePageCommentList.setReplyNick(praiseEvent.getReplyName());
                mHomePageCommentList.setCommentId(praiseEvent.getCommentId());

                if (mHomePageItemAtNbRdModel.getCommentList() != null) {
                    mHomePageItemAtNbRdModel.getCommentList().add(0, mHomePageCommentList);
                } else {
                    mHomePageItemAtNbRdModel.setCommentList(new ArrayList<HomePageItemAtNbRdModel
                            .HomePageCommentList>());
                    mHomePageItemAtNbRdModel.getCommentList().add(0, mHomePageCommentList);
                }
                mHomePageAnrRecyclerAdapter.notifyItemChanged(mHomePageAnrRecyclerAdapter.getPosition
                        (mHomePageItemAtNbRdModel));
                mHomePageAnrRecyclerAdapter.setmCurrentHomePageItemAtNbRdModel(mHomePageItemAtNbRdModel);
                break;
            case 3:// 删除动态
                if (mHomePageItemAtNbRdModel.getActionId().equals(praiseEvent.getDynamicId())) {
                    mHomePageAnrRecyclerAdapter.remove(mHomePageAnrRecyclerAdapter.getPosition
                            (mHomePageItemAtNbRdModel));
                }
                mHomePageAnrRecyclerAdapter.setmCurrentHomePageItemAtNbRdModel(null);
                if (mHomePageAnrRecyclerAdapter.getData().size() == 0 && comBaseFragment instanceof SocialPersonalDynamicFragment) {
                    ((SocialPersonalDynamicFragment) comBaseFragment).setEmpty();
                }
                break;
            case 5:// 删除评论列表
                // Items without comments ignore the event. A comment id must be non-null to be
                // compared.
                ArrayList<HomePageItemAtNbRdModel.HomePageCommentList> commentList = mHomePageItemAtNbRdModel.getCommentList();
                if (commentList == null || commentList.size() <= 0) {
                    return;
                }
                int size = commentList.size();
                for (int i = 0; i < size; i++) {
                    HomePageItemAtNbRdModel.HomePageCommentList comment = commentList.get(i);
                    // The method returns right after the first match, so removing from the list it
                    // is iterating over never reaches another loop step.
                    if (comment.getCommentId().equals(praiseEvent.getCommentId())) {
                        mHomePageItemAtNbRdModel.setCommentNum(mHomePageItemAtNbRdModel.getCommentNum() - 1);
                        mHomePageItemAtNbRdModel.getCommentList().remove(comment);
                        mHomePageAnrRecyclerAdapter.notifyItemChanged(currentIndex);
                        mHomePageAnrRecyclerAdapter.setmCurrentHomePageItemAtNbRdModel(mHomePageItemAtNbRdModel);
                        return;
                    }
                }
                break;
        }
    }

    /**
     * Shows the network toast and returns true when there is no network, so callers can stop
     * before requesting.
     */
    protected boolean isShowNoNetError() {
        if (!BaseConfig.isNet()) {
            showToast("网络异常请检查后重试");
            return true;
        }
        return false;
    }

    protected void showNetError() {
        showToast("网络异常请检查后重试");
    }

    /**
     * All toasts here use a dark grey background and white text at the top of the screen, offset
     * by 11 dp.
     */
    protected void showToast(String message) {
        ToastUtils.showCusBgMsgColorAndGravityToast("#4A4A4A", "#FFFFFF", Gravity.TOP, 0,
                UIUtils.dip2px(11), message);
    }

    /**
     * Adds the view type 33 placeholder only when the list is empty and no placeholder exists yet,
     * so repeated calls never add a second one.
     */
    protected void addNoNetModel(List<HomePageItemAtNbRdModel> data) {
        if (data.size() <= 0 && mNoNetHomePageItemAtNbRdModel == null) {
            mNoNetHomePageItemAtNbRdModel = new HomePageItemAtNbRdModel();
            mNoNetHomePageItemAtNbRdModel.setItemType(33);
            data.add(mNoNetHomePageItemAtNbRdModel);
            mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clearing the reference lets a later addNoNetModel add the placeholder again.
     */
    protected void removeNoNetModel(List<HomePageItemAtNbRdModel> data) {
        if (mNoNetHomePageItemAtNbRdModel != null) {
            data.remove(mNoNetHomePageItemAtNbRdModel);
            mNoNetHomePageItemAtNbRdModel = null;
            mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Page type 1 makes video taps open short-video details. Any other value uses the immersive
     * player list.
     */
    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

}
