/*
 * Drives the ringing screen of a flash chat. Type 1 shows a cancel button, loops a call-out sound
 * and joins the RTC room itself, while types 2 and 3 show ignore and accept for audio and video
 * invites. After setFlashChatModel, init fills the title and avatar, sets the buttons, starts the
 * "cancelQuickChat" analytics timer, joins the room for type 1 and starts a 40-second timeout.
 * When the peer joins a type 1 call, the timeout stops and ChatListener.onChat runs on the UI
 * thread; accepting an invite with all permissions granted hands control to switchListener.
 * Cancel, ignore and timeout all stop ringing through cancelRemind, and type 1 also sends a cancel
 * message and leaves the room.
 */
package cn.welbenix.mapgo.view.activity.flashchat.scene;

import android.Manifest;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.util.SparseArray;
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
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.utils.VibratorUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.BaseScene;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.im.CancelRTC;
import cn.welbenix.mapgo.model.flashchat.FlashChatModel;
import cn.welbenix.mapgo.model.radio.RadioTokenModel;
import cn.welbenix.mapgo.sensors.map.radio.QuickChatSensorModel;
import cn.welbenix.mapgo.sensors.map.radio.RadioSensorsManager;
import cn.welbenix.mapgo.utils.MediaPlayUtils;
import cn.welbenix.mapgo.utils.ext.Act1;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FlashChatLaunchScene extends BaseScene implements View.OnClickListener, RtcEngineEventHandler {

    /**
     * In seconds; startTimer multiplies it by 1000, giving a 40000 ms timeout.
     */
    private static final int COUNT_DOWN_TIME = 40;
    private FlashChatModel flashChatModel;
    private ImageView iv_avatar;
    private TextView tv_title;
    private TextView tv_state;
    private TextView tv_cancel;
    private TextView tv_ignore;
    private TextView tv_accept;
    private CountDownTimer countDownTimer;
    /**
     * Optional; onUserJoined checks it for null before calling it.
     */
    private ChatListener chatListener;

    /**
     * Caches one scene per layout id in a SparseArray tagged on sceneRoot, so repeated calls with
     * the same root and layoutId reuse the same instance and its state.
     */
    @NonNull
    public static FlashChatLaunchScene getSceneForLayout(@NonNull ViewGroup sceneRoot,
                                                         @LayoutRes int layoutId, @NonNull Context context) {
        SparseArray<FlashChatLaunchScene> scenes = (SparseArray<FlashChatLaunchScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        FlashChatLaunchScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new FlashChatLaunchScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private FlashChatLaunchScene(ViewGroup sceneRoot, int layoutId, Context context) {
        // Inflated without attaching to sceneRoot; BaseScene keeps the view as mSceneView.
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private FlashChatLaunchScene(@NonNull ViewGroup mSceneRoot, @NonNull View mSceneView) {
        super(mSceneRoot, mSceneView);
        initView();
    }

    /**
     * All three buttons route to this scene's onClick, which tells them apart by view id.
     */
    private void initView() {
        iv_avatar = mSceneView.findViewById(R.id.iv_avatar);
        tv_title = mSceneView.findViewById(R.id.tv_title);
        tv_state = mSceneView.findViewById(R.id.tv_state);
        tv_cancel = mSceneView.findViewById(R.id.tv_cancel);
        tv_ignore = mSceneView.findViewById(R.id.tv_ignore);
        tv_accept = mSceneView.findViewById(R.id.tv_accept);
        tv_cancel.setOnClickListener(this);
        tv_ignore.setOnClickListener(this);
        tv_accept.setOnClickListener(this);
    }

    /**
     * Returns early without a model, so setFlashChatModel must come first. Types other than 1, 2
     * or 3 leave the button visibility from the layout and the state text unchanged, but still
     * load the avatar and start the timeout.
     */
    public void init() {
        if (flashChatModel == null) {
            return;
        }
        tv_title.setText(flashChatModel.nick);
        if (flashChatModel.type == 1) {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_ignore.setVisibility(View.GONE);
            tv_accept.setVisibility(View.GONE);
            tv_state.setText(mSceneView.getContext().getResources().getString(R.string.flashchat_start_launch));
            playCallOutSound();
        } else if (flashChatModel.type == 2) {
            tv_cancel.setVisibility(View.GONE);
            tv_ignore.setVisibility(View.VISIBLE);
            tv_accept.setVisibility(View.VISIBLE);
            tv_state.setText(mSceneView.getContext().getResources().getString(R.string.flashchat_start_accept_audio));
        } else if (flashChatModel.type == 3) {
            tv_cancel.setVisibility(View.GONE);
            tv_ignore.setVisibility(View.VISIBLE);
            tv_accept.setVisibility(View.VISIBLE);
            tv_state.setText(mSceneView.getContext().getResources().getString(R.string.flashchat_start_accept_video));
        }
        ImageLoader.loadCircleImage(mSceneView.getContext(), iv_avatar, flashChatModel.avatar);
        SensorsDataUtils.trackTimerStart("cancelQuickChat");
        startFlashChat();
        startTimer();
    }

    /**
     * Joins the room only for type 1: flashChatType 1 joins for audio and 0 for video. Any other
     * flashChatType joins nothing, but the timeout still runs.
     */
    private void startFlashChat() {
        if (flashChatModel.type == 1) {
            if (flashChatModel.flashChatType == 1) {
                startAudio();
            } else if (flashChatModel.flashChatType == 0) {
                startVideo();
            }
        }

    }

    /**
     * Live mode 0 is used for audio. The handler is registered before joinRoom, so callbacks that
     * follow the join reach this scene.
     */
    public void startAudio() {
        LiveManager.get().prepare();
        LiveManager.get().setLiveMode(0);
        LiveManager.get().getMpRtcEngineEventHandler().addEventHandler(this);
        LiveManager.get().joinRoom(flashChatModel.token, String.valueOf(flashChatModel.channel), "", (int) BaseConfig.getUserId());
    }

    /**
     * Consumer preparation, live mode 1, user role 1, video enabled and 540x960 dimensions are all
     * set before joining, so the room is entered with video configured.
     */
    public void startVideo() {
        LiveManager.get().prepare();
        LiveManager.get().prepareConsumer();
        LiveManager.get().setLiveMode(1);
        LiveManager.get().setUserRole(1);
        LiveManager.get().enableVideo();
        LiveManager.get().getMpRtcEngineEventHandler().addEventHandler(this);
        LiveManager.get().setVideoDimens(540, 960);
        LiveManager.get().joinRoom(flashChatModel.token, String.valueOf(flashChatModel.channel), "", (int) BaseConfig.getUserId());
    }

    private void startTimer() {
        // Cancels any earlier timer first, so calling init again does not leave two timeouts
        // running.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        this.countDownTimer = new CountDownTimer((long) COUNT_DOWN_TIME * 1000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            // For type 1, onFinish sends the cancel message, which finishes the activity once
            // sending completes, then stops ringing and leaves the room. Other types only stop
            // ringing and finish at once.
            public void onFinish() {
                if (flashChatModel.type == 1) {
                    sendCancelMsg();
                    cancelRemind();
                    leaveRoom();
                } else {
                    cancelRemind();
                    ((ComBaseActivity) mSceneView.getContext()).finish();
                }
            }
        };
        this.countDownTimer.start();
    }

    /**
     * Limited to type 1, because only that type joined the room and registered the handler in
     * startFlashChat.
     */
    private void leaveRoom() {
        if (flashChatModel.type == 1){
            LiveManager.get().leaveRoom();
            LiveManager.get().getMpRtcEngineEventHandler().removeEventHandler(this);
        }
    }

    /**
     * Stops the countdown but keeps the reference, unlike onDestroy, which also clears it.
     */
    public void cancelTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    public void onDestroy() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        leaveRoom();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The cancel record uses the peer's type, nick and id. It then opens the confirmation
        // dialog rather than cancelling directly.
        if (v.getId() == R.id.tv_cancel) {
            QuickChatSensorModel quickChatSensorModel = new QuickChatSensorModel();
            quickChatSensorModel.setEntertainerType(String.valueOf(flashChatModel.flashChatType));
            quickChatSensorModel.setEntertainerName(flashChatModel.nick);
            quickChatSensorModel.setEntertainerID(String.valueOf(flashChatModel.userId));
            RadioSensorsManager.cancelQuickChat(quickChatSensorModel);
            onKeyDown();
        } else if (v.getId() == R.id.tv_ignore) {
            // Unlike cancel, the ignore record names the local user's name and id.
            QuickChatSensorModel quickChatSensorModel = new QuickChatSensorModel();
            quickChatSensorModel.setEntertainerType(String.valueOf(flashChatModel.flashChatType));
            quickChatSensorModel.setEntertainerName(BaseConfig.getUserName());
            quickChatSensorModel.setEntertainerID(String.valueOf(BaseConfig.getUserId()));
            RadioSensorsManager.ignore(quickChatSensorModel);
            cancelRemind();
            ((ComBaseActivity) mSceneView.getContext()).finish();
        } else if (v.getId() == R.id.tv_accept) {
            // All four permissions are required. If any is missing, they are requested with
            // request code 102, and the timeout and ringing keep running meanwhile.
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (PermissionChecker.hasPermissions(mSceneView.getContext(), perms)) {
                cancelTimer();
                cancelRemind();
                // switchListener is used here without a null check, so it must be set before
                // accept is tapped.
                switchListener.onSwitch(tv_accept);
            } else {
                PermissionChecker.requestPermissions((ComBaseActivity) mSceneView.getContext(), mSceneView.getContext().getString(R.string.rational_camera), 102, perms);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a CancelRTC from the local alias, talentPhone, flashChatType and timestamp. A JSON
     * "msg" with operation 0, the user id and the channel is attached to it.
     */
    private void sendCancelMsg() {
        CancelRTC message = new CancelRTC(BaseConfig.getAlias(), flashChatModel.talentPhone, flashChatModel.flashChatType, flashChatModel.timestamp);
        JSONObject json = new JSONObject();
        json.put("operation",0);
        json.put("userId", BaseConfig.getUserId());
        json.put("channel", flashChatModel.channel);
        message.setStringValue("msg", json.toString());
        Message msg = message.getMessage();
        msg.setOnSendCompleteCallback(new BasicCallback() {
            // The activity is finished whatever responseCode the send reports.
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                ((ComBaseActivity) mSceneView.getContext()).finish();
            }
        });
        JMessageClient.sendMessage(msg, true);
    }

    /**
     * A click with which == 1 confirms: it sends the cancel message, stops ringing and leaves the
     * room. Any other value only dismisses the dialog, and the timeout keeps running while it is
     * open.
     */
    public void showCancelDialog() {
        OrderCancelDialog dialog = OrderCancelDialog.newInstance();
        dialog.setTitle(mSceneView.getContext().getString(R.string.flashchat_quit_launch));
        dialog.setStrComfirm(mSceneView.getContext().getString(R.string.live_room_quit));
        dialog.setStrCancel(mSceneView.getContext().getString(R.string.cancel));
        dialog.setOnDialogClick((dialog1, which) -> {
            if (which == 1) {
                sendCancelMsg();
                cancelRemind();
                leaveRoom();
            } else {
                dialog1.dismiss();
            }
        });
        dialog.show(((ComBaseActivity) mSceneView.getContext()).getSupportFragmentManager(), "QuitDialog");
    }

    /**
     * A key press takes the same confirmation path as the cancel button.
     */
    public void onKeyDown() {
        showCancelDialog();
    }

    public FlashChatModel getFlashChatModel() {
        return flashChatModel;
    }

    public void setFlashChatModel(FlashChatModel flashChatModel) {
        this.flashChatModel = flashChatModel;
    }

    /**
     * The sound starts once prepareLocal hands back a player, and looping is enabled after
     * playback begins. The completion listener seeks back to 0 as well.
     */
    private void playCallOutSound() {
        Uri soundUri=Uri.parse("android.resource://cn.welbenix.mapgo/2131623950");
        MediaPlayUtils.getInstance().prepareLocal(soundUri, new Act1<MediaPlayer>() {
            @Override
            public void run(MediaPlayer mp) {
                // A null player means preparation produced nothing, so nothing plays and looping
                // is not set.
                if (mp == null) return;
                MediaPlayUtils.getInstance().play();
                mp.setLooping(true);
            }
        });
        MediaPlayUtils.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaPlayUtils.getInstance().seekTo(0);
            }
        });
    }

    /**
     * Called on every exit path. It resets MainActivity.lastCallUserId to 0, stops and releases
     * the shared player and cancels vibration.
     */
    private void cancelRemind() {
        MainActivity.lastCallUserId = 0;
        MediaPlayUtils.getInstance().stop();
        MediaPlayUtils.getInstance().release();
        VibratorUtils.getInstance().cancel();
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {

    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Any joining user stops the timeout, but onChat fires only for type 1 when uid equals the
        // peer's id. It is posted to mSceneView so it runs on that view's UI thread.
        cancelTimer();
        if (flashChatModel.type == 1
                && uid == flashChatModel.userId){
            mSceneView.post(() -> {
                if (chatListener != null){
                    chatListener.onChat();
                }
            });
        }
    }

    @Override
    public void onLocalVolume(int volume, boolean speaking) {

    }

    @Override
    public void onRemoteVolume(List<VolumeModel> volumes) {

    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {

    }

    @Override
    public void onRequestToken() {
        // Only an explicit token request renews the token here; the expiry warning above is
        // ignored.
        reNewToken();
    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    /**
     * Implemented by the host to learn that the peer has joined a type 1 call.
     */
    public interface ChatListener{
        void onChat();
    }

    /**
     * Type 1 requests a publisher token and other types a subscriber token, each with the channel
     * and the current user id as a string. The token is renewed on the main thread, and a failure
     * only shows a toast.
     */
    public void reNewToken() {
        if (flashChatModel.type == 1){
            JSONObject root = new JSONObject();
            root.put("channelId", flashChatModel.channel);
            root.put("userId", String.valueOf(BaseConfig.getUserId()));
            HttpClient.getApi(RadioApi.class)
                    .buildPublisherToken(root)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<RadioTokenModel>() {
                        @Override
                        public void onNext2(RadioTokenModel radioTokenModel) {
                            LiveManager.get().renewToken(radioTokenModel.token);
                        }

                        @Override
                        public void onError2(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
        }else {
            JSONObject root = new JSONObject();
            root.put("channelId", flashChatModel.channel);
            root.put("userId", String.valueOf(BaseConfig.getUserId()));
            HttpClient.getApi(RadioApi.class)
                    .buildSubscriberToken(root)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<RadioTokenModel>() {


                        @Override
                        public void onNext2(RadioTokenModel radioTokenModel) {
                            LiveManager.get().renewToken(radioTokenModel.token);
                        }

                        @Override
                        public void onError2(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    });
        }
    }
}
