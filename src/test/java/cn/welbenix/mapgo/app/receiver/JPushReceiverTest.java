package cn.welbenix.mapgo.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.LiveFinishActivity;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.RadioApi;
import cn.welbenix.mapgo.model.radio.RoomListModel;
import cn.welbenix.mapgo.view.activity.WebViewActivity;
import cn.welbenix.mapgo.view.activity.message.MessageHeadViewActivity;
import cn.welbenix.mapgo.view.activity.radio.RadioRoomChatActivity;

/**
 * Tapping a push notification opens the place its jump type names: interaction and
 * order pushes open the matching message list; system and voice-room pushes a page or a room.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static Activity tap(String extras) {
        open(extras);
        return AppDriver.run(Duration.ofMillis(500));
    }

    /** The push arrives and the user taps it. */
    private static void open(String extras) {
        Context app = RuntimeEnvironment.getApplication();
        int id = JPushInterface.notify(app, null, "泡泡", "你有一条新消息", extras);
        JPushInterface.openNotification(app, id, "泡泡", "你有一条新消息", extras);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    public void tappedPushOpensTheMessageListOfItsType() {
        AppDriver.startLoggedIn("13800000001");
        // The user books the talent's voice chat and pays from the balance; the order's message stands in the list.
        JSONObject booked = AppDriver.otherPhone(backend, "13800000001", "order/addOrder", new JSONObject().fluentPut("authenticationId", 1)
                .fluentPut("teacherId", backend.store.usersByPhone.get("13800000002").userId).fluentPut("buyCount", 1).fluentPut("beginTime", "2027-01-01 20:00"));
        long orderId = booked.getJSONObject("data").getLongValue("orderId");
        AppDriver.otherPhone(backend, "13800000001", "exchange/orderPayment", new JSONObject().fluentPut("orderId", orderId).fluentPut("payType", 3));

        Activity interaction = tap("{\"PUSH_JUMP_TYPE\":\"100\"}");
        assertTrue("opened " + interaction, interaction instanceof MessageHeadViewActivity);
        assertTrue(AppDriver.visibleTexts(interaction).toString(), AppDriver.visibleTexts(interaction).contains("互动消息"));
        interaction.finish();

        Activity order = tap("{\"PUSH_JUMP_TYPE\":\"300\"}");
        assertTrue("opened " + order, order instanceof MessageHeadViewActivity);
        assertTrue(AppDriver.visibleTexts(order).toString(), AppDriver.visibleTexts(order).contains("订单消息"));
        android.view.View row = AppDriver.row(AppDriver.layOut(order).getWindow().getDecorView(), "服务内容：语音聊天");
        assertTrue(AppDriver.visibleTexts(order).toString(), AppDriver.visibleTexts(order).contains("订单已支付，等待TA接单"));
        AppDriver.touch(row);
        Activity detail = AppDriver.run(Duration.ofMillis(500));
        assertTrue("opened " + detail, detail instanceof cn.welbenix.mapgo.view.activity.order.OrderDetailActivity);
        assertEquals(orderId, detail.getIntent().getLongExtra("extra_order_id", 0));
    }

    /**
     * A system push tapped with every screen closed starts the main screen, which opens the push's page; the main
     * screen made anew (the phone turned) does not open the page again.
     */
    @Test
    public void pushedPageOpensOnceThoughTheMainScreenIsMadeAnew() {
        AppDriver.startLoggedIn("13800000001");
        for (Activity open; (open = AppDriver.top()) != null; ) {
            open.finish();
        }
        tap("{\"PUSH_JUMP_TYPE\":\"200\",\"MAOPAO\":\"{\\\"jumpType\\\":0,\\\"jumpUrl\\\":\\\"http://127.0.0.1:18080/act/weekend.html\\\"}\"}");
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null && ActivityUtils.existActivity(WebViewActivity.class));
        for (Activity open; !((open = AppDriver.top()) instanceof cn.welbenix.mapgo.view.activity.MainActivity); ) {
            open.finish();
        }
        AppDriver.top().recreate();
        AppDriver.run(Duration.ofMillis(500));
        assertFalse(ActivityUtils.existActivity(WebViewActivity.class));
    }

    /** System pushes (200) and voice-room pushes (601) reach the main screen, which opens their place. */
    @Test
    public void tappedSystemOrRoomPushOpensItsPageOrRoom() {
        AppDriver.startLoggedIn("13800000001");
        Activity page = tap("{\"PUSH_JUMP_TYPE\":\"200\",\"MAOPAO\":\"{\\\"jumpType\\\":0,\\\"jumpUrl\\\":\\\"http://127.0.0.1:18080/act/weekend.html\\\"}\"}");
        assertTrue("opened " + page, page instanceof WebViewActivity);
        assertEquals("http://127.0.0.1:18080/act/weekend.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.finish();

        // The user's own live room, made but not started: the push leads to its finish screen.
        HttpClient.getApi(Liveapi.class).createLiveRoom(new JSONObject()).blockingFirst();
        open("{\"PUSH_JUMP_TYPE\":\"200\",\"MAOPAO\":\"{}\",\"roomId\":\"" + BaseConfig.getUserId() + "\"}");
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) instanceof LiveFinishActivity);
        AppDriver.top().finish();

        RoomListModel radio = cn.welbenix.base.network.HttpClient.getApi(RadioApi.class).getRoomList(new JSONObject())
                .blockingFirst().getData().get(0);
        String roomPush = "{\"PUSH_JUMP_TYPE\":\"601\",\"type\":601,\"roomId\":\"" + radio.getRoomId() + "\"}";
        open(roomPush);
        AppDriver.waitFor(() -> AppDriver.followStarts() instanceof RadioRoomChatActivity);

        // Every screen closed at once, before the room has the server's answer, while the process lives: the push
        // starts the main screen, which opens the room; the room left before takes no part in its answer.
        for (Activity open; (open = AppDriver.top()) != null; ) {
            open.finish();
        }
        tap(roomPush);
        // The room opens, under the invite-code page that a fresh main screen may show over it, and stays.
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null && ActivityUtils.existActivity(RadioRoomChatActivity.class));
        AppDriver.run(Duration.ofSeconds(1));
        assertTrue(ActivityUtils.existActivity(RadioRoomChatActivity.class));
    }
}
