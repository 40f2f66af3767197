package cn.welbenix.mapgo.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityChatMapBinding;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.fragment.MessageFragment;
import cn.welbenix.mapgo.widgets.dialog.RewardBottomDialog;
import jiguang.chat.utils.event.ImageEvent;

/**
 * A text and a gift sent from the one-to-one chat screen show in the message tab's
 * conversation list under the other user's nick, and reach the other member's conversation and message tab;
 * a photo from + → 拍照 (the camera answering) and a held 按住 说话 are sent, the tab reading [图片] and [语音];
 * a place picked on the chat's map (+ → 位置) shows in both members' chats.
 */
@RunWith(RobolectricTestRunner.class)
public class MapgoChatActivityTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The message tab's rows: each conversation's title and latest message. */
    private static String tabRows(MainActivity main) {
        main.getMainVM().clickTabMessage(null);
        AppDriver.run(Duration.ofMillis(300));
        MessageFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                tab = (MessageFragment) f;
            }
        }
        ListView list = tab.getView().findViewById(R.id.conversation_list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            rows.append(((TextView) row.findViewById(android.R.id.text1)).getText()).append(':')
                    .append(((TextView) row.findViewById(android.R.id.text2)).getText()).append(';');
        }
        return rows.toString();
    }


    /** The device's geocoder: it knows a few places in Hangzhou, each found within 100 m of it. */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        private static final Object[][] PLACES = {
                {30.2741, 120.1551, "拱墅区", "中山北路", "575号"},
                {30.2741, 120.1572, "拱墅区", "环城北路", "208号"},
                {30.2590, 120.1300, "西湖区", "北山街", "84号"},
                {30.2571, 120.1300, "西湖区", "孤山路", "25号"},
        };

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (Object[] place : PLACES) {
                float[] metres = new float[1];
                Location.distanceBetween(latitude, longitude, (double) place[0], (double) place[1], metres);
                if (metres[0] < 100 && found.size() < maxResults) {
                    Address address = new Address(Locale.CHINA);
                    address.setAdminArea("浙江省");
                    address.setLocality("杭州市");
                    address.setSubLocality((String) place[2]);
                    address.setThoroughfare((String) place[3]);
                    address.setSubThoroughfare((String) place[4]);
                    found.add(address);
                }
            }
            return found;
        }
    }

    /** The device's geocoder with the network lost: it can't be asked. */
    @Implements(Geocoder.class)
    public static class OfflineGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws java.io.IOException {
            throw new java.io.IOException("网络不可用");
        }
    }

    /** The phone's microphone: what it hears while the recorder runs reaches the recorder's file. */
    @Implements(android.media.MediaRecorder.class)
    public static class Microphone extends org.robolectric.shadows.ShadowMediaRecorder {
        private String path;

        @Override
        @Implementation
        protected void setOutputFile(String path) {
            this.path = path;
            super.setOutputFile(path);
        }

        @Override
        @Implementation
        protected void stop() {
            super.stop();
            try {
                java.nio.file.Files.write(java.nio.file.Paths.get(path), "#!AMR\n".getBytes());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * With the phone at the point, the chat's + → 位置: the map comes to the phone's fix and shows its address;
     * a finger drags the point (dx, dy) pixels off the map's centre to the centre, and the screen shows that
     * point's address;
     * 发送 sends the place and the chat shows it.
     */
    private static void sendPlace(MapgoChatActivity chat, double latitude, double longitude, String address,
                                  int dx, int dy, String moved) {
        AppDriver.phoneAt(latitude, longitude);
        AppDriver.tapText(chat, "+");
        AppDriver.tapText(chat, "位置");
        Activity screen = AppDriver.run(Duration.ofMillis(1000));
        assertTrue("opened " + screen, screen instanceof ChatMapActivity);
        ActivityChatMapBinding form = AppDriver.binding(screen);
        AMap map = form.locationmap.getMap();
        AppDriver.layOut(screen);
        assertEquals(latitude, map.getCameraPosition().target.latitude, 1e-5);
        assertEquals(longitude, map.getCameraPosition().target.longitude, 1e-5);
        assertEquals(address, form.rcExtLocationMarker.getText().toString());

        android.graphics.Rect at = AppDriver.bounds(form.locationmap);
        long time = SystemClock.uptimeMillis();
        form.locationmap.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN,
                at.exactCenterX() + dx, at.exactCenterY() + dy, 0));
        form.locationmap.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP,
                at.exactCenterX(), at.exactCenterY(), 0));
        AppDriver.run(Duration.ofMillis(500));
        assertEquals(moved, form.rcExtLocationMarker.getText().toString());
        AppDriver.tapText(screen, "发送");
        assertEquals(chat, AppDriver.run(Duration.ofMillis(500)));
        assertNotNull(AppDriver.find(AppDriver.layOut(chat).getWindow().getDecorView(), "[位置] " + moved));
    }

    /** Opens the conversation of that title from the message tab, as a tap on its row does. */
    private static MapgoChatActivity openChat(MainActivity main, String title) {
        tabRows(main);
        View list = AppDriver.find(AppDriver.layOut(main).getWindow().getDecorView(), v -> v.getId() == R.id.conversation_list);
        View row = (View) AppDriver.find(list, title).getParent();
        AppDriver.tap(row);
        return (MapgoChatActivity) AppDriver.run(Duration.ofMillis(500));
    }

    @Test
    @Config(shadows = {HangzhouGeocoder.class, Microphone.class})
    public void sentTextShowsInMessageTabAndReachesPeer() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startLoggedIn("13800000001");

        Instrumentation system = ShadowInstrumentation.getInstrumentation();
        Navigation.startJChat("阿杰", "13800000002");
        Activity top = AppDriver.run(Duration.ofMillis(500));
        system.callActivityOnPause(main);
        assertTrue("opened " + top, top instanceof MapgoChatActivity);
        MapgoChatActivity chat = (MapgoChatActivity) top;
        chat.ekBar.getEtChat().setText("你好");
        chat.ekBar.getBtnSend().performClick();
        assertEquals("", chat.ekBar.getEtChat().getText().toString());
        Message sent = JMessageClient.getSingleConversation("13800000002").getLatestMessage();
        assertEquals("你好", ((TextContent) sent.getContent()).getText());

        chat.finish();
        system.callActivityOnResume(main);
        AppDriver.run(Duration.ofMillis(300));
        assertEquals("阿杰:你好;", tabRows(main));

        // A rose from the chat's gift tile comes last: the tab sums it up as the chat shows it.
        Navigation.startJChat("阿杰", "13800000002");
        chat = (MapgoChatActivity) AppDriver.run(Duration.ofMillis(500));
        // Before it, + → 拍照 (asked again once the camera is allowed): the camera's picture is sent.
        AppDriver.tapText(chat, "+");
        AppDriver.tapText(chat, "拍照");
        AppDriver.answerPermissions(chat, true);
        AppDriver.tapText(chat, "拍照");
        AppDriver.camera(chat);
        AppDriver.waitFor(() -> JMessageClient.getSingleConversation("13800000002").getLatestMessage().getContent() instanceof ImageContent);
        assertEquals("阿杰:[图片];", tabRows(main));
        // 语音, then a finger holds 按住 说话 for more than a second: the voice message's row reads [语音].
        AppDriver.tapText(chat, "语音");
        android.graphics.Rect hold = AppDriver.bounds(AppDriver.onScreen(AppDriver.find(chat.getWindow().getDecorView(), "按住 说话")));
        long time = SystemClock.uptimeMillis();
        chat.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, hold.exactCenterX(), hold.exactCenterY(), 0));
        Thread.sleep(1200);
        chat.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time + 1200, MotionEvent.ACTION_UP, hold.exactCenterX(), hold.exactCenterY(), 0));
        assertEquals("阿杰:[语音];", tabRows(main));
        AppDriver.tapText(chat, "键盘");
        cn.jpush.im.android.eventbus.EventBus.getDefault().post(new ImageEvent(8));
        AppDriver.run(Duration.ofMillis(300));
        RewardBottomDialog gifts = (RewardBottomDialog) chat.getSupportFragmentManager().findFragmentByTag("reward");
        TextView coins = gifts.getDialog().findViewById(R.id.tv_count);
        AppDriver.waitFor(() -> "100".contentEquals(coins.getText()));
        gifts.onItemClick(null, 1);
        gifts.getDialog().findViewById(R.id.btn_reward).performClick();
        AppDriver.waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        chat.finish();
        assertEquals("阿杰:[礼物] 玫瑰;", tabRows(main));

        AppDriver.switchTo("13800000002");
        Message received = JMessageClient.getSingleConversation("13800000001").getLatestMessage();
        assertEquals(MessageDirect.receive, received.getDirect());
        assertEquals("小林:[礼物] 玫瑰;", tabRows(main));

        // 阿杰 sends places from the chat's map, the phone at two places in two tries: 200 px at zoom 17 is
        // about 206 m there.
        chat = openChat(main, "小林");
        sendPlace(chat, 30.2741, 120.1551, "浙江省杭州市拱墅区中山北路575号", 200, 0, "浙江省杭州市拱墅区环城北路208号");
        sendPlace(chat, 30.2590, 120.1300, "浙江省杭州市西湖区北山街84号", 0, 200, "浙江省杭州市西湖区孤山路25号");
        chat.finish();
        assertEquals("小林:[位置] 浙江省杭州市西湖区孤山路25号;", tabRows(main));
        AppDriver.switchTo("13800000001");
        View shown = AppDriver.layOut(openChat(main, "阿杰")).getWindow().getDecorView();
        assertNotNull(AppDriver.find(shown, "[位置] 浙江省杭州市拱墅区环城北路208号"));
        assertNotNull(AppDriver.find(shown, "[位置] 浙江省杭州市西湖区孤山路25号"));
    }

    /**
     * With the network lost, + → 位置 and a finger moving the map: the place can't be looked up, and the map
     * stays open for the user to pick and send.
     */
    @Test
    @Config(shadows = {OfflineGeocoder.class})
    public void chatMapStaysOpenWhenThePlaceCannotBeLookedUp() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startJChat("阿杰", "13800000002");
        MapgoChatActivity chat = (MapgoChatActivity) AppDriver.run(Duration.ofMillis(500));
        AppDriver.phoneAt(30.2741, 120.1551);
        AppDriver.tapText(chat, "+");
        AppDriver.tapText(chat, "位置");
        Activity screen = AppDriver.run(Duration.ofMillis(1000));
        assertTrue("opened " + screen, screen instanceof ChatMapActivity);
        ActivityChatMapBinding form = AppDriver.binding(screen);
        AppDriver.layOut(screen);

        android.graphics.Rect at = AppDriver.bounds(form.locationmap);
        long time = SystemClock.uptimeMillis();
        form.locationmap.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN,
                at.exactCenterX() + 200, at.exactCenterY(), 0));
        form.locationmap.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP,
                at.exactCenterX(), at.exactCenterY(), 0));
        assertEquals(screen, AppDriver.run(Duration.ofMillis(500)));
        assertTrue("closed", !screen.isFinishing());
        screen.finish();
        chat.finish();
        AppDriver.run(Duration.ofMillis(300));
    }
}
