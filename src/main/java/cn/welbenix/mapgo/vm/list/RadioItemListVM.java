/*
 * Card view model for one room in a room list. The constructor maps a RoomListModel to title,
 * creator nick, formatted heat count, avatar, optional background and a type label. Tapping the
 * card runs itemClick, which toasts when the room id equals the signed-in user's id. Otherwise it
 * asks RadioApi.enterLiveBefore about the room before navigating. The success callback picks the
 * multi-room or chat-room screen from the stored model's room type, so the model kept in the field
 * must be the one this card shows.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.radio.RadioRoomModel;
import cn.welbenix.mapgo.model.radio.RoomListModel;
import cn.welbenix.mapgo.widgets.dialog.MultiDialog;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RadioItemListVM extends ListVM{
    private ComBaseActivity activity;

    private boolean isOnline;
    private String tabName;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> viewNum = new ObservableField<>();
    public ObservableField<String> createName = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> roomType = new ObservableField<>();

    public final ObservableField<Boolean> isShowIma = new ObservableField<>();
    public ObservableField<Boolean> isRadio = new ObservableField<>();

    /**
     * Kept after construction because the network callback reads its room type again when choosing
     * where to navigate.
     */
    private RoomListModel model;

    private long roomid;
    private int userId;

    public ObservableField<Drawable> placeholder = new ObservableField<>();


    public RadioItemListVM(RoomListModel model, ComBaseActivity activity) {
        this.activity = activity;
        this.model = model;

        title.set(model.getRoomName());
        createName.set(model.getNick());
        isOnline = true;
        // The raw heat number is reformatted by FormatUtils.getWanPoint before display rather than
        // shown as is.
        String wanPoint = FormatUtils.getWanPoint(model.getRoomHot());
        viewNum.set(wanPoint);
        isShowIma.set(true);
        avatar.set(model.getAvatarPath());

        // With an empty or null background the image field stays null rather than being set to an
        // empty string.
        if(!TextUtils.isEmpty(model.getBackground())){
            image.set(model.getBackground());
        }
        roomid = model.getRoomId();

        // Room type 0 is the only value treated as a radio room; every other value, including
        // unknown ones, is labeled and navigated as a chat room.
        if(model.getRoomType() == 0){
            roomType.set("电台");
            isRadio.set(true);
        }else {
            roomType.set("聊天室");
            isRadio.set(false);
        }

        // The placeholder drawable is loaded once per row through the application context held by
        // BaseConfig, not through the activity.
        Drawable drawable = BaseConfig.getContext().getResources().getDrawable(R.drawable.multi_chat_back);
        placeholder.set(drawable);

        sensorData();
    }

    public void itemClick() {
        // The room id is compared against the signed-in user's id; when they match, the room is
        // refused with a toast and no request is made.
        if (roomid == BaseConfig.getUserId()){
            UIUtils.toastMessage("请重新创建房间");

        }else{
            if (isOnline) {
                checkLiveStatus(roomid);
            } else {
                //对方不在线 跳主页
                NavigationUtils.startMineHome(String.valueOf(userId));

            }
        }

    }

    /**
     * The request runs on an IO thread and delivers to the main thread, so the navigation calls in
     * onNext2 happen on the UI thread.
     */
    private void checkLiveStatus(long roomId) {

        JSONObject object = new JSONObject();
        object.put("roomId", roomId);

        HttpClient.getApi(RadioApi.class)
                .enterLiveBefore(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RadioRoomModel>() {

                    @Override
                    public void onNext2(RadioRoomModel model) {
                        // The callback parameter is also named model and shadows the field, so the
                        // outer instance is named explicitly to read the RoomListModel's room type
                        // instead of the RadioRoomModel.
                        if (RadioItemListVM.this.model.getRoomType() == 0){
                            // Both branches pass the room id captured at construction, the
                            // oldChatGroupId returned by the server and the constant 1.
                            Navigation.entenMultiRoom(roomid, model.oldChatGroupId,1);
                        }else {
                            Navigation.enterChatRoom(roomid, model.oldChatGroupId,1);
                        }

                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());

                    }
                });
    }

    public String getTabName() {
        // Returns an empty string instead of null when no tab name was set.
        return tabName == null? "" : tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * Both button choices, 0 and 1, only dismiss the dialog, and other choices do nothing; the
     * dialog is shown through the activity's support fragment manager.
     */
    private void showIncomeDialog() {
        MultiDialog dialog = MultiDialog.newInstance();
        dialog.setTitel("房间人已经满了，你可以去其他房间看看哦");
        dialog.setHasCancel(false);
        dialog.setClickListener(choice -> {
            switch (choice) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "TantanDialog");
    }

    public void sensorData(){

    }

}
