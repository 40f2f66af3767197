/*
 * Runs one live room screen for a broadcaster, an online viewer or an offline viewer. It places
 * child scenes into fixed containers, then starts or loads the room over the network. It joins the
 * room's IM groups and routes each incoming JSON message to the gift, barrage, PK, co-host, star
 * crown and red packet scenes. For a broadcaster, setLiveRoomModel and the listener setters must
 * be called before init: startLive reads the preset model, and enterLive calls onEnterRoomListener
 * without a null check. The message handler, button clicks and exit path all read and change
 * shared room state: liveRoomModel, roomId, messageWheatModelList, pkAnchorInfoModel and
 * switchLiveRoomModel. Every exit goes through exitLive into exitBeforeAction, which tears the
 * room down and then either finishes the activity or re-enters the room held in
 * switchLiveRoomModel.
 */
package cn.welbenix.live.view.activity.scene;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.transition.TransitionManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.helpers.permission.PermissionChecker;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.utils.SoftKeyBoardListener;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.dialog.BottomShareDialog;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveIMManager;
import cn.welbenix.live.dao.LiveParseHelper;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.dao.Session;
import cn.welbenix.live.dao.TopSnakeBarUtils;
import cn.welbenix.live.model.AnchorModel;
import cn.welbenix.live.model.LiveActivityModel;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.live.model.LiveGiftModel;
import cn.welbenix.live.model.LiveMaskModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.model.LivePkThemeModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.LiveUserModel;
import cn.welbenix.live.model.MessageWheatModel;
import cn.welbenix.live.model.RedPacketDetailModel;
import cn.welbenix.live.model.RedPacketInfoModel;
import cn.welbenix.live.model.StarCrownModel;
import cn.welbenix.live.model.StarCrownNoticeModel;
import cn.welbenix.live.model.WheatUserModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.utils.SoundUtils;
import cn.welbenix.live.view.dialog.RedPacketDetailDialog;
import cn.welbenix.live.view.dialog.RedPacketRushDialog;
import cn.welbenix.live.view.window.CommentPopupWindow;
import cn.welbenix.live.view.window.LiveGiftSendWindow;
import cn.welbenix.live.view.window.LiveLotteryTableWindow;
import cn.welbenix.live.view.window.LivePKCountTimeWindow;
import cn.welbenix.live.view.window.LivePKPrepareWindow;
import cn.welbenix.live.view.window.LiveWheatWindow;
import cn.welbenix.live.widgets.live.LiveGiftFloatView;
import cn.welbenix.live.widgets.live.LiveGiftPaintView;
import cn.welbenix.live.widgets.live.ProgressHUD;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Des    : 直播结构
 */

public class LiveRoomScene extends MultiScene implements View.OnClickListener {
    /**
     * Broadcaster mode makes initLiveType call startLive. On success, roomId is set to the current
     * user's id, so later comparisons of BaseConfig.getUserId() with roomId tell whether the
     * current user owns the room.
     */
    public static final int LIVE_TYPE_ANCHOR = 0;
    /**
     * Online viewer mode enters through enterLive. It is also the only mode that onResume
     * re-enters when the logged-in user changed during a pause.
     */
    public static final int LIVE_TYPE_WATCH_ONLINE = 1;
    /**
     * Offline viewer mode enters through enterOfflineLive. That path sets no pull URL and makes no
     * PK checks.
     */
    public static final int LIVE_TYPE_WATCH_OFFLINE = 2;
    /**
     * 当前直播类型
     */
    private int liveType = LIVE_TYPE_ANCHOR;
    /**
     * For a broadcaster this model is handed in by setLiveRoomModel before init, and startLive
     * merges the server's start data into it. For viewers it is replaced by the enterLive or
     * enterOfflineLive response. Several methods dereference it without a null check
     * (refreshAnchorInfo, refreshWheatButtonStatus, refreshPkButtonStatus, stopStarMotion, the
     * message handler), so they must only run once it is set; onClick guards against null itself.
     */
    private LiveRoomModel liveRoomModel;
    /**
     * A single instance that the field never replaces. getPKData copies the theme list into it and
     * showPkPrepareWindow stamps the roomId on it, so anything handed this object earlier sees
     * both updates.
     */
    private LivePkThemeModel livePkThemeModel = new LivePkThemeModel();
    private long roomId;
    /**
     * Source label passed to the enter and exit analytics calls. setLiveRoomParameter sets it, and
     * exitBeforeAction overwrites it with a fixed literal when it re-enters a switched room.
     */
    private String fromType;
    /**
     * Co-host users in join order. Entries 0 and 1 are the two sides of a co-host PK, so PK code
     * reads both indexes and needs at least two entries. Entries are added on wheat subTypes 2 and
     * 7 and removed on subTypes 3 and 8, and the list is cleared on exit. After each change the
     * list is handed to liveWheatViewScene again.
     */
    private List<MessageWheatModel> messageWheatModelList = new ArrayList<>(3);//连麦用户队列
    /**
     * Chat group id from the previous room, set through setLiveRoomParameter. joinGroup quits it
     * only when it is non-empty and differs from the new room's chat group.
     */
    private String oldGroupId;

    /**
     * Opponent info from a PK match (message type 26), with pkCountStartTime stamped locally.
     * While it is non-null a PK countdown is treated as active: connectError skips the exit, and
     * the PK button reopens the countdown window instead of the prepare window. stopPk sets it
     * back to null.
     */
    private LiveCommentModel pkAnchorInfoModel;

    private FrameLayout fl_top_container;
    private FrameLayout fl_gift_view;
    private FrameLayout fl_gift_effect_view;
    private CoordinatorLayout cl_root_view;
    private ConstraintLayout cl_live_view;
    private ConstraintLayout cl_bottom_container;
    private FrameLayout fl_barrage_view;
    private FrameLayout fl_mask_view;
    private FrameLayout fl_horn_view;
    private FrameLayout fl_car_view;
    private FrameLayout fl_song_view;
    private FrameLayout fl_pk_view;
    private FrameLayout fl_wheat_view;
    private FrameLayout fl_star_crown_view;
    private FrameLayout fl_star_crown_effect_view;
    private FrameLayout fl_red_packet_view;
    private LiveGiftPaintView live_gift_paint_view;
    private LiveGiftFloatView float_gift_view;
    private Banner banner_live;
    private LinearLayout indicator;
    private ImageView iv_live_share;
    private ImageView iv_live_gift;
    /**
     * Static, so shared by every instance. init resets it to false and this class never sets it to
     * true, yet messageListener drops every message while it is false.
     */
    public static boolean isJoinGroupSuccess;
    /**
     * One indicator dot per banner image, rebuilt by createIndicator and indexed by
     * onPageSelected.
     */
    private List<ImageView> indicatorImages;
    /**
     * Stores the last selected banner position plus one. Starting at 0 makes the first
     * onPageSelected clear the dot at index length - 1.
     */
    private int lastPosition;
    private ImageView iv_live_connect;
    // PK
    private ImageView iv_live_pk;
    private ImageView iv_live_game;
    private TextView tv_live_pk_time;


    private LiveTopDataScene liveTopDataScene;
    private LiveGiftTrackScene liveGiftTrackScene;
    private LiveMessageViewScene liveMessageViewScene;
    private LiveBarrageTrackScene liveBarrageTrackScene;
    private LiveHornTrackScene liveHornTrackScene;
    private LiveCarTrackScene liveCarTrackScene;
    private LiveSongAnimationScene liveSongAnimationScene;
    private LiveWheatPKScene liveWheatPKScene;
    /**
     * Counts the PK match down on the PK button. stopPk cancels it and clears the field.
     */
    private ValueAnimator pkCountTimeAnimator;
    /**
     * Endless pulse on the PK button, started when the countdown runs out without being cancelled.
     */
    private AnimatorSet animatorSetPk;

    private LiveStarCrownFuncScene liveStarCrownFuncScene;
    private LiveStarCrownEffectScene liveStarCrownEffectScene;

    private LiveGiftEffectTrackScene liveGiftEffectTrackScene;

    /*礼物列表弹窗*/
    private LiveGiftSendWindow liveGiftSendWindow;
    /**
     * Created on first use by showCommentPop and reused afterwards. The keyboard listener checks
     * it before moving the layout.
     */
    private CommentPopupWindow commentPopupWindow;
    /*连麦-申请连麦或接听窗口*/
    private LiveWheatWindow liveWheatWindow;
    /*游戏转盘窗口*/
    private LiveLotteryTableWindow liveLotteryTableWindow;
    private LiveWheatViewScene liveWheatViewScene;
    /**
     * Notice dot on the co-host button. wheatButtonPrompt shows it only for the room owner, and it
     * is hidden when the co-host window is dismissed.
     */
    private View view_notice_wheat;
    /*PK准备窗口*/
    private LivePKPrepareWindow livePKPrepareWindow;
    /*PK 倒计时窗口*/
    private LivePKCountTimeWindow livePKCountTimeWindow;

    /*实名认证检查结果*/
    private AnchorModel realNameModel;

    /**
     * Target of a pending room switch. When isExit is false, exitBeforeAction re-enters its
     * roomId, and a successful enter sets it back to null. While it is set, broadcast clicks for
     * the same room are ignored.
     */
    private LiveMessageModel switchLiveRoomModel;

    /**
     * Callbacks into the hosting pager scene. onStartLiveListener, onSwitchRoomListener and
     * onPKListener are null-checked before use. onEnterRoomListener is not, so it must be set
     * before a viewer's init.
     */
    private LiveRoomPagerScene.OnStartLiveListener onStartLiveListener;
    private LiveRoomPagerScene.OnEnterRoomListener onEnterRoomListener;
    private LiveRoomPagerScene.OnPKListener onPKListener;
    private LiveRoomPagerScene.OnWheatListener onWheatListener;
    private LiveRoomPagerScene.OnDrawerChangedListener drawerChangedListener;
    private LiveRoomPagerScene.OnSwitchRoomListener onSwitchRoomListener;
    /*记录暂停时的用户ID*/
    private long currentUserId;
    /**
     * Red packet entry scene. Its click lands in onClick under ll_red_packet_view, and
     * showRedPacketRushWindow reads the current packet id from it.
     */
    private LiveRedPacketScene liveRedPacketScene;

    /**
     * 红包抢夺弹窗
     */
    private RedPacketRushDialog redPacketRushDialog;

    /**
     * initWheatStatus calls this listener for each co-host without a null check, so it must be set
     * before a viewer enters a room that has co-hosts online.
     */
    public void setOnWheatListener(LiveRoomPagerScene.OnWheatListener onWheatListener) {
        this.onWheatListener = onWheatListener;
    }

    /**
     * Only reached through getSceneForLayout. It looks up every child container and button in the
     * inflated layout, routes the buttons to onClick, and calls initData last, because the child
     * scenes need the containers found above.
     */
    private LiveRoomScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        mSceneView = layout;

        cl_root_view = mSceneView.findViewById(R.id.cl_root_view);
        cl_live_view = mSceneView.findViewById(R.id.cl_live_view);
        fl_top_container = mSceneView.findViewById(R.id.fl_top_container);
        fl_gift_view = mSceneView.findViewById(R.id.fl_gift_view);
        fl_gift_effect_view = mSceneView.findViewById(R.id.fl_gift_effect_view);
        cl_bottom_container = mSceneView.findViewById(R.id.cl_bottom_container);
        fl_barrage_view = mSceneView.findViewById(R.id.fl_barrage_view);
        fl_mask_view = mSceneView.findViewById(R.id.fl_mask_view);
        fl_horn_view = mSceneView.findViewById(R.id.fl_horn_view);
        fl_car_view = mSceneView.findViewById(R.id.fl_car_view);
        fl_song_view = mSceneView.findViewById(R.id.fl_song_view);
        fl_pk_view = mSceneView.findViewById(R.id.fl_pk_view);
        fl_wheat_view = mSceneView.findViewById(R.id.fl_wheat_view);
        fl_star_crown_view = mSceneView.findViewById(R.id.fl_star_crown_view);
        fl_star_crown_effect_view = mSceneView.findViewById(R.id.fl_star_crown_effect_view);
        fl_red_packet_view = mSceneView.findViewById(R.id.fl_red_packet_view);

