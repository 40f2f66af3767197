package cn.welbenix.mapgo.vm.activity.radio;

import android.content.Intent;
import android.support.transition.TransitionManager;

import cn.welbenix.base.live.LiveManager;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityRadioRoomChatBinding;
import cn.welbenix.mapgo.model.radio.RadioRoomModel;
import cn.welbenix.mapgo.view.activity.radio.RadioRoomChatActivity;
import cn.welbenix.mapgo.widgets.scene.RadioRoomScene;

/**
 * View model for a radio room. Type 0 is the anchor, who opens the room from a RadioRoomModel
 * extra; any other type is a listener, who opens it from a bare room id and gets the room from
 * the server.
 */
public class RadioRoomVM extends BaseVM {

    private RadioRoomScene radioRoomScene;
    private ActivityRadioRoomChatBinding binding;
    private RadioRoomChatActivity radioRoomChatActivity;
    private int type;
    private String oldGroupId;
    private RadioRoomModel radioRoomModel;
    private long roomId;

    public RadioRoomVM(ActivityRadioRoomChatBinding binding, RadioRoomChatActivity radioRoomChatActivity) {
        this.binding = binding;
        this.radioRoomChatActivity = radioRoomChatActivity;
        type = radioRoomChatActivity.getIntent().getIntExtra("multi_type", 0);
        if (type == RadioRoomScene.LIVE_TYPE_ANCHOR) {
            radioRoomModel = radioRoomChatActivity.getIntent().getParcelableExtra("multi_model");
            // 混流间老ID
            oldGroupId = radioRoomModel.oldChatGroupId;
        } else {
            roomId = radioRoomChatActivity.getIntent().getLongExtra("multi_room_id", 0);
            oldGroupId = radioRoomChatActivity.getIntent().getStringExtra("multi_room_oldgroupid");
        }
        initLivePlayer();
        initScene();
    }

    /**
     * 初始化直播: audio only; the anchor speaks, a listener only listens.
     */
    private void initLivePlayer() {
        LiveManager.get().prepare();
        LiveManager.get().setLiveMode(1);
        if (type == RadioRoomScene.LIVE_TYPE_ANCHOR) {
            LiveManager.get().setUserRole(LiveManager.ROLE_BROADCASTER);
        } else {
            LiveManager.get().setUserRole(LiveManager.ROLE_AUDIENCE);
            LivePlayerManager.get().setFromType(1);
        }
        LiveManager.get().enableAudio();
    }

    /**
     * A radio room has no live source parameter; only the old group id is handed to the scene.
     */
    private void initScene() {
        // The room's top scene dismisses the loading HUD once the anchor's data is shown.
        ProgressHUD.show(radioRoomChatActivity, radioRoomChatActivity.getString(R.string.live_loading), false, null);
        radioRoomScene = RadioRoomScene.getSceneForLayout(binding.flSceneContainer, R.layout.scene_radio_room, radioRoomChatActivity);
        TransitionManager.go(radioRoomScene, null);
        if (type == RadioRoomScene.LIVE_TYPE_ANCHOR) {
            radioRoomScene.initCountTime();
            radioRoomScene.setLiveRoomModel(radioRoomModel);
            radioRoomScene.setLiveRoomParameter(null, oldGroupId);
            LiveManager.get().setAnchorId(radioRoomModel.anchorId);
            LiveManager.get().setAnchorName(radioRoomModel.nick);
            // The anchor's room id comes from the model and must be set before init.
            roomId = radioRoomModel.roomId;
            radioRoomScene.init(type, roomId);
        } else {
            LivePlayerManager.get().setLiveRoomScene(radioRoomScene);
            radioRoomScene.setLiveRoomModel(radioRoomModel);
            radioRoomScene.setLiveRoomParameter(null, oldGroupId);
            radioRoomScene.init(type, roomId);
        }
    }

    public void openPreview() {
        if (type == RadioRoomScene.LIVE_TYPE_ANCHOR) {
            LivePushManger.get().startPreView();
        }
    }

    /**
     * Leaving goes through the scene: the anchor confirms first, a listener leaves at once.
     */
    public void close() {
        radioRoomScene.closeRoom();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onResume() {
        if (radioRoomScene != null) {
            radioRoomScene.onResume();
        }
    }

    public void onPause() {
        if (radioRoomScene != null) {
            radioRoomScene.onPause();
        }
    }

    public void onStop() {

    }

    public void onDestroy() {
        if (radioRoomScene != null) {
            radioRoomScene.release();
        }
    }
}
