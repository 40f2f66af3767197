/*
 * Drives a voice chat room's seat panel with one host seat at index 0 and eight audience seats at
 * indexes 1 to 8, each bound to a ChatMikeModel. Seat state arrives through addIndexQueue and
 * reduceIndexQueue, which route by index either to the host views or to one ChatConstraintLayout.
 * Clicks read that same state to decide between requesting the seat over HTTP, opening a self or
 * management dialog, or opening a gift window. The scene registers itself as an RTC event handler
 * when it is built and turns volume reports into speaking indicators on the top activity's UI
 * thread. getSceneForLayout caches one instance per scene root and layout id.
 */
package cn.welbenix.mapgo.widgets.scene;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.live.LiveManager;
import cn.welbenix.base.live.RtcEngineEventHandler;
import cn.welbenix.base.model.VolumeModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.UCRippleView;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.UserOperationManager;
import cn.welbenix.live.model.LiveGiftListModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.MultiRoomAdapter;
import cn.welbenix.mapgo.api.ChatApi;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.model.chat.ChatMikeModel;
import cn.welbenix.mapgo.model.radio.MikeModel;
import cn.welbenix.mapgo.widgets.ChatConstraintLayout;
import cn.welbenix.mapgo.widgets.dialog.ChatWheatMineDialog;
import cn.welbenix.mapgo.widgets.dialog.ChatWheatOtherDialog;
import cn.welbenix.mapgo.widgets.popup.MultiGiftSendWindow;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatWheatScene extends BaseScene implements View.OnClickListener, RtcEngineEventHandler {
    private static final int WHAT_GIFT_ADD = 100;
    private static final int GIFT_STAY_TIME = 3000;//3秒
    private RecyclerView rv_wheat_view;

    private LiveGiftListModel liveGiftListModel;
    private int giftNum = 3;
    private ChatConstraintLayout rl_1, rl_2, rl_3, rl_4, rl_5, rl_6, rl_7, rl_8;
    private UCRippleView uc_host;
    private ImageView iv_user_flag, iv_center;
    private TextView tv_name, iv_center_text;
    private ConstraintLayout rl_host;
    private TextView tv_bottom_tag;
    /**
     * Audience seats in order: position i holds the seat with index i + 1. The volume callbacks
     * walk this list.
     */
    private List<ChatConstraintLayout> mSeatData;
    /**
     * Current host-seat state. It is set by setWheatModel, setChathostModel and reduceWheatModel,
     * and read by host clicks and by onRemoteVolume.
     */
    private ChatMikeModel chathostModel;
    private MultiRoomAdapter giftAdapter;
    /**
     * Mike list filled by getGiftData. It is cleared and refilled in place, never replaced.
     */
    private List<MikeModel> mikeModelList = new ArrayList<>();
    /**
     * Becomes true the first time the host ripple is toggled on. Nothing here clears it, so
     * setWheatModel starts the ripple at most once per scene instance.
     */
    private boolean isPlay;

    @NonNull
    public static ChatWheatScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                   @NonNull Context context) {
        // The cache is a SparseArray keyed by layout id and stored as a tag on the scene root.
        // Asking again with the same root and layout returns the same scene, so inflation,
        // listener setup and event-handler registration happen once per pair.
        @SuppressWarnings("unchecked")
        SparseArray<ChatWheatScene> scenes = (SparseArray<ChatWheatScene>) sceneRoot.getTag(
                R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        ChatWheatScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new ChatWheatScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    /**
     * Inflates with attachToRoot false. The scene view is built but not added to sceneRoot here.
     */
    private ChatWheatScene(ViewGroup sceneRoot, int layout, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layout, sceneRoot, false));
    }


    /**
     * This public constructor skips the layout-id cache, so every call builds and registers a new
     * scene.
     */
    public ChatWheatScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    /**
     * Must run after super has set mSceneView, because every lookup below searches that view.
     */
    private void initView() {
        mSeatData = new ArrayList<>();
        liveGiftListModel = new LiveGiftListModel();
        uc_host = (UCRippleView) mSceneView.findViewById(R.id.uc_view);
        iv_user_flag = (ImageView) mSceneView.findViewById(R.id.iv_user_flag);
        iv_center = (ImageView) mSceneView.findViewById(R.id.iv_center);
        iv_center_text = mSceneView.findViewById(R.id.iv_center_text);
        tv_name = (TextView) mSceneView.findViewById(R.id.tv_name);
        tv_bottom_tag = mSceneView.findViewById(R.id.tv_bottom_tag);
        rl_host = (ConstraintLayout) mSceneView.findViewById(R.id.rl_host);
        rl_1 = (ChatConstraintLayout) mSceneView.findViewById(R.id.rl_audience_1);
        rl_2 = (ChatConstraintLayout) mSceneView.findViewById(R.id.rl_audience_2);
        rl_3 = (ChatConstraintLayout) mSceneView.findViewById(R.id.rl_audience_3);
        rl_4 = (ChatConstraintLayout) mSceneView.findViewById(R.id.rl_audience_4);
        rl_5 = (ChatConstraintLayout) mSceneView.findViewById(R.id.rl_audience_5);
        rl_6 = (ChatConstraintLayout) mSceneView.findViewById(R.id.rl_audience_6);
        rl_7 = (ChatConstraintLayout) mSceneView.findViewById(R.id.rl_audience_7);
        rl_8 = (ChatConstraintLayout) mSceneView.findViewById(R.id.rl_audience_8);
        mSeatData.add(rl_1);
        mSeatData.add(rl_2);
        mSeatData.add(rl_3);
        mSeatData.add(rl_4);
        mSeatData.add(rl_5);
        mSeatData.add(rl_6);
        mSeatData.add(rl_7);
        mSeatData.add(rl_8);
        // indexOf plus one numbers the seats in list order, so rl_1 gets 1 and rl_8 gets 8. These
        // match the index values that onClick, addIndexQueue and reduceIndexQueue use for the same
        // views.
        for (ChatConstraintLayout layout : mSeatData) {
            layout.setSeatIndex(mSeatData.indexOf(layout) + 1);
        }
        initListeners();
        LiveManager.get().enableAudioVolumeIndication(5000, 3);
        // From here on the scene gets RTC callbacks, including onLocalVolume and onRemoteVolume.
        LiveManager.get().getMpRtcEngineEventHandler().addEventHandler(this);
    }

    private void initListeners() {
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);
        rl_4.setOnClickListener(this);
        rl_5.setOnClickListener(this);
        rl_6.setOnClickListener(this);
        rl_7.setOnClickListener(this);
        rl_8.setOnClickListener(this);
        rl_host.setOnClickListener(this);
    }


    /*************************礼物特效start*****************************/
    private void initGiftData() {
        getGiftData(null);
    }

    /**
     * Posts the current room id to fetch the mike list. On the main thread it replaces
     * mikeModelList's contents, then hands the raw list to wheatInfo when one is given. A null
     * response leaves the cache and the callback untouched.
     */
    public void getGiftData(final MultiWheatScene.WheatInfo wheatInfo) {
        JSONObject obj = new JSONObject();
        obj.put("chatRoomId", LivePlayerManager.get().getRoomId());
        HttpClient.getApi(RadioApi.class)
                .getmikeList(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MikeModel>>() {

                    @Override
                    public void onNext2(List<MikeModel> listModels) {
                        if (listModels == null) {
                            return;
                        }
                        mikeModelList.clear();
                        mikeModelList.addAll(listModels);
                        // giftAdapter is never assigned here, so the adapter update is skipped while
                        // it is unset.
                        setGiftCacheList(mikeModelList);
                        if (wheatInfo != null) {
                            wheatInfo.getWheatInfo(listModels);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * Returns the live cache list, not a copy, so the caller sees later refills by getGiftData.
     */
    public List<MikeModel> getGiftCacheList() {
        return mikeModelList;
    }

    /**
     * Passes the list to giftAdapter only when an adapter is present; otherwise the call does
     * nothing.
     */
    public void setGiftCacheList(List<MikeModel> list) {
        if (giftAdapter != null) {
            giftAdapter.setTalentListModels(list);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Maps the clicked view id to its seat and index: audience seats use 1 to 8 and the host
        // seat uses 0. Every click is reported to the analytics helper afterwards, including ids
        // that match none of the branches.
        int i = v.getId();
        if (i == R.id.rl_audience_1) {
            onclickInfo(rl_1, 1);

        } else if (i == R.id.rl_audience_2) {
            onclickInfo(rl_2, 2);

        } else if (i == R.id.rl_audience_3) {
            onclickInfo(rl_3, 3);

        } else if (i == R.id.rl_audience_4) {
            onclickInfo(rl_4, 4);

        } else if (i == R.id.rl_audience_5) {
            onclickInfo(rl_5, 5);

        } else if (i == R.id.rl_audience_6) {
            onclickInfo(rl_6, 6);

        } else if (i == R.id.rl_audience_7) {
            onclickInfo(rl_7, 7);

        } else if (i == R.id.rl_audience_8) {
            onclickInfo(rl_8, 8);

        } else if (i == R.id.rl_host) {
            onclickInfohost(0);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Decision order for an audience seat. With no model, the user requests seat i. An occupied
     * seat with no user does nothing. If the occupant is the user, the self dialog opens. If the
     * occupant is the anchor, the gift window opens. A viewer who is host or anchor gets the
     * management dialog, and everyone else gets the gift window. A seat that is not occupied
     * (isVacancy not 0) is requested directly.
     */
    public void onclickInfo(ChatConstraintLayout layout, int i) {

        if (layout.getChatMikeModel() == null) {
            userOnMike(i);
            return;
        }
        if (layout.getChatMikeModel().isVacancy == 0) {//已上麦
            if (layout.getChatMikeModel().mikeUserModel == null) {//本身就空
                return;
            }
            // The self dialog receives the seat index and the mute flag, so it can act on this
            // exact seat.
            if (layout.getChatMikeModel().mikeUserModel.userId == BaseConfig.getUserId()) {//自己
                ChatWheatMineDialog chatWheatMineDialog = new ChatWheatMineDialog();
                chatWheatMineDialog.setIndex(layout.getChatMikeModel().index);
                chatWheatMineDialog.setIsForbidden(layout.getChatMikeModel().mikeUserModel.isForbidden);
                chatWheatMineDialog.show(((ComBaseActivity) (mSceneView.getContext())).getSupportFragmentManager(), "chatWheatMineDialog");
                return;
            }
            // This check comes before the role check, so even a host or anchor viewer gets the
            // gift window rather than the management dialog when the seat holds the anchor.
            if (layout.getChatMikeModel().mikeUserModel.userId == LiveManager.get().getAnchorId()) {//主持（主持同时是管理员   管理员先进）
                showGiftWindow(layout.getChatMikeModel());
                return;
            }
            if (LiveManager.get().isHost() || LiveManager.get().isAnchor()) {//管理员
                //非自己
                ChatWheatOtherDialog chatWheatOtherDialog = new ChatWheatOtherDialog();
                chatWheatOtherDialog.setChatMikeModel(layout.getChatMikeModel());
                chatWheatOtherDialog.show(((ComBaseActivity) (mSceneView.getContext())).getSupportFragmentManager(), "chatWheatMineDialog");
            } else {
                showGiftWindow(layout.getChatMikeModel());
            }
        } else {//未上麦（包括麦克风自定义下  和空麦）
            //直接上麦  不判断游客权限啥的
            userOnMike(i);
        }
    }

    /**
     * Same flow as onclickInfo, with two differences for the host seat. There is no check for the
     * anchor as occupant, and only an anchor viewer (not a host) gets the management dialog. The i
     * passed in is always 0.
     */
    public void onclickInfohost(int i) {

        if (chathostModel == null) {
            userOnMike(i);
            return;
        }
        if (chathostModel.isVacancy == 0) {//已上麦
            if (chathostModel.mikeUserModel == null) {//本身就空
                return;
            }
            if (chathostModel.mikeUserModel.userId == BaseConfig.getUserId()) {//自己
                ChatWheatMineDialog chatWheatMineDialog = new ChatWheatMineDialog();
                chatWheatMineDialog.setIndex(chathostModel.index);
                chatWheatMineDialog.setIsForbidden(chathostModel.mikeUserModel.isForbidden);
                chatWheatMineDialog.show(((ComBaseActivity) (mSceneView.getContext())).getSupportFragmentManager(), "chatWheatMineDialog");
                return;
            }
            if (LiveManager.get().isAnchor()) {//管理员
                //非主持
                ChatWheatOtherDialog chatWheatOtherDialog = new ChatWheatOtherDialog();
                chatWheatOtherDialog.setChatMikeModel(chathostModel);
                chatWheatOtherDialog.show(((ComBaseActivity) (mSceneView.getContext())).getSupportFragmentManager(), "chatWheatMineDialog");
            } else {//普通游客-打赏／主持（同时是管理员）
                showGiftWindow(chathostModel);
            }
        } else {//未上麦（包括麦克风自定义下  和空麦）
            //直接上麦  不判断游客权限啥的
            userOnMike(i);
        }
    }

    /**
     * Needs chatMikeModel.mikeUserModel to be non-null; both callers reach this only after
     * checking it. The target's room, user id, nick and avatar are written into the gift model
     * shared through UserOperationManager before the popup reads it. The window is anchored at the
     * bottom of the top activity's content root.
     */
    private void showGiftWindow(ChatMikeModel chatMikeModel) {
        Activity currentActivity = ActivityUtils.peek();
        UserOperationManager.get().getLiveGiftListModel().roomId = LivePlayerManager.get().getRoomId();
        UserOperationManager.get().getLiveGiftListModel().anchorUserId = chatMikeModel.mikeUserModel.userId;
        UserOperationManager.get().getLiveGiftListModel().anchorName = chatMikeModel.mikeUserModel.nick;
        UserOperationManager.get().getLiveGiftListModel().anchorAvatar = chatMikeModel.mikeUserModel.avatarPath;
        MultiGiftSendWindow giftPopup = new MultiGiftSendWindow(currentActivity);
        giftPopup.setRoomType(1);
        giftPopup.setFromType(2);
        giftPopup.setLiveGiftListModel(UserOperationManager.get().getLiveGiftListModel());
        giftPopup.showAtLocation(((ViewGroup) currentActivity.getWindow().getDecorView()).getChildAt(0), Gravity.BOTTOM, 0, 0);
    }

    // 上麦
    public void userOnMike(int index) {
        // Sends room id, seat index and room type 1. The success result is ignored, so no seat
        // view changes here; the views change only through addIndexQueue and reduceIndexQueue. A
        // failure shows the error message as a toast.
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("roomId", LivePlayerManager.get().getRoomId());
        jSONObject.put("index", index);
        jSONObject.put("roomType", 1);
        HttpClient.getApi(ChatApi.class)
                .userOnMike(jSONObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatMikeModel>() {
                    @Override
                    public void onNext2(ChatMikeModel modelResult) {

                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }


    @Override
    public void onLocalVolume(int i, final boolean isSpeaking) {
        Log.i("onLocalVolume", "onLocalVolume" + i + " " + isSpeaking);
        ActivityUtils.peek().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LiveManager.get().isHost()) {
                    uc_host.setVisibility(isSpeaking ? View.VISIBLE : View.INVISIBLE);
                } else {
                    for (ChatConstraintLayout layout : mSeatData) {
                        if (layout != null && layout.getChatMikeModel() != null && layout.getChatMikeModel().mikeUserModel != null && layout.getChatMikeModel().isVacancy == 0) {
                            if (BaseConfig.getUserId() == layout.getChatMikeModel().mikeUserModel.userId && layout.getChatMikeModel().mikeUserModel.isForbidden == 0) {
                                layout.toggleIsSpeaking(isSpeaking);
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onRemoteVolume(final List<VolumeModel> userIds) {
        ActivityUtils.peek().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (ChatConstraintLayout layout : mSeatData) {
                    if (layout != null && layout.getChatMikeModel() != null && layout.getChatMikeModel().mikeUserModel != null && layout.getChatMikeModel().isVacancy == 0) {
                        layout.toggleIsSpeaking(false);
                        for (VolumeModel voluem : userIds) {
                            if (voluem.userId == layout.getChatMikeModel().mikeUserModel.userId) {
                                Log.i("onRemoteVolume", "onRemoteVolume" + voluem.volume);
                                if (layout.getChatMikeModel().mikeUserModel.isForbidden == 0) {
                                    boolean isSpeaking = voluem.volume > 30;
                                    layout.toggleIsSpeaking(isSpeaking);
                                }
                            }
                        }
                    }
                }
                // The host's id is cast to int before comparing. Once the first matching, unmuted
                // entry sets the ripple, the loop returns; if nothing matches, the ripple keeps
                // its earlier state.
                if (chathostModel != null && chathostModel.mikeUserModel != null && chathostModel.isVacancy == 0) {
                    int hostUserId = (int) chathostModel.mikeUserModel.userId;
                    for (VolumeModel voluem : userIds) {
                        if (voluem.userId == hostUserId && chathostModel.mikeUserModel.isForbidden == 0) {
                            boolean isSpeaking = voluem.volume > 30;
                            uc_host.setVisibility(isSpeaking ? View.VISIBLE : View.INVISIBLE);
                            return;
                        }
                    }
                }
            }
        });

    }

    /**
     * The other event-handler callbacks are left empty; this scene reacts only to volume reports.
     */
    @Override
    public void onConnectionLost() {
    }

    @Override
    public void onRequestToken() {
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
    }

    /**
     * Index 0 updates the host seat; 1 to 8 hand the model to that seat's layout. Any other index
     * is ignored.
     */
    public void addIndexQueue(int index, ChatMikeModel chatMikeModel) {
        if (index == 0) {
            setChathostModel(chatMikeModel);
        } else if (index == 1) {
            rl_1.setChatMikeModel(chatMikeModel);
        } else if (index == 2) {
            rl_2.setChatMikeModel(chatMikeModel);
        } else if (index == 3) {
            rl_3.setChatMikeModel(chatMikeModel);
        } else if (index == 4) {
            rl_4.setChatMikeModel(chatMikeModel);
        } else if (index == 5) {
            rl_5.setChatMikeModel(chatMikeModel);
        } else if (index == 6) {
            rl_6.setChatMikeModel(chatMikeModel);
        } else if (index == 7) {
            rl_7.setChatMikeModel(chatMikeModel);
        } else if (index == 8) {
            rl_8.setChatMikeModel(chatMikeModel);
        }
    }


    /**
     * Host removal is applied without checking identity. An audience seat is cleared only when
     * isCanReduce confirms the same user still holds it. For example, if seat 3 now holds user 42,
     * a removal for user 17 is ignored.
     */
    public void reduceIndexQueue(int index, ChatMikeModel chatMikeModel) {
        if (index == 0) {
            reduceWheatModel(chatMikeModel);
        } else if (index == 1) {
            if (isCanReduce(rl_1, chatMikeModel)) {
                rl_1.deleteWheatModel(chatMikeModel);
            }
        } else if (index == 2) {
            if (isCanReduce(rl_2, chatMikeModel)) {
                rl_2.deleteWheatModel(chatMikeModel);
            }
        } else if (index == 3) {
            if (isCanReduce(rl_3, chatMikeModel)) {
                rl_3.deleteWheatModel(chatMikeModel);
            }
        } else if (index == 4) {
            if (isCanReduce(rl_4, chatMikeModel)) {
                rl_4.deleteWheatModel(chatMikeModel);
            }
        } else if (index == 5) {
            if (isCanReduce(rl_5, chatMikeModel)) {
                rl_5.deleteWheatModel(chatMikeModel);
            }
        } else if (index == 6) {
            if (isCanReduce(rl_6, chatMikeModel)) {
                rl_6.deleteWheatModel(chatMikeModel);
            }
        } else if (index == 7) {
            if (isCanReduce(rl_7, chatMikeModel)) {
                rl_7.deleteWheatModel(chatMikeModel);
            }
        } else if (index == 8) {
            if (isCanReduce(rl_8, chatMikeModel)) {
                rl_8.deleteWheatModel(chatMikeModel);
            }
        }
    }

    /**
     * 判断当前layout上的  需要删除的 对象  是不是当前对象
     *
     * @param rl_1
     * @param chatMikeModel
     * @return
     */
    public boolean isCanReduce(ChatConstraintLayout rl_1, ChatMikeModel chatMikeModel) {
        // False if either side or either user is null. Otherwise true only when the seat's current
        // user id equals the one being removed.
        return rl_1.getChatMikeModel() != null && rl_1.getChatMikeModel().mikeUserModel != null
                && chatMikeModel != null && chatMikeModel.mikeUserModel != null
                && rl_1.getChatMikeModel().mikeUserModel.userId == chatMikeModel.mikeUserModel.userId;
    }

    /**
     * The model is stored even when it has no user. In that case only the bottom tag is hidden,
     * and the earlier name and avatar stay on screen. An unmuted user shows the ripple and hides
     * the mute markers; a muted user gets the reverse.
     */
    public void setWheatModel(ChatMikeModel chathostModel) {
        this.chathostModel = chathostModel;
        if (chathostModel.mikeUserModel == null) {
            tv_bottom_tag.setVisibility(View.GONE);
            return;
        }
        tv_name.setText(chathostModel.mikeUserModel.nick);
        ImageLoader.loadCircleImage(BaseConfig.getContext(), iv_center, chathostModel.mikeUserModel.avatarPath);
        tv_bottom_tag.setVisibility(View.VISIBLE);
        if (chathostModel.mikeUserModel.isForbidden == 0) {
            uc_host.setVisibility(View.VISIBLE);
            iv_center_text.setVisibility(View.INVISIBLE);
            iv_user_flag.setVisibility(View.INVISIBLE);
            if (!isPlay) {
                uc_host.toggle();
                isPlay = true;
            }

        } else {
            uc_host.setVisibility(View.INVISIBLE);
            iv_center_text.setVisibility(View.VISIBLE);
            iv_user_flag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Speaking shows the ripple and hides the mute markers; not speaking shows the markers and
     * hides the ripple.
     */
    public void isSpeakingForHost(boolean isSpeaking) {
        if (isSpeaking) {
            uc_host.setVisibility(View.VISIBLE);
            iv_center_text.setVisibility(View.INVISIBLE);
            iv_user_flag.setVisibility(View.INVISIBLE);
        } else {
            uc_host.setVisibility(View.INVISIBLE);
            iv_center_text.setVisibility(View.VISIBLE);
            iv_user_flag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The removed model itself becomes chathostModel. A model with no user leaves the views as
     * they are. Otherwise the seat resets to the fixed placeholder label and host icon, and every
     * indicator is hidden.
     */
    public void reduceWheatModel(ChatMikeModel chathostModel) {
        this.chathostModel = chathostModel;
        if (chathostModel.mikeUserModel == null) {
            return;
        }
        tv_name.setText("主持位");
        iv_center.setImageResource(R.drawable.icon_mike_host);
        tv_bottom_tag.setVisibility(View.GONE);
        uc_host.setVisibility(View.INVISIBLE);
        iv_center_text.setVisibility(View.INVISIBLE);
        iv_user_flag.setVisibility(View.INVISIBLE);
    }

    /**
     * setWheatModel assigns the same field again and does all the view work.
     */
    public void setChathostModel(ChatMikeModel chatMikeModel) {
        this.chathostModel = chatMikeModel;
        setWheatModel(chatMikeModel);
    }

    public ChatMikeModel getChathostModel() {
        return chathostModel;
    }

    /**
     * Callback that receives a fetched mike list.
     */
    public interface WheatInfo {
        void getWheatInfo(List<MikeModel> listModels);
    }

}