        live_gift_paint_view = mSceneView.findViewById(R.id.live_gift_paint_view);
        float_gift_view = mSceneView.findViewById(R.id.float_gift_view);
        banner_live = mSceneView.findViewById(R.id.banner_live);
        indicator = mSceneView.findViewById(R.id.indicator);
        ImageView iv_live_comments = mSceneView.findViewById(R.id.iv_live_comments);
        iv_live_share = mSceneView.findViewById(R.id.iv_live_share);
        iv_live_gift = mSceneView.findViewById(R.id.iv_live_gift);
        iv_live_connect = mSceneView.findViewById(R.id.iv_live_connect);
        iv_live_pk = mSceneView.findViewById(R.id.iv_live_pk);
        iv_live_game = mSceneView.findViewById(R.id.iv_live_game);
        ImageView iv_nv_switch = mSceneView.findViewById(R.id.iv_nv_switch);
        tv_live_pk_time = mSceneView.findViewById(R.id.tv_live_pk_time);
        view_notice_wheat = mSceneView.findViewById(R.id.view_notice_wheat);
        ImageView iv_live_close = mSceneView.findViewById(R.id.iv_live_close);

        // All eight buttons share this class as their click listener; onClick tells them apart by
        // view id.
        iv_live_comments.setOnClickListener(this);
        iv_live_share.setOnClickListener(this);
        iv_live_gift.setOnClickListener(this);
        iv_live_connect.setOnClickListener(this);
        iv_live_pk.setOnClickListener(this);
        iv_live_game.setOnClickListener(this);
        iv_live_close.setOnClickListener(this);
        iv_nv_switch.setOnClickListener(this);

