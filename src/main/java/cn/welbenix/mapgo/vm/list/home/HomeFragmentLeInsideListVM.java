/*
 * View model for one live-room tile inside a home-page list, filled once from a
 * HomeFragmentLiveModel. The constructor turns the active status into badge flags and formats the
 * audience count, which a resting room replaces with a rest label. A click optionally records
 * tracking, then asks the server whether the room is broadcasting and, by the answer, opens the
 * live player or the room's finish page. setPosition and setFromHomePage must be called before a
 * click for tracking to carry the right slot and to run at all.
 */
package cn.welbenix.mapgo.vm.list.home;

import android.app.Activity;
import android.databinding.ObservableField;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.mapgo.model.home.HomeFragmentLiveModel;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragmentLeInsideListVM extends ListVM {

    public ObservableField<String> titleField = new ObservableField<>();
    public ObservableField<String> sentimentField = new ObservableField<>();
    public ObservableField<String> idField = new ObservableField<>();
    public ObservableField<String> pictureUrlField = new ObservableField<>();
    /**
     * Starts visible and is hidden only for a room whose active value is 0.
     */
    public ObservableField<Boolean> isVisibleLiveIcon = new ObservableField<>(true);
    public ObservableField<Boolean> isVisibleLivePkIcon = new ObservableField<>(false);
    public ObservableField<Boolean> isVisibleStarCrowIcon = new ObservableField<>(false);
    public ObservableField<String> avatarField = new ObservableField<>();

    public ObservableField<String> nickField = new ObservableField<>();
    public ObservableField<Boolean> isGFField = new ObservableField<>();
    public ObservableField<Boolean> isShowField = new ObservableField<>();
    private boolean isFromHomePage = false;
    private int position = 1;
    private HomeFragmentLiveModel model;
    private Activity activity;
    private boolean isOnline;

    public HomeFragmentLeInsideListVM(HomeFragmentLiveModel model, Activity activity) {
        this.model = model;
        this.activity = activity;
        isShowField.set(false);
        isGFField.set(false);
        titleField.set(model.getTitle());
        //设置主播状态是否显示
        isVisibleLivePkIcon.set(model.getActiveStatus() == 1 || model.getActiveStatus() == 3);
        isVisibleStarCrowIcon.set(model.getActiveStatus() == 2 || model.getActiveStatus() == 3);
        idField.set(String.valueOf(model.getId()));
        long sentiment = model.getSentiment();
        // Up to 9999 the count is shown as it is; exactly 10000 becomes "1w"; larger values go to
        // FormatUtils.getWanPoint. For example 9999 gives "9999" and 10000 gives "1w".
        String sentimentResult = sentiment <= 9999 ? String.valueOf(sentiment) : sentiment == 10000 ? "1w" : FormatUtils.getWanPoint(sentiment);
        // A resting room replaces the formatted count with the rest label and hides the live icon.
        if(model.getActive() == 0){
           //如果是休息状态 把图标隐藏
            sentimentResult = "休息中";
            isVisibleLiveIcon.set(false);
        }
        sentimentField.set(sentimentResult);
        // Only the cover line is guarded by the null check; the nickname and avatar lines below it
        // always run, whatever their indentation.
        if (model.getBroadcastCover() != null)
            pictureUrlField.set(model.getBroadcastCover().getPictureUrl());
            nickField.set(model.getUserNick());
            avatarField.set(model.getUserImage());

        if (model.getActive() == 1) {
            isOnline = true;
        } else {
            isOnline = false;
        }

    }

    public void setFromHomePage(boolean fromHomePage) {
        isFromHomePage = fromHomePage;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Tracking is sent before the status check and does not wait for its result.
     */
    public void itemClick() {
        if (isFromHomePage) {
            sensorData();
        }
        checkLiveStatus(model.getId());
    }
    /**
     * Room state is read from the server at click time, not from the cached list data. A started
     * room opens the player with the returned chat group and picture, and anything else opens the
     * finish page. On error the message is only shown as a toast.
     */
    private void checkLiveStatus(long roomId) {
        LiveCMD.checkRoomOnline(roomId, new BaseObserver<LiveRoomModel>() {
            @Override
            public void onNext2(LiveRoomModel model) {
                // Only isStart equal to 1 counts as live; every other value leads to the finish
                // page.
                if (model.isStart == 1) {
                    NavigationUtils.showLivePlayer(roomId, model.oldChatGroupId, "", "直播", model.actorPicture);
                } else {
                    LiveExitReturnModel liveExitReturnModel = new LiveExitReturnModel(false, roomId, model);
                    NavigationUtils.startLiveFinishActivity(liveExitReturnModel, true);
                }
            }

            @Override
            public void onError2(Throwable e) {
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }

    private void setSentiment(long sentiment) {
    }
    //点击事件埋点 //
    private void sensorData(){
        try {
            JSONObject object = new JSONObject();
            object.put("$element_name","直播"+pisitionFormat(position));
            object.put("element_position","直播");
            object.put("coverNumber",pisitionFormat(position));
            object.put("anchorNickname",model.getUserNick());
            // Besides the slot fields used by game tiles, live tiles also report the anchor's
            // nickname and user id.
            object.put("anchorID",model.getUserId());
            SensorsDataUtils.track("clickInIndex", object);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    //格式化position数据//
    private String pisitionFormat(int position){
        // Prefixes two zeros whatever the digit count, so position 1 gives "001" and 12 gives
        // "0012".
        String positionString = "00" + position;
        return positionString;
    }
}
