package cn.welbenix.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.example.social.controller.view.fragment.SocialHomePageFragment;
import com.example.social.manager.ShortVideoFileUtils;
import com.example.social.manager.ShortVideoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.video.databinding.VideoActivityShortVideoPublishActivityBinding;
import cn.welbenix.video.view.MusicListActivity;
import cn.welbenix.video.view.ShortVideoPublishActivity;
import cn.welbenix.video.view.VideoCropActivity;
import cn.welbenix.video.view.VideoEditActivity;
import cn.welbenix.video.view.record.VideoRecordActivity;
import cn.welbenix.video.vm.VideoCropActivityVM;

/**
 * From the publish menu a video is imported and a clip recorded with a picked song, each
 * cropped up to the video SDK's licence (which refuses), then edited from behind it and published; a short
 * video that editing has left for publishing is published (cover upload, video token, background upload,
 * publish) and the app returns to the screen it started from.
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

    /** A video file on the phone, as the media framework describes it. */
    private static File video(File video, long durationMs) throws Exception {
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[300 * 1024]);
        }
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 10_000, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        return video;
    }

    /** A tap of the user's: taps less than 0.5 s apart on the wall clock count as one (FastClickUtil). */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(600);
        AppDriver.tap(view);
    }

    /** A touch on the middle of a control that takes touches, not clicks: at a phone's size it must show and have a size. */
    private static void tap(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(view + " not shown or of no size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                    view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The crop screen's player shows the video, then next asks the SDK to crop: its licence refuses. */
    private static VideoCropActivityVM cropUpToTheLicence(Activity crop) {
        VideoCropActivityVM crops = AppDriver.viewModel(crop);
        crops.onVideoSizeChanged(null, 720, 1280);
        AppDriver.tap(AppDriver.find(crop.getWindow().getDecorView(), "下一步"));
        AppDriver.run(Duration.ofMillis(300));
        assertSame(crop, AppDriver.top());
        assertFalse("progress left open", ShadowDialog.getLatestDialog().isShowing());
        File[] cropped = new File(ShortVideoFileUtils.DIR_VIDEO_CROP).listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(0, cropped.length);
        return crops;
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void importedAndRecordedVideosAreCroppedEditedAndPublished() throws Exception {
        Activity main = AppDriver.startLoggedIn("13800000001");
        for (Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof SocialHomePageFragment) {
                AppDriver.tap(f.getView().findViewById(com.example.social.R.id.iv_publish_dynamic));
            }
        }
        Activity menu = AppDriver.run(Duration.ofMillis(300));
        AppDriver.tap(AppDriver.find(menu.getWindow().getDecorView(), "拍短视频"));
        Activity recorder = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + recorder, recorder instanceof VideoRecordActivity);

        // An imported video goes to the crop screen, which stops at the licence.
        File beach = video(new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.mp4"), 12_000);
        click(recorder.findViewById(R.id.ll_video_import));
        Intent picker = shadowOf(recorder).getNextStartedActivity();
        shadowOf(recorder).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(beach)));
        Activity crop = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + crop, crop instanceof VideoCropActivity);
        assertTrue(AppDriver.visibleTexts(crop).toString(), AppDriver.visibleTexts(crop).contains("总时长 00:12"));
        cropUpToTheLicence(crop);
        crop.finish();

        // A song from the music list is downloaded and named on the recorder.
        click(recorder.findViewById(R.id.ll_video_select_music));
        Activity music = AppDriver.run(Duration.ofMillis(600));
        assertTrue("opened " + music, music instanceof MusicListActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(music).containsAll(java.util.Arrays.asList("晴天散步", "00:06", "小林")));
        click(music.findViewById(R.id.iv_comfirm));
        AppDriver.waitFor(music::isFinishing);
        shadowOf(recorder).receiveResult(music.getIntent(), shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        assertTrue(AppDriver.visibleTexts(recorder).toString(), AppDriver.visibleTexts(recorder).contains("晴天散步"));
        assertTrue(new File(ShortVideoFileUtils.DIR_MUSIC, "晴天散步.mp3").length() > 0);

        // A 6 s clip: a tap starts it, a tap stops it, and finishing opens the crop screen on the recording.
        View record = recorder.findViewById(R.id.iv_video_record);
        tap(record);
        AppDriver.run(Duration.ofMillis(6000));
        tap(record);
        AppDriver.run(Duration.ofMillis(300));
        click(recorder.findViewById(R.id.ll_video_complete));
        Activity recordingCrop = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + recordingCrop, recordingCrop instanceof VideoCropActivity);
        assertEquals(ShortVideoManager.getInstance().getCurrentVideoPath(), recordingCrop.getIntent().getStringExtra("filepath"));
        VideoCropActivityVM crops = cropUpToTheLicence(recordingCrop);

        // Behind the licence: the SDK has written the cropped clip and reports it done; the crop screen opens the editor.
        java.lang.reflect.Field output = VideoCropActivityVM.class.getDeclaredField("outputPath");
        output.setAccessible(true);
        video(new File((String) output.get(crops)), 6_000);
        crops.onComplete(6_000);
        Activity editor = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + editor, editor instanceof VideoEditActivity);
        assertTrue(AppDriver.visibleTexts(editor).toString(), AppDriver.visibleTexts(editor).containsAll(java.util.Arrays.asList("选择音乐", "下一步", "滤镜")));
        // The editor's 选择音乐 lists the songs too.
        click(AppDriver.find(editor.getWindow().getDecorView(), "选择音乐"));
        Activity editMusic = AppDriver.run(Duration.ofMillis(600));
        assertTrue("opened " + editMusic, editMusic instanceof MusicListActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(editMusic).contains("晴天散步"));
        // Its back button, beside the title 选择音乐, returns to the editor.
        click(((ViewGroup) AppDriver.find(editMusic.getWindow().getDecorView(), "选择音乐").getParent()).getChildAt(0));
        assertTrue(editMusic.isFinishing());

        // The edit is composed; the publish screen takes the composed video.
        // 下一步 is written over its button's picture, which takes the tap.
        click(((ViewGroup) AppDriver.find(editor.getWindow().getDecorView(), "下一步").getParent()).getChildAt(0));
        AppDriver.waitFor(() -> ShortVideoManager.getInstance().getVideoStatue() == 4);
        String composed = ShortVideoManager.getInstance().getCurrentVideoPath();
        assertTrue(composed, new File(composed).length() > 0);
        ShadowMediaMetadataRetriever.addMetadata(composed, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(composed, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addFrame(composed, 10_000, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        Activity publish = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + publish, publish instanceof ShortVideoPublishActivity);
        VideoActivityShortVideoPublishActivityBinding form = AppDriver.binding(publish);
        AppDriver.waitFor(() -> !android.text.TextUtils.isEmpty(ShortVideoManager.getInstance().getCoverPath()));
        form.editDescription.setText("晴天的海边");
        AppDriver.tap(AppDriver.find(publish.getWindow().getDecorView(), "发布"));
        AppDriver.waitFor(() -> ShortVideoManager.getInstance().getVideoStatue() == 7);
        assertTrue("back on " + AppDriver.top(), AppDriver.run(Duration.ofMillis(300)) instanceof cn.welbenix.mapgo.view.activity.MainActivity);
    }

    /** A rate picked soon after another tap is the rate recorded, as the rate bar shows. */
    @Test
    public void aRatePickedSoonAfterAnotherIsRecorded() throws Exception {
        java.util.List<Object> rates = new java.util.ArrayList<>();
        cn.welbenix.video.widgets.VideoControlView control = new cn.welbenix.video.widgets.VideoControlView(RuntimeEnvironment.getApplication());
        control.setOnControlListener((cn.welbenix.video.widgets.VideoControlView.OnControlListener) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {cn.welbenix.video.widgets.VideoControlView.OnControlListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onRateChange")) rates.add(args[0]);
                    return null;
                }));
        ViewGroup bar = control.findViewById(R.id.view_video_rate); // 极慢 慢 正常 快 极快
        Thread.sleep(600);
        bar.getChildAt(3).performClick();
        bar.getChildAt(4).performClick();
        assertEquals(java.util.List.of(cn.welbenix.video.widgets.RecordRate.FAST, cn.welbenix.video.widgets.RecordRate.VERY_FAST), rates);
    }

    /** The recorder's beauty panel, opened by a finger on 美化. */
    private static android.widget.PopupWindow beautyPanel(Activity main) throws InterruptedException {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof SocialHomePageFragment) {
                AppDriver.tap(f.getView().findViewById(com.example.social.R.id.iv_publish_dynamic));
            }
        }
        AppDriver.tap(AppDriver.find(AppDriver.run(Duration.ofMillis(300)).getWindow().getDecorView(), "拍短视频"));
        Activity recorder = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + recorder, recorder instanceof VideoRecordActivity);
        Thread.sleep(600);
        AppDriver.touch(recorder.findViewById(R.id.tv_video_beautify));
        android.widget.PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no beauty panel", panel != null && panel.isShowing());
        return panel;
    }

    /** Laid out at the height that the app gives the panel's window, its tabs' words show whole within it. */
    private static void tabsShow(android.widget.PopupWindow panel) {
        View root = panel.getContentView().getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(panel.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, panel.getHeight());
        for (String tab : new String[] {"美颜", "滤镜"}) {
            android.widget.TextView word = AppDriver.find(root, tab);
            android.graphics.Rect at = AppDriver.bounds(word);
            boolean whole = word.getHeight() >= word.getLayout().getHeight() + word.getTotalPaddingTop() + word.getTotalPaddingBottom();
            assertTrue(tab + " at " + at + " in a panel " + panel.getHeight() + " px high", word.getWidth() > 0 && whole && at.bottom <= panel.getHeight());
        }
    }

    /** The colour that the cell draws behind its word, at its corner. */
    private static int cellColour(android.graphics.Bitmap shot, View cell) {
        android.graphics.Rect at = AppDriver.bounds(cell);
        return shot.getPixel(at.left + 4, at.top + 4);
    }

    /**
     * The picked filter's mark, a dot in a dark ring, drawn at a phone's size: its rim (its outermost pixels on its middle
     * row, inside the smoothed edge) stands 3:1 on the filter's picture there, and its dot 3:1 on the rim.
     * AppDriver.standsOut weighs only the mark's middle, the dot, on the picture, not the ring around it.
     */
    private static void markStandsOut(android.widget.ImageView mark) {
        android.graphics.Rect at = AppDriver.bounds(AppDriver.onScreen(mark));
        Bitmap shot = AppDriver.drawFrame(mark.getRootView());
        mark.setImageAlpha(0);
        Bitmap behind = AppDriver.drawFrame(mark.getRootView());
        mark.setImageAlpha(255);
        int y = at.centerY(), rim = at.right - 1;
        while (rim > at.centerX() && shot.getPixel(rim, y) == behind.getPixel(rim, y)) rim--;
        int dot = shot.getPixel(at.centerX(), y), ring = shot.getPixel(rim - 2, y), picture = behind.getPixel(rim - 2, y);
        assertTrue(String.format("%s: its rim #%x on the picture's #%x stands %.1f:1, its dot #%x on the rim %.1f:1", mark, ring, picture,
                AppDriver.contrast(ring, picture), dot, AppDriver.contrast(dot, ring)), AppDriver.contrast(ring, picture) >= 3 && AppDriver.contrast(dot, ring) >= 3);
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void beautyPanelSwitchesBetweenBeautyAndFiltersByFinger() throws Exception {
        Activity main = AppDriver.startLoggedIn("13800000001");
        // Filters the phone has: each a folder of its own, with its icon, a picture in the filter's tone.
        String[] filters = {"清新", "黑白", "日系"};
        int[] tones = {0xffa8dcd1, 0xffa0a0a0, 0xffcba99a};
        for (int i = 0; i < filters.length; i++) {
            File filter = new File(ShortVideoFileUtils.DIR_FILTER, filters[i]);
            filter.mkdirs();
            try (FileOutputStream icon = new FileOutputStream(new File(filter, "icon.png"))) {
                Bitmap picture = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
                picture.eraseColor(tones[i]);
                picture.compress(Bitmap.CompressFormat.PNG, 100, icon);
            }
        }
        android.widget.PopupWindow window = beautyPanel(main);
        View panel = window.getContentView();
        tabsShow(window);

        // 美颜 opens first: its six levels, 3 picked, and no 无 (that belongs to the filters).
        assertTrue(AppDriver.find(AppDriver.onScreen(panel), "3") != null && AppDriver.find(panel, "清新") == null);
        assertTrue("a stray 无 under the beauty cells", AppDriver.find(panel, "无") == null);
        // The picked cell is drawn apart from the others, and each cell's word reads on it.
        android.graphics.Bitmap shot = AppDriver.drawFrame(AppDriver.onScreen(panel).getRootView());
        int picked = cellColour(shot, AppDriver.find(panel, "3")), other = cellColour(shot, AppDriver.find(panel, "2"));
        assertTrue(Integer.toHexString(picked) + " beside " + Integer.toHexString(other), AppDriver.contrast(picked, other) >= 1.5);
        assertEquals(java.util.Collections.emptyList(), AppDriver.unreadWords(AppDriver.find(panel, "2"), AppDriver.find(panel, "3")));
        // A finger on another level picks it.
        AppDriver.touch(AppDriver.find(panel, "0"));
        shot = AppDriver.drawFrame(panel.getRootView());
        assertEquals(picked, cellColour(shot, AppDriver.find(panel, "0")));
        assertEquals(other, cellColour(shot, AppDriver.find(panel, "3")));

        // A finger on 滤镜 shows the filters, and on 美颜 the levels again.
        AppDriver.touch(AppDriver.find(panel, "滤镜"));
        assertTrue("no filters after 滤镜", AppDriver.find(panel, "清新") != null && AppDriver.find(panel, "3") == null);
        assertTrue("a filter cell a screen wide", ((View) AppDriver.find(panel, "清新").getParent()).getWidth() < 540);
        assertEquals(java.util.Collections.emptyList(), AppDriver.unreadWords(AppDriver.find(panel, "美颜"), AppDriver.find(panel, "滤镜"), AppDriver.find(panel, "无"), AppDriver.find(panel, "清新")));
        tabsShow(window);
        // A finger on each filter marks it on its picture; last on 日系, apart from 清新, their names stay in line, and the tabs whole.
        for (String name : filters) {
            AppDriver.touch(AppDriver.find(panel, name));
            View cell = (View) AppDriver.find(panel, name).getParent();
            AppDriver.picture(cell.findViewById(R.id.iv_effect));
            markStandsOut(cell.findViewById(R.id.iv_select));
        }
        View mark = ((View) AppDriver.find(panel, "日系").getParent()).findViewById(R.id.iv_select);
        assertTrue("no mark on 日系", mark.isShown() && !((View) AppDriver.find(panel, "清新").getParent()).findViewById(R.id.iv_select).isShown());
        assertEquals(AppDriver.bounds(AppDriver.find(panel, "清新")).top, AppDriver.bounds(AppDriver.find(panel, "日系")).top);
        assertEquals(java.util.Collections.emptyList(), AppDriver.unreadWords(AppDriver.find(panel, "日系"), AppDriver.find(panel, "清新")));
        tabsShow(window);
        AppDriver.touch(AppDriver.find(panel, "美颜"));
        assertTrue("no levels after 美颜", AppDriver.find(panel, "3") != null && AppDriver.find(panel, "清新") == null);
        assertTrue("a stray 无 under the beauty cells", AppDriver.find(panel, "无") == null);
        tabsShow(window);
    }

    /** What recording and editing leave behind: the composed video, its size and length (status 4). */
    private static void editedVideo() throws Exception {
        File video = video(new File(RuntimeEnvironment.getApplication().getCacheDir(), "composed.mp4"), 12_000);
        ShortVideoManager manager = ShortVideoManager.getInstance();
        manager.setVideoStatue(4);
        manager.setCurrentVideoPath(video.getPath());
        manager.setVideoParam(new AliyunVideoParam.Builder().outputWidth(720).outputHeight(1280).build());
        manager.setVideoTime(12000);
        manager.saveCacheMsg();
    }

    @Test
    public void musicListKeepsItsFirstPageInTheUsersMusicFolder() {
        // A fresh start: no screen has set up the video folders; logging in (here as a guest) does.
        ShortVideoFileUtils.DIR_MUSIC = null;
        AppDriver.startAsGuest();
        Navigation.startMusicList("", 0);
        Activity screen = AppDriver.run(Duration.ofMillis(500));
        assertTrue("opened " + screen, screen instanceof MusicListActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(screen).contains("海边的风"));
        assertTrue(ShortVideoFileUtils.DIR_MUSIC, new File(ShortVideoFileUtils.DIR_MUSIC, "musiclist.txt").isFile());
    }

    @Test
    public void editedVideoIsUploadedAndPublished() throws Exception {
        Activity main = AppDriver.startLoggedIn("13800000001");
        for (Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof SocialHomePageFragment) {
                // The publish menu notes the screen that publishing returns to.
                AppDriver.tap(f.getView().findViewById(com.example.social.R.id.iv_publish_dynamic));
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
        AppDriver.tap(AppDriver.find(screen.getWindow().getDecorView(), "发布"));
        // Cover, video token, upload and publish run in the background; publishing returns to the home screen.
        AppDriver.waitFor(() -> ShortVideoManager.getInstance().getVideoStatue() == 7);
        assertTrue("back on " + AppDriver.top(), AppDriver.run(Duration.ofMillis(300)) instanceof cn.welbenix.mapgo.view.activity.MainActivity);
        // The edited video itself went up to the store that the published video's address names.
        assertTrue(backend.store.files.values().stream().anyMatch(file -> file.length == 300 * 1024));
    }

    @Test
    public void aSongThatCannotBeOpenedStopsLoading() {
        AppDriver.startAsGuest();
        Navigation.startMusicList("", 0);
        Activity screen = AppDriver.run(Duration.ofMillis(500));
        assertTrue("opened " + screen, screen instanceof MusicListActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(screen).contains("海边的风"));
        // A finger on the song plays it; the phone cannot open its address (no media is known there).
        AppDriver.tapText(screen, "海边的风");
        AppDriver.run(Duration.ofMillis(1000));
        assertFalse("still loading", AppDriver.row(screen.getWindow().getDecorView(), "海边的风").findViewById(R.id.iv_loading).isShown());
    }

    @Test
    public void aDescriptionAtItsLimitTakesWordsTypedOverASelection() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        editedVideo();
        Navigation.startShortVideoPublish(new Intent());
        Activity screen = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + screen, screen instanceof ShortVideoPublishActivity);
        VideoActivityShortVideoPublishActivityBinding form = AppDriver.binding(screen);
        form.editDescription.setText("晴天的海边".repeat(40));
        assertEquals(200, form.editDescription.length());
        // 海边 of the first 晴天的海边 is selected and 沙滩 typed over it.
        form.editDescription.getText().replace(3, 5, "沙滩");
        assertEquals("晴天的沙滩" + "晴天的海边".repeat(39), form.editDescription.getText().toString());
    }

    @Test
    @Config(shadows = cn.welbenix.mapgo.view.activity.talent.TalentJobsTest.HangzhouGeocoder.class)
    public void locationGrantedWhenAskedLetsAddLocationOpenThePicker() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        editedVideo();
        // First use: location is not granted yet, and the phone is in Hangzhou.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver.phoneAt(30.2741, 120.1551);
        Navigation.startShortVideoPublish(new Intent());
        Activity screen = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + screen, screen instanceof ShortVideoPublishActivity);
        // The screen asks for the location permission and the user grants it.
        AppDriver.answerPermissions(screen, true);
        Thread.sleep(600);
        AppDriver.run(Duration.ofMillis(300));
        // Located, the place shows and a tap on it opens the place picker.
        AppDriver.tapText(screen, "杭州市.");
        Activity picker = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + picker, picker != screen);
    }
}
