/*
 * Builds a black full-screen layout in code holding one VideoView sized from the extras, and
 * drives playback through the activity lifecycle. Playback starts once the player is prepared,
 * pauses in onPause, starts again in onResume and is released in onDestroy. Both ways out, a tap
 * and back, run through onBackPressed, which sets the result before the activity finishes.
 */
package cn.welbenix.base.view;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 全屏播放视频
 * <p>
 * Extras: "videoPlayerUrl", and the video's size as the doubles "videoPlayerWidth" and
 * "videoPlayerHeight" (0 when unknown), which fit the player to the screen at the video's aspect
 * ratio. The video loops; a tap or back closes the page with result {@link #RESULT_VIDEO_RETURN}
 * and "extra_videoplay_state" true, so the list that opened it restarts its own player.
 */
public class VideoPlayerActivity extends RxAppCompatActivity {

    public static final String EXTRA_VIDEO_PLAYER_URL = "videoPlayerUrl";
    public static final String EXTRA_VIDEO_PLAYER_WIDTH = "videoPlayerWidth";
    public static final String EXTRA_VIDEO_PLAYER_HEIGHT = "videoPlayerHeight";
    public static final String EXTRA_VIDEOPLAY_STATE = "extra_videoplay_state";
    public static final int RESULT_VIDEO_RETURN = 1006;

    private VideoView videoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_VIDEO_PLAYER_URL);
        double width = intent.getDoubleExtra(EXTRA_VIDEO_PLAYER_WIDTH, 0);
        // Missing extras read as 0, which skips the sizing below and leaves the player matching
        // the screen.
        double height = intent.getDoubleExtra(EXTRA_VIDEO_PLAYER_HEIGHT, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        if (width > 0 && height > 0) {
            // Fit inside the screen, keeping the video's aspect ratio.
            double scale = Math.min(screenWidth / width, screenHeight / height);
            // Example: on a 1080×1920 screen, a 1280×720 video gets scale min(0.84375, 2.67) =
            // 0.84375, which gives 1080×607 after the int cast.
            lp.width = (int) (width * scale);
            lp.height = (int) (height * scale);
        }
        root.addView(videoView, lp);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setContentView(root);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set on the prepared MediaPlayer, so the video starts over at its end
                // without a completion listener.
                mp.setLooping(true);
                videoView.start();
            }
        });
        // With no url the view stays empty and black, and a tap still closes the page.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the view again after onPause. On first launch this runs before preparation
        // finishes, and onPrepared also calls start.
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(EXTRA_VIDEOPLAY_STATE, true);
        // The result is set before super.onBackPressed, which finishes the activity; a result set
        // afterwards would not reach the caller.
        setResult(RESULT_VIDEO_RETURN, data);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback releases the player when the page is destroyed.
        videoView.stopPlayback();
    }
}
