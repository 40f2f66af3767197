package cn.welbenix.live;

import static cn.welbenix.mapgo.AppDriver.binding;
import static cn.welbenix.mapgo.AppDriver.onScreen;
import static cn.welbenix.mapgo.AppDriver.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import backend.BackendServer;
import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.FragmentHomeLiveBinding;
import cn.welbenix.live.databinding.LiveFragmentLiveMainBinding;
import cn.welbenix.live.fragment.LiveHomeFragment;
import cn.welbenix.live.fragment.LiveMainFragment;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.AnchorActivity;
import cn.welbenix.live.view.activity.LiveFinishActivity;
import cn.welbenix.live.view.activity.LivePlayerActivity;
import cn.welbenix.live.view.activity.LivePrepareActivity;
import cn.welbenix.live.vm.AnchorVM;
import cn.welbenix.live.vm.LiveHomeListVM;
import cn.welbenix.live.vm.LiveMainVM;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.order.PPMoneyRechargeActivity;

/** The live tab by topic, watching a live room, and going live (with a title). */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {

    static final String ANCHOR = "13800000001";
    static final String VIEWER = "13800000002";

    /** The anchor goes live in a room of that title on her own phone, another than the one under test. */
    public static void liveOnHerPhone(BackendServer backend, String title) {
        JSONObject room = AppDriver.otherPhone(backend, ANCHOR, "liveRoom/create", new JSONObject()).getJSONObject("data");
        JSONObject start = new JSONObject();
        start.put("chatGroupId", room.getString("chatGroupId"));
        start.put("title", title);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, ANCHOR, "live/startLive", start).getIntValue("code"));
    }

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
    public void liveTabShowsTheTopicsAndAnEmptyHotPage() {
        MainActivity main = (MainActivity) AppDriver.startAsGuest();
        liveTab(main);
        LiveFragmentLiveMainBinding tab = binding(fragment(main, LiveMainFragment.class));
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tab.tab.getTabCount(); i++) {
            titles.add(String.valueOf(tab.tab.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("热门", "颜值", "才艺"), titles);
        // At phone size the topics sit at the top, in one row with the icons, and the room list takes the rest.
        int topics = AppDriver.bounds(onScreen(tab.tab)).top, icon = AppDriver.bounds(liveTabIcon(main, 0)).top;
        assertTrue("topics at " + topics + ", icon at " + icon + ", list " + tab.viewPager.getHeight() + " px high",
                topics < 300 && icon < 300 && tab.viewPager.getHeight() > 1920 * 2 / 3);
        assertEquals(Arrays.asList(), rooms(main, 0));
        FragmentHomeLiveBinding hot = binding(page(main, 0));
        assertEquals(View.VISIBLE, hot.tvEmptyHomelive.getVisibility());
        assertEquals(View.GONE, hot.refresh.getVisibility());
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(main)).contains("啊哦~该频道暂时没有主播"));

        // An anchor goes live on another phone; back on 热门 from another topic, the page lists the room.
        liveOnHerPhone(backend, "周末唱歌");
        AppDriver.tapText(main, "颜值");
        AppDriver.run(Duration.ofSeconds(1));
        AppDriver.tapText(main, "热门");
        AppDriver.run(Duration.ofSeconds(1));
        View hotPage = page(main, 0).getView();
        AppDriver.layOut(main);
        assertTrue(AppDriver.find(hotPage, "周末唱歌") != null && AppDriver.find(hotPage, "啊哦~该频道暂时没有主播") == null);
    }

    @Test
    public void liveTabOpensWhenTheServerHasNoTopics() {
        backend.store.liveTopics.clear();
        Throwable[] crash = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        MainActivity main = (MainActivity) AppDriver.startAsGuest();
        liveTab(main);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertTrue("crashed: " + crash[0], crash[0] == null);
        LiveFragmentLiveMainBinding tab = binding(fragment(main, LiveMainFragment.class));
        assertEquals(0, tab.tab.getTabCount());
        assertTrue(liveTabIcon(main, 0).isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void anchorGoesLiveIsListedAndEndsOnTheSummary() {
        MainActivity main = (MainActivity) AppDriver.startLoggedIn(ANCHOR);
        // Without a title the room does not start: the anchor is back on the prepare screen to type one.
        LivePrepareActivity prepare = goLive(main, "");
        assertEquals("请输入直播标题", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.top() == prepare && prepare.findViewById(R.id.et_title).isShown());
        // Its close and effects buttons show, and a finger on the effects button opens the effects.
        AppDriver.standsOut(prepare.findViewById(R.id.iv_close));
        AppDriver.standsOut(prepare.findViewById(R.id.iv_effect));
        AppDriver.touch(prepare.findViewById(R.id.iv_effect));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rg_effect).isShown());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // So does the cover picker, before any cover is chosen, and a finger on it offers the photo choices.
        AppDriver.standsOut(prepare.findViewById(R.id.iv_cover));
        AppDriver.touch(prepare.findViewById(R.id.iv_cover));
        DialogFragment pick = (DialogFragment) prepare.getSupportFragmentManager().findFragmentByTag("bottomPhotoPickDialog");
        assertTrue(pick != null && pick.getDialog().isShowing());
        pick.dismiss();
        assertEquals(Arrays.asList(), rooms(main, 0));

        waitUntilPushAllowed();
        ((EditText) prepare.findViewById(R.id.et_title)).setText("晚间聊天");
        AppDriver.tap(prepare.findViewById(R.id.btn_confirm));
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("晚间聊天"), rooms(main, 0));

        // Live, her ⋯ opens the room's drawer at the end side with her items, their words read; each draws its own
        // picture, a plain shape of a colour of its own that stands out, looking apart when selected; no dot shows.
        ViewGroup list = openDrawer();
        DrawerLayout drawer = (DrawerLayout) list.getParent();
        List<TextView> items = items(list);
        assertEquals(Arrays.asList("镜像", "翻转", "滤镜", "音乐", "特效开", "任务"), items.stream().map(item -> item.getText().toString()).collect(Collectors.toList()).subList(0, 6));
        assertEquals("[]", AppDriver.unreadWords(list).toString());
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (TextView item : items) {
            colours.add(pictureStandsOut(item));
            android.graphics.drawable.Drawable look = item.getCompoundDrawables()[1].getConstantState().newDrawable().mutate();
            int other = ((GradientDrawable) look.getCurrent()).getColor().getDefaultColor();
            look.setState(new int[] {android.R.attr.state_selected});
            assertTrue(item.getText() + " looks alike selected", ((GradientDrawable) look.getCurrent()).getColor().getDefaultColor() != other);
            assertFalse(((View) item.getParent()).findViewById(R.id.view_notice).isShown());
        }
        assertEquals(items.size(), colours.size());
        // Shown as LiveRoomScene shows the song's on a request, an item's dot is small and red.
        View dot = ((View) items.get(0).getParent()).findViewById(R.id.view_notice);
        dot.setVisibility(View.VISIBLE);
        int red = AppDriver.standsOut(dot);
        assertTrue(dot.getWidth() <= 30 && android.graphics.Color.red(red) > 2 * android.graphics.Color.green(red));
        dot.setVisibility(View.GONE);
        // A finger on 特效 turns it 特效关 in another look, its words read either way.
        int on = pictureStandsOut(items.get(4));
        AppDriver.touch(items.get(4));
        assertEquals("特效关", items.get(4).getText().toString());
        assertTrue(pictureStandsOut(items.get(4)) != on);
        assertEquals("[]", AppDriver.unreadWords(list).toString());
        // 任务 closes the drawer and opens the task window, listing her tasks where their words read; a finger outside closes it.
        AppDriver.touch(items.get(5));
        slide(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.END));
        PopupWindow tasks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.waitFor(() -> AppDriver.find(AppDriver.layOut(tasks.getContentView()), "送出礼物(0/1)") != null);
        assertTrue(tasks.isShowing() && AppDriver.find(tasks.getContentView(), "观看直播(0/3)") != null);
        assertEquals("[]", AppDriver.unreadWords(tasks.getContentView()).toString());
        touchOutside(tasks);
        // 滤镜 opens the effects that the prepare screen's view model handed in; 音乐 the reverb and the volumes.
        AppDriver.touch(openDrawer().getChildAt(2));
        PopupWindow effects = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(effects == org.robolectric.util.ReflectionHelpers.getField(viewModel(prepare), "liveEffectWindow") && effects.isShowing());
        assertEquals("[]", AppDriver.unreadWords(effects.getContentView()).toString());
        touchOutside(effects);
        AppDriver.touch(openDrawer().getChildAt(3));
        PopupWindow music = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(music.isShowing() && music.getContentView().findViewById(R.id.sb_progress_voice).isShown());
        assertTrue(AppDriver.find(AppDriver.layOut(music.getContentView()), "原声") != null);
        // Its reverb types read apart, and words before each volume slider name it.
        ViewGroup types = music.getContentView().findViewById(R.id.rv_content);
        AppDriver.readApart(IntStream.range(0, 3).mapToObj(i -> types.getChildAt(i).findViewById(R.id.tv_type)).toArray(View[]::new));
        for (int slider : new int[] {R.id.sb_progress_accompany, R.id.sb_progress_voice}) {
            ViewGroup row = (ViewGroup) music.getContentView().findViewById(slider).getParent();
            TextView words = (TextView) row.getChildAt(0);
            assertTrue(words.getText().toString().endsWith("音量") && AppDriver.bounds(onScreen(words)).right <= AppDriver.bounds(row.getChildAt(1)).left);
        }
        assertEquals("[]", AppDriver.unreadWords(music.getContentView()).toString());
        touchOutside(music);
        // A finger on the room beside the drawer (its pager, under the drawer's shade) closes it.
        openDrawer();
        closeDrawer(drawer);

        AppDriver.tap(roomButton(R.id.iv_live_close));
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment ask = (DialogFragment) prepare.getSupportFragmentManager().findFragmentByTag("CloseDialog");
        AppDriver.tap(AppDriver.find(ask.getView(), prepare.getString(R.string.live_room_quit)));
        Activity top = AppDriver.run(Duration.ofSeconds(1));
        assertTrue("now on " + top, top instanceof LiveFinishActivity);
        assertEquals(Arrays.asList(), rooms(main, 0));
        // The room just closed, so its summary shows the notice with the time it ran, not the last live time.
        cn.welbenix.live.databinding.ActivityLiveFinishBinding summary = AppDriver.binding(top);
        AppDriver.layOut(top);
        assertTrue(summary.clLiveNowCloseView.getHeight() > 0 && summary.tvLiveEndTitle.isShown() && summary.tvTotalTime.isShown());
        assertFalse(summary.tvLiveLastTime.isShown());
        // The anchor's avatar goes with the last live time (only a room closed before fills it): no blank control here.
        assertFalse(summary.ivLiveEndAvatar.isShown());
    }

    @Test
    public void aUserBecomesAnAnchorWithACoverAndGoesLive() throws Exception {
        MainActivity main = (MainActivity) AppDriver.startLoggedIn(VIEWER);
        liveTab(main);
        waitUntilPushAllowed();
        AppDriver.tap(liveTabIcon(main, 2));
        AnchorActivity become = (AnchorActivity) AppDriver.run(Duration.ofSeconds(1));

        // The cover frame offers the photo choices; the cover, picked and cropped, comes back as the crop screen hands it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AnchorVM anchor = viewModel(become);
        AppDriver.tap(anchor.binding.ivCover);
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment pick = (DialogFragment) become.getSupportFragmentManager().findFragmentByTag("bottomPhotoPickDialog");
        assertTrue(pick != null && pick.getDialog().isShowing());
        pick.dismiss();
        java.io.File cover = new java.io.File(become.getCacheDir(), "cover.jpg");
        android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, new java.io.FileOutputStream(cover));
        anchor.onActivityResult(com.yalantis.ucrop.UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new android.content.Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(cover)));
        AppDriver.run(Duration.ofSeconds(1));
        AppDriver.tap(anchor.binding.checkbox);
        AppDriver.tap(anchor.binding.tvBecomeAnchor);
        Activity top = AppDriver.run(Duration.ofSeconds(1));
        assertTrue("now on " + top, top instanceof LivePrepareActivity);
        ((EditText) top.findViewById(R.id.et_title)).setText("阿杰开播了");
        AppDriver.tap(top.findViewById(R.id.btn_confirm));
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("阿杰开播了"), rooms(main, 0));
    }

    @Test
    public void aCropThatFailsLeavesTheBecomeAnchorPageOpen() {
        MainActivity main = (MainActivity) AppDriver.startLoggedIn(VIEWER);
        liveTab(main);
        waitUntilPushAllowed();
        AppDriver.tap(liveTabIcon(main, 2));
        AnchorActivity become = (AnchorActivity) AppDriver.run(Duration.ofSeconds(1));
        AnchorVM anchor = viewModel(become);
        // The crop screen hands back its error, with no cropped picture.
        anchor.onActivityResult(com.yalantis.ucrop.UCrop.REQUEST_CROP, com.yalantis.ucrop.UCrop.RESULT_ERROR,
                new android.content.Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_ERROR, new IllegalStateException("crop failed")));
        AppDriver.run(Duration.ofMillis(300));
        assertTrue(anchor.binding.ivCover.isShown() && !become.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void viewerWatchesALiveRoomFromTheListAndLeaves() {
        AppDriver.startLoggedIn(ANCHOR);
        openRoom("周末唱歌");
        // The operator runs two activities, which the rooms show as banners.
        backend.store.roomActivities.add(JSONObject.parseObject("{actId:1,title:'周末狂欢',pictureUrl:'seed/live/activity1.png',linkUrl:'https://static.app.example/live/weekend.html',jumpType:0,weight:2}"));
        backend.store.roomActivities.add(JSONObject.parseObject("{actId:2,title:'新人有礼',pictureUrl:'seed/live/activity2.png',linkUrl:'https://static.app.example/live/newcomer.html',jumpType:0,weight:1}"));
        MainActivity main = (MainActivity) AppDriver.startLoggedIn(VIEWER);
        liveTab(main);
        // To the other topics and back to 热门, which lists the room; its row opens it.
        AppDriver.tapText(main, "颜值");
        AppDriver.run(Duration.ofSeconds(1));
        AppDriver.tapText(main, "才艺");
        AppDriver.run(Duration.ofSeconds(1));
        AppDriver.tapText(main, "热门");
        AppDriver.run(Duration.ofSeconds(1));
        assertFalse("分类不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("0"), viewers(main));
        onScreen(AppDriver.find(AppDriver.layOut(main).findViewById(R.id.viewPager), "周末唱歌"));
        AppDriver.tapText(main, "周末唱歌");
        Activity room = AppDriver.run(Duration.ofSeconds(2));
        assertTrue("now on " + room, room instanceof LivePlayerActivity);
        rooms(main, 0);
        assertEquals(Arrays.asList("1"), viewers(main));
        // The anchor's block at the room's top opens the anchor's card.
        AppDriver.tap(shown(room.getWindow().getDecorView(), R.id.cl_anchor_view));
        AppDriver.run(Duration.ofSeconds(1));
        android.widget.PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("小林", ((TextView) card.getContentView().findViewById(R.id.tv_nick_name)).getText().toString());
        card.dismiss();
        // The viewer follows the anchor from the room's top: the follow icon goes.
        View follow = shown(room.getWindow().getDecorView(), R.id.iv_anchor_focus);
        AppDriver.tap(follow);
        AppDriver.run(Duration.ofSeconds(1));
        assertFalse(follow.isShown());
        // The room offers no songs: the viewer's ⋯ lists 特效, 任务 and 红包. A finger on 特效 turns it 特效关;
        // 任务 closes the drawer and opens the task window, listing the tasks; 红包 opens the window that sends one.
        ViewGroup list = openDrawer();
        DrawerLayout drawer = (DrawerLayout) list.getParent();
        List<TextView> items = items(list);
        assertEquals(Arrays.asList("特效开", "任务", "红包"), items.stream().map(item -> item.getText().toString()).collect(Collectors.toList()));
        TextView effect = items.get(0), task = items.get(1);
        AppDriver.touch(effect);
        assertEquals("特效关", effect.getText().toString());
        assertFalse(cn.welbenix.live.dao.Session.getLiveEffect());
        AppDriver.touch(task);
        slide(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.END));
        PopupWindow tasks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.waitFor(() -> AppDriver.find(AppDriver.layOut(tasks.getContentView()), "送出礼物(0/1)") != null);
        assertTrue(tasks.isShowing() && AppDriver.find(tasks.getContentView(), "观看直播(1/3)") != null);
        touchOutside(tasks);
        AppDriver.touch(openDrawer().getChildAt(2));
        PopupWindow packet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(packet.isShowing() && AppDriver.find(packet.getContentView(), "发红包") != null);
        touchOutside(packet);
        // A finger on the room beside the drawer closes it.
        openDrawer();
        closeDrawer(drawer);
        // The activities' banner at a finger's size, over none of the room's parts (nor the halves that co-hosts and a PK
        // show from fl_wheat_view's top), the weightiest one's picture first, a dot for each; a finger on it opens its page.
        View banner = roomButton(R.id.banner_live);
        assertTrue(banner.isShown() + " " + AppDriver.bounds(banner), banner.isShown() && banner.getWidth() >= 144 && banner.getHeight() >= 144);
        assertTrue(AppDriver.bounds(banner).toString(), AppDriver.bounds(banner).top >= AppDriver.bounds(roomButton(R.id.fl_wheat_view)).top
                + cn.welbenix.base.utils.FormatUtils.getLivePKHeight(1080));
        for (int part : new int[] {R.id.fl_top_container, R.id.iv_live_close, R.id.fl_star_crown_view, R.id.fl_song_view, R.id.fl_horn_view,
                R.id.fl_barrage_view, R.id.fl_gift_view, R.id.fl_mask_view, R.id.fl_red_packet_view, R.id.cl_bottom_container}) {
            assertFalse(AppDriver.bounds(banner) + " over " + AppDriver.bounds(roomButton(part)), android.graphics.Rect.intersects(AppDriver.bounds(banner), AppDriver.bounds(roomButton(part))));
        }
        assertEquals(0xff1e88e5, AppDriver.picture(AppDriver.find(banner, android.widget.ImageView.class)).getPixel(0, 0));
        assertEquals(2, ((ViewGroup) roomButton(R.id.indicator)).getChildCount());
        android.support.v4.view.ViewPager pages = AppDriver.find(banner, android.support.v4.view.ViewPager.class);
        // It turns every 2 s, and a finger on a page in its turn catches the turn, as on a phone: the finger lands on a page at rest.
        for (int i = 0; i < 20 && pages.getScrollX() != pages.getCurrentItem() * pages.getWidth(); i++) {
            AppDriver.run(Duration.ofMillis(50));
        }
        int turned = pages.getCurrentItem();
        AppDriver.touch(banner);
        Activity web = AppDriver.run(Duration.ofSeconds(1));
        assertTrue("now on " + web, web instanceof cn.welbenix.mapgo.view.activity.WebViewActivity);
        android.os.Bundle page = web.getIntent().getBundleExtra("bundle");
        assertEquals(Arrays.asList("周末狂欢 https://static.app.example/live/weekend.html", "新人有礼 https://static.app.example/live/newcomer.html").get(turned),
                page.getString("title") + " " + page.getString("url"));
        web.onBackPressed();
        AppDriver.run(Duration.ofSeconds(1));

        AppDriver.tap(roomButton(R.id.iv_live_close));
        AppDriver.run(Duration.ofSeconds(1));
        assertTrue(room.isFinishing());
        rooms(main, 0);
        assertEquals(Arrays.asList("0"), viewers(main));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void aViewersGiftAndCommentReachTheAnchorsRoom() {
        LivePrepareActivity room = goLive((MainActivity) AppDriver.startLoggedIn(ANCHOR), "送礼物");
        JSONObject into = new JSONObject();
        into.put("roomId", BaseConfig.getUserId());
        into.put("groupId", "live" + BaseConfig.getUserId());
        into.put("msgType", 2);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, VIEWER, "live/intoLive", into).getIntValue("code"));
        AppDriver.otherPhone(backend, VIEWER, "IMPush/sendGroupSystemNotification", into);
        // The viewer's gift panel and comment box send these.
        JSONObject gift = new JSONObject();
        gift.put("beUserId", BaseConfig.getUserId());
        gift.put("roomId", BaseConfig.getUserId());
        gift.put("presentId", 2);
        gift.put("presentCount", 1);
        gift.put("isPackage", false);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, VIEWER, "virtualMonery/doLiveReward", gift).getIntValue("code"));
        JSONObject comment = new JSONObject();
        comment.put("groupId", "live" + BaseConfig.getUserId());
        comment.put("msgType", 0);
        comment.put("sendMsg", "今晚唱什么");
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, VIEWER, "IMPush/sendGroupSystemChangType", comment).getIntValue("code"));

        AppDriver.run(Duration.ofSeconds(1));
        List<String> texts = AppDriver.visibleTexts(room);
        assertTrue(texts.toString(), texts.contains("阿杰 进入了直播间"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("阿杰 送出 1 个玫瑰 给 小林")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("阿杰：今晚唱什么")));
        // His 弹幕 flies over the anchor's room too.
        comment.put("msgType", 1);
        comment.put("sendMsg", "唱首情歌");
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, VIEWER, "IMPush/sendGroupSystemChangType", comment).getIntValue("code"));
        barrageFlies("唱首情歌");
        // A new user, made by his first login by code (no picture of his own), looks in too: at the room's refresh (its
        // 30 s timer's) the audience strip at the top shows both viewers' avatars, each a picture that stands out there.
        backend.store.createUser("13900000096", null, false);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, "13900000096", "live/intoLive", into).getIntValue("code"));
        ((cn.welbenix.live.vm.LivePrepareVM) viewModel(room)).refreshOnLine();
        AppDriver.run(Duration.ofSeconds(1));
        ViewGroup strip = (ViewGroup) roomButton(R.id.rv_live_watch);
        assertEquals(2, strip.getChildCount());
        for (int i = 0; i < 2; i++) {
            android.widget.ImageView avatar = strip.getChildAt(i).findViewById(R.id.iv_anchor_avatar);
            AppDriver.picture(avatar);
            AppDriver.standsOut(avatar);
        }
        // The anchor's diamonds at the top: what the gifts were worth.
        assertEquals("52", ((TextView) onScreen(shown(room.getWindow().getDecorView(), R.id.tv_live_gold_num))).getText().toString());
        // The room's contribution list, opened from the top, ranks the viewer who gave.
        AppDriver.tap(shown(room.getWindow().getDecorView(), R.id.ll_fans_view));
        View ranks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.waitFor(() -> {
            AppDriver.layOut(ranks);
            return AppDriver.find(ranks, "阿杰") != null;
        });
        assertEquals("[]", AppDriver.unreadWords(ranks).toString());
        // The viewer goes live in a room of his own and sends a horn there: the anchor's room shows it too.
        AppDriver.otherPhone(backend, VIEWER, "liveCover/upLoadUserLiveCoverUrl", new JSONObject().fluentPut("value", "http://127.0.0.1/cover.jpg"));
        long own = AppDriver.otherPhone(backend, VIEWER, "liveRoom/create", new JSONObject()).getJSONObject("data").getLongValue("actorId");
        JSONObject start = new JSONObject().fluentPut("roomId", own).fluentPut("title", "阿杰的房间");
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, VIEWER, "live/startLive", start).getIntValue("code"));
        comment.put("groupId", "live" + own);
        comment.put("msgType", 2);
        comment.put("sendMsg", "大家好");
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, VIEWER, "IMPush/sendGroupSystemChangType", comment).getIntValue("code"));
        hornShows("大家好");
        // The anchor's ⋯ → 特效 turns the gift effects off (特效关): his 跑车, whose effect plays in her room, plays none.
        com.opensource.svgaplayer.SVGAImageView effects = roomButton(R.id.fl_gift_effect_view).findViewById(R.id.svg_view);
        backend.store.usersByPhone.get(VIEWER).bubbleMoney = 2000;
        gift.put("presentId", 4);
        for (boolean on : new boolean[] {false, true}) {
            ViewGroup list = openDrawer();
            DrawerLayout drawer = (DrawerLayout) list.getParent();
            TextView effect = AppDriver.find(list, on ? "特效关" : "特效开");
            AppDriver.touch(effect);
            assertEquals(on ? "特效开" : "特效关", effect.getText().toString());
            closeDrawer(drawer);
            int sent = (int) AppDriver.visibleTexts(room).stream().filter(t -> t.endsWith("阿杰 送出 1 个跑车 给 小林")).count();
            assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, VIEWER, "virtualMonery/doLiveReward", gift).getIntValue("code"));
            AppDriver.waitFor(() -> AppDriver.visibleTexts(room).stream().filter(t -> t.endsWith("阿杰 送出 1 个跑车 给 小林")).count() > sent);
            // Turned on (特效开), the next one plays: the effect runs through its frames in her room.
            if (on) AppDriver.waitFor(() -> effects.getDrawable() instanceof com.opensource.svgaplayer.SVGADrawable
                    && ((com.opensource.svgaplayer.SVGADrawable) effects.getDrawable()).getCurrentFrame() == 39); // through its 40 frames
            else AppDriver.run(Duration.ofSeconds(1));
            assertEquals(on, effects.getDrawable() != null && onScreen(effects).isShown());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aViewersRoseAndItsComboHitShowOnOneBanner() {
        LivePrepareActivity room = goLive((MainActivity) AppDriver.startLoggedIn(ANCHOR), "连送");
        JSONObject into = new JSONObject();
        into.put("roomId", BaseConfig.getUserId());
        into.put("groupId", "live" + BaseConfig.getUserId());
        into.put("msgType", 2);
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, VIEWER, "live/intoLive", into).getIntValue("code"));
        backend.store.usersByPhone.get(VIEWER).bubbleMoney = 1000;
        // He sends a rose and hits 连送 at once: both reach her room before its banners are laid out again.
        JSONObject gift = new JSONObject();
        gift.put("beUserId", BaseConfig.getUserId());
        gift.put("roomId", BaseConfig.getUserId());
        gift.put("presentId", 2);
        gift.put("presentCount", 1);
        gift.put("isPackage", false);
        gift.put("randomCode", "连送-1");
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, VIEWER, "virtualMonery/doLiveReward", gift).getIntValue("code"));
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, VIEWER, "virtualMonery/doLiveReward", gift).getIntValue("code"));
        AppDriver.run(Duration.ofSeconds(1));
        // One banner counts both, and the room's comments tell of each.
        List<String> texts = AppDriver.visibleTexts(room);
        assertEquals(texts.toString(), 1, texts.stream().filter(t -> t.equals("送出 玫瑰")).count());
        assertEquals(texts.toString(), 2, texts.stream().filter(t -> t.endsWith("阿杰 送出 1 个玫瑰 给 小林")).count());
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the lists drawn as the phone draws them
    public void viewerGivesARoseFromTheGiftPanelAndCommentsAndTheRoomShowsBoth() {
        AppDriver.startLoggedIn(ANCHOR);
        openRoom("周末唱歌");
        MainActivity main = (MainActivity) AppDriver.startLoggedIn(VIEWER);
        liveTab(main);
        AppDriver.tapText(main, "周末唱歌");
        Activity room = AppDriver.run(Duration.ofSeconds(2));

        AppDriver.tap(roomButton(R.id.iv_live_gift));
        AppDriver.run(Duration.ofMillis(500));
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View combo = panel.findViewById(R.id.fl_gift_send);
        assertFalse(combo.isShown()); // 连送 shows only once a gift is sent
        AppDriver.tap(panel.findViewById(R.id.tv_gift_low));
        AppDriver.run(Duration.ofMillis(300));
        View rose = cell(panel, "玫瑰");
        // At phone size the rose's cell shows its picture, as its address serves it (the rose's is red).
        android.graphics.Bitmap picture = AppDriver.picture(rose.findViewById(R.id.iv_gift_pic));
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        assertTrue(Arrays.stream(pixels).anyMatch(pixel -> pixel == 0xffe53935));
        // A hand-painted gift opens the drawing area above the panel, on the window's dim, where its words read too.
        AppDriver.tap(cell(panel, "爱心涂鸦"));
        assertEquals("[]", AppDriver.unreadWords(panel).toString());
        AppDriver.tap(rose);
        assertEquals("[]", AppDriver.unreadWords(panel).toString()); // the panel's words read, the picked rose's too
        // The tab words and the bottom row's (100 充值 送给：小林, 1 赠送) read apart: a gap between each and the next.
        AppDriver.readApart(panel.findViewById(R.id.tv_gift_luck), panel.findViewById(R.id.tv_gift_low), panel.findViewById(R.id.tv_gift_height),
                panel.findViewById(R.id.tv_gift_mine));
        AppDriver.readApart(panel.findViewById(R.id.tv_gold_num), AppDriver.find(panel, "充值"), panel.findViewById(R.id.tv_gift_receive_name));
        AppDriver.readApart(panel.findViewById(R.id.tv_gift_num), panel.findViewById(R.id.tv_gift_send));
        AppDriver.tap(panel.findViewById(R.id.tv_gift_send));
        // 连送 takes 赠送's place for a while: its ring stands out on the panel, its words read on it, and a finger on it
        // sends another rose, which the 48 coins left don't pay for (52).
        TextView words = combo.findViewById(R.id.tv_gift_continue_button);
        words.setTextColor(android.graphics.Color.TRANSPARENT); // the ring's own middle, under its words
        AppDriver.standsOut(combo.findViewById(R.id.iv_gift_continue_bg));
        words.setTextColor(android.graphics.Color.WHITE);
        assertEquals("[]", AppDriver.unreadWords(combo).toString());
        AppDriver.touch(combo);
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals("泡泡币余额不足", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // While the room's banner shows the gift, it shows the rose's picture (cropped round, which this host draws blank).
        AppDriver.picture(shown(room.getWindow().getDecorView(), R.id.iv_gift_pic));
        assertEquals("48", ((TextView) panel.findViewById(R.id.tv_gold_num)).getText().toString());
        // 充值 beside the balance opens the recharge screen, from this room.
        AppDriver.tapText(panel, "充值");
        Activity recharge = AppDriver.run(Duration.ofMillis(300));
        assertTrue(recharge.toString(), recharge instanceof PPMoneyRechargeActivity);
        assertEquals(1000, recharge.getIntent().getIntExtra("RECHARGE_SOURCE", 0));
        recharge.finish();
        // Topped up, the viewer sends 66 lollipops. A finger on the count opens the count list: several counts side
        // by side on the list's own backing, where they read, the picked one (1) in a colour apart from the others' white.
        backend.store.usersByPhone.get(VIEWER).bubbleMoney = 1000;
        AppDriver.tap(cell(panel, "棒棒糖"));
        AppDriver.touch(panel.findViewById(R.id.tv_gift_num));
        View counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.support.v7.widget.RecyclerView list = onScreen(counts).findViewById(R.id.rv_list_select);
        View[] shownCounts = java.util.stream.IntStream.range(0, list.getChildCount()).mapToObj(list::getChildAt)
                .filter(count -> new android.graphics.Rect(0, 0, 1080, 1920).contains(AppDriver.bounds(count))).toArray(View[]::new);
        assertTrue(shownCounts.length + " counts on the screen", shownCounts.length >= 4);
        assertEquals("[]", AppDriver.unreadWords(shownCounts).toString());
        TextView picked = list.getChildAt(0).findViewById(R.id.tv_select_content);
        assertEquals("1", picked.getText().toString());
        assertTrue(Integer.toHexString(picked.getCurrentTextColor()), picked.getCurrentTextColor() != android.graphics.Color.WHITE);
        assertEquals(android.graphics.Color.WHITE, ((TextView) list.getChildAt(1).findViewById(R.id.tv_select_content)).getCurrentTextColor());
        // A drag brings the last count, 其他数量, on screen; a finger on it opens the box for a count of one's own, where a
        // typed 66 is confirmed by a finger on 确定 (its words read on the box), and becomes the count sent.
        AppDriver.swipe(list);
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.touch((View) AppDriver.find(onScreen(counts), "其他数量").getParent());
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText typed = box.findViewById(R.id.et_num);
        TextView sure = box.findViewById(R.id.tv_sure);
        assertEquals("确定", sure.getText().toString());
        typed.setText("6");
        typed.setText(""); // off while the box is empty
        assertEquals("[]", AppDriver.unreadWords(box).toString());
        typed.setText("66");
        assertEquals("[]", AppDriver.unreadWords(box).toString());
        AppDriver.touch(sure);
        assertEquals("66", ((TextView) panel.findViewById(R.id.tv_gift_num)).getText().toString());
        AppDriver.tap(panel.findViewById(R.id.tv_gift_send));
        AppDriver.run(Duration.ofSeconds(1));
        assertTrue(AppDriver.visibleTexts(room).stream().anyMatch(t -> t.endsWith("阿杰 送出 66 个棒棒糖 给 小林")));
        // The room's banner shows it in the banners' lane on the phone's screen: the avatar, the name on one line, 送出
        // 棒棒糖, the gift's picture and the count's pictures (the unit, 6, 6), each with a size.
        View banner = FamilyTribeJobsTest.row(room, "送出 棒棒糖");
        assertEquals(1, ((TextView) onScreen(banner.findViewById(R.id.tv_user_name))).getLineCount());
        android.graphics.Rect lane = AppDriver.bounds((View) banner.getParent());
        ViewGroup count = banner.findViewById(R.id.uc_gift_num_view);
        for (View part : Arrays.asList(banner.findViewById(R.id.iv_user_avatar), banner.findViewById(R.id.tv_gift_prompt),
                banner.findViewById(R.id.iv_gift_pic), count.getChildAt(0), count.getChildAt(1), count.getChildAt(2))) {
            assertTrue(part + " at " + AppDriver.bounds(part),
                    onScreen(part).getWidth() > 0 && part.getHeight() > 0 && lane.contains(AppDriver.bounds(part)));
        }
        // A sender of a 12-character name sends 3344, picked by finger from the count list once 送出 is back: the banner shows
        // the whole count in the lane (the name may be cut short), its digits 3 and 4 in colours apart, each standing out.
        backend.store.usersByPhone.get(VIEWER).nick = "夜空中最亮的星星在等风来"; // the stand-in names the sender by it
        backend.store.usersByPhone.get(VIEWER).bubbleMoney = 33440;
        AppDriver.waitFor(() -> panel.findViewById(R.id.tv_gift_num).isShown());
        AppDriver.touch(panel.findViewById(R.id.tv_gift_num));
        AppDriver.swipe(list);
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.touch((View) AppDriver.find(onScreen(counts), "生生世世").getParent());
        assertEquals("3344", ((TextView) panel.findViewById(R.id.tv_gift_num)).getText().toString());
        AppDriver.tap(panel.findViewById(R.id.tv_gift_send));
        AppDriver.run(Duration.ofSeconds(1));
        backend.store.usersByPhone.get(VIEWER).nick = "阿杰";
        banner = FamilyTribeJobsTest.row(room, "夜空中最亮的星星在等风来");
        count = banner.findViewById(R.id.uc_gift_num_view);
        for (View part : Arrays.asList(banner.findViewById(R.id.iv_gift_pic), count.getChildAt(0), count.getChildAt(1), count.getChildAt(4))) {
            assertTrue(part + " at " + AppDriver.bounds(part),
                    onScreen(part).getWidth() > 0 && part.getHeight() > 0 && lane.contains(AppDriver.bounds(part)));
        }
        assertEquals(0, ((TextView) banner.findViewById(R.id.tv_gift_prompt)).getLayout().getEllipsisCount(0)); // 送出 棒棒糖 whole
        int three = AppDriver.standsOut(count.getChildAt(1)), four = AppDriver.standsOut(count.getChildAt(4));
        assertTrue(Integer.toHexString(three) + " and " + Integer.toHexString(four) + " alike", IntStream.of(0, 8, 16)
                .anyMatch(shift -> Math.abs((three >> shift & 0xff) - (four >> shift & 0xff)) >= 0x40));
        // The panel's close icon shows, and closes it.
        AppDriver.tap(panel.findViewById(R.id.iv_window_close));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        AppDriver.tap(roomButton(R.id.iv_live_comments));
        AppDriver.run(Duration.ofMillis(500));
        EditText comment = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_comment);
        // The box's three kinds (评论, 弹幕, 喇叭) show, 评论 picked in a colour apart from the others.
        View commentBox = comment.getRootView();
        int[] kinds = java.util.stream.Stream.of("评论", "弹幕", "喇叭").mapToInt(kind -> AppDriver.standsOut(AppDriver.find(onScreen(commentBox), kind))).toArray();
        assertTrue(Arrays.toString(kinds), kinds[0] != kinds[1] && kinds[1] == kinds[2]);
        comment.setText("主播好");
        comment.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        AppDriver.run(Duration.ofSeconds(1));
        List<String> texts = AppDriver.visibleTexts(room);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("阿杰 送出 1 个玫瑰 给 小林")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("阿杰：主播好")));
        // A horn (喇叭), picked by finger in the box, is heard in his room too; it slides away once its time is up.
        AppDriver.touch(AppDriver.find(commentBox, "喇叭"));
        assertEquals(kinds[0], AppDriver.standsOut(commentBox.findViewById(R.id.iv_pop_horn)));
        comment.setText("大家好");
        comment.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        View horn = hornShows("大家好");
        long shown = System.currentTimeMillis();
        AppDriver.waitFor(() -> System.currentTimeMillis() > shown + 10_000); // the scene reads the wall clock
        AppDriver.run(Duration.ofSeconds(6));
        assertTrue(AppDriver.bounds(horn).toString(), AppDriver.bounds(horn).right <= 0);
        // A 弹幕, picked by finger in the box, flies over his room.
        AppDriver.touch(AppDriver.find(commentBox, "弹幕"));
        comment.setText("一起唱");
        comment.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        barrageFlies("一起唱");
        // The room's server tells of a lucky win (the stand-in draws none), which the room lists in live_message_win.
        long anchor = backend.store.usersByPhone.get(ANCHOR).userId;
        JSONObject win = new JSONObject().fluentPut("roomId", anchor).fluentPut("nick", "阿杰").fluentPut("scale", 10).fluentPut("gift_id", 3)
                .fluentPut("gift_name", "幸运星").fluentPut("gift_url", backend.store.filesAddress + "seed/live/star.png")
                .fluentPut("randomCode", "");
        com.tencent.imsdk.TIMServer.sendGroupSystemNotification("live" + anchor,
                new JSONObject().fluentPut("type", 17).fluentPut("data", win).toJSONString());
        AppDriver.waitFor(() -> AppDriver.visibleTexts(room).contains("阿杰 喜中 10 倍奖励：幸运星"));
        // The comments' words (the names in live_message_default's yellow) and the win line read on the room's picture.
        assertEquals("[]", AppDriver.unreadWords(AppDriver.find(room.getWindow().getDecorView(),
                v -> v instanceof TextView && ((TextView) v).getText().toString().endsWith("阿杰：主播好")),
                AppDriver.find(room.getWindow().getDecorView(), "阿杰 喜中 10 倍奖励：幸运星")).toString());
    }

    /**
     * The room's horn, once it has slid into its frame under the room's top: the sender's avatar, "阿杰：" and the words side
     * by side on its pill (drawn 20 px inside its view), which is as high as the frame and as wide as the scene sets it, and
     * on which the words read. Returns the horn's scene.
     */
    static View hornShows(String words) {
        ViewGroup frame = (ViewGroup) roomButton(R.id.fl_horn_view);
        TextView name = frame.findViewById(R.id.tv_user_name), content = frame.findViewById(R.id.tv_content);
        AppDriver.waitFor(() -> words.equals(content.getText().toString()));
        AppDriver.run(Duration.ofMillis(500));
        View pill = onScreen(frame).findViewById(R.id.uc_horn_back_view), avatar = frame.findViewById(R.id.iv_user_avatar);
        assertEquals("阿杰：", name.getText().toString());
        android.graphics.Rect at = AppDriver.bounds(pill), drawn = new android.graphics.Rect(at.left + 20, at.top + 20, at.right - 20, at.bottom - 20);
        assertTrue(at + " in " + AppDriver.bounds(frame), AppDriver.bounds(frame).contains(at) && at.height() == frame.getHeight());
        assertEquals(avatar.getWidth() + name.getWidth() + content.getWidth() + 90, at.width());
        int left = drawn.left;
        for (View part : Arrays.asList(avatar, name, content)) {
            android.graphics.Rect p = AppDriver.bounds(part);
            assertTrue(part + " at " + p + " on the pill at " + at, p.width() > 0 && p.height() > 0 && drawn.contains(p) && p.left >= left
                    && Math.abs(p.centerY() - at.centerY()) <= 1);
            left = p.right;
        }
        assertEquals("[]", AppDriver.unreadWords(frame).toString());
        return frame.getChildAt(0);
    }

    /**
     * The room's barrage view (dv_mask, which this host's stand-in keeps but does not draw) has the words flying, from 阿杰, on
     * the picture that the message names and the stand-in serves, where the barrage's white words read.
     */
    static void barrageFlies(String words) {
        View barrage = roomButton(R.id.dv_mask);
        java.util.function.Supplier<master.flame.danmaku.danmaku.model.IDanmakus> items = () -> org.robolectric.util.ReflectionHelpers.getField(barrage, "danmakus");
        AppDriver.waitFor(() -> items.get().first() != null);
        cn.welbenix.live.model.LiveMaskModel flying = (cn.welbenix.live.model.LiveMaskModel) items.get().first().tag;
        assertEquals("阿杰：" + words, flying.name + "：" + flying.content);
        assertTrue(AppDriver.contrast(flying.backgroundBitmap.getPixel(0, 0), android.graphics.Color.WHITE) >= 4.5);
    }

    /** The gift panel's cell that reads this gift's name. */
    private static View cell(View panel, String gift) {
        View cell = AppDriver.find(panel, gift);
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        return cell;
    }

    /** The anchor (logged in) opens and starts a room from another phone, through the app's api and DAO. */
    static void openRoom(String title) {
        BaseModel<LiveRoomModel> created = HttpClient.getApi(Liveapi.class).createLiveRoom(new JSONObject()).blockingFirst();
        JSONObject start = new JSONObject();
        start.put("chatGroupId", created.getData().chatGroupId);
        start.put("title", title);
        BaseModel<LiveRoomModel> started = HttpClient.getApi(Liveapi.class).startLive(start).blockingFirst();
        assertEquals(started.getMsg(), BackendServer.OK, started.getCode());
    }

    /** Opens the live tab and goes live from it with the title; returns the prepare screen, now live. */
    static LivePrepareActivity goLive(MainActivity main, String title) {
        liveTab(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        waitUntilPushAllowed();
        AppDriver.tap(liveTabIcon(main, 2));
        Activity top = AppDriver.run(Duration.ofSeconds(1));
        LivePrepareActivity prepare = (LivePrepareActivity) top;
        ((EditText) prepare.findViewById(R.id.et_title)).setText(title);
        AppDriver.tap(prepare.findViewById(R.id.btn_confirm));
        AppDriver.run(Duration.ofSeconds(1));
        return prepare;
    }

    /** The user on this phone opens the room of that title from the live tab's hot page; returns the room. */
    static LivePlayerActivity enterRoom(MainActivity main, String title) {
        liveTab(main);
        rooms(main, 0);
        AppDriver.tapText(main, title);
        Activity room = AppDriver.run(Duration.ofSeconds(2));
        assertTrue("now on " + room, room instanceof LivePlayerActivity);
        return (LivePlayerActivity) room;
    }

    /** The room's ⋯ slides the room's drawer open at the end side; returns the list that the drawer is. */
    static ViewGroup openDrawer() {
        AppDriver.touch(roomButton(R.id.iv_nv_switch));
        View room = UserOperationManager.get().getLiveRoomPagerScene().getSceneRoot().getChildAt(0);
        assertTrue("⋯ opened nothing on " + room, room instanceof DrawerLayout);
        slide((DrawerLayout) room);
        assertTrue(((DrawerLayout) room).isDrawerOpen(GravityCompat.END));
        return (ViewGroup) AppDriver.find(room, v -> v.getLayoutParams() instanceof DrawerLayout.LayoutParams
                && ((DrawerLayout.LayoutParams) v.getLayoutParams()).gravity == GravityCompat.END);
    }

    /** The words of the drawer's items. */
    static List<TextView> items(ViewGroup list) {
        return IntStream.range(0, list.getChildCount()).mapToObj(i -> (TextView) list.getChildAt(i).findViewById(R.id.tv_function_name)).collect(Collectors.toList());
    }

    /** A finger on the room beside the open drawer (its pager, under the drawer's shade) closes it. */
    static void closeDrawer(DrawerLayout drawer) {
        AppDriver.touch(drawer.getChildAt(1));
        slide(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.END));
    }

    /** The drawer's slide runs its course over the phone's frames (the host draws none itself). */
    static void slide(DrawerLayout drawer) {
        for (int i = 0; i < 8; i++) {
            AppDriver.run(Duration.ofMillis(100));
            AppDriver.drawFrame(onScreen(drawer).getRootView());
        }
        AppDriver.run(Duration.ofMillis(100));
    }

    /** The picture that an item draws above its words stands 3:1 on what is drawn there without it; returns its colour. */
    static int pictureStandsOut(TextView item) {
        android.graphics.Rect at = AppDriver.bounds(onScreen(item));
        android.graphics.drawable.Drawable picture = item.getCompoundDrawables()[1];
        int x = at.centerX(), y = at.top + item.getPaddingTop() + picture.getBounds().height() / 2;
        int drawn = AppDriver.drawFrame(item.getRootView()).getPixel(x, y);
        picture.setAlpha(0);
        int behind = AppDriver.drawFrame(item.getRootView()).getPixel(x, y);
        picture.setAlpha(255);
        assertTrue(String.format("%s: #%x on #%x", item.getText(), drawn, behind), AppDriver.contrast(drawn, behind) >= 3);
        return drawn;
    }

    /** A finger on the room outside the window: the phone tells the window (ACTION_OUTSIDE), and the window closes. */
    static void touchOutside(PopupWindow window) {
        long time = android.os.SystemClock.uptimeMillis();
        window.getContentView().getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_OUTSIDE, 540, 200, 0));
        assertFalse(window.isShowing());
    }

    /** A button of the live room, laid out on screen at phone size. */
    static View roomButton(int id) {
        ViewGroup layout = (ViewGroup) UserOperationManager.get().getLiveRoomScene().getSceneRoot().getChildAt(0);
        return onScreen(layout.findViewById(id));
    }

    /** The app refuses to go live in the 10 s after it started or a push ended; a user would wait. */
    static void waitUntilPushAllowed() {
        long wait = LivePushManger.get().getDestroyPushTime() + 10_500 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Selects the live tab and waits for its topics. */
    static LiveMainVM liveTab(MainActivity main) {
        AppDriver.tap(((cn.welbenix.mapgo.databinding.ActivityMainBinding) binding(main)).tabLive);
        AppDriver.run(Duration.ofMillis(800));
        return viewModel(fragment(main, LiveMainFragment.class));
    }

    /** The live tab's icon at the top, beside the topics: 0 search, 1 ranking, 2 go live. */
    static View liveTabIcon(MainActivity main, int index) {
        LiveFragmentLiveMainBinding tab = binding(fragment(main, LiveMainFragment.class));
        return ((ViewGroup) tab.tab.getParent()).getChildAt(index + 1);
    }

    /** The shown view of that id under root (a room's scenes hold views of the same id that are not shown). */
    static View shown(View root, int id) {
        return AppDriver.find(root, view -> view.getId() == id);
    }

    static LiveHomeFragment page(MainActivity main, int position) {
        LiveMainFragment tab = fragment(main, LiveMainFragment.class);
        return (LiveHomeFragment) ((LiveMainVM) viewModel(tab)).adapter.getItem(position);
    }

    /** The titles of the rooms that the live tab's page at that position lists after a refresh. */
    static List<String> rooms(MainActivity main, int position) {
        LiveHomeFragment home = page(main, position);
        home.doRefresh();
        AppDriver.run(Duration.ofMillis(800));
        LiveHomeListVM list = viewModel(home);
        return list.items.stream().filter(i -> i.getViewType() == 0).map(i -> i.title.get()).collect(Collectors.toList());
    }

    /** The viewer counts that the hot page shows, as it last loaded. */
    static List<String> viewers(MainActivity main) {
        LiveHomeListVM list = viewModel(page(main, 0));
        return list.items.stream().filter(i -> i.getViewType() == 0).map(i -> i.viewNum.get()).collect(Collectors.toList());
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().orElseThrow(() -> new AssertionError("no " + type.getSimpleName()));
    }
}
