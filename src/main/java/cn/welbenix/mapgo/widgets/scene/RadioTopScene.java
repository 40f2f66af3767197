/*
 * Runs the top bar of a radio room: anchor avatar and name, a follow button, a horizontal strip of
 * online member avatars with a count, and a fans entry, each of which opens a popup when clicked.
 * Callers get the cached instance through getSceneForLayout, then call initEvent with the room id
 * to wire clicks and the avatar adapter, and initRoomData with the room model. They then call
 * refreshAnchorInfo, which fills the anchor views and polls members every 30 seconds until
 * stopTimer is called. The static type chooses which popup variants the clicks open and is shared
 * by every instance.
 */
package cn.welbenix.mapgo.widgets.scene;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.live.LiveManager;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.api.OnRequestListener;
import cn.welbenix.live.dao.TopSnakeBarUtils;
import cn.welbenix.live.model.LiveAnchorWeekPresentModel;
import cn.welbenix.live.model.LiveMessageModel;
import cn.welbenix.live.view.activity.scene.LiveBroadcastTrackScene;
import cn.welbenix.live.view.window.ContributionPopupWindow;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.radio.RadioWatchAvatarAdapter;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.dao.cmd.RadioUserCMD;
import cn.welbenix.mapgo.model.radio.RadioOnlineUserModel;
import cn.welbenix.mapgo.model.radio.RadioRoomModel;
import cn.welbenix.mapgo.widgets.popup.ChatInfoPopupWindow;
import cn.welbenix.mapgo.widgets.popup.RadioWatchPopWindow;
import cn.welbenix.mapgo.widgets.popup.WheatInfoPopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RadioTopScene extends BaseScene implements View.OnClickListener {
    private LiveBroadcastTrackScene liveBroadcastTrackScene;
    private ConstraintLayout cl_top_container;
    private ConstraintLayout cl_anchor_view;
    private ImageView iv_anchor_avatar;
    private ImageView iv_anchor_flag;
    private TextView tv_anchor_name;
    private ImageView iv_anchor_focus;
    private WheatInfoPopupWindow wheatInfoPopupWindow;
    private ChatInfoPopupWindow chatInfoPopupWindow;
    private RadioRoomModel radioRoomModel;
    private RecyclerView rv_live_watch;
    private TextView tv_live_person_num;
    private RadioWatchPopWindow radioWatchPopWindow;
    private LinearLayout ll_fans_view;
    private long roomId;
    /**
     * Passed to the avatar adapter in initEvent and refilled in place on each poll.
     */
    private List<RadioOnlineUserModel.Members> onlineMembersList = new ArrayList<>();
    private RadioWatchAvatarAdapter radioWatchAvatarAdapter;
    /**
     * Handle of the polling interval; startTimer replaces it and stopTimer disposes it.
     */
    private Disposable subscribe;
    /**
     * Static, so setType on any instance changes all of them. 0 opens the mic info popup and a
     * member list with false as its last argument; any other value opens the chat info popup and a
     * member list given whether the viewer is the anchor.
     */
    public static int type = 0;
    private List<LiveAnchorWeekPresentModel> lastWeekPresentModels;
    private List<LiveAnchorWeekPresentModel> anchorWeekPresentList = new ArrayList<>();

    private RadioTopScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    @NonNull
    public static RadioTopScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId, @NonNull Context context) {
        // Same per-root cache as the other scenes: a SparseArray under the root's tag, keyed by
        // layout id and filled on first request.
        SparseArray<RadioTopScene> scenes = (SparseArray<RadioTopScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }

        RadioTopScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new RadioTopScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
        }
        return scene;
    }

    private RadioTopScene(ViewGroup sceneRoot, int layoutId, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private void initView() {
        cl_top_container = mSceneView.findViewById(R.id.cl_top_container);
        cl_anchor_view = mSceneView.findViewById(R.id.cl_anchor_view);
        iv_anchor_avatar = mSceneView.findViewById(R.id.iv_avatar);
        iv_anchor_flag = mSceneView.findViewById(R.id.iv_flag);
        tv_anchor_name = mSceneView.findViewById(R.id.tv_name);
        iv_anchor_focus = mSceneView.findViewById(R.id.iv_focus);
        rv_live_watch = mSceneView.findViewById(R.id.rv_live_watch);
        tv_live_person_num = mSceneView.findViewById(R.id.tv_live_person_num);
        ll_fans_view = mSceneView.findViewById(R.id.ll_fans_view);
    }

    /**
     * Must run before the first poll result arrives, since the callback in getTimerTaskData
     * notifies radioWatchAvatarAdapter, which is created here. The stored roomId goes to the
     * popups, while polling reads the room id from the room model.
     */
    public void initEvent(long roomId) {
        this.roomId = roomId;
        cl_anchor_view.setOnClickListener(this);
        iv_anchor_focus.setOnClickListener(this);
        tv_live_person_num.setOnClickListener(this);
        ll_fans_view.setOnClickListener(this);
        rv_live_watch.setLayoutManager(new LinearLayoutManager(rv_live_watch.getContext(), LinearLayoutManager.HORIZONTAL, false));
        radioWatchAvatarAdapter = new RadioWatchAvatarAdapter(onlineMembersList, roomId);
        rv_live_watch.setAdapter(radioWatchAvatarAdapter);
    }

    public void initRoomData(RadioRoomModel model) {
        radioRoomModel = model;
    }

    /**
     * Needs initRoomData first, since every line reads radioRoomModel; the timer starts before the
     * views are filled and sends an immediate member request of its own.
     */
    public void refreshAnchorInfo() {
        startTimer();
        ImageLoader.loadCircleImage(BaseConfig.getContext(), iv_anchor_avatar, radioRoomModel.avatarPath);
        tv_anchor_name.setText(radioRoomModel.nick);
        switchFocusStatus(false);
    }

    /**
     * The follow button is hidden when the signed-in user is the anchor or isFocus is 1, and shown
     * otherwise. With isShowToken the snackbar shows focus_success when isFocus is 1 and
     * focus_cancel for any other value.
     */
    public void switchFocusStatus(boolean isShowToken) {
        long userId = BaseConfig.getUserId();
        long anchorId = LiveManager.get().getAnchorId();
        if (userId == anchorId) {
            iv_anchor_focus.setVisibility(View.INVISIBLE);
        } else {
            iv_anchor_focus.setVisibility(radioRoomModel.isFocus != 1 ? View.VISIBLE : View.INVISIBLE);
        }
        if (isShowToken) {
            TopSnakeBarUtils.showMessage(cl_top_container, radioRoomModel.isFocus == 1 ? R.string.focus_success : R.string.focus_cancel);
        }
    }

    public void addBroadcast(LiveMessageModel msg) {
        liveBroadcastTrackScene.addBroadcast(msg);
    }

    private void startTimer() {
        // Disposing any earlier interval first keeps repeated refreshAnchorInfo calls from
        // stacking pollers.
        stopTimer();
        getTimerTaskData();
        // interval emits its first tick after one period, so together with the direct call above,
        // requests go out at 0, 30 and 60 seconds, and so on.
        subscribe = Observable.interval(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) {
                        getTimerTaskData();
                    }
                });
    }

    /**
     * Returns early when no timer was started or it is already disposed, so repeated calls do
     * nothing.
     */
    public void stopTimer() {
        if (subscribe == null) return;
        if (subscribe.isDisposed()) return;
        subscribe.dispose();
    }

    public void setOnBroadcastClickListener(LiveBroadcastTrackScene.OnBroadcastClickListener listener) {
        liveBroadcastTrackScene.setOnBroadcastClickListener(listener);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_anchor_view) {
            if (radioRoomModel == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (type == 0) {
                wheatInfoPopupWindow = new WheatInfoPopupWindow(v.getContext(), radioRoomModel.anchorId);
                wheatInfoPopupWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
            } else {
                chatInfoPopupWindow = new ChatInfoPopupWindow(v.getContext(), radioRoomModel.anchorId);
                chatInfoPopupWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
            }
        } else if (id == R.id.iv_focus) {
            // The view's selected state is passed as the current follow state, and focus requests
            // the opposite.
            focus(v.isSelected());
        } else if (id == R.id.tv_live_person_num) {
            if (type == 0) {
                radioWatchPopWindow = new RadioWatchPopWindow(v.getContext(), roomId, false);
                radioWatchPopWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
            } else {
                radioWatchPopWindow = new RadioWatchPopWindow(v.getContext(), roomId, LiveManager.get().isAnchor());
                radioWatchPopWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
            }
        } else if (id == R.id.ll_fans_view) {
            ContributionPopupWindow popupWindow = new ContributionPopupWindow(v.getContext(), roomId);
            popupWindow.showAtLocation(mSceneView, Gravity.BOTTOM, 0, 0);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * On success isFocus becomes the opposite of isFocused, so true gives 0, which shows the
     * button with focus_cancel, and false gives 1, which hides it with focus_success.
     */
    private void focus(boolean isFocused) {
        RadioUserCMD.focus(isFocused, radioRoomModel.anchorId, new OnRequestListener() {
            @Override
            public void onSuccess() {
                radioRoomModel.isFocus = isFocused ? 0 : 1;
                switchFocusStatus(true);
                switch (radioRoomModel.isFocus) {
                    case 0:
                        break;
                    case 1:
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Code 10017 is handled as a completed follow: isFocus becomes 1, the button hides
                // and focus_success shows; other error codes change nothing.
                if (((ApiException) e).getCode() == 10017) {// 已经关注
                    radioRoomModel.isFocus = 1;
                    switchFocusStatus(true);
                }
            }
        });
    }

    /**
     * Posts the room id from radioRoomModel, runs on the io scheduler and applies the result on
     * the main thread, where the list, adapter and count view are touched.
     */
    public void getTimerTaskData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("roomId", radioRoomModel.roomId);
        HttpClient.getApi(RadioApi.class).getRadioMemberInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RadioOnlineUserModel>() {
                    @Override
                    public void onNext2(RadioOnlineUserModel radioOnlineUserModel) {
                        // A null response keeps the current avatars and count, and errors below
                        // are ignored the same way until the next tick.
                        if (radioOnlineUserModel == null) return;

                        onlineMembersList.clear();
                        onlineMembersList.addAll(radioOnlineUserModel.getList());
                        radioWatchAvatarAdapter.notifyDataSetChanged();
                        tv_live_person_num.setText(FormatUtils.getWanPoint(radioOnlineUserModel.getNumber()));// 底部文本网络请求成功后，设置数字
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * Only the most recently created member popup is held, so only that one can be dismissed here.
     */
    public void closeAudience() {
        if (radioWatchPopWindow == null) return;
        if (radioWatchPopWindow.isShowing()) {
            radioWatchPopWindow.dismiss();
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Writes the static field, so the change applies to every RadioTopScene.
     */
    public void setType(int mtype) {
        type = mtype;
    }
}
