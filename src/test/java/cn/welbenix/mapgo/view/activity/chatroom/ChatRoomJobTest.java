package cn.welbenix.mapgo.view.activity.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityRadioListBinding;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.radio.RadioRoomListActivity;
import cn.welbenix.mapgo.vm.list.RadioItemListVM;

/** Join a chat room, see the host's seat, queue for a mic seat, and take a free one; the host sees the queue and puts a queued listener first; the host leaves his own seat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the room drawn as the phone draws it
public class ChatRoomJobTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** From the live home's list of voice rooms, enters the chat room 周末夜聊; returns its screen. */
    private static Activity enterChatRoom(MainActivity main) {
        main.getMainVM().clickLiveHome(null);
        AppDriver.run(Duration.ofMillis(500));
        Navigation.startMultiList();
        RadioRoomListActivity list = (RadioRoomListActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityRadioListBinding rooms = AppDriver.binding(list);
        AppDriver.waitFor(() -> rooms.getViewModel().items.size() == 2);
        RadioItemListVM chat = rooms.getViewModel().items.stream().filter(r -> !r.isRadio.get()).findFirst().get();
        assertEquals("周末夜聊", chat.title.get());

        chat.itemClick();
        AppDriver.waitFor(() -> AppDriver.followStarts() instanceof ChatRoomActivity);
        return AppDriver.top();
    }

    @Test
    public void joinsAChatRoomQueuesAndTakesAFreeSeat() throws Exception {
        Activity room = enterChatRoom((MainActivity) AppDriver.startLoggedIn("13800000001"));
        // Seat 0 is the host's; once the seats are in, the listener may ask for one.
        TextView wheat = room.findViewById(R.id.tv_wheat_up);
        AppDriver.waitFor(() -> "我要\n上麦".equals(wheat.getText().toString()));
        assertTrue(AppDriver.visibleTexts(room).contains("阿杰"));
        // The room has no picture: its words read on what shows behind them, 公告, the top row (host, count, 贡献榜)
        // and the seats (the host's, 1号位…8号位).
        assertEquals("[]", AppDriver.unreadWords(room.findViewById(R.id.fl_top_container), room.findViewById(R.id.multi_room_annount),
                room.findViewById(R.id.fl_pushers)).toString());
        // The whole room fits the phone's screen: all eight seats, and the bar whose 说点什么… and gift buttons open their windows.
        for (int seat : new int[] {R.id.rl_audience_5, R.id.rl_audience_6, R.id.rl_audience_7, R.id.rl_audience_8}) {
            AppDriver.onScreen(room.findViewById(seat));
        }
        AppDriver.tap(room.findViewById(R.id.iv_live_comments));
        AppDriver.run(Duration.ofMillis(300));
        android.widget.PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(box.isShowing() && box.getContentView().findViewById(R.id.et_comment) != null);
        box.dismiss();
        AppDriver.run(Duration.ofMillis(500)); // the bar shows again once the room has slid back
        AppDriver.tap(room.findViewById(R.id.iv_live_gift));
        AppDriver.run(Duration.ofMillis(300));
        android.widget.PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gifts != box && gifts.isShowing());
        // Its cells show each gift's picture, as the backend serves it; so do the host's seat and, below, a taken one.
        AppDriver.picture(gifts.getContentView().findViewById(R.id.iv_gift_pic));
        AppDriver.picture(room.findViewById(R.id.rl_host).findViewById(R.id.iv_center));
        // The panel draws its own backing, where its words read.
        assertEquals("[]", AppDriver.unreadWords(gifts.getContentView()).toString());
        // He sends the host a 棒棒糖; its banner shows in the room for 3 s.
        AppDriver.tapText(gifts.getContentView(), "棒棒糖");
        AppDriver.tap(gifts.getContentView().findViewById(R.id.tv_gift_send));
        gifts.dismiss();

        AppDriver.tap(wheat);
        // The room's message tells the listener his place in the queue, which the server keeps.
        AppDriver.waitFor(() -> "1".equals(wheat.getText().toString()));
        assertTrue(AppDriver.top() == room);
        // Queued, his button opens the queue, whose own button leaves it and joins it again (taps 600 ms apart,
        // as the room takes no quicker second tap).
        long queued = System.currentTimeMillis();
        AppDriver.waitFor(() -> System.currentTimeMillis() - queued > 600);
        AppDriver.tap(wheat);
        AppDriver.run(Duration.ofMillis(500));
        android.widget.PopupWindow queue = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView leave = queue.getContentView().findViewById(R.id.cancel_paidui);
        AppDriver.tap(leave);
        AppDriver.waitFor(() -> "马上排队".equals(leave.getText().toString()));
        AppDriver.tap(leave);
        AppDriver.waitFor(() -> "取消排队".equals(leave.getText().toString()));
        queue.dismiss();

        // Taking the free seat 1 with a finger on its 1号位 while the gift's banner shows: every screen of the room
        // shows him there, and his button now leaves the seat.
        android.view.View seat = room.findViewById(R.id.rl_audience_1);
        assertTrue("no gift banner", ((android.view.ViewGroup) room.findViewById(R.id.cl_gift_view)).getChildCount() > 0);
        // The banner's words (送出 棒棒糖 and his name) read on the room.
        assertTrue(AppDriver.find(room.findViewById(R.id.cl_gift_view), "小林") != null);
        assertEquals("[]", AppDriver.unreadWords(room.findViewById(R.id.cl_gift_view)).toString());
        AppDriver.touch(seat.findViewById(R.id.tv_item_name));
        AppDriver.waitFor(() -> "下麦".equals(wheat.getText().toString()));
        assertEquals("[]", AppDriver.unreadWords(wheat).toString()); // its white word on the button's own colour
        TextView seatName = seat.findViewById(R.id.tv_item_name);
        assertEquals("小林", seatName.getText().toString());
        AppDriver.picture(seat.findViewById(R.id.iv_item_center));
        // The room's messages tell it in words that read on the room: who took which seat.
        saidInRoom(room, "小林 在1号位上麦");

        // Muting his mic (禁麦) and leaving the seat (下麦): the room's messages tell the seat of each.
        Thread.sleep(700); // a tap within 600 ms of the last one is ignored as a double tap
        AppDriver.tap(room.findViewById(R.id.iv_live_wheat));
        AppDriver.waitFor(() -> seat.findViewById(R.id.iv_item_flag).getVisibility() == android.view.View.VISIBLE);
        Thread.sleep(700);
        AppDriver.tap(wheat);
        AppDriver.waitFor(() -> "我要\n上麦".equals(wheat.getText().toString()));
        assertEquals("1号位", seatName.getText().toString());
        saidInRoom(room, "小林 从1号位下麦");

        // The host, in the room, sees how many wait for a seat once the listener (on his phone) queues again.
        Activity hostRoom = enterChatRoom((MainActivity) AppDriver.switchTo("13800000002"));
        TextView hostWheat = hostRoom.findViewById(R.id.tv_wheat_up);
        AppDriver.waitFor(() -> "等待\n连麦".equals(hostWheat.getText().toString()));
        com.alibaba.fastjson.JSONObject inRoom = new com.alibaba.fastjson.JSONObject();
        inRoom.put("roomId", cn.welbenix.live.LivePlayerManager.get().getRoomId());
        // The host's finger on the empty 1号位 leaves him on his own seat and the seat empty, as for a seated guest.
        TextView hostSeatOne = hostRoom.findViewById(R.id.rl_audience_1).findViewById(R.id.tv_item_name);
        AppDriver.waitFor(() -> "1号位".equals(hostSeatOne.getText().toString()));
        AppDriver.touch(hostSeatOne);
        AppDriver.waitFor(() -> "你已经在麦上了".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                || !"1号位".equals(hostSeatOne.getText().toString()));
        AppDriver.run(Duration.ofMillis(500));
        assertEquals("1号位", hostSeatOne.getText().toString());
        assertEquals("你已经在麦上了", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppDriver.otherPhone(backend, "13800000002", "evenWheat/mikeList", inRoom).getJSONArray("data")
                .getJSONObject(1).getIntValue("isVacancy"));
        // The listener takes seat 8; the host takes him off it (抱下麦) from the seat's menu.
        com.alibaba.fastjson.JSONObject seatEight = new com.alibaba.fastjson.JSONObject(inRoom);
        seatEight.put("index", 8);
        AppDriver.otherPhone(backend, "13800000001", "evenWheat/userOnMike", seatEight);
        TextView hostSeatName = hostRoom.findViewById(R.id.rl_audience_8).findViewById(R.id.tv_item_name);
        AppDriver.waitFor(() -> "小林".equals(hostSeatName.getText().toString()));
        assertEquals("[]", AppDriver.unreadWords(hostRoom.findViewById(R.id.fl_top_container), hostRoom.findViewById(R.id.fl_pushers)).toString());
        AppDriver.tap(hostRoom.findViewById(R.id.rl_audience_8));
        AppDriver.run(Duration.ofMillis(300));
        android.widget.ListView menu = ((android.support.v7.app.AlertDialog) ((android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) hostRoom)
                .getSupportFragmentManager().findFragmentByTag("chatWheatMineDialog")).getDialog()).getListView();
        assertEquals("抱下麦", menu.getAdapter().getItem(1));
        menu.performItemClick(null, 1, 1);
        AppDriver.waitFor(() -> "8号位".equals(hostSeatName.getText().toString()));
        saidInRoom(hostRoom, "小林 被抱下8号位");
        AppDriver.otherPhone(backend, "13800000001", "evenWheat/userUnderWheat", inRoom);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, "13800000001", "evenWheat/addUserQueue", inRoom).getIntValue("code"));
        AppDriver.waitFor(() -> "1人\n申请".equals(hostWheat.getText().toString()));

        // A second listener queues; in the queue list the host puts him first (优先), and the server keeps him there.
        backend.store.createUser("13800000003", "abc12345", false).birthday = "1998-03-01";
        AppDriver.otherPhone(backend, "13800000003", "evenWheat/addUserQueue", inRoom);
        AppDriver.waitFor(() -> "2人\n申请".equals(hostWheat.getText().toString()));
        AppDriver.tap(hostWheat);
        android.view.View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.waitFor(() -> {
            AppDriver.layOut(list);
            return AppDriver.find(list, "用户0003") != null;
        });
        assertTrue(AppDriver.find(list, "小林") != null);
        // The rows' words read, and each one's sex mark stands out on the age tag it lies in (his and hers).
        assertEquals("[]", AppDriver.unreadWords(list).toString());
        for (String nick : new String[] {"小林", "用户0003"}) {
            AppDriver.markStandsOut(AppDriver.row(list, nick).findViewById(R.id.tv_home_page_sex));
        }
        AppDriver.tap(AppDriver.find(list, "优先"));
        AppDriver.waitFor(() -> AppDriver.otherPhone(backend, "13800000003", "evenWheat/userQueueIndex", inRoom)
                .getJSONObject("data").getIntValue("index") == 1);
        // Opened a second time, the queue list shows its rows again.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        Thread.sleep(700); // a tap within 600 ms of the last one is ignored as a double tap
        AppDriver.tap(hostWheat);
        android.view.View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(again != list);
        AppDriver.waitFor(() -> {
            AppDriver.layOut(again);
            return AppDriver.find(again, "用户0003") != null;
        });

        // The host leaves his own seat 0 (下麦): the room's message clears it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        TextView hostSeat = hostRoom.findViewById(R.id.rl_host).findViewById(R.id.tv_name);
        assertEquals("阿杰", hostSeat.getText().toString());
        AppDriver.tap(hostRoom.findViewById(R.id.iv_wheat_down));
        AppDriver.waitFor(() -> "主持位".equals(hostSeat.getText().toString()));
    }

    /** The room's message list shows these words, and they read on the room. */
    private static void saidInRoom(Activity room, String words) {
        AppDriver.waitFor(() -> AppDriver.find(AppDriver.onScreen(room.findViewById(R.id.fl_mask_view)), words) != null);
        assertEquals("[]", AppDriver.unreadWords(AppDriver.find(room.findViewById(R.id.fl_mask_view), words)).toString());
    }

    /**
     * The user cards: a listener on the host's card follows him (关注), and opens the chat with him, his homepage
     * and the gift panel; the host on the listener's card mutes him (禁言) and puts him out (踢人).
     */
    @Test
    public void userCardsActForWhoLooks() throws Exception {
        Activity room = enterChatRoom((MainActivity) AppDriver.startLoggedIn("13800000001"));
        TextView wheat = room.findViewById(R.id.tv_wheat_up);
        AppDriver.waitFor(() -> "我要\n上麦".equals(wheat.getText().toString()));
        android.view.View host = room.findViewById(R.id.cl_anchor_view);
        android.view.View card = AppDriver.userCard(host, "阿杰").getContentView();
        // A listener's row: 关注 / 聊天 / 主页 / 送礼, and none of the host's controls.
        assertEquals("[]", AppDriver.unreadWords(card).toString());
        AppDriver.standsOut(card.findViewById(R.id.iv_setting));
        assertTrue(AppDriver.find(card, "禁言") == null && AppDriver.find(card, "踢人") == null);
        TextView follow = card.findViewById(R.id.tv_focus_center);
        assertEquals("关注", follow.getText().toString());
        AppDriver.touch(follow);
        AppDriver.waitFor(() -> "已关注".equals(follow.getText().toString()));
        // Opened again, his card reads 已关注, as the server keeps it; 聊天 opens the chat with him, 主页 his homepage,
        // 送礼 the gift panel.
        android.view.View followed = AppDriver.userCard(host, "阿杰").getContentView();
        assertEquals("已关注", ((TextView) followed.findViewById(R.id.tv_focus_center)).getText().toString());
        AppDriver.touch(AppDriver.find(followed, "聊天"));
        AppDriver.waitFor(() -> AppDriver.followStarts() instanceof cn.welbenix.mapgo.view.activity.message.MapgoChatActivity);
        assertEquals("阿杰", AppDriver.top().getIntent().getStringExtra("conv_title"));
        AppDriver.top().finish();
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.touch(AppDriver.find(AppDriver.userCard(host, "阿杰").getContentView(), "主页"));
        Activity home = AppDriver.run(Duration.ofMillis(300));
        assertTrue(home instanceof cn.welbenix.mapgo.view.activity.OthersHomePageActivity);
        assertEquals(backend.store.usersByPhone.get("13800000002").userId, home.getIntent().getLongExtra("extra_other_userid", 0));
        home.finish();
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.touch(AppDriver.find(AppDriver.userCard(host, "阿杰").getContentView(), "送礼"));
        android.widget.PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gifts instanceof cn.welbenix.mapgo.widgets.popup.MultiGiftSendWindow && gifts.isShowing());
        gifts.dismiss();

        // The host, in the room, opens the listener's card from the member list: 踢人 / 禁言 / 关注.
        Activity hostRoom = enterChatRoom((MainActivity) AppDriver.switchTo("13800000002"));
        AppDriver.waitFor(() -> "等待\n连麦".equals(((TextView) hostRoom.findViewById(R.id.tv_wheat_up)).getText().toString()));
        TextView count = hostRoom.findViewById(R.id.tv_live_person_num);
        AppDriver.waitFor(() -> count.length() > 0); // the room's count, once it is in
        AppDriver.tap(count);
        android.view.View members = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.waitFor(() -> AppDriver.find(AppDriver.layOut(members), "小林") != null);
        android.view.View other = AppDriver.userCard(AppDriver.find(members, "小林"), "小林").getContentView();
        assertEquals("[]", AppDriver.unreadWords(other).toString());
        for (int control : new int[] {R.id.card_icon_out, R.id.card_icon_stop, R.id.card_icon_focus, R.id.iv_setting}) {
            AppDriver.standsOut(other.findViewById(control));
        }
        assertTrue(AppDriver.find(other, "聊天") == null && AppDriver.find(other, "送礼") == null);
        AppDriver.touch(other.findViewById(R.id.card_icon_stop));
        AppDriver.tap(count);
        android.view.View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.waitFor(() -> AppDriver.find(AppDriver.layOut(again), "小林") != null);
        android.view.View muted = AppDriver.userCard(AppDriver.find(again, "小林"), "小林").getContentView();
        AppDriver.waitFor(() -> "解禁".equals(((TextView) muted.findViewById(R.id.tv_card_stop)).getText().toString()));
        AppDriver.touch(muted.findViewById(R.id.card_icon_out));
        // Put out, he leaves the room's members, as the server keeps them.
        com.alibaba.fastjson.JSONObject inRoom = new com.alibaba.fastjson.JSONObject();
        inRoom.put("roomId", cn.welbenix.live.LivePlayerManager.get().getRoomId());
        AppDriver.waitFor(() -> !AppDriver.otherPhone(backend, "13800000002", "radioRoom/roomOnLineUser", inRoom).toString().contains("小林"));
    }

    @Test
    public void aChatRoomThatThePlatformClosesEndsOnItsFinishScreen() {
        // 阿杰, an approved chat host, has ended his rooms on another phone, and opens a chat room from the list's start.
        for (long id : new java.util.ArrayList<>(backend.store.rooms.keySet())) {
            com.alibaba.fastjson.JSONObject room = new com.alibaba.fastjson.JSONObject();
            room.put("roomId", id);
            AppDriver.otherPhone(backend, "13800000002", "voiceHall/closeRoom", room);
        }
        ((MainActivity) AppDriver.startLoggedIn("13800000002")).getMainVM().clickLiveHome(null);
        AppDriver.run(Duration.ofMillis(500));
        Navigation.startMultiList();
        RadioRoomListActivity list = (RadioRoomListActivity) AppDriver.run(Duration.ofMillis(500));
        AppDriver.tap(AppDriver.<ActivityRadioListBinding>binding(list).imgStart);
        AppDriver.waitFor(() -> shadowOf(list).getLastRequestedPermission() != null);
        AppDriver.answerPermissions(list, true);
        cn.welbenix.mapgo.databinding.ActivityRadioCreateBinding form = AppDriver.binding(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> "多人语音在线交友".equals(form.tvChatRoomRemark.getText().toString()));
        form.edtPublishText.setText("阿杰的夜聊");
        AppDriver.tap((android.view.View) form.tvChatRoom.getParent());
        AppDriver.tap(AppDriver.find(form.getRoot(), "创建房间"));
        AppDriver.waitFor(() -> AppDriver.followStarts() instanceof ChatRoomActivity);
        AppDriver.run(Duration.ofMillis(1000));

        // The platform closes the room (room message type 3, subType 1): the host lands on its finish screen, whose
        // ✕ stands out on it.
        com.alibaba.fastjson.JSONObject closed = new com.alibaba.fastjson.JSONObject();
        closed.put("type", 3);
        closed.put("subType", 1);
        long roomId = cn.welbenix.live.LivePlayerManager.get().getRoomId();
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        data.put("roomId", roomId);
        data.put("nick", "阿杰");
        data.put("liveTime", 60);
        closed.put("data", data);
        assertTrue(com.tencent.imsdk.TIMServer.sendGroupSystemNotification("room" + roomId, closed.toJSONString()));
        AppDriver.run(Duration.ofMillis(1500)); // the room's toast shows for a second first
        assertTrue(AppDriver.top() instanceof ChatFinishActivity);
        AppDriver.standsOut(AppDriver.top().findViewById(R.id.iv_close));
    }

    /** A listener's 送礼 on the host's card before the card's details are in opens nothing; once they are in, the gift panel. */
    @Test
    public void giftOnTheHostsCardWaitsForItsDetails() {
        Activity room = enterChatRoom((MainActivity) AppDriver.startLoggedIn("13800000001"));
        TextView wheat = room.findViewById(R.id.tv_wheat_up);
        AppDriver.waitFor(() -> "我要\n上麦".equals(wheat.getText().toString()));
        java.util.concurrent.Semaphore details = AppDriver.hold(backend, "radioRoom/queryUserInfo");
        AppDriver.touch(room.findViewById(R.id.cl_anchor_view));
        android.widget.PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.touch(AppDriver.find(card.getContentView(), "送礼"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == card && card.isShowing());
        details.release();
        TextView name = card.getContentView().findViewById(R.id.tv_nick_name);
        AppDriver.waitFor(() -> "阿杰".contentEquals(name.getText()));
        AppDriver.touch(AppDriver.find(card.getContentView(), "送礼"));
        android.widget.PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(gifts instanceof cn.welbenix.mapgo.widgets.popup.MultiGiftSendWindow && gifts.isShowing());
    }

    /** The queue window, made over a screen other than the chat room, opens on its list. */
    @Test
    public void queueWindowOpensOverAnotherScreen() {
        Activity main = AppDriver.startLoggedIn("13800000001");
        cn.welbenix.mapgo.widgets.QuenePushPopWindow queue = new cn.welbenix.mapgo.widgets.QuenePushPopWindow(main, 1, false, false, null);
        assertTrue(((android.support.v4.view.ViewPager) queue.getContentView().findViewById(R.id.viewpager_quene)).getAdapter() != null);
    }

    /** In the gift panel a tapped gift shows the quantity to pick, and so does the panel once a send's combo has run out. */
    @Test
    public void theGiftQuantityShowsForATappedGiftAndAfterItsCombo() {
        Activity room = enterChatRoom((MainActivity) AppDriver.startLoggedIn("13800000001"));
        AppDriver.waitFor(() -> "我要\n上麦".equals(((TextView) room.findViewById(R.id.tv_wheat_up)).getText().toString()));
        AppDriver.tap(room.findViewById(R.id.iv_live_gift));
        AppDriver.run(Duration.ofMillis(300));
        android.view.View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.tapText(gifts, "棒棒糖");
        assertTrue(gifts.findViewById(R.id.tv_gift_num).isShown());
        AppDriver.tap(gifts.findViewById(R.id.tv_gift_send));
        AppDriver.waitFor(() -> gifts.findViewById(R.id.tv_gift_send).isShown());
        assertTrue(gifts.findViewById(R.id.tv_gift_num).isShown());
    }
}
