/*
 * Runs the audio call screen of a flash chat once a FlashChatModel has been set through
 * setFlashChatModel. startAudio loads the avatar and prepares the live engine. For any type other
 * than 1 it also joins the RTC room and starts a 5-second timer. This scene registers as an RTC
 * event handler, so the peer going offline, the connection dropping or the timer firing leads to
 * Navigation.startFlashChatFinish and the hosting activity being finished. Token expiry and token
 * requests fetch a fresh token from the radio API, and onDestroy cancels the timer, leaves the
 * room and unregisters the handler.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FlashChatAudioScene extends BaseScene implements  View.OnClickListener,RtcEngineEventHandler {

    private FlashChatModel flashChatModel;
    private ImageView iv_avatar;
    private TextView tv_title;
    private CountDownTimer downTimer;

    /**
     * Keeps one scene per layout id per root in a SparseArray stored as a tag on sceneRoot. A
     * second call with the same root and layoutId returns the same object, along with the model
     * and timer it already holds.
     */
    @NonNull
    public static FlashChatAudioScene getSceneForLayout(@NonNull ViewGroup sceneRoot,
                                                        @LayoutRes int layoutId, @NonNull Context context) {
        SparseArray<FlashChatAudioScene> scenes = (SparseArray<FlashChatAudioScene>) sceneRoot.getTag(R.id.transition_scene_layoutid_cache);
        // The first call for a given root creates the cache and attaches it to that root.
        if (scenes == null) {
            scenes = new SparseArray<>();
            sceneRoot.setTag(R.id.transition_scene_layoutid_cache, scenes);
        }
        FlashChatAudioScene scene = scenes.get(layoutId);
        if (scene != null) {
            return scene;
        } else {
            scene = new FlashChatAudioScene(sceneRoot, layoutId, context);
            scenes.put(layoutId, scene);
            return scene;
        }
    }

    private FlashChatAudioScene(ViewGroup sceneRoot, int layoutId, Context context) {
        // The view is inflated with attachToRoot false, so it is not added to sceneRoot here;
        // BaseScene receives it as mSceneView.
        this(sceneRoot, LayoutInflater.from(context).inflate(layoutId, sceneRoot, false));
    }

    private FlashChatAudioScene(@NonNull ViewGroup mSceneRoot, @NonNull View mSceneView) {
        super(mSceneRoot, mSceneView);
        initView();
    }

    /**
     * The layout must contain iv_avatar and tv_title, because the views are looked up only once.
     */
    private void initView() {
        iv_avatar = mSceneView.findViewById(R.id.iv_avatar);
        tv_title = mSceneView.findViewById(R.id.tv_title);
    }
    /**
     * Precondition: setFlashChatModel has been called, since the model is read at once. Only types
     * other than 1 join the room here and arm the 5-second timeout.
     */
    public void startAudio() {
        ImageLoader.loadCircleImage(mSceneView.getContext(),iv_avatar,flashChatModel.avatar);
        LiveManager.get().prepare();
        if (flashChatModel.type != 1){
            LiveManager.get().setLiveMode(0);
            LiveManager.get().joinRoom(flashChatModel.token,String.valueOf(flashChatModel.channel),"",(int) BaseConfig.getUserId());
        }
        LiveManager.get().getMpRtcEngineEventHandler().addEventHandler(this);
        if (flashChatModel.type != 1){
            startRomateTimeDown();
        }
    }


    public void onDestroy() {
        cancelRomateTimeDown();
        LiveManager.get().leaveRoom();
        LiveManager.get().getMpRtcEngineEventHandler().removeEventHandler(this);
    }

    /**
     * Reports the end of the call through FlashChatCMD with the chat type, peer user id, channel
     * and role. A successful reply is ignored and a failure is shown as a toast.
     */
    private void endCall(){
        FlashChatCMD.endCall(flashChatModel.flashChatType, flashChatModel.userId, flashChatModel.channel, flashChatModel.getRole(), new BaseObserver<Object>() {


            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }

            @Override
            public void onNext2(Object o) {

            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Does nothing but forward the click to analytics tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    /**
     * Only the peer (flashChatModel.userId) going offline is handled. For example, reason 1 calls
     * endCall, calls startFlashChatFinish with true, leaves the room and finishes the activity.
     * Any reason other than 0 or 1 still leaves the room and finishes, but skips navigation. The
     * cast requires the scene's context to be a ComBaseActivity.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        if (uid == flashChatModel.userId) {
            if (reason ==0) {//本地结束
                Navigation.startFlashChatFinish(flashChatModel,false);
            }else if (reason == 1){//因为异常结束销毁重启，通知服务器结束
                endCall();
                Navigation.startFlashChatFinish(flashChatModel,true);
            }
            LiveManager.get().leaveRoom();
            ((ComBaseActivity)mSceneView.getContext()).finish();
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Any joining user cancels the timeout, not only the peer.
        cancelRomateTimeDown();
    }

    @Override
    public void onLocalVolume(int volume, boolean speaking) {

    }

    @Override
    public void onRemoteVolume(List<VolumeModel> volumes) {
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        // Both the expiry warning and the engine's token request lead to the same fetch.
        reNewToken();
    }

    @Override
    public void onRequestToken() {
        reNewToken();
    }

    /**
     * Unlike reason 1 in onUserOffline, this path does not notify the server through endCall, and
     * it passes false to the finish screen.
     */
    @Override
    public void onConnectionLost() {
        LiveManager.get().leaveRoom();
        Navigation.startFlashChatFinish(flashChatModel,false);
        ((ComBaseActivity)mSceneView.getContext()).finish();
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    /**
     * Type 1 asks for a publisher token and every other type for a subscriber token. Both post the
     * channel and the current user id as a string. The result is applied on the main thread
     * through renewToken; on failure only a toast is shown and the old token stays in place.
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
                    .subscribe(new cn.welbenix.base.app.observer.BaseObserver<RadioTokenModel>() {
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
                    .subscribe(new cn.welbenix.base.app.observer.BaseObserver<RadioTokenModel>() {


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

    public FlashChatModel getFlashChatModel() {
        return flashChatModel;
    }

    public void setFlashChatModel(FlashChatModel flashChatModel) {
        this.flashChatModel = flashChatModel;
    }
    private void startRomateTimeDown() {
        // Runs 5000 ms with 1000 ms ticks. The ticks do nothing, so only onFinish matters, and it
        // fires when no user joins within 5 seconds.
        downTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                LiveManager.get().leaveRoom();
                // onDestroy also unregisters this handler before navigation, so no further RTC
                // callbacks reach the scene.
                onDestroy();
                Navigation.startFlashChatFinish(flashChatModel,true);
                ((ComBaseActivity)mSceneView.getContext()).finish();
            }
        };
        downTimer.start();
    }

    private void cancelRomateTimeDown() {
        // downTimer stays null when startAudio ran for type 1, hence the check.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
