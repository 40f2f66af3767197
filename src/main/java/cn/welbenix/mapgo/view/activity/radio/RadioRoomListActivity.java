/*
 * Voice room list. The view model, built from the binding and this activity, drives the list. This
 * class reacts to granted permissions: when request 102 comes back with all three permissions
 * granted together, the create-room flow opens through Navigation.startMulti.
 */
package cn.welbenix.mapgo.view.activity.radio;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityRadioListBinding;
import cn.welbenix.mapgo.vm.activity.radio.RadioRoomListVM;

import java.util.List;

/**
 * desc   : 语音房列表. Starting a room needs the microphone, phone state and storage permissions
 * (request 102); once granted the create page opens.
 */
public class RadioRoomListActivity extends ComBaseActivity<ActivityRadioListBinding, RadioRoomListVM> {

    @Override
    protected RadioRoomListVM createViewModel() {
        return new RadioRoomListVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // The size check requires all three permissions in a single callback. For example, if only
        // the microphone is granted, perms has size 1 and nothing opens; a null list is skipped
        // without throwing.
        if (requestCode == 102 && perms != null && perms.size() == 3) {
            Navigation.startMulti();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_radio_list;
    }

    @Override
    public String getStatName() {
        return "语音房列表";
    }
}
