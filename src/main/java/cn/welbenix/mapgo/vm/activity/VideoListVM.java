/*
 * Drives a full-screen video feed that pages vertically, plus the info panel below it. It keeps
 * the activity's binding, modelList and a shared player in step; the player is found by the
 * activity key through IjkMediaManagerImplControl. getData fetches pages of VideoListItemModel
 * into modelList, and VideoListAdapter renders them in the view pager. The page-change listeners
 * pause the old video, rebind the new page and prefetch near the end; they start playback only
 * once a swipe settles. changeBig and changeSmall animate the pager through ViewContent between
 * full screen and a 250dp strip, and swiping is locked while it is small. Other methods run
 * praise, share, report, delete and reward flows through dialogs and HTTP calls, and pass
 * lifecycle calls on to the player.
 */
package cn.welbenix.mapgo.vm.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.ScreenUtil;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.constant.SpinnerStyle;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.VideoListAdapter;
import cn.welbenix.mapgo.adapter.VideoListPageAdapter;
import cn.welbenix.mapgo.api.CommonApi;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.api.MainApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.component.videoplayer.ijk.IjkMediaManagerImplControl;
import cn.welbenix.mapgo.component.videoplayer.ijk.IjkVideoViewDefault;
import cn.welbenix.mapgo.databinding.ActivityVideoListBinding;
import cn.welbenix.mapgo.event.SkillDeleteEvent;
import cn.welbenix.mapgo.model.RewardCoinModel;
import cn.welbenix.mapgo.model.RewardModel;
import cn.welbenix.mapgo.model.VideoListItemModel;
import cn.welbenix.mapgo.model.discover.TopicDetailsModel;
import cn.welbenix.mapgo.model.discover.TopicSupportModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.view.activity.VideoListActivity;
import cn.welbenix.mapgo.view.fragment.CommentFragment;
import cn.welbenix.mapgo.view.fragment.InfoIntroduceFragment;
import cn.welbenix.mapgo.view.fragment.VideoCommentFragment;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.dialog.RewardBottomDialog;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;
import cn.welbenix.mapgo.widgets.dialog.discover.TopicDetailsReplyDialog;

import com.bumptech.glide.Glide;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the reward dialog's listener, so the reward outcome comes back to onSuccess or onFailed.
 * Both of those read videoModel, which Reward stores.
 */
public class VideoListVM extends BaseVM implements RewardBottomDialog.OnRewardListener {
    private String TAG = "VideoListVM";
    public ObservableField<Boolean> praiseStateField = new ObservableField<>();
    public ObservableField<String> praiseNumField = new ObservableField<>();
    /**
     * Pixel offset from the previous onPageScrolled call. It starts at -1, so the first comparison
     * sets isTop to true for any offset of zero or more.
     */
    private int lastValue = -1;
    /**
     * Set by onPageScrolled from the direction in which the offset changed; only the log line in
     * onPageSelected reads it.
     */
    private boolean isTop = true;
    private ViewPager mViewPager;
    /**
     * Server page number for getData. It is raised before each load-more request and lowered again
     * when that request fails, and it never drops below 1.
     */
    private int currentPage = 1;
    /**
     * Index of the pager page selected last; getData uses it to move forward one page after a
     * load-more.
     */
    private int currentPosition = 0;
    /**
     * Becomes true once getVideoDetails runs; shareVideo then shows the details menu instead of
     * the share sheet.
     */
    private boolean isVideoDetails = false;
    public String videoId;
    public String beUserId;
    /**
     * Details from the last successful getVideoDetails. praise and the details branch of
     * shareVideo return early while it is null.
     */
    private TopicDetailsModel mLocalTopicDetailsModel;

    /**
     * True while the pager is shrunk to the 250dp strip. It changes how ViewContent reads and
     * writes the height, and it makes the pager swallow touches.
     */
    public final ObservableBoolean isSamll = new ObservableBoolean(false);
    public boolean isShowAll = true;
    private VideoCommentFragment videoCommentFragment;
    private int type;
    private CommentFragment mCommentFragment;
    private String currentUrl;
    private InfoIntroduceFragment introduceFragment;
    private FragmentTransaction transaction;

    /**
     * Set in onPageSelected and cleared once the scroll state returns to idle, so a settled swipe
     * sets up playback only once per selection.
     */
    private boolean isSlide;
    /**
     * The page chosen by the last onPageSelected; onPageScrollStateChanged and
     * currentMediaPlayNull load this page's video.
     */
    private int positionVar;

    /**
     * Tells the toggle buttons what the next tap does: true means the next tap shrinks, false
     * means it expands.
     */
    private boolean isChangeBig = true;
    private VideoListActivity activity;
    private ActivityVideoListBinding binding;
    private ViewContent mViewContent;
    /**
     * Screen height, read once at construction. ViewContent.setHeight subtracts the animated
     * values from it while the pager is small.
     */
    private int screenHeight;

    public List<VideoListItemModel> modelList = new ArrayList<>();
    private VideoListAdapter adapter;
    /**
     * Page index sent by getVideoDetails; nothing in this class changes it from 1.
     */
    private int page = 1;
    private int pageSize = 20;

