/*
 * Backs a live-room card in search, either as a row that carries only a view type or as a row
 * built from a hot-search model. The model constructor fills bindable text and image fields, works
 * out icon visibility from the active status codes, and keeps the room and user ids for the click.
 * itemClick asks LiveCMD whether the room is broadcasting, and the callback opens either the
 * player or the finished-live screen. type serves as the adapter view type and also selects the
 * source label passed to the player.
 */
package cn.welbenix.live.vm.listitem;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.dao.LiveSensorsManager;
import cn.welbenix.live.model.LiveExitReturnModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.LiveSearchHotSearchModel;

public class LiveSearchRecommendItemVM extends ListVM {

    private LiveSearchHotSearchModel model;
    public int type;
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> viewNum = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<Drawable> placeholder = new ObservableField<>();
    public ObservableField<Boolean> isVisibleLiveIcon = new ObservableField<>(true);
    public ObservableField<Boolean> isVisibleLivePkIcon = new ObservableField<>(false);
    public ObservableField<Boolean> isVisibleStarCrowIcon = new ObservableField<>(false);

    private boolean isOnline;
    private long roomid;
    private long userId;

    private String tabName;

    /**
     * Sets only the view type. Every other field keeps its initial value, and the ids stay 0.
     */
    public LiveSearchRecommendItemVM(int type) {
        this.type = type;

    }

    public LiveSearchRecommendItemVM(LiveSearchHotSearchModel liveSearchHotSearchModel, int type) {
        model = liveSearchHotSearchModel;
        title.set(liveSearchHotSearchModel.getTitle());
        nickname.set(liveSearchHotSearchModel.getNick());
        avatar.set(liveSearchHotSearchModel.getUserImage());
        //pk与周超的显示
        isVisibleLivePkIcon.set(model.getActiveStatus() == 1 || model.getActiveStatus() == 3);
        isVisibleStarCrowIcon.set(model.getActiveStatus() == 2 || model.getActiveStatus() == 3);
        // Only active == 1 shows the formatted hot value. Otherwise the count text becomes "休息中"
        // and the live icon is hidden.
        if (model.getActive() == 1) {
            isOnline = true;
            String hot = FormatUtils.getWanPoint(liveSearchHotSearchModel.getHot());
            viewNum.set(hot);
        } else {
            isOnline = false;
            viewNum.set("休息中");
            isVisibleLiveIcon.set(false);
        }
        // A null cover leaves image at its initial empty value.
        if (model.getBroadcastCover() != null)
            image.set(model.getBroadcastCover());

        roomid = liveSearchHotSearchModel.getRoomId();
        userId = liveSearchHotSearchModel.getUserId();
        //图片封面为空的默认图
        this.type = type;

        Drawable placeholderDrawable = BaseConfig.getContext().getResources().getDrawable(R.drawable.bg_livehome);
        placeholder.set(placeholderDrawable);
    }

    @Override
    public int getViewType() {
        return type;
    }

    /**
     * The status check is asynchronous, so the type 0 analytics event is sent before the outcome
     * of the check is known.
     */
    public void itemClick() {
        checkLiveStatus(this.roomid);

        if (type == 0)
            LiveSensorsManager.searchForlive(title.get(),true,true,String.valueOf(userId),false);
    }

    private void checkLiveStatus(long roomId) {
        LiveCMD.checkRoomOnline(roomId, new BaseObserver<LiveRoomModel>() {
            @Override
            public void onNext2(LiveRoomModel model) {
                // isStart == 1 opens the player with the stored roomid. Types 0 and 1 differ only
                // in the source label, and any other type opens nothing. Otherwise the
                // finished-live screen receives the queried room model wrapped in a
                // LiveExitReturnModel.
                if (model.isStart == 1) {
                    switch (type) {
                        case 0:
                            NavigationUtils.showLivePlayer(roomid, model.oldChatGroupId, "", "搜索推荐", model.actorPicture);
                            break;
                        case 1:
                            NavigationUtils.showLivePlayer(roomid, model.oldChatGroupId, "", "搜索结果页", model.actorPicture);
                            break;
                    }

                } else {
                    LiveExitReturnModel liveExitReturnModel = new LiveExitReturnModel(false, roomId, model);
                    NavigationUtils.startLiveFinishActivity(liveExitReturnModel, true);

                }
            }

            @Override
            public void onError2(Throwable e) {
                // A failed check shows only the error message and opens no screen.
                UIUtils.toastMessage(e.getMessage());
            }
        });
    }


    /**
     * Returns an empty string instead of null when no tab name has been set.
     */
    public String getTabName() {
        return tabName == null ? "" : tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }


}
