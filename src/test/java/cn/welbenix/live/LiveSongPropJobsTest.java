package cn.welbenix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

import backend.BackendServer;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.Session;
import cn.welbenix.live.databinding.ActivityLiveSongEditBinding;
import cn.welbenix.live.databinding.ActivityMyPropBinding;
import cn.welbenix.live.model.MyPropModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.LivePrepareActivity;
import cn.welbenix.live.view.activity.LiveSongEditActivity;
import cn.welbenix.live.view.activity.MyPropActivity;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.view.activity.MainActivity;

/** Jobs G37 (the anchor's song list) and G41 (my props, and the props others see the user wear). */
@RunWith(RobolectricTestRunner.class)
public class LiveSongPropJobsTest {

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
    public void anchorAddsSongsToTheListFromThePrepareScreenAndFindsThemAgain() {
        MainActivity main = (MainActivity) AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        // The phone keeps the song list on; the room shows the entry once the anchor has gone live with it on.
        Session.setLiveSong(true);
        LivePrepareActivity first = LiveRoomJobsTest.goLive(main, "唱歌");
        first.onBackPressed();
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment ask = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("CloseDialog");
        AppDriver.tap(AppDriver.find(ask.getView(), first.getString(R.string.live_room_quit)));
        AppDriver.run(Duration.ofSeconds(1)).finish();
        AppDriver.run(Duration.ofMillis(300));

        LiveRoomJobsTest.waitUntilPushAllowed();
        AppDriver.tap(LiveRoomJobsTest.liveTabIcon(main, 2));
        Activity prepare = AppDriver.run(Duration.ofSeconds(1));
        assertTrue("now on " + prepare, prepare instanceof LivePrepareActivity);
        AppDriver.tap(prepare.findViewById(R.id.tv_song));
        LiveSongEditActivity edit = (LiveSongEditActivity) AppDriver.run(Duration.ofSeconds(1));
        ActivityLiveSongEditBinding songs = AppDriver.binding(edit);
        assertEquals("我的歌单（0/20）", songs.tvTitle.getText().toString());

        songs.etSong.setText("   ");
        AppDriver.tap(songs.tvAdd);
        AppDriver.run(Duration.ofMillis(300));
        assertEquals(edit.getString(R.string.live_song_empty), ShadowToast.getTextOfLatestToast());
        songs.etSong.setText("小幸运");
        AppDriver.touch(AppDriver.find(edit.getWindow().getDecorView(), "添加")); // the button reads 添加
        AppDriver.run(Duration.ofMillis(800));
        songs.etSong.setText("小幸运");
        AppDriver.tap(songs.tvAdd);
        AppDriver.run(Duration.ofMillis(800));
        assertEquals("歌单中已有这首歌", ShadowToast.getTextOfLatestToast());
        assertEquals("我的歌单（1/20）", songs.tvTitle.getText().toString());

        edit.finish();
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.tap(prepare.findViewById(R.id.tv_song));
        LiveSongEditActivity again = (LiveSongEditActivity) AppDriver.run(Duration.ofSeconds(1));
        assertEquals("我的歌单（1/20）", ((ActivityLiveSongEditBinding) AppDriver.binding(again)).tvTitle.getText().toString());
        assertTrue(AppDriver.visibleTexts(again).contains("小幸运"));
    }

    @Test
    public void userWearsAPrettyNumberThatAnotherUserSeesOnTheirHomepage() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        long anchorId = BaseConfig.getUserId();
        NavigationUtils.jumpToMyProp();
        MyPropActivity props = (MyPropActivity) AppDriver.run(Duration.ofSeconds(1));
        ActivityMyPropBinding view = AppDriver.binding(props);
        List<String> texts = AppDriver.visibleTexts(props);
        assertTrue(texts.toString(), texts.containsAll(List.of("888888", "敞篷跑车", "越野车")));
        assertEquals(View.GONE, view.rvContentSkinDanmu.getVisibility());

        AppDriver.tap(view.rvContentLiang.getChildAt(0));
        AppDriver.run(Duration.ofSeconds(1));

        // Another user's homepage asks for the props that the user wears.
        AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        JSONObject who = new JSONObject();
        who.put("beUserId", anchorId);
        MyPropModel worn = HttpClient.getApi(Liveapi.class).getUserProp(who).blockingFirst().getData();
        assertEquals(1, worn.LiangList.get(0).isEnable);
        assertEquals(0, worn.carList.get(0).isEnable);
    }
}
