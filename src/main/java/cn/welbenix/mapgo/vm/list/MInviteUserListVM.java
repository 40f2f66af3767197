/*
 * Backs one row of the invite-to-group list. A tap toggles the row's selection and posts an
 * InviteEvent with a mode code and the row index, and onInviteUser opens the invite screen for the
 * stored group id.
 */
package cn.welbenix.mapgo.vm.list;

import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.event.InviteEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 邀请群成员
 */

public class MInviteUserListVM extends ListVM {

    public final ObservableField<Integer> type = new ObservableField<>();
    public final ObservableField<Long> userId = new ObservableField<>();
    public final ObservableField<String> icon = new ObservableField<>();
    public final ObservableField<String> nick = new ObservableField<>();
    public final ObservableField<String> sex = new ObservableField<>();
    public final ObservableField<String> birthday = new ObservableField<>();
    public final ObservableField<Long> groupId = new ObservableField<>();
    public final ObservableField<Integer> index = new ObservableField<>();
    public final ObservableField<String> autograph = new ObservableField<>();
    public final ObservableField<String> distance = new ObservableField<>();
    public final ObservableField<String> isOnline = new ObservableField<>();
    public final ObservableField<String> isFocus = new ObservableField<>();
    public final ObservableField<Boolean> isSelect = new ObservableField<>();

    public void onInviteUser(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Bundle.putLong takes a primitive, so groupId must be set before this runs.
        bundle.putLong("groupId", groupId.get());
        intent.putExtras(bundle);
        Navigation.startInviteUserAddGroup(intent);
    }

    /**
     * 选中用户
     */
    public void onClick(MInviteUserListVM vm) {
        if (vm == null) {
            return;
        }
        // isSelect must be set before a tap, because its value is unboxed here.
        if (vm.isSelect.get()) {
            vm.isSelect.set(false);
        } else {
            vm.isSelect.set(true);
        }

        // A type of exactly 1 posts code 1; every other type posts code 2, with the same index.
        if (type.get() ==1){
            EventBus.getDefault().post(new InviteEvent(1,index.get()));
        }else {
            EventBus.getDefault().post(new InviteEvent(2,index.get()));
        }
    }

    public int getBackgroud(MInviteUserListVM vm){
        if(vm.isSelect.get()){
            return R.drawable.ic_user_select;
        }else{
            return R.drawable.ic_user_no_select;
        }
    }

    public int getSex() {
        // Here sex is a string: "0" gives the boy tag and any other text gives the girl tag.
        return sex.get().equals("0") ? R.drawable.ic_boy_tag_mini :  R.drawable.ic_girl_tag_mini;
    }
}
