/*
 * Sets up and coordinates a live room screen. It reads entry parameters from the activity's
 * intent, places a LivePlayerFragment for playback, and shows a LiveRoomPagerScene in its own
 * container. The scene reports PK and wheat events through two listeners. These callbacks switch
 * the fragment between single-stream and split-screen playback, or start and clear its own
 * split-screen push. Lifecycle calls, closing and room switching are all passed on to the scene,
 * so the scene must be built before any of them arrive.
 */
package cn.welbenix.live.vm;

import android.content.Intent;
import android.os.Bundle;
import android.support.transition.Transition;
import android.support.transition.TransitionInflater;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityLivePlayerBinding;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.model.LivePlayModel;
import cn.welbenix.live.model.MessageWheatModel;
import cn.welbenix.live.view.LivePlayerFragment;
import cn.welbenix.live.view.activity.LivePlayerActivity;
import cn.welbenix.live.view.activity.scene.LiveRoomPagerScene;

/**
 * 直播间界面ViewModel
 */

public class LivePlayerActivityVM extends BaseVM{
    private ActivityLivePlayerBinding binding;// 界面binding
    private LivePlayerActivity mLivePlayerActivity;// 界面
    private FragmentManager mFragmentManager;// fragment管理器
    private LivePlayerFragment mLivePlayerFragment;// 直播间

    private LiveRoomPagerScene liveRoomPagerScene;
    private Transition mSceneTransition;
    private long roomId;
    private String fromType;
    private String oldGroupId;
    private String pictureUrl;

    public LivePlayerActivityVM(ActivityLivePlayerBinding binding, LivePlayerActivity livePlayerActivity,long roomId) {
        this.binding = binding;
        this.mLivePlayerActivity = livePlayerActivity;
        this.roomId=roomId;
        // The intent extras are read before initLivePlayer and initScene because both use them. A
        // missing extra leaves its field null.
        fromType = livePlayerActivity.getIntent().getStringExtra("into_from");
        oldGroupId = livePlayerActivity.getIntent().getStringExtra("group_id");
        pictureUrl =livePlayerActivity.getIntent().getStringExtra("picture_url");

        initLivePlayer();
        initScene();
    }

    /**
     * 初始化直播间LivePlayerFragment
     */
    private void initLivePlayer(){
        // Listeners left on the shared player manager are removed before the new fragment is
        // created.
        LivePlayerManager.get().removeAllLivePlayListenerAdapter();
        mLivePlayerFragment = LivePlayerFragment.newInstance();
        Bundle arge=new Bundle();
        arge.putString("picture_url",pictureUrl);
        mLivePlayerFragment.setArguments(arge);
        mFragmentManager = mLivePlayerActivity.getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // replace swaps out any fragment already in fl_content. The picture URL travels in the
        // fragment's arguments.
        transaction.replace(R.id.fl_content, mLivePlayerFragment);
        transaction.commit();
    }

