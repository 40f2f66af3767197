package cn.welbenix.video;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v4.app.Fragment;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.example.social.controller.view.fragment.SocialHomePageFragment;
import com.example.social.manager.ShortVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.video.databinding.VideoActivityShortVideoPublishActivityBinding;
import cn.welbenix.video.view.ShortVideoPublishActivity;

/**
 * Jobs I45 and I46: the music to record with; a short video that editing has left for publishing is published
 * (cover upload, video token, background upload, publish) and the app returns to the screen it started from.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoJobsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** What recording and editing leave behind: the composed video, its size and length (status 4). */
    private static void editedVideo() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "composed.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[300 * 1024]);
        }
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 10_000, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        // The recorder, the first screen of the flow, sets up the user's video folders.
        com.example.social.manager.ShortVideoFileUtils.getInstance(RuntimeEnvironment.getApplication())
                .initVideoDir(String.valueOf(cn.welbenix.base.config.BaseConfig.getUserId()));
        ShortVideoManager manager = ShortVideoManager.getInstance();
        manager.setVideoStatue(4);
        manager.setCurrentVideoPath(video.getPath());
        manager.setVideoParam(new AliyunVideoParam.Builder().outputWidth(720).outputHeight(1280).build());
        manager.setVideoTime(12000);
        manager.saveCacheMsg();
    }

    @Test
    public void musicListOffersTheServersMusic() {
        AppDriver.startAsGuest();
        Navigation.startMusicList("", 0);
        Activity screen = AppDriver.run(Duration.ofMillis(500));
        assertTrue("opened " + screen, screen instanceof cn.welbenix.video.view.MusicListActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(screen).contains("晴天散步"));
        assertTrue(AppDriver.visibleTexts(screen).contains("海边的风"));
    }

    @Test
    public void editedVideoIsUploadedAndPublished() throws Exception {
        Activity main = AppDriver.startLoggedIn("13800000001");
        for (Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof SocialHomePageFragment) {
                // The publish menu notes the screen that publishing returns to.
                ((SocialHomePageFragment) f).getSocialHomePageFragmentVM().dynamicPublish();
            }
        }
        AppDriver.run(Duration.ofMillis(300)).finish();
        editedVideo();

        Navigation.startShortVideoPublish(new Intent());
        Activity screen = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + screen, screen instanceof ShortVideoPublishActivity);
        VideoActivityShortVideoPublishActivityBinding form = AppDriver.binding(screen);
        AppDriver.waitFor(() -> !android.text.TextUtils.isEmpty(ShortVideoManager.getInstance().getCoverPath()));
        form.editDescription.setText("海边的浪花");
        form.getViewModel().doPublish();
        // Cover, video token, upload and publish run in the background; publishing returns to the home screen.
        AppDriver.waitFor(() -> ShortVideoManager.getInstance().getVideoStatue() == 7);
        assertTrue("back on " + AppDriver.top(), AppDriver.run(Duration.ofMillis(300)) instanceof cn.welbenix.mapgo.view.activity.MainActivity);
        // The edited video itself went up to the store that the published video's address names.
        assertTrue(backend.store.files.values().stream().anyMatch(file -> file.length == 300 * 1024));
    }
}
