/*
 * Sets up a tutor voice room in one of three roles chosen by intent extras, then drives the room
 * scene and the live push and playback managers. With fromType 0 the user pushes a stream to the
 * room model's push URL, and the scene is initialised only once the push reports success. With
 * another fromType, type 0 prepares a pusher without starting it, any other type prepares a
 * player, and the scene is initialised at once. Lifecycle calls from the activity resume or tear
 * down the pusher for type 0 and the player otherwise, and the event handlers forward messages and
 * picture updates to the scene.
 */
package cn.welbenix.mapgo.vm.activity.emotion;

import android.support.transition.Transition;
import android.support.transition.TransitionInflater;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.event.MessageEvent;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityTeacherroomBinding;
import cn.welbenix.mapgo.event.CourseListEvent;
import cn.welbenix.mapgo.event.SendWxEvent;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.view.activity.emotion.TeacherRoomActivity;
import cn.welbenix.mapgo.widgets.VoiceRoomScene;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;

public class TeacherRoomActivityVM extends BaseVM {

    private ActivityTeacherroomBinding binding;
    private TeacherRoomActivity activity;

    /**
     * fromType and type default to 1 when their extras are missing, which selects the player path.
     */
    private int fromType;
    private int type;
    private long classId;

    private VoiceRoomScene voiceRoomScene;
    private Transition mSceneTransition;
    private FragmentManager mFragmentManager;

    private LiveRoomModel multiRoomModel;
    private LiveRoomModel liveRoomModel;
    /**
     * For type 0 this is replaced by the user's own id in initScene.
     */
    private long roomId;
    private String oldGroupId;
    private TXLivePusher mTXLivePusher;
    private TXLivePlayer mTXLivePlayer;


    public TeacherRoomActivityVM(ActivityTeacherroomBinding binding, TeacherRoomActivity activity) {
        this.binding = binding;
        this.activity = activity;

        type = activity.getIntent().getIntExtra("extra_other_type", 1);
        classId = activity.getIntent().getLongExtra("classId", 0L);
        fromType = activity.getIntent().getIntExtra("extra_tantan_from", 1);

        // Type 0 takes the room model from the intent and leaves roomId at 0; any other type takes
        // roomId and leaves liveRoomModel null.
        if (type == 0) {
            liveRoomModel = activity.getIntent().getParcelableExtra("roomModel");
        } else {
            roomId = activity.getIntent().getLongExtra("roomId", 0L);
        }

        // initLivePlayer runs before initScene, so the pusher or player and the video view are
        // registered with their manager before the scene is created and before the push-success
        // callback is set.
        initLivePlayer();
        initScene();
    }

    private void initLivePlayer() {
        if (fromType == 0) {
            LivePushManger.get().resetTXLivePushCofig();
            mTXLivePusher = new TXLivePusher(activity);
            LivePushManger.get().setTXCloudVideoView(binding.videoView);
            LivePushManger.get().setMulitLivePusher(mTXLivePusher);
            // Only this role starts a push; it reads pushUrl from liveRoomModel, which the
            // constructor fills only when type is 0, and the start is handed to CallUtil.asyncCall
            // with 500.
            CallUtil.asyncCall(500, () -> LivePushManger.get().startPush(liveRoomModel.pushUrl));
        } else {
            if (type == 0) {
                LivePushManger.get().resetTXLivePushCofig();
                mTXLivePusher = new TXLivePusher(activity);
                LivePushManger.get().setTXCloudVideoView(binding.videoView);
                LivePushManger.get().setMulitLivePusher(mTXLivePusher);
            } else {
                // Watcher role: a player is created and registered together with the video view,
                // and the manager's fromType is set to 1.
                mTXLivePlayer = new TXLivePlayer(activity);
                LivePlayerManager.get().initTXPlayPushConfig();
                LivePlayerManager.get().setFromType(1);
                LivePlayerManager.get().setTXCloudVideoView(binding.videoView);
                LivePlayerManager.get().setTXLivePlayer(mTXLivePlayer);
            }
        }
    }

