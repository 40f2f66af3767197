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
import java.util.List;

import backend.BackendServer;
import backend.LivePkEndpoints;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.live.view.activity.LivePrepareActivity;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.view.activity.MainActivity;

/** The anchor takes a viewer on the mic, and starts a PK match with another anchor. */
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
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920, which the split pictures' sizes are reckoned from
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
        take("阿杰");
        assertEquals(room.getString(R.string.wheat_enter_success_anchor), ShadowToast.getTextOfLatestToast());

        // His card shows over the picture's right half; a finger on it opens his user card; the room's controls take fingers.
        View card = cohostCards("阿杰").get(0);
        assertTrue(card.findViewById(R.id.tv_user_down).isShown());
        AppDriver.userCard(card.findViewById(R.id.iv_user_avatar), "阿杰").dismiss();
        controlsTakeFingers();

        // A second viewer asks and is taken: the two cards lie over the two halves, and the anchor's PK button shows; a
        // finger on it opens the co-hosts' PK window; the room's controls still take fingers.
        backend.store.createUser(PK_VIEWER, AppDriver.SEED_PASSWORD, false);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, PK_VIEWER, "live/intoLive", ask).getIntValue("code"));
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, PK_VIEWER, "wheat/applyWheat", ask).getIntValue("code"));
        take("用户0003");
        List<View> cards = cohostCards("阿杰", "用户0003");
        AppDriver.userCard(cards.get(1).findViewById(R.id.iv_user_avatar), "用户0003").dismiss();
        View pk = LiveRoomJobsTest.roomButton(R.id.cv_wheat_pk);
        assertTrue(pk.isShown());
        assertEquals("[]", AppDriver.unreadWords(pk).toString());
        AppDriver.touch(pk);
        AppDriver.run(Duration.ofSeconds(1));
        android.widget.PopupWindow times = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(times.isShowing() && times.getContentView().findViewById(R.id.rv_pk_time) != null);
        times.dismiss();
        controlsTakeFingers();

        // The anchor's 下麦, by finger, takes 用户0003 off the mic: 阿杰's card is alone again, over the right half.
        AppDriver.touch(cards.get(1).findViewById(R.id.tv_user_down));
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals(room.getString(R.string.wheat_down_success, "用户0003"), ShadowToast.getTextOfLatestToast());
        cohostCards("阿杰");
        assertFalse(LiveRoomJobsTest.roomButton(R.id.cv_wheat_pk).isShown());
        controlsTakeFingers();

        // In a viewer's room: 阿杰 goes live and takes 用户0003 on the mic, on their phones; 小林, now a viewer on this phone,
        // comes in and sees 用户0003's card over the right half, then 用户0004's beside it; a finger on a card opens that
        // co-host's user card; the viewer gets neither 下麦 nor the PK button.
        long other = otherAnchorGoesLive(0).getLongValue("roomId");
        JSONObject open = new JSONObject();
        open.put("roomId", other);
        open.put("connectSwitch", 1);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "wheat/wheatSwitch", open).getIntValue("code"));
        JSONObject taken = new JSONObject();
        taken.put("roomId", other);
        taken.put("beUserId", backend.store.usersByPhone.get(PK_VIEWER).userId);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, PK_VIEWER, "wheat/applyWheat", open).getIntValue("code"));
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "wheat/confirmWheat", taken).getIntValue("code"));
        long onMic = System.currentTimeMillis() + 1500; // his stream is up a second later
        AppDriver.waitFor(() -> System.currentTimeMillis() > onMic);
        MainActivity main = (MainActivity) AppDriver.switchTo(LiveRoomJobsTest.ANCHOR);
        LiveRoomJobsTest.liveTab(main);
        assertTrue(LiveRoomJobsTest.rooms(main, 0).contains("阿杰的房间"));
        AppDriver.tapText(main, "阿杰的房间");
        AppDriver.run(Duration.ofSeconds(2));
        card = cohostCards("用户0003").get(0);
        assertFalse(card.findViewById(R.id.tv_user_down).isShown());
        AppDriver.userCard(card.findViewById(R.id.iv_user_avatar), "用户0003").dismiss();
        controlsTakeFingers();
        backend.store.createUser(FOURTH, AppDriver.SEED_PASSWORD, false);
        taken.put("beUserId", backend.store.usersByPhone.get(FOURTH).userId);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, FOURTH, "wheat/applyWheat", open).getIntValue("code"));
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "wheat/confirmWheat", taken).getIntValue("code"));
        android.support.v7.widget.RecyclerView list = LiveRoomJobsTest.roomButton(R.id.cl_live_view).findViewById(R.id.rv_user_info);
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 2);
        AppDriver.run(Duration.ofSeconds(1));
        cards = cohostCards("用户0003", "用户0004");
        assertFalse(cards.get(0).findViewById(R.id.tv_user_down).isShown() || cards.get(1).findViewById(R.id.tv_user_down).isShown());
        assertFalse(LiveRoomJobsTest.roomButton(R.id.cv_wheat_pk).isShown());
        AppDriver.userCard(cards.get(0).findViewById(R.id.iv_user_avatar), "用户0003").dismiss();
        AppDriver.userCard(cards.get(1).findViewById(R.id.iv_user_avatar), "用户0004").dismiss();
        controlsTakeFingers();
    }

    /** A fourth user, the second co-host in the viewer's room. */
    private static final String FOURTH = "13800000004";

    /** The other anchor (阿杰), on their phone, goes live in 阿杰的房间, with PK on or off (isPk). Returns what they sent (their room). */
    private JSONObject otherAnchorGoesLive(int isPk) {
        JSONObject cover = new JSONObject();
        cover.put("value", "http://127.0.0.1/cover.jpg");
        AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "liveCover/upLoadUserLiveCoverUrl", cover);
        long other = AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "liveRoom/create", new JSONObject())
                .getJSONObject("data").getLongValue("actorId");
        JSONObject start = new JSONObject();
        start.put("roomId", other);
        start.put("title", "阿杰的房间");
        start.put("isPk", isPk);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "live/startLive", start).getIntValue("code"));
        return start;
    }

    /** The anchor opens the mic window and takes the one who asked, by that name, on the mic; he is there a moment later. */
    private static void take(String nick) {
        AppDriver.tap(LiveRoomJobsTest.roomButton(R.id.iv_live_connect));
        AppDriver.run(Duration.ofSeconds(1));
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("[]", AppDriver.unreadWords(window).toString());
        View asked = AppDriver.find(window, nick);
        while (asked.findViewById(R.id.tv_wheat_start) == null) {
            asked = (View) asked.getParent();
        }
        ShadowToast.reset();
        AppDriver.tap(asked.findViewById(R.id.tv_wheat_start));
        // He is on the mic once his stream comes up: the anchor is told so.
        AppDriver.waitFor(() -> ShadowToast.getLatestToast() != null);
        AppDriver.run(Duration.ofSeconds(1));
    }

    /** Where the split pictures of the anchor and the co-hosts lie: 144dp down, as tall as the PK (LivePlayerVM, LiveCaptureVM). */
    private static final android.graphics.Rect PICTURE = new android.graphics.Rect(0, 432, 1080,
            432 + cn.welbenix.base.utils.FormatUtils.getLivePKHeight(1080));

    /**
     * The co-hosts' cards in the room on this phone, in turn, as the phone shows them: one over the picture's right half,
     * two over its two halves, each with its co-host's name, its words read.
     */
    private static List<View> cohostCards(String... nicks) {
        View list = LiveRoomJobsTest.roomButton(R.id.cl_live_view).findViewById(R.id.rv_user_info);
        assertEquals(nicks.length, ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount());
        List<View> cards = new java.util.ArrayList<>();
        for (int i = 0; i < nicks.length; i++) {
            View card = AppDriver.row(list, nicks[i]);
            android.graphics.Rect at = AppDriver.bounds(AppDriver.onScreen(card));
            int left = nicks.length == 1 ? 540 : 540 * i;
            android.graphics.Rect half = new android.graphics.Rect(left, PICTURE.top, left + 540, PICTURE.bottom);
            assertTrue(nicks[i] + "'s card at " + at + " lies over " + half, half.contains(at));
            assertEquals("[]", AppDriver.unreadWords(card).toString());
            cards.add(card);
        }
        return cards;
    }

    /**
     * A finger on each of the room's other controls reaches it: no co-host's card nor their list lies over its middle on the screen;
     * a finger on the mic button opens the mic window.
     */
    private static void controlsTakeFingers() {
        View room = LiveRoomJobsTest.roomButton(R.id.cl_live_view);
        View wheat = room.findViewById(R.id.fl_wheat_view);
        List<android.graphics.Rect> over = new java.util.ArrayList<>();
        AppDriver.find(wheat, v -> v != wheat && v.getWidth() > 0 && v.getHeight() > 0
                && (v.isClickable() || v instanceof android.support.v7.widget.RecyclerView) && !over.add(AppDriver.bounds(v)));
        View covered = AppDriver.find(room, v -> {
            if (!v.hasOnClickListeners() || v.getWidth() == 0 || v.getHeight() == 0) {
                return false;
            }
            for (View p = v; p != room; p = (View) p.getParent()) {
                if (p == wheat) {
                    return false;
                }
            }
            android.graphics.Rect at = AppDriver.bounds(v);
            return new android.graphics.Rect(0, 0, 1080, 1920).contains(at.centerX(), at.centerY())
                    && over.stream().anyMatch(o -> o.contains(at.centerX(), at.centerY()));
        });
        assertEquals("a control under the co-hosts' cards " + over, null, covered == null ? null : covered + " at " + AppDriver.bounds(covered));
        AppDriver.touch(LiveRoomJobsTest.roomButton(R.id.iv_live_connect));
        AppDriver.run(Duration.ofSeconds(1));
        android.widget.PopupWindow mic = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(mic.isShowing());
        mic.dismiss();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920, which the PK view's sizes are reckoned from
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void anchorStartsAPkMatchAndMeetsTheOtherAnchor() {
        LiveRoomJobsTest.goLive((MainActivity) AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR), "PK");
        // The other anchor became one on the become-anchor screen, goes live and looks for a match, on their phone.
        JSONObject start = otherAnchorAsksForAPk();
        long other = start.getLongValue("roomId");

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

        // The PK starts after the count-down and shows in the anchor's room, the anchor on the left as 守方 (阿杰 asked first);
        // 用户0003 gives there.
        backend.Store.User third = backend.store.createUser(PK_VIEWER, AppDriver.SEED_PASSWORD, false);
        third.bubbleMoney = 100;
        third.isSupply = "1"; // his details are filled in, so a login lands on the main screen
        third.birthday = "1998-03-01";
        pkRunsAndEnds("小林", "阿杰", false, BaseConfig.getUserId(), LiveRoomJobsTest.VIEWER);

        // 阿杰 and 小林 (now on another phone) meet again, the PK 2 s after the match; 用户0003 gives 阿杰 2 棒棒糖 in it.
        MainActivity main = (MainActivity) AppDriver.switchTo(PK_VIEWER);
        JSONObject again = new JSONObject();
        again.put("roomId", AppDriver.otherPhone(backend, LiveRoomJobsTest.ANCHOR, "liveRoom/create", new JSONObject())
                .getJSONObject("data").getLongValue("actorId"));
        long xiaolin = again.getLongValue("roomId");
        again.put("title", "小林的房间");
        again.put("isPk", 1);
        AppDriver.otherPhone(backend, LiveRoomJobsTest.ANCHOR, "live/startLive", again);
        AppDriver.otherPhone(backend, LiveRoomJobsTest.ANCHOR, "live/startPk", again);
        LivePkEndpoints.seconds(backend, "prepareSeconds", 2);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "live/startMatch", start).getIntValue("code"));
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.ANCHOR, "live/startMatch", again).getIntValue("code"));
        AppDriver.waitFor(() -> endMessages(other, 29).size() == 2);
        pkGives(other, 2);
        // On this phone 用户0003 comes into 阿杰's room from the live list during the PK: he sees it as it stands, as
        // those who were there do; gifts move it, and 小林 ends it for him as for the others.
        LiveRoomJobsTest.liveTab(main);
        assertTrue(LiveRoomJobsTest.rooms(main, 0).contains("阿杰的房间"));
        AppDriver.layOut(main);
        AppDriver.touch(AppDriver.find(main.getWindow().getDecorView(), "阿杰的房间"));
        AppDriver.run(Duration.ofSeconds(3));
        pkShows("阿杰", "小林", true, "20", "0", 100);
        showsFace(pkFrame().findViewById(R.id.iv_avatar_left), "阿杰");
        showsFace(LiveRoomJobsTest.roomButton(R.id.fl_top_container).findViewById(R.id.iv_anchor_avatar), "阿杰");
        pkGives(xiaolin, 2);
        pkShows("阿杰", "小林", true, "20", "20", 50);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.ANCHOR, "live/closePk", new JSONObject()).getIntValue("code"));
        AppDriver.run(Duration.ofSeconds(3));
        pkGone();

        // They meet a third time, in a 6 s PK that 小林 wins by 用户0003's lollipop. In the punishment 用户0003 goes by
        // finger from 阿杰's room to 小林's, by 小林's avatar on the PK's right: there the punishment's clock runs and 小林's
        // badge shows on the left as 守方, the figures as they stood; 小林 ends it for him as for the others.
        LivePkEndpoints.seconds(backend, "pkSeconds", 6);
        LivePkEndpoints.seconds(backend, "punishSeconds", 60);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "live/startMatch", start).getIntValue("code"));
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.ANCHOR, "live/startMatch", again).getIntValue("code"));
        AppDriver.waitFor(LivePlayerManager.get()::isPKing);
        pkGives(xiaolin, 1);
        AppDriver.waitFor(() -> ((TextView) pkFrame().findViewById(R.id.tv_time)).getText().toString().startsWith("惩罚"));
        AppDriver.touch(pkFrame().findViewById(R.id.iv_avatar_right));
        AppDriver.run(Duration.ofSeconds(3));
        View frame = pkFrame();
        TextView clock = frame.findViewById(R.id.tv_time);
        assertTrue(clock.getText().toString(), clock.isShown() && clock.getText().toString().matches("惩罚：00:[45]\\d"));
        assertEquals("小林", ((TextView) frame.findViewById(R.id.tv_name_left)).getText().toString());
        assertEquals("阿杰", ((TextView) frame.findViewById(R.id.tv_name_right)).getText().toString());
        assertEquals("守方", ((TextView) frame.findViewById(R.id.tv_dec_left)).getText().toString());
        assertEquals("攻方", ((TextView) frame.findViewById(R.id.tv_dec_right)).getText().toString());
        assertEquals("10", ((TextView) frame.findViewById(R.id.tv_gift_num_left)).getText().toString());
        assertEquals("0", ((TextView) frame.findViewById(R.id.tv_gift_num_right)).getText().toString());
        assertEquals(100, ((android.widget.ProgressBar) frame.findViewById(R.id.progress)).getProgress());
        assertTrue("no winner's badge", frame.findViewById(R.id.rl_pk_win_left).isShown());
        assertEquals(View.GONE, frame.findViewById(R.id.rl_pk_win_right).getVisibility());
        AppDriver.standsOut(frame.findViewById(R.id.rl_pk_win_left));
        assertEquals("[]", AppDriver.unreadWords(frame).toString());
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.ANCHOR, "live/closePk", new JSONObject()).getIntValue("code"));
        AppDriver.run(Duration.ofSeconds(3));
        pkGone();
    }

    /**
     * The matched PK starts after its count-down and shows within its frame; 用户0003 gives that room's anchor 2 棒棒糖,
     * which moves the bar and the figures; the closer (the other anchor) ends it, and its view slides away. The room's
     * other parts stand where they stood before the PK all along.
     */
    private void pkRunsAndEnds(String left, String right, boolean attacks, long room, String closer) {
        List<android.graphics.Rect> parts = pkRoomParts();
        AppDriver.run(Duration.ofSeconds(10));
        AppDriver.waitFor(() -> cn.welbenix.live.LivePlayerManager.get().isPKing());
        AppDriver.run(Duration.ofSeconds(3));
        pkShows(left, right, attacks, "0", "0", 50);
        showsFace(pkFrame().findViewById(R.id.iv_avatar_left), left);
        showsFace(LiveRoomJobsTest.roomButton(R.id.fl_top_container).findViewById(R.id.iv_anchor_avatar), left);
        assertEquals(parts, pkRoomParts());
        pkGives(room, 2);
        pkShows(left, right, attacks, "20", "0", 100);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, closer, "live/closePk", new JSONObject()).getIntValue("code"));
        AppDriver.run(Duration.ofSeconds(3));
        pkGone();
        assertEquals(parts, pkRoomParts());
    }

    /** The round avatar shows the anchor's own face, the one the stand-in serves as theirs (its middle that colour). */
    private void showsFace(View avatar, String nick) {
        backend.Store.User anchor = backend.store.users.values().stream().filter(u -> nick.equals(u.nick)).findFirst().get();
        byte[] face = backend.store.files.get(anchor.icon.substring(backend.store.filesAddress.length()));
        android.graphics.Bitmap own = android.graphics.BitmapFactory.decodeByteArray(face, 0, face.length), shown = AppDriver.picture(avatar);
        assertEquals(nick + "'s face", Integer.toHexString(own.getPixel(own.getWidth() / 2, own.getHeight() / 2)),
                Integer.toHexString(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
        AppDriver.standsOut(avatar);
    }

    /** The third user, who watches and gives in the PK's rooms. */
    private static final String PK_VIEWER = "13800000003";

    /** The PK frame of the room on this phone (the anchor's or a viewer's), laid out at the phone's size. */
    private static View pkFrame() {
        return LiveRoomJobsTest.roomButton(R.id.fl_pk_view);
    }

    /** Where the room's top bar, gift area, chat and bottom bar lie. */
    private static List<android.graphics.Rect> pkRoomParts() {
        List<android.graphics.Rect> parts = new java.util.ArrayList<>();
        for (int id : new int[] {R.id.fl_top_container, R.id.fl_gift_view, R.id.fl_mask_view, R.id.cl_bottom_container}) {
            parts.add(AppDriver.bounds(LiveRoomJobsTest.roomButton(id)));
        }
        return parts;
    }

    /** 用户0003, from his phone, goes into the room of that anchor and gives so many 棒棒糖 there. */
    private void pkGives(long room, int count) {
        JSONObject into = new JSONObject();
        into.put("roomId", room);
        AppDriver.otherPhone(backend, PK_VIEWER, "live/intoLive", into);
        JSONObject gift = new JSONObject();
        gift.put("beUserId", room);
        gift.put("roomId", room);
        gift.put("presentId", 1);
        gift.put("presentCount", count);
        gift.put("isPackage", false);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, PK_VIEWER, "virtualMonery/doLiveReward", gift).getIntValue("code"));
        AppDriver.run(Duration.ofSeconds(1));
    }

    /**
     * The running PK as the phone shows it: within its frame, the two covers side by side at the PK's height, each
     * side's avatar, name, 攻方/守方 (as the left attacks or not) and gift figure on its own side, the clock and the
     * theme over the middle, the bar across both sides at the figures' split; every word inside the frame, and read.
     */
    private static void pkShows(String left, String right, boolean attacks, String leftFigure, String rightFigure, int split) {
        View frame = pkFrame();
        android.graphics.Rect inside = AppDriver.bounds(frame);
        assertTrue("the PK frame is shown", frame.isShown());
        android.graphics.Rect coverLeft = AppDriver.bounds(frame.findViewById(R.id.iv_cover_left));
        int height = cn.welbenix.base.utils.FormatUtils.getLivePKHeight(1080);
        assertEquals(new android.graphics.Rect(0, coverLeft.top, 540, coverLeft.top + height), coverLeft);
        assertEquals(new android.graphics.Rect(540, coverLeft.top, 1080, coverLeft.top + height), AppDriver.bounds(frame.findViewById(R.id.iv_cover_right)));
        assertTrue(coverLeft + " lies in the frame " + inside, inside.contains(coverLeft));
        int[][] sides = {{R.id.iv_avatar_left, R.id.tv_name_left, R.id.tv_dec_left, R.id.tv_gift_num_left},
                {R.id.iv_avatar_right, R.id.tv_name_right, R.id.tv_dec_right, R.id.tv_gift_num_right}};
        for (int side = 0; side < 2; side++) {
            for (int id : sides[side]) {
                View part = frame.findViewById(id);
                android.graphics.Rect at = AppDriver.bounds(part);
                assertTrue(part + " is shown", part.isShown());
                assertTrue(part + " at " + at + " lies on its side of the frame " + inside,
                        inside.contains(at) && (side == 0 ? at.right <= 540 : at.left >= 540));
            }
        }
        for (int id : new int[] {R.id.tv_time, R.id.tv_topic, R.id.progress}) {
            View part = frame.findViewById(id);
            android.graphics.Rect at = AppDriver.bounds(part);
            assertTrue(part + " is shown", part.isShown());
            assertTrue(part + " at " + at + " lies over the middle of the frame " + inside, inside.contains(at) && at.left < 540 && at.right > 540);
        }
        assertEquals(left, ((TextView) frame.findViewById(R.id.tv_name_left)).getText().toString());
        assertEquals(right, ((TextView) frame.findViewById(R.id.tv_name_right)).getText().toString());
        assertEquals(attacks ? "攻方" : "守方", ((TextView) frame.findViewById(R.id.tv_dec_left)).getText().toString());
        assertEquals(attacks ? "守方" : "攻方", ((TextView) frame.findViewById(R.id.tv_dec_right)).getText().toString());
        assertEquals("本场主题：唱歌", ((TextView) frame.findViewById(R.id.tv_topic)).getText().toString());
        assertTrue(((TextView) frame.findViewById(R.id.tv_time)).getText().toString().matches(" 0[45]:\\d\\d"));
        assertEquals(leftFigure, ((TextView) frame.findViewById(R.id.tv_gift_num_left)).getText().toString());
        assertEquals(rightFigure, ((TextView) frame.findViewById(R.id.tv_gift_num_right)).getText().toString());
        assertEquals(split, ((android.widget.ProgressBar) frame.findViewById(R.id.progress)).getProgress());
        View outside = AppDriver.find(frame, v -> v instanceof TextView && ((TextView) v).getText().length() > 0 && !inside.contains(AppDriver.bounds(v)));
        assertEquals("words outside the frame", null, outside);
        assertEquals("[]", AppDriver.unreadWords(frame).toString());
    }

    /** The PK's view has slid away: none of its parts shows on the screen but the gift box, which stays while it can be claimed. */
    private static void pkGone() {
        View frame = pkFrame();
        android.graphics.Rect screen = new android.graphics.Rect(0, 0, 1080, 1920);
        View left = AppDriver.find(frame, v -> !(v instanceof android.view.ViewGroup) && v.getVisibility() == View.VISIBLE
                && v.getId() != R.id.iv_box && v.getId() != R.id.tv_box_progress
                && android.graphics.Rect.intersects(screen, AppDriver.bounds(v)) && v.getWidth() > 0 && v.getHeight() > 0);
        assertEquals("left on the screen after the PK", null, left);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920, which the PK view's sizes are reckoned from
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void aPkEndsWithItsWinnersPunishment() throws Exception {
        LiveRoomJobsTest.goLive((MainActivity) AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR), "PK");
        long anchor = BaseConfig.getUserId();
        // Short times: the PK starts 2 s after the match and runs 6 s; the loser's punishment would run a minute, and
        // the PK's box opens a second into it.
        LivePkEndpoints.seconds(backend, "prepareSeconds", 2);
        LivePkEndpoints.seconds(backend, "pkSeconds", 6);
        LivePkEndpoints.seconds(backend, "punishSeconds", 60);
        LivePkEndpoints.seconds(backend, "boxOpenSeconds", 1);
        long other = endMatched();
        AppDriver.waitFor(LivePlayerManager.get()::isPKing);
        // In the PK the other anchor gives this one a lollipop (10 coins): this side is given more.
        JSONObject gift = new JSONObject();
        gift.put("beUserId", anchor);
        gift.put("roomId", anchor);
        gift.put("presentId", 1);
        gift.put("presentCount", 1);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "virtualMonery/doLiveReward", gift).getIntValue("code"));

        // The PK's time runs out: this room shows its own side (the left) as the winner, and the punishment's clock.
        View pk = LiveRoomJobsTest.roomButton(R.id.fl_pk_view);
        View won = pk.findViewById(R.id.rl_pk_win_left);
        TextView clock = pk.findViewById(R.id.tv_time), stop = pk.findViewById(R.id.tv_punish_stop);
        AppDriver.waitFor(() -> clock.getText().toString().startsWith("惩罚") || !LivePlayerManager.get().isPKing());
        long punished = System.currentTimeMillis();
        AppDriver.run(Duration.ofSeconds(1));
        assertTrue(clock.getText().toString(), clock.isShown() && clock.getText().toString().matches("惩罚：\\d\\d:\\d\\d"));
        assertTrue("no winner's badge after the PK", won.isShown());
        assertEquals(View.GONE, pk.findViewById(R.id.rl_pk_win_right).getVisibility());
        // The other room is told that it lost (its right side won), with the same punishment.
        JSONObject lost = endMessages(other, 30).get(0);
        assertEquals(2, lost.getIntValue("isWin"));
        assertEquals(60, lost.getIntValue("punishPkTime"));
        assertEquals(1, endMessages(anchor, 30).get(0).getIntValue("isWin"));
        // The winning anchor's early stop shows and says what it does; the clock and it read, the badge stands out on the left.
        assertTrue(stop.isShown());
        assertTrue(stop.getText().toString(), stop.getText().toString().contains("结束"));
        assertEquals("[]", AppDriver.unreadWords(clock, stop).toString());
        assertTrue(AppDriver.bounds(won).centerX() < 540);
        AppDriver.standsOut(won);
        // The lollipop filled the PK's box (10 coins), now open (on the stand-in's clock too): it shows and reads, and a
        // finger on it claims it: the stand-in's 20 bubble coins are this anchor's, and the box hides.
        View box = pk.findViewById(R.id.iv_box);
        TextView boxWords = pk.findViewById(R.id.tv_box_progress);
        AppDriver.waitFor(() -> System.currentTimeMillis() > punished + 1000);
        assertTrue(box.isShown());
        assertEquals("点击领取", boxWords.getText().toString());
        AppDriver.standsOut(box);
        assertEquals("[]", AppDriver.unreadWords(boxWords).toString());
        long coins = backend.store.users.get(anchor).bubbleMoney;
        AppDriver.touch(box);
        AppDriver.waitFor(() -> !box.isShown());
        assertEquals("恭喜你获得20泡泡币", ShadowToast.getTextOfLatestToast());
        assertEquals(coins + 20, backend.store.users.get(anchor).bubbleMoney);

        // A finger on the early stop ends the punishment in both rooms: the PK view slides away.
        AppDriver.touch(stop);
        AppDriver.waitFor(() -> !LivePlayerManager.get().isPKing());
        assertEquals(1, endMessages(other, 31).size());
        AppDriver.run(Duration.ofSeconds(3));
        assertFalse(won.isShown());
        assertFalse(clock.isShown());
        assertFalse(stop.isShown());
        // The room goes on: a gift and a comment show in it.
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "virtualMonery/doLiveReward", gift).getIntValue("code"));
        JSONObject comment = new JSONObject();
        comment.put("groupId", "live" + anchor);
        comment.put("msgType", 0);
        comment.put("sendMsg", "恭喜主播");
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "IMPush/sendGroupSystemChangType", comment).getIntValue("code"));
        AppDriver.run(Duration.ofSeconds(1));
        android.app.Activity room = AppDriver.top();
        List<String> texts = AppDriver.visibleTexts(room);
        assertEquals(texts.toString(), 2, texts.stream().filter(t -> t.endsWith("阿杰 送出 1 个棒棒糖 给 小林")).count());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("阿杰：恭喜主播")));
    }

    /** A switch as a finger turns it: pressed, then clicked. */
    private static void press(View view) {
        view.setPressed(true);
        AppDriver.tap(view);
        view.setPressed(false);
    }

    /** The other anchor, on their phone, goes live with PK on and asks for a match. Returns what they sent (their room). */
    private JSONObject otherAnchorAsksForAPk() {
        JSONObject start = otherAnchorGoesLive(1);
        AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "live/startPk", start);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, LiveRoomJobsTest.VIEWER, "live/startMatch", start).getIntValue("code"));
        return start;
    }

    /** The other anchor goes live and asks for a PK; this anchor turns PK on and matches at random. Returns the other's room. */
    private long endMatched() {
        long other = otherAnchorAsksForAPk().getLongValue("roomId");
        AppDriver.tap(LiveRoomJobsTest.roomButton(R.id.iv_live_pk));
        AppDriver.run(Duration.ofSeconds(1));
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        press(window.findViewById(R.id.sw_pk));
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.tap(window.findViewById(R.id.search_random));
        AppDriver.run(Duration.ofMillis(500));
        return other;
    }

    /** The data of the messages of that type that the stand-in sent to the room's group, as each phone in the room gets them. */
    private static List<JSONObject> endMessages(long room, int type) {
        List<?> all;
        try {
            java.lang.reflect.Field groups = com.tencent.imsdk.TIMManager.class.getDeclaredField("groups");
            groups.setAccessible(true);
            Object group = ((java.util.Map<?, ?>) groups.get(com.tencent.imsdk.TIMManager.getInstance())).get("live" + room);
            java.lang.reflect.Field messages = group.getClass().getDeclaredField("messages");
            messages.setAccessible(true);
            all = (List<?>) messages.get(group);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        List<JSONObject> sent = new java.util.ArrayList<>();
        for (Object message : all) {
            com.tencent.imsdk.TIMElem element = ((com.tencent.imsdk.TIMMessage) message).getElement(0);
            if (element instanceof com.tencent.imsdk.TIMGroupSystemElem) {
                JSONObject notice = com.alibaba.fastjson.JSON.parseObject(new String(((com.tencent.imsdk.TIMGroupSystemElem) element).getUserData(),
                        java.nio.charset.StandardCharsets.UTF_8));
                if (notice.getIntValue("type") == type) {
                    sent.add(notice.getJSONObject("data"));
                }
            }
        }
        return sent;
    }

    @Test
    public void aSearchCancelledAfterTheServerTookItMatchesNoOne() {
        LiveRoomJobsTest.goLive((MainActivity) AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR), "PK");
        AppDriver.tap(LiveRoomJobsTest.roomButton(R.id.iv_live_pk));
        AppDriver.run(Duration.ofSeconds(1));
        android.widget.PopupWindow pk = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        press(pk.getContentView().findViewById(R.id.sw_pk));
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.tap(pk.getContentView().findViewById(R.id.search_random));
        AppDriver.run(Duration.ofSeconds(2)); // the match is asked for a second into the search, and the server takes it
        AppDriver.tap(pk.getContentView().findViewById(R.id.search_random)); // cancelled
        AppDriver.run(Duration.ofMillis(500));
        // The other anchor, asking for a match now, finds no one.
        otherAnchorAsksForAPk();
        AppDriver.run(Duration.ofSeconds(1));
        assertTrue(pk == shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
