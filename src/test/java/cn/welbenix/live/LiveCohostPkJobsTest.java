package cn.welbenix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.live.view.activity.LivePrepareActivity;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.view.activity.MainActivity;

/** Job G35: the anchor takes a viewer on the mic, and starts a PK match with another anchor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class LiveCohostPkJobsTest {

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
    public void anchorOpensTheMicAndTakesTheViewerWhoAsked() {
        LivePrepareActivity room = LiveRoomJobsTest.goLive((MainActivity) AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR), "连麦");
        long roomId = BaseConfig.getUserId();
        AppDriver.tap(LiveRoomJobsTest.roomButton(R.id.iv_live_connect));
        AppDriver.run(Duration.ofSeconds(1));
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        press(window.findViewById(R.id.sw_wheat));
        AppDriver.run(Duration.ofSeconds(1));

        // The viewer, on their phone, asks to go on the mic; the anchor's list shows them.
        JSONObject ask = new JSONObject();
        ask.put("roomId", roomId);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "live/intoLive", ask).getIntValue("code"));
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "wheat/applyWheat", ask).getIntValue("code"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        AppDriver.tap(LiveRoomJobsTest.roomButton(R.id.iv_live_connect));
        AppDriver.run(Duration.ofSeconds(1));
        window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("[]", AppDriver.unreadWords(window).toString());
        View asked = AppDriver.find(window, "阿杰");
        while (asked.findViewById(R.id.tv_wheat_start) == null) {
            asked = (View) asked.getParent();
        }
        AppDriver.tap(asked.findViewById(R.id.tv_wheat_start));
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals(room.getString(R.string.wheat_enter_success_anchor), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void anchorStartsAPkMatchAndMeetsTheOtherAnchor() {
        LiveRoomJobsTest.goLive((MainActivity) AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR), "PK");
        // The other anchor became one on the become-anchor screen, goes live and looks for a match, on their phone.
        JSONObject cover = new JSONObject();
        cover.put("value", "http://127.0.0.1/cover.jpg");
        AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "liveCover/upLoadUserLiveCoverUrl", cover);
        long other = AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "liveRoom/create", new JSONObject())
                .getJSONObject("data").getLongValue("actorId");
        JSONObject start = new JSONObject();
        start.put("roomId", other);
        start.put("title", "阿杰的房间");
        start.put("isPk", 1);
        AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "live/startLive", start);
        AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "live/startPk", start);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "live/startMatch", start).getIntValue("code"));

        AppDriver.tap(LiveRoomJobsTest.roomButton(R.id.iv_live_pk));
        AppDriver.run(Duration.ofSeconds(1));
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        press(window.findViewById(R.id.sw_pk));
        AppDriver.run(Duration.ofMillis(500));
        assertEquals("[]", AppDriver.unreadWords(window).toString());
        AppDriver.standsOut(window.findViewById(R.id.iv_pk_desc)); // the help button
        // A finger on the help button opens the theme's help, whose words read; a finger on them closes it.
        AppDriver.touch(window.findViewById(R.id.iv_pk_desc));
        android.widget.PopupWindow help = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("[]", AppDriver.unreadWords(help.getContentView()).toString());
        AppDriver.touch(AppDriver.find(help.getContentView(), "PK主题说明"));
        assertFalse(help.isShowing());
        AppDriver.tap(window.findViewById(R.id.search_random));
        AppDriver.run(Duration.ofSeconds(2));
        View matched = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("阿杰", ((TextView) matched.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("唱歌", ((TextView) matched.findViewById(R.id.tv_pk_theme)).getText().toString());
        assertEquals("[]", AppDriver.unreadWords(matched).toString());
        // The count-down reads as one line, "PK将在 9S 后开始", and the other anchor's name comes before his age and sex, ID and place.
        TextView pre = matched.findViewById(R.id.tv_pk_temp_pre), next = matched.findViewById(R.id.tv_pk_temp_next);
        AppDriver.readApart(pre, matched.findViewById(R.id.tv_pk_count_time), next);
        assertEquals(AppDriver.bounds(pre).top, AppDriver.bounds(next).top);
        int nameEnds = AppDriver.bounds(matched.findViewById(R.id.tv_user_name)).bottom;
        for (int id : new int[] {R.id.tv_user_age_sex, R.id.tv_user_id, R.id.tv_user_local}) {
            assertTrue(matched.findViewById(id) + " comes before the name", nameEnds <= AppDriver.bounds(matched.findViewById(id)).top);
        }
    }

    /** A switch as a finger turns it: pressed, then clicked. */
    private static void press(View view) {
        view.setPressed(true);
        AppDriver.tap(view);
        view.setPressed(false);
    }
}
