/*
 * Runs one multi-person voice room screen, for either the host (liveType 0) or a listener
 * (liveType 1). The instance comes from getSceneForLayout, and the room model and old group id
 * must be set before init, because the host path reads the model at once while a listener first
 * fetches the room from the server. A successful channel join, reported by the RTC event handler,
 * starts the heartbeat timer, joins the chat group and fills the header, so most room state is
 * complete only after that callback. Incoming group messages pass through one listener that drives
 * gifts, arrivals, mute changes, forced exits and the comment list, and the exit methods converge
 * on exitBeforeAction.
 */
package cn.welbenix.mapgo.widgets.scene;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.transition.TransitionManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.live.LiveManager;
import cn.welbenix.base.live.RtcEngineEventHandler;
import cn.welbenix.base.model.ShareModel;
import cn.welbenix.base.model.VolumeModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.SoftKeyBoardListener;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.base.widget.UCRippleView;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.adapter.LiveCommentAdapter;
import cn.welbenix.live.dao.LiveIMManager;
import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.live.model.LiveGiftModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.view.activity.scene.LiveBarrageTrackScene;
import cn.welbenix.live.view.activity.scene.LiveGiftEffectTrackScene;
import cn.welbenix.live.view.activity.scene.LiveGiftTrackScene;
import cn.welbenix.live.view.activity.scene.LiveMessageViewScene;
import cn.welbenix.live.view.activity.scene.MultiScene;
import cn.welbenix.live.view.window.AudiencePopupWindow;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.ChatApi;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.api.manager.LiveRoomManager;
import cn.welbenix.mapgo.api.manager.MultiManager;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.radio.AnnouncementModel;
import cn.welbenix.mapgo.model.radio.BossTimeModel;
import cn.welbenix.mapgo.model.radio.MikeModel;
import cn.welbenix.mapgo.model.radio.MultiMikeModel;
import cn.welbenix.mapgo.model.radio.RadioExitReturnModel;
import cn.welbenix.mapgo.model.radio.RadioRoomModel;
import cn.welbenix.mapgo.model.radio.RadioTokenModel;
import cn.welbenix.mapgo.sensors.map.radio.RadioSensorsManager;
import cn.welbenix.mapgo.sensors.map.radio.RadioSensorsModel;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.widgets.QuenePushPopWindow;
import cn.welbenix.mapgo.widgets.dialog.MultiDialog;
import cn.welbenix.mapgo.widgets.popup.MulitComPopWindow;
import cn.welbenix.mapgo.widgets.popup.MultiGiftSendWindow;
import cn.welbenix.mapgo.widgets.popup.RadioAnnouncePopupWindow;
import cn.welbenix.mapgo.widgets.popup.WheatInfoPopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 多人主播
 */
public class RadioRoomScene extends MultiScene implements View.OnClickListener {

    /**
     * Values for liveType. Most branches test for LIVE_TYPE_ANCHOR, so any other value takes the
     * listener path; onResume is the exception and tests for LIVE_TYPE_WATCH.
     */
    public static final int LIVE_TYPE_ANCHOR = 0; // 主播
    public static final int LIVE_TYPE_WATCH = 1; // 观众

    private CoordinatorLayout cl_root_view;
    private ConstraintLayout cl_live_view;
    private FrameLayout fl_top_container;
    private FrameLayout fl_gift_view;
    private ConstraintLayout fl_pushers;
    private FrameLayout fl_car_view;
    private ConstraintLayout cl_bottom_container;
    private ImageView iv_live_wheat;
    private ImageView iv_user_flag;
    private TextView iv_live_comments;
    private TextView multi_room_annount;
    private FrameLayout fl_barrage_view;
    private FrameLayout fl_mask_view;
    private SVGAImageView svg_view;
    private FrameLayout fl_gift_effect_view;
    private FrameLayout fl_count_view;
    private ImageView iv_count_num;
    private TextView iv_center_text;
    private TextView tv_name;
    private UCRippleView uc_rv_;
    private ImageView image_back;
    private ImageView iv_center;
    private TextView tv_bottom_tag;
    private ImageView iv_back;
    private Point maskPoint;

    /**
     * Starts as the host type; init overwrites it before any branch that reads it runs.
     */
    private int liveType = LIVE_TYPE_ANCHOR;

    private LiveBarrageTrackScene liveBarrageTrackScene;

    private RadioTopScene radioTopScene;
    private RadioNewPersonScene radioNewPersonScene;
    private LiveGiftEffectTrackScene liveGiftEffectTrackScene;
    private WheatInfoPopupWindow wheatInfoPopupWindow;
    /**
     * Local mute flag, set and cleared only by type 3 messages with subType 4 and 5; openMute and
     * getShutUpHost read it.
     */
    private boolean isMute = false; // 是否静音
    private LiveGiftTrackScene liveGiftTrackScene;
    private ImageView iv_live_gift;
    private ShareModel shareModel;
    private Activity activity;
    private AudiencePopupWindow audiencePopupWindow;

