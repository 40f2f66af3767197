package cn.welbenix.mapgo.view.activity.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import java.util.List;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityRadioAnchorFinishBinding;
import cn.welbenix.mapgo.databinding.ActivityRadioCreateBinding;
import cn.welbenix.mapgo.databinding.ActivityRadioListBinding;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.order.PPMoneyRechargeActivity;
import cn.welbenix.mapgo.vm.list.RadioItemListVM;
import cn.welbenix.mapgo.widgets.dialog.MultiDialog;

/** Listen to a radio room (its announcement, gifts and comments), then host one and end it with its summary. */
@RunWith(RobolectricTestRunner.class)
public class RadioRoomJobTest {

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
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the room drawn as the phone draws it
    public void listensToARadioRoomThenHostsOneAndSeesItsSummary() {
        // The Live tab signs the user in to the rooms' chat, as on the phone.
        ((MainActivity) AppDriver.startLoggedIn("13800000001")).getMainVM().clickLiveHome(null);
        AppDriver.run(Duration.ofMillis(500));
        Navigation.startMultiList();
        RadioRoomListActivity list = (RadioRoomListActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityRadioListBinding rooms = AppDriver.binding(list);
        AppDriver.waitFor(() -> rooms.getViewModel().items.size() == 2);
        RadioItemListVM radio = rooms.getViewModel().items.stream().filter(r -> r.isRadio.get()).findFirst().get();
        assertEquals("阿杰的晚安电台", radio.title.get());

        radio.itemClick();
        AppDriver.waitFor(() -> AppDriver.followStarts() instanceof RadioRoomChatActivity);
        Activity room = AppDriver.top();
        AppDriver.run(Duration.ofMillis(1000));
        assertTrue(AppDriver.top() == room);
        laidOut(room);
        wordsRead(room);
        // A tap on the host's picture in the middle opens the gifts for the host, and again while a gift's banner shows.
        View picture = room.findViewById(R.id.iv_center);
        for (int given = 0; given < 2; given++) {
            AppDriver.touch(picture);
            AppDriver.run(Duration.ofMillis(500));
            android.widget.PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(gifts != null && gifts.isShowing());
            View panel = gifts.getContentView();
            assertEquals("阿杰", ((TextView) panel.findViewById(R.id.tv_gift_receive_name)).getText().toString());
            if (given == 0) {
                View combo = panel.findViewById(R.id.fl_gift_send);
                assertTrue(!combo.isShown()); // 连送 shows only once a gift is sent
                // The bottom row reads 送给 阿杰 主播资料, a gap between each word and the next.
                AppDriver.readApart(panel.findViewById(R.id.tv_send_mark), panel.findViewById(R.id.tv_gift_receive_name),
                        panel.findViewById(R.id.tv_receive_name_info));
                // The cells show each gift's picture, as the backend serves it; so does the host's picture in the middle.
                AppDriver.picture(panel.findViewById(R.id.iv_gift_pic));
                AppDriver.picture(picture);
                // The panel draws its own backing, where its words read (the page shown and the rows under it; the second
                // page lies off the screen); so does its count list, which a finger on the count opens (其他数量, 1, 50 …).
                assertEquals("[]", AppDriver.unreadWords(panel).toString());
                AppDriver.touch(panel.findViewById(R.id.tv_gift_num));
                android.widget.PopupWindow counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                assertTrue(counts != gifts && AppDriver.find(AppDriver.onScreen(counts.getContentView()), "其他数量") != null);
                assertEquals("[]", AppDriver.unreadWords(counts.getContentView()).toString());
                counts.dismiss();
                AppDriver.tapText(panel, "棒棒糖");
                assertEquals("[]", AppDriver.unreadWords(panel).toString()); // on the picked cell's colour too
                AppDriver.tap(panel.findViewById(R.id.tv_gift_send));
                // 连送 takes 赠送's place for a while: its ring stands out, its words read on it (a finger on it, below).
                TextView words = combo.findViewById(R.id.tv_gift_continue_button);
                words.setTextColor(android.graphics.Color.TRANSPARENT); // the ring's own middle, under its words
                AppDriver.standsOut(combo.findViewById(R.id.iv_gift_continue_bg));
                words.setTextColor(android.graphics.Color.WHITE);
                assertEquals("[]", AppDriver.unreadWords(combo).toString());
                AppDriver.run(Duration.ofMillis(500));
                android.view.ViewGroup banners = room.findViewById(R.id.fl_gift_view).findViewById(R.id.cl_gift_view);
                assertTrue("no gift banner", banners.getChildCount() > 0);
                android.graphics.Rect banner = AppDriver.bounds(AppDriver.onScreen(banners));
                assertTrue("banner at " + banner, !android.graphics.Rect.intersects(banner, AppDriver.bounds(room.findViewById(R.id.uc_view))));
                // Its words (送出 棒棒糖 and the sender's name) read on the room.
                assertTrue(AppDriver.find(banners, "小林") != null);
                assertEquals("[]", AppDriver.unreadWords(banners).toString());
                // A finger on 连送 sends another lollipop (of 1 coin).
                assertTrue(combo.isShown());
                AppDriver.touch(combo);
                AppDriver.run(Duration.ofMillis(500));
                assertEquals("98", ((TextView) panel.findViewById(R.id.tv_gold_num)).getText().toString());
            }
            gifts.dismiss();
        }
        AppDriver.tap(room.findViewById(R.id.multi_room_annount));
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_announce) != null);
        EditText announcement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_announce);
        assertEquals("每晚十点，陪你入睡", announcement.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // The room's member list shows the listener, each time it is opened.
        for (int opening = 0; opening < 2; opening++) {
            AppDriver.tap(room.findViewById(R.id.tv_live_person_num));
            View members = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            AppDriver.waitFor(() -> {
                AppDriver.layOut(members);
                return AppDriver.find(members, "小林") != null;
            });
            assertEquals("[]", AppDriver.unreadWords(members).toString()); // 观众 and the rows read on the list's own backing
            AppDriver.markStandsOut(ageWords(members, "小林")); // her sex mark on her age tag
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        }
        hostsCard(room);
        room.onBackPressed();
        AppDriver.waitFor(room::isFinishing);
        assertTrue(AppDriver.run(Duration.ofMillis(300)) == list);

        // Hosting: open a room, end it, and the host's summary shows.
        AppDriver.tap(rooms.imgStart);
        AppDriver.waitFor(() -> shadowOf(list).getLastRequestedPermission() != null);
        AppDriver.answerPermissions(list, true);
        CreateRadioActivity create = (CreateRadioActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityRadioCreateBinding form = AppDriver.binding(create);
        form.edtPublishText.setText("小林的电台");
        AppDriver.tap(AppDriver.find(form.getRoot(), "创建房间"));
        AppDriver.waitFor(create::isFinishing);
        RadioRoomChatActivity hosting = (RadioRoomChatActivity) AppDriver.run(Duration.ofMillis(1000));
        laidOut(hosting);
        listenersCard(hosting);
        // The host edits the announcement: 编辑 opens it for writing, 保存 keeps it.
        android.widget.PopupWindow listened = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.tap(hosting.findViewById(R.id.multi_room_annount));
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != listened);
        android.view.View board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.TextView edit = board.findViewById(R.id.tv_save);
        AppDriver.tap(edit);
        assertEquals("保存", edit.getText().toString());
        ((EditText) board.findViewById(R.id.et_announce)).setText("今晚聊电影");
        AppDriver.tap(edit);
        AppDriver.run(Duration.ofMillis(500));
        android.widget.PopupWindow edited = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.tap(hosting.findViewById(R.id.multi_room_annount));
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != edited);
        assertEquals("今晚聊电影", ((EditText) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.et_announce)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        hosting.onBackPressed();
        AppDriver.run(Duration.ofMillis(200));
        MultiDialog confirm = (MultiDialog) hosting.getSupportFragmentManager().findFragmentByTag("CloseDialog");
        assertEquals("[]", AppDriver.unreadWords(confirm.getDialog().getWindow().getDecorView()).toString());
        AppDriver.tap(confirm.getDialog().findViewById(R.id.tv_comfirm));
        AppDriver.waitFor(() -> AppDriver.followStarts() instanceof RadioAnchorFinishActivity);
        ActivityRadioAnchorFinishBinding summary = AppDriver.binding(AppDriver.top());
        assertEquals("小林", summary.getViewModel().title.get());
        assertEquals("1", summary.getViewModel().look.get()); // 阿杰 listened
        AppDriver.tap(summary.ivClose);

        // The ended room is gone from the list.
        rooms.getViewModel().setId("", true);
        AppDriver.waitFor(() -> rooms.getViewModel().items.size() == 2);
        assertTrue(rooms.getViewModel().items.stream().noneMatch(r -> "小林的电台".equals(r.title.get())));
    }

    /** The age words (the sex mark drawn at their side) in the row of the member list that shows that nick. */
    private static TextView ageWords(View members, String nick) {
        return AppDriver.row(members, nick).findViewById(R.id.tv_home_page_sex);
    }

    /**
     * 阿杰 listens in the host's room: his card, opened by a finger on his row of the member list, shows the host 踢人 /
     * 禁言 / 关注 (the listener's 聊天 / 主页 / 送礼 hidden); its words read and its pictures stand out; 禁言 mutes him,
     * then 踢人 takes him off the member list, each closing the card.
     */
    private void listenersCard(Activity hosting) {
        com.alibaba.fastjson.JSONObject in = new com.alibaba.fastjson.JSONObject();
        in.put("roomId", cn.welbenix.live.LivePlayerManager.get().getRoomId());
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, "13800000002", "radioRoom/enterRoom", in).getIntValue("code"));
        for (int job : new int[] {R.id.card_icon_stop, R.id.card_icon_out}) {
            AppDriver.touch(hosting.findViewById(R.id.tv_live_person_num));
            android.widget.PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            AppDriver.waitFor(() -> {
                AppDriver.layOut(list.getContentView());
                return AppDriver.find(list.getContentView(), "阿杰") != null;
            });
            assertEquals("[]", AppDriver.unreadWords(list.getContentView()).toString());
            AppDriver.markStandsOut(ageWords(list.getContentView(), "阿杰")); // his sex mark on his age tag
            android.widget.PopupWindow card = AppDriver.userCard(AppDriver.find(list.getContentView(), "阿杰"), "阿杰");
            View face = card.getContentView();
            assertTrue(card != list && card.isShowing());
            AppDriver.onScreen(face);
            assertTrue("a listener's 聊天 shows on the host's card", !face.findViewById(R.id.tv_chat).isShown());
            assertEquals("[]", AppDriver.unreadWords(face).toString());
            for (int picture : new int[] {R.id.card_icon_out, R.id.card_icon_stop, R.id.card_icon_focus}) {
                AppDriver.standsOut(face.findViewById(picture));
            }
            AppDriver.touch(face.findViewById(job));
            AppDriver.run(Duration.ofMillis(700));
            assertTrue(!card.isShowing());
            if (job == R.id.card_icon_stop) {
                // Muted, 阿杰's words are refused.
                in.put("sendMsg", "在吗");
                assertEquals("你已被禁言", AppDriver.otherPhone(backend, "13800000002", "radioRoom/sendMassage", in).getString("msg"));
            }
        }
        // Kicked, 阿杰 has left the member list.
        AppDriver.touch(hosting.findViewById(R.id.tv_live_person_num));
        View members = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.layOut(members);
        assertTrue("阿杰 is still listed", AppDriver.find(members, "阿杰") == null);
    }

    /**
     * The host's card, opened by a finger on the host in the top row, as a listener sees it: 关注 / 聊天 / 主页 / 送礼 in its
     * bottom row (the host's 踢人 / 禁言 hidden), each doing its job; its words read and its pictures stand out.
     */
    private static void hostsCard(Activity room) {
        for (String job : new String[] {"关注", "聊天", "主页", "送礼"}) {
            android.widget.PopupWindow card = AppDriver.userCard(room.findViewById(R.id.cl_anchor_view), "阿杰");
            View face = card.getContentView();
            AppDriver.onScreen(face);
            assertTrue("the host's 禁言 and 踢人 show on a listener's card",
                    !face.findViewById(R.id.card_icon_stop).isShown() && !face.findViewById(R.id.card_icon_out).isShown());
            if (job.equals("关注")) {
                assertEquals("[]", AppDriver.unreadWords(face).toString());
                AppDriver.standsOut(face.findViewById(R.id.iv_setting));
            }
            View control = AppDriver.find(face, job);
            assertTrue("\"" + job + "\" is not on the card", control != null);
            AppDriver.touch(control);
            AppDriver.run(Duration.ofMillis(500));
            switch (job) {
                case "关注":
                    AppDriver.waitFor(() -> "已关注".contentEquals(((TextView) face.findViewById(R.id.tv_focus_center)).getText()));
                    break;
                case "聊天":
                    AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) instanceof cn.welbenix.mapgo.view.activity.message.MapgoChatActivity);
                    AppDriver.top().finish();
                    break;
                case "主页":
                    AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) instanceof cn.welbenix.mapgo.view.activity.OthersHomePageActivity);
                    assertEquals(cn.welbenix.base.live.LiveManager.get().getAnchorId(), AppDriver.top().getIntent().getLongExtra("extra_other_userid", 0));
                    AppDriver.top().finish();
                    break;
                default:
                    android.widget.PopupWindow gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                    assertTrue(gifts != card && gifts.isShowing());
                    assertEquals("阿杰", ((TextView) gifts.getContentView().findViewById(R.id.tv_gift_receive_name)).getText().toString());
                    gifts.dismiss();
            }
            AppDriver.run(Duration.ofMillis(700)); // the double-tap guards' time
            assertTrue(AppDriver.top() == room && !card.isShowing());
        }
    }

    /**
     * The room on the phone's screen: the top row (host, follow, count, 贡献榜), 公告, the host's picture in the
     * middle with his name and tag under it, the messages and the bar, each below the last.
     */
    private static void laidOut(Activity room) {
        View block = room.findViewById(R.id.fl_pushers);
        View[] parts = {room.findViewById(R.id.fl_top_container), room.findViewById(R.id.multi_room_annount),
                room.findViewById(R.id.uc_view), block.findViewById(R.id.tv_name), room.findViewById(R.id.tv_bottom_tag),
                room.findViewById(R.id.fl_mask_view), room.findViewById(R.id.cl_bottom_container)};
        AppDriver.onScreen(room.findViewById(R.id.tv_live_person_num));
        int bottom = 0;
        for (View part : parts) {
            android.graphics.Rect at = AppDriver.bounds(AppDriver.onScreen(part));
            assertTrue(part + " at " + at.top + " lies over what is above it, down to " + bottom, at.top >= bottom && part.isShown());
            bottom = at.bottom;
        }
        android.graphics.Rect at = AppDriver.bounds(parts[2]);
        assertTrue("host's picture at " + at, Math.abs(at.centerX() - 540) <= 1 && at.top > 1920 / 5 && at.bottom < 1920 * 4 / 5);
    }

    /** The room has no picture: its top row (shared with the chat room), 公告, host and bar read on what lies behind them. */
    private static void wordsRead(Activity room) {
        assertEquals("[]", AppDriver.unreadWords(room.findViewById(R.id.fl_top_container), room.findViewById(R.id.multi_room_annount),
                room.findViewById(R.id.fl_pushers), room.findViewById(R.id.cl_bottom_container)).toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void listenerGivesARoseAndCommentsAndTheRoomShowsBoth() {
        ((MainActivity) AppDriver.startLoggedIn("13800000001")).getMainVM().clickLiveHome(null);
        AppDriver.run(Duration.ofMillis(500));
        Navigation.startMultiList();
        ActivityRadioListBinding rooms = AppDriver.binding(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> rooms.getViewModel().items.size() == 2);
        rooms.getViewModel().items.stream().filter(r -> r.isRadio.get()).findFirst().get().itemClick();
        AppDriver.waitFor(() -> AppDriver.followStarts() instanceof RadioRoomChatActivity);
        Activity room = AppDriver.top();
        AppDriver.run(Duration.ofSeconds(1));

        AppDriver.tap(room.findViewById(R.id.iv_live_gift));
        AppDriver.run(Duration.ofMillis(500));
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The room's gifts: the lucky ones on the first page; the room shows no tabs, so the listener swipes to the
        // luxury ones on the second.
        assertTrue(AppDriver.find(panel, "棒棒糖") != null);
        View root = panel.getRootView();
        View pager = panel.findViewById(R.id.vp_gift_view);
        AppDriver.swipe(pager);
        AppDriver.run(Duration.ofMillis(300));
        // The pager finishes its slide as the phone draws the panel's frames.
        AppDriver.drawFrame(root);
        View rose = AppDriver.find(panel, "玫瑰");
        while (!rose.hasOnClickListeners()) {
            rose = (View) rose.getParent();
        }
        AppDriver.tap(rose);
        AppDriver.tap(panel.findViewById(R.id.tv_gift_send));
        AppDriver.run(Duration.ofSeconds(1));
        // 充值 beside the balance opens the recharge screen.
        AppDriver.tapText(panel, "充值");
        Activity recharge = AppDriver.run(Duration.ofMillis(300));
        assertTrue(recharge.toString(), recharge instanceof PPMoneyRechargeActivity);
        recharge.finish();
        // A tap above the panel closes it.
        AppDriver.tap(panel.findViewById(R.id.cl_canvas_view));
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        AppDriver.tap(room.findViewById(R.id.iv_live_comments));
        AppDriver.run(Duration.ofMillis(500));
        EditText comment = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_comment);
        comment.setText("晚上好");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppDriver.run(Duration.ofSeconds(1));
        List<String> texts = AppDriver.visibleTexts(room);
        assertTrue(texts.toString(), texts.contains("小林 送给 阿杰 玫瑰 x1"));
        assertTrue(texts.toString(), texts.contains("小林：晚上好"));
    }
}
