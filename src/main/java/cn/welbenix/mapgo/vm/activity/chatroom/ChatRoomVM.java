/*
 * Sets up a live chat room screen from the launching Intent and hands the room to a ChatRoomScene.
 * The constructor reads the extras according to multi_type, then configures the LiveManager audio
 * session, and finally inflates and enters the scene with the room id and old group id. Type 0
 * takes its data from a passed room model and also sets the anchor on LiveManager. Other types
 * take a room id from the extras, register the scene with LivePlayerManager, and are the only ones
 * whose resume and pause reach the scene.
 */
package cn.welbenix.mapgo.vm.activity.chatroom;

import android.content.Intent;
import android.support.transition.Transition;
import android.support.transition.TransitionInflater;
import android.support.transition.TransitionManager;

import cn.welbenix.base.live.LiveManager;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityChatRoomBinding;
import cn.welbenix.mapgo.model.radio.RadioRoomModel;
import cn.welbenix.mapgo.view.activity.chatroom.ChatRoomActivity;
import cn.welbenix.mapgo.widgets.scene.ChatRoomScene;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;

public class ChatRoomVM extends BaseVM {

    private ChatRoomScene chatRoomScene;
    private ActivityChatRoomBinding binding;
    private ChatRoomActivity chatRoomActivity;
    private int type;
    private String title;
    private String announce;
    private String oldGroupId;

    private Transition mSceneTransition;
    private RadioRoomModel radioRoomModel;

    private long roomId;
    /**
     * 直播源参数
     */
    private String fromType;
    private String chatgroupid;
    private TXLivePlayer mTXLivePlayer;
    private TXLivePusher mTXLivePusher;


    public ChatRoomVM(ActivityChatRoomBinding binding, ChatRoomActivity chatRoomActivity) {
        this.binding = binding;
        this.chatRoomActivity = chatRoomActivity;
        // A missing multi_type extra counts as 0, which takes the model branch; the multi_model
        // extra must then be present, since its oldChatGroupId is read at once.
        type = chatRoomActivity.getIntent().getIntExtra("multi_type",0);
        if(type == 0){
            radioRoomModel = chatRoomActivity.getIntent().getParcelableExtra("multi_model");
            // 群名称
            title = chatRoomActivity.getIntent().getStringExtra("multi_title");
            // 群公告
            announce = chatRoomActivity.getIntent().getStringExtra("multi_annouce");
            // 混流间老ID
            oldGroupId= radioRoomModel.oldChatGroupId;
        }else {
             // A missing room id extra gives 0.
             roomId = chatRoomActivity.getIntent().getLongExtra("multi_room_id",0);
            oldGroupId = chatRoomActivity.getIntent().getStringExtra("multi_room_oldgroupid");
        }
        initLivePlayer();
        initScene();
    }
    /**
     * 初始化直播
     */
    private void initLivePlayer() {
        // Both branches make the same four LiveManager calls; only non-zero types also set
        // LivePlayerManager's source type to 1.
        if(type == 0){
            LiveManager.get().prepare();
            LiveManager.get().setLiveMode(1);
            LiveManager.get().setUserRole(2);
            LiveManager.get().enableAudio();
        }else{
            LiveManager.get().prepare();
            LiveManager.get().setLiveMode(1);
            LiveManager.get().setUserRole(2);
            LiveManager.get().enableAudio();
            LivePlayerManager.get().setFromType(1);
        }
    }
    private void initScene() {
        // A loading HUD is shown before the scene is built; nothing in this class dismisses it.
        ProgressHUD.show(chatRoomActivity, chatRoomActivity.getString(R.string.live_loading), false, null);
        chatRoomScene = ChatRoomScene.getSceneForLayout(binding.flSceneContainer, R.layout.scene_chat_room, chatRoomActivity);
        mSceneTransition = TransitionInflater.from(chatRoomActivity).inflateTransition(R.transition.transition_null);
        // Passing a null transition switches to the scene without animation.
        TransitionManager.go(chatRoomScene, null);
                  if(type == 0){
                    chatRoomScene.initCountTime();
                    chatRoomScene.setLiveRoomModel(radioRoomModel);
                    chatRoomScene.setLiveRoomParameter(fromType, oldGroupId);
                    LiveManager.get().setAnchorId(radioRoomModel.anchorId);
                    LiveManager.get().setAnchorName(radioRoomModel.nick);
                    // roomId is taken from the model before init, so the scene gets the model's
                    // room rather than the default 0.
                    roomId = radioRoomModel.roomId;
                    chatRoomScene.init(type, roomId);
                }else {
                    // Only this branch registers the scene with LivePlayerManager.
                    LivePlayerManager.get().setLiveRoomScene(chatRoomScene);
                    chatRoomScene.setLiveRoomModel(radioRoomModel);
                    chatRoomScene.setLiveRoomParameter(fromType, oldGroupId);
                    chatRoomScene.init(type,roomId);
                }
    }

    public void openPreview() {
        // Preview starts only for type 0; other types do nothing here.
        if(type == 0){
            LivePushManger.get().startPreView();
        }
    }

    public void close() {
        chatRoomScene.closeRoom();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onDestroy() {
        // The null check covers a scene that was never created.
        if (chatRoomScene != null) {
            chatRoomScene.release();
        }
    }

    public void onResume() {

        // Lifecycle forwarding applies only to non-zero types, matching the rooms registered with
        // LivePlayerManager.
        if(type != 0){
            if (chatRoomScene != null) {
                chatRoomScene.onResume();
            }
        }


    }

    public void onPause() {
        if(type != 0) {
            if (chatRoomScene != null) {
                chatRoomScene.onPause();
            }
        }
    }

    public void onStop() {

    }
    public void refreshOnLine() {

    }
}
