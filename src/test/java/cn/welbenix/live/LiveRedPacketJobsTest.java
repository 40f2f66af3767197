package cn.welbenix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.LivePlayerActivity;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.view.activity.MainActivity;

/** Job G32 (red packets): a viewer who comes into a room grabs a share of the red packet sent there. */
@RunWith(RobolectricTestRunner.class)
public class LiveRedPacketJobsTest {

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
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void viewerGrabsAShareOfTheRoomsRedPacket() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        long roomId = BaseConfig.getUserId();
        LiveRoomJobsTest.openRoom("发红包");
        JSONObject packet = new JSONObject();
        packet.put("roomId", roomId);
        packet.put("count", 2);
        packet.put("amount", 10);
        BaseModel<String> sent = HttpClient.getApi(Liveapi.class).createRedPacket(packet).blockingFirst();
        assertEquals(sent.getMsg(), BackendServer.OK, sent.getCode());

        MainActivity main = (MainActivity) AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        LiveRoomJobsTest.liveTab(main);
        LiveRoomJobsTest.rooms(main, 0);
        AppDriver.tapText(main, "发红包");
        Activity room = AppDriver.run(Duration.ofSeconds(2));
        assertTrue("now on " + room, room instanceof LivePlayerActivity);
        AppDriver.tap(room.findViewById(R.id.ll_red_packet_view));
        AppDriver.run(Duration.ofSeconds(1));
        DialogFragment rush = (DialogFragment) ((LivePlayerActivity) room).getSupportFragmentManager().findFragmentByTag("redPacketRushDialog");
        // Not grabbed yet: the dialog offers the grab, which then shows the share taken.
        android.view.View grab = rush.getView().findViewById(R.id.iv_red_packet_get);
        AppDriver.tap(grab);
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals("5", ((android.widget.TextView) rush.getView().findViewById(R.id.tv_red_packet_gold_get)).getText().toString());
        // Its details: one of the two shares taken, of 10 coins in all, and the grab with its time, as the dialog shows it.
        AppDriver.tap(rush.getView().findViewById(R.id.tv_look_red_packet));
        AppDriver.run(Duration.ofSeconds(1));
        DialogFragment detail = (DialogFragment) ((LivePlayerActivity) room).getSupportFragmentManager().findFragmentByTag("redPacketDetailDialog");
        assertEquals("已领取1/2个，共10泡泡币", ((android.widget.TextView) detail.getView().findViewById(R.id.tv_red_packet_info)).getText().toString());
        android.view.View rows = detail.getView().findViewById(R.id.rv_list);
        AppDriver.layOut(rows);
        String time = ((android.widget.TextView) rows.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals("[]", AppDriver.unreadWords(detail.getView()).toString());
        // Its close stands out on the white detail, and a finger on it closes the detail.
        detail.getView().requestLayout(); // its list was laid out alone above
        AppDriver.standsOut(detail.getView().findViewById(R.id.iv_close));
        AppDriver.touch(detail.getView().findViewById(R.id.iv_close));
        assertTrue(detail.getDialog() == null || !detail.getDialog().isShowing());

        long coins = HttpClient.getApi(Liveapi.class).getLiveGiftList(new JSONObject()).blockingFirst().getData().BubbleCoin;
        assertEquals(105, coins);
    }
}
