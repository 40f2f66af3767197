/*
 * Backs one row of a list of anchors. The row shows the anchor's name, avatar and id line, whether
 * the anchor is online, and a go-live reminder switch. A tap goes to the live room when the anchor
 * is online and to the home page otherwise. The live-room path first asks the server whether the
 * room is still open. The reminder switch flips its local state only after the server confirms the
 * change, then logs an analytics event.
 */
package cn.welbenix.live.vm.listitem;

import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.model.LiveHistoryModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.network.HttpClient;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HistoryItemVM extends ListVM {
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> uid = new ObservableField<>();
    public ObservableField<Boolean> isOnline = new ObservableField<>();
    public ObservableField<Boolean> showSwitch = new ObservableField<>(false);
    public ObservableField<Boolean> switchState = new ObservableField<>(false);
    private long anchorId;
    /**
     * Chooses the source label sent to the player: 1 is the default, and 2 and 3 are set by the
     * owning list.
     */
    public ObservableField<Integer> fromTypeField = new ObservableField<>(1);
    public ObservableField<Boolean> isLiang = new ObservableField<>(false);
    private String mpId;
    private String nickname;
    private String topicName;

    private Fragment fragment;

    public HistoryItemVM(LiveHistoryModel liveHistoryModel){
        name.set(liveHistoryModel.getAnchorName());
        avatar.set(liveHistoryModel.getAnchorAvatar());
        mpId = liveHistoryModel.getMpLabel();
        anchorId = liveHistoryModel.getAnchorId();
        nickname = liveHistoryModel.getAnchorName();
        topicName =liveHistoryModel.getTopicName();
        // The branch below settles both the flag and the id line. With no good number the line
        // reads "主播ID: " followed by the label; otherwise it shows the good number alone.
        isLiang.set(!TextUtils.isEmpty(liveHistoryModel.getIsGoodNum()));
        if(TextUtils.isEmpty(liveHistoryModel.getIsGoodNum())){
            isLiang.set(false);
            uid.set("主播ID: " + mpId);
        }else{
            uid.set(liveHistoryModel.getIsGoodNum());
            isLiang.set(true);
        }

        // Only active == 1 counts as online; any other value shows offline.
        if(liveHistoryModel.getActive() ==1){
            isOnline.set(true);
        }else{
            isOnline.set(false);
        }

        // showSwitch decides whether the reminder switch is visible at all. switchState is on only
        // when reminding == 1.
        boolean remind = liveHistoryModel.isRemindingShow();
        showSwitch.set(remind);
        if(liveHistoryModel.getReminding()==1){
            switchState.set(true);
        }else{
            switchState.set(false);
        }
    }

    /**
     * Online anchors still get a server check, because the room may have closed since the list
     * loaded.
     */
    public void goLiveRoom(){
        if(isOnline.get()){
           checkLiveStatus(anchorId);
        }else{
            NavigationUtils.startMineHome(String.valueOf(anchorId));
        }
    }

    public void goUserHomePage(){
        NavigationUtils.startMineHome(String.valueOf(anchorId));
    }


    public void switchBtn(){
        switchBroadcas();
    }

    public void setParentFragment(Fragment mParentFragment){
        fragment = mParentFragment;
    }

    /**
     * Sends the opposite of the current state: switched on sends reminding 0, switched off sends
     * 1. The field itself stays unchanged until the server answers.
     */
    private void switchBroadcas(){
        JSONObject object = new JSONObject();
        object.put("refUserId",anchorId);
        object.put("reminding",switchState.get()?0:1);
        HttpClient.getApi(Liveapi.class).updateBroadcas(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        // The state is flipped first, so the toast and the analytics call both
                        // read the new value.
                        switchState.set(!switchState.get());
                        if(switchState.get()){
                            UIUtils.toastMessage("已开启开播提醒");
                        }else{
                            UIUtils.toastMessage("已关闭开播提醒");
                        }
                        LiveSensorsManager.toggleLiveRemind(String.valueOf(anchorId),nickname,topicName,switchState.get());
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    private void checkLiveStatus(final long roomId) {
        LiveCMD.checkRoomOnline(roomId, new BaseObserver<LiveRoomModel>() {
            @Override
            public void onNext2(LiveRoomModel liveRoomModel) {
                // Starts as "我关注的". Values 1, 2 and 3 pick their labels, and any other value keeps
                // that starting text.
                String fromtype = "我关注的";
                if (fromTypeField.get() == 1) {
                    fromtype = "我看过的";
                } else if (fromTypeField.get() == 2) {
                    fromtype = "我管理的";
                } else if (fromTypeField.get() == 3) {
                    fromtype = "我关注的";
                }
                // isStart == 1 opens the player with the room's chat group and picture. Otherwise
                // the finish screen is shown with the returned room data.
                if (liveRoomModel.isStart == 1) {
                    NavigationUtils.showLivePlayer(roomId, liveRoomModel.oldChatGroupId, "", fromtype, liveRoomModel.actorPicture);
                } else {
                    LiveExitReturnModel liveExitReturnModel = new LiveExitReturnModel(false, roomId, liveRoomModel);
                    NavigationUtils.startLiveFinishActivity(liveExitReturnModel, true);
                }
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }

        });
    }
}
