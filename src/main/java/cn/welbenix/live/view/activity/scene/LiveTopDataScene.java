/*
 * Drives the top strip of a live room: anchor avatar, name, level and coin total, a follow button,
 * a row of online-viewer avatars, a weekly-star gift row, a last-week-star badge and a nested
 * broadcast track scene. Callers get a cached instance from getSceneForLayout, then call initEvent
 * with the room id and initRoomData with the room model before refreshAnchorInfo,
 * refreshProfitLevel or switchFocusStatus, which read the model's fields directly.
 * refreshAnchorInfo starts a 30-second RxJava interval that re-fetches viewers, the weekly ranking
 * and red packet info into lists the adapters share by reference; stopTimer ends it.
 */
package cn.welbenix.live.view.activity.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.transition.R;
import android.support.transition.TransitionManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.adapter.LiveWatchAvatarAdapter;
import cn.welbenix.live.adapter.LiveWeeklyPresentAdapter;
import cn.welbenix.live.api.OnRequestListener;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.dao.TopSnakeBarUtils;
import cn.welbenix.live.dao.UserCMD;
import cn.welbenix.live.model.LiveAnchorWeekPresentModel;
import cn.welbenix.live.model.LiveIsLastWeekStar;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.model.LiveOnlineUserModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.RedPacketInfoModel;
import cn.welbenix.live.view.window.AudiencePopupWindow;
import cn.welbenix.live.view.window.ContributionPopupWindow;
import cn.welbenix.live.view.window.LiveLastWeekStarWindow;
import cn.welbenix.live.view.window.LiveWeekPresentWindow;
import cn.welbenix.live.view.window.UserDetailsPopWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 说明：直播间顶部信息
 */
public class LiveTopDataScene extends BaseScene implements View.OnClickListener {

    /**
     * Badge made visible only when the last-week-star query answers true; clearData hides it
     * again.
     */
    private ImageView iv_last_week_star;
    private TextView tv_anchor_name;
    private TextView tv_anchor_level;
    private ImageView iv_anchor_avatar;
    private ImageView iv_anchor_flag;
    private ImageView iv_anchor_focus;
    private ConstraintLayout cl_anchor_view;
    private LinearLayout ll_fans_view;
    private TextView tv_live_gold_num;
    private TextView tv_live_person_num;
    private RecyclerView rv_live_watch;
    /**
     * Backing list handed to watchAvatarAdapter in initEvent; each timer tick clears and refills
     * it in place, so the adapter keeps the same reference.
     */
    private List<LiveOnlineUserModel.MembersBean> onlineMembersList = new ArrayList<>();
    private LiveWatchAvatarAdapter watchAvatarAdapter;
    private LiveWeeklyPresentAdapter weeklyPresentAdapter;
    /**
     * Kept as a field, unlike the other popups, so closeAudience can dismiss the one most recently
     * opened.
     */
    private AudiencePopupWindow audiencePopupWindow;
    private RecyclerView rv_week_star;
    /**
     * Backing list for weeklyPresentAdapter, refilled in place with the server list in reversed
     * order.
     */
    private List<LiveAnchorWeekPresentModel> anchorWeekPresentList = new ArrayList<>();
    /**
     * Stays null until the nested request in isLastWeekStar succeeds, and is passed unchanged to
     * the last-week-star popup.
     */
    private List<LiveAnchorWeekPresentModel> lastWeekPresentModels;

    /**
     * Set by initEvent; every request in this class sends it, so initEvent should run before the
     * timer starts.
     */
    private long roomId;

    /**
     * Set by initRoomData; refreshAnchorInfo, refreshProfitLevel, switchFocusStatus and focus read
     * it without a null check, while onClick checks it only for the anchor view.
     */
    private LiveRoomModel liveRoomModel;
    /**
     * Handle of the 30-second interval, replaced on each startTimer after the previous one is
     * disposed.
     */
    private Disposable subscribe;
    private ConstraintLayout cl_top_container;
    private LiveBroadcastTrackScene liveBroadcastTrackScene;

