/*
 * Runs a voice live-classroom screen as a MultiScene. It finds its views and embeds a
 * LiveMessageViewScene for the chat feed. After init it either joins the chat group straight away
 * (liveType LIVE_TYPE_ANCHOR) or first calls enterRoom, then joins the group or resumes pushing
 * depending on userType. Room activity travels as JSON LiveMessageModel strings over the IM group:
 * a sender builds a typed message, sends it to liveRoomModel.chatGroupId, and on success feeds the
 * returned text into messageListener, which filters by roomId and dispatches on the type code.
 * roomId, liveRoomModel, watchNum, listOfPic and timer are shared across these paths. On the
 * anchor path liveRoomModel must be set before init, and release should be called afterwards to
 * detach the listeners and cancel the countdown.
 */
package cn.welbenix.mapgo.widgets;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.transition.TransitionManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.SoftKeyBoardListener;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.dao.LiveIMManager;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.PusherInfo;
import cn.welbenix.live.view.activity.scene.LiveMessageViewScene;
import cn.welbenix.live.view.activity.scene.MultiScene;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.EmotionPicListAdapter;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.api.manager.LiveRoomManager;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.event.VoiceRoomEvent;
import cn.welbenix.mapgo.model.emotion.TeacherWxModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.utils.EmotionUtils;
import cn.welbenix.mapgo.view.activity.emotion.TeacherRoomActivity;
import cn.welbenix.mapgo.widgets.dialog.OneButtonDialog;
import cn.welbenix.mapgo.widgets.dialog.TeacherEditWxDialog;
import cn.welbenix.mapgo.widgets.dialog.TeacherRoomExplainDialog;
import cn.welbenix.mapgo.widgets.dialog.TeacherWxDialog;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A scene that doubles as the View click handler and the editor-action handler for its own
 * widgets, so onClick and onEditorAction below receive every event wired up in initView.
 */
public class VoiceRoomScene extends MultiScene implements View.OnClickListener, TextView.OnEditorActionListener {

    private static final String TAG = "VoiceRoomScene";
    private ImageView iv_leave, iv_btn_follow;
    private TextView tv_teacher_nick, tv_status, tv_top, tv_bottom, tv_num, tv_wx,tv_timedown;
    private TextView tv_watch_num;
    private FrameLayout fl_class, fl_contair;
    private LinearLayout ll_add_pic, ll_sendwx;
    private CustomScrollViewPager customVp;
    private ViewPager viewpager;
    /**
     * Static, so the value is shared by every instance. In the shown code it is only reset to
     * false in init and read in a log line.
     */
    public static boolean isJoinGroupSuccess;
    /**
     * Starts true and is flipped by upOrDown on each tap of tv_top, so it alternates between
     * muting and unmuting the pusher.
     */
    private boolean isTeacherUp = true;
    private LiveMessageViewScene liveMessageViewScene;
    private UcAvatarView ua_avatar;
    private LiveRoomModel liveRoomModel;
    /**
     * Group id the server reports as the previous chat group. Joining code quits it only when it
     * is non-empty and differs from the current chatGroupId.
     */
    private String oldGroupId;
    /**
     * One list of page views backs both EmotionPicListAdapter instances. Whenever it is cleared or
     * refilled, both adapters must be notified, as upDataPic does.
     */
    private ArrayList<View> listOfPic = new ArrayList<>();
    private EmotionPicListAdapter adapter,customAdapter;
    private TeacherEditWxDialog dialog;
    private boolean isFollow = false;
    /**
     * Guards the introduction and prompt messages so they are added to the chat feed once per
     * scene instance, whichever of createJoinGroup or enterRoom runs first.
     */
    private boolean isFirstShow = true;
    private boolean isFirstSendInto = true;
    /**
     * On the non-watch path setStatus overwrites roomId with liveRoomModel.voiceRoomId. Every
     * incoming message is then matched against that value.
     */
    private long roomId, classId;
    /**
     * Decides the flow: LIVE_TYPE_ANCHOR joins the group directly in createJoinGroup; any other
     * value goes through enterRoom first.
     */
    private int liveType;
    /**
     * Decides the role inside the room (mic toggle, adding pictures and pushing the contact versus
     * reporting and requesting it). It is compared against the same two constants as liveType.
     */
    private int userType;
    public static final int LIVE_TYPE_ANCHOR = 0;
    public static final int LIVE_TYPE_WATCH = 1;
    private EditText et_text;
    private Disposable subscribe;
    private String wxNum = "";
    private String picUrl;
    /**
     * Local online count. It is replaced by server values (enterRoom, type 1001) and decremented
     * on type 1008.
     */
    private long watchNum = 0;
    /**
     * At most one close countdown runs at a time: timeDown cancels the previous timer before
     * starting a new one.
     */
    private CountDownTimer timer;