    private void initScene() {
        // Inflates the voice-room scene into the container and enters it with the transition_null
        // transition.
        voiceRoomScene = VoiceRoomScene.getSceneForLayout(binding.flSceneContainer, R.layout.scene_voice_room, activity);
        mSceneTransition = TransitionInflater.from(activity).inflateTransition(R.transition.transition_null);
        TransitionManager.go(voiceRoomScene, mSceneTransition);

        if (fromType == 0) {
            // Scene setup waits for the push to succeed; for type 0 the room id here is the user's
            // full id, not cast to int as in the other branch.
            LivePushManger.get().setOnPushSuccessCallback(new LivePushManger.OnPushSuccessCallback() {
                @Override
                public void onSuccess() {
                    if (type == 0) {
                        roomId = BaseConfig.getUserId();
                    }
                    voiceRoomScene.setLiveRoomModel(liveRoomModel);
                    voiceRoomScene.setLiveRoomParameter("" + roomId);
                    voiceRoomScene.init(roomId, classId, fromType, type);
                    Log.i("roomdebug", "do this ----->>>setOnPushSuccessCallback");
                }
            });
        } else {
            // The player manager gets the scene, and the scene gets a new empty room model rather
            // than the one from the intent.
            LivePlayerManager.get().setLiveRoomScene(voiceRoomScene);
            voiceRoomScene.setLiveRoomModel(new LiveRoomModel());
            // A host uses their own user id as the room id, before it is passed on. The id is cast
            // to int, so user ids outside the int range are cut.
            if (type == 0) {
                roomId = (int) BaseConfig.getUserId();
            }
            // The room id reaches the scene both as a decimal string and as a number in init.
            voiceRoomScene.setLiveRoomParameter("" + roomId);
            voiceRoomScene.init(roomId, classId, fromType, type);
        }
    }

    public void openPreview() {
        // Preview is started only for the pushing type.
        if (type == 0) {
            LivePushManger.get().startPreView();
        }
    }

    public void close() {
        voiceRoomScene.exitLive(true);
    }


    /**
     * The choice between pusher and player follows type, not fromType.
     */
    public void onResume() {
        if (type == 0) {
            LivePushManger.get().resumePush();
        } else {
            LivePlayerManager.get().resumePlay();
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
        // The pusher is paused, its destroy time is recorded in epoch milliseconds, and then it is
        // destroyed; the player path pauses and then destroys.
        if (type == 0) {
            LivePushManger.get().pausePush();
            LivePushManger.get().setDestroyPushTime(System.currentTimeMillis());
            LivePushManger.get().destroyPush();
        } else {
            LivePlayerManager.get().pausePlay();
            LivePlayerManager.get().destroyPlay();
        }
    }

    public void onStop() {
    }

    public void onMessageClick(MessageEvent messageEvent) {
        // Message type 0 is passed with sender id 0 and the live-room push label, type 1 with the
        // message's user id and the open-class label; other types are ignored.
        if (messageEvent.getType() == 0) {
            voiceRoomScene.watcherClickMsg(messageEvent.getContent(), 0L, "导师直播间推送");
        } else if (messageEvent.getType() == 1) {
            voiceRoomScene.watcherClickMsg(messageEvent.getContent(), messageEvent.getUserId(), "公开课消息");
        }
    }

    public void sendWxMessage(SendWxEvent sendWxEvent) {
        Log.i("roomdebug", "do this ------->>>>>>>>wx:" + sendWxEvent.getMsg());
        // Forwards the event's text unchanged to the scene.
        voiceRoomScene.sendWxMessage(sendWxEvent.getMsg());
    }

    public void upDataPicUrl(CourseListEvent courseListEvent){
        Log.i("roomdebug","do this ----updataPicUrl");
        // Passes the event's list URL to the scene with the flag set to true.
        voiceRoomScene.upDataPic(courseListEvent.getListUrl(),true);
    }


}
