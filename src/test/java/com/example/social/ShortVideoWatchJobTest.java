package com.example.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.example.social.controller.view.activity.video.ShortVideoDetailsActivity;
import com.example.social.controller.view.activity.video.ShortVideoHomepageActivity;
import com.example.social.controller.view.activity.video.VideoImmersionPlayListActivity;
import com.example.social.databinding.ShortvideoActivityDetailsBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.widget.video.VideoPlayerManager;
import cn.welbenix.mapgo.AppDriver;

/**
 * The short video home lists the published videos by category; a row's video opens the immersive
 * player, which gets the video's file from its address, and its comment button the video's detail, where a comment is sent and shown. Laid out at a phone's size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ShortVideoWatchJobTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void publishedVideoIsListedAndCommented() throws Exception {
        onWifi();
        AppDriver.startLoggedIn("13800000001");
        cn.welbenix.mapgo.app.Navigation.startShortVideoHomePage();
        Activity home = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + home, home instanceof ShortVideoHomepageActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(home).contains("海边看日落"));
        assertTrue(AppDriver.visibleTexts(home).toString(), AppDriver.visibleTexts(home).containsAll(java.util.Arrays.asList("推荐", "旅行", "阿杰")));

        // The like control shows, and looks apart once a finger on it likes the video.
        View like = home.findViewById(R.id.iv_common_support);
        int unliked = AppDriver.standsOut(like);
        AppDriver.touch(like);
        AppDriver.waitFor(like::isSelected);
        assertTrue(AppDriver.standsOut(like) != unliked);
        // The likers' count reads on the avatar under its veil.
        AppDriver.run(Duration.ofMillis(500));
        assertEquals("[]", AppDriver.unreadWords(AppDriver.layOut(home).findViewById(R.id.rv_common_support_people)).toString());

        // The video's cover, with its play icon.
        AppDriver.tap(home.findViewById(R.id.cl_name));
        Activity player = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + player, player instanceof VideoImmersionPlayListActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(player).stream().anyMatch(s -> s.contains("海边看日落")));
        // The address the player plays answers with the video (an MP4: its first box is ftyp), as the phone's player reads it.
        AppDriver.waitFor(() -> cn.welbenix.base.widget.video.VideoPlayerManager.get().getPlayUrl() != null);
        java.net.HttpURLConnection file = (java.net.HttpURLConnection) new java.net.URL(
                cn.welbenix.base.widget.video.VideoPlayerManager.get().getPlayUrl()).openConnection();
        assertEquals(200, file.getResponseCode());
        try (java.io.InputStream in = file.getInputStream()) {
            assertEquals("ftyp", new String(in.readNBytes(8), java.nio.charset.StandardCharsets.US_ASCII).substring(4));
        }
        // The view count's icon shows, and a finger on it opens the video's details.
        AppDriver.standsOut(player.findViewById(R.id.iv_view));
        AppDriver.touch(player.findViewById(R.id.iv_view));
        Activity viewed = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + viewed, viewed instanceof ShortVideoDetailsActivity);
        viewed.finish();
        player.finish();
        AppDriver.run(Duration.ofMillis(300));

        View comment = home.findViewById(R.id.iv_common_comment);
        AppDriver.tap(comment);
        Activity details = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + details, details instanceof ShortVideoDetailsActivity);
        AppDriver.run(Duration.ofMillis(1500));
        assertTrue(AppDriver.visibleTexts(details).toString(), AppDriver.visibleTexts(details).contains("海边看日落"));
        // 阿杰's follow, not followed yet, stands 3:1 or more on what is drawn behind it.
        AppDriver.standsOut(AppDriver.layOut(details).findViewById(R.id.iv_focus));
        ShortvideoActivityDetailsBinding form = AppDriver.binding(details);
        form.editComment.setText("真美");
        // The face button opens the face panel, which shows 发送 in place of the edit icon.
        AppDriver.tap(form.btnFace);
        assertTrue(AppDriver.find(AppDriver.layOut(details).findViewById(R.id.vp_contains), android.widget.GridView.class).getChildCount() > 1);
        AppDriver.tap(form.tvSend);
        AppDriver.waitFor(() -> "评论成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        form.rvDynamicDetail.scrollToPosition(form.rvDynamicDetail.getAdapter().getItemCount() - 1);
        AppDriver.run(Duration.ofMillis(300));
        assertTrue(AppDriver.visibleTexts(details).toString(), AppDriver.visibleTexts(details).contains("真美"));

        // The toolbar's ⋯ offers 举报 on 阿杰's video, which opens the report screen.
        AppDriver.tapText(details, "更多");
        AppDriver.run(Duration.ofMillis(300));
        android.support.v4.app.DialogFragment menu = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) details).getSupportFragmentManager().findFragmentByTag("BottomShareDialog");
        AppDriver.tapText(AppDriver.layOut(menu.getDialog().getWindow().getDecorView()), "举报");
        Activity report = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + report, report instanceof cn.welbenix.mapgo.view.activity.ReportActivity);
    }

    @Test
    public void videoLeftWhileLoadingWaitsForTheReturn() throws Exception {
        // The phone's player takes two seconds to get a video ready.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 2000));
        VideoPlayerManager video = VideoPlayerManager.get();
        onWifi();
        AppDriver.startLoggedIn("13800000001");
        cn.welbenix.mapgo.app.Navigation.startShortVideoHomePage();
        Activity home = AppDriver.run(Duration.ofMillis(800));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(home).contains("海边看日落"));
        AppDriver.tap(home.findViewById(R.id.cl_name));
        Activity player = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + player, player instanceof VideoImmersionPlayListActivity);
        AppDriver.waitFor(() -> video.getPlayUrl() != null);
        // While it loads, the author's name opens the author's page: the video, ready there, does not play behind it.
        AppDriver.tap(AppDriver.layOut(player).findViewById(R.id.tv_nick));
        Activity author = AppDriver.run(Duration.ofMillis(3000));
        assertTrue("opened " + author, author instanceof cn.welbenix.mapgo.view.activity.OthersHomePageActivity);
        assertFalse(video.isPlaying());
        // Back on the player, it plays.
        author.finish();
        assertTrue("back on " + AppDriver.run(Duration.ofMillis(300)), AppDriver.top() == player);
        assertTrue(video.isPlaying());
    }

    @Test
    public void detailsLeftOverDetailsReturnsToThem() {
        AppDriver.startLoggedIn("13800000001");
        cn.welbenix.mapgo.app.Navigation.startShortVideoHomePage();
        Activity home = AppDriver.run(Duration.ofMillis(800));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(home).contains("海边看日落"));
        AppDriver.tap(home.findViewById(R.id.iv_common_comment));
        Activity details = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + details, details instanceof ShortVideoDetailsActivity);
        // The same video's details open over them; left, they hand back result 1007 with the play state only.
        android.content.Intent shown = details.getIntent();
        com.example.social.app.Navigation.startShortVideoDetails(shown.getLongExtra("extra_short_video", 0), shown.getStringExtra("extra_dynamic"),
                shown.getIntExtra("dynamic_details_show_type", 0), shown.getIntExtra("extra_detail_from", 0), new android.os.Bundle());
        Activity again = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + again, again instanceof ShortVideoDetailsActivity && again != details);
        again.onBackPressed();
        org.robolectric.Shadows.shadowOf(details).receiveResult(again.getIntent(), org.robolectric.Shadows.shadowOf(again).getResultCode(),
                org.robolectric.Shadows.shadowOf(again).getResultIntent());
        assertTrue(AppDriver.run(Duration.ofMillis(300)) == details);
    }

    @Test
    public void themeSquareLeftBeforeAnyVideoPlayedReturnsToTheList() {
        VideoPlayerManager.get().release();
        AppDriver.startLoggedIn("13800000001");
        cn.welbenix.mapgo.app.Navigation.startShortVideoHomePage();
        Activity home = AppDriver.run(Duration.ofMillis(800));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(home).contains("海边看日落"));
        assertEquals(null, VideoPlayerManager.get().getPlayUrl());
        // A row's theme tag opens the theme's square; left by back, it hands back result 1007 with no video address.
        android.content.Intent intent = new android.content.Intent().putExtra("theme_id", "1").putExtra("theme_source", "主题#");
        com.example.social.app.Navigation.startHomePageThemeSquare(intent);
        Activity square = AppDriver.run(Duration.ofSeconds(1));
        assertTrue("opened " + square, square instanceof com.example.social.controller.view.activity.SocialHomePageThemeSquareActivity);
        square.onBackPressed();
        org.robolectric.Shadows.shadowOf(home).receiveResult(square.getIntent(), org.robolectric.Shadows.shadowOf(square).getResultCode(),
                org.robolectric.Shadows.shadowOf(square).getResultIntent());
        assertTrue(AppDriver.run(Duration.ofMillis(300)) == home);
    }

    /** The phone is on Wi-Fi (Robolectric's phone is on mobile data). */
    private static void onWifi() {
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    @Test
    public void onMobileDataTheVideoPlaysOnlyOnceAllowed() {
        // The app starts afresh: nothing plays, and mobile data has not been allowed yet.
        VideoPlayerManager.get().release();
        com.example.social.manager.ShortVideoReadManager.setNotWifiContinue(false);
        AppDriver.startLoggedIn("13800000001");
        cn.welbenix.mapgo.app.Navigation.startShortVideoHomePage();
        Activity home = AppDriver.run(Duration.ofMillis(800));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(home).contains("海边看日落"));
        AppDriver.tap(home.findViewById(R.id.cl_name));
        Activity player = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + player, player instanceof VideoImmersionPlayListActivity);
        // On mobile data the player asks first, and plays nothing until allowed.
        android.support.v4.app.FragmentManager fragments = ((android.support.v4.app.FragmentActivity) player).getSupportFragmentManager();
        AppDriver.waitFor(() -> fragments.findFragmentByTag("wifi提示弹窗") != null);
        assertEquals(null, VideoPlayerManager.get().getPlayUrl());
        android.support.v4.app.DialogFragment ask = (android.support.v4.app.DialogFragment) fragments.findFragmentByTag("wifi提示弹窗");
        AppDriver.tapText(AppDriver.layOut(ask.getDialog().getWindow().getDecorView()), "确认");
        AppDriver.waitFor(() -> VideoPlayerManager.get().getPlayUrl() != null);
    }

    @Test
    public void aTabLeftForAnotherGetsItsWidthBack() {
        AppDriver.startLoggedIn("13800000001");
        cn.welbenix.mapgo.app.Navigation.startShortVideoHomePage();
        Activity home = AppDriver.run(Duration.ofMillis(800));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(home).contains("海边看日落"));
        com.example.social.widget.tabLayout.TabLayout tabs = home.findViewById(R.id.tl_tab_layout);
        View recommend = tabs.getTabAt(0).mView;
        View life = tabs.getTabAt(1).mView;
        assertEquals("生活", tabs.getTabAt(1).getText().toString());
        AppDriver.layOut(home);
        int width = life.getWidth();
        // 生活 widens while it is the tab chosen; back on 推荐 it is as wide as before.
        AppDriver.tap(life);
        AppDriver.layOut(home);
        assertTrue(life.getWidth() != width);
        AppDriver.tap(recommend);
        AppDriver.layOut(home);
        assertEquals(width, life.getWidth());
    }

    @Test
    public void aClosedVideoHomeNoLongerHearsUploads() {
        AppDriver.startLoggedIn("13800000001");
        cn.welbenix.mapgo.app.Navigation.startShortVideoHomePage();
        Activity home = AppDriver.run(Duration.ofMillis(800));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(home).contains("海边看日落"));
        com.example.social.vm.fragment.ShortVideoFragmentListVM page = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.example.social.controller.view.fragment.video.ShortVideoListPageFragment) {
                page = AppDriver.viewModel(f);
            }
        }
        home.finish();
        AppDriver.run(Duration.ofMillis(300));
        // An upload started later (from another screen) no longer reaches the closed page.
        com.example.social.manager.ShortVideoUploadManager.sendProgressStart();
        assertFalse(page.isProgresShow.get());
    }
}
