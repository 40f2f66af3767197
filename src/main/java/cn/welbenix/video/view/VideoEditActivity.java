/*
 * Activity shell for the video edit screen. It supplies the layout and the view model, keeps the
 * screen on and makes the status bar transparent. It forwards lifecycle calls and activity results
 * to the view model. A main-thread Handler backs post() and is emptied on destroy.
 */
package cn.welbenix.video.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.video.R;
import cn.welbenix.video.databinding.ActivityVideoEditBinding;
import cn.welbenix.video.vm.VideoEditActivityVM;

/**
 * 视频编辑: music, filters, MV and volume on the recorded or imported video; all logic is in
 * VideoEditActivityVM. The extra "from" tells which screen opened it.
 */
public class VideoEditActivity extends ComBaseActivity<ActivityVideoEditBinding, VideoEditActivityVM> {

    /**
     * Tied to the main looper, so post() works when called from any thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_edit;
    }

    @Override
    protected VideoEditActivityVM createViewModel() {
        // The view model gets cvb and this activity itself, which lets it reach post().
        return new VideoEditActivityVM(cvb, this);
    }

    @Override
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {
        super.beforeOnCreate(savedInstanceState);
        // The screen stays lit for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, false);
    }

    /**
     * Runs the task on the main thread; the editor reports its progress from its own thread.
     */
    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        // Here the view model runs before super, the reverse of onStart and onResume, where super
        // runs first.
        viewModel.onPause();
        super.onPause();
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
        // Cleared first, so no task sent through post() runs after this screen is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Guarded, since viewModel may be null at this point.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public String getStatName() {
        return "视频编辑";
    }
}
