package cn.welbenix.mapgo.view.activity.radio;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityRadioRoomChatBinding;
import cn.welbenix.mapgo.vm.activity.radio.RadioRoomVM;

/**
 * desc   : 电台直播间. "multi_type" 0 opens with the room model in "multi_model"; otherwise the room
 * comes as "multi_room_id" and "multi_room_oldgroupid". The room's audience popup registers here so
 * it closes with the room.
 */
public class RadioRoomChatActivity extends ComBaseActivity<ActivityRadioRoomChatBinding, RadioRoomVM> {

    @Override
    protected RadioRoomVM createViewModel() {
        return new RadioRoomVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        viewModel.openPreview();
    }

    @Override
    public void onBackPressedSupport() {
        // Leaving goes through the room, which exits it on the server first.
        viewModel.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_radio_room_chat;
    }

    @Override
    public String getStatName() {
        return "电台直播间";
    }
}
