/*
 * View-model for one row in the list of online radio users. The constructor copies a member's
 * avatar, nick, user id, sex and tag label into observable fields for data binding. When
 * showUserDetails runs, it picks a popup by the current scene type and calls the optional
 * item-click listener. It then shows the popup at the bottom of the window of the activity
 * returned by ActivityUtils.peek().
 */
package cn.welbenix.mapgo.vm.list.radio;

import android.databinding.ObservableField;
import android.view.Gravity;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.radio.RadioOnlineUserModel;
import cn.welbenix.mapgo.widgets.popup.ChatInfoPopupWindow;
import cn.welbenix.mapgo.widgets.popup.RadioWatchPopWindow;
import cn.welbenix.mapgo.widgets.popup.WheatInfoPopupWindow;
import cn.welbenix.mapgo.widgets.scene.RadioTopScene;

public class RadioWatchListItemVM extends ListVM {
    private CancelCallback cancelCallback;
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Long> adminId = new ObservableField<>();
    public ObservableField<Boolean> isBoy = new ObservableField<>(); //0为男
    public ObservableField<String> sex = new ObservableField<>(); //标签文本
    private RadioWatchPopWindow.OnItemClick clickListener;


    public RadioWatchListItemVM(RadioOnlineUserModel.Members contact, boolean isAdmin, CancelCallback cancelCallback) {

        this.cancelCallback = cancelCallback;
        avatar.set(contact.getAvatarPath());
        name.set(contact.getNick());
        adminId.set(contact.getUserId());
        // Only a sex code of 0 gives true. Any other value gives false.
        isBoy.set(contact.getSex() == 0);
        sex.set(contact.getTagLabel());


    }

    public void showUserDetails() {
        BasePopupWindow popupWindow;

        // Scene type 0 opens the wheat info popup and any other type opens the chat info popup,
        // both for this row's user id.
        if (RadioTopScene.type == 0) {
            popupWindow=new WheatInfoPopupWindow(ActivityUtils.peek().getBaseContext(),adminId.get());
        }else {
            popupWindow=new ChatInfoPopupWindow(ActivityUtils.peek().getBaseContext(),adminId.get());
        }

        // When a listener has been set through setOnItemClick, it is called after the popup is
        // built but before it appears.
        if (clickListener!=null){
            clickListener.onItemClick();
        }
        // Gravity.BOTTOM with zero offsets pins the popup to the bottom edge of the top activity's
        // decor view.
        popupWindow.showAtLocation(ActivityUtils.peek().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    public interface CancelCallback {

        void onSuccess();
    }

    public void setOnItemClick(RadioWatchPopWindow.OnItemClick clickListener) {
        this.clickListener = clickListener;
    }
}
