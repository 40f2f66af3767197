/*
 * Hosts the anchor's flow and leaves all of it to LivePrepareVM. It keeps the screen on, forwards
 * resume, pause, activity results, photo picks and back presses to the view model, and tears the
 * view model down on destroy.
 */
package cn.welbenix.live.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityLivePrepareBinding;
import cn.welbenix.live.view.widgets.BottomPhotoPickDialog;
import cn.welbenix.live.vm.LivePrepareVM;

/**
 * 开播: the camera preview, the prepare scene (cover, title, effects) and then the anchor's room,
 * built by LivePrepareVM. Cover photos picked in the bottom dialog go to the view model.
 */
public class LivePrepareActivity extends ComBaseActivity<ActivityLivePrepareBinding, LivePrepareVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_prepare;
    }

    @Override
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {
        // The keep-screen-on flag is set before creation, so neither the preview nor the broadcast
        // lets the display sleep.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected LivePrepareVM createViewModel() {
        return new LivePrepareVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onPick(View v, int position) {
        // Each pick from the bottom dialog, with its position, goes straight to the view model as
        // the cover choice.
        viewModel.pickAvatar(v, position);
    }

    /**
     * Once live, back ends the broadcast through the room; before that it leaves the screen.
     */
    @Override
    public void onBackPressedSupport() {
        // close returns true when the view model handled back itself. Only false lets the default
        // behaviour leave the screen.
        if (!viewModel.close()) {
            super.onBackPressedSupport();
        }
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
        // A popup still showing is dismissed before the window goes away.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (viewModel != null) {
            // The null check covers a view model that was never created.
            viewModel.onDestroy();
        }
        // super runs last, so the view model's teardown happens while the activity is still whole.
        super.onDestroy();
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    public String getStatName() {
        return "开播";
    }
}
