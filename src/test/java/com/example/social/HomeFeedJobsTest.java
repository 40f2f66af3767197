package com.example.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.social.app.Navigation;
import com.example.social.controller.view.activity.SocialDynamicDetailActivity;
import com.example.social.controller.view.activity.SocialHomePageThemeSquareActivity;
import com.example.social.controller.view.fragment.SocialHomePageFragment;
import com.example.social.controller.view.fragment.SocialHomePageNearByFragment;
import com.example.social.controller.view.fragment.SocialHomePageRecommendFragment;
import com.example.social.databinding.SocialActivityDynamicDetailBinding;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.vm.fragment.SocialHomePageNearByFragmentVM;
import com.example.social.vm.fragment.SocialHomePageRecommendFragmentVM;
import com.syritec.adsdk.api.AdNativeResponse;
import com.syritec.adsdk.controller.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;
import cn.welbenix.base.view.PublishMenuActivity;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.databinding.ActivityDynamicPublishBinding;
import cn.welbenix.mapgo.view.activity.PublishAddressActivity;
import cn.welbenix.mapgo.view.activity.map.DynamicPublishActivity;

/**
 * The seed users' posts in the Recommend feed on a first start; publishing a dynamic
 * (with a place picked near the phone, at two places, the second after logging out and in again) from the home feed's publish menu, seeing it in the Recommend and Nearby feeds with the
 * feed's native ad, opening, commenting on and deleting it, reporting another's post, tapping the ad, and opening a theme's square. The screens are laid out at a phone's size,
 * rows and all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class HomeFeedJobsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static SocialHomePageFragment home(Activity main) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof SocialHomePageFragment) {
                return (SocialHomePageFragment) f;
            }
        }
        throw new AssertionError("no home feed on " + main);
    }

    private static SocialHomePageRecommendFragment recommend(Activity main) {
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (f instanceof SocialHomePageRecommendFragment) {
                return (SocialHomePageRecommendFragment) f;
            }
        }
        throw new AssertionError("no Recommend tab");
    }

    private static void tap(Activity screen, String text) {
        View view = AppDriver.find(screen.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + screen + ": " + AppDriver.visibleTexts(screen));
        }
        AppDriver.tap(view);
    }

    /** The place that the editor offered for the dynamic last published. */
    private String placeShown;

    /** The rows of the place screen, when a place was picked there for the dynamic last published. */
    private List<String> placesListed;

    /** Logs in, publishes a text dynamic through the home feed's publish menu, and pulls the Recommend feed. */
    private Activity publish(String text) {
        return publish(text, null);
    }

    /** As publish(text), with the place row of the place screen that reads place picked first (null: none). */
    private Activity publish(String text, String place) {
        return publish(AppDriver.startLoggedIn("13800000001"), text, place);
    }

    /** As publish(text, place), from the main screen of the logged-in user. */
    private Activity publish(Activity main, String text, String place) {
        AppDriver.tap(home(main).getView().findViewById(com.example.social.R.id.iv_publish_dynamic));
        Activity menu = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + menu, menu instanceof PublishMenuActivity);
        tap(menu, "发布动态");
        Activity editor = AppDriver.run(Duration.ofMillis(500));
        assertTrue("opened " + editor, editor instanceof DynamicPublishActivity);
        ActivityDynamicPublishBinding form = AppDriver.binding(editor);
        AppDriver.run(Duration.ofMillis(300));
        placeShown = ((DynamicPublishActivity) editor).getVm().locationField.get();
        if (place != null) {
            // The place row opens the places nearby, the one shown ticked; a tapped row is taken.
            AppDriver.tap(form.rlLocation);
            Activity places = AppDriver.run(Duration.ofMillis(500));
            assertTrue("opened " + places, places instanceof PublishAddressActivity);
            android.support.v7.widget.RecyclerView rows = places.findViewById(cn.welbenix.mapgo.R.id.rcv_address);
            AppDriver.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            AppDriver.layOut(places);
            placesListed = new ArrayList<>();
            for (int i = 0; i < rows.getChildCount(); i++) {
                placesListed.add(AppDriver.find(rows.getChildAt(i), android.widget.TextView.class).getText().toString());
            }
            android.widget.ImageView tick = AppDriver.find(rows.getChildAt(placesListed.indexOf(placeShown)), android.widget.ImageView.class);
            assertTrue("no tick on " + placeShown, tick != null && tick.getDrawable() != null && tick.getHeight() > 0);
            AppDriver.tapText(places, place);
            assertEquals(editor, AppDriver.run(Duration.ofMillis(300)));
            // The picked place comes back to the editor as the place screen's result.
            shadowOf(editor).receiveResult(places.getIntent(), shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
            AppDriver.run(Duration.ofMillis(100));
            assertEquals(place, form.tvLocation.getText().toString());
        }
        form.etContent.setText(text);
        AppDriver.tap(form.tvSend);
        AppDriver.waitFor(editor::isFinishing);
        assertEquals("发布动态成功", ShadowToast.getTextOfLatestToast());

        SocialHomePageRecommendFragment tab = recommend(main);
        tab.getViewModel().setRefreshBaseState(true);
        tab.getViewModel().initRecommendListNetData();
        AppDriver.waitFor(() -> items(tab.getViewModel()).stream().anyMatch(i -> text.equals(i.getContent())));
        AppDriver.run(Duration.ofMillis(500));
        return main;
    }

    private static List<HomePageItemAtNbRdModel> items(SocialHomePageRecommendFragmentVM vm) {
        return vm.getData();
    }

    /**
     * The device's geocoder: it knows the places around the West Lake culture square and around the Bund, the
     * first of each where the phone is.
     */
    @Implements(Geocoder.class)
    public static class WestLakeGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            if (latitude == 30.2741 && longitude == 120.1551) {
                for (String name : new String[] {"西湖文化广场", "浙江自然博物馆", "浙江省科技馆"}) {
                    found.add(place("浙江省", "杭州市", "西湖区", name));
                }
            } else if (latitude == 31.2400 && longitude == 121.4900) {
                for (String name : new String[] {"外滩", "和平饭店", "外白渡桥"}) {
                    found.add(place("上海市", "上海市", "黄浦区", name));
                }
            }
            return found.subList(0, Math.min(maxResults, found.size()));
        }

        private static Address place(String province, String city, String district, String name) {
            Address place = new Address(Locale.CHINA);
            place.setAdminArea(province);
            place.setLocality(city);
            place.setSubLocality(district);
            place.setPremises(name);
            return place;
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void firstStartShowsTheSeedUsersPostsNewestFirst() {
        Activity main = AppDriver.startAsGuest();
        SocialHomePageRecommendFragment tab = recommend(main);
        AppDriver.waitFor(() -> items(tab.getViewModel()).size() >= 3);
        assertEquals("周末去故宫走了一圈", items(tab.getViewModel()).get(0).getContent());
        assertEquals("阿杰", items(tab.getViewModel()).get(0).getNick());
        assertEquals("发现一家超好吃的面馆", items(tab.getViewModel()).get(1).getContent());
        // Nobody is live: the home page shows no live strip.
        assertEquals(View.GONE, home(main).getView().findViewById(com.example.social.R.id.tt_rv_home_page_top_recommend).getVisibility());
        // The feed gets the room below the 关注/推荐/附近 tabs, down to the foot of the home page.
        View page = AppDriver.layOut(main).findViewById(com.example.social.R.id.s_rl);
        View tabs = page.findViewById(com.example.social.R.id.tl_home_page_tab);
        View feed = page.findViewById(com.example.social.R.id.vp_home_page_content);
        int[] pageAt = new int[2], tabsAt = new int[2], feedAt = new int[2];
        page.getLocationInWindow(pageAt);
        tabs.getLocationInWindow(tabsAt);
        feed.getLocationInWindow(feedAt);
        assertEquals(tabsAt[1] + tabs.getHeight(), feedAt[1]);
        assertEquals(pageAt[1] + page.getHeight(), feedAt[1] + feed.getHeight());
        // The newest post shows its picture.
        android.support.v7.widget.RecyclerView list = tab.getView().findViewById(com.example.social.R.id.rv_recommend);
        View picture = AppDriver.find(list.findViewHolderForAdapterPosition(0).itemView, v -> v.getId() == com.example.social.R.id.iv_only_pic_h
                || v.getId() == com.example.social.R.id.iv_only_pic_v);
        AppDriver.picture(picture);
        AppDriver.standsOut(picture);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void liveAnchorsCardTopsTheHomePageAndOpensHerRoom() {
        // 小林 goes live on her phone; 阿杰's home page shows her card at the top, above the tabs, its picture shown.
        cn.welbenix.live.LiveRoomJobsTest.liveOnHerPhone(backend, "晚间聊天");
        Activity main = AppDriver.startLoggedIn("13800000002");
        android.support.v7.widget.RecyclerView strip = home(main).getView().findViewById(com.example.social.R.id.tt_rv_home_page_top_recommend);
        AppDriver.waitFor(() -> strip.isShown() && AppDriver.layOut(strip).findViewById(com.example.social.R.id.iv_pic) != null);
        View card = strip.findViewById(com.example.social.R.id.iv_pic);
        android.graphics.Rect at = AppDriver.bounds(AppDriver.onScreen(card));
        assertTrue(at + ", a finger's size, above the tabs", at.width() >= 144 && at.height() >= 144
                && at.bottom <= AppDriver.bounds(home(main).getView().findViewById(com.example.social.R.id.tl_home_page_tab)).top);
        AppDriver.picture(card);
        AppDriver.standsOut(card);
        // A finger on her card enters her room.
        AppDriver.touch(card);
        Activity player = AppDriver.run(Duration.ofSeconds(2));
        assertTrue("now on " + player, player instanceof cn.welbenix.live.view.activity.LivePlayerActivity);
        assertTrue(AppDriver.visibleTexts(player).toString(), AppDriver.visibleTexts(player).contains("小林"));
    }

    /** The phone is at the West Lake culture square. */
    private static void atWestLake() {
        AppDriver.phoneAt(30.2741, 120.1551);
    }

    @Test
    @Config(shadows = WestLakeGeocoder.class)
    public void publishedDynamicShowsInTheRecommendFeedAndNearby() {
        atWestLake();
        Activity main = publish("周末去爬山了", "杭州市.浙江自然博物馆");
        assertEquals("杭州市.西湖文化广场", placeShown);
        // 不显示位置, the phone's own address, then the places that the geocoder finds near the phone.
        assertEquals(List.of("不显示位置", "杭州市西湖文化广场", "杭州市.西湖文化广场", "杭州市.浙江自然博物馆", "杭州市.浙江省科技馆"),
                placesListed);
        SocialHomePageRecommendFragment tab = recommend(main);
        assertEquals("周末去爬山了", items(tab.getViewModel()).get(0).getContent());
        android.support.v7.widget.RecyclerView list = tab.getView().findViewById(com.example.social.R.id.rv_recommend);
        list.scrollToPosition(0);
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null && list.findViewHolderForAdapterPosition(0) != null
                && AppDriver.find(list.findViewHolderForAdapterPosition(0).itemView, "周末去爬山了") != null);

        ((android.support.v4.view.ViewPager) home(main).getView().findViewById(com.example.social.R.id.vp_home_page_content)).setCurrentItem(2);
        SocialHomePageNearByFragment nearby = (SocialHomePageNearByFragment) home(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SocialHomePageNearByFragment).findFirst().get();
        AppDriver.waitFor(() -> ((SocialHomePageNearByFragmentVM) AppDriver.viewModel(nearby)).getData().stream()
                .anyMatch(i -> "周末去爬山了".equals(i.getContent()) && "0.0km".equals(i.getDistance())));
        assertEquals("杭州市.浙江自然博物馆", placeOf("周末去爬山了"));

        // Logged out from the settings screen and in again in the same run, the phone taken to the Bund meanwhile:
        // the places follow the phone as after a new start, with one location client running.
        assertEquals(1, locationClientsRunning());
        AppDriver.tap(AppDriver.<cn.welbenix.mapgo.databinding.ActivityMainBinding>binding(main).tabMine);
        cn.welbenix.mapgo.view.fragment.MineFragment mine = (cn.welbenix.mapgo.view.fragment.MineFragment) ((android.support.v4.app.FragmentActivity) main)
                .getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof cn.welbenix.mapgo.view.fragment.MineFragment).findFirst().get();
        AppDriver.tap(AppDriver.<cn.welbenix.mapgo.databinding.FragmentMineBinding>binding(mine).ivMineSetting);
        AppDriver.tapText(AppDriver.run(Duration.ofMillis(300)), "退出登录");
        AppDriver.waitFor(() -> cn.welbenix.base.config.BaseConfig.isGuest() && AppDriver.run(Duration.ofMillis(100)) == main);
        AppDriver.phoneAt(31.2400, 121.4900);
        assertEquals(main, AppDriver.switchTo("13800000001"));
        assertEquals(1, locationClientsRunning());
        publish(main, "外滩看夜景", "上海市.和平饭店");
        assertEquals("上海市.外滩", placeShown);
        assertEquals(List.of("不显示位置", "上海市外滩", "上海市.外滩", "上海市.和平饭店", "上海市.外白渡桥"), placesListed);
        assertEquals("上海市.和平饭店", placeOf("外滩看夜景"));
    }

    /** The location clients running: each started client that goes on locating has its next fix queued on the main looper. */
    private static int locationClientsRunning() {
        int running = 0;
        for (android.os.Message m = org.robolectric.util.ReflectionHelpers.getField(android.os.Looper.getMainLooper().getQueue(), "mMessages");
                m != null; m = org.robolectric.util.ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() != null && m.getCallback().getClass().getEnclosingClass() == com.amap.api.location.AMapLocationClient.class) {
                running++;
            }
        }
        return running;
    }

    /**
     * The place that the backend keeps for the dynamic of that text. No screen shows it: the poster's homepage
     * (OthersHomePageActivity, opened by a row's avatar) lists the 动态 as feed rows, which carry no place.
     */
    private String placeOf(String text) {
        com.alibaba.fastjson.JSONObject body = new com.alibaba.fastjson.JSONObject();
        body.put("beUserId", backend.store.usersByPhone.get("13800000001").userId);
        return AppDriver.otherPhone(backend, "13800000002", "user/getUserDynamic", body).getJSONArray("data").stream()
                .map(com.alibaba.fastjson.JSONObject.class::cast).filter(d -> text.equals(d.getString("content")))
                .findFirst().get().getString("location");
    }

    @Test
    public void openPostAndComment() throws InterruptedException {
        Activity main = publish("新开的面馆不错");
        SocialHomePageRecommendFragment tab = recommend(main);
        List<HomePageItemAtNbRdModel> items = items(tab.getViewModel());
        int row = 0;
        while (!"新开的面馆不错".equals(items.get(row).getContent())) {
            row++;
        }
        android.support.v7.widget.RecyclerView list = tab.getView().findViewById(com.example.social.R.id.rv_recommend);
        AppDriver.tap(list.findViewHolderForAdapterPosition(row).itemView);
        Activity detail = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + detail, detail instanceof SocialDynamicDetailActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(detail).contains("新开的面馆不错"));
        // The toolbar's title is the app's name.
        assertTrue(AppDriver.visibleTexts(detail).toString(), AppDriver.visibleTexts(detail).contains("泡多多"));

        SocialActivityDynamicDetailBinding form = AppDriver.binding(detail);
        form.editComment.setText("下次一起去");
        form.editComment.setSelection(form.editComment.length());
        // The face button opens the face panel, which shows 发送; its first face puts its code in the box.
        AppDriver.tap(form.flFace.findViewById(com.example.social.R.id.btn_face));
        android.widget.GridView faces = AppDriver.find(AppDriver.layOut(detail).findViewById(com.example.social.R.id.vp_contains),
                android.widget.GridView.class);
        AppDriver.tap(faces.getChildAt(0));
        assertEquals("下次一起去[微笑]", form.editComment.getText().toString());
        Thread.sleep(700); // a tap within 600 ms of the last one (the post's 发布) is ignored as a double tap
        AppDriver.tap(form.tvSend);
        AppDriver.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        form.rvDynamicDetail.scrollToPosition(form.rvDynamicDetail.getAdapter().getItemCount() - 1);
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null
                && AppDriver.find(detail.getWindow().getDecorView(), "下次一起去[微笑]") != null);
        // The comment shows the face as its picture in place of the code.
        CharSequence shown = ((android.widget.TextView) AppDriver.find(detail.getWindow().getDecorView(), "下次一起去[微笑]")).getText();
        android.text.style.ImageSpan[] pictures = ((android.text.Spanned) shown).getSpans(0, shown.length(), android.text.style.ImageSpan.class);
        assertEquals(1, pictures.length);
        assertEquals(5, ((android.text.Spanned) shown).getSpanStart(pictures[0]));

        // The toolbar's ⋯ offers 删除 on one's own post; confirming deletes it and leaves the screen.
        AppDriver.tapText(detail, "更多");
        AppDriver.tapText(menuOf(detail), "删除");
        AppDriver.run(Duration.ofMillis(300));
        android.support.v4.app.DialogFragment confirm = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("delete_confirm_dialog");
        AppDriver.tapText(AppDriver.layOut(confirm.getDialog().getWindow().getDecorView()), "确定");
        AppDriver.waitFor(detail::isFinishing);
    }

    /** The post's ⋯ menu, laid out at the phone's size. */
    private static View menuOf(Activity detail) {
        AppDriver.run(Duration.ofMillis(300));
        android.support.v4.app.DialogFragment menu = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("dynamic_bottom_dialog");
        return AppDriver.layOut(menu.getDialog().getWindow().getDecorView());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void anotherUsersPostIsReportedFromItsMenu() {
        Activity main = AppDriver.startLoggedIn("13800000001");
        SocialHomePageRecommendFragment tab = recommend(main);
        AppDriver.waitFor(() -> items(tab.getViewModel()).size() >= 3);
        AppDriver.layOut(main);
        android.support.v7.widget.RecyclerView list = tab.getView().findViewById(com.example.social.R.id.rv_recommend);
        // 阿杰's post.
        int row = 0;
        while (!"周末去故宫走了一圈".equals(items(tab.getViewModel()).get(row).getContent())) {
            row++;
        }
        AppDriver.tap(list.findViewHolderForAdapterPosition(row).itemView);
        Activity detail = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + detail, detail instanceof SocialDynamicDetailActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(detail).contains("#旅行 周末去故宫走了一圈"));
        // The author's follow stands 3:1 or more on what is drawn behind it; a finger on it follows 阿杰, and the
        // followed follow is drawn apart from the one not followed.
        View follow = AppDriver.layOut(detail).findViewById(com.example.social.R.id.iv_focus);
        int off = AppDriver.standsOut(follow);
        AppDriver.touch(follow);
        AppDriver.waitFor(() -> backend.store.follows.getOrDefault(backend.store.usersByPhone.get("13800000001").userId, java.util.Set.of())
                .contains(backend.store.usersByPhone.get("13800000002").userId) && AppDriver.layOut(detail) != null
                && detail.findViewById(com.example.social.R.id.iv_focus).isSelected());
        int on = AppDriver.standsOut(detail.findViewById(com.example.social.R.id.iv_focus));
        assertTrue(String.format("followed #%x beside not followed #%x", on, off), AppDriver.contrast(on, off) >= 3);
        AppDriver.tapText(detail, "更多");
        View menu = menuOf(detail);
        assertEquals(List.of(), AppDriver.unreadWords(menu)); // 举报 and 取消 read on the menu's own backing
        AppDriver.tapText(menu, "举报");
        Activity report = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + report, report instanceof cn.welbenix.mapgo.view.activity.ReportActivity);
    }

    @Test
    public void themeSquareOpensOnItsTheme() {
        AppDriver.startLoggedIn("13800000001");
        // The theme tag of a feed row opens the square of its theme.
        Intent intent = new Intent();
        intent.putExtra("theme_id", "1");
        intent.putExtra("theme_source", "主题#");
        Navigation.startHomePageThemeSquare(intent);
        Activity square = AppDriver.run(Duration.ofSeconds(1));
        assertTrue("opened " + square, square instanceof SocialHomePageThemeSquareActivity);
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null && AppDriver.visibleTexts(square).contains("日常"));
    }

    @Test
    public void themeSquareOfAThemeWithoutAPictureShowsItsName() {
        backend.on("first/getThemeList", (body, user) -> new JSONObject()
                .fluentPut("themeInfo", new JSONObject().fluentPut("id", 1).fluentPut("name", "日常"))
                .fluentPut("list", new com.alibaba.fastjson.JSONArray()));
        AppDriver.startLoggedIn("13800000001");
        Intent intent = new Intent();
        intent.putExtra("theme_id", "1");
        intent.putExtra("theme_source", "主题#");
        Navigation.startHomePageThemeSquare(intent);
        Activity square = AppDriver.run(Duration.ofSeconds(1));
        assertTrue("opened " + square, square instanceof SocialHomePageThemeSquareActivity);
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null && AppDriver.visibleTexts(square).contains("日常"));
    }

    @Test
    public void themeSquareAnsweredWithoutDynamicsDropsItsLoadingBox() {
        backend.on("first/getThemeList", (body, user) -> null);
        AppDriver.startLoggedIn("13800000001");
        Intent intent = new Intent();
        intent.putExtra("theme_id", "1");
        intent.putExtra("theme_source", "主题#");
        Navigation.startHomePageThemeSquare(intent);
        assertTrue(AppDriver.run(Duration.ofSeconds(1)) instanceof SocialHomePageThemeSquareActivity);
        android.app.Dialog box = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("box " + box, box instanceof cn.welbenix.base.widget.ProgressHUD);
        AppDriver.waitFor(() -> !box.isShowing());
    }

    @Test
    public void followedFeedAnsweredWithoutAListStopsRefreshing() {
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        backend.on("first/focusRecommend", (body, user) -> {
            asked.incrementAndGet();
            return null;
        });
        Activity main = AppDriver.startLoggedIn("13800000001");
        Fragment tab = home(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.example.social.controller.view.fragment.SocialHomePageAttentionFragment).findFirst().get();
        cn.welbenix.base.widget.refresh.SmartRefreshLayout list = tab.getView().findViewById(com.example.social.R.id.s_rl_attention);
        AppDriver.waitFor(() -> asked.get() > 0);
        int before = asked.get();
        list.autoRefresh();
        AppDriver.waitFor(() -> asked.get() > before && AppDriver.run(Duration.ofMillis(300)) != null
                && list.getState() == cn.welbenix.base.widget.refresh.constant.RefreshState.None);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void feedCarriesTheNativeAdAndATapOpensItsPage() {
        Activity main = publish("湖边的日落");
        SocialHomePageRecommendFragment tab = recommend(main);
        HomePageItemAtNbRdModel ad = items(tab.getViewModel()).stream().filter(i -> i.getItemType() == 17)
                .findFirst().orElseThrow(() -> new AssertionError("no ad row"));
        assertEquals("home-feed-native", ad.getActionId());
        int row = items(tab.getViewModel()).indexOf(ad);
        android.support.v7.widget.RecyclerView list = tab.getView().findViewById(com.example.social.R.id.rv_recommend);
        list.scrollToPosition(row);
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null && !ad.getAdvertList().isEmpty());
        // Each bind of the row asks for the next ad of the space, whose ads take turns: the row is bound again
        // until it shows the one that has a page.
        while (!"周末去湖边露营".equals(ad.getAdvertList().get(0).getTitle())) {
            AdNativeResponse shown = ad.getAdvertList().get(0);
            list.getAdapter().notifyItemChanged(row);
            AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null && ad.getAdvertList().get(0) != shown);
        }
        // The row shows the ad's served picture, which stands out on the feed.
        View picture = list.findViewHolderForAdapterPosition(row).itemView.findViewById(com.example.social.R.id.iv_advertisement_pic);
        AppDriver.picture(picture);
        AppDriver.standsOut(picture);

        AppDriver.tap(list.findViewHolderForAdapterPosition(row).itemView);
        Activity page = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + page, page instanceof WebActivity);
        assertTrue(page.getIntent().getStringExtra("WEB_URL").endsWith("/page/ad-1001"));
    }

    @Test
    @Config(shadows = WestLakeGeocoder.class)
    public void placeRowOfTheEditorOpensThePlaces() {
        atWestLake();
        Activity main = AppDriver.startLoggedIn("13800000001");
        AppDriver.tap(home(main).getView().findViewById(com.example.social.R.id.iv_publish_dynamic));
        tap(AppDriver.run(Duration.ofMillis(300)), "发布动态");
        Activity editor = AppDriver.run(Duration.ofMillis(800));
        ActivityDynamicPublishBinding form = AppDriver.binding(editor);
        assertEquals("杭州市.西湖文化广场", form.tvLocation.getText().toString());
        // The place row is where the place is changed or hidden: it opens the places nearby, whose back returns.
        AppDriver.tap(form.rlLocation);
        Activity places = AppDriver.run(Duration.ofMillis(500));
        assertTrue("opened " + places, places instanceof cn.welbenix.mapgo.view.activity.PublishAddressActivity);
        AppDriver.tap(places.findViewById(cn.welbenix.mapgo.R.id.iv_back));
        assertEquals(editor, AppDriver.run(Duration.ofMillis(300)));
    }

    @Test
    public void videoPostWhoseVideoIsNotThereYetOpens() {
        AppDriver.startLoggedIn("13800000001");
        // 阿杰 posts a video dynamic whose video has not come with it.
        JSONObject post = new JSONObject();
        post.put("content", "视频稍后补上");
        post.put("subType", 2);
        String id = AppDriver.otherPhone(backend, "13800000002", "mapWriting/publishDynamic", post).getJSONObject("data").getString("actionId");
        Intent intent = new Intent();
        intent.putExtra("dynamic_id", id);
        intent.putExtra("dynamic_details_show_type", 1);
        Navigation.startHomePageDynamicDetails(intent);
        Activity detail = AppDriver.run(Duration.ofMillis(800));
        assertTrue("opened " + detail, detail instanceof SocialDynamicDetailActivity);
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null && AppDriver.visibleTexts(detail).contains("视频稍后补上"));
    }
}
