package cn.welbenix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.LivePlayerActivity;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.view.activity.MainActivity;

/** Red packets: a viewer who comes into a room grabs a share of the red packet sent there. */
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
        LiveRoomJobsTest.goLive((MainActivity) AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR), "发红包");
        // Live in her room, her ⋯ lists 红包, and a finger on it opens the window to send one.
        View functions = LiveRoomJobsTest.openDrawer();
        AppDriver.touch(AppDriver.find(AppDriver.onScreen(functions), "红包"));
        AppDriver.run(Duration.ofSeconds(1));
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View form = window.getContentView();
        // 发红包 reads and is a finger's size; the rule button stands out on the white window; the two fields take numbers only.
        TextView send = AppDriver.find(form, "发红包");
        assertTrue(AppDriver.bounds(AppDriver.onScreen(send)).toString(), send.getWidth() >= 144 && send.getHeight() >= 144);
        AppDriver.standsOut(form.findViewById(R.id.iv_red_packet_rule));
        assertEquals("[]", AppDriver.unreadWords(form).toString());
        // Her balance reads with its words, and 充值 beside it.
        AppDriver.readApart(AppDriver.find(form, "泡泡币余额"), form.findViewById(R.id.tv_coin), AppDriver.find(form, "充值"));
        assertEquals("100", ((TextView) form.findViewById(R.id.tv_coin)).getText().toString());
        // A finger on 规则 shows the rules; one on their title 红包规则 goes back to the form.
        AppDriver.touch(form.findViewById(R.id.iv_red_packet_rule));
        AppDriver.run(Duration.ofSeconds(1));
        assertTrue(AppDriver.find(form, "红包发出后，直播间的观众都可以抢") != null && !send.isShown());
        AppDriver.touch(AppDriver.find(form, "红包规则"));
        AppDriver.run(Duration.ofSeconds(1));
        assertTrue(send.isShown());
        EditText amount = form.findViewById(R.id.et_gold_input), count = form.findViewById(R.id.et_num_input);
        assertEquals(InputType.TYPE_CLASS_NUMBER, amount.getInputType() & InputType.TYPE_MASK_CLASS);
        assertEquals(InputType.TYPE_CLASS_NUMBER, count.getInputType() & InputType.TYPE_MASK_CLASS);
        // With a count and no amount, a finger on 发红包 sends nothing: the window stays, its amount field asking for the amount.
        count.setText("2");
        int toasts = ShadowToast.shownToastCount();
        AppDriver.touch(send);
        AppDriver.run(Duration.ofSeconds(1));
        assertTrue(window.isShowing() && ShadowToast.shownToastCount() == toasts);
        assertEquals("发红包", send.getText().toString());
        assertEquals("红包金额不少于红包个数", amount.getHint().toString());
        // 发红包 looks off until the amount is in; then a finger on it sends the packet and the window closes.
        AppDriver.looksOffUntilFilled(send, () -> amount.setText("10"));
        AppDriver.touch(send);
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals("红包已发出", ShadowToast.getTextOfLatestToast());
        assertTrue(!window.isShowing() && backend.store.usersByPhone.get(LiveRoomJobsTest.ANCHOR).bubbleMoney == 90);
        // ⋯ → 红包 again: her balance reads 90; a finger on 充值 opens recharge, and the window leaves.
        AppDriver.touch(AppDriver.find(AppDriver.onScreen(LiveRoomJobsTest.openDrawer()), "红包"));
        AppDriver.run(Duration.ofSeconds(1));
        android.widget.PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("90", ((TextView) again.getContentView().findViewById(R.id.tv_coin)).getText().toString());
        AppDriver.touch(AppDriver.find(again.getContentView(), "充值"));
        android.app.Activity recharge = AppDriver.run(Duration.ofSeconds(1));
        assertTrue(recharge.toString(), recharge instanceof cn.welbenix.mapgo.view.activity.order.PPMoneyRechargeActivity && !again.isShowing());
        recharge.finish();

        // Two viewers come into her room and each grabs a share.
        backend.store.createUser("13800000003", AppDriver.SEED_PASSWORD, false).isSupply = "1"; // her profile complete, as the seed users'
        grab("13800000003");
        DialogFragment rush = grab(LiveRoomJobsTest.VIEWER);
        LivePlayerActivity room = (LivePlayerActivity) rush.getActivity();
        // Its details: both shares taken, of 10 coins in all, and the grabs with their times, as the dialog shows it.
        AppDriver.tap(rush.getView().findViewById(R.id.tv_look_red_packet));
        AppDriver.run(Duration.ofSeconds(1));
        DialogFragment detail = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("redPacketDetailDialog");
        assertEquals("已领取2/2个，共10泡泡币", ((TextView) detail.getView().findViewById(R.id.tv_red_packet_info)).getText().toString());
        View rows = detail.getView().findViewById(R.id.rv_list);
        AppDriver.layOut(rows);
        assertEquals(2, ((ViewGroup) rows).getChildCount());
        String time = ((TextView) rows.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals("[]", AppDriver.unreadWords(detail.getView()).toString());
        // Its close stands out on the white detail, and a finger on it closes the detail.
        detail.getView().requestLayout(); // its list was laid out alone above
        AppDriver.standsOut(detail.getView().findViewById(R.id.iv_close));
        AppDriver.touch(detail.getView().findViewById(R.id.iv_close));
        assertTrue(detail.getDialog() == null || !detail.getDialog().isShowing());

        long coins = HttpClient.getApi(Liveapi.class).getLiveGiftList(new JSONObject()).blockingFirst().getData().BubbleCoin;
        assertEquals(105, coins);
        assertEquals(5, backend.store.usersByPhone.get("13800000003").bubbleMoney);
    }

    /** An amount typed too long for the app's numbers reads as the largest one it takes, and the window stays open. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    public void tooLongAnAmountReadsAsTheLargest() {
        LiveRoomJobsTest.goLive((MainActivity) AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR), "发红包");
        AppDriver.touch(AppDriver.find(AppDriver.onScreen(LiveRoomJobsTest.openDrawer()), "红包"));
        AppDriver.run(Duration.ofSeconds(1));
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText amount = window.getContentView().findViewById(R.id.et_gold_input);
        amount.setText("99999999999");
        assertEquals(String.valueOf(Integer.MAX_VALUE), amount.getText().toString());
        assertTrue(window.isShowing());
    }

    /** The user of that phone comes into the room 发红包 from the live tab and grabs a share (5 coins) of its red packet; returns the grab dialog. */
    private static DialogFragment grab(String phone) {
        LivePlayerActivity room = LiveRoomJobsTest.enterRoom((MainActivity) AppDriver.startLoggedIn(phone), "发红包");
        AppDriver.tap(room.findViewById(R.id.ll_red_packet_view));
        AppDriver.run(Duration.ofSeconds(1));
        DialogFragment rush = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("redPacketRushDialog");
        // Not grabbed yet: the dialog offers the grab, which then shows the share taken.
        AppDriver.tap(rush.getView().findViewById(R.id.iv_red_packet_get));
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals("5", ((TextView) rush.getView().findViewById(R.id.tv_red_packet_gold_get)).getText().toString());
        return rush;
    }
}