        initData();
    }

    @NonNull
    public static LiveRoomScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId, @NonNull Context context) {
        // Scenes are cached per root view in a SparseArray keyed by layout id, stored as a tag
        // under the transition library's own cache id. A second call with the same root and layout
        // returns the existing instance, with its state, instead of inflating again.
        SparseArray<LiveRoomScene> scenes = (SparseArray<LiveRoomScene>) sceneRoot.getTag(android.support.transition.R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(android.support.transition.R.id.transition_scene_layoutid_cache, scenes);
        }
        LiveRoomScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new LiveRoomScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    /**
     * Inflates with attachToRoot false, so the layout is not added to sceneRoot here; entering the
     * scene places it.
     */
    private LiveRoomScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    /**
     * Builds every child scene except barrage and horn, which initMask adds during init. Each
     * scene is bound to one container of this layout and is then entered without animation.
     */
    private void initData() {
        indicatorImages = new ArrayList<>();

        liveTopDataScene = LiveTopDataScene.getSceneForLayout(fl_top_container, R.layout.scene_live_top_view, mSceneView.getContext());
        liveGiftTrackScene = LiveGiftTrackScene.getSceneForLayout(fl_gift_view, R.layout.scene_live_gift_track, mSceneView.getContext());
        liveGiftEffectTrackScene = LiveGiftEffectTrackScene.getSceneForLayout(fl_gift_effect_view, R.layout.scene_live_gift_effect_track, mSceneView.getContext());
        // Both gift scenes get type 0 here, and showGiftWindow also sets room type 0 on the gift
        // window.
        liveGiftEffectTrackScene.setGiftType(0);
        liveGiftTrackScene.setGiftType(0);

        liveMessageViewScene = LiveMessageViewScene.getSceneForLayout(fl_mask_view, R.layout.scene_live_message_view, mSceneView.getContext());
        liveCarTrackScene = LiveCarTrackScene.getSceneForLayout(fl_car_view, R.layout.scene_live_car_track, mSceneView.getContext());
        liveSongAnimationScene = LiveSongAnimationScene.getSceneForLayout(fl_song_view, R.layout.scene_live_song_animation, mSceneView.getContext());

        liveWheatPKScene = LiveWheatPKScene.getSceneForLayout(fl_pk_view, R.layout.scene_live_pk_animation, mSceneView.getContext());
        liveWheatViewScene = LiveWheatViewScene.getSceneForLayout(fl_wheat_view, R.layout.scene_wheat_view, mSceneView.getContext());

        liveStarCrownFuncScene = LiveStarCrownFuncScene.getSceneForLayout(fl_star_crown_view, R.layout.scene_live_star_crown_func, mSceneView.getContext());
        liveStarCrownEffectScene = LiveStarCrownEffectScene.getSceneForLayout(fl_star_crown_effect_view, R.layout.scene_live_star_crown_effect, mSceneView.getContext());
        liveRedPacketScene = LiveRedPacketScene.getSceneForLayout(fl_red_packet_view, R.layout.scene_live_red_packet, mSceneView.getContext());

        // Calling TransitionManager.go with a null transition switches each container to its scene
        // at once. Methods that drive the child scenes need this to have run, and initData does it
        // once from the constructor.
        TransitionManager.go(liveTopDataScene, null);
        TransitionManager.go(liveGiftTrackScene, null);
        TransitionManager.go(liveGiftEffectTrackScene, null);
        TransitionManager.go(liveMessageViewScene, null);
        TransitionManager.go(liveCarTrackScene, null);
        TransitionManager.go(liveSongAnimationScene, null);
        TransitionManager.go(liveWheatPKScene, null);
        TransitionManager.go(liveWheatViewScene, null);
        TransitionManager.go(liveStarCrownFuncScene, null);
        TransitionManager.go(liveStarCrownEffectScene, null);
        TransitionManager.go(liveRedPacketScene, null);
        // The red packet scene reports clicks to this class; onClick matches them through
        // ll_red_packet_view.
        liveRedPacketScene.setOnClickListener(this);
    }

    public void init(int liveType, long roomId) {
        // Registers this scene with the shared operation manager. The message handler later
        // reaches the pager scene through that manager.
        UserOperationManager.get().setLiveRoomScene(this);
        // The join flag is cleared before the room loads, so messages from a previous room are
        // dropped until the flag is set again.
        isJoinGroupSuccess = false;
        this.liveType = liveType;
        this.roomId = roomId;
        SoundUtils.release();
        // initLiveType fires the network call for the chosen mode, and refreshAnchorInfo runs
        // later from its success callback. initMask runs right after that call is fired.
        initLiveType();
        initMask();
        // Tapping the opponent in the PK overlay switches to that anchor's room through the same
        // confirm path as a broadcast jump.
        liveWheatPKScene.setOnAnchorClick(new LiveWheatPKScene.OnAnchorClick() {
            @Override
            public void onSwitchRoom(LiveMessageModel messageModel) {
                switchRoom(messageModel);
            }
        });
        liveTopDataScene.setOnBroadcastClickListener(new LiveBroadcastTrackScene.OnBroadcastClickListener() {
            @Override
            public void onBroadcastClick(LiveMessageModel messageModel) {
                // A broadcast click does nothing for the broadcaster, for the room being watched,
                // for a broadcast whose roomId equals the current user's id, or for the room
                // already queued as the switch target. Anything else goes to onBroadcastJump.
                if (LiveRoomScene.this.liveType == LIVE_TYPE_ANCHOR ||
                        ((messageModel != null && LiveRoomScene.this.roomId == messageModel.data.roomId)) ||
                        (messageModel != null && BaseConfig.getUserId() == messageModel.data.roomId) ||
                        (switchLiveRoomModel != null && messageModel != null && switchLiveRoomModel.data.roomId == messageModel.data.roomId)) {
                    return;
                } else {
                    onBroadcastJump(messageModel);
                }
            }
        });
    }



    private void onBroadcastJump(LiveMessageModel messageModel) {
        // The owner of the current room never leaves it from a broadcast, whatever the message
        // type.
        if (BaseConfig.getUserId() == liveRoomModel.actorId) {
            return;
        } else {
            // Type 35 broadcasts carry a jumpModel. jumpType 1 switches rooms, 2 opens the user's
            // home page for jumpId, and 3 opens jumpUrl in a web page; other jumpType values and a
            // missing jumpModel do nothing. Every other broadcast type switches to
            // messageModel.data.roomId directly.
            if (messageModel.type == 35) {
                if (messageModel.data.jumpModel != null) {
                    if (messageModel.data.jumpModel.jumpType == 1) {
                        // Overwrites roomId with jumpId so that switchRoom and, later,
                        // exitBeforeAction re-enter the jump target rather than the room that sent
                        // the broadcast.
                        messageModel.data.roomId = messageModel.data.jumpModel.jumpId;
                        switchRoom(messageModel);
                    } else if (messageModel.data.jumpModel.jumpType == 2) {
                        NavigationUtils.startMineHome(String.valueOf(messageModel.data.jumpModel.jumpId));
                    } else if (messageModel.data.jumpModel.jumpType == 3) {
                        NavigationUtils.startWeb(messageModel.data.jumpModel.jumpUrl, "");
                    }
                }
            } else {
                switchRoom(messageModel);
            }
        }
    }

    public void switchRoom(LiveMessageModel messageModel) {
        // When wheatDownCheck returns false, the switch runs at once below. Otherwise it is left
        // to the callback passed in, which switches only when which == 1 and the current user does
        // not own the room, and dismisses the dialog in every case.
        if(!liveWheatViewScene.wheatDownCheck(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dialog, int which) {
                if (which == 1 && BaseConfig.getUserId() != liveRoomModel.actorId) {
                    switchLiveRoomModel = messageModel;
                    //切换直播间事件
                    if (onSwitchRoomListener != null) {
                        LiveRoomModel roomModel = new LiveRoomModel();
                        roomModel.actorId = messageModel.data.roomId;
                        roomModel.actorPicture = messageModel.data.actorPicture;
                        onSwitchRoomListener.onSwitchRoom(roomModel);
                    }
                    //退出直播间，进行切换
                    exitLive(true, false);
                }
                dialog.dismiss();
            }
        })) {
            if (BaseConfig.getUserId() == liveRoomModel.actorId) {
                return;
            }
            // The target is stored before exitLive, because exitBeforeAction reads it only after
            // the exit request returns.
            switchLiveRoomModel = messageModel;
            if (onSwitchRoomListener != null) {
                LiveRoomModel roomModel = new LiveRoomModel();
                roomModel.actorId = messageModel.data.roomId;
                roomModel.actorPicture = messageModel.data.actorPicture;
                onSwitchRoomListener.onSwitchRoom(roomModel);
            }
            //退出直播间，进行切换
            exitLive(true, false);
        }
    }

    /**
     * type 0 主播开播 1 观众入场直播 2 离线直播
     */
    private void initLiveType() {
        // Registers the keyboard listener on the top activity so a showing comment popup can move
        // the layout. showGiftWindow removes it, and the comments button registers it again.
        SoftKeyBoardListener.setListener(ActivityUtils.peek(), boardChangeListener);
        // The PK button is shown only to the broadcaster, and share and gift only to viewers. The
        // co-host button is visible in every mode.
        iv_live_pk.setVisibility(liveType == LIVE_TYPE_ANCHOR ? View.VISIBLE : View.GONE);
        iv_live_connect.setVisibility(View.VISIBLE);
        iv_live_share.setVisibility(liveType == LIVE_TYPE_ANCHOR ? View.GONE : View.VISIBLE);
        iv_live_gift.setVisibility(liveType == LIVE_TYPE_ANCHOR ? View.GONE : View.VISIBLE);
        if (liveType == LIVE_TYPE_ANCHOR) {
            startLive();
        } else if (liveType == LIVE_TYPE_WATCH_ONLINE) {
            enterLive(true);
        } else if (liveType == LIVE_TYPE_WATCH_OFFLINE) {
            enterOfflineLive();
        }

        // On screens with a notch, the top bar is pushed down by the notch height.
        if (UIUtils.hasNotchInScreen(mSceneView.getContext())) {
            fl_top_container.setPadding(0, UIUtils.getNotchHeight(mSceneView.getContext()), 0, 0);
        }

        liveTopDataScene.initEvent(roomId);
    }

    private void initMask() {
        liveBarrageTrackScene = LiveBarrageTrackScene.getSceneForLayout(fl_barrage_view, R.layout.scene_live_barrage_track, mSceneView.getContext());
        liveHornTrackScene = LiveHornTrackScene.getSceneForLayout(fl_horn_view, R.layout.scene_live_horn_track, mSceneView.getContext());

        TransitionManager.go(liveBarrageTrackScene, null);
        TransitionManager.go(liveHornTrackScene, null);
    }

    /**
     * 刷新主播及房间信息
     */
    private void refreshAnchorInfo() {
        // 主播配置
        iv_live_game.setVisibility(liveRoomModel.turnTable == 1 ? View.VISIBLE : View.GONE);
        // 主播星能力
        liveStarCrownFuncScene.setRoomId(roomId);
        // Star crown state comes from starCrownResponse. A starStage above 0 means the crown is
        // running, so the stage, progress and motion are restored. A missing response or stage 0
        // resets the crown and stops the motion.
        liveStarCrownFuncScene.activityStatus(liveRoomModel.isStar == 1);
        if (liveRoomModel.starCrownResponse != null) {
            liveStarCrownFuncScene.changedStarCrownIcon(new StarCrownNoticeModel(liveRoomModel.starCrownResponse));
            liveStarCrownFuncScene.initStarCrownStatus(liveRoomModel.starCrownResponse.starStage > 0);
            if (liveRoomModel.starCrownResponse.starStage > 0) {
                liveStarCrownFuncScene.switchStage(liveRoomModel.starCrownResponse);
                // Stage 3 shows jackpotProgress and every other stage shows starProgress. A
                // response with starStage 3 and jackpotProgress 40 therefore shows 40, whatever
                // starProgress holds.
                liveStarCrownFuncScene.setStarCrownProgress(liveRoomModel.starCrownResponse.starStage == 3 ? liveRoomModel.starCrownResponse.jackpotProgress : liveRoomModel.starCrownResponse.starProgress);
                startStarMotion(liveRoomModel.starCrownResponse);
            } else {
                stopStarMotion();
            }
        } else {
            liveStarCrownFuncScene.initStarCrownStatus(false);
            stopStarMotion();
        }

        liveTopDataScene.initEvent(roomId);
        // Clears any PK countdown left from the previous room, then resets the PK and co-host
        // buttons from the model's isPk and connectSwitch flags and hides the countdown
        // background.
        stopPk();
        refreshPkButtonStatus(liveRoomModel.isPk == 1);
        refreshWheatButtonStatus(liveRoomModel.connectSwitch == 1, true);
        pkButtonCountTime(false);
        liveTopDataScene.initRoomData(liveRoomModel);
        getActivityList();
        // When the follow state changes elsewhere, the model's isFocus is updated to 1 or 0 and
        // the top bar redraws it. The null check covers callbacks arriving after the room was
        // cleared.
        UserOperationManager.get().setOnFocusChangedListener(new UserOperationManager.OnFocusChangedListener() {
            @Override
            public void onFocusChanged(boolean isFocus) {
                if (liveRoomModel != null) {
                    liveRoomModel.isFocus = isFocus ? 1 : 0;
                    liveTopDataScene.switchFocusStatus(true);
                }
            }
        });

        LivePushManger.get().setOnPushSuccessCallback(null);
        LivePlayerManager.get().setRoomId(roomId);
        // The shared audience list is emptied for the new room. For viewers, the anchor is added
        // back below with the anchor flag set.
        UserOperationManager.get().getLiveUserModels().clear();
        ProgressHUD.dismissHUD();
        liveTopDataScene.refreshAnchorInfo();
        liveTopDataScene.refreshProfitLevel();
        // Joining the IM groups happens after the room data is in place, because joinGroup reads
        // chatGroupId and bigGroupId from liveRoomModel.
        joinGroup();

        liveWheatPKScene.setLiveRoomModel(liveRoomModel);
        if (liveType != LIVE_TYPE_ANCHOR) {
            // The anchor is added only when the room model carries a nickname, so an empty nick
            // leaves the audience list without an anchor entry.
            if (!TextUtils.isEmpty(liveRoomModel.nick)) {
                LiveUserModel liveUserModel = new LiveUserModel(liveRoomModel.nick, liveRoomModel.actorId, liveRoomModel.pictureUrl);
                liveUserModel.setIsAnchor(1);
                UserOperationManager.get().getLiveUserModels().add(liveUserModel);
            }
            liveTopDataScene.switchFocusStatus(false);
            initWheatStatus();
        }
    }

    /**
     * 进场时连麦，连麦PK状态检查
     */
    private void initWheatStatus() {
        // Rebuilds the co-host list from the room snapshot and announces each user to the pager
        // scene. If wheatCountDown is positive, a co-host PK is already running, so its overlay,
        // progress and gift receivers are restored.
        messageWheatModelList.clear();
        if (liveRoomModel.wheatOnline == 1) {
            for (WheatUserModel model : liveRoomModel.wheatModel.wheatLists) {
                MessageWheatModel messageWheatModel = new MessageWheatModel(model);
                messageWheatModelList.add(messageWheatModel);
                // The list size equals the snapshot size only for the last entry, so only the last
                // co-host gets the room's pullUrlWheat. With three co-hosts, the third entry alone
                // gets it.
                if (messageWheatModelList.size() == liveRoomModel.wheatModel.wheatLists.size()) {
                    messageWheatModel.pullUrlAudience = liveRoomModel.wheatModel.pullUrlWheat;
                }
                onWheatListener.onWheatStart(messageWheatModel);
            }
            liveWheatViewScene.setMessageWheatModelList(messageWheatModelList);
            // A positive countdown means a PK is in progress. Entry 1 is drawn as the attacking
            // side with the countdown as its start time, entry 0 as the other side, and progress
            // is passed in the same order. Entries 0 and 1 must both exist here.
            if (liveRoomModel.wheatModel.wheatCountDown > 0) {
                fl_pk_view.setVisibility(View.VISIBLE);
                LiveCommentModel pkAnchorInfoModel = new LiveCommentModel(messageWheatModelList.get(1));
                pkAnchorInfoModel.startPkTime = liveRoomModel.wheatModel.wheatCountDown;
                pkAnchorInfoModel.isAttack = 1;
                liveWheatPKScene.startPKInAnimator(pkAnchorInfoModel, new LiveCommentModel(messageWheatModelList.get(0)));
                liveWheatPKScene.setProgress(messageWheatModelList.get(1).pkProgress, messageWheatModelList.get(0).pkProgress);
                addGiftReceiveUser();
            }
        } else {
            liveWheatViewScene.setMessageWheatModelList(messageWheatModelList);
        }
    }

    private void joinGroup() {
        // The previous room's chat group is left only when it differs from the new one, so
        // re-entering the same room keeps its membership.
        if (!TextUtils.isEmpty(oldGroupId) && !oldGroupId.equals(liveRoomModel.chatGroupId)) {
            LiveIMManager.getInstance().quitGroup(oldGroupId);
        }
        LiveIMManager.getInstance().joinGroup(liveRoomModel.chatGroupId, false, new LiveIMManager.OnJoinGroupListener() {
            @Override
            public void onJoinGroup(String groupId) {
                // After the chat group join succeeds, viewers send a msgType 2 IM message with an
                // empty body and their user id. Its result and errors are ignored. The broadcaster
                // sends nothing.
                if (liveType != LIVE_TYPE_ANCHOR) {
                    JSONObject params = new JSONObject();
                    params.put("groupId", liveRoomModel.chatGroupId);
                    params.put("msgType", 2);
                    params.put("senderId", BaseConfig.getUserId());
                    params.put("sendMsg", "");
                    LiveCMD.sendImMessage(params, new BaseObserver<Object>() {
                        @Override
                        public void onNext2(Object data) {
                        }

                        @Override
                        public void onError2(Throwable e) {
                        }
                    });
                }
            }
        });
        // The big group is joined with the flag set to true and no join callback.
        LiveIMManager.getInstance().joinGroup(liveRoomModel.bigGroupId, true, null);
        // Installs the handler for every text message. release clears it, so messages stop
        // reaching this scene after teardown.
        LiveIMManager.getInstance().setTimMessageListener(messageListener);
    }

    /**
     * 记录当前用户，恢复时若用户已切换则重新进场
     */
    public void onPause() {
        // Records who was logged in at pause time, so onResume can detect an account change made
        // on another screen.
        currentUserId = BaseConfig.getUserId();
        if (liveBarrageTrackScene != null) {
            liveBarrageTrackScene.onPause();
        }
    }

    public void onResume() {
        // If the user changed while paused, an online viewer calls enterLive(false). Because
        // isNormal is false, its success callback returns at once: only the server enter call is
        // repeated and no local state changes.
        if (BaseConfig.getUserId() != currentUserId && liveType == LIVE_TYPE_WATCH_ONLINE) {
            enterLive(false);
        }
        if (liveBarrageTrackScene != null) {
            liveBarrageTrackScene.onResume();
        }
    }

    /**
     * Full teardown for leaving the screen. It stops sound, barrage, player, pusher, IM delivery,
     * the keyboard listener and the top timer, and for viewers it also reports the exit to
     * analytics. The IM groups are not quit here; exitBeforeAction does that.
     */
    public void release() {
        SoundUtils.release();
        if (liveBarrageTrackScene != null) {
            liveBarrageTrackScene.onDestroy();
        }
        LivePlayerManager.get().destroyPlay();
        LivePushManger.get().destroyPush();
        LiveIMManager.getInstance().setTimMessageListener(null);
        SoftKeyBoardListener.setListener(ActivityUtils.peek(), null);
        liveTopDataScene.stopTimer();
        // Only viewers get the exit analytics event. The broadcaster's session ends through the
        // close-live request in exitLive.
        if (liveType != LIVE_TYPE_ANCHOR) {
            LiveSensorsManager.exitLiveSensors(liveRoomModel, fromType);
        }
    }


    /**
     * Null-checked, so it can be called before the child scenes exist.
     */
    public void closeAudience() {
        if (liveTopDataScene != null)
            liveTopDataScene.closeAudience();
    }

    /**
     * Central dispatcher for IM text messages, in four stages. First it updates profit and balance
     * values. Then it handles broadcast types for any room, then types meant only for the owner of
     * this room, then types scoped to this room. Finally it adds the message to the comment list.
     * Many branches return early, which skips the comment stage. Any exception, including a parse
     * failure, is printed and the message is dropped.
     */
    private LiveIMManager.OnTextMessageListener messageListener = new LiveIMManager.OnTextMessageListener() {
        @Override
        public void onTextMessage(String json) {
            if (TextUtils.isEmpty(json)) return;
            // Messages are ignored until isJoinGroupSuccess is true, so nothing from a half-joined
            // group reaches the scenes.
            if (!isJoinGroupSuccess) return;
            // Every backslash is removed before parsing, which turns escaped JSON such as
            // {\"type\":6} into {"type":6}. It also strips any backslash that belongs inside a
            // value.
            json = json.replace("\\", "");
            try {
                LiveMessageModel message = JSON.parseObject(json, LiveMessageModel.class);
                // The sender is marked as anchor when user_id equals the room's actorId, so the
                // comment views can style the anchor differently.
                message.data.isAnchor = liveRoomModel.actorId == message.data.user_id;
                // 主播或者用户等级变化
                if (message.data.profit > 0 && message.data.roomId == roomId) {
                    // Runs only for a positive profit in this room. The coin total is replaced.
                    // The user's own grade is updated only when they are the sender, and the actor
                    // grade only when the receiver is the anchor.
                    liveRoomModel.coin = String.valueOf(message.data.profit);
                    if(message.data.user_id == BaseConfig.getUserId()){
                        liveRoomModel.userGrade = message.data.lv;
                        liveRoomModel.gradeName = message.data.lv_name;
                    }
                    if (message.data.receiver_user_id == liveRoomModel.actorId) {
                        liveRoomModel.actorGrade = message.data.actor_lv;
                    }
                    liveTopDataScene.refreshProfitLevel();
                }

                // 刷新用户能量值
                if (message.data.BubbleCoin > 0 && message.data.user_id == BaseConfig.getUserId()) {
                    // A positive BubbleCoin for the current user updates the open gift window, or
                    // the cached gift list when the window is closed, so the balance is right the
                    // next time it opens.
                    if (liveGiftSendWindow != null && liveGiftSendWindow.isShowing()) {
                        liveGiftSendWindow.setUserMoney(message.data.BubbleCoin);
                    } else {
                        liveGiftTrackScene.getLiveGiftListModel().BubbleCoin = message.data.BubbleCoin;
                    }
                }
                // 刷新收礼用户能量值
                if (message.data.receiver_bubbleCoin > 0 && message.data.receiver_user_id == BaseConfig.getUserId()) {
                    if (liveGiftSendWindow != null && liveGiftSendWindow.isShowing()) {
                        liveGiftSendWindow.setUserMoney(message.data.receiver_bubbleCoin);
                    }
                }
                // Types 6, 17 with scale at least 200, 24, 33, 35 and 37 are handled whatever room
                // they come from. Type 6 also plays one effect per gift unit when gift_type is 2,
                // and startSvgAnimator still drops effects from other rooms.
                if (message.type == 6) {
                    liveTopDataScene.addBroadcast(message);
                    // For type 6, every gift_type other than 2 returns here, so it skips the
                    // room-scoped stages and the comment list.
                    if (message.data.gift_type != 2) return;
                    for (int i = 0; i < message.data.gift_num; i++) {
                        startSvgAnimator(message);
                    }
                } else if (message.type == 17 && message.data.scale >= 200) {
                    liveTopDataScene.addBroadcast(message);
                } else if (message.type == 24) {
                    liveTopDataScene.addBroadcast(message);
                } else if (message.type == 33) {
                    liveMessageViewScene.refreshComment(message);
                    // For type 33, activityType 0 or 1 downloads the crown motion, and 1 also
                    // marks the activity as running. Any value of 2 or more ends the activity and
                    // stops the motion.
                    if (message.starCrown != null) {
                        liveStarCrownFuncScene.changedStarCrownIcon(message.starCrown);
                        if (message.starCrown.activityType < 2) { // 0和1
                            liveStarCrownFuncScene.downloadMotionUrl(message.starCrown.startCrownUrl); // 下载 星皇冠动效
                            if (message.starCrown.activityType == 1) { // 开始
                                liveStarCrownFuncScene.activityStatus(true);
                            }
                        } else {
                            liveStarCrownFuncScene.activityStatus(false);
                            stopStarMotion();
                        }
                    }
                } else if (message.type == 35) {
                    liveTopDataScene.addBroadcast(message);
                } else if (message.type == 37) {
                    liveHornTrackScene.addBroadcast(message.data);
                }

                // These types are acted on only by the owner of this room and only for messages
                // about it; each branch returns, so none of them reaches the comment list.
                if (BaseConfig.getUserId() == liveRoomModel.actorId && roomId == message.data.roomId) {
                    if (message.type == 20) {
                        OrderCancelDialog orderCancelDialog = OrderCancelDialog.newInstance();
                        orderCancelDialog.setTitle(message.data.content);
                        orderCancelDialog.setStrComfirm(mSceneView.getContext().getString(R.string.sure));
                        orderCancelDialog.setStrCancel("");
                        orderCancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                            @Override
                            public void onClick(OrderCancelDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        // An empty cancel text leaves only the confirm button, which simply
                        // dismisses the dialog.
                        orderCancelDialog.show(((ComBaseActivity) ActivityUtils.peek()).getSupportFragmentManager(), "WarningDialog");
                        return;
                    } else if (message.type == 23) {
                        UserOperationManager.get().getLiveRoomPagerScene().getNaviFunctionAdapter().getViewNoticeSong().setVisibility(View.VISIBLE);
                        return;
                    } else if (message.type == 26) {
                        // Type 26 is a PK match. It is ignored while the broadcaster's PK switch
                        // is off. Otherwise the prepare window is reset and closed, the match time
                        // is stamped locally for the countdown, and the countdown window and
                        // button timer start.
                        if (liveRoomModel.isPk == 0) return;
                        if (livePKPrepareWindow != null) {
                            livePKPrepareWindow.initPrepare();
                            if (livePKPrepareWindow.isShowing())
                                livePKPrepareWindow.dismiss();
                        }
                        // The start time uses the local clock because startPkCountTimeAnimator and
                        // onPkCheckedChangeListener both measure elapsed time against
                        // System.currentTimeMillis().
                        message.data.pkCountStartTime = System.currentTimeMillis();
                        pkAnchorInfoModel = message.data;
                        showPkCountTimeWindow(pkAnchorInfoModel);
                        startPkCountTimeAnimator(); // 开始 pk 计时动画
                        return;
                    } else if (message.type == 27) {
                        if (livePKPrepareWindow != null)
                            livePKPrepareWindow.matchFailed();
                        return;
                    } else if (message.type == 28) {
                        // For type 28 the prepare window is opened in mode 2 if needed, which
                        // skips initPrepare when it is first created, then shows the rejection.
                        // stopPk clears any countdown.
                        if (livePKPrepareWindow == null || !livePKPrepareWindow.isShowing())
                            showPkPrepareWindow(mSceneView, 2);
                        if (livePKPrepareWindow != null) livePKPrepareWindow.matchReject();
                        stopPk();
                        return;
                    } else if (message.type == 14) {
                        OrderCancelDialog closeDialog = OrderCancelDialog.newInstance();
                        closeDialog.setTitle(message.data.title);
                        closeDialog.setStrContent(message.data.content);
                        closeDialog.setStrComfirm(mSceneView.getContext().getString(R.string.ensure));
                        closeDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                            @Override
                            public void onClick(OrderCancelDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        closeDialog.show(((ComBaseActivity) mSceneView.getContext()).getSupportFragmentManager(), "CLOSE_FORCE");
                        // Type 14 shows the title and content dialog and at the same time ends the
                        // broadcast with isExit true, so the close request is sent and the
                        // activity finishes.
                        exitLive(false, true);
                        return;
                    }
                }
                // 指定房间的信息
                if (roomId == message.data.roomId) {
                    if (message.type == 21) {
                        // Type 21 re-enters the room after half a second with a full reload; the
                        // early return keeps it out of the comment list.
                        mSceneView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                enterLive(true);
                            }
                        }, 500);
                        return;
                    } else if (message.type == 15) {
                        live_gift_paint_view.setVisibility(View.VISIBLE);
                        live_gift_paint_view.setPointList(message.data.giftCoordinates.pointList);
                        live_gift_paint_view.setGiftBitmap(message.data.gift_url);
                    } else if (message.type == 2) {
                        if (message.data.haveVehicle) {
                            if (liveCarTrackScene != null) {
                                liveCarTrackScene.addCarInfo(message);
                            }
                        }
                    } else if (message.type == 24 || message.type == 25) {
                        if (liveSongAnimationScene != null) {
                            liveSongAnimationScene.addSongInfo(message);
                        }
                    } else if (message.type == 5) {
                        liveGiftTrackScene.addGift(new LiveGiftModel(message.data));
                    } else if (message.type == 1) {
                        liveBarrageTrackScene.addDanmaKu(new LiveMaskModel(message.data));
                    } else if (message.type == 13) {// 非主播端清空连麦并退出直播间
                        // roomId equals the owner's user id, so this branch runs for everyone
                        // except the owner. It clears the co-host list at once and exits the room
                        // one second later, with the finish page skipped.
                        if (BaseConfig.getUserId() != roomId) {
                            messageWheatModelList.clear();
                            liveWheatViewScene.setMessageWheatModelList(messageWheatModelList);
                            mSceneView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    exitLive(false, true);
                                }
                            }, 1000);
                        }
                    } else if (message.type == 8) {
                        if (BaseConfig.getUserId() == message.data.user_id) {
                            // Type 8 applies only to the user named in the message. They see a
                            // toast with the duration filled into the string and leave the room
                            // with the activity finished.
                            UIUtils.toastMessage(String.format(ActivityUtils.peek().getApplicationContext().getString(R.string.live_prompt_kick_out), message.data.duration));
                            exitLive(true, true);
                        }
                    } else if (message.type == 16) {
                        startSvgAnimator(message);
                        return;
                    } else if (message.type == 32) {//连麦PK进度
                        if (liveWheatPKScene != null) {
                            liveWheatPKScene.setProgress(message.data.pkProgress, message.data.bePkProgress);
                        }
                        return;
                    } else if (message.type == 30) {//连麦PK惩罚
                        if (liveWheatPKScene != null) {
                            liveWheatPKScene.startPKPunishTimer(message.data);
                        }
                        return;
                    } else if (message.type == 29) {//连麦PK开始
                        fl_pk_view.setVisibility(View.VISIBLE);
                        // Type 29 starts a PK. The overlay is shown first, and the player's PK
                        // flag then acts as a guard, so a repeated start message is ignored after
                        // the first one set it.
                        if (LivePlayerManager.get().isPKing())
                            return;
                        message.data.pkState = 1;
                        LivePlayerManager.get().setPKing(true);
                        if (liveWheatPKScene != null) {
                            liveWheatPKScene.startPKInAnimator(message.data, null);
                        }
                        if (onPKListener != null) {
                            onPKListener.onPKStart(message.data);
                        }
                        return;
                    } else if (message.type == 31) {//连麦PK结束
                        //pk标记先清除
                        LivePlayerManager.get().setPKing(false);
                        // The PK flag is cleared above before the exit animation. The owner clears
                        // the countdown. A viewer instead gets the room's own pull URL put into
                        // the message, so the pager scene can switch back to the single stream
                        // when onPKStop fires half a second later.
                        if (liveWheatPKScene != null) {
                            liveWheatPKScene.startPKOutAnimator();
                        }
                        if (BaseConfig.getUserId() == liveRoomModel.actorId) {
                            stopPk();
                        } else {
                            message.data.pullUrl = liveRoomModel.pullUrl;
                        }

                        if (onPKListener != null) {
                            mSceneView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onPKListener.onPKStop(message.data);
                                }
                            }, 500);
                        }
                        return;
                    } else if (message.type == 17) {
                        liveGiftTrackScene.addWinAnim(message);
                    } else if (message.type == 34) {// 星皇冠礼物
                        // Type 34 builds a crown model from the message, adding the motion URL
                        // when one is attached. subType 1 starts the crown, with the extra motion
                        // load only on the owner's device. subType 0 ends it. subType 2 updates
                        // progress.
                        StarCrownModel crownModel = new StarCrownModel(message.data);
                        if (message.starCrown != null) {
                            crownModel.startCrownUrl = message.starCrown.startCrownUrl;
                        }
                        if (message.subType == 1) {// 1.开始
                            liveStarCrownFuncScene.activityStatus(true);// 刷新活动状态
                            liveStarCrownFuncScene.initStarCrownStatus(true); // 刷新星皇冠状态
                            liveStarCrownFuncScene.switchStage(crownModel);// 切换阶段
                            liveStarCrownEffectScene.startSvgaAnimator(crownModel); // 开始动画
                            if (BaseConfig.getUserId() == liveRoomModel.actorId) {// 主播端
                                liveStarCrownFuncScene.loadMotionUrl(crownModel); // 加载星皇冠动效
                            }
                            startStarMotion(crownModel);// 开启动效
                        } else if (message.subType == 0) {// 0.结束

                            liveStarCrownFuncScene.initStarCrownStatus(false);
                            liveStarCrownEffectScene.startSvgaAnimator(crownModel);
                            stopStarMotion();
                        } else if (message.subType == 2) {// 2进度
                            // As on entry, stage 3 shows jackpotProgress and other stages show
                            // starProgress.
                            long progress = crownModel.starStage == 3 ? crownModel.jackpotProgress : crownModel.starProgress;
                            liveStarCrownFuncScene.setStarCrownProgress(progress);
                        }
                    } else if (message.type == 36) {// 连麦状态变化
                        // Type 36 carries co-host state, with the sub-action chosen by subType.
                        // The model is built once from the message data and shared by every
                        // branch.
                        MessageWheatModel model = new MessageWheatModel(message.data);
                        if (message.subType == 0) {// 连麦开关关闭
                            refreshWheatButtonStatus(false, true);
                            // When the switch closes, a viewer's co-host window goes back to its
                            // empty state, unless the viewer is still in the prepare state.
                            if (liveWheatWindow != null && liveType != LIVE_TYPE_ANCHOR
                                    && liveWheatWindow.getWheatStatus() != LiveWheatWindow.WHEAT_STATUS_USER_PREPARE)
                                liveWheatWindow.switchScene(LiveWheatWindow.WHEAT_STATUS_EMPTY);
                        } else if (message.subType == 1) {// 连麦开关开启
                            refreshWheatButtonStatus(true, true);
                        } else if (message.subType == 9) {// 连麦入场提示
                            wheatButtonPrompt(true);
                        } else if (message.subType == 2) {// 连麦进场开始
                            // subType 2 is acted on only by the user being brought in. Their
                            // button is disabled but keeps the current switch value, they are
                            // added to the list, and wheatNum is set to the new size: an empty
                            // list yields 1, one existing co-host yields 2.
                            if (BaseConfig.getUserId() == model.receiver_user_id) {
                                refreshWheatButtonStatus(liveRoomModel.connectSwitch == 1, false);
                                messageWheatModelList.add(model);
                                model.wheatNum = messageWheatModelList.size();
                                if (onWheatListener != null) {
                                    onWheatListener.onWheatPrepare(model);
                                }
                                liveWheatViewScene.startAnimation(messageWheatModelList.size());
                                if (liveWheatWindow != null) {
                                    liveWheatWindow.dismiss();
                                    liveWheatWindow.clearWheatUser(model.receiver_user_id);
                                }
                            }
                        } else if (message.subType == 4) {// 连麦pk开始
                            fl_pk_view.setVisibility(View.VISIBLE);
                            // subType 4 starts a co-host PK between entries 1 and 0, hides the PK
                            // button in the co-host view, and adds both sides as gift receivers.
                            // At least two entries must exist.
                            LiveCommentModel pkAnchorInfoModel = new LiveCommentModel(messageWheatModelList.get(1));
                            pkAnchorInfoModel.startPkTime = model.pkTime;
                            liveWheatPKScene.startPKInAnimator(pkAnchorInfoModel, new LiveCommentModel(messageWheatModelList.get(0)));
                            liveWheatViewScene.setPkButtonVisibility(false);
                            addGiftReceiveUser();
                        } else if (message.subType == 5) {// 连麦pk结束
                            // subType 5 schedules the PK exit after waitTime seconds (waitTime 3
                            // posts it 3000 ms ahead) and shows the result right away: isWin 0
                            // maps to 1 and any other value to 2.
                            mSceneView.postDelayed(wheatPkEndDelayBack, model.waitTime * 1000);
                            liveWheatPKScene.animatorWinRotation(model.isWin == 0 ? 1 : 2, 2);
                        } else if (message.subType == 6) {// 连麦pk进度
                            liveWheatPKScene.setProgress(model.bePkProgress, model.pkProgress);
                        } else if (message.subType == 3) {// PK中下麦
                            // subType 3 removes a co-host. First the pending PK-end callback is
                            // cancelled, so it cannot run against a shrunken list. Every entry
                            // with the leaving user's id is removed, the leaver's button is reset,
                            // and the owner gets a toast with the nickname.
                            mSceneView.removeCallbacks(wheatPkEndDelayBack);
                            if (liveWheatPKScene != null && messageWheatModelList.size() > 1 && liveWheatPKScene.isPking()) {
                                liveWheatPKScene.startPKOutAnimator();
                            }
                            if (liveWheatWindow != null) {
                                liveWheatWindow.setWheatStatus(-1);
                            }

                            // Iterator.remove is used because removing through the list while
                            // looping over it would throw ConcurrentModificationException.
                            Iterator<MessageWheatModel> iterator = messageWheatModelList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().receiver_user_id == model.receiver_user_id)
                                    iterator.remove();
                            }
                            if (onWheatListener != null) {
                                onWheatListener.onWheatStop(model);
                            }
                            if (BaseConfig.getUserId() == model.receiver_user_id) {
                                refreshWheatButtonStatus(liveRoomModel.connectSwitch == 1, true);
                            }
                            if (BaseConfig.getUserId() == roomId) {
                                UIUtils.toastMessage(mSceneView.getContext().getString(R.string.wheat_down_success, model.receiver_nick));
                            }

                            liveWheatViewScene.setMessageWheatModelList(messageWheatModelList);
                        } else if (message.subType == 7) {// 进连麦成功
                            // subType 7 adds only other users, because the joining user already
                            // added themselves on subType 2. The owner and the joining user each
                            // get their own success toast.
                            if (BaseConfig.getUserId() != model.receiver_user_id) {
                                messageWheatModelList.add(model);
                                if (onWheatListener != null) {
                                    onWheatListener.onWheatStart(model);
                                }
                            }
                            if (BaseConfig.getUserId() == roomId || BaseConfig.getUserId() == model.receiver_user_id) {
                                UIUtils.toastMessage(BaseConfig.getUserId() == roomId ? R.string.wheat_enter_success_anchor : R.string.wheat_enter_success_user);
                            }
                            if (liveWheatWindow != null && BaseConfig.getUserId() == roomId) {
                                liveWheatWindow.dismiss();
                                liveWheatWindow.clearWheatUser(model.receiver_user_id);
                            }
                            liveWheatViewScene.setMessageWheatModelList(messageWheatModelList);
                        } else if (message.subType == 8) {// 进连麦失败
                            // subType 8 is a failed join. The joining user removes only the first
                            // entry with their id, tells the pager scene with wheatNum set to the
                            // remaining count, and gets their button back. The owner's window
                            // drops the user.
                            if (BaseConfig.getUserId() == model.receiver_user_id) {
                                if (liveWheatWindow != null) {
                                    liveWheatWindow.setWheatStatus(-1);
                                }

                                Iterator<MessageWheatModel> iterator = messageWheatModelList.iterator();
                                MessageWheatModel wheatModel = null;
                                while (iterator.hasNext()) {
                                    MessageWheatModel next = iterator.next();
                                    if (next.receiver_user_id == model.receiver_user_id) {
                                        wheatModel = next;
                                        iterator.remove();
                                        break;
                                    }
                                }
                                if (wheatModel != null) {
                                    // wheatNum is the size after removal, so a failed join from a
                                    // two-entry list reports 1.
                                    wheatModel.wheatNum = messageWheatModelList.size();
                                    if (onWheatListener != null) {
                                        onWheatListener.onWheatPrepareStop(wheatModel);
                                    }
                                }
                                liveWheatViewScene.setMessageWheatModelList(messageWheatModelList);
                            }
                            if (BaseConfig.getUserId() == roomId || BaseConfig.getUserId() == model.receiver_user_id) {
                                UIUtils.toastMessage(BaseConfig.getUserId() == roomId ? R.string.wheat_enter_failed_anchor : R.string.wheat_enter_failed_user);
                            }
                            if (BaseConfig.getUserId() == model.receiver_user_id) {
                                refreshWheatButtonStatus(liveRoomModel.connectSwitch == 1, true);
                            }
                            if (liveWheatWindow != null && BaseConfig.getUserId() == roomId) {
                                liveWheatWindow.dismiss();
                                liveWheatWindow.clearWheatUser(model.receiver_user_id);
                            }
                        }
                    } else if (message.type == 38) {
                        // Type 38 replaces the red packet info shown by the entry scene. A later
                        // tap fetches details for this packet id.
                        liveRedPacketScene.setRedPacketInfoModel(new RedPacketInfoModel(message.data));
                    }
                }

                // Final stage for this room: only types that LiveParseHelper marks as comment
                // types are shown. Types 11 and 12 are skipped in the owner's own room, which the
                // check roomId == current user id identifies.
                if (message.data.roomId == roomId) {
                    if (!LiveParseHelper.isLiveMessageViewType(message.type)) return;
                    // 主播自己房间内的 11/12 类型消息不显示
                    if ((message.type == 11 || message.type == 12)
                            && message.data.roomId == BaseConfig.getUserId()) {
                        return;
                    }
                    liveMessageViewScene.refreshComment(message);
                }
            } catch (Exception e) {
                // Parse errors and failures inside any branch end up here, so one bad message
                // cannot stop later ones from being handled.
                e.printStackTrace();
            }
        }
    };

    /**
     * 开始 SVGA 动画
     */
    private void startSvgAnimator(LiveMessageModel message) {
        // Effects are played only for this room, even for broadcast messages delivered from other
        // rooms.
        if (message.data.roomId != roomId) return;
        if (liveGiftEffectTrackScene != null) {
            liveGiftEffectTrackScene.addGiftEffect(message);
        }
    }

    /**
     * 关闭 直播间
     */
    public void closeRoom() {
        // The broadcaster always gets the quit confirmation. A viewer leaves with the same
        // wheatDownCheck handling as a room switch, except the callback exits only on which == 1
        // and does not check room ownership.
        if (liveType == LIVE_TYPE_ANCHOR) {
            exitLiveDialog();
        } else {
            // Viewer exits pass isLiving true and isExit true, so no finish page is shown and the
            // activity closes.
            if(!liveWheatViewScene.wheatDownCheck(new OrderCancelDialog.OnDialogClick() {
                @Override
                public void onClick(OrderCancelDialog dialog, int which) {
                    if (which == 1) {
                        exitLive(true, true);
                    }
                    dialog.dismiss();
                }
            })){
                exitLive(true, true);
            }
        }
    }

    public void exitLiveDialog() {
        OrderCancelDialog closeDialog = OrderCancelDialog.newInstance();
        closeDialog.setTitle(mSceneView.getContext().getString(R.string.live_room_prompt_quit_anchor));
        closeDialog.setStrComfirm(mSceneView.getContext().getString(R.string.live_room_quit));
        closeDialog.setStrCancel(mSceneView.getContext().getString(R.string.cancel));
        closeDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dialog, int which) {
                // Confirming ends the broadcast with isExit true. Any other choice only dismisses
                // the dialog.
                if (which == 1) {
                    exitLive(false, true);
                } else {
                    dialog.dismiss();
                }
            }
        });
        closeDialog.show(((ComBaseActivity) mSceneView.getContext()).getSupportFragmentManager(), "CloseDialog");
    }

    /**
     * Runs after the exit request, with the server's model on success or null on failure. It fills
     * the model with room id and follow state, quits both chat groups, stops push and play, clears
     * PK and room data, then finishes the activity or re-enters the switch target.
     */
    private void exitBeforeAction(boolean isLiving, boolean isExit, LiveExitReturnModel model) {
        if (model != null) {
            model.setRoomId(roomId);
            if (liveRoomModel != null) {
                model.setFocus(liveRoomModel.isFocus == 1);
            }
        }
        if (liveRoomModel != null) {
            LiveIMManager.getInstance().quitGroup(liveRoomModel.chatGroupId);
            LiveIMManager.getInstance().quitGroup(liveRoomModel.oldChatGroupId);
        }
        LivePushManger.get().destroyPush();
        // The broadcaster always gets the finish page with false. A viewer gets it with true only
        // when isLiving is false, which the room-ended and forced-exit paths pass.
        if (liveType == LIVE_TYPE_ANCHOR) {
            NavigationUtils.startLiveFinishActivity(model, false);
        } else if (!isLiving) {
            NavigationUtils.startLiveFinishActivity(model, true);
        }
        LivePlayerManager.get().stopPlay();
        stopPk();
        clearRoomData();
        if (isExit) {
            ((ComBaseActivity) mSceneView.getContext()).finish();
        } else {
            // Without a switch target, a non-finishing exit leaves the screen empty. With one,
            // roomId moves to the target, the analytics source becomes a fixed literal, and
            // enterLive reloads everything through refreshAnchorInfo.
            if (switchLiveRoomModel != null) {
                roomId = switchLiveRoomModel.data.roomId;
                fromType = "平台大事件";
                enterLive(true);
            }
        }
    }

    /**
     * Resets every per-room view and the co-host list so that a room entered next starts clean.
     * The child scenes themselves stay in place for reuse.
     */
    private void clearRoomData() {
        LivePlayerManager.get().setPKing(false);
        if (liveGiftSendWindow != null) {
            liveGiftSendWindow.clearWindowData();
        }
        if (liveGiftEffectTrackScene != null) {
            liveGiftEffectTrackScene.onDestroy();
        }
        if (liveGiftTrackScene != null) {
            liveGiftTrackScene.onDestroy();
        }
        if (liveBarrageTrackScene != null) {
            liveBarrageTrackScene.clear();
        }
        if (liveMessageViewScene != null) {
            liveMessageViewScene.clearCommentData();
        }
        if (liveCarTrackScene != null) {
            liveCarTrackScene.onDestroy();
        }
        if (liveSongAnimationScene != null) {
            liveSongAnimationScene.onDestroy();
        }
        if (liveWheatPKScene != null) {
            liveWheatPKScene.onDestroy();
        }
        if (liveWheatWindow != null) {
            liveWheatWindow.release();
        }
        if (liveLotteryTableWindow != null) {
            liveLotteryTableWindow.release();
        }
        if (liveStarCrownFuncScene != null) {
            liveStarCrownFuncScene.release();
        }
        liveTopDataScene.clearData();
        messageWheatModelList.clear();
        liveWheatViewScene.setMessageWheatModelList(messageWheatModelList);
    }

    /**
     * No null checks: this relies on initData having built these scenes, which the constructor
     * always does.
     */
    public void clearEffect() {
        liveGiftEffectTrackScene.onDestroy();
        liveCarTrackScene.onDestroy();
        liveSongAnimationScene.onDestroy();
    }

    /**
     * Needs liveRoomModel to be set already, since its chat group id and title go into the start
     * request. getPKData runs at the same time and does not wait for the result.
     */
    private void startLive() {
        LivePlayerManager.get().setPKing(false);
        LiveCMD.startLive(liveRoomModel.chatGroupId, liveRoomModel.title, new BaseObserver<LiveRoomModel>() {
            @Override
            public void onNext2(LiveRoomModel liveRoomModel) {
                // After a successful start, roomId becomes the broadcaster's own user id. Every
                // later "user id == roomId" check depends on this.
                LiveRoomScene.this.roomId = BaseConfig.getUserId();
                Session.setLiveTitle(LiveRoomScene.this.liveRoomModel.title);
                LiveRoomScene.this.liveRoomModel.setStartLiveData(liveRoomModel);
                liveMessageViewScene.refreshComment(new LiveMessageModel().initRoomPrompt());
                liveMessageViewScene.refreshComment(new LiveMessageModel().initRoomTitle(LiveRoomScene.this.liveRoomModel.title));
                refreshAnchorInfo();
                if (onStartLiveListener != null) {
                    onStartLiveListener.onStartLive();
                }
            }

            @Override
            public void onError2(Throwable e) {
                ProgressHUD.dismissHUD();
                UIUtils.toastMessage(e.getMessage());
                // Error code 70042 hands control to the inherited switchListener with null. Any
                // other error closes the top activity after the toast.
                if (((ApiException) e).getCode() == 70042) {
                    if (switchListener != null) {
                        switchListener.onSwitch(null);
                    }
                } else {
                    ActivityUtils.peek().finish();
                }
            }
        });

        getPKData();
    }

    /**
     * 观众进入直播间
     */
    private void enterLive(final boolean isNormal) {
        // With isNormal false, a successful response is discarded, so onResume can repeat the
        // server enter without reloading the views.
        LiveCMD.enterLive(roomId, new BaseObserver<LiveRoomModel>() {
            @Override
            public void onNext2(LiveRoomModel roomModel) {
                if (!isNormal) return;
                switchLiveRoomModel = null;
                liveRoomModel = roomModel;
                liveMessageViewScene.refreshComment(new LiveMessageModel().initRoomPrompt());
                liveMessageViewScene.refreshComment(new LiveMessageModel().initRoomTitle(liveRoomModel.title));
                onEnterRoomListener.onEnterRoom(liveRoomModel);
                LiveSensorsManager.enterLiveSensors(liveRoomModel, fromType);
                liveWheatPKScene.setLiveRoomModel(liveRoomModel);
                // A non-empty opponent list means the room is already in a PK. The PK flag and
                // overlay are set up, and onPKStart gets the combined model instead of the normal
                // pull URL.
                if (liveRoomModel.bePkActorInfoResponseList != null && liveRoomModel.bePkActorInfoResponseList.size() > 0) {
                    fl_pk_view.setVisibility(View.VISIBLE);
                    LivePlayerManager.get().setPKing(true);
                    LiveCommentModel pkAnchorInfoModel = new LiveCommentModel();
                    pkAnchorInfoModel.initPkModel(liveRoomModel);
                    if (liveWheatPKScene != null) {
                        liveWheatPKScene.startPKInAnimator(pkAnchorInfoModel, null);
                        // The attacking side's progress always goes first. With isAttack 1 the
                        // order is this room then the opponent; otherwise the opponent comes
                        // first.
                        LiveRoomModel pkOneActor = liveRoomModel.isAttack == 1 ? liveRoomModel : liveRoomModel.bePkActorInfoResponseList.get(0);
                        LiveRoomModel pkTwoActor = liveRoomModel.isAttack == 1 ? liveRoomModel.bePkActorInfoResponseList.get(0) : liveRoomModel;
                        liveWheatPKScene.setProgress(pkOneActor.pkProgress, pkTwoActor.pkProgress);
                    }
                    if (onPKListener != null) {
                        onPKListener.onPKStart(pkAnchorInfoModel);
                    }
                } else {
                    initNormalLiveRoom(liveRoomModel.pullUrl);
                }
                refreshAnchorInfo();
            }

            @Override
            public void onError2(Throwable e) {
                ProgressHUD.dismissHUD();
                // Code 70032 on entry means the room cannot be joined. The actor picture is
                // cleared and the exit teardown runs directly with isLiving false, so the finish
                // page appears. Other errors close the activity.
                if (((ApiException) e).getCode() == 70032) {
                    UIUtils.toastMessage(e.getMessage());
                    if (liveRoomModel != null) liveRoomModel.actorPicture = null;
                    //进场时检测，如果已经下播，直接退出
                    exitBeforeAction(false, true, new LiveExitReturnModel(false, roomId, liveRoomModel));
                } else {
                    ActivityUtils.peek().finish();
                    UIUtils.toastMessage(e.getMessage());
                }
            }
        });
    }

    /**
     * 初始化 非 PK 播放模式
     */
    private void initNormalLiveRoom(String pullUrl) {
        // Hides the PK overlay and passes a model holding only the pull URL, so the pager scene
        // plays a single stream.
        fl_pk_view.setVisibility(View.GONE);
        LiveCommentModel pkAnchorInfoModel = new LiveCommentModel();
        pkAnchorInfoModel.pullUrl = pullUrl;
        if (onPKListener != null) {
            onPKListener.onNormalStart(pkAnchorInfoModel);
        }
    }

    /**
     * 离线直播间
     */
    private void enterOfflineLive() {
        // Offline entry sets no player URL. Success only stores the model, notifies the pager
        // scene, refreshes the room views and logs analytics.
        LiveCMD.enterOfflineLive(roomId, new BaseObserver<LiveRoomModel>() {
            @Override
            public void onNext2(LiveRoomModel roomModel) {
                switchLiveRoomModel = null;
                liveRoomModel = roomModel;
                onEnterRoomListener.onEnterRoom(liveRoomModel);
                refreshAnchorInfo();
                LiveSensorsManager.enterLiveSensors(liveRoomModel, fromType);
            }

            @Override
            public void onError2(Throwable e) {
                ProgressHUD.dismissHUD();
                // Unlike online entry, code 70032 here goes through exitLive, so the server exit
                // request is sent before the teardown.
                if (((ApiException) e).getCode() == 70032) {
                    UIUtils.toastMessage(e.getMessage());
                    //进场时检测，如果已经下播，直接退出
                    exitLive(false, true);
                } else {
                    ActivityUtils.peek().finish();
                    UIUtils.toastMessage(e.getMessage());
                }
            }
        });
    }

    /**
     * 连接异常时退出直播间（PK 中除外）
     */
    @Override
    public void connectError() {
        super.connectError();
        // While a PK match countdown is active, a connection error is ignored. Otherwise the
        // viewer or broadcaster exits with isLiving true and the activity closes.
        if (pkAnchorInfoModel != null) return;
        exitLive(true);
    }

    @Override
    public void exitLive(final boolean isLiving) {
        // The single-argument overload always finishes the activity.
        exitLive(isLiving, true);
    }

    public void exitLive(final boolean isLiving, final boolean isExit) {
        // Success and failure both run exitBeforeAction, so the local teardown happens even if the
        // server rejects the exit; on failure it gets a null model. Error code 1001 gets its own
        // toast text, and other errors show the server message.
        BaseObserver baseObserver = new BaseObserver<LiveExitReturnModel>() {
            @Override
            public void onNext2(LiveExitReturnModel data) {
                exitBeforeAction(isLiving, isExit, data);
            }

            @Override
            public void onError2(Throwable e) {
                if (((ApiException) e).getCode() == 1001) {
                    UIUtils.toastMessage(R.string.live_room_quit_error);
                } else {
                    UIUtils.toastMessage(e.getMessage());
                }
                exitBeforeAction(isLiving, isExit, null);
            }
        };
        JSONObject params = new JSONObject();
        params.put("roomId", roomId);
        // The start time is sent when a room model exists and an empty string otherwise. The
        // broadcaster calls closeLive and viewers call exitLive, both on the io scheduler with
        // results delivered on the main thread.
        params.put("beignTime", liveRoomModel != null ? liveRoomModel.startTime : "");
        (liveType == LIVE_TYPE_ANCHOR ? HttpClient.getApi(Liveapi.class).closeLive(params)
                : HttpClient.getApi(Liveapi.class).exitLive(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void getTimerTaskData() {
        liveTopDataScene.getTimerTaskData();
    }

    /**
     * 获取PK主题
     */
    private void getPKData() {
        // Errors are ignored, so the prepare window keeps whatever themes the shared model already
        // holds.
        LiveCMD.pkThemeList(new BaseObserver<LivePkThemeModel>() {
            @Override
            public void onNext2(LivePkThemeModel themeModel) {
                livePkThemeModel.setLivePkThemeModel(themeModel);
            }

            @Override
            public void onError2(Throwable e) {

            }
        });
    }

    /**
     * 获取 Banner 活动列表
     */
    private void getActivityList() {
        // Banner load errors are ignored, leaving the banner as it was.
        LiveCMD.getActivityList(new BaseObserver<List<LiveActivityModel>>() {
            @Override
            public void onNext2(List<LiveActivityModel> activityModels) {
                initBanners(activityModels);
            }

            @Override
            public void onError2(Throwable e) {

            }
        });
    }

    private void initBanners(final List<LiveActivityModel> models){
        // A null or empty list hides the banner and its dots. This also keeps onPageSelected from
        // running its modulo with a zero length.
        if (models == null || models.isEmpty()) {
            banner_live.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            return;
        }

        //设置图片集合
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            stringList.add(models.get(i).pictureUrl);
        }
        banner_live.setImages(stringList);
        createIndicator(stringList.size()); //创建指示器
        //设置图片加载器
        banner_live.setImageLoader(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // Each image is loaded with the bg_livehome drawable as the placeholder.
                Drawable drawable = BaseConfig.getContext().getResources().getDrawable(R.drawable.bg_livehome);
                ImageLoader.loadImage((ImageView) imageView, (String) path, drawable);
            }

            @Override
            public View createImageView(Context context) {
                return null;
            }
        });
        //设置banner样式，指示器使用自定义的 indicator
        banner_live.setBannerStyle(0);
        banner_live.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guests are stopped before analytics. The analytics event is sent only when room
                // data exists. An empty link stops there, and only jumpType 0 opens the link as a
                // web page.
                if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                    return;
                }
                LiveActivityModel model = models.get(position);
                int jumpType = model.jumpType;
                String jumpNumber = models.get(position).linkUrl;
                if (liveRoomModel != null)
                    LiveSensorsManager.clickCornerMark(String.valueOf(model.actId), model.title, String.valueOf(liveRoomModel.actorId), liveRoomModel.nick);
                if (TextUtils.isEmpty(jumpNumber)) {
                    return;
                }
                if (jumpType == 0) {
                    NavigationUtils.startWeb(jumpNumber, models.get(position).title);
                }
            }
        });
        banner_live.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the highlighted dot, with both indexes wrapped by the dot count. With 3
                // dots and lastPosition 0, selecting position 1 clears index (0 - 1 + 3) % 3 = 2,
                // highlights index 1, and stores 2. Selecting position 2 next clears index (2 - 1
                // + 3) % 3 = 1.
                int length = indicatorImages.size();
                int lastIndex = (lastPosition - 1 + length) % length;
                ImageView lastImage = indicatorImages.get(lastIndex);
                lastImage.setImageResource(R.drawable.shape_banner_unselected);
                int currentIndex = (position + length) % length;
                ImageView currentImage = indicatorImages.get(currentIndex);
                currentImage.setImageResource(R.drawable.shape_banner_selected);
                lastPosition = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        banner_live.start();
        banner_live.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
    }

    /**
     * 创建指示器
     */
    private void createIndicator(int length) {
        // Old dots are removed first, so a reload of the banner never stacks a second set.
        indicatorImages.clear();
        indicator.removeAllViews();
        for (int i = 0; i < length; i++) {
            ImageView img = new ImageView(indicator.getContext());
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Layout params take pixels, so each dot is 6 by 6 pixels with 5 pixels on each side.
            // The first dot starts selected, matching banner position 0.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    6, 6);
            params.leftMargin = 5;
            params.rightMargin = 5;
            if (i == 0) {
                img.setImageResource(R.drawable.shape_banner_selected);
            } else {
                img.setImageResource(R.drawable.shape_banner_unselected);
            }
            indicatorImages.add(img);
            indicator.addView(img, params);
        }
    }


    /**
     * 添加连麦用户为送礼对象
     */
    private void addGiftReceiveUser() {
        //自己不作为送礼对象
        if (BaseConfig.getUserId() != messageWheatModelList.get(0).receiver_user_id) {
            // Both PK sides become gift receivers except the current user. At least two co-host
            // entries must exist.
            UserOperationManager.get().addLiveReceiveUser(new LiveUserModel(
                    messageWheatModelList.get(0).receiver_nick, messageWheatModelList.get(0).receiver_user_id, messageWheatModelList.get(0).receiver_avatar));
        }
        if (BaseConfig.getUserId() != messageWheatModelList.get(1).receiver_user_id) {
            UserOperationManager.get().addLiveReceiveUser(new LiveUserModel(
                    messageWheatModelList.get(1).receiver_nick, messageWheatModelList.get(1).receiver_user_id, messageWheatModelList.get(1).receiver_avatar));
        }

    }

    /*************************************** 星皇冠房间逻辑 start ******************************************/

    /**
     * 开启动效
     */
    private void startStarMotion(StarCrownModel model) {
        // Stages above 1 start the floating heart material. Stage 0 or 1 calls stopStarMotion
        // instead.
        if (model.starStage > 1) {
            float_gift_view.startMaterial(); // 星能力动画
        } else {
            stopStarMotion();
        }
    }

    /**
     * 暂停动效
     */
    private void stopStarMotion() {
        // The owner's pusher also leaves the high motion mode. The template is cleared only if
        // normal motion was banned, and the ban is then always lifted.
        float_gift_view.stopMaterial();//停止星能力动画
        if (BaseConfig.getUserId() == liveRoomModel.actorId) {
            if (LivePushManger.get().isBanNormalMotion()) {
                LivePushManger.get().setHeightMotionTmpl(null);
            }
            LivePushManger.get().setBanNormalMotion(false);
        }
    }
    /*************************************** 星皇冠房间逻辑 end *******************************************/
    /*************************************** PK 房间逻辑 start ******************************************/
    private void startPkAnimator() {
        // Both animators are built before the running check, so a second call while pulsing
        // creates them and then drops them unused.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv_live_pk, "scaleX", 1.0f, 1.1f, 1.0f);
        animator1.setRepeatCount(ObjectAnimator.INFINITE);
        animator1.setRepeatMode(ObjectAnimator.RESTART);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv_live_pk, "scaleY", 1.0f, 1.1f, 1.0f);
        animator2.setRepeatCount(ObjectAnimator.INFINITE);
        animator2.setRepeatMode(ObjectAnimator.RESTART);

        if (animatorSetPk != null && animatorSetPk.isRunning()) return;
        animatorSetPk = new AnimatorSet();
        animatorSetPk.playTogether(animator1, animator2);
        animatorSetPk.setDuration(1000);
        animatorSetPk.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSetPk.start();
    }

    /**
     * 开始 pk 计时动画
     */
    private void startPkCountTimeAnimator() {
        // Without a match there is nothing to count.
        if (pkAnchorInfoModel == null) return;

        // Remaining seconds are pkTime minus whole seconds since the local stamp. With pkTime 10
        // and 3.4 s elapsed, 10 - 3 = 7, so the animator counts 7 to 0 over 7000 ms. A result of
        // zero or less returns without showing the timer.
        int countTimeLeft = pkAnchorInfoModel.pkTime -
                (int) ((System.currentTimeMillis() - pkAnchorInfoModel.pkCountStartTime) / 1000);

        if (countTimeLeft <= 0) return;

        pkButtonCountTime(true);
        pkCountTimeAnimator = ValueAnimator.ofInt(countTimeLeft, 0);
        pkCountTimeAnimator.setDuration(countTimeLeft * 1000);
        pkCountTimeAnimator.setInterpolator(new LinearInterpolator());
        pkCountTimeAnimator.start();
        pkCountTimeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv_live_pk_time.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });

        // A ValueAnimator calls onAnimationCancel before onAnimationEnd, so isCancel tells the two
        // paths apart. A cancelled countdown runs stopPk; a countdown that runs out starts the
        // pulse on the PK button.
        pkCountTimeAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean isCancel;
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                pkButtonCountTime(false);
                Log.i("sss", "onAnimationEnd: " + isCancel);
                if (isCancel) {
                    isCancel = false;
                    stopPk();
                } else {
                    startPkAnimator();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                Log.i("sss", "onAnimationCancel: " + isCancel);
                isCancel = true;
            }
        });
    }

    /**
     * 设置 pk 按钮显示计时背景/停止计时背景
     *
     * @param isCount 是否计时中
     */
    private void pkButtonCountTime(boolean isCount) {
        // Counting shows the number over the timer background; otherwise the text is hidden and
        // the normal PK selector returns.
        tv_live_pk_time.setVisibility(isCount ? View.VISIBLE : View.GONE);
        iv_live_pk.setImageResource(isCount ? R.drawable.ic_live_pk_time_bg : R.drawable.selector_live_pk);
    }

    private void stopPk() {
        // Clearing the match first makes connectError and the PK button behave as if no PK is
        // pending. Both animators are then cancelled and nulled, so a later countdown creates
        // fresh ones.
        pkAnchorInfoModel = null;
        if (livePKCountTimeWindow != null && livePKCountTimeWindow.isShowing()) {
            livePKCountTimeWindow.dismiss();
        }

        if (animatorSetPk != null) {
            animatorSetPk.cancel();
            animatorSetPk = null;
        }
        if (pkCountTimeAnimator != null) {
            pkCountTimeAnimator.cancel();
            pkCountTimeAnimator = null;
        }
    }
    /*************************************** PK 房间逻辑 end ******************************************/

    /**
     * 刷新连麦按钮状态
     */
    public void refreshWheatButtonStatus(boolean isWheat, boolean isEnable) {
        // Writes the switch back into the room model. The button shows selected only when the
        // switch is on and the button is enabled, so a user being brought in (enabled false) sees
        // it unselected.
        liveRoomModel.connectSwitch = isWheat ? 1 : 0;
        iv_live_connect.setEnabled(isEnable);
        iv_live_connect.setSelected(isWheat && isEnable);
    }

    private void wheatButtonPrompt(boolean isVisible) {
        // Only the room owner, whose id equals roomId, ever sees the co-host notice dot.
        if (BaseConfig.getUserId() == roomId)
            view_notice_wheat.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void refreshPkButtonStatus(boolean isPk) {
        // Writes the PK switch into the room model. The prepare and countdown windows read isPk
        // from it when they open.
        liveRoomModel.isPk = isPk ? 1 : 0;
        iv_live_pk.setSelected(isPk);
    }

    /**
     * Posted by wheat subType 5 and cancelled by subType 3. When it runs with two or more co-hosts
     * still present, it plays the PK exit and shows the PK button again.
     */
    private Runnable wheatPkEndDelayBack = new Runnable() {
        @Override
        public void run() {
            if (messageWheatModelList.size() > 1) {
                if (liveWheatPKScene != null) {
                    liveWheatPKScene.startPKOutAnimator();
                }
                liveWheatViewScene.setPkButtonVisibility(true);
            }
        }
    };

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Close is handled before the null-model check so the room can be left before it has
        // loaded. The tap then falls through to the analytics call, since no other id matches.
        if (id == R.id.iv_live_close) {
            closeRoom();
        }
        // Until room data arrives, every other button only records the click. Each return path
        // below also records it, so every tap is tracked exactly once.
        if (liveRoomModel == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (id == R.id.iv_live_comments) {
            if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The keyboard listener is registered again here because showGiftWindow removes it.
            SoftKeyBoardListener.setListener(ActivityUtils.peek(), boardChangeListener);
            showCommentPop(null);
            LiveSensorsManager.operateSensors(liveRoomModel, "消息", "操作区");
        } else if (id == R.id.iv_live_share) {
            //  分享
            if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            openShareDialog();
        } else if (id == R.id.iv_live_gift) {
            // 打开底部礼物弹窗
            if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showGiftWindow(v.getContext(), liveGiftTrackScene.getLiveGiftListModel(), liveRoomModel);
            LiveSensorsManager.operateSensors(liveRoomModel, "礼物", "操作区");
        } else if (id == R.id.iv_live_pk) {
            // PK
            if (pkAnchorInfoModel != null) {
                // An active match reopens its countdown window. Otherwise the prepare window opens
                // in mode 0, which resets its state the first time it is created.
                showPkCountTimeWindow(pkAnchorInfoModel);
            } else {
                showPkPrepareWindow(v, 0);
            }
        } else if (id == R.id.iv_live_connect) {
            if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showWheatWindow();
        } else if (id == R.id.iv_live_game) {
            if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showGameWindow();

        } else if (id == R.id.iv_nv_switch) {
            if (drawerChangedListener != null) {
                drawerChangedListener.openDrawer();
            }
        } else if (id == R.id.ll_red_packet_view) {
            if (GuestJudgeUtils.checkGuest(ActivityUtils.peek())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showRedPacketRushWindow();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 键盘弹出时的布局偏移
     */
    private void offsetRootView(int offsetY) {
        // A non-zero offset is reduced by the bottom bar height before moving. With a 600 px
        // keyboard, a 120 px popup and a 150 px bar, the view shifts up by 570 px. Zero moves the
        // view back.
        if (offsetY != 0) {
            offsetY = offsetY - cl_bottom_container.getHeight();
        }
        // The bottom bar is hidden during every move and shown again only when the view returns to
        // zero offset.
        cl_bottom_container.setVisibility(View.INVISIBLE);

        int finalOffsetY = offsetY;
        // A fresh listener is set on each animation, so only the latest move decides the bar's
        // visibility.
        cl_live_view.animate().translationY(-offsetY).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cl_bottom_container.setVisibility(finalOffsetY == 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }).start();
    }

    /*界面键盘输入弹窗*/
    public void showCommentPop(String text) {
        // The popup is created once and reused. Each open sets the prefill text (null from the
        // comments button), the room model and a dismiss listener that moves the layout back.
        if (commentPopupWindow == null) {
            commentPopupWindow = new CommentPopupWindow(mSceneView.getContext());
        }
        commentPopupWindow.setAtMessage(text);
        commentPopupWindow.setLiveRoomModel(liveRoomModel);
        commentPopupWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);

        commentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                offsetRootView(0);
            }
        });
    }

    private void showGameWindow() {
        if (liveLotteryTableWindow == null) {
            liveLotteryTableWindow = new LiveLotteryTableWindow(mSceneView.getContext());
        }
        liveLotteryTableWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Keyboard show moves the layout only while the comment popup is open. Keyboard hide dismisses
     * that popup, whose dismiss listener moves the layout back, and closes the gift window's
     * number editor.
     */
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener boardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            Log.i("sss", "keyBoardShow: "+height);
            if (commentPopupWindow == null ||
                    !commentPopupWindow.isShowing()) {
                return;
            }
            // The offset is the keyboard height plus the popup height. offsetRootView then
            // subtracts the bottom bar.
            offsetRootView(height + commentPopupWindow.getPopupHeight());
        }

        @Override
        public void keyBoardHide(int height) {
            if (commentPopupWindow != null &&
                    commentPopupWindow.isShowing()) {
                commentPopupWindow.dismiss();
            }
            if (liveGiftSendWindow != null && liveGiftSendWindow.isShowing()) {
                liveGiftSendWindow.hideNumEditWindow();
            }
        }
    };

    /**
     * 分享
     */
    private void openShareDialog() {
        LiveSensorsManager.operateSensors(liveRoomModel, "分享", "操作区");
        // The chosen share target goes through LiveParseHelper. On success a snackbar appears and
        // a msgType 4 IM message is sent to the chat group, with its result ignored.
        BottomShareDialog mbottomShareDialog = BottomShareDialog.newInstance(new ReplyCommand<>(new Consumer<BottomShareDialog.BottomShareEnum>() {
            @Override
            public void accept(@NonNull BottomShareDialog.BottomShareEnum bottomShareEnum) {
                LiveParseHelper.shareHandler(bottomShareEnum, liveRoomModel, new UMShareHelper.OnSharedSuccessListener() {
                    @Override
                    public void onSharedSuccess() {
                        TopSnakeBarUtils.showMessage(cl_root_view, R.string.share_success);
                        JSONObject params = new JSONObject();
                        params.put("groupId", liveRoomModel.chatGroupId);
                        params.put("msgType", 4);
                        params.put("senderId", BaseConfig.getUserId());
                        params.put("sendMsg", "");
                        LiveCMD.sendImMessage(params, new BaseObserver<Object>() {
                            @Override
                            public void onNext2(Object data) {
                            }

                            @Override
                            public void onError2(Throwable e) {
                            }
                        });

                    }
                });
            }
        }));
        mbottomShareDialog.show(((ComBaseActivity) mSceneView.getContext()).getSupportFragmentManager(), "BottomShareDialog");
        // The two visibility setters are called after show and turn off two optional rows of the
        // dialog.
        mbottomShareDialog.setIsVisiblePaoPao(false);
        mbottomShareDialog.setToolVisible(false);
    }

    public void showGiftWindow(Context context, LiveGiftListModel listModel, LiveRoomModel roomModel) {
        // The keyboard listener is removed while gifting, so keyboard events from the gift
        // window's number editor do not move the live layout.
        SoftKeyBoardListener.setListener(ActivityUtils.peek(), null);
        // The shared gift list model is stamped with this room and, when a room model is given,
        // with the anchor's name, id and avatar before the window reads it.
        listModel.roomId = roomId;
        if (roomModel != null) {
            listModel.anchorName = roomModel.nick;
            listModel.anchorUserId = roomModel.actorId;
            listModel.anchorAvatar = roomModel.pictureUrl;
        }
        if (liveGiftSendWindow == null) {
            liveGiftSendWindow = new LiveGiftSendWindow(context);
        }
        liveGiftSendWindow.setRoomType(0);
        liveGiftSendWindow.setLiveRoomModel(roomModel);
        liveGiftSendWindow.setLiveGiftListModel(listModel);
        liveGiftSendWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);

        liveGiftSendWindow.setOnGiftSendListener(new LiveGiftSendWindow.OnGiftSendListener() {
            @Override
            public void onSuccess(LiveGiftModel giftModel) {
                //星皇冠礼物增加进度
                if (liveStarCrownFuncScene.getCurrentStage() > 1) {
                    // Hearts are added only while the crown stage is above 1. A combo send adds 1,
                    // type 2 gifts add 30, and anything else adds giftNum capped at 30. For
                    // example, 99 gifts add 30 and a combo of 99 adds 1.
                    int giftNum = giftModel.doubleHit == 1 ? 1 : giftModel.giftNum;
                    if (giftModel.type == 2) giftNum = 30;
                    giftNum = giftNum > 30 ? 30 : giftNum;
                    float_gift_view.addHeart(giftNum);
                }
            }
        });
    }

    /**
     * 显示PK准备窗口，type 为 0 时初始化准备状态
     */
    private void showPkPrepareWindow(View anchor, int type) {
        livePkThemeModel.roomId = roomId;
        // The window is built once. The theme model and, in mode 0, the reset are applied only at
        // creation, so later opens keep its state. The PK switch and listener are refreshed on
        // every open.
        if (livePKPrepareWindow == null) {
            livePKPrepareWindow = new LivePKPrepareWindow(anchor.getContext());
            livePKPrepareWindow.initModel(livePkThemeModel);
            if (type == 0) {
                livePKPrepareWindow.initPrepare();
            }
        }
        livePKPrepareWindow.setPkSwitch(liveRoomModel.isPk == 1);
        livePKPrepareWindow.setOnPkCheckedChangeListener(onPkCheckedChangeListener);
        livePKPrepareWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * PK匹配成功后的倒计时窗口
     *
     * @param endAnchorInfo 匹配到的PK主播信息
     */
    private void showPkCountTimeWindow(LiveCommentModel endAnchorInfo) {
        // A new countdown window is built on each call, and the field keeps only the latest so
        // stopPk can dismiss it.
        livePKCountTimeWindow = new LivePKCountTimeWindow(mSceneView.getContext(), endAnchorInfo);
        livePKCountTimeWindow.setPkSwitch(liveRoomModel.isPk == 1);
        livePKCountTimeWindow.setOnPkCheckedChangeListener(onPkCheckedChangeListener);
        livePKCountTimeWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
    }

    private void showWheatWindow() {
        // All four permissions must be granted before the co-host window opens. Otherwise they are
        // requested with the rationale string and the request code shown.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(mSceneView.getContext(), permissions)) {
            // With no cached check, checkRealName fetches it and calls this method again. Types
            // 90001 and 90002 open the window; any other type asks the user to verify.
            if (realNameModel != null) {
                if (realNameModel.type == 90001 || realNameModel.type == 90002) {
                    if (liveWheatWindow == null) {
                        liveWheatWindow = new LiveWheatWindow(mSceneView.getContext());
                        liveWheatWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                wheatButtonPrompt(false);
                            }
                        });
                    }
                    if (liveType == LIVE_TYPE_ANCHOR) {
                        liveWheatWindow.setMessageWheatModelList(messageWheatModelList);
                        liveWheatWindow.switchScene(LiveWheatWindow.WHEAT_STATUS_ANCHOR_LIST);
                    } else {
                        // For viewers, a selected button (switch on and enabled) keeps the wait
                        // state if already waiting and shows prepare otherwise. With the switch
                        // off the window shows the empty state.
                        if (iv_live_connect.isSelected()) {
                            liveWheatWindow.switchScene(liveWheatWindow.getWheatStatus() == LiveWheatWindow.WHEAT_STATUS_USER_WAIT ? LiveWheatWindow.WHEAT_STATUS_USER_WAIT : LiveWheatWindow.WHEAT_STATUS_USER_PREPARE);
                        } else {
                            liveWheatWindow.switchScene(LiveWheatWindow.WHEAT_STATUS_EMPTY);
                        }
                    }
                    liveWheatWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
                } else {
                    realNameConfirm();
                }
            } else {
                checkRealName();
            }
        } else {
            PermissionChecker.requestPermissions(ActivityUtils.peek(), mSceneView.getContext().getString(R.string.rational_camera), 0x66, permissions);
        }
    }

    /**
     * PK监听器
     **/
    private CompoundButton.OnCheckedChangeListener onPkCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(CompoundButton view, boolean isChecked) {
            // Turning PK on also turns the co-host switch off. Remaining time is measured in
            // milliseconds: pkTime 10 with 3000 ms elapsed leaves 10000 - 3000 = 7000.
            refreshPkButtonStatus(isChecked);
            if (isChecked) refreshWheatButtonStatus(false, true);
            int countTimeLeft = pkAnchorInfoModel == null ? 0 :
                    (int) (pkAnchorInfoModel.pkTime * 1000 -
                            (System.currentTimeMillis() - pkAnchorInfoModel.pkCountStartTime));
            // The early return fires when the change came with a view, when 4000 ms or less
            // remain, or when the switch was turned on. Only an off change with a null view and
            // more than four seconds left reaches the reset below, which clears the match and
            // reopens the prepare window.
            if (view != null || countTimeLeft <= 4000 || isChecked) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            stopPk();
            showPkPrepareWindow(mSceneView, 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    private void showRedPacketRushWindow() {
        // Details are fetched for the packet currently held by the entry scene. A null body shows
        // a data error toast, and claiming the packet sets the entry scene's status to 2.
        LiveCMD.getRedPacketDetail(liveRedPacketScene.getRedPacketInfoModel().redPacketId, new BaseObserver<RedPacketDetailModel>(mSceneView.getContext(), true) {
            @Override
            public void onNext2(RedPacketDetailModel data) {
                if (data == null) {
                    UIUtils.toastMessage(R.string.alivc_err_data_error);
                    return;
                }
                redPacketRushDialog = RedPacketRushDialog.newInstance();
                redPacketRushDialog.setRedPacketStatus(data.status);
                redPacketRushDialog.setRedPacketInfoModel(liveRedPacketScene.getRedPacketInfoModel());
                redPacketRushDialog.setRedPacketCoin(data.getMoney);
                redPacketRushDialog.setOnClickRedPacketListener(new RedPacketRushDialog.OnClickRedPacketListener() {
                    @Override
                    public void onRedPacketReceive() {
                        liveRedPacketScene.setRedPacketStatus(2);
                    }

                    @Override
                    public void onWatchRedPacketDetail(RedPacketDetailModel redPacketDetailModel) {
                        RedPacketDetailDialog redPacketDetailDialog = RedPacketDetailDialog.newInstance();
                        redPacketDetailDialog.setRedPacketDetailModel(redPacketDetailModel);
                        redPacketDetailDialog.show(((ComBaseActivity) mSceneView.getContext()).getSupportFragmentManager(), "redPacketDetailDialog");
                    }
                });
                redPacketRushDialog.show(((ComBaseActivity) mSceneView.getContext()).getSupportFragmentManager(), "redPacketRushDialog");
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    /**
     * 请求实名认证
     */
    private void realNameConfirm() {
        OrderCancelDialog warningDialog = OrderCancelDialog.newInstance();
        warningDialog.setTitle(mSceneView.getContext().getString(R.string.wheat_real_name_prompt));
        warningDialog.setStrComfirm(mSceneView.getContext().getString(R.string.wheat_real_name_confirm));
        warningDialog.setStrCancel(mSceneView.getContext().getString(R.string.cancel));
        warningDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dialog, int which) {
                if (which == 1) {
                    // On confirm the cached check is cleared, so the next co-host tap checks again
                    // after verification. The current activity is recorded before verification
                    // starts.
                    realNameModel = null;
                    BaseConfig.setVerifyActivity(ActivityUtils.peek());
                    NavigationUtils.startAttestation();
                }
                dialog.dismiss();
            }
        });
        warningDialog.show(((ComBaseActivity) mSceneView.getContext()).getSupportFragmentManager(), "realNameConfirmDialog");
    }


    private void checkRealName() {
        // Errors are ignored, so the co-host window simply does not open. On success the result is
        // cached and showWheatWindow runs again.
        LiveCMD.isAnchor(new BaseObserver<AnchorModel>() {
            @Override
            public void onNext2(AnchorModel anchorModel) {
                realNameModel = anchorModel;
                showWheatWindow();
            }

            @Override
            public void onError2(Throwable e) {

            }
        });
    }


    /*************************************** 对外方法 start ******************************************/
    public void setLiveRoomParameter(String fromType, String oldGroupId) {
        // One specific source label is replaced by another before analytics uses it; all other
        // labels are stored unchanged.
        this.fromType = "离线直播间".equals(fromType) ? "直播" : fromType;
        this.oldGroupId = oldGroupId;
    }

    public void setLiveRoomModel(LiveRoomModel liveRoomModel) {
        // Must be called before a broadcaster's init, because startLive reads the chat group id
        // and title from this model.
        this.liveRoomModel = liveRoomModel;
    }

    public LiveRoomModel getLiveRoomModel() {
        return liveRoomModel;
    }

    public void setSwitchLiveRoomModel(LiveMessageModel switchLiveRoomModel) {
        this.switchLiveRoomModel = switchLiveRoomModel;
    }

    public void setOnStartLiveListener(LiveRoomPagerScene.OnStartLiveListener onStartLiveListener) {
        this.onStartLiveListener = onStartLiveListener;
    }

    public void setOnSwitchRoomListener(LiveRoomPagerScene.OnSwitchRoomListener onSwitchRoomListener) {
        this.onSwitchRoomListener = onSwitchRoomListener;
    }

    public void setOnEnterRoomListener(LiveRoomPagerScene.OnEnterRoomListener onEnterRoomListener) {
        this.onEnterRoomListener = onEnterRoomListener;
    }

    public void setOnPKListener(LiveRoomPagerScene.OnPKListener onPKListener) {
        this.onPKListener = onPKListener;
    }

    public void setDrawerChangedListener(LiveRoomPagerScene.OnDrawerChangedListener drawerChangedListener) {
        this.drawerChangedListener = drawerChangedListener;
    }

    public LiveRedPacketScene getLiveRedPacketScene() {
        return liveRedPacketScene;
    }

    /*************************************** 对外方法 end ******************************************/
}
