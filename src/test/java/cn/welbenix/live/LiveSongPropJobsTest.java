package cn.welbenix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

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
import cn.welbenix.live.databinding.ActivityLiveSongEditBinding;
import cn.welbenix.live.databinding.ActivityMyPropBinding;
import cn.welbenix.live.model.MyPropModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.LivePrepareActivity;
import cn.welbenix.live.view.activity.LiveSongEditActivity;
import cn.welbenix.live.view.activity.MyPropActivity;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.view.activity.MainActivity;

/** The anchor's song list; my props, and the props others see the user wear. */
@RunWith(RobolectricTestRunner.class)
public class LiveSongPropJobsTest {

    /**
     * Set anew in each test; each test's server starts on BackendServer.PORT, and the server is
     * stopped after every test.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Clears the singletons and screens that an earlier test left behind before the server
        // starts, so this must run before any screen is started.
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void anchorAddsSongsToTheListFromThePrepareScreenAndFindsThemAgain() {
        // Starts the app as a guest, then logs in the anchor's seed user through the landing
        // screen, which leaves MainActivity on top.
        MainActivity main = (MainActivity) AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        // She goes live once with no songs in her list, and leaves.
        LivePrepareActivity first = LiveRoomJobsTest.goLive(main, "唱歌");
        first.onBackPressed();
        AppDriver.run(Duration.ofMillis(300));
        // A back press does not leave the room straight away; it shows a dialog under the
        // "CloseDialog" tag, whose quit button ends the session.
        DialogFragment ask = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("CloseDialog");
        AppDriver.tap(AppDriver.find(ask.getView(), first.getString(R.string.live_room_quit)));
        // The screen on top once the quit has run is finished here, and the next run settles it so
        // that the main screen comes back on top.
        AppDriver.run(Duration.ofSeconds(1)).finish();
        AppDriver.run(Duration.ofMillis(300));

        LiveRoomJobsTest.waitUntilPushAllowed();
        AppDriver.tap(LiveRoomJobsTest.liveTabIcon(main, 2));
        Activity prepare = AppDriver.run(Duration.ofSeconds(1));
        assertTrue("now on " + prepare, prepare instanceof LivePrepareActivity);
        // Her way to the song list shows, its words read, and a finger on it opens the list.
        assertEquals("[]", AppDriver.unreadWords(prepare.findViewById(R.id.tv_song)).toString());
        AppDriver.touch(prepare.findViewById(R.id.tv_song));
        LiveSongEditActivity edit = (LiveSongEditActivity) AppDriver.run(Duration.ofSeconds(1));
        ActivityLiveSongEditBinding songs = AppDriver.binding(edit);
        // The title shows the list's count out of 20, here 0.
        assertEquals("我的歌单（0/20）", songs.tvTitle.getText().toString());

        // A name of spaces only is refused as empty, so the app trims it before checking.
        songs.etSong.setText("   ");
        AppDriver.tap(songs.tvAdd);
        AppDriver.run(Duration.ofMillis(300));
        assertEquals(edit.getString(R.string.live_song_empty), ShadowToast.getTextOfLatestToast());
        songs.etSong.setText("小幸运");
        // The add control is found by what it shows, so this checks tvAdd's words as well as its
        // action.
        AppDriver.touch(AppDriver.find(edit.getWindow().getDecorView(), "添加")); // the button reads 添加
        AppDriver.run(Duration.ofMillis(800));
        // Adding the same name a second time is refused with a toast, and the count stays at 1.
        songs.etSong.setText("小幸运");
        AppDriver.tap(songs.tvAdd);
        AppDriver.run(Duration.ofMillis(800));
        assertEquals("歌单中已有这首歌", ShadowToast.getTextOfLatestToast());
        assertEquals("我的歌单（1/20）", songs.tvTitle.getText().toString());

        edit.finish();
        AppDriver.run(Duration.ofMillis(300));
        // A new edit screen still lists the song, so the list outlives the screen that added it.
        AppDriver.tap(prepare.findViewById(R.id.tv_song));
        LiveSongEditActivity again = (LiveSongEditActivity) AppDriver.run(Duration.ofSeconds(1));
        ActivityLiveSongEditBinding list = AppDriver.binding(again);
        assertEquals("我的歌单（1/20）", list.tvTitle.getText().toString());
        assertTrue(AppDriver.visibleTexts(again).contains("小幸运"));
        list.etSong.setText("后来");
        AppDriver.tap(list.tvAdd);
        AppDriver.run(Duration.ofMillis(800));
        assertEquals("我的歌单（2/20）", list.tvTitle.getText().toString());
        again.finish();
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.touch(prepare.findViewById(R.id.iv_close));
        AppDriver.run(Duration.ofMillis(300));

        // With two songs in her list she goes live; 阿杰, on this phone now, comes into her room and asks for 小幸运 by finger.
        LiveRoomJobsTest.goLive(main, "唱歌");
        // The same driven app logs the anchor out and the viewer in.
        LiveRoomJobsTest.enterRoom((MainActivity) AppDriver.switchTo(LiveRoomJobsTest.VIEWER), "唱歌");
        View window = songWindow(LiveRoomJobsTest.openDrawer());
        // Both songs must have loaded before the contrast and row checks below.
        AppDriver.waitFor(() -> AppDriver.find(window, "后来") != null);
        TextView request = window.findViewById(R.id.tv_song);
        assertEquals("[]", AppDriver.unreadWords(window).toString());
        // Checks that the request control stands at 3:1 or more against its backing, both before
        // and after a row is picked.
        AppDriver.standsOut(request);
        AppDriver.touch(AppDriver.row(window, "小幸运"));
        assertEquals("[]", AppDriver.unreadWords(window).toString());
        AppDriver.standsOut(request);
        AppDriver.touch(request);
        // A sent request disables the control and marks the row with "已点".
        AppDriver.waitFor(() -> !request.isEnabled() && AppDriver.find(AppDriver.row(window, "小幸运"), "已点") != null);

        // Back on her phone she is live again; when 阿杰, on his phone, asks for 后来, her 点歌 shows its dot. She accepts 小幸运 by finger.
        main = (MainActivity) AppDriver.switchTo(LiveRoomJobsTest.ANCHOR);
        LiveRoomJobsTest.goLive(main, "唱歌");
        LiveRoomJobsTest.roomButton(R.id.iv_nv_switch); // the room laid out at the phone's size binds its drawer's items
        View dot = UserOperationManager.get().getLiveRoomPagerScene().getNaviFunctionAdapter().getViewNoticeSong();
        // At the start of this session, before the new request, the dot is hidden.
        assertEquals(View.GONE, dot.getVisibility());
        JSONObject later = new JSONObject();
        // BaseConfig still holds the anchor, so her id names the room that the viewer's request
        // goes to.
        later.put("roomId", BaseConfig.getUserId());
        later.put("musicName", "后来");
        // otherPhone posts under the viewer's own session without changing who is logged in on the
        // driven app.
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "live/listenMusic", later).getIntValue("code"));
        AppDriver.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        View drawer = LiveRoomJobsTest.openDrawer();
        AppDriver.standsOut(dot);
        View asked = songWindow(drawer);
        AppDriver.waitFor(() -> AppDriver.find(asked, "后来") != null);
        assertEquals("[]", AppDriver.unreadWords(asked).toString());
        // The accept control belongs to the row of the song being accepted.
        View accept = AppDriver.row(asked, "小幸运").findViewById(R.id.tv_accept);
        AppDriver.standsOut(accept);
        AppDriver.touch(accept);
        // Accepting removes only that song's row; the other request stays in the list.
        AppDriver.waitFor(() -> AppDriver.find(asked, "小幸运") == null);
        assertTrue(AppDriver.find(asked, "后来") != null);
    }

    /** A finger on 点歌 in the room's open drawer opens the song window; returns the window's view. */
    private static View songWindow(View drawer) {
        View item = AppDriver.find(drawer, "点歌");
        assertTrue("no 点歌 in the drawer", item != null);
        AppDriver.touch(item);
        AppDriver.run(Duration.ofSeconds(1));
        // The song window is a PopupWindow and sits outside the activity's view tree, so it is
        // fetched as the latest popup shown.
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void userWearsAPrettyNumberThatAnotherUserSeesOnTheirHomepage() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        // The anchor's id is kept now, because logging the viewer in later changes what getUserId
        // returns.
        long anchorId = BaseConfig.getUserId();
        NavigationUtils.jumpToMyProp();
        // run starts the screen that jumpToMyProp asked for and returns it once it is on top.
        MyPropActivity props = (MyPropActivity) AppDriver.run(Duration.ofSeconds(1));
        ActivityMyPropBinding view = AppDriver.binding(props);
        List<String> texts = AppDriver.visibleTexts(props);
        assertTrue(texts.toString(), texts.containsAll(List.of("888888", "敞篷跑车", "越野车")));
        assertEquals(View.GONE, view.rvContentSkinDanmu.getVisibility());

        // Tapping the first pretty-number row wears it.
        AppDriver.tap(view.rvContentLiang.getChildAt(0));
        AppDriver.run(Duration.ofSeconds(1));

        // Another user's homepage asks for the props that the user wears.
        AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        JSONObject who = new JSONObject();
        who.put("beUserId", anchorId);
        // blockingFirst waits on this thread for the backend's answer.
        MyPropModel worn = HttpClient.getApi(Liveapi.class).getUserProp(who).blockingFirst().getData();
        assertEquals(1, worn.LiangList.get(0).isEnable);
        // Only the tapped kind of prop is worn; the first car stays off.
        assertEquals(0, worn.carList.get(0).isEnable);
    }
}