    /**
     * Runs initView right after the super call, so all view fields are bound before any public
     * method is used.
     */
    private LiveTopDataScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    /**
     * Caches one scene per layout id in a SparseArray stored as a tag on sceneRoot under the
     * transition library's layout-id cache key. Two calls with the same root and layout id
     * therefore inflate only once, and the second call returns the first instance with all its
     * state.
     */
    @NonNull
    public static LiveTopDataScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                   @NonNull Context context) {

        SparseArray<LiveTopDataScene> scenes;

        @SuppressWarnings("unchecked")
        SparseArray<LiveTopDataScene> tempScenes = (SparseArray<LiveTopDataScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        scenes = tempScenes;
        // First lookup on this root: create the cache and attach it so later calls find it.
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        LiveTopDataScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveTopDataScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private LiveTopDataScene(ViewGroup sceneRoot, int layoutId, Context context) {
        // Inflates with sceneRoot as parent for layout params, but with attachToRoot false the
        // view is not added to it here.
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    /**
     * Binds the view fields and immediately enters the nested broadcast track scene inside
     * fl_broadcast_view, so addBroadcast and setOnBroadcastClickListener have a target from
     * construction on.
     */
    private void initView() {
        cl_top_container = mSceneView.findViewById(cn.welbenix.live.R.id.cl_top_container);
        cl_anchor_view = mSceneView.findViewById(cn.welbenix.live.R.id.cl_anchor_view);
        iv_anchor_avatar= mSceneView.findViewById(cn.welbenix.live.R.id.iv_anchor_avatar);
        iv_anchor_flag= mSceneView.findViewById(cn.welbenix.live.R.id.iv_anchor_flag);
        tv_anchor_name = mSceneView.findViewById(cn.welbenix.live.R.id.tv_anchor_name);
        tv_anchor_level= mSceneView.findViewById(cn.welbenix.live.R.id.iv_anchor_level);
        iv_anchor_focus= mSceneView.findViewById(cn.welbenix.live.R.id.iv_anchor_focus);
        rv_live_watch = mSceneView.findViewById(cn.welbenix.live.R.id.rv_live_watch);
        rv_week_star = mSceneView.findViewById(cn.welbenix.live.R.id.rv_week_star);
        tv_live_person_num= mSceneView.findViewById(cn.welbenix.live.R.id.tv_live_person_num);
        ll_fans_view = mSceneView.findViewById(cn.welbenix.live.R.id.ll_fans_view);
        tv_live_gold_num= mSceneView.findViewById(cn.welbenix.live.R.id.tv_live_gold_num);
        iv_last_week_star = mSceneView.findViewById(cn.welbenix.live.R.id.iv_last_week_star);
        FrameLayout fl_broadcast_view = (FrameLayout) mSceneView.findViewById(cn.welbenix.live.R.id.fl_broadcast_view);
        liveBroadcastTrackScene = LiveBroadcastTrackScene.getSceneForLayout(fl_broadcast_view, cn.welbenix.live.R.layout.scene_live_broadcast_track, mSceneView.getContext());
        // A null transition applies the scene change without animation.
        TransitionManager.go(liveBroadcastTrackScene, null);
    }

    /**
     * Stores the room id, routes the five clickable views to onClick and builds both adapters over
     * the list fields that the timer callbacks later refill.
     */
    public void initEvent(long roomId) {
        this.roomId = roomId;
        cl_anchor_view.setOnClickListener(this);
        iv_anchor_focus.setOnClickListener(this);
        tv_live_person_num.setOnClickListener(this);
        ll_fans_view.setOnClickListener(this);
        iv_last_week_star.setOnClickListener(this);

        rv_live_watch.setLayoutManager(new LinearLayoutManager(rv_live_watch.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_live_watch.setAdapter(watchAvatarAdapter = new LiveWatchAvatarAdapter(onlineMembersList,roomId));
        // With reverseLayout true, position 0 sits at the right edge; because getTimerTaskData
        // reverses the server list first, a server order A, B, C shows left to right as A, B, C,
        // packed against the right side in a left-to-right layout.
        rv_week_star.setLayoutManager(new LinearLayoutManager(rv_week_star.getContext(), LinearLayoutManager.HORIZONTAL, true));
        rv_week_star.setAdapter(weeklyPresentAdapter = new LiveWeeklyPresentAdapter(mSceneView.getContext(), anchorWeekPresentList, new LiveWeeklyPresentAdapter.LiveWeekPresentListener() {
            @Override
            public void onItemClick(int position) {
                // The position is not used; every item opens the same weekly-present window at the
                // bottom of the root view.
                new LiveWeekPresentWindow(mSceneView.getContext()).showAtLocation(mSceneView.getRootView(), Gravity.BOTTOM, 0, 0);
            }
        }));
    }

    public void initRoomData(LiveRoomModel liveRoomModel) {
        this.liveRoomModel=liveRoomModel;
    }

    /**
     * Restarts polling, which fetches once at once, then fills avatar and name and starts the
     * two-step last-week-star query.
     */
    public void refreshAnchorInfo() {
        startTimer();
        ImageLoader.loadCircleImage(BaseConfig.getContext(), iv_anchor_avatar, liveRoomModel.pictureUrl);
        tv_anchor_name.setText(liveRoomModel.nick);
        isLastWeekStar();
    }

    /**
     * Level background comes from actorGrade; coin is parsed as a double, so a non-numeric string
     * throws NumberFormatException and a null one NullPointerException.
     */
    public void refreshProfitLevel() {
        tv_anchor_level.setBackgroundResource(LiveParseHelper.getAnchorStyleLevel(liveRoomModel.actorGrade));
        tv_live_gold_num.setText(FormatUtils.getLivePoint(Double.parseDouble(liveRoomModel.coin)));
    }

    /**
     * Only hides the badge; the lists, adapters and timer are left as they are.
     */
    public void clearData() {
        iv_last_week_star.setVisibility(View.GONE);
    }

    /**
     * 关注监听事件
     */
    public void switchFocusStatus(boolean showTips) {
        //已关注，隐藏关注按钮
        iv_anchor_focus.setVisibility(liveRoomModel.isFocus	== 1 ? View.GONE : View.VISIBLE);
        // The message text follows the same flag as the button: focus_success when isFocus is 1,
        // focus_cancel otherwise.
        if(showTips) {
            TopSnakeBarUtils.showMessage(cl_top_container, liveRoomModel.isFocus == 1 ? cn.welbenix.live.R.string.focus_success : cn.welbenix.live.R.string.focus_cancel);
        }
    }

    /**
     * Forwards to the nested broadcast scene entered in initView.
     */
    public void addBroadcast(LiveMessageModel liveMessageModel) {
        liveBroadcastTrackScene.addBroadcast(liveMessageModel);
    }

    /**
     * 启动定时器,每隔30S刷新房间人数
     */
    private void startTimer() {
        // Disposing first means repeated refreshAnchorInfo calls replace the timer rather than
        // stacking several.
        stopTimer();
        // interval emits its first tick only after a full 30 seconds, so this direct call fills
        // the view straight away.
        getTimerTaskData();
        // Results are observed on the main thread because the callback's responses update views
        // and adapters.
        subscribe = Observable.interval(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())//将上面定义的代码执行在设定的调用线程中
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) throws Exception {
                        getTimerTaskData();
                    }
                });
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        // Does nothing when no timer was started or it has already been disposed, so it may be
        // called at any time.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    /**
     * Each branch, early returns included, ends with trackViewOnClick so the Sensors Data
     * auto-tracking records every click.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == cn.welbenix.live.R.id.cl_anchor_view) {
            // Without a room model there is no actor id to show, so the click is only tracked.
            if (liveRoomModel == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            //直播间查看主播信息
            UserDetailsPopWindow popWindow = new UserDetailsPopWindow(v.getContext(), liveRoomModel.actorId);
            popWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
            //神策，主播头像-信息区
            LiveSensorsManager.operateSensors(liveRoomModel, "主播头像", "信息区");
        } else if (id == cn.welbenix.live.R.id.iv_anchor_focus) {
            // A guest check on the top activity ends the click with tracking only, so a guest
            // never sends a follow request.
            boolean isGuest = GuestJudgeUtils.checkGuest(ActivityUtils.peek());
            if (isGuest) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The button's selected state is passed as the current follow state; focus sends the
            // request and updates the model on success.
            focus(v.isSelected());
            //神策，关注-信息区
            LiveSensorsManager.operateSensors(liveRoomModel,"关注","信息区");
        } else if (id == cn.welbenix.live.R.id.tv_live_person_num) {
            //直播间观众列表
            audiencePopupWindow = new AudiencePopupWindow(v.getContext(), roomId, BaseConfig.getUserId() != liveRoomModel.actorId);
            // The popup gets a flag that is true unless the current user is this room's anchor.
            audiencePopupWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
        } else if (id == cn.welbenix.live.R.id.ll_fans_view) {
            //直播间贡献榜单
            ContributionPopupWindow contVibutWindow = new ContributionPopupWindow(v.getContext(), roomId);
            contVibutWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
            //神策，本场消费-信息区
            LiveSensorsManager.operateSensors(liveRoomModel, "本场消费", "信息区");
        } else if (id == cn.welbenix.live.R.id.iv_last_week_star) { //查看上周明星
            // Fills the popup from fields set by isLastWeekStar and shows it below the badge,
            // shifted right by the badge's own width.
            LiveLastWeekStarWindow lastWeekStarWindow = new LiveLastWeekStarWindow(mSceneView.getContext());
            lastWeekStarWindow.setLiveRoomModel(liveRoomModel);
            lastWeekStarWindow.setLastWeekPresentModels(lastWeekPresentModels);
            lastWeekStarWindow.showAsDropDown(v, v.getWidth(), 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 关注 取消关注
     *
     * @param isFocus 是否关注
     */
    private void focus(final boolean isFocus) {
        // On success the stored flag becomes the opposite of the passed state: passing true stores
        // 0, passing false stores 1; switchFocusStatus then hides or shows the button and posts
        // the message.
        UserCMD.focus(isFocus, liveRoomModel.actorId,new OnRequestListener() {
            @Override
            public void onSuccess() {
                liveRoomModel.isFocus = isFocus ? 0 : 1;
                switchFocusStatus(true);
                //神策，关注主播
                if (liveRoomModel.isFocus == 1){
                    LiveSensorsManager.focusSensors(liveRoomModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only code 10017 changes state; any other failure leaves the model and the button
                // as they were.
                ApiException apiException = (ApiException) e;
                //已关注 提示已关注
                if (apiException.getCode() == 10017) {
                    // Marks the anchor as followed so the button hides and the success message
                    // shows, matching the server.
                    liveRoomModel.isFocus	= 1;
                    switchFocusStatus(true);
                }
            }
        });
    }


    /**
     * 每隔30秒调用的方法
     */
    public void getTimerTaskData() {
        // Fires three independent requests for the room: online viewers, the weekly star ranking
        // and red packet info. Every error callback is empty, so a failed request leaves the
        // previous data on screen until the next tick.
        LiveCMD.getOnlineWatcher(roomId, new BaseObserver<LiveOnlineUserModel>() {
            @Override
            public void onNext2(LiveOnlineUserModel liveOnlineUserModels) {
                if (liveOnlineUserModels != null) {
                    onlineMembersList.clear();
                    // Clear and addAll keep the adapter's list reference, so notifyDataSetChanged
                    // sees the new members.
                    onlineMembersList.addAll(liveOnlineUserModels.getMembers());
                    watchAvatarAdapter.notifyDataSetChanged();
                    tv_live_person_num.setText(FormatUtils.getWanPoint(liveOnlineUserModels.getMembersNum()));
                }
            }

            @Override
            public void onError2(Throwable e) {

            }
        });
        //获取周星榜单
        LiveCMD.getAnchorWeeklyStarPresentRankList(roomId, new BaseObserver<List<LiveAnchorWeekPresentModel>>() {
            @Override
            public void onNext2(List<LiveAnchorWeekPresentModel> liveAnchorWeekPresentModels) {
                // Reverses the received list in place before copying; see the reverse layout set
                // in initEvent.
                Collections.reverse(liveAnchorWeekPresentModels);
                anchorWeekPresentList.clear();
                anchorWeekPresentList.addAll(liveAnchorWeekPresentModels);
                // Covers a call made before initEvent has created the adapter.
                if (weeklyPresentAdapter != null) {
                    weeklyPresentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError2(Throwable e) {

            }
        });

        //获取红包信息
        LiveCMD.getRedPacketInfo(roomId, new BaseObserver<RedPacketInfoModel>() {
            @Override
            public void onNext2(RedPacketInfoModel redPacketInfoModel) {
                if (redPacketInfoModel != null) {
                    // Hands the data to the red packet scene reached through the
                    // UserOperationManager singleton's live room scene.
                    UserOperationManager.get().getLiveRoomScene().getLiveRedPacketScene().setRedPacketInfoModel(redPacketInfoModel);
                }
            }

            @Override
            public void onError2(Throwable e) {

            }
        });
    }

    /**
     * 查询主播上周是否上过星榜
     */
    private void isLastWeekStar() {
        // Two-step query: first whether the anchor was a star last week, then, for any non-null
        // answer, true or false, the last-week list shown by the badge's popup.
        LiveCMD.isLastWeekStar(roomId, new BaseObserver<LiveIsLastWeekStar>() {
            @Override
            public void onNext2(LiveIsLastWeekStar liveIsLastWeekStar) {
                if (liveIsLastWeekStar != null) {
                    iv_last_week_star.setVisibility(liveIsLastWeekStar.isLastWeekStar ? View.VISIBLE : View.GONE);
                    //上周明星列表
                    LiveCMD.getAnchorLastWeekStar(roomId, new BaseObserver<List<LiveAnchorWeekPresentModel>>() {
                        @Override
                        public void onNext2(List<LiveAnchorWeekPresentModel> liveAnchorWeekPresentModels) {
                            // Stored as received, not copied; the popup later gets this same list.
                            lastWeekPresentModels = liveAnchorWeekPresentModels;
                        }

                        @Override
                        public void onError2(Throwable e) {

                        }
                    });
                }
            }

            @Override
            public void onError2(Throwable e) {

            }
        });
    }

    /**
     * 关闭观众列表弹窗
     */
    public void closeAudience() {
        // Only the most recently opened audience popup is tracked, so an earlier one is not
        // dismissed here.
        if (audiencePopupWindow != null && audiencePopupWindow.isShowing()) {
            audiencePopupWindow.dismiss();
        }
    }

    public void setOnBroadcastClickListener(LiveBroadcastTrackScene.OnBroadcastClickListener onBroadcastClickListener) {
        liveBroadcastTrackScene.setOnBroadcastClickListener(onBroadcastClickListener);
    }
}
