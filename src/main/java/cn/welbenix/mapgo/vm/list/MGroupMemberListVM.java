/*
 * Backs one row of a group member list. A userState of 0 marks the group owner. A non-null
 * isClickManager means admin-selection mode, where a tap toggles the row's selection and posts a
 * GroupMemberEvent with the row index. Outside that mode a tap opens the member's profile.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.event.GroupMemberEvent;

import org.greenrobot.eventbus.EventBus;

/**
 *群成员
 */

public class MGroupMemberListVM extends ListVM {
    public final ObservableField<Long> userId = new ObservableField<>();
    public final ObservableField<Integer> index = new ObservableField<>();
    public final ObservableField<String> userNickName = new ObservableField<>();
    public final ObservableField<String> userAge = new ObservableField<>();
    public final ObservableField<String> userAvatar = new ObservableField<>();
    public final ObservableField<String> distance = new ObservableField<>();
    public final ObservableField<String> activeTime = new ObservableField<>();
    public final ObservableField<Integer> userState = new ObservableField<>();
    public final ObservableField<Integer> sex = new ObservableField<>();
    public final ObservableField<Boolean> isSelect = new ObservableField<>();
    public final ObservableField<Boolean> isClickManager = new ObservableField<>();

    /**
     * The owner always gets the unselected icon; for others the icon follows the isSelect of the
     * passed vm, not of this item.
     */
    public int getBackgroud(MGroupMemberListVM vm){
        if(userState.get()==0){
            return R.drawable.ic_user_no_select;
        }else{
            if(vm.isSelect.get()){
                return R.drawable.ic_user_select;
            }else{
                return R.drawable.ic_user_no_select;
            }
        }

    }
    /**
     * 点击用户,查看资料
     */
    public void onClick(MGroupMemberListVM vm) {
        if (vm == null) {
            return;
        }
        if (userState.get() == 0) {//群主
            // While isClickManager is non-null, even false, the owner ignores taps and so can
            // never be selected.
            if (isClickManager.get() != null) { //群管理选择时群主不可选
                return;
            }
        }
        // Only a true flag toggles selection. With a false flag a non-owner falls through and
        // opens the profile.
        if (isClickManager.get() != null && isClickManager.get()) {
            if (vm.isSelect.get()) {
                vm.isSelect.set(false);
            } else {
                vm.isSelect.set(true);
            }
            // The event carries this row's index so the list owner can find which member changed.
            EventBus.getDefault().post(new GroupMemberEvent(index.get()));

            return;
        }
        //聊天窗口-查看资料
        Navigation.startOthersInfo(userId.get(), "", 0, "聊天窗口");
    }

    public boolean isGroupHolder() {//群主
        return userState.get() == 0;
    }

    /**
     * A sex of 0 gives the boy tag; any other value gives the girl tag.
     */
    public int getSex() {
        return sex.get() == 0 ? R.drawable.ic_boy_tag_mini :  R.drawable.ic_girl_tag_mini;
    }
}
