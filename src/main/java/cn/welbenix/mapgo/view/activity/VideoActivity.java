/*
 * Plays one video full screen. The path is read from the intent after creation and playback starts
 * at once. Leaving the foreground pauses the player, and nothing here restarts it on return.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityVideoBinding;
import cn.welbenix.mapgo.vm.activity.VideoVM;

/**
 * desc   : 全屏播放一个视频. The video path comes in "extra_video_path".
 */
public class VideoActivity extends ComBaseActivity<ActivityVideoBinding, VideoVM> {

    @Override
    protected VideoVM createViewModel() {
        return new VideoVM();
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        String path = getIntent().getStringExtra("extra_video_path");
        // A null or empty path leaves the player untouched, so the screen stays blank rather than
        // failing.
        if (!TextUtils.isEmpty(path)) {
            cvb.ijkVideoView.setVideoPath(path);
            // The path must be set before start, otherwise the player has nothing to play.
            cvb.ijkVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a pause happens here, and there is no matching resume, so coming back shows the
        // video stopped where it was.
        cvb.ijkVideoView.pause();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video;
    }

    @Override
    public String getStatName() {
        return "视频播放";
    }
}
