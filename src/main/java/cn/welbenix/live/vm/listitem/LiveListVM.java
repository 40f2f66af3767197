/*
 * Backs one card in the live home list, built from a room entry. It derives the PK and star icons
 * from the active status, the viewer count or resting text from the online flag, and the cover
 * image and placeholder. getViewType returns the type given at construction, so the adapter can
 * choose a layout per card. A tap checks on the server whether the room is live before opening the
 * player or the finish screen. sensorData reports a card exposure together with the tab name set
 * through setTabName.
 */
package cn.welbenix.live.vm.listitem;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.model.LiveHouseModel;
import cn.welbenix.live.model.LiveRoomModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveListVM extends ListVM {
    public int type;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> viewNum = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<Drawable> placeholder = new ObservableField<>();
    public ObservableField<Boolean> isVisibleLiveIcon = new ObservableField<>(true);
    public ObservableField<Boolean> isVisibleLivePkIcon = new ObservableField<>(false);
    public ObservableField<Boolean> isVisibleStarCrowIcon = new ObservableField<>(false);
    private boolean isOnline;
    public long roomid;
    public long userId;
    private LiveHouseModel.RoomInfoListBean model;
    private String tabName;  //tab标题，用于神策打点

    /**
     * For rows that carry only a view type. model stays null, so itemClick and sensorData need the
     * other constructor.
     */
    public LiveListVM(int type){
        this.type = type;
    }

    public LiveListVM(LiveHouseModel.RoomInfoListBean mode, int type) {
        this.model = mode;
        this.title.set(mode.getTitle());
        this.nickname.set(mode.getUserNick());
        this.avatar.set(mode.getUserImage());
        // activeStatus 1 shows the PK icon, 2 shows the star icon, and 3 shows both; other values
        // show neither.
        this.isVisibleLivePkIcon.set(mode.getActiveStatus() == 1 || mode.getActiveStatus() ==3);
        this.isVisibleStarCrowIcon.set(mode.getActiveStatus() == 2 || mode.getActiveStatus() ==3);

        // Online rooms show the sentiment value formatted by getWanPoint. Offline rooms show "休息中"
        // and hide the live icon.
        if(mode.getActive() ==1){
            isOnline = true;
            String online = FormatUtils.getWanPoint(mode.getSentiment());
            this.viewNum.set(online);
        }else{
            isOnline = false;
            this.viewNum.set("休息中");
            this.isVisibleLiveIcon.set(false);
        }

        // With no cover object the image field is left unset.
        if(mode.getBroadcastCover()!=null){
            this.image.set(mode.getBroadcastCover().getPictureUrl());
        }

        this.roomid = mode.getId();
        this.userId = mode.getUserId();
        this.type =type;

        // The placeholder is loaded from the application context, so each card holds its own
        // Drawable instance.
        Drawable drawable = BaseConfig.getContext().getResources().getDrawable(R.drawable.bg_livehome);
        placeholder.set(drawable);

    }

    @Override
    public int getViewType() {
        return type;
    }

    public void itemClick(){
        //神策打点参数
        checkLiveStatus(roomid);
        try {
            JSONObject obj = new JSONObject();
            obj.put("cardLocation","直播");
            obj.put("cardType","直播封面");
            obj.put("roomName",model.getTitle());
            obj.put("channelName",tabName);
            obj.put("talentNickname",model.getUserNick());
            obj.put("skillLabel","");
            obj.put("skillType","");
            obj.put("servicePrice",0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same open-or-finish decision as the history row, but the source label is always "直播".
     */
    private void checkLiveStatus(final long roomId) {
        LiveCMD.checkRoomOnline(roomId, new BaseObserver<LiveRoomModel>() {
            @Override
            public void onNext2(LiveRoomModel liveRoomModel) {
                if (liveRoomModel.isStart == 1) {
                    NavigationUtils.showLivePlayer(roomId, liveRoomModel.oldChatGroupId, "", "直播", liveRoomModel.actorPicture);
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

    public String getTabName() {
        // Gives "" in place of null for callers. The analytics methods read the raw field instead.
        return tabName==null?"":tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * Tracks a "cardExposure" event with the card, room, tab and anchor fields. It needs model, so
     * it only works on cards built from room data.
     */
    public void sensorData(){
        //神策打点参数
        try {
            JSONObject obj = new JSONObject();
            obj.put("cardLocation","直播");
            obj.put("cardType","直播封面");
            // org.json's put removes the key for a null value, so a card with no tab name sends no
            // channelName.
            obj.put("channelName",tabName);
            obj.put("roomName",model.getTitle());
            obj.put("talentNickname",model.getUserNick());
            obj.put("skillLabel","");
            obj.put("skillType","");
            obj.put("servicePrice",0);
            SensorsDataUtils.track("cardExposure",obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