    private void initScene(){
        liveRoomPagerScene= LiveRoomPagerScene.getSceneForLayout(binding.flSceneContainer, R.layout.scene_live_room_pager, mLivePlayerActivity);
        //离线直播间
        if(!"离线直播间".equals(fromType)){
            // For any entry other than the 离线直播间 one, the actor photo is shown from pictureUrl.
            liveRoomPagerScene.setActorPhoto(pictureUrl);
        }
        // The scene is entered through TransitionManager using the transition_null transition.
        mSceneTransition = TransitionInflater.from(mLivePlayerActivity).inflateTransition(R.transition.transition_null);
        TransitionManager.go(liveRoomPagerScene, mSceneTransition);
        liveRoomPagerScene.setLiveRoomParameter(fromType, oldGroupId);
        liveRoomPagerScene.setOnPKListener(new LiveRoomPagerScene.OnPKListener() {
            @Override
            public void onPKStart(LiveCommentModel liveCommentModel) {
                // A PK plays the mixed stream in split screen. Stopping it returns to a single
                // stream built from only the comment's pullUrl.
                mLivePlayerFragment.startSplitScreen(liveCommentModel.mixUrl);
            }

            @Override
            public void onPKStop(LiveCommentModel liveCommentModel) {
                LivePlayModel livePlayModel = new LivePlayModel();
                livePlayModel.pullUrl = liveCommentModel.pullUrl;
                mLivePlayerFragment.stopSplitScreen(livePlayModel);
            }

            @Override
            public void onNormalStart(LiveCommentModel liveCommentModel) {
                mLivePlayerFragment.normalStart(liveCommentModel);
            }
        });
        liveRoomPagerScene.setOnWheatListener(new LiveRoomPagerScene.OnWheatListener() {
            @Override
            public void onWheatStart(MessageWheatModel messageWheatModel) {
                mLivePlayerFragment.startSplitScreen(messageWheatModel.pullUrlAudience);
            }

            @Override
            public void onWheatStop(MessageWheatModel messageWheatModel) {
                // The model is rewritten before use: user_id takes receiver_user_id, and wheatNum
                // is 1 when pullUrlLeft is set and 0 otherwise.
                messageWheatModel.user_id = messageWheatModel.receiver_user_id;
                messageWheatModel.wheatNum = !TextUtils.isEmpty(messageWheatModel.pullUrlLeft) ? 1 : 0;
                // pullUrlLeft is preferred only while this viewer is pushing in split screen and
                // the event concerns another user. For example, pushing, another user and a set
                // pullUrlLeft give pullUrlLeft; every other case gives pullUrlAudience.
                if(mLivePlayerFragment.isSplitScreenPush()&&messageWheatModel.user_id!= BaseConfig.getUserId()){
                    messageWheatModel.pullUrl=!TextUtils.isEmpty(messageWheatModel.pullUrlLeft) ?messageWheatModel.pullUrlLeft :messageWheatModel.pullUrlAudience;
                }else{
                    messageWheatModel.pullUrl=messageWheatModel.pullUrlAudience;
                }
                mLivePlayerFragment.stopSplitScreen(messageWheatModel);
            }

            @Override
            public void onWheatPrepare(MessageWheatModel messageWheatModel) {
                // Preparing starts this device's own split-screen push with the event model.
                mLivePlayerFragment.startSplitScreenPush(messageWheatModel);
            }

            @Override
            public void onWheatPrepareStop(MessageWheatModel messageWheatModel) {
                messageWheatModel.pullUrl=messageWheatModel.pullUrlAudience;
                mLivePlayerFragment.setSplitScreenPushFinish();//先清除
                mLivePlayerFragment.stopSplitScreen(messageWheatModel);//后停止

            }
        });
        // init runs only after the room parameters and both listeners are set. It receives mode 2
        // for the 离线直播间 entry and 1 otherwise, plus the room id.
        liveRoomPagerScene.init("离线直播间".equals(fromType)?2:1,roomId);

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void close() {
        // Leaves the room through the scene, passing true.
        liveRoomPagerScene.exitLive(true);
     }

    /**
     * Switching sets the new room's photo first, then exits the current room and passes the new
     * roomId.
     */
    public void switchLiveRoom(long roomId, String pictureUrl) {
        liveRoomPagerScene.setActorPhoto(pictureUrl);
        liveRoomPagerScene.exitLive(true, false,roomId);
    }

    /**
     * Resume, pause and destroy are forwarded to the scene unchanged.
     */
    public void onResume() {
        liveRoomPagerScene.onResume();
    }

    public void onPause() {
        liveRoomPagerScene.onPause();
    }

    public void onDestroy() {
        liveRoomPagerScene.release();
    }
    public void refreshOnLine(){
        if(liveRoomPagerScene!=null){
            liveRoomPagerScene.refreshOnLine();
        }
    }

}