    /**
     * Central dispatcher for group messages and for locally echoed sends. It parses the text into
     * a LiveMessageModel and branches on type. Every handled branch first checks data.roomId
     * against this scene's roomId, so traffic for another room is ignored.
     */
    private LiveIMManager.OnTextMessageListener messageListener = new LiveIMManager.OnTextMessageListener() {
        @Override
        public void onTextMessage(String text) {
            Log.i("LiveIMManager", "onTextMessage: " + text + " ,isJoinGroupSuccess:" + isJoinGroupSuccess);
            // Empty or null text is dropped before parsing.
            if (TextUtils.isEmpty(text))
                return;
            try {
                // Any parse failure or missing data field throws into the catch at the end and the
                // message is skipped.
                LiveMessageModel messageModel = JSON.parseObject(text, LiveMessageModel.class);
                // 1000 is a plain chat line, added straight to the feed.
                if (messageModel.type == 1000) {
                    //普通聊天消息
                    if (messageModel.data.roomId == roomId) {
                        liveMessageViewScene.refreshComment(messageModel);
                    }
                } else if (messageModel.type == 1001) {
                    if (messageModel.data.roomId == roomId) {
                        //聊天消息，进场信息 （1001）
                        liveMessageViewScene.refreshComment(messageModel);
                        // Type 1001 carries the absolute online count, which replaces watchNum
                        // rather than incrementing it. For example, onlineNumber 42 shows "42人在线".
                        watchNum = messageModel.data.onlineNumber;
                        tv_watch_num.setText(messageModel.data.onlineNumber + "人在线");
                    }
                } else if (messageModel.type == 1002 ||
                        messageModel.type == 1003) {
                    //暂时不做处理

                } else if (messageModel.type == 1004) {
                    //课件图片，接收
                    if (messageModel.data.roomId == roomId) {
                        // The page list is emptied for any 1004 in this room. It is refilled only
                        // when the picture list came from another user.
                        listOfPic.clear();
                        // The sender skips its own broadcast because it already built the pages
                        // locally in upDataPic. Passing false keeps the receiver from broadcasting
                        // the list again.
                        if (messageModel.data.roomId == roomId && messageModel.data.user_id != BaseConfig.getUserId())
                            upDataPic(Arrays.asList(messageModel.data.pictures), false);
                    }
                } else if (messageModel.type == 1005) {
                    //切换图片 （翻页），接收
                    if (messageModel.data.roomId == roomId && liveType == LIVE_TYPE_WATCH)
                        customVp.setCurrentItem(Integer.valueOf(messageModel.data.content));
                } else if (messageModel.type == 1006) {
                    //导师推送微信，接收
                    if (messageModel.data.roomId == roomId)
                        liveMessageViewScene.refreshComment(messageModel);
                } else if (messageModel.type == 1007) {
                    //直接退出房间
                    if (messageModel.data.roomId == roomId) {
                        // Type 1007 closes the room only when the top activity's simple class name
                        // is TeacherRoomActivity, so it never pops some other screen.
                        if (ActivityUtils.peek() != null && ActivityUtils.peek().getClass().getSimpleName().equals("TeacherRoomActivity"))
                            ActivityUtils.pop();
                    }
                } else if (messageModel.type == 1008) {
                    if (messageModel.data.roomId == roomId) {
                        // Type 1008 is a leave notice and only decrements. For example, 12 online
                        // becomes 11; a later 1001 corrects any drift.
                        watchNum--;
                        tv_watch_num.setText(watchNum + "人在线");
                    }
                } else if (messageModel.type == 1009) {
                    // Type 1009 is a contact request from a watcher, shown in the feed.
                    if (messageModel.data.roomId == roomId) {
                        liveMessageViewScene.refreshComment(messageModel);
                    }
                } else if (messageModel.type == 1010) {
                    if (messageModel.data.roomId == roomId && !TextUtils.isEmpty(messageModel.data.content)) {
                        // Type 1010 content is a seconds count. A non-numeric value throws
                        // NumberFormatException, which the catch below absorbs.
                        int sec = Integer.valueOf(messageModel.data.content);
                        timeDown(sec);
                    }
                }
            } catch (Exception e) {
                // Errors are only printed, so one malformed message does not stop later ones from
                // being handled.
                e.printStackTrace();
            }
        }
    };

    public void undataPicList(List<String> pictureUrls) {
    }

    public void setLiveRoomParameter(String s) {
    }