    /**
     * Set by setLiveRoomModel for the host and replaced by the enterLive response for a listener.
     * The methods below read it directly, so it must be set before the channel-join callback
     * fires.
     */
    private RadioRoomModel radioRoomModel; // 多人直播间信息
    /**
     * Built by the message listener when the room closes or the user is banned; when the server
     * exit call is skipped, it is what reaches the finish screen.
     */
    private RadioExitReturnModel radioExitReturnModel; // 退出直播间的回传数据
    private LiveMessageViewScene liveMessageViewScene;
    /**
     * Guards the two system prompts so that a repeated channel join on the same instance does not
     * add them to the comment list again.
     */
    private boolean isHasAnn; // 是否有公告
    /**
     * Handle of the 30-second heartbeat interval; startTimer replaces it after disposing the old
     * one, and release disposes it through stopTimer.
     */
    private Disposable subscribe;
    private boolean isPush; // 是否推流
    private long roomId; // 房间 id
    private SVGAParser svgaParser;
    /**
     * Read by the microphone button: while true, a tap shows a toast instead of sending the mute
     * request.
     */
    private boolean isAnchorShut; // 是否被主播闭麦权限
    private QuenePushPopWindow quenePushPopWindow;
    /**
     * Drawable ids for the countdown, shown from the last index down to index 0; initCountTime
     * appends to this list on each call.
     */
    private List<Integer> countImageList = new ArrayList<>();
    public static long COMMENT_LAST_TIME;
    /**
     * Handles each group text message: it parses the JSON into LiveMessageModel, acts on gift,
     * arrival, exit and mute types, then decides which types reach the comment list. Any exception
     * inside drops that message after printing the stack trace. The same listener object is also
     * handed to the gift and comment popups.
     */
    private LiveIMManager.OnTextMessageListener messageListener = new LiveIMManager.OnTextMessageListener() {
        @Override
        public void onTextMessage(String message) {
            Log.i("LiveIMManager", "onTextMessage: " + message);
            if (TextUtils.isEmpty(message)) return;
            try {
                LiveMessageModel liveMessageModel = JSON.parseObject(message, LiveMessageModel.class);
                // Type 14 is dropped before any other check, including the room test.
                if (liveMessageModel.type == 14) return;
                // roomId is the value given to init, so a message handled before init compares
                // against 0.
                if (liveMessageModel.data != null && liveMessageModel.data.roomId != roomId) return; // 判断房间id是否相等，防止串房间
                // Marks the sender as host when the payload's user_id equals the room's anchorId;
                // this is computed before the gift branch below overwrites user_id with
                // sendUserId.
                liveMessageModel.data.isAnchor = radioRoomModel.anchorId == liveMessageModel.data.user_id;
                // Gift messages copy the send* and gift* fields into the names that LiveGiftModel
                // and the effect track read. subType 1 goes to the gift banner track; subType 3
                // also copies effect and gift id and goes to the effect track. Type 2 is not
                // filtered below, so a gift for this room also lands in the comment list.
                if (liveMessageModel.type == 2) { // 送礼
                    if (liveMessageModel.subType == 1) {
                        liveMessageModel.data.user_id = liveMessageModel.data.sendUserId;
                        liveMessageModel.data.sender_photo_url = liveMessageModel.data.sendAvatar;
                        liveMessageModel.data.nick = liveMessageModel.data.sendNick;
                        liveMessageModel.data.gift_url = liveMessageModel.data.giftIcon;
                        liveMessageModel.data.gift_num = liveMessageModel.data.giftCount;
                        liveMessageModel.data.gift_name = liveMessageModel.data.giftName;
                        LiveGiftModel data = new LiveGiftModel(liveMessageModel.data);
                        liveGiftTrackScene.addGift(data);
                    } else if (liveMessageModel.subType == 3) {
                        liveMessageModel.data.user_id = liveMessageModel.data.sendUserId;
                        liveMessageModel.data.sender_photo_url = liveMessageModel.data.sendAvatar;
                        liveMessageModel.data.nick = liveMessageModel.data.sendNick;
                        liveMessageModel.data.gift_url = liveMessageModel.data.giftIcon;
                        liveMessageModel.data.gift_num = liveMessageModel.data.giftCount;
                        liveMessageModel.data.gift_name = liveMessageModel.data.giftName;
                        liveMessageModel.data.gift_effect = liveMessageModel.data.effect;
                        liveMessageModel.data.gift_id = liveMessageModel.data.giftId;
                        startSvgAnimator(liveMessageModel);
                    }
                } else if (liveMessageModel.type == 1) { // 进房间
                    // subType 2 feeds the arrival banner and is kept out of the comment list
                    // further down. subType 4 removes the current user only when the receiver id
                    // matches; exitLive(true, true) then skips the server exit request and closes
                    // the activity without a finish screen for a listener.
                    if (liveMessageModel.subType == 2) { // 新人
                        if (radioNewPersonScene != null) radioNewPersonScene.addCarInfo(liveMessageModel);
                    } else if (liveMessageModel.subType == 4) { // 踢出
                        if (BaseConfig.getUserId() == liveMessageModel.data.receiveUserId) {
                            UIUtils.toastMessage("你已被管理员踢出房间");
                            exitLive(true, true);
                        }
                    }
                } else if (liveMessageModel.type == 3) { // 退出直播间及禁麦
                    // Room-closed and ban cases (subType 1 and 2) record the exit data with
                    // isBanned = 1, show the server text and leave one second later.
                    // exitLive(false, true) skips the server request, opens the finish screen with
                    // the data built here and closes the activity.
                    if (liveMessageModel.subType == 1 || liveMessageModel.subType == 2) {
                        radioExitReturnModel = new RadioExitReturnModel();
                        radioExitReturnModel.avatarPath = liveMessageModel.data.avatarPath;
                        radioExitReturnModel.liveTime = liveMessageModel.data.liveTime;
                        radioExitReturnModel.nick = liveMessageModel.data.nick;
                        radioExitReturnModel.isFocus = radioRoomModel.isFocus;
                        radioExitReturnModel.anchorId = radioRoomModel.anchorId;
                        radioExitReturnModel.isBanned = 1;
                        // Posting the exit with a delay runs it after this handler has returned
                        // and after the toast below has been shown.
                        mSceneView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                exitLive(false, true);
                            }
                        },1000);
                        UIUtils.toastMessage(liveMessageModel.data.message);
                    } else if (liveMessageModel.subType == 3) {
                        // subType 3 and subType 6 build the same exit data (subType 6 also copies
                        // isFocus) and leave after one second, but only for users other than the
                        // host; the host's own screen stays open.
                        if (BaseConfig.getUserId() !=  radioRoomModel.anchorId) {
                            radioExitReturnModel = new RadioExitReturnModel();
                            radioExitReturnModel.avatarPath = liveMessageModel.data.avatarPath;
                            radioExitReturnModel.liveTime = liveMessageModel.data.liveTime;
                            radioExitReturnModel.nick = liveMessageModel.data.nick;
                            radioExitReturnModel.anchorId = radioRoomModel.anchorId;
                            mSceneView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    exitLive(false, true);
                                }
                            },1000);
                        }
                    } else if (liveMessageModel.subType == 4) { // 禁麦
                        // subType 4 and subType 5 set and clear the mute flag. openMute then
                        // applies it to the audio engine (host only) and to the mute indicators
                        // for every role.
                        isMute = true;
                        openMute();
                    } else if (liveMessageModel.subType == 5) { // 解除禁麦
                        isMute = false;
                        openMute();
                    } else if(liveMessageModel.subType == 6) {
                        if (BaseConfig.getUserId() !=  radioRoomModel.anchorId)  {
                            radioExitReturnModel = new RadioExitReturnModel();
                            radioExitReturnModel.avatarPath = liveMessageModel.data.avatarPath;
                            radioExitReturnModel.liveTime = liveMessageModel.data.liveTime;
                            radioExitReturnModel.nick = liveMessageModel.data.nick;
                            radioExitReturnModel.isFocus = radioRoomModel.isFocus;
                            radioExitReturnModel.anchorId = radioRoomModel.anchorId;
                            mSceneView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    exitLive(false, true);
                                }
                            },1000);
                        }
                    }
                }
                // From here on only the comment list is decided. Types 13, 11, 12, 3, 511 and 512,
                // arrivals with subType 2, and follow messages (type 6) aimed at anyone but the
                // host are dropped; everything else is shown if its room id matches. For example,
                // a type 2 gift for this room is both animated above and added to the list.
                if (liveMessageModel.type == 13) return;
                if (liveMessageModel.type == 6) { // 判断是否是关注消息, 只刷新主播关注消息
                    if (liveMessageModel.data.receiver_user_id != radioRoomModel.anchorId)
                        return;
                }
                if (liveMessageModel.type == 11
                        || liveMessageModel.type == 12) return;
                if (liveMessageModel.type == 3)
                    return;
                if (liveMessageModel.type == 1 && liveMessageModel.subType == 2)
                    return;
                if (liveMessageModel.type == 511) // 麦位上下麦
                    return;
                if (liveMessageModel.type == 512) // 麦位人数
                    return;
                if (liveMessageModel.data.roomId == roomId) // 判断房间id是否相等，防止串房间
                    liveMessageViewScene.refreshComment(liveMessageModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private String fromType;
    /**
     * User id captured at init and at each onPause; onResume compares it with the current login to
     * detect a change.
     */
    private long currentUserId;
    /**
     * Recreated on every tap of the comment button; the keyboard listener only acts while it is
     * showing.
     */
    private MulitComPopWindow commentPopupWindow;
    /**
     * Static, so it is shared by every instance; init clears it on each entry.
     */
    public static boolean isJoinGroupSuccess;
    /**
     * Chat group id passed in through setLiveRoomParameter; joinGroup compares it with the new
     * group id to decide whether to quit the old group.
     */
    private String oldGroupId;
    private MultiWheatScene multiWheatScene;
    /**
     * Only three callbacks act: join success, token request and token about to expire. Each posts
     * its work to the UI thread through activity, which initLiveType sets before any join starts;
     * the posted work touches views and starts main-thread network subscriptions.
     */
    private RtcEngineEventHandler radioRtcEngineEventHandler = new RtcEngineEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
        }

        @Override
        public void onLocalVolume(int volume, boolean isLocal) {

        }

        @Override
        public void onRemoteVolume(List<VolumeModel> volume) {

        }

        @Override
        public void onUserOffline(int uid, int reason) {
        }

        // Triggers the whole post-join setup. A listener whose login changed rejoins through
        // enterLive(false), so this can run again on the same instance.
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initDataAfterAgora();
                }
            });
        }

        // Both token events lead to reNewToken, which fetches a fresh token for the role matching
        // liveType.
        @Override
        public void onRequestToken() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reNewToken();
                }
            });

        }

        @Override
        public void onConnectionLost() {

        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    reNewToken();
                }
            });
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {

        }
    };
    private MultiGiftSendWindow liveGiftSendWindow;
    /**
     * While the comment popup is open, the keyboard pushes the live area up by the keyboard height
     * plus the popup height; when the keyboard hides, the comment popup is dismissed and the gift
     * window's number editor is closed. It is attached in initLiveType and by the comment button,
     * and detached when the gift window opens and on release.
     */
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener boardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            Log.i("sss", "keyBoardShow: " + height);
            if (commentPopupWindow != null && commentPopupWindow.isShowing()) {
                // Example: a 600 px keyboard and a 120 px popup give offsetRootView(720).
                offsetRootView(height + commentPopupWindow.getPopupHeight());
            }
        }

        @Override
        public void keyBoardHide(int height) {
            // Dismissing the comment popup fires its dismiss listener, which calls
            // offsetRootView(0) to slide the live area back.
            if (commentPopupWindow != null && commentPopupWindow.isShowing())
                commentPopupWindow.dismiss();
            if (liveGiftSendWindow != null && liveGiftSendWindow.isShowing())
                liveGiftSendWindow.hideNumEditWindow();
        }
    };

    /**
     * Returns one scene per layout id per root view, cached in a SparseArray stored as a tag on
     * sceneRoot. A second call with the same root and layout returns the same instance with all
     * its fields, so values such as isHasAnn carry over until something overwrites them.
     */
    @NonNull
    public static RadioRoomScene getSceneForLayout(@NonNull ViewGroup sceneRoot
            , @LayoutRes int layoutId, @NonNull Context context) {
        SparseArray<RadioRoomScene> scenes = (SparseArray<RadioRoomScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        // The cache is created lazily on the root view and lives as long as that view.
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        RadioRoomScene scene;
        scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        }
        scene = new RadioRoomScene(sceneRoot, layoutId, context);
        scenes.put(layoutId, scene);
        return scene;
    }

    /**
     * Inflates with attachToRoot false, so the scene view is not added to sceneRoot here.
     */
    private RadioRoomScene(@NonNull ViewGroup sceneRoot, int layout, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layout, sceneRoot, false));
    }

    /**
     * Binds every view, wires the click targets handled by onClick and builds the child scenes. No
     * room data is read here, so construction can happen before setLiveRoomModel.
     */
    private RadioRoomScene(@NonNull ViewGroup root, @NonNull View mSceneView) {
        super(root, mSceneView);
        this.mSceneView = mSceneView;
        cl_root_view = (CoordinatorLayout) mSceneView.findViewById(R.id.cl_root_view);
        cl_live_view = (ConstraintLayout) mSceneView.findViewById(R.id.cl_live_view);
        fl_top_container = (FrameLayout) mSceneView.findViewById(R.id.fl_top_container);
        fl_gift_view = (FrameLayout) mSceneView.findViewById(R.id.fl_gift_view);
        fl_pushers = (ConstraintLayout) mSceneView.findViewById(R.id.fl_pushers);
        fl_car_view = (FrameLayout) mSceneView.findViewById(R.id.fl_car_view);
        cl_bottom_container = (ConstraintLayout) mSceneView.findViewById(R.id.cl_bottom_container);
        iv_live_wheat = (ImageView) mSceneView.findViewById(R.id.iv_live_wheat);
        iv_user_flag = (ImageView) mSceneView.findViewById(R.id.iv_user_flag);
        iv_live_comments = (TextView) mSceneView.findViewById(R.id.iv_live_comments);
        multi_room_annount = (TextView) mSceneView.findViewById(R.id.multi_room_annount);
        fl_barrage_view = (FrameLayout) mSceneView.findViewById(R.id.fl_barrage_view);
        fl_mask_view = (FrameLayout) mSceneView.findViewById(R.id.fl_mask_view);
        svg_view = (SVGAImageView) mSceneView.findViewById(R.id.svg_view);
        fl_gift_effect_view = (FrameLayout) mSceneView.findViewById(R.id.fl_gift_effect_view);
        fl_count_view = (FrameLayout) mSceneView.findViewById(R.id.fl_count_view);
        iv_count_num = (ImageView) mSceneView.findViewById(R.id.iv_count_num);
        iv_live_gift = (ImageView) mSceneView.findViewById(R.id.iv_live_gift);
        iv_center_text = (TextView) mSceneView.findViewById(R.id.iv_center_text);
        tv_name = (TextView) mSceneView.findViewById(R.id.tv_name);
        // The ripple view has the id uc_view, which is the id onClick checks for it.
        uc_rv_ = (UCRippleView) mSceneView.findViewById(R.id.uc_view);
        image_back = (ImageView) mSceneView.findViewById(R.id.image_back);
        iv_center = (ImageView) mSceneView.findViewById(R.id.iv_center);
        tv_bottom_tag = (TextView) mSceneView.findViewById(R.id.tv_bottom_tag);
        iv_back = (ImageView) mSceneView.findViewById(R.id.iv_back);


        // All six click targets share onClick, which switches on the view id.
        iv_live_comments.setOnClickListener(this);
        iv_live_wheat.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        multi_room_annount.setOnClickListener(this);
        uc_rv_.setOnClickListener(this);
        iv_live_gift.setOnClickListener(this);
        initData();
    }

    /**
     * Creates the five child scenes in their containers and enters each with TransitionManager.go
     * and a null transition, so they appear without animation. The gift track, effect track and
     * message view each get type 1. MultiManager is initialized with the application and given
     * this scene as its room listener along with the root view.
     */
    private void initData() {
        liveGiftTrackScene = LiveGiftTrackScene.getSceneForLayout(fl_gift_view, R.layout.scene_live_gift_track, mSceneView.getContext());
        liveGiftTrackScene.setGiftType(1);
        liveGiftTrackScene.setGiftNum(2);
        liveMessageViewScene = LiveMessageViewScene.getSceneForLayout(fl_mask_view, R.layout.scene_live_message_view, mSceneView.getContext());
        liveMessageViewScene.setMessageType(1);
        liveMessageViewScene.setWheatInfoCallBack(new LiveCommentAdapter.WheatInfoCallBack() {
            @Override
            public void showWheatInfo(long userId) {
                // A user id of 0 opens no profile popup.
                if (userId != 0) {
                    wheatInfoPopupWindow = new WheatInfoPopupWindow(mSceneView.getContext(), userId);
                    wheatInfoPopupWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        radioTopScene = RadioTopScene.getSceneForLayout(fl_top_container, R.layout.scene_radio_top, mSceneView.getContext());
        radioTopScene.setType(0);
        radioNewPersonScene = RadioNewPersonScene.getSceneForLayout(fl_car_view, R.layout.scene_radio_new_person, mSceneView.getContext());
        liveGiftEffectTrackScene = LiveGiftEffectTrackScene.getSceneForLayout(fl_gift_effect_view, R.layout.scene_mp_effect_track, mSceneView.getContext());
        liveGiftEffectTrackScene.setGiftType(1);
        TransitionManager.go(liveGiftTrackScene, null);
        TransitionManager.go(liveMessageViewScene, null);
        TransitionManager.go(radioTopScene, null);
        TransitionManager.go(radioNewPersonScene, null);
        TransitionManager.go(liveGiftEffectTrackScene, null);
        MultiManager.get().init(MainApp.getInstance());
        MultiManager.get().setLiveRoomListener(this);
        MultiManager.get().setmSceneView(mSceneView);
    }

    /**
     * Shows a countdown overlay: three drawables are appended and the animation starts at the last
     * index. Example: with three entries, startCountAnimator(2) shows image_radio_3, then index 1
     * and 0, one second each, and hides the overlay after about three seconds. A second call
     * appends three more ids, so that run starts at index 5.
     */
    public void initCountTime() {
        fl_count_view.setVisibility(View.VISIBLE);
        countImageList.add(R.drawable.image_radio_1);
        countImageList.add(R.drawable.image_radio_2);
        countImageList.add(R.drawable.image_radio_3);
        startCountAnimator(countImageList.size() - 1);
    }

    /**
     * The host path reads radioRoomModel immediately, and joinGroup later reads the stored old
     * group id, so both setters must run first. This method registers the scene with
     * LiveRoomManager and records type, room and user. One heartbeat is sent right away; the
     * timer's first tick comes only after 30 seconds.
     */
    public void init(int liveType, long roomId) {
        LiveRoomManager.get().setRadioRoomScene(this);
        isJoinGroupSuccess = false;
        this.liveType = liveType;
        this.roomId = roomId;
        currentUserId = BaseConfig.getUserId();
        MultiManager.get().setLivetype(liveType);
        initLiveType();
        getPusherHeartbeat();
    }

    /**
     * activity must be set before any join starts, because the RTC callbacks use it to reach the
     * UI thread. The host joins the channel directly with the token already in the model; a
     * listener asks the server for the room first. On screens with a notch, the live area is
     * padded down by the notch height.
     */
    private void initLiveType() {
        activity = (Activity) mSceneView.getContext();
        SoftKeyBoardListener.setListener((Activity) mSceneView.getContext(), boardChangeListener);
        userWheatUp(liveType == LIVE_TYPE_ANCHOR);
        if (liveType == LIVE_TYPE_ANCHOR) {
            createJoinGroup();
        } else {
            enterLive(true);
        }
        if (UIUtils.hasNotchInScreen(mSceneView.getContext())) {
            cl_live_view.setPadding(0, UIUtils.getNotchHeight(mSceneView.getContext()), 0, 0);
        }
    }

    /**
     * Builds the barrage track. Until this runs, liveBarrageTrackScene stays null, and onPause,
     * onResume and release check for that.
     */
    private void initMask() {
        liveBarrageTrackScene = LiveBarrageTrackScene.getSceneForLayout(fl_barrage_view, R.layout.scene_live_barrage_track, mSceneView.getContext());
        TransitionManager.go(liveBarrageTrackScene, null);
    }

    /**
     * Loads the avatar and background and starts the ripple: always for the host, and for a
     * listener only when the room's isMute is 0.
     */
    private void initMultiWheat() {
        ImageLoader.loadCircleImage(BaseConfig.getContext(), iv_center, radioRoomModel.avatarPath);
        ImageLoader.loadImage(image_back, radioRoomModel.background);
        if (liveType == LIVE_TYPE_ANCHOR) {
            uc_rv_.toggle();
        } else {
            if (radioRoomModel.isMute == 0) {
                uc_rv_.toggle();
            }
        }
        tv_name.setText(radioRoomModel.nick);
        tv_bottom_tag.setVisibility(View.VISIBLE);
    }

    /**
     * Loads an SVGA animation from a URL and plays it in svg_view once parsed. A malformed URL
     * only prints a stack trace, and a parse error is ignored. A new parser is created on every
     * call.
     */
    private void startSvgAnimator(String url) {
        svgaParser = new SVGAParser(mSceneView.getContext());
        try {
            URL urlPath = new URL(url);
            svgaParser.parse(urlPath, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svg_view.setImageDrawable(drawable);
                    svg_view.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gift effects for another room are dropped; the rest are queued on the effect track.
     */
    private void startSvgAnimator(LiveMessageModel model) {
        if (model.data.roomId != roomId) return;
        if (liveGiftEffectTrackScene != null) liveGiftEffectTrackScene.addGiftEffect(model);
    }

    /**
     * Fills the header scene from the model, closes the progress HUD and listens for follow
     * changes, stored as 1 or 0 in isFocus, which the exit data later copies. The mute indicators
     * follow the local flag for the host and the room's isMute field for a listener.
     */
    private void refreshAnchorInfo() {
        radioTopScene.initEvent(roomId);
        radioTopScene.initRoomData(radioRoomModel);
        ProgressHUD.dismissHUD();
        radioTopScene.refreshAnchorInfo();
        UserOperationManager.get().setOnFocusChangedListener(new UserOperationManager.OnFocusChangedListener() {
            @Override
            public void onFocusChanged(boolean isFocus) {
                if (radioRoomModel != null) {
                    radioRoomModel.isFocus = isFocus ? 1 : 0;
                    radioTopScene.switchFocusStatus(true);
                }
            }
        });
        if (liveType == LIVE_TYPE_ANCHOR) {
            iv_user_flag.setVisibility(isMute ? View.VISIBLE : View.INVISIBLE);
            iv_center_text.setVisibility(isMute ? View.VISIBLE : View.INVISIBLE);
        } else {
            iv_user_flag.setVisibility(radioRoomModel.isMute == 1 ? View.VISIBLE : View.GONE);
            iv_center_text.setVisibility(radioRoomModel.isMute == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Records the user id so that onResume can tell whether the login changed while the screen was
     * hidden.
     */
    public void onPause() {
        currentUserId = BaseConfig.getUserId();
        if (liveBarrageTrackScene != null) liveBarrageTrackScene.onPause();
    }

    public void onResume() {
        // Only a listener rejoins: enterLive(false) leaves the channel and joins again with the
        // new user id and a fresh token. Example: pause as user 10, log in as user 20, resume, and
        // the channel is rejoined as 20.
        if (BaseConfig.getUserId() != currentUserId && liveType == LIVE_TYPE_WATCH) {
            enterLive(false);
        }
        if (liveBarrageTrackScene != null) liveBarrageTrackScene.onResume();
    }

    /**
     * Stops the local and header timers, detaches the message, follow, RTC and keyboard listeners,
     * and leaves the channel. Chat group membership is handled in exitBeforeAction, not here.
     */
    public void release() {
        if (liveBarrageTrackScene != null) liveBarrageTrackScene.onDestroy();
        stopTimer(); // 停止定时器
        radioTopScene.stopTimer();
        LiveIMManager.getInstance().setTimMessageListener(null);
        UserOperationManager.get().setOnFocusChangedListener(null);
        LiveManager.get().getMpRtcEngineEventHandler().removeEventHandler(radioRtcEngineEventHandler);
        LiveManager.get().leaveRoom();
        SoftKeyBoardListener.setListener((Activity) mSceneView.getContext(), null);
    }

    public void closeAudience() {
        if (audiencePopupWindow != null && audiencePopupWindow.isShowing()) {
            audiencePopupWindow.dismiss();
        }
    }

    /**
     * The host must confirm in a dialog; a listener leaves at once with the server exit request
     * and no finish screen.
     */
    public void closeRoom() {
        if (liveType == LIVE_TYPE_ANCHOR) {
            exitLiveDialog();
        } else {
            exitLive(true, false);
        }
    }

    /**
     * Registers the RTC handler before joining so that the join-success callback reaches
     * initDataAfterAgora. The channel name is the room id as text, and the user id is narrowed to
     * int.
     */
    public void createJoinGroup() {
        LiveManager.get().getMpRtcEngineEventHandler().addEventHandler(radioRtcEngineEventHandler);
        LiveManager.get().joinRoom(radioRoomModel.agoraToken, String.valueOf(radioRoomModel.roomId), "", (int) BaseConfig.getUserId());
    }

    /**
     * Runs after each successful channel join. Both roles post the two system prompts once, start
     * the heartbeat timer, join the chat group and fill the header and centre view; the host
     * refreshes the header before joining the group, a listener after. The host stores the room id
     * and name in LivePlayerManager here, which enterLive already did for a listener.
     */
    private void initDataAfterAgora() {
        if (liveType == LIVE_TYPE_ANCHOR) {
            LivePlayerManager.get().setRoomId(radioRoomModel.roomId);
            if (radioRoomModel != null) {
                LivePlayerManager.get().setRoomName(radioRoomModel.roomName);
                if (!isHasAnn) {
                    liveMessageViewScene.refreshComment(new LiveMessageModel().initMulitRoomPrompt(559));
                    liveMessageViewScene.refreshComment(new LiveMessageModel().initMPRoomTitle(radioRoomModel.roomName, 560));
                    isHasAnn = true;
                }
                // Starts the 30-second heartbeat; isPush is never set in this class, so each
                // channel join starts it again and startTimer disposes of the previous one.
                if (!isPush) {
                    startTimer();
                }
            }
            refreshAnchorInfo();
            joinGroup();
            initMultiWheat();
            Log.d("LiveIMManager", "create group succ, groupId:" + radioRoomModel.chatGroupId);
        } else {
            if (!isHasAnn) {
                liveMessageViewScene.refreshComment(new LiveMessageModel().initMulitRoomPrompt(559));
                liveMessageViewScene.refreshComment(new LiveMessageModel().initMPRoomTitle(radioRoomModel.roomName, 560));
                isHasAnn = true;
            }
            if (!isPush) {
                startTimer();
            }
            joinGroup();
            refreshAnchorInfo();
            initMultiWheat();
            Log.d("LiveIMManager", "join group succ, groupId:" + radioRoomModel.chatGroupId);
        }
    }

    /**
     * Quits the previous group only when the model carries an old group id and the id given
     * through setLiveRoomParameter differs from the new group. It then joins the new group and
     * installs the message listener. Example: old A and new B quits A and joins B; old and new
     * both B only joins B.
     */
    private void joinGroup() {
        if (!TextUtils.isEmpty(radioRoomModel.oldChatGroupId) &&  !oldGroupId.equals(radioRoomModel.chatGroupId)) {
            LiveIMManager.getInstance().quitGroup(oldGroupId);
        }
        LiveIMManager.getInstance().joinGroup(radioRoomModel.chatGroupId, false, null);
        LiveIMManager.getInstance().setTimMessageListener(messageListener);
    }

    /**
     * Detaches the keyboard listener first, so keyboard changes while the gift window is open no
     * longer reach boardChangeListener; tapping the comment button attaches it again. The gift
     * list model is taken from the gift track scene and filled with room and host data before it
     * is given to the window.
     */
    private void showGiftWindow(View v) {
        SoftKeyBoardListener.setListener((Activity) mSceneView.getContext(), null);
        if (radioRoomModel == null) return;
        LiveGiftListModel liveGiftListModel = liveGiftTrackScene.getLiveGiftListModel();
        liveGiftListModel.roomId = roomId;
        liveGiftListModel.anchorName = radioRoomModel.nick;
        liveGiftListModel.anchorUserId = radioRoomModel.anchorId;
        liveGiftListModel.anchorAvatar = radioRoomModel.avatarPath;
        liveGiftSendWindow = new MultiGiftSendWindow(v.getContext());
        liveGiftSendWindow.setRoomType(1);
        liveGiftSendWindow.setLiveRoomModel(getLiveRoomModel());
        liveGiftSendWindow.setLiveGiftListModel(liveGiftListModel);
        liveGiftSendWindow.setMessageListener(messageListener);
        liveGiftSendWindow.setFromType(1);
        liveGiftSendWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Slides the live area up by the offset minus the bottom bar height, or back to 0. Example: an
     * offset of 720 with a 100 px bottom bar moves it up 620 px, and an offset of 0 moves it back.
     * The bottom bar is hidden during the 300 ms slide and shown again only when the target is 0.
     */
    private void offsetRootView(final int offsetY) {
        int finalOffsetY = offsetY;
        if (finalOffsetY != 0) {
            finalOffsetY -= cl_bottom_container.getHeight();
        }
        cl_bottom_container.setVisibility(View.INVISIBLE);
        final int targetOffsetY = finalOffsetY;
        cl_live_view.animate()
                .translationY(-finalOffsetY)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        cl_bottom_container.setVisibility(targetOffsetY == 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                }).start();
    }

    /**
     * The dialog reports which = 0 for cancel and 1 for confirm. Confirm sends the host exit
     * request and, on either a server answer or an error, runs the exit steps and closes the
     * activity.
     */
    public void exitLiveDialog() {
        MultiDialog dialog = MultiDialog.newInstance();
        dialog.setTitel("你是否要退聊天室，退出后聊天室将解散");
        dialog.setHasCancel(true);
        dialog.setClickListener(which -> {
            switch (which) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    exitLive(false, false);
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show(((ComBaseActivity) mSceneView.getContext()).getSupportFragmentManager(), "CloseDialog");
    }

    /**
     * Shows the announcement popup with the text cached in radioRoomModel; getAnnoncement
     * refreshes that text before calling this.
     */
    public void showAnnounceDialog(View v) {
        RadioAnnouncePopupWindow window = new RadioAnnouncePopupWindow(v.getContext());
        window.setContent(radioRoomModel.announcement);
        window.setRoomId(radioRoomModel.roomId);
        window.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
    }

    public void clearRoomData() {
        liveMessageViewScene.clearCommentData();
    }

    /**
     * Common end of the exit paths. The parameter shadows the field: the host branch passes the
     * parameter to its finish screen, while a listener's finish screen gets the field built from
     * messages. The host deletes the chat group and a listener quits it, and a listener with
     * isLiving set gets no finish screen. Both then unregister from LiveRoomManager, leave the
     * channel and clear the comments; isExit closes the hosting activity.
     */
    private void exitBeforeAction(boolean isLiving, boolean isExit, RadioExitReturnModel radioExitReturnModel) {
        if (radioExitReturnModel != null) radioExitReturnModel.roomId = String.valueOf(roomId);
        if (liveType == LIVE_TYPE_ANCHOR) { // 主播退出
            UIUtils.toastMessage("退出成功");
            if (radioRoomModel.chatGroupId != null)
                LiveIMManager.getInstance().deleteGroup(radioRoomModel.chatGroupId);
            Navigation.startAnchorFinish(radioExitReturnModel, roomId);
        } else { // 粉丝退出
            if (radioRoomModel.chatGroupId != null)
                LiveIMManager.getInstance().quitGroup(radioRoomModel.chatGroupId);
            if (!isLiving)  {
                if (this.radioExitReturnModel != null) this.radioExitReturnModel.roomId = String.valueOf(roomId);
                Navigation.startMultiFinishActivity(this.radioExitReturnModel, roomId);
            }
        }

        LiveRoomManager.get().setRadioRoomScene(null);
        LiveManager.get().leaveRoom();
        clearRoomData();
        if (isExit) {
            ((ComBaseActivity) mSceneView.getContext()).finish();
        }
    }

    /**
     * Fetches the room for a listener. With isNormal set, it stores the model, records room and
     * host in the player and live managers, registers the RTC handler, joins the channel and sends
     * the enter analytics event while starting the leave timer. Without isNormal, the handler is
     * already registered, so it only leaves and rejoins with the current user id.
     */
    private void enterLive(final boolean isNormal) { // 普通进房间
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        // A room left before the answer comes takes no part in it: it would join again on a closed screen.
        HttpClient.getApi(ChatApi.class).entenLive(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(((ComBaseActivity) mSceneView.getContext()).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<RadioRoomModel>() {
                    @Override
                    public void onNext2(RadioRoomModel roomModel) {
                        if (!isNormal) { // 用户变更后，退出上一个频道再重新加入
                            LiveManager.get().leaveRoom();
                            LiveManager.get().joinRoom(roomModel.agoraToken, String.valueOf(roomModel.roomId), "", (int) BaseConfig.getUserId());
                        } else {
                            radioRoomModel = roomModel;
                            LivePlayerManager.get().setRoomId(radioRoomModel.roomId);
                            LiveManager.get().setAnchorId(radioRoomModel.anchorId);
                            LiveManager.get().setAnchorName(radioRoomModel.nick);
                            LivePlayerManager.get().setRoomName(roomModel.roomName);
                            LiveManager.get().getMpRtcEngineEventHandler().addEventHandler(radioRtcEngineEventHandler);
                            LiveManager.get().joinRoom(roomModel.agoraToken, String.valueOf(roomModel.roomId), "", (int) BaseConfig.getUserId());
                            RadioSensorsModel sensorsModel = new RadioSensorsModel();
                            sensorsModel.setPodcast(LivePlayerManager.get().getRoomName());
                            sensorsModel.setPodcasterID(String.valueOf(LiveManager.get().getAnchorId()));
                            sensorsModel.setPodcasterName(LiveManager.get().getAnchorName());
                            RadioSensorsManager.goToPodcast(sensorsModel);
                            SensorsDataUtils.trackTimerStart("leavePodcast");
                        }
                    }

                    // On failure, it closes the top activity from ActivityUtils and shows the
                    // server message, except for one fixed network-error text.
                    @Override
                    public void onError2(Throwable e) {
                        ProgressHUD.dismissHUD();
                        ActivityUtils.peek().finish();
                        if (!"您的网络异常，请稍后重试".equals(e.getMessage())) {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    }
                });
    }


    /**
     * On a connection error, the room is left with the server exit request, the activity is closed
     * and, for a listener, no finish screen is shown.
     */
    @Override
    public void connectError() {
        exitLive(true, false);
    }

    /**
     * 退出房间
     * @param isLiving 观众退出时为 true 则不跳转结束页
     * @param isExit 是否跳过退出接口请求直接退出
     */
    public void exitLive(boolean isLiving , boolean isExit) {
        // The second argument becomes skipRequest, and the activity is always closed:
        // exitLive(true, true) skips the server call, while exitLive(true, false) makes it first.
        exitLive(isLiving,true,isExit);
    }

    /**
     * Prepares the engine with live mode 1 and user role 2, enables audio and leaves any current
     * channel.
     */
    private void initEnterAgora() {
        LiveManager.get().prepare();
        LiveManager.get().setLiveMode(1);
        LiveManager.get().setUserRole(2);
        LiveManager.get().enableAudio();
        LiveManager.get().leaveRoom();
    }

    // skipRequest 为 true 时不请求退出接口
    private void exitLive(final boolean isLiving, final boolean isExit,boolean skipRequest) {
        BaseObserver<RadioExitReturnModel> observer = new BaseObserver<RadioExitReturnModel>() {
            @Override
            public void onNext2(RadioExitReturnModel radioExitReturnModel) {
                exitBeforeAction(isLiving, isExit, radioExitReturnModel);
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

        if (!skipRequest) {
            JSONObject object = new JSONObject();
            if (radioRoomModel != null) {
                object.put("roomId", roomId);
                ((liveType == LIVE_TYPE_ANCHOR) ? HttpClient.getApi(RadioApi.class).exitLiveForAu(object) : HttpClient.getApi(RadioApi.class).exitLive(object))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        } else {
            exitBeforeAction(isLiving, isExit, this.radioExitReturnModel);
        }
    }

    public void refreshItemModel(MultiMikeModel itemModel, int position) {
         multiWheatScene.setItemModel(itemModel,position);
    }

    /**
     * The host sees the microphone button and no gift button; a listener sees only the gift
     * button.
     */
    public void userWheatUp(boolean isAnchor) {
        iv_live_wheat.setImageResource(isAnchor ? R.drawable.icon_microphone : R.drawable.icon_prohibit);
        iv_live_wheat.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        iv_live_gift.setVisibility(!isAnchor ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends one heartbeat for the room, and both the response and any error are ignored. init
     * calls it once and the timer calls it every 30 seconds.
     */
    public void getPusherHeartbeat() {
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(RadioApi.class).pusherHeartbeat(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BossTimeModel>() {
                    @Override
                    public void onError2(Throwable e) {

                    }

                    @Override
                    public void onNext2(BossTimeModel timeModel) {

                    }
                });
    }

    /**
     * Loads the current announcement, stores it in the model and then opens the popup; a failure
     * shows nothing.
     */
    public void getAnnoncement(View v) {
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        HttpClient.getApi(RadioApi.class).queryAnnouncement(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AnnouncementModel>() {
                    @Override
                    public void onNext2(AnnouncementModel announcementModel) {
                        radioRoomModel.announcement = announcementModel.announcement;
                        showAnnounceDialog(v);
                    }

                    @Override
                    public void onError2(Throwable e) {
                    }
                });
    }

    /**
     * Applies isMute. For the host, local audio is turned off or on and the microphone icon is
     * swapped. For every role, the mute badge and centre text show while muted and the ripple
     * shows while not; the ripple's toggle runs on every call.
     */
    public void openMute() {
        if (liveType == LIVE_TYPE_ANCHOR) LiveManager.get().enableLocalAudio(!isMute);
        if (liveType == LIVE_TYPE_ANCHOR) iv_live_wheat.setImageResource(isMute ? R.drawable.icon_prohibit : R.drawable.icon_microphone);
        iv_user_flag.setVisibility(isMute ? View.VISIBLE : View.INVISIBLE);
        iv_center_text.setVisibility(isMute ? View.VISIBLE : View.INVISIBLE);
        uc_rv_.setVisibility(!isMute ? View.VISIBLE : View.INVISIBLE);
        uc_rv_.toggle();
    }

    /**
     * Fetches a new token for the room channel and user, a publisher token for the host and a
     * subscriber token for a listener, and hands it to the engine; a failure only shows the error
     * text.
     */
    public void reNewToken() {
        if (liveType == LIVE_TYPE_ANCHOR) {
            JSONObject object = new JSONObject();
            object.put("channelId", roomId);
            object.put("userId", String.valueOf(BaseConfig.getUserId()));
            HttpClient.getApi(RadioApi.class).buildPublisherToken(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<RadioTokenModel>() {
                        @Override
                        public void onNext2(RadioTokenModel radioModel) {
                            LiveManager.get().renewToken(radioModel.token);
                        }

                        @Override
                        public void onError2(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
        } else {
            JSONObject object = new JSONObject();
            object.put("channelId", roomId);
            object.put("userId", String.valueOf(BaseConfig.getUserId()));
            HttpClient.getApi(RadioApi.class).buildSubscriberToken(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<RadioTokenModel>() {
                        @Override
                        public void onNext2(RadioTokenModel radioModel) {
                            LiveManager.get().renewToken(radioModel.token);
                        }

                        @Override
                        public void onError2(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Must run before the channel join, since joinGroup compares oldGroupId with the new group id.
     */
    public void setLiveRoomParameter(String fromType, String oldGroupId) {
        this.fromType = fromType;
        this.oldGroupId = oldGroupId;

    }

    /**
     * For the host, this must be called before init; a listener's model is replaced by the
     * enterLive response.
     */
    public void setLiveRoomModel(RadioRoomModel radioRoomModel) {
        this.radioRoomModel = radioRoomModel;
    }

    /**
     * Dispatches by view id. Every path calls trackViewOnClick exactly once, including the two
     * early returns on the microphone button. The ripple opens the gift window only for users
     * other than the host.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.multi_room_annount) {
            getAnnoncement(v);
        } else if (id == R.id.iv_live_comments) {
            // Reattaches the keyboard listener that showGiftWindow detached. A new popup is built
            // on every tap, and its dismiss slides the live area back.
            SoftKeyBoardListener.setListener((Activity) mSceneView.getContext(), boardChangeListener);
            commentPopupWindow = new MulitComPopWindow(v.getContext());
            commentPopupWindow.setLiveRoomModel(radioRoomModel);
            commentPopupWindow.setMessageListener(messageListener);
            commentPopupWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
            commentPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    offsetRootView(0);
                }
            });
        } else if (id == R.id.iv_live_gift) {
            RadioSensorsManager.clickGiftPodcast(new RadioSensorsModel());
            showGiftWindow(v);
        } else if (id == R.id.uc_view){
            if (BaseConfig.getUserId() != radioRoomModel.anchorId) {
                showGiftWindow(v);
            }
        } else if (id == R.id.iv_live_wheat) {
            Log.e("TAG", "onClickzzz: " + roomId);
            // Rapid repeated taps are dropped but still tracked.
            if (ViewUtils.isFastClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (isAnchorShut) {
                UIUtils.toastMessage("您已被主持人禁麦");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Only the request is sent here; the local mute flag changes when the server's type 3
            // message with subType 4 or 5 arrives.
            getShutUpHost();
        } else if (id == R.id.iv_back) {
            closeRoom();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Builds a new LiveRoomModel from the radio model on each call; only announcement, nick,
     * avatar, room name and host id are copied.
     */
    public LiveRoomModel getLiveRoomModel() {
        LiveRoomModel liveRoomModel = new LiveRoomModel();
        liveRoomModel.announce = radioRoomModel.announcement;
        liveRoomModel.nick = radioRoomModel.nick;
        liveRoomModel.pictureUrl = radioRoomModel.avatarPath;
        liveRoomModel.title = radioRoomModel.roomName;
        liveRoomModel.actorId = radioRoomModel.anchorId;
        return liveRoomModel;
    }

    /**
     * Disposes any running interval first, so at most one heartbeat timer exists.
     * Observable.interval first emits after 30 seconds and then every 30 seconds; ticks are
     * observed on the main thread, where getPusherHeartbeat starts its request.
     */
    private void startTimer() {
        stopTimer();
        subscribe = Observable.interval(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getPusherHeartbeat();
                    }
                });
    }

    private void stopTimer() {
        if (subscribe != null && !subscribe.isDisposed()) subscribe.dispose();
    }

    /**
     * Requests a mute change for this room, sending type 0 while isMute is set and 1 otherwise.
     */
    public void getShutUpHost() {
        JSONObject object = new JSONObject();
        object.put("roomId", roomId);
        if (isMute) {
            object.put("type", 0);
        } else {
            object.put("type", 1);
        }
        HttpClient.getApi(RadioApi.class).getShutUpHost(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MikeModel>() {
                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }

                    @Override
                    public void onNext2(MikeModel itemModel) {
                    }
                });
    }

    /**
     * Example: 125 gives 02:05. No hour field is produced, so 3725 gives 62:05.
     */
    public static String getFormatHMS(long second) {// 传入单位为秒的参数，返回 分:秒 格式的时间
        int m = 60;
        int minute = (int) (second / m);
        int remainsecond = (int) (second % m);
        String time = String.format("%02d:%02d", minute, remainsecond);
        return time;
    }

    /**
     * Shows the image at pos for one second, then recurses with pos - 1; at 0 it hides the overlay
     * and removes the click handler. The click handler only records the tap, so while the overlay
     * is visible, taps on it do not reach the views below.
     */
    private void startCountAnimator(int pos) {
        fl_count_view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_count_num.setImageResource(countImageList.get(pos));
        // The value runs from 1 to 1, so the scale stays 1 and the animator's one-second run times
        // each step.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 1);
        animator.setDuration(1000).setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                iv_count_num.setScaleX((float) animation.getAnimatedValue());
                iv_count_num.setScaleY((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (pos != 0)
                    startCountAnimator(pos - 1);
                else {
                    fl_count_view.setVisibility(View.GONE);
                    fl_count_view.setOnClickListener(null);
                }
            }
        });
        animator.start();
    }
}
