/*
 * Screen for cropping a video. It keeps the display on, reads the file path from the intent and
 * sets a transparent status bar with the flag false. The publish screen passes true where it notes
 * dark text. Each lifecycle step writes the shared ShortVideoManager status, then forwards resume,
 * pause and destroy to the view model. The back key goes to the view model and is consumed.
 */
package cn.welbenix.video.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.video.R;
import cn.welbenix.video.databinding.ActivityVideoCropBinding;
import cn.welbenix.video.vm.VideoCropActivityVM;

import com.example.social.manager.ShortVideoManager;

public class VideoCropActivity extends ComBaseActivity<ActivityVideoCropBinding, VideoCropActivityVM> {

    /**
     * Taken from the "filepath" intent extra. It is null when the caller did not supply that
     * extra.
     */
    private String filePath;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_crop;
    }

    @Override
    protected VideoCropActivityVM createViewModel() {
        return new VideoCropActivityVM(cvb,this);
    }

    @Override
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {
        super.beforeOnCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        filePath = getIntent().getStringExtra("filepath");
    }

    @Override
    protected void setStatusBar() {
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Written on every resume, so coming back from another screen restores 2. The record
        // screen writes 0 on its own resume.
        ShortVideoManager.getInstance().setVideoStatue( 2 );
        if (viewModel != null) {
            viewModel.onResume();
        }
    }


    @Override
    protected void onPause() {

        if (viewModel != null) {
            // The view model pauses before the base onPause, the reverse of onResume, where the
            // base runs first.
            viewModel.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Returning true keeps the default back action from finishing the activity, so leaving
            // depends on what clickBack does.
            viewModel.clickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getStatName() {
        return "视频裁剪";
    }
}