    /**
     * Registered in initLiveType and removed in release. Both callbacks are empty, so keyboard
     * changes cause no layout change here.
     */
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener boardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
        }

        @Override
        public void keyBoardHide(int height) {
        }
    };

    /**
     * mSceneView is assigned before initView because every findViewById below reads from it.
     * initData then needs fl_contair, which initView has just found.
     */
    public VoiceRoomScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        mSceneView = layout;
        initView();
        initData();
    }

    /**
     * Inflates without attaching, so the view can be added to sceneRoot later when the scene is
     * entered.
     */
    public VoiceRoomScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }


    /**
     * 初始化控件
     */
    private void initView() {
        // Widget lookups depend on the IDs in the supplied layout. A layout missing any of them
        // leaves a null that fails on the listener calls below.
        fl_class = (FrameLayout) mSceneView.findViewById(R.id.fl_class);
        viewpager = (ViewPager) mSceneView.findViewById(R.id.viewpager);
        customVp = (CustomScrollViewPager) mSceneView.findViewById(R.id.customVp);
        tv_top = (TextView) mSceneView.findViewById(R.id.tv_top);
        tv_bottom = (TextView) mSceneView.findViewById(R.id.tv_bottom);
        tv_num = (TextView) mSceneView.findViewById(R.id.tv_num);
        fl_contair = (FrameLayout) mSceneView.findViewById(R.id.fl_contair);
        ua_avatar = (UcAvatarView) mSceneView.findViewById(R.id.ua_avatar);
        tv_teacher_nick = (TextView) mSceneView.findViewById(R.id.tv_teacher_nick);
        tv_status = (TextView) mSceneView.findViewById(R.id.tv_status);
        tv_watch_num = (TextView) mSceneView.findViewById(R.id.tv_watch_num);
        iv_leave = (ImageView) mSceneView.findViewById(R.id.iv_leave);
        ll_add_pic = (LinearLayout) mSceneView.findViewById(R.id.ll_add_pic);
        ll_sendwx = (LinearLayout) mSceneView.findViewById(R.id.ll_sendwx);
        iv_btn_follow = (ImageView) mSceneView.findViewById(R.id.iv_btn_follow);
        et_text = (EditText) mSceneView.findViewById(R.id.et_text);
        tv_wx = (TextView) mSceneView.findViewById(R.id.tv_wx);
        tv_timedown = (TextView) mSceneView.findViewById(R.id.tv_timedown);
        // At construction init has not run yet, so userType still holds its default 0
        // (LIVE_TYPE_ANCHOR) and this label starts as the push text. setStatus relabels it for
        // watch rooms.
        if (userType == LIVE_TYPE_ANCHOR) {
            tv_wx.setText("推送微信");
        } else {
            tv_wx.setText("获取微信");
        }
        // All these widgets route to onClick, which tells them apart by view id.
        ua_avatar.setOnClickListener(this);
        iv_leave.setOnClickListener(this);
        tv_top.setOnClickListener(this);
        tv_bottom.setOnClickListener(this);
        ll_add_pic.setOnClickListener(this);
        ll_sendwx.setOnClickListener(this);
        iv_btn_follow.setOnClickListener(this);
        // Only et_text is wired, so onEditorAction's TextView argument is always this field.
        et_text.setOnEditorActionListener(this);
    }

    private void initData() {
        // The chat feed scene is cached per container and layout, so calling this again on the
        // same fl_contair reuses one instance. TransitionManager.go with a null transition swaps
        // it in without animation.
        liveMessageViewScene = LiveMessageViewScene.getSceneForLayout(fl_contair, R.layout.scene_live_message_view, mSceneView.getContext());
        // Message type 2 is passed to the feed scene, which decides how entries are rendered.
        liveMessageViewScene.setMessageType(2);
        TransitionManager.go(liveMessageViewScene, null);
    }

    @NonNull
    public static VoiceRoomScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                   @NonNull Context context) {
        // Scenes are cached in a SparseArray stored as a tag on sceneRoot, keyed by layout id.
        // Every call with the same root and layout returns the same instance, along with its
        // isFirstShow, listOfPic and listeners.
        SparseArray<VoiceRoomScene> scenes = (SparseArray<VoiceRoomScene>) sceneRoot
                .getTag(R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        VoiceRoomScene scene = scenes.get(layoutId);
        if (scene != null)
            return scene;

        // Only a cache miss constructs a new scene, which is then stored so later lookups find it.
        scene = new VoiceRoomScene(sceneRoot, layoutId, context);
        scenes.put(layoutId, scene);
        return scene;
    }

    /**
     * 初始化 传入ID和liveType
     */
    public void init(long roomId, long classId, int liveType, int userType) {
        // Registers this scene with LiveRoomManager. The registration is cleared again in
        // leaveRoom after the server confirms the leave.
        LiveRoomManager.get().setVoiceRoomScene(this);
        Log.i("devuser", "do this --->>>>>getTribeStatus ---");
        isJoinGroupSuccess = false;
        this.roomId = roomId;
        this.classId = classId;
        this.liveType = liveType;
        this.userType = userType;
        // initLiveType runs before setStatus. On the anchor path createJoinGroup reads
        // liveRoomModel synchronously; on the other path enterRoom fills it in asynchronously.
        initLiveType();
        // setStatus reads liveRoomModel on the non-watch path, so that path also needs
        // setLiveRoomModel beforehand.
        setStatus();
        // Both adapters wrap the same listOfPic. viewpager is the swipeable pager used by the
        // anchor; customVp is the watcher pager that enterRoom makes non-scrollable.
        adapter = new EmotionPicListAdapter(mSceneView.getContext(), listOfPic);
        customAdapter = new EmotionPicListAdapter(mSceneView.getContext(), listOfPic);
        viewpager.setAdapter(adapter);
        customVp.setAdapter(customAdapter);
        viewpager.setCurrentItem(0);
        // Each page the anchor selects is broadcast as type 1005 with the index as text. For
        // example, selecting the third picture sends content "2", and watching clients call
        // customVp.setCurrentItem(2).
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LiveMessageModel message = new LiveMessageModel();
                message.type = 1005;
                message.data = new LiveCommentModel();
                message.data.nick = BaseConfig.getUserName();
                message.data.user_id = BaseConfig.getUserId();
                message.data.content = position + "";
                message.data.roomId = roomId;
                String msg = JSON.toJSONString(message);
                // chatGroupId is read at send time, so a group change through setLiveRoomModel
                // affects later page messages.
                LiveIMManager.getInstance().sendMessage(msg, liveRoomModel.chatGroupId ,new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        // The sent text is fed back to the dispatcher. On the sender a 1005 only
                        // moves customVp when liveType is LIVE_TYPE_WATCH.
                        if (messageListener != null) {
                            messageListener.onTextMessage(((TIMTextElem) timMessage.getElement(0)).getText());
                        }
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 根据liveType和userType设置控件状态
     */
    private void setStatus() {
        // In a watch-type room the userType picks the controls. The anchor gets the mic toggle
        // (yellow), picture upload and push label; a watcher gets a white report button and no
        // upload row.
        if (liveType == LIVE_TYPE_WATCH) {
            if (userType == LIVE_TYPE_ANCHOR) {
                ll_add_pic.setVisibility(View.VISIBLE);
                tv_top.setText("下麦");
                tv_top.setTextColor(Color.parseColor("#ffe552"));
                tv_wx.setText("推送微信");
            } else {
                ll_add_pic.setVisibility(View.GONE);
                tv_top.setText("举报");
                tv_top.setTextColor(Color.parseColor("#ffffff"));
                tv_wx.setText("获取微信");
            }
        } else {
            // In the non-watch flow the follow button is hidden and tv_top always shows the mic
            // toggle.
            iv_btn_follow.setVisibility(View.GONE);
            tv_top.setText("下麦");
            tv_top.setTextColor(Color.parseColor("#ffe552"));
            // The count is only shown when a room model is present; a zero onlineUsers value is
            // replaced by a fixed number.
            if (liveRoomModel != null) {
                if (liveRoomModel.onlineUsers == 0) {
                    tv_watch_num.setText(110 + "人在线");
                } else {
                    tv_watch_num.setText(liveRoomModel.onlineUsers + "人在线");
                }
            }
            // From here on roomId is the voice room id, so outgoing messages and incoming filters
            // use it.
            roomId = liveRoomModel.voiceRoomId;
        }
    }


    /**
     * 刷新主播资料
     */
    private void refreshAnchorInfo() {
        // Reads liveRoomModel without a check, so it runs only after the model is set (by
        // setLiveRoomModel or enterRoom).
        ua_avatar.setCircleAvatarUrl(liveRoomModel.pictureUrl);
        tv_teacher_nick.setText(liveRoomModel.nick);
    }

    /**
     * 初始化liveType
     */
    private void initLiveType() {

        // The cast requires the scene to be created with an Activity context. release undoes this
        // registration with the same cast.
        SoftKeyBoardListener.setListener((Activity) mSceneView.getContext(), boardChangeListener);
        // Anchors join the IM group immediately; other flows must fetch the room first, and
        // joining happens in enterRoom's success callback.
        if (liveType == LIVE_TYPE_ANCHOR) {
            createJoinGroup();
        } else {
            enterRoom();
        }
    }

    /**
     * The previous group is quit only when it is non-empty and different, so a rejoin of the same
     * group is not preceded by a quit. The message listener is attached last, after joinGroup has
     * been called.
     */
    public void createJoinGroup() {
        if (liveType == LIVE_TYPE_ANCHOR) {
            if (!TextUtils.isEmpty(oldGroupId) && !oldGroupId.equals(liveRoomModel.chatGroupId))
                LiveIMManager.getInstance().quitGroup(oldGroupId);
            LiveIMManager.getInstance().joinGroup(liveRoomModel.chatGroupId, false, null);
            if (isFirstShow) {
                // An empty title falls back to the default course name. Both intro entries are
                // local only and are not sent to the group.
                liveMessageViewScene.refreshComment(new LiveMessageModel().initMPRoomIntroduce(TextUtils.isEmpty(liveRoomModel.title) ? "导师公开课" : liveRoomModel.title + "", liveRoomModel.timeInterva));
                liveMessageViewScene.refreshComment(new LiveMessageModel().initMPRoomPrompt(1003));
                isFirstShow = false;
            }
            // Anchor header info comes from the model already set; the watch branch leaves this to
            // enterRoom.
            refreshAnchorInfo();
        } else {//看房
            if (!TextUtils.isEmpty(oldGroupId) && !oldGroupId.equals(liveRoomModel.chatGroupId))
                LiveIMManager.getInstance().quitGroup(oldGroupId);
            LiveIMManager.getInstance().joinGroup(liveRoomModel.chatGroupId, false, null);
        }
        // Setting the listener here replaces any previous one on the IM manager, so only the most
        // recent scene to join receives messages.
        LiveIMManager.getInstance().setTimMessageListener(messageListener);
    }

    /**
     * An empty field consumes the action and shows a toast whatever key fired it. Only an Enter
     * key-down event actually sends. IME actions that arrive with a null event fall through and
     * return false.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (TextUtils.isEmpty(et_text.getText().toString())) {
            ToastUtils.showShort("没有输入～");
            return true;
        }
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//回车键
            // The keyboard is hidden before sending. The cast assumes the hosting activity is
            // TeacherRoomActivity.
            EditUtils.hideSoftInput((TeacherRoomActivity) mSceneView.getContext());
            LiveMessageModel message = new LiveMessageModel();
            message.type = 1000;
            message.data = new LiveCommentModel();
            message.data.nick = BaseConfig.getUserName();
            message.data.user_id = BaseConfig.getUserId();
            // Reads from v, which is always et_text since that is the only view wired to this
            // listener.
            message.data.content = v.getText().toString();
            message.data.roomId = roomId;
            String msg = JSON.toJSONString(message);
            LiveIMManager.getInstance().sendMessage(msg, liveRoomModel.chatGroupId , new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    // Send errors choose a toast by code: 10017 shows the banned text, 80001 the
                    // sensitive-word text, and anything else the generic SDK error.
                    if (code == 10017)
                        UIUtils.toastMessage(R.string.live_comment_error_banned);
                    else if (code == 80001)
                        UIUtils.toastMessage(R.string.live_comment_error_key_sensitive);
                    else
                        UIUtils.toastMessage(R.string.live_comment_error_sdk);
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    if (messageListener != null) {
                        messageListener.onTextMessage(((TIMTextElem) timMessage.getElement(0)).getText());
                    }
                    // The input is cleared only after a successful send, so text that failed to
                    // send stays in the field for another try.
                    v.setText(null);
                }
            });

            return true;
        }
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Branches on the clicked id. The analytics call at the end runs for every click, matched
        // or not.
        if (v.getId() == R.id.iv_leave) {
            // The anchor path pops the screen and logs out of IM directly, without calling
            // leaveRoom. Watchers go through leaveRoom, which notifies the group and the server
            // first.
            if (liveType == LIVE_TYPE_ANCHOR) {
                ActivityUtils.pop();
                LiveIMManager.getInstance().logout();
            } else
                leaveRoom();
        } else if (v.getId() == R.id.tv_top) {
            if (userType == LIVE_TYPE_ANCHOR) {
                // Passes the current isTeacherUp. The first tap mutes (label "上麦"), the next
                // unmutes (label "下麦"), and so on.
                upOrDown(isTeacherUp);
            } else {
                // Non-anchor users get the report screen instead of a mic toggle.
                Navigation.startReport("0", 100);
            }
        } else if (v.getId() == R.id.tv_bottom) {
            // Shows the room title and time interval from liveRoomModel in an explain dialog.
            TeacherRoomExplainDialog dialog = TeacherRoomExplainDialog.newInstance();
            dialog.setTitle(liveRoomModel.title);
            dialog.setTime(liveRoomModel.timeInterva);
            dialog.show(((TeacherRoomActivity) mSceneView.getContext()).getSupportFragmentManager(), "explain");
        } else if (v.getId() == R.id.ll_add_pic) {
            // Opens picture editing for this class. Resulting pictures are expected to come back
            // through upDataPic with isSend true.
            Navigation.startBoardcastEditPic(classId);
        } else if (v.getId() == R.id.ll_sendwx) {
            if (userType == LIVE_TYPE_ANCHOR) {
                // The anchor types a contact string in the dialog. The callback broadcasts it as
                // type 1006 and echoes it locally on success.
                TeacherEditWxDialog dialog = TeacherEditWxDialog.newInstance(new ReplyCommand<>(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        LiveMessageModel message = new LiveMessageModel();
                        message.type = 1006;
                        message.data = new LiveCommentModel();
                        message.data.nick = BaseConfig.getUserName();
                        message.data.user_id = BaseConfig.getUserId();
                        message.data.content = s + "";
                        message.data.roomId = roomId;
                        String msg = JSON.toJSONString(message);
                        LiveIMManager.getInstance().sendMessage(msg, liveRoomModel.chatGroupId ,new TIMValueCallBack<TIMMessage>() {
                            @Override
                            public void onError(int code, String desc) {
                                Log.d(TAG, "sendMessage failed. code: " + code + " errmsg: " + desc);
                                if (code == 10017)
                                    UIUtils.toastMessage(R.string.live_comment_error_banned);
                                else if (code == 80001)
                                    UIUtils.toastMessage(R.string.live_comment_error_key_sensitive);
                                else
                                    UIUtils.toastMessage(R.string.live_comment_error_sdk);
                            }

                            @Override
                            public void onSuccess(TIMMessage timMessage) {
                                if (messageListener != null) {
                                    messageListener.onTextMessage(((TIMTextElem) timMessage.getElement(0)).getText());
                                }
                            }
                        });

                    }
                }));
                // The dialog is also given the current group and room ids.
                dialog.setChatId(liveRoomModel.chatGroupId);
                dialog.setRoomId(roomId);
                dialog.show(((TeacherRoomActivity) mSceneView.getContext()).getSupportFragmentManager(), "sendWX");
            } else {
                // Watchers go through watcherClickMsg with user id 0 and the room source label,
                // which broadcasts a request and opens the contact dialog.
                watcherClickMsg("课程交易必须在泡多多APP内支付才能享有保障，泡多多对任何外部交易方式带来的纠纷一概不负责任。", 0, "导师直播间");
            }
        } else if (v.getId() == R.id.iv_btn_follow) {
            // The icon is set from the state before the toggle. clickFocus then removes the follow
            // when isFollow was true and adds it otherwise, and isFollow flips immediately. Its
            // callbacks set the final icon, and a failure restores the old flag.
            if (isFollow) {
                iv_btn_follow.setImageResource(R.drawable.ic_voiceroom_followed);
            } else {
                iv_btn_follow.setImageResource(R.drawable.ic_voiceroom_follow);
            }
            clickFocus(isFollow);
            isFollow = !isFollow;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Anchors (userType 0) and clicks about the current user do nothing. Otherwise it tracks the
     * click, broadcasts a type 1009 request unless the source is "公开课消息", then fetches the
     * teacher's contact and shows it.
     */
    public void watcherClickMsg(String content, long userId, String from) {
        if (userType == 0) return;
        if (userId == BaseConfig.getUserId()) return;
        try {
            JSONObject data = new JSONObject();
            data.put("source", from);
            data.put("teacherName", liveRoomModel.nick);
            data.put("teacherID", "" + liveRoomModel.teacherId);
            // The analytics event records the source together with the teacher's name and id.
            SensorsDataUtils.track("clickGetWechat", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("devuser", "do this --->>>--" + from + "-");
        // Requests coming from a chat-message source are not re-announced to the group; only the
        // contact lookup runs.
        if (!from.equals("公开课消息")) {
            LiveMessageModel message = new LiveMessageModel();
            message.type = 1009;
            message.data = new LiveCommentModel();
            message.data.nick = BaseConfig.getUserName();
            message.data.content = content;
            message.data.user_id = BaseConfig.getUserId();
            message.data.roomId = roomId;
            // Passing true makes the request appear in this user's own feed once the send
            // succeeds.
            sendOperateMsg(message, true);
        }
        // Request bodies use fastjson's JSONObject; the org.json one above is only for analytics
        // properties.
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("teacherId", liveRoomModel.teacherId);
        HttpClient.getApi(EmotionApi.class)
                .getTeacherWxNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TeacherWxModel>() {
                    @Override
                    public void onNext2(@NonNull TeacherWxModel responseObject) {
                        // A null contact skips the dialog with no feedback. picUrl is stored
                        // alongside it for the dialog.
                        if (responseObject.getWeChat() != null) {
                            wxNum = responseObject.getWeChat();
                            picUrl = responseObject.getAvatar();
                            showWxDialog(wxNum, picUrl, content, from);
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        // A lookup failure shows the throwable's message as a toast.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * The dialog's callback receives the string to copy. It puts that string on the clipboard,
     * opens the external app through EmotionUtils.startWechat, then tracks the event with the
     * original source. The lambda's wxNum parameter shadows the field of the same name.
     */
    private void showWxDialog(String wxNum1, String picUrl, String content, String from) {
        TeacherWxDialog dialog = TeacherWxDialog.newInstance(new ReplyCommand<>(new Consumer<String>() {
            @Override
            public void accept(@NonNull String wxNum) throws Exception {
                ClipboardManager clipboard = (ClipboardManager) mSceneView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(wxNum);
                //跳转到微信
                EmotionUtils.startWechat(mSceneView.getContext());
                try {
                    JSONObject data = new JSONObject();
                    data.put("source", from);
                    data.put("teacherName", liveRoomModel.nick);
                    data.put("teacherID", "" + liveRoomModel.teacherId);
                    SensorsDataUtils.track("getWechat", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
        dialog.setTeacherId(liveRoomModel.teacherId);
        dialog.show(((TeacherRoomActivity) mSceneView.getContext()).getSupportFragmentManager(), "studentWX");
        dialog.setPicUrl(picUrl);
        dialog.setWxNum(wxNum1);
        dialog.setContent(content);
    }

    /**
     * Injects raw message JSON into the dispatcher as if it came from the group, so it is subject
     * to the same roomId and type checks.
     */
    public void sendWxMessage(String s) {
        if (messageListener != null) {
            messageListener.onTextMessage(s);
        }
    }

    /**
     * Makes the class area and the pager for this role visible, then rebuilds every page view from
     * the URLs. For example, three URLs give pages labelled "1/3", "2/3" and "3/3". Both adapters
     * are notified, and with isSend true the list is broadcast as type 1004.
     */
    public void upDataPic(List<String> pictures, boolean isSend) {
        if (fl_class.getVisibility() == View.GONE) {
            fl_class.setVisibility(View.VISIBLE);
            if (userType == LIVE_TYPE_ANCHOR) {
                if (viewpager.getVisibility() == View.GONE)
                    viewpager.setVisibility(View.VISIBLE);
            } else {
                if (customVp.getVisibility() == View.GONE)
                    customVp.setVisibility(View.VISIBLE);
            }
        } else {
            if (userType == LIVE_TYPE_ANCHOR) {
                if (viewpager.getVisibility() == View.GONE)
                    viewpager.setVisibility(View.VISIBLE);
            } else {
                if (customVp.getVisibility() == View.GONE)
                    customVp.setVisibility(View.VISIBLE);
            }
        }
        // The old pages are dropped so the pager holds exactly one view per URL in the new list.
        listOfPic.clear();
        ArrayList<String> listOfPic1 = new ArrayList<>();
        listOfPic1.addAll(pictures);

        for (int j = 0; j < pictures.size(); j++) {
            View viewPager = View.inflate(mSceneView.getContext(), R.layout.item_emotion_class_pic, null);
            ImageView iv_pic = (ImageView) viewPager.findViewById(R.id.iv_pic);
            TextView tv_num = (TextView) viewPager.findViewById(R.id.tv_num);
            ImageLoader.loadImage(iv_pic, pictures.get(j));
            tv_num.setText((j + 1) + "/" + pictures.size());
            // A final copy of the index is needed for the click listener.
            final int i = j;
            iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Only watchers get a tap-to-preview, and it shows just the tapped picture,
                    // starting at index 0 of a one-item list.
                    if (userType == LIVE_TYPE_WATCH) {
                        ArrayList<String> pictures1 = new ArrayList<>();
                        pictures1.add(pictures.get(i));
                        Navigation.startPreviewIndex(pictures1, 0, false, false, 0);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            listOfPic.add(viewPager);
        }
        // Both adapters share listOfPic, so each must be notified or the pager using the other one
        // shows stale pages.
        adapter.notifyDataSetChanged();
        customAdapter.notifyDataSetChanged();
        if (isSend)
            sendListOfPic(pictures);
    }


    /**
     * 发送课堂使用图片
     *
     * @param listOfPic
     */
    public void sendListOfPic(List<String> listOfPic) {
        // Packs the URLs into a string array under type 1004. Success does nothing because the
        // sender already rendered the pages in upDataPic; receivers skip messages carrying their
        // own user id.
        LiveMessageModel message = new LiveMessageModel();
        message.type = 1004;
        message.data = new LiveCommentModel();
        message.data.nick = BaseConfig.getUserName();
        message.data.user_id = BaseConfig.getUserId();
        String[] picStrings = listOfPic.toArray(new String[listOfPic.size()]);
        message.data.pictures = picStrings;
        message.data.roomId = roomId;
        String msg = JSON.toJSONString(message);
        LiveIMManager.getInstance().sendMessage(msg, liveRoomModel.chatGroupId, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "sendMessage failed. code: " + code + " errmsg: " + desc);
                if (code == 10017)
                    UIUtils.toastMessage(R.string.live_comment_error_banned);
                else if (code == 80001)
                    UIUtils.toastMessage(R.string.live_comment_error_key_sensitive);
                else
                    UIUtils.toastMessage(R.string.live_comment_error_sdk);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        });

    }


    /**
     * 执行主播上麦下麦
     *
     * @param isUp
     */
    private void upOrDown(boolean isUp) {
        // setMute(isUp) controls the pusher. The label then names the opposite action, and the
        // stored state is inverted for the next tap.
        LivePushManger.get().getTXLivePusher().setMute(isUp);
        tv_top.setText(isUp ? "上麦" : "下麦");
        isTeacherUp = !isUp;
    }


    /**
     * 点击关注
     *
     * @param isFollow
     */
    private void clickFocus(boolean isFollow) {
        // isFollow here is the state before the click: true sends delFocus and false sends
        // addFocus, both keyed by the teacher id as refUserId.
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("refUserId", liveRoomModel.teacherId);
        if (isFollow) {
            HttpClient.getApi(MessageApi.class)
                    .delFocus(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CommonModel>() {
                        @Override
                        public void onNext2(@NonNull CommonModel responseObject) {
                            ToastUtils.showShort("取消关注成功");
                            iv_btn_follow.setImageResource(R.drawable.ic_voiceroom_follow);
                        }

                        @Override
                        public void onError2(@NonNull Throwable throwable) {
                            // A failed removal puts the field back to followed, undoing the flip
                            // already made in onClick.
                            VoiceRoomScene.this.isFollow = true;
                            iv_btn_follow.setImageResource(R.drawable.ic_voiceroom_followed);
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    });
        } else
            HttpClient.getApi(MessageApi.class)
                    .addFocus(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<CommonModel>() {
                        @Override
                        public void onNext2(@NonNull CommonModel responseObject) {
                            ToastUtils.showShort("关注成功");
                            iv_btn_follow.setImageResource(R.drawable.ic_voiceroom_followed);
                        }

                        @Override
                        public void onError2(@NonNull Throwable throwable) {
                            // A failed add puts the field back to not followed and restores the
                            // matching icon.
                            VoiceRoomScene.this.isFollow = false;
                            iv_btn_follow.setImageResource(R.drawable.ic_voiceroom_follow);
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    });

    }


    /**
     * 发送操作消息，isMsgVisable为true时发送成功后在本地显示
     *
     * @param messageModel
     * @param isMsgVisable
     */
    private void sendOperateMsg(LiveMessageModel messageModel, boolean isMsgVisable) {
        // Generic send used by watcherClickMsg. Errors map to the same toasts as the chat send,
        // and the local echo happens only when isMsgVisable is true.
        String msg = JSON.toJSONString(messageModel);
        LiveIMManager.getInstance().sendMessage(msg, liveRoomModel.chatGroupId, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (code == 10017)
                    UIUtils.toastMessage(R.string.live_comment_error_banned);
                else if (code == 80001)
                    UIUtils.toastMessage(R.string.live_comment_error_key_sensitive);
                else
                    UIUtils.toastMessage(R.string.live_comment_error_sdk);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The returned message's first element is cast to a text element, matching how
                // every send here produces a plain text payload.
                if (messageListener != null && isMsgVisable)
                    messageListener.onTextMessage(((TIMTextElem) timMessage.getElement(0)).getText());
            }
        });
    }

    public LiveRoomModel getLiveRoomModel() {
        return liveRoomModel;
    }

    /**
     * The anchor path must call this before init, because createJoinGroup, setStatus and
     * refreshAnchorInfo read the model immediately.
     */
    public void setLiveRoomModel(LiveRoomModel liveRoomModel) {
        this.liveRoomModel = liveRoomModel;
    }

    /**
     * 释放引用的实例
     */
    public void release() {
        // Detaches the IM listener and keyboard listener and cancels any close countdown, so no
        // callbacks reach this scene after teardown.
        LiveIMManager.getInstance().setTimMessageListener(null);
        SoftKeyBoardListener.setListener((Activity) mSceneView.getContext(), null);
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * 停止定时器
     */
    private void stopTimer () {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }


    /**
     * These overrides only forward to MultiScene and add no behaviour of their own.
     */
    @Override
    public void onGetPusherList(List<PusherInfo> pusherList) {
        super.onGetPusherList(pusherList);
    }

    @Override
    public void onPusherJoin(PusherInfo pusherInfo) {
        super.onPusherJoin(pusherInfo);
    }

    @Override
    public void onPusherQuit(PusherInfo pusherInfo) {
        super.onPusherQuit(pusherInfo);
    }

    @Override
    public void onRecvJoinPusherRequest(String userID, String userName, String userAvatar) {
        super.onRecvJoinPusherRequest(userID, userName, userAvatar);
    }

    @Override
    public void onKickOut() {
        super.onKickOut();
    }

    @Override
    public void onRecvPKRequest(String roomid, String userID, String userName, String userAvatar) {
        super.onRecvPKRequest(roomid, userID, userName, userAvatar);
    }

    @Override
    public void onRecvPKFinishRequest(String roomid) {
        super.onRecvPKFinishRequest(roomid);
    }

    @Override
    public void onRecvRoomTextMsg(String roomid, String userid, String userName, String userAvatar, String content) {
        super.onRecvRoomTextMsg(roomid, userid, userName, userAvatar, content);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomid, String userid, String userName, String userAvatar, String cmd, String message) {
        super.onRecvRoomCustomMsg(roomid, userid, userName, userAvatar, cmd, message);
    }

    @Override
    public void onRoomClosed(String roomid) {
        super.onRoomClosed(roomid);
    }

    @Override
    public void onDebugLog(String msg) {
        super.onDebugLog(msg);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        super.onError(errorCode, errorMsg);
    }

    /**
     * A connection error goes through exitLive and therefore through the same leaveRoom path a
     * watcher uses.
     */
    @Override
    public void connectError() {
        exitLive(true);
    }

    @Override
    public void exitLive(boolean showError) {
        leaveRoom();
    }

    /**
     * 离开房间
     */
    private void leaveRoom() {
        //发送离开房间
        sendLeaveMsg();
        // The 1008 leave notice is sent before the server call, so other clients decrement their
        // counts even if the HTTP request later fails.
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("roomId", roomId);
        HttpClient.getApi(EmotionApi.class)
                .leaveRoom(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onNext2(@NonNull String responseObject) {
                        // The timed leave event is recorded only for non-teachers, pairing with
                        // the trackTimerStart call in enterRoom.
                        if (liveRoomModel.teacherId != BaseConfig.getUserId()) {
                            try {
                                JSONObject data = new JSONObject();
                                data.put("teacherName", liveRoomModel.nick);
                                data.put("publicCourseName", liveRoomModel.title);
                                data.put("teacherID", "" + liveRoomModel.teacherId);
                                SensorsDataUtils.trackTimerEnd("leaveTeacherRoom", data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The countdown is cancelled so its onFinish cannot open the close dialog
                        // after the screen is gone.
                        if (timer != null) {
                            timer.cancel();
                        }
                        // The posted count subtracts this user. For example, 20 online is reported
                        // as 19 to subscribers such as a room list.
                        VoiceRoomEvent voiceRoomEvent = new VoiceRoomEvent();
                        voiceRoomEvent.setOnlineNum(watchNum - 1);
                        voiceRoomEvent.setRoomId(roomId);
                        EventBus.getDefault().post(voiceRoomEvent);
                        // Unregisters the scene that init registered, then closes the screen.
                        LiveRoomManager.get().setVoiceRoomScene(null);
                        ActivityUtils.pop();
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        // On failure the screen is still popped. The event is not posted and the
                        // registration is not cleared.
                        ActivityUtils.pop();
                    }
                });
    }


    /**
     * 进入房间
     */
    private void enterRoom() {
        // Fetches the room for this class and room id. Everything that needs the room model on the
        // non-anchor path runs in the success callback.
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("openClassId", classId);
        params.put("roomId", roomId);
        HttpClient.getApi(EmotionApi.class)
                .enterRoom(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveRoomModel>() {
                    @Override
                    public void onNext2(@NonNull LiveRoomModel roomModel) {
                        liveRoomModel = roomModel;
                        // The player keeps the room id; sendLeaveMsg later reads it back as the
                        // room of the leave notice.
                        LivePlayerManager.get().setRoomId(roomId);
                        if (userType == LIVE_TYPE_WATCH) {
                            // Only watchers pull the stream; the anchor role resumes pushing
                            // further down instead.
                            LivePlayerManager.get().startPlay(roomModel.pullUrl);
                        }
                        if (roomModel.teacherId != BaseConfig.getUserId()) {
                            try {
                                JSONObject data = new JSONObject();
                                data.put("teacherName", roomModel.nick);
                                data.put("teacherID", "" + roomModel.teacherId);
                                data.put("publicCourseName", roomModel.title);
                                SensorsDataUtils.track("gotoTeacherRoom", data);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Starts the timer that the leave event in leaveRoom stops.
                            SensorsDataUtils.trackTimerStart("leaveTeacherRoom");
                        }
                        //导师公开课欢迎词
                        if (isFirstShow) {
                            liveMessageViewScene.refreshComment(new LiveMessageModel().initMPRoomIntroduce(TextUtils.isEmpty(roomModel.title) ? "导师公开课" : roomModel.title + "", roomModel.timeInterva));
                            liveMessageViewScene.refreshComment(new LiveMessageModel().initMPRoomPrompt(1003));
                            isFirstShow = false;
                        }

                        // oldGroupId must be set before createJoinGroup or resumeTeacherPush,
                        // which both use it to decide whether to quit a previous group.
                        oldGroupId = roomModel.oldChatGroupId;
                        // Watchers join the chat group. The anchor role restarts the push stream,
                        // which also joins the group and attaches the listener.
                        if (userType == LIVE_TYPE_WATCH) {
                            createJoinGroup();
                        }else{
                            resumeTeacherPush(roomModel.pushUrl);
                        }
                        refreshAnchorInfo();
                        // Follow state comes from the server, and the icon below reflects it
                        // before any click.
                        isFollow = roomModel.focus;
                        if (userType == LIVE_TYPE_WATCH) {
                            customVp.setVisibility(View.VISIBLE);
                            viewpager.setVisibility(View.GONE);
                            // Watchers cannot swipe. Their page changes come only from type 1005
                            // messages sent by the anchor.
                            customVp.setScrollable(false);
                            if (isFollow) {
                                iv_btn_follow.setImageResource(R.drawable.ic_voiceroom_followed);
                            } else {
                                iv_btn_follow.setImageResource(R.drawable.ic_voiceroom_follow);
                            }
                        } else {
                            customVp.setVisibility(View.GONE);
                            viewpager.setVisibility(View.VISIBLE);
                            iv_btn_follow.setVisibility(View.GONE);
                            // The anchor role gets fresh adapters over the same list, but only
                            // viewpager is given its new adapter here.
                            adapter = new EmotionPicListAdapter(mSceneView.getContext(), listOfPic);
                            customAdapter = new EmotionPicListAdapter(mSceneView.getContext(), listOfPic);
                            viewpager.setAdapter(adapter);
                        }
                        // The class area stays hidden when the room has no courseware; otherwise
                        // the pages are built locally without rebroadcasting.
                        if (roomModel.coursewareList == null || roomModel.coursewareList.size() == 0) {
                            fl_class.setVisibility(View.GONE);
                        } else {
                            fl_class.setVisibility(View.VISIBLE);
                            listOfPic.clear();
                            upDataPic(roomModel.coursewareList, false);
                        }
                        // The server count replaces the local one.
                        watchNum = roomModel.onlineUsers;
                        tv_watch_num.setText(watchNum + "人在线");
                        // A non-empty countDown string starts the close countdown in seconds;
                        // otherwise the countdown label is hidden.
                        if (!TextUtils.isEmpty(roomModel.countDown)) {
                            timeDown(Integer.valueOf(roomModel.countDown));
                        } else {
                            tv_timedown.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                    }
                });
    }


    /**
     * 恢复老师推流
     */
    private void resumeTeacherPush(String pushUrl) {
        // Restarts pushing, rejoins the current group after quitting a different old one, and
        // refreshes the header.
        LivePushManger.get().startPush(pushUrl);
        if (!TextUtils.isEmpty(oldGroupId) && !oldGroupId.equals(liveRoomModel.chatGroupId))
            LiveIMManager.getInstance().quitGroup(oldGroupId);
        LiveIMManager.getInstance().joinGroup(liveRoomModel.chatGroupId, false, null);
        // Clearing the listener before setting it makes this scene's listener the only one left on
        // the IM manager.
        LiveIMManager.getInstance().setTimMessageListener(null);
        LiveIMManager.getInstance().setTimMessageListener(messageListener);
        refreshAnchorInfo();
        //老师再次推流成功回调
        LivePushManger.get().setOnPushSuccessCallback(new LivePushManger.OnPushSuccessCallback() {
            @Override
            public void onSuccess() {

            }
        });
    }


    /**
     * 发送离开房间信息
     */
    private void sendLeaveMsg() {
        // Builds the 1008 leave notice. The room id comes from LivePlayerManager, which enterRoom
        // set, and receivers match it against their own roomId before decrementing.
        LiveMessageModel messageModel = new LiveMessageModel();
        messageModel.type = 1008;
        messageModel.data = new LiveCommentModel();
        messageModel.data.nick = BaseConfig.getUserName();
        messageModel.data.user_id = BaseConfig.getUserId();
        messageModel.data.roomId = LivePlayerManager.get().getRoomId();
        String msg = JSON.toJSONString(messageModel);
        LiveIMManager.getInstance().sendMessage(msg, liveRoomModel.chatGroupId, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                if (code == 10017)
                    UIUtils.toastMessage(R.string.live_comment_error_banned);
                else if (code == 80001)
                    UIUtils.toastMessage(R.string.live_comment_error_key_sensitive);
                else
                    UIUtils.toastMessage(R.string.live_comment_error_sdk);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // On success the notice is echoed locally, so this client also decrements its own
                // count.
                if (messageListener != null) {
                    messageListener.onTextMessage(((TIMTextElem) timMessage.getElement(0)).getText());
                }
            }
        });
    }

    /**
     * Cancels any running countdown and starts a new one of i seconds ticking every second. For
     * example, i = 30 gives a 30000 ms timer.
     */
    private void timeDown(int i) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(i * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 29600 ms remaining shows as 29 seconds.
                long sencond = millisUntilFinished / 1000;
                // The label is made visible on the first tick, because enterRoom may have hidden
                // it.
                if (tv_timedown.getVisibility() != View.VISIBLE) {
                    tv_timedown.setVisibility(View.VISIBLE);
                }
                tv_timedown.setText(sencond + "秒后即将关闭");


            }

            @Override
            public void onFinish() {
                // When time runs out the label is hidden and a non-cancelable dialog is shown; its
                // only button leaves the room through leaveRoom.
                tv_timedown.setVisibility(View.GONE);
                OneButtonDialog dialog = OneButtonDialog.newInstance(new ReplyCommand<>(new Action() {
                    @Override
                    public void run() throws Exception {
                        leaveRoom();
                    }
                }));
                dialog.setCancelable(false);
                // showAllowingStateLoss lets the dialog appear even if the activity has already
                // saved its state when the timer fires.
                dialog.showAllowingStateLoss(((TeacherRoomActivity) mSceneView.getContext()).getSupportFragmentManager(), "close");
            }
        };
        // The timer counts down from the moment start is called, not from when the server sent the
        // value.
        timer.start();
    }


}