    public VideoListVM(VideoListActivity activity, ActivityVideoListBinding binding) {
        this.activity = activity;
        this.binding = binding;

        screenHeight = ScreenUtil.getHeightScreen(BaseConfig.getContext());
        // Keeps up to two pages on each side of the current one alive instead of destroying them
        // when they go off screen.
        binding.viewPager.setOffscreenPageLimit(2);
        // ViewContent wraps the pager so that ObjectAnimator can drive its layout height through
        // getHeight and setHeight.
        mViewContent = new ViewContent(binding.viewPager);
        adapter = new VideoListAdapter(activity, modelList, true);

        binding.viewPager.setAdapter(adapter);
        // Both pull gestures start disabled; onPageSelected enables load-more only when the last
        // loaded page is selected.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setEnableRefresh(false);
        // Pager listeners and the refresh header, footer and load-more handler are set up here.
        // initFrame wires the tab group later, once the first page has arrived.
        initListener();
        initRefreshParameter();

        // Toggles between the full-screen and shrunk layouts. Shrinking also hides the shared
        // player's view and the bottom bar; expanding restores the bar and closes the keyboard.
        binding.tvVideoDetailsChangeBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isChangeBig) {
                    isChangeBig = true;
                    changeBig();
                    binding.llBottomVideoDetails.setVisibility(View.VISIBLE);
                    EditUtils.hideSoftInput(activity);

                } else {
                    changeSmall();
                    IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).hideView();
                    isChangeBig = false;
                    binding.llBottomVideoDetails.setVisibility(View.GONE);
                }
            }
        });

        // Same toggle as tvVideoDetailsChangeBig, except that shrinking also hides llVideoGroup.
        binding.tvVideoDetailsChangeSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isChangeBig) {
                    isChangeBig = true;
                    changeBig();
                    binding.llBottomVideoDetails.setVisibility(View.VISIBLE);
                    EditUtils.hideSoftInput(activity);

                } else {
                    changeSmall();
                    IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).hideView();
                    isChangeBig = false;
                    binding.llBottomVideoDetails.setVisibility(View.GONE);
                    binding.llVideoGroup.setVisibility(View.GONE);


                }
            }
        });

        // Expands only when a player manager is registered for this activity key, and shows its
        // view again before the layout grows.
        binding.rlVideoShrink.setOnClickListener(v -> {
            if (IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()) != null) {
                IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).showView();
                isChangeBig = true;
                changeBig();
                binding.llBottomVideoDetails.setVisibility(View.VISIBLE);
                EditUtils.hideSoftInput(activity);
            }
        });

    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Expands the pager back to screen height. isSamll is cleared before the animator starts.
     * ViewContent.getHeight therefore reports the current layout height as the start value, and
     * setHeight writes each value directly.
     */
    public void changeBig() {
        int offset = 0;
        if (DisplayUtils.isNavigationBarShow(ActivityUtils.peek())) {
            //处于部分机型需要修改判断逻辑
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            //判断rootView上面的那个子view的高度是否符合
            if (rootView.getChildAt(0).getHeight() != DisplayUtils.getScreenRealHeight(ActivityUtils.peek())) {
                //需要底部导航栏的高度
                int navigationBarHeight = DisplayUtils.getNavigationBarHeight(ActivityUtils.peek());
                offset = navigationBarHeight - UIUtils.dip2px(14);
            }
        }
        isSamll.set(false);
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null) {
            // The shared video view is told the new size mode only when one is registered for this
            // activity key.
            IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setSmall(isSamll.get());
        }

        // Turns swiping between videos back on after changeSmall turned it off.
        binding.viewPager.setScroll(true);
        // The target is the screen height from DisplayUtils. The animator runs for 300 ms from the
        // current layout height to that value.
        int length = DisplayUtils.getScreenHeight(ActivityUtils.peek()) - 0;
        ObjectAnimator height = ObjectAnimator.ofInt(mViewContent, "height", length).setDuration(300);
        height.start();

        // New MATCH_PARENT params are installed right after start. Each animation frame then
        // writes its height into these new params through getLayoutParams.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        binding.viewPager.setLayoutParams(linearParams);

    }

    /**
     * Shrinks the pager to a 250dp strip. isSamll is set before the animation, so
     * ViewContent.getHeight returns 0 as the start value. setHeight then stores screenHeight minus
     * each animated value, so the height falls from screenHeight toward the strip.
     */
    public void changeSmall() {
        int realHeight = DisplayUtils.getScreenRealHeight(ActivityUtils.peek());
        int offset = 0;
        // The end value is reduced by the bar height less 14dp when two things hold: a navigation
        // bar is shown, and the decor view's first child differs from the real screen height. For
        // a 144px bar where 14dp is 42px, offset is 102.
        if (DisplayUtils.isNavigationBarShow(ActivityUtils.peek())) {
            //处于部分机型需要修改判断逻辑
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            //判断rootView上面的那个子view的高度是否符合
            if (rootView.getChildAt(0).getHeight() != DisplayUtils.getScreenRealHeight(ActivityUtils.peek())) {
                //需要底部导航栏的高度
                int navigationBarHeight = DisplayUtils.getNavigationBarHeight(ActivityUtils.peek());
                offset = navigationBarHeight - UIUtils.dip2px(14);
            }
        }

        isSamll.set(true);
        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null) {
            IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setSmall(isSamll.get());
        }
        // Turns swiping off while small; the touch listener in initListener also swallows touches
        // in this state.
        binding.viewPager.setScroll(false);
        // Example: screenHeight and realHeight are both 1920, 250dp is 750px and offset is 0. The
        // end value is 1170, so setHeight moves the height from 1920 down to 1920 - 1170 = 750,
        // which matches the 250dp params installed below.
        ObjectAnimator height = ObjectAnimator.ofInt(mViewContent, "height", (realHeight - UIUtils.dip2px(250) - offset)).setDuration(300);
        height.start();

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dip2px(250));
        binding.viewPager.setLayoutParams(linearParams);

    }

    /**
     * Property target for ObjectAnimator. The animator calls getHeight once for the start value
     * and setHeight on every frame, and both methods branch on isSamll.
     */
    public class ViewContent {
        public View currentView;

        public ViewContent(View currentView) {
            this.currentView = currentView;
        }

        public int getHeight() {
            if (!isSamll.get()) {
                return currentView.getLayoutParams().height;
            } else {
                return 0;
            }
        }

        public void setHeight(int height) {
            if (!isSamll.get()) {
                currentView.getLayoutParams().height = height;
            } else {
                currentView.getLayoutParams().height = screenHeight - height;
            }
            // Every write is followed by requestLayout, so the new height takes effect on the next
            // layout pass.
            currentView.requestLayout();
        }
    }

    /**
     * Opens the contact screen for userId, then records an "order" analytics event. userId must
     * parse as a long, or Long.valueOf throws before anything else runs.
     */
    public void gotoYurTa(String userId, String skillLabel, VideoListItemModel mModel) {
        Navigation.startContractPeople(Long.valueOf(userId), skillLabel);
        try {
            JSONObject json = new JSONObject();
            json.put("source", "技能动态页");
            json.put("isseckill", false);
            // The talent fields are added only when a model is passed; skillLabel is always sent.
            if (mModel != null) {
                json.put("skillType", mModel.getOneTechniqueName());
                json.put("talentNickname", mModel.getNick());
                json.put("talentID", mModel.getUserId() + "");
            }
            json.put("skillLabel", skillLabel);
            SensorsDataUtils.track("order", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * Appends without notifying the adapter; a later getData(1) calls notifyDataSetChanged to show
     * the new items.
     */
    public void setList(List<VideoListItemModel> list) {
        modelList.addAll(list);
    }

    /**
     * isChange 1 only refreshes the adapter from modelList; any other value requests page
     * currentPage for videoId and beUserId. With the result, 3 on page 1 reloads the first video
     * into the player without touching the list. 2 moves to the next page or shows the end toast,
     * and 0 only merges the page.
     */
    public void getData(int isChange) {
        if (isChange == 1) {
            adapter.notifyDataSetChanged();
        } else {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("currentPage", currentPage);
            jsonObject.put("videoId", videoId);
            jsonObject.put("beUserId", beUserId);
            HttpClient.getApi(MainApi.class).getVideoList_v4(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new BaseObserver<List<VideoListItemModel>>(activity, true) {
                        @Override
                        public void onNext2(@NonNull List<VideoListItemModel> list) {
                            // Each item is stamped with the activity key, so its player lookups
                            // reach the same manager and video view.
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                list.get(i).setKey(activity.getKey());
                            }
                            int length = list.size();
                            if (currentPage == 1) {
                                length = list.size();
                            }
                            if (activity.getmView() != null) {
                                if (activity.getmView().getVisibility() == View.VISIBLE)
                                    activity.getmView().setVisibility(View.GONE);
                            }
                            if (currentPage == 1) {
                                // On page 1 the shared manager gets setStartIjkSo(true) before any
                                // video is set up.
                                if (IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()) != null) {
                                    IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).setStartIjkSo(true);
                                }
                                if (isChange == 3) {
                                    // Needs both a registered video view and a non-empty result.
                                    // It jumps to page 0 and starts the first returned URL, and
                                    // modelList stays as it was.
                                    if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null && !list.isEmpty()) {
                                        binding.viewPager.setCurrentItem(0, true);
                                        IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setModel(list.get(0));
                                        IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setUp(list.get(0).getVideoUrl(), activity.getKey());
                                    }
                                } else {
                                    // Otherwise page 1 replaces the whole list, so any earlier
                                    // feed is dropped.
                                    modelList.clear();
                                    modelList.addAll(list);
                                    adapter.notifyDataSetChanged();
                                    binding.smartRefreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                // Later pages append, so the indices of items already loaded never
                                // shift.
                                modelList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }

                            if (isChange == 2) {//加载更多
                                if (list.size() == 0) {
                                    isShowNoneVideoToast(true);
                                } else {
                                    // Moves forward only when the next index is not the last one.
                                    // With 10 items and currentPosition 7, 8 < 9, so the pager
                                    // moves to 8; at currentPosition 8 it stays.
                                    if (currentPosition + 1 < modelList.size() - 1)
                                        binding.viewPager.setCurrentItem(currentPosition + 1, true);
                                }
                            }
                            // Load-more is closed after every response; onPageSelected reopens it
                            // only on the last page.
                            binding.smartRefreshLayout.finishLoadMore();
                            binding.smartRefreshLayout.setEnableLoadMore(false);
                            // The tab fragments are rebuilt from item 0 only on page 1 and only
                            // when the list is not empty, since initFrame reads modelList.get(0).
                            if (currentPage == 1 && !modelList.isEmpty()) {
                                initFrame();
                            }

                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {
                            // Rolls the page back so the next load-more asks for the same page. A
                            // failed page 3 leaves currentPage at 2, and the next increment asks
                            // for 3 again; page 1 is never lowered.
                            if (currentPage > 1) currentPage -= 1;
                            binding.smartRefreshLayout.finishLoadMore();
                            binding.smartRefreshLayout.setEnableLoadMore(false);
                            UIUtils.toastMessage("这条技能离家出走了");
                            if (activity != null) {
                                activity.showNoNetSub(0);
                            }
                        }
                    });
        }

    }

    /**
     * Likes the loaded details once. It does nothing if they are already liked or if
     * getVideoDetails has not yet succeeded.
     */
    public void praise() {
        if (Boolean.TRUE.equals(praiseStateField.get())) {
            return;
        }
        if (mLocalTopicDetailsModel == null) {
            return;
        }

        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        // praiseType 1 is sent with the id of the loaded details as the target.
        jsonObject.put("praiseType", 1);
        jsonObject.put("targetId", mLocalTopicDetailsModel.getId());

        HttpClient.getApi(DiscoverApi.class).topicSupport(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TopicSupportModel>() {

                    @Override
                    public void onNext2(@NonNull TopicSupportModel listModel) {
                        // A returned count of 0 clears the liked state and leaves the count text
                        // alone; any other count marks the post liked and shows that number.
                        if (listModel.getPraiseNum() == 0) {
                            praiseStateField.set(false);
                        } else {
                            praiseStateField.set(true);
                            praiseNumField.set(String.valueOf(listModel.getPraiseNum()));

                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });

    }

    /**
     * Loads one post by videoId and turns it into a single VideoListItemModel appended to
     * modelList, so the pager shows it as one more page. isChange is passed only to the browse
     * analytics call.
     */
    public void getVideoDetails(int isChange) {
        // Set before the request, so shareVideo switches to the details menu even if the request
        // fails.
        isVideoDetails = true;
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("id", videoId);
        jsonObject.put("pageIndex", page);
        jsonObject.put("pageSize", 20);
        HttpClient.getApi(DiscoverApi.class).dynamicDetails(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TopicDetailsModel>() {
                    @Override
                    public void onNext2(@NonNull TopicDetailsModel model) {
                        if (model == null)
                            return;
                        //神策埋点：浏览圈子详情
                        DiscoverSensorsModel discoverModel = new DiscoverSensorsModel();
                        discoverModel.setNickname(model.getUserNickName());
                        DiscoverSensorsManager.browseMomentsDetails(discoverModel, isChange);

                        // Kept for praise and shareVideo, which need its id and its owner.
                        mLocalTopicDetailsModel = model;

                        if (IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()) != null)
                            IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).setStartIjkSo(true);

                        binding.smartRefreshLayout.setEnableLoadMore(false);

                        // praiseState 1 means liked, and any other value means not liked. A count
                        // of 0 shows a text label instead of the number.
                        if (model.getPraiseState() == 1) {
                            praiseStateField.set(true);
                        } else {
                            praiseStateField.set(false);
                        }
                        if (model.getPraiseNum() == 0) {
                            praiseNumField.set("点赞");
                        } else {
                            praiseNumField.set(String.valueOf(model.getPraiseNum()));
                        }
                        binding.smartRefreshLayout.setEnableRefresh(false);
                        VideoListItemModel mListModel = new VideoListItemModel();
                        mListModel.setKey(activity.getKey());
                        mListModel.setDynamicTime(model.getCreateTime());
                        mListModel.setAvatar(model.getUserIcon());
                        mListModel.setDescription(model.getContent());
                        mListModel.setNick(model.getUserNickName());
                        mListModel.setDescription(model.getContent());
                        binding.tvVideoContent.setText(model.getContent());

                        // The video URL and cover come from the first media entry, and only when
                        // subType is 2 and that list is not empty; otherwise the item has neither.
                        if (model.getSubType() == 2) {
                            if (model.getDynamicImages() != null && model.getDynamicImages().size() > 0) {
                                mListModel.setVideoUrl("" + model.getDynamicImages().get(0).getVideoUrl());
                                mListModel.setVideoCover("" + model.getDynamicImages().get(0).getUrl());
                            }
                        }
                        mListModel.setDynamicTime(model.getCreateTime());
                        mListModel.setUserId("" + model.getUserId());
                        mListModel.setType(1);
                        // Appended to whatever modelList already holds, then the adapter is
                        // refreshed.
                        modelList.add(mListModel);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError2(@NonNull Throwable t) {
                        // The manager's start flag is set on failure as well, as on the success
                        // path.
                        if (IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()) != null)
                            IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).setStartIjkSo(true);
                        UIUtils.toastMessage(t.getMessage());
                    }
                });

    }

    /**
     * Rebuilds the introduce and comment fragments for the first item when the first page is
     * fetched, and resets the tab group to the first tab.
     */
    private void initFrame() {
        // Both fragments start on item 0's dynamic id. freshFragment retargets them on every page
        // change, so it must not run before this method has created them.
        introduceFragment = InfoIntroduceFragment.getInstance(modelList.get(0).getDynamicId());
        mCommentFragment = CommentFragment.getInstance(modelList.get(0).getDynamicId());

        List<Fragment> list2 = new ArrayList<>();
        list2.clear();
        list2.add(introduceFragment);
        list2.add(mCommentFragment);
        binding.fragment.setAdapter(new VideoListPageAdapter(activity.getSupportFragmentManager(), list2));
        // Keeps both tabs alive when switching between them.
        binding.fragment.setOffscreenPageLimit(2);


        // Checked before the listener is attached, so this first check does not move the tab
        // pager.
        binding.rgVideoGroup.check(R.id.rb_video_one);
        binding.rgVideoGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_video_one:
                    binding.fragment.setCurrentItem(0);

                    // Switching tabs closes the keyboard if it is open.
                    if (EditUtils.isSoftInputVisible(activity))
                        EditUtils.hideSoftInput(activity);
                    break;
                case R.id.rb_video_two:
                    binding.fragment.setCurrentItem(1);

                    if (EditUtils.isSoftInputVisible(activity))
                        EditUtils.hideSoftInput(activity);
                    break;
            }
        });

    }

    private void initListener() {
        // Returns isSamll, so the pager swallows every touch while shrunk and passes touches on
        // when full size.
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isSamll.get();
            }
        });

        // Keeps the radio group in step when the tab pager is swiped; the group's listener in
        // initFrame covers the other direction.
        binding.fragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    binding.rgVideoGroup.check(R.id.rb_video_one);
                } else if (position == 1) {
                    binding.rgVideoGroup.check(R.id.rb_video_two);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Compares this frame's offset with the previous one: a smaller or equal value
                // sets isTop to false, and a larger one sets it to true.
                if (lastValue >= positionOffsetPixels) {
                    isTop = false;
                } else if (lastValue < positionOffsetPixels) {
                    isTop = true;
                }
                lastValue = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // Runs when a new video page becomes current. It pauses the old playback, hides
                // the shared controls, binds the new page's model and URL, updates load-more and
                // prefetch, then points the tab fragments at the new item. Playback itself waits
                // for onPageScrollStateChanged.
                positionVar = position;
                isSlide = true;
                if (IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()) != null
                        && IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).getMediaPlayer() != null) {
                    IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).getMediaPlayer().pause();
                }
                Log.e(TAG, position + " -> onPageSelected" + isTop);
                if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null) {
                    IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).cancelProgressTimer();
                    IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).setVideoControlIsVisible(0, 0, View.GONE);
                    IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).mProgressBar.setVisibility(View.GONE);
                }
                // If the adapter returns no view for this position, the model binding and
                // currentUrl are left unchanged.
                View view = adapter.getVideoView(position);
                if (view != null) {
                    ((IjkVideoViewDefault) view.findViewById(R.id.video_view)).setVideoControlIsVisible(0, 0, 0);
                    ((IjkVideoViewDefault) view.findViewById(R.id.video_view)).setModel(modelList.get(position));
                    currentUrl = modelList.get(position).getVideoUrl();
                }
                currentPosition = position;
                binding.smartRefreshLayout.setCurrentPosition(position);
                // Load-more is allowed only on the last loaded page; with 20 items that is index
                // 19.
                if (currentPosition == adapter.getCount() - 1) {//最后一个页面
                    binding.smartRefreshLayout.setEnableLoadMore(true);//去刷新，让加载更多生效
                } else {
                    binding.smartRefreshLayout.setEnableLoadMore(false);
                }

                if (position == 0) {
                    binding.smartRefreshLayout.setEnableRefresh(false);
                } else {
                    binding.smartRefreshLayout.setEnableRefresh(false);
                }

                // Prefetches three pages before the end of what is loaded. With 20 items,
                // selecting index 17 raises currentPage and calls getData(0), which appends the
                // next page.
                if (currentPosition == adapter.getCount() - 3) {
                    currentPage += 1;
                    getData(0);
                }
                // Resets the tab pager to the first tab and retargets both fragments at the new
                // item.
                freshFragment(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e(TAG, state + "");
                // State 0 is ViewPager's idle state. The settled page sets up its video only after
                // a selection, so a swipe that lands back on the same page does not restart it.
                if (state == 0 && isSlide) {
                    isSlide = false;
                    View view = adapter.getVideoView(positionVar);
                    if (view != null) {
                        // Old timers and handler callbacks are cancelled before the page's URL is
                        // set up with the activity key.
                        if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null) {
                            IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).cancelHandler();
                            IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).cancelProgressTimer();
                            ((IjkVideoViewDefault) view.findViewById(R.id.video_view)).setUp(modelList.get(positionVar).getVideoUrl(), activity.getKey());
                        }
                    }
                }

            }
        });
    }

    /**
     * Called for every selected page, and relies on initFrame having created both fragments.
     */
    private void freshFragment(int position) {
        binding.fragment.setCurrentItem(0);

        introduceFragment.setDynamicId(modelList.get(position).getDynamicId());
        mCommentFragment.setDynamicId(modelList.get(position).getDynamicId());
    }

    private void initRefreshParameter() {
        binding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(activity).setSpinnerStyle(SpinnerStyle.Translate).setPrimaryColorId(R.color.window_background).setAccentColorId(R.color.textColorSecondary));
        binding.smartRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        binding.smartRefreshLayout.setEnableAutoLoadMore(true);


        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh handler only resets the no-more-data flag and ends the animation.
                binding.smartRefreshLayout.setNoMoreData(false);
                binding.smartRefreshLayout.finishRefresh();
            }
        });

        binding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //监听到播放视频需要加载更多
            {
                // Same increment-then-fetch as the prefetch in onPageSelected; getData's onError2
                // undoes the increment when the request fails.
                currentPage++;
                getData(0);
            }
        });
    }


    public void resume() {
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()) != null) {
            // The manager is resumed before reStart is called.
            IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).onResume();
            IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).reStart();
        }
    }

    public void onPause() {
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()) != null) {
            IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).onPause();
        }
    }

    /**
     * Returns true when no player manager is registered for this key, so a missing player counts
     * as playing.
     */
    public boolean getVideoIsPlaying() {
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()) != null) {
            return IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).getVideoIsPlaying();
        }
        return true;
    }

    public void onReStart() {
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()) != null) {
            IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).reStart();
        }
    }

    public void stop() {
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()) != null) {
            IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).onStop();
        }
    }

    /**
     * A shrunk layout is only expanded back, and nothing is released. From full size, the player
     * is paused and destroyed, and both registrations for this key are removed before the activity
     * is popped, so later lookups by key find nothing.
     */
    public void destroy() {
        if (isSamll.get()) {
            changeBig();
        } else {
            if (IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()) != null) {
                IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).onPause();
                IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).onDestroy();
                IjkMediaManagerImplControl.getInstance().removeIjkMediaManagerImpl(activity.getKey());
                IjkMediaManagerImplControl.getInstance().removeIjkVideoViewDefault(activity.getKey());
                ActivityUtils.pop(activity);
            }
        }
    }

    /**
     * 删除动态确认
     */
    private void deleteDialogConfirm() {
        // The delete request is sent only after the user confirms.
        ConfirmDialog mConfirmDialog = ConfirmDialog.newInstance("确定删除动态吗？").confirm(new ReplyCommand(() -> {
            deleteDynamic();
        }));
        mConfirmDialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "self_topic_delete_confirm_dialog");
    }

    /**
     * 删除动态
     */
    private void deleteDynamic() {
        // Deletes the post identified by videoId for the current user, and closes the screen on
        // success.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("id", videoId);
        jsonObject.put("userId", BaseConfig.getUserId());
        HttpClient.getApi(DiscoverApi.class).deleteTopic(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new cn.welbenix.base.app.observer.BaseObserver<ComModel>() {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull ComModel listModel) {
                        ToastUtils.showLong("删除动态成功");
                        activity.finish();
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable t) {
                        ToastUtils.showLong(t.getMessage());
                    }
                });
    }

    /**
     * There are two paths. Once getVideoDetails has run, a details menu offers delete to the owner
     * (type 6) or report to others (type 7). Otherwise a share sheet builds a ShareModel and
     * routes the chosen entry to a share target, to report or to delete.
     */
    public void shareVideo(VideoListItemModel model) {
        if (isVideoDetails) {
            TopicDetailsReplyDialog videoDetailsReplyDialog = new TopicDetailsReplyDialog();

            // The details menu is not shown until the details have loaded.
            if (mLocalTopicDetailsModel == null)
                return;
            if (mLocalTopicDetailsModel.getUserId() == AppConfig.getUserId()) {
                videoDetailsReplyDialog.setType(6);
            } else {
                videoDetailsReplyDialog.setType(7);
            }

            videoDetailsReplyDialog.setListener(new ReplyCommand<Integer>() {
                @Override
                public void execute(Integer integer) throws Exception {


                    // Action 1 means delete for type 6 and report for type 7; other values do
                    // nothing.
                    if (videoDetailsReplyDialog.getType() == 6) {
                        if (integer == 1) {
                            deleteDialogConfirm();
                        }
                    } else if (videoDetailsReplyDialog.getType() == 7) {
                        if (integer == 1) {
                            if (mLocalTopicDetailsModel == null) {
                                return;
                            }
                            Intent intent = new Intent();
                            // The report screen gets type 4 and mapReportType 4 along with the id
                            // of the loaded details.
                            intent.putExtra("type", 4);
                            intent.putExtra("reportId", String.valueOf(mLocalTopicDetailsModel.getId()));
                            intent.putExtra("mapReportType", 4);
                            Navigation.startReport(intent);
                        }
                    }
                }
            });

            videoDetailsReplyDialog.show(activity.getSupportFragmentManager(), "dialog_map_dynamic_video_details");
            return;
        }
        BottomShareDialog mBottomShareDialog = BottomShareDialog.newInstance(new ReplyCommand<>((Consumer<BottomShareDialog.BottomShareEnum>) bse -> {
            ShareModel shareModel = new ShareModel();
            shareModel.setUrl(model.getShareUrl());
            if (model.getVideoType() == 1) {
                shareModel.setTitle("我在泡多多发现一个好玩的视频");
            } else if (model.getVideoType() == 2) {
                shareModel.setTitle("我在泡多多发现一个好玩的视频");
            } else {
                shareModel.setTitle("我在泡多多发现一个好玩的视频");
            }

            shareModel.setDescription("找玩伴？找陪聊？快来泡多多\n玩转社交生活！");

            // The launcher icon is decoded as the share image each time an entry is chosen.
            shareModel.setBitmap(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.mp_launcher));
            switch (bse) {
                case REPORT:
                    // Report types map as follows: videoType 0 sends 0, 1 sends 2, and any other
                    // value sends 1.
                    if (model.getVideoType() == 0) {
                        Navigation.startReport(String.valueOf(model.getDynamicId()), 0);
                    } else if (model.getVideoType() == 1) {
                        Navigation.startReport(String.valueOf(model.getDynamicId()), 2);
                    } else {
                        Navigation.startReport(String.valueOf(model.getDynamicId()), 1);
                    }
                    break;
                case WEIXIN_FRIEND:
                    //微信
                    UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN, shareModel);
                    break;
                case WEIXIN_CIRCLE:
                    //朋友圈
                    UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareModel);
                    break;
                case QQ:
                    UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QQ, shareModel);
                    break;
                case SINA:
                    UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.SINA, shareModel);
                    break;
                case QZONE:
                    UMShareHelper.newInstance(activity).doShare(SHARE_MEDIA.QZONE, shareModel);
                    break;
                case DELETE:
                    forDelete(model);
                    break;
            }
        }));
        try {
            // The dialog is shown first, and its entries are configured afterwards.
            mBottomShareDialog.show(activity.getSupportFragmentManager(), "BottomShareDialog");
            mBottomShareDialog.setShareVisiable(true);
            mBottomShareDialog.setIsVisiblePaoPao(false);

            if (model == null)
                return;
            // The owner gets the fifth bottom item and others get the third; the dialog defines
            // what each position holds. userId must parse as a long, and a parse failure lands in
            // the catch below.
            if (Long.valueOf(model.getUserId()) != BaseConfig.getUserId()) {
                mBottomShareDialog.setBottomItemVisiable(false, false, true, false, false);
                mBottomShareDialog.setToolVisible(true);
            } else {
                mBottomShareDialog.setBottomItemVisiable(false, false, false, false, true);
                mBottomShareDialog.setToolVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void forDelete(VideoListItemModel model) {
        // The dialog cannot be cancelled: button 0 only closes it, and button 1 starts the delete
        // and then closes it.
        TantanDialog dialog = TantanDialog.newInstance();
        dialog.setContetnt("确定要删除吗？");
        dialog.setCancelable(false);
        dialog.setClickListener(which -> {
            switch (which) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    initDelete(model);
                    dialog.dismiss();
                    break;
                default:
            }
        });
        if (activity != null) {
            dialog.show(activity.getSupportFragmentManager(), "TantanDialog");
        } else {
            dialog.show(activity.getSupportFragmentManager(), "TantanDialog");
        }
    }

    /**
     * Sends the item's videoType and dynamic id. On success, SkillDeleteEvent carrying that id is
     * posted to the default bus before this activity finishes.
     */
    private void initDelete(VideoListItemModel model) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("deleteType", model.getVideoType());
        jsonObject.put("commonId", model.getDynamicId());//动态 id
        HttpClient.getApi(MainApi.class).deleteComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("删除动态成功");
                        EventBus.getDefault().post(new SkillDeleteEvent(0, model.getDynamicId()));
                        activity.finish();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage("删除动态失败");
                    }
                });
    }


    private VideoListItemModel videoModel;

    /**
     * Stores model in videoModel for the callbacks and refuses a reward on one's own post. It then
     * records a "gift" analytics event and opens the reward sheet.
     */
    public void Reward(VideoListItemModel model) {
        videoModel = model;
        if (Long.valueOf(videoModel.getUserId()) == AppConfig.getAppConfig().getUserModel().getUserId()) {
            ToastUtils.showShort("自己不能给自己打赏！");
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("skillType", model.getOneTechniqueName());
            json.put("skillLabel", model.getSkillName());//技能标签
            json.put("talentNickname", model.getNick());//达人名称昵称
            json.put("talentID", model.getUserId() + "");//达人 ID
            json.put("momentsType", "视频");//动态类型
            json.put("giftEntrance", "技能动态详情页");//礼物入口
            SensorsDataUtils.track("gift", json);

            RewardBottomDialog rewardBottomDialog = RewardBottomDialog.newInstance();
            rewardBottomDialog.show(activity.getSupportFragmentManager(), "reward");

            // The listener is attached after show, so this class receives onSuccess or onFailed.
            rewardBottomDialog.setOnRewardListener(this);
        } catch (Exception e) {
            // A failure while building the event is caught here, and the reward sheet is then
            // never opened.
            e.printStackTrace();
        }
    }

    /**
     * 打赏成功的回调
     */
    @Override
    public void onSuccess(RewardModel rewardModel) {
        String tag = videoModel.getUserType() == 0 ? "普通用户" : "达人";
        if (videoModel.getIsAuthor() == 1) {
            tag += "/主播";
        }

        // Sends the reward to the server with the reward id the sheet returned.
        doReward(rewardModel);
    }

    /**
     * 打赏失败的回调
     */
    @Override
    public void onFailed(RewardModel rewardModel) {
        String tag = videoModel.getUserType() == 0 ? "普通用户" : "达人";
        if (videoModel.getIsAuthor() == 1) {
            tag += "/主播";
        }

        // The recharge prompt is handed to CallUtil.asyncCall with a 200 argument instead of being
        // shown inline.
        CallUtil.asyncCall(200, () -> showFailDialog());
    }

    /**
     * Rewards videoModel's post and author with the chosen reward id; on success, the cached
     * balance is replaced with the server's total.
     */
    private void doReward(RewardModel rewardModel) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("channel", 0);
        jsonObject.put("commonId", videoModel.getDynamicId());
        jsonObject.put("beRewardUserId", videoModel.getUserId());
        jsonObject.put("rewardId", rewardModel.getRewardId());
        HttpClient.getApi(CommonApi.class).doReward(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RewardCoinModel>() {
                    @Override
                    public void onNext2(@NonNull RewardCoinModel model) {
                        ToastUtils.showShort("打赏成功");
                        PPMoneyModel ppMoneyModel = AppConfig.getAppConfig().queryPPMoney();
                        // The total is cut to a whole number toward zero, so 12.9 becomes 12.
                        ppMoneyModel.setBubbleMoney(new Double(model.getTotalAmount()).longValue());
                        AppConfig.getAppConfig().savePPMoney(ppMoneyModel);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    private void showFailDialog() {
        // Shown before its text and buttons are set; confirm opens recharge and cancel does
        // nothing.
        ConfirmDialog mConfirmDialog = new ConfirmDialog();
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.show(activity.getSupportFragmentManager(), "充值");
        mConfirmDialog.setContent("你的泡泡币不足，赶紧前往充值吧");
        mConfirmDialog.cancel("取消", new ReplyCommand(o -> {

        }));
        mConfirmDialog.confirm("充值", new ReplyCommand(() -> {
            Navigation.startRecharge();//充值
        }));

    }

    public void againPlayVideo() {
        // Returns the pager to the first video.
        binding.viewPager.setCurrentItem(0, true);
    }

    /**
     * 重新开始播放当前视频
     */
    public void autoPlayNextVideo() {
        if (IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()) != null) {
            IjkMediaManagerImplControl.getInstance().getFinalManager(activity.getKey()).reStart();
        }
    }

    private void isShowNoneVideoToast(boolean isShowNoneVideoToast) {
        // Only a true argument shows the end-of-list toast and the replay layer on the shared
        // video view.
        if (isShowNoneVideoToast) {
            UIUtils.toastMessage("没有更多视频了哦！");
            if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null) {
                IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).mRelativeLayoutVideoAgain.setVisibility(View.VISIBLE);
            }
        }
    }

    public void currentMediaPlayNull() {
        // Rebuilds playback for the last selected page: it loads the cover into the page's image,
        // sets the model and starts the URL. It expects the adapter to hold a view for
        // positionVar.
        View view = adapter.getVideoView(positionVar);
        Glide.with(AppConfig.getContext()).load(modelList.get(positionVar).getVideoCover()).into(((IjkVideoViewDefault) view).mImageView);
        ((IjkVideoViewDefault) view.findViewById(R.id.video_view)).setModel(modelList.get(positionVar));
        ((IjkVideoViewDefault) view.findViewById(R.id.video_view)).setUp(modelList.get(positionVar).getVideoUrl(), activity.getKey());
    }

    public void showVideoCheckNetDialog() {
        ConfirmDialog mConfirmDialog = new ConfirmDialog();
        // Asks before playing on mobile data. Cancel leaves the screen; confirm resumes the start
        // on the shared video view and sets MainApp's isShowCheckVideoNetDialog to true.
        mConfirmDialog.setContent("当前为非WIFI环境，是否使用流量观看视频", true).cancel("暂停观看", new ReplyCommand(() -> {
            ActivityUtils.pop(activity);
        })).confirm("继续观看", new ReplyCommand(() -> {
            if (IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()) != null) {
                IjkMediaManagerImplControl.getInstance().getFinalVideo(activity.getKey()).videoStartCheckNetIng();
            }
            MainApp.getInstance().isShowCheckVideoNetDialog = true;

        })).showAllowingStateLoss(activity.getSupportFragmentManager(), "cacheClearConfirmDialog");
    }

}
