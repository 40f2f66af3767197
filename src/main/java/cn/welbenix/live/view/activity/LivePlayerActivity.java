package cn.welbenix.live.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityLivePlayerBinding;
import cn.welbenix.live.vm.LivePlayerActivityVM;

/**
 * 直播间 (viewer): the player fragment and the room scenes, built by LivePlayerActivityVM. The room
 * comes as "room_id"; "group_id", "topic_name", "into_from" and "picture_url" come along. The
 * room's popups register here so they close with the room.
 */
public class LivePlayerActivity extends ComBaseActivity<ActivityLivePlayerBinding, LivePlayerActivityVM> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_player;
    }

    @Override
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected LivePlayerActivityVM createViewModel() {
        return new LivePlayerActivityVM(cvb, this, getIntent().getLongExtra("room_id", 0));
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    public String getStatName() {
        return "直播间";
    }
}
