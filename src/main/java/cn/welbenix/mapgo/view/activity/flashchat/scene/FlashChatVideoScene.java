/*
 * Shows the local camera preview and the peer's video for a flash chat and reacts to the real-time
 * engine's events. After setFlashChatModel, startVideo starts the effect preview into video_view
 * and registers for processed frames, which onTextureCustomProcess pushes to LiveManager. Unless
 * the model's type is 1, startVideo also configures and joins the room and starts a five-second
 * countdown that closes the chat unless a user joins first. Engine callbacks show the remote video
 * on its first frame, toggle it on mute, renew tokens, and close the screen when the peer goes
 * offline or the connection drops. onDestroy cancels the countdown, stops the preview, unregisters
 * both callbacks and leaves the room.
 */
package cn.welbenix.mapgo.view.activity.flashchat.scene;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.live.EffectManager;
import cn.welbenix.base.live.LiveManager;
import cn.welbenix.base.live.RtcEngineEventHandler;
import cn.welbenix.base.model.VolumeModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.BaseScene;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.cmd.FlashChatCMD;
import cn.welbenix.mapgo.model.flashchat.FlashChatModel;
import cn.welbenix.mapgo.model.radio.RadioTokenModel;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FlashChatVideoScene extends BaseScene  implements View.OnClickListener,EffectManager.OnProcessCallback, RtcEngineEventHandler {
    private TXCloudVideoView video_view;
    private FrameLayout fl_remote;
    private FrameLayout fl_notice;
    private ImageView iv_avatar;
    private TextView tv_notice;
    private FlashChatModel flashChatModel;
    /**
     * Auto-close countdown. It is created only when startVideo runs with type other than 1, so it
     * may be null.
     */
    private CountDownTimer downTimer;

    /**
     * Returns the scene cached for layoutId in the SparseArray held in the root's tag, or
     * inflates, caches and returns a new one, so repeated calls share one instance.
     */
    @NonNull
    public static FlashChatVideoScene getSceneForLayout(@NonNull ViewGroup sceneRoot, @LayoutRes int layoutId,
                                                        @NonNull Context context) {
        SparseArray<FlashChatVideoScene> scenes = (SparseArray<FlashChatVideoScene>) sceneRoot.getTag(
                R.id.transition_scene_layoutid_cache);
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        FlashChatVideoScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new FlashChatVideoScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private FlashChatVideoScene(ViewGroup sceneRoot, int layout, Context context) {
        this(sceneRoot, LayoutInflater.from(context).inflate(layout, sceneRoot, false));
    }

    private FlashChatVideoScene(@NonNull ViewGroup sceneRoot, @NonNull View layout) {
        super(sceneRoot, layout);
        initView();
    }

    private void initView(){
        video_view = mSceneView.findViewById(R.id.video_view);
        fl_remote = mSceneView.findViewById(R.id.fl_remote);
        fl_notice = mSceneView.findViewById(R.id.fl_notice);
        iv_avatar = mSceneView.findViewById(R.id.iv_avatar);
        tv_notice = mSceneView.findViewById(R.id.tv_notice);

        // Loads the local user's own avatar from BaseConfig, not the peer's.
        ImageLoader.loadCircleImage(mSceneView.getContext(),iv_avatar, BaseConfig.getUserAvatar());
    }

    /**
     * Needs flashChatModel to be set first, because its type, token and channel decide the setup.
     */
    public void startVideo() {
        EffectManager.get().prepare();
        EffectManager.get().startPreView(video_view);
        // Places the preview surface above the window contents so the local video stays visible
        // over the rest of the layout.
        video_view.getGLSurfaceView().setZOrderOnTop(true);
        video_view.getGLSurfaceView().setZOrderMediaOverlay(true);
        // Each processed frame now reaches onTextureCustomProcess.
        EffectManager.get().setOnProcessCallback(this);
        // Type 1 skips room setup here and skips the countdown below; both types still register
        // for engine events.
        if(flashChatModel.type != 1){
            LiveManager.get().prepare();
            LiveManager.get().prepareConsumer();
            LiveManager.get().setLiveMode(1);
            LiveManager.get().setUserRole(1);
            LiveManager.get().enableVideo();
            // Video is sent at 540 by 960, a portrait size.
            LiveManager.get().setVideoDimens(540, 960);
            LiveManager.get().joinRoom(flashChatModel.token,String.valueOf(flashChatModel.channel),"", (int) BaseConfig.getUserId());
        }

        LiveManager.get().getMpRtcEngineEventHandler().addEventHandler(this);
        if(flashChatModel.type != 1){
            // Started only after joining, so onUserJoined can cancel it.
            startRomateTimeDown();
        }


    }

    /**
     * True shows the notice overlay; false removes it from the layout with GONE.
     */
    public void toggleCamera(boolean isOpen ){
        fl_notice.setVisibility(isOpen?View.VISIBLE:View.GONE);
    }

    public void onDestroy(){
        // Cancelled first so the countdown's onFinish cannot run again after teardown.
        cancelRomateTimeDown();
        EffectManager.get().stopPreView();
        EffectManager.get().setOnProcessCallback(null);
        LiveManager.get().getMpRtcEngineEventHandler().removeEventHandler(this);
        LiveManager.get().leaveRoom();
        if (video_view != null) {
            video_view.onDestroy();
        }
    }

    /**
     * 释放通话
     */
    private void endCall() {
        // Same end-call request as the top bar: failures are shown as a toast and success is
        // ignored.
        FlashChatCMD.endCall(flashChatModel.flashChatType,flashChatModel.userId,flashChatModel.channel,flashChatModel.getRole(),new BaseObserver<Object>() {

            @Override
            public void onError2(Throwable throwable) {
                UIUtils.toastMessage(throwable.getMessage());
            }

            @Override
            public void onNext2(Object o) {

            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // No click is handled here; clicks are only tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onTextureCustomProcess(int textureId, int video_width, int video_height) {
        // Forwards each processed texture, with its width and height, to LiveManager for pushing.
        LiveManager.get().startPush(textureId,video_width,video_height);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // The engine calls this on its own thread, so the views are changed on the UI thread.
        mSceneView.post(new Runnable() {
            @Override
            public void run() {
                fl_remote.setVisibility(View.VISIBLE);
                tv_notice.setVisibility(View.GONE);
                // The remote frame is shown and the notice hidden first, then the peer's video is
                // bound into fl_remote.
                LiveManager.get().setupRemoteVideo(uid, 1, fl_remote);
            }
        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        // Only the peer's departure matters. Reason 1 sends the end request and opens the finish
        // screen with true; any other reason opens it with false and sends no request. Both paths
        // then leave the room, tear down and close the activity.
        if(uid == flashChatModel.userId){
            if(reason == 1){
                endCall();
                Navigation.startFlashChatFinish(flashChatModel,true);
            }else{
                Navigation.startFlashChatFinish(flashChatModel,false);
            }
            LiveManager.get().leaveRoom();
            onDestroy();
            ((ComBaseActivity) mSceneView.getContext()).finish();
        }

    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Any user joining, not only the peer, stops the auto-close. So the chat closes only if no
        // one joins within five seconds.
        cancelRomateTimeDown();

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        // Muting hides the remote video and shows the notice, and unmuting reverses it; both
        // changes are applied on the UI thread.
        if(uid == flashChatModel.userId){
            ((ComBaseActivity) mSceneView.getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(muted){
                        fl_remote.setVisibility(View.GONE);
                        tv_notice.setVisibility(View.VISIBLE);

                    }else{
                        fl_remote.setVisibility(View.VISIBLE);
                        tv_notice.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onLocalVolume(int volume, boolean speaking) {

    }

    @Override
    public void onRemoteVolume(List<VolumeModel> volumeModels) {

    }

    @Override
    public void onTokenPrivilegeWillExpire(String s) {
        // A token about to expire and a token request are both handled by renewing through
        // reNewToken.
        reNewToken();
    }

    @Override
    public void onRequestToken() {
        reNewToken();
    }

    @Override
    public void onConnectionLost() {
        // A lost connection closes the chat with false and sends no end request.
        LiveManager.get().leaveRoom();
        onDestroy();
        Navigation.startFlashChatFinish(flashChatModel,false);
        ((ComBaseActivity) mSceneView.getContext()).finish();
    }


    /**
     * Type 1 asks for a publisher token and any other type for a subscriber token. Both send the
     * channel and the user id as a string, pass the new token to renewToken on success, and show a
     * toast on failure.
     */
    public void reNewToken(){
            if(flashChatModel.type == 1){
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("channelId", flashChatModel.channel);
                jsonObject.put("userId", String.valueOf(BaseConfig.getUserId()));
                HttpClient.getApi(RadioApi.class).buildPublisherToken(jsonObject)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new cn.welbenix.base.app.observer.BaseObserver<RadioTokenModel>() {

                            @Override
                            public void onNext2(RadioTokenModel data) {
                                LiveManager.get().renewToken(data.token);

                            }

                            @Override
                            public void onError2(@NonNull Throwable throwable) {
                                UIUtils.toastMessage(throwable.getMessage());
                            }
                        });
            }else{
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("channelId", flashChatModel.channel);
                jsonObject.put("userId", String.valueOf(BaseConfig.getUserId()));
                HttpClient.getApi(RadioApi.class).buildSubscriberToken(jsonObject)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new cn.welbenix.base.app.observer.BaseObserver<RadioTokenModel>() {

                            @Override
                            public void onNext2(RadioTokenModel data) {
                                LiveManager.get().renewToken(data.token);
                            }

                            @Override
                            public void onError2(@NonNull Throwable throwable) {
                                UIUtils.toastMessage(throwable.getMessage());
                            }
                        });

            }

    }

    public FlashChatModel getFlashChatModel() {
        return flashChatModel;
    }

    public void setFlashChatModel(FlashChatModel flashChatModel) {
        this.flashChatModel = flashChatModel;
    }

    private void startRomateTimeDown() {
        // Runs for 5000 ms with a 1000 ms tick, but onTick does nothing, so only onFinish matters.
        // For example, started at 0 s with no join by 5 s, it leaves the room, tears down, opens
        // the finish screen with true and closes the activity.
        this.downTimer = new CountDownTimer(5 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                LiveManager.get().leaveRoom();
                onDestroy();
                Navigation.startFlashChatFinish(flashChatModel,true);
                ((ComBaseActivity) mSceneView.getContext()).finish();
            }
        };
        this.downTimer.start();
    }

    private void cancelRomateTimeDown() {
        // Null when no countdown was started, as with type 1.
        if (this.downTimer != null) {
            this.downTimer.cancel();
        }
    }
}
