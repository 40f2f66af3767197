/*
 * Drives the live module's search, watch history, banner, task center, gift income and ranking
 * screens under Robolectric, against a BackendServer that each test starts fresh and stops
 * afterwards. Most tests first put the anchor's room on air and bring the viewer into it through
 * viewerInARoom. Several then send a rose with sendGift so that income and rankings have data to
 * show. Each test then checks the screens' view models, toasts and laid-out views. The private
 * helpers walk view trees and fragment managers to reach what the screen actually shows.
 */
package cn.welbenix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.databinding.ActivityLiveSearchBinding;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.LiveUserMoneyModel;
import cn.welbenix.live.view.activity.LiveHistoryActivity;
import cn.welbenix.live.view.activity.LiveIncomeActivity;
import cn.welbenix.live.view.activity.LiveMissionActivity;
import cn.welbenix.live.view.activity.LiveRankingActivity;
import cn.welbenix.live.view.activity.LiveSearchActivity;
import cn.welbenix.live.fragment.LiveHistoryFragment;
import cn.welbenix.live.fragment.LiveRankListPresentFragment;
import cn.welbenix.live.databinding.ActivityLiveHistoryBinding;
import cn.welbenix.live.vm.LiveHistoryListVM;
import cn.welbenix.live.vm.LiveHistoryVM;
import cn.welbenix.live.vm.LiveIncomeVM;
import cn.welbenix.live.vm.LiveMissionVM;
import cn.welbenix.live.vm.LiveRankListPresentVM;
import cn.welbenix.live.vm.LiveSearchVM;
import cn.welbenix.live.vm.listitem.LiveMissionItemVM;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;

/** Live search, history and rankings, the task center, and live income. */
@RunWith(RobolectricTestRunner.class)
public class LiveCenterJobsTest {

    /**
     * Replaced for every test; anchorId and the tests read its store directly to learn user ids or
     * to seed data such as banners.
     */
    private BackendServer backend;

    /**
     * Runs before each test, so nothing the store gathered in one test carries into the next.
     */
    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        // Pairs with startBackend, so every test has its own server.
        backend.stop();
    }

    private long anchorId() {
        // The anchor's user id doubles as his room id: enter and sendGift's roomId and beUserId
        // all take this one value.
        return backend.store.usersByPhone.get(LiveRoomJobsTest.ANCHOR).userId;
    }

    /** The anchor opens a room; then the viewer logs in (on their own phone) and goes into it. */
    private cn.welbenix.mapgo.view.activity.MainActivity viewerInARoom() {
        // Order matters: the room goes on air under the anchor's login, and enter acts as whoever
        // logged in last, so the viewer's login must come between openRoom and enter.
        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        LiveRoomJobsTest.openRoom("一起看");
        cn.welbenix.mapgo.view.activity.MainActivity main = (cn.welbenix.mapgo.view.activity.MainActivity) AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        enter(anchorId());
        return main;
    }

    /** The logged-in user goes into the live room of that anchor. */
    private static void enter(long roomId) {
        // A one-element array lets the anonymous observer set a flag that the waiting lambda can
        // read.
        boolean[] in = new boolean[1];
        LiveCMD.enterLive(roomId, new BaseObserver<LiveRoomModel>() {
            @Override
            public void onNext2(LiveRoomModel room) {
                in[0] = true;
            }

            @Override
            public void onError2(Throwable e) {
                // A server error becomes an assertion failure instead of leaving the flag unset.
                throw new AssertionError(e);
            }
        });
        // Waits until onNext2 has set the flag, so a caller is in the room once enter returns.
        AppDriver.waitFor(() -> in[0]);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void searchFindsAnAnchorAndHistoryListsTheRoomsSeen() {
        cn.welbenix.mapgo.view.activity.MainActivity main = viewerInARoom();
        LiveRoomJobsTest.liveTab(main);
        AppDriver.tap(LiveRoomJobsTest.liveTabIcon(main, 0));
        // The activity that run returns is cast to the search screen, so the test fails here if
        // the icon opened anything else.
        LiveSearchActivity search = (LiveSearchActivity) AppDriver.run(Duration.ofSeconds(1));
        ActivityLiveSearchBinding form = AppDriver.binding(search);
        // The empty box shows where to type: its hint reads on the page.
        android.widget.TextView box = form.searchView.findViewById(android.support.v7.appcompat.R.id.search_src_text);
        AppDriver.layOut(search);
        assertEquals("搜索", box.getHint().toString());
        // The hint's colour and the colour behind the box must reach a contrast ratio of at least
        // 4.5; the message prints both in hex so a failure shows the pair.
        int hint = box.getCurrentHintTextColor(), page = AppDriver.backing(box);
        assertTrue(Integer.toHexString(hint) + " on " + Integer.toHexString(page), AppDriver.contrast(hint, page) >= 4.5);
        // Submitting with true runs the search; only the anchor whose nickname is 小林 should come
        // back.
        form.searchView.setQuery("小林", true);
        AppDriver.run(Duration.ofSeconds(1));
        LiveSearchVM vm = AppDriver.viewModel(search);
        List<String> found = vm.items.stream().map(i -> i.nickname.get()).collect(Collectors.toList());
        assertEquals(java.util.Arrays.asList("小林"), found);

        // A name that no anchor has brings the 没有搜索到主播 toast checked below.
        form.searchView.setQuery("无此主播", true);
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals("没有搜索到主播", ShadowToast.getTextOfLatestToast());
        // The history block shows the empty notice in place of the searches.
        AppDriver.layOut(search);
        // With no match, the empty view takes up space while the head row stays shown and the flow
        // of past searches is hidden.
        assertTrue(form.viewEmpty.getHeight() > 0 && form.layoutHead.isShown() && !form.flowHistory.isShown());

        // A new anchor, made by his first login by code (no picture of his own), goes live; the viewer looks in too.
        String fresh = "13900000096";
        backend.store.createUser(fresh, null, false);
        // The new anchor's calls go through otherPhone, so this phone stays logged in as the
        // viewer; cover and room come before startLive, and only startLive's code is checked.
        AppDriver.otherPhone(backend, fresh, "liveCover/upLoadUserLiveCoverUrl", new JSONObject().fluentPut("value", "http://127.0.0.1/cover.jpg"));
        AppDriver.otherPhone(backend, fresh, "liveRoom/create", new JSONObject());
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, fresh, "live/startLive",
                new JSONObject().fluentPut("roomId", backend.store.usersByPhone.get(fresh).userId).fluentPut("title", "新人报到")).getIntValue("code"));
        // The viewer enters this second room too, so the history holds two rooms, the later one
        // listed first as the assertion below expects.
        enter(backend.store.usersByPhone.get(fresh).userId);

        // The instanceof check below confirms that this opens the history screen.
        Navigation.startHaveSeed();
        Activity history = AppDriver.run(Duration.ofSeconds(1));
        assertTrue(history instanceof LiveHistoryActivity);
        ActivityLiveHistoryBinding tabs = AppDriver.binding(history);
        ((LiveHistoryVM) AppDriver.viewModel(history)).selectTab(tabs.tvTab2);
        AppDriver.run(Duration.ofSeconds(1));
        LiveHistoryFragment seen = (LiveHistoryFragment) ((android.support.v4.app.FragmentStatePagerAdapter) tabs.viewpagerHistory.getAdapter()).getItem(1);
        LiveHistoryListVM list = AppDriver.viewModel(seen);
        assertEquals(java.util.Arrays.asList("用户0096", "小林"), list.items.stream().map(i -> i.name.get()).collect(Collectors.toList()));
        // Each row reads its anchor's number, none of them a special one.
        long fresher = backend.store.usersByPhone.get(fresh).userId;
        // Every visible text goes into the message, so a failure shows what the screen did show.
        assertTrue(AppDriver.visibleTexts(history).toString(), AppDriver.visibleTexts(history).contains("主播ID: " + fresher));
        // He ends his live; a finger on his row's live mark, shown as the list loaded, leads to the summary of his room
        // closed before, where his avatar (the default one) shows and stands out.
        AppDriver.otherPhone(backend, fresh, "live/closeLive", new JSONObject().fluentPut("roomId", backend.store.usersByPhone.get(fresh).userId));
        // row finds the list row that holds the text 用户0096, and the touch goes to that row's
        // iv_online mark.
        AppDriver.touch(AppDriver.row(AppDriver.drawFrame(history).getWindow().getDecorView(), "用户0096").findViewById(R.id.iv_online));
        Activity summary = AppDriver.run(Duration.ofSeconds(1));
        // The message names the activity actually reached if it is not the finish screen.
        assertTrue("now on " + summary, summary instanceof cn.welbenix.live.view.activity.LiveFinishActivity);
        android.widget.ImageView avatar = ((cn.welbenix.live.databinding.ActivityLiveFinishBinding) AppDriver.binding(summary)).ivLiveEndAvatar;
        AppDriver.picture(avatar);
        AppDriver.standsOut(avatar);
    }

    /** The hot topic's banner that its operator set shows its picture atop the live tab; a finger opens its page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void liveTabShowsTheBannerSetForItAndAFingerOpensItsPage() {
        // The store's banner entry under key 2 holds one banner whose picture is a seeded file and
        // whose hyperlink is the page checked at the end.
        String page = "http://127.0.0.1:18080/act/weekend.html";
        backend.store.liveBanners.put(2, new JSONObject().fluentPut("bannerList", List.of(new JSONObject().fluentPut("id", "1").fluentPut("type", 0)
                .fluentPut("title", "周末活动").fluentPut("pictureUrl", backend.store.filesAddress + "seed/live/star.png").fluentPut("hyperlink", page))));
        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        LiveRoomJobsTest.openRoom("一起看");
        cn.welbenix.mapgo.view.activity.MainActivity main = (cn.welbenix.mapgo.view.activity.MainActivity) AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        LiveRoomJobsTest.liveTab(main);
        // Only the room opened above is listed, so what shows on the tab comes from this test's
        // data alone.
        assertEquals(List.of("一起看"), LiveRoomJobsTest.rooms(main, 0));
        android.view.View banner = AppDriver.find(AppDriver.layOut(main).getWindow().getDecorView(), cn.welbenix.live.widgets.LiveBanner.class);
        // find gives null when no view of that class exists, and this message reports that case.
        assertTrue("no banner shows", banner != null);
        android.widget.ImageView picture = AppDriver.find(banner, android.widget.ImageView.class);
        AppDriver.picture(picture);
        AppDriver.touch(picture);
        // The touch on the banner's picture must open the hyperlink set in the store.
        cn.welbenix.mapgo.StartJobsTest.pageOpens(page);
    }

    @Test
    public void taskRewardIsClaimedOnceTheTaskIsDone() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        Navigation.startTaskCenter();
        LiveMissionActivity tasks = (LiveMissionActivity) AppDriver.run(Duration.ofSeconds(1));
        // task matches the title followed by "(", because the shown name carries a progress count,
        // as in 进入直播间(1/1).
        LiveMissionItemVM enter = task(tasks, "进入直播间");
        // State 0 means not yet done; doTask in this state only brings the 任务还未完成 toast.
        assertEquals(0, enter.taskState);
        enter.doTask();
        AppDriver.run(Duration.ofMillis(500));
        assertEquals("任务还未完成", ShadowToast.getTextOfLatestToast());

        // Entering a room completes the task; the screen opens again so that its list reloads.
        viewerInARoom();
        Navigation.startTaskCenter();
        tasks = (LiveMissionActivity) AppDriver.run(Duration.ofSeconds(1));
        enter = task(tasks, "进入直播间");
        assertEquals("进入直播间(1/1)", enter.taskname.get());
        // State 1 means done but not claimed; claiming moves it to 2, as checked after the 操作成功
        // toast.
        assertEquals(1, enter.taskState);
        enter.doTask();
        AppDriver.run(Duration.ofMillis(500));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, enter.taskState);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void anchorExchangesTheSoapOfGiftsForCoins() {
        viewerInARoom();
        sendGift();

        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        Navigation.startLiveIncome();
        LiveIncomeActivity income = (LiveIncomeActivity) AppDriver.run(Duration.ofSeconds(1));
        LiveIncomeVM vm = AppDriver.viewModel(income);
        // After one rose the anchor holds 52 soap and 100 income; the exchange turns all 52 soap
        // into 52 more, giving 0 and 152.
        assertEquals("52", vm.soap.get());
        assertEquals("100", vm.IncomeField.get());
        vm.clickExchange(); // the exchange asks first; its words read on its own backing, and a finger on 确定 exchanges
        AppDriver.run(Duration.ofMillis(300));
        // The confirmation is a DialogFragment tagged SoapExchangeDialog; its root view must have
        // no unreadable words before 确定 is touched.
        android.view.View ask = ((android.support.v4.app.DialogFragment) income.getSupportFragmentManager().findFragmentByTag("SoapExchangeDialog")).getView();
        assertEquals("[]", AppDriver.unreadWords(ask).toString());
        AppDriver.touch(ask.findViewById(R.id.tv_confirm_recharge));
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals("0", vm.soap.get());
        assertEquals("152", vm.IncomeField.get());
    }

    @Test
    public void anchorAndRichRankingsListTheirRows() {
        cn.welbenix.mapgo.view.activity.MainActivity main = viewerInARoom();
        sendGift();
        LiveRoomJobsTest.liveTab(main);
        // The live tab's second icon opens the rankings; the anchor list shows 小林, who received
        // the rose.
        AppDriver.tap(LiveRoomJobsTest.liveTabIcon(main, 1));
        Activity ranking = AppDriver.run(Duration.ofSeconds(1));
        assertTrue(ranking instanceof LiveRankingActivity);
        assertEquals(java.util.Arrays.asList("小林"), onScreen(ranking, R.id.re_rank_anchor, true));
        // The rich ranking, and its all-time tab.
        android.support.design.widget.TabLayout tabs = ranking.findViewById(R.id.tablayout);
        // The TabLayout's first child is its strip of tab views; child 1 in that strip is the
        // second tab, the rich ranking.
        AppDriver.tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        AppDriver.run(Duration.ofSeconds(1));
        AppDriver.drawFrame(ranking);
        // tv_tab4 is taken from the shown page only, because the same id also sits on the pages
        // that are off screen.
        AppDriver.tap(onScreen(ranking, R.id.tv_tab4));
        AppDriver.run(Duration.ofSeconds(1));
        // 阿杰 sent the rose, so he alone fills the all-time rich list.
        assertEquals(java.util.Arrays.asList("阿杰"), onScreen(ranking, R.id.re_rank_anchor, true));
    }

    /** The view of that id that the screen shows on the pages that its pagers show. */
    private static android.view.View onScreen(Activity activity, int id) {
        // Laying out first lets getLeft and getWidth read real positions in withinPhone.
        AppDriver.layOut(activity);
        List<android.view.View> found = new java.util.ArrayList<>();
        find(activity.getWindow().getDecorView(), id, found);
        // The same id repeats on every page the pagers hold, so only the first view that is shown
        // and on every current page counts; if there is none, the test fails.
        return found.stream().filter(v -> v.isShown() && withinPhone(v)).findFirst().orElseThrow(() -> new AssertionError("nothing of that id on screen"));
    }

    /** Whether the view is on the current page of each pager above it. */
    private static boolean withinPhone(android.view.View view) {
        // Climbs from the view toward the root and checks each ancestor whose parent is a
        // ViewPager.
        for (android.view.View v = view; v.getParent() instanceof android.view.View; v = (android.view.View) v.getParent()) {
            if (v.getParent() instanceof android.support.v4.view.ViewPager) {
                android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) v.getParent();
                // A page counts as current when its left equals the current item times the pager's
                // width: with width 1080 and item 1, only a page at left 1080 passes.
                if (v.getLeft() != pager.getCurrentItem() * pager.getWidth()) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The rows that the list of that id shows on screen, each as its texts. */
    private static List<String> onScreen(Activity activity, int id, boolean rows) {
        android.view.ViewGroup list = (android.view.ViewGroup) onScreen(activity, id);
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<android.view.View> views = new java.util.ArrayList<>();
            // Id 0 makes find gather every view in the row rather than one id.
            find(list.getChildAt(i), 0, views);
            // Each row becomes the texts of its shown, non-empty TextViews, joined by spaces in
            // tree order.
            texts.add(views.stream().filter(v -> v instanceof android.widget.TextView && v.isShown())
                    .map(v -> ((android.widget.TextView) v).getText().toString()).filter(t -> !t.isEmpty())
                    .collect(Collectors.joining(" ")));
        }
        return texts;
    }

    private static void find(android.view.View view, int id, List<android.view.View> found) {
        // Walks depth first, each parent before its children; id 0 matches every view.
        if (id == 0 || view.getId() == id) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                find(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void weeklyStarRankingShowsWhoGotAndWhoGaveTheRose() {
        viewerInARoom();
        sendGift();
        NavigationUtils.showRanking();
        LiveRankingActivity ranking = (LiveRankingActivity) AppDriver.run(Duration.ofSeconds(1));
        // The gift ranking, its anchors' tab and then its users' tab.
        ((android.support.v4.view.ViewPager) ranking.findViewById(R.id.viewpager_ranking)).setCurrentItem(2);
        AppDriver.run(Duration.ofSeconds(1));
        List<String> rows = new java.util.ArrayList<>();
        ((android.support.v4.view.ViewPager) ranking.findViewById(R.id.viewpager_rangking_present)).setCurrentItem(1);
        AppDriver.run(Duration.ofSeconds(1));
        // Rows come from every present-list view model in fragment-manager order, nested managers
        // after their parent fragment.
        for (LiveRankListPresentVM list : presentLists(ranking.getSupportFragmentManager())) {
            // A row with a title is a header; every other row reads as nickname, gift and count.
            list.items.forEach(i -> rows.add(i.title != null ? i.title
                    : i.nickname.get() + " " + i.presentName.get() + " " + i.presentNum.get()));
        }
        // Both the anchors' tab and the users' tab appear, each as a header followed by one row.
        assertEquals(java.util.Arrays.asList("本周排行", "小林 玫瑰 收到1个", "本周排行", "阿杰 玫瑰 送出1个"), rows);
    }

    private static List<LiveRankListPresentVM> presentLists(android.support.v4.app.FragmentManager manager) {
        List<LiveRankListPresentVM> lists = new java.util.ArrayList<>();
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
            // A fragment whose view model is not made yet is skipped.
            if (f instanceof LiveRankListPresentFragment && AppDriver.viewModel(f) != null) {
                lists.add(AppDriver.viewModel(f));
            }
            // Only added fragments are walked into, which reaches pages that sit inside other
            // pages.
            if (f.isAdded()) {
                lists.addAll(presentLists(f.getChildFragmentManager()));
            }
        }
        return lists;
    }

    /** The viewer, in the anchor's room, sends a rose (52 bubble coins) through the app's DAO. */
    private void sendGift() {
        // The anchor's id fills both receiver and room; presentId 2 with count 1 is the rose of 52
        // coins named above.
        JSONObject gift = new JSONObject();
        gift.put("beUserId", anchorId());
        gift.put("roomId", anchorId());
        gift.put("presentId", 2);
        gift.put("presentCount", 1);
        boolean[] sent = new boolean[1];
        LiveCMD.sendLiveGift(gift, new BaseObserver<LiveUserMoneyModel>() {
            @Override
            public void onNext2(LiveUserMoneyModel money) {
                sent[0] = true;
            }

            @Override
            public void onError2(Throwable e) {
                throw new AssertionError(e);
            }
        });
        // Returns only after onNext2, so income and rankings read afterwards already include the
        // gift.
        AppDriver.waitFor(() -> sent[0]);
    }

    private static LiveMissionItemVM task(LiveMissionActivity screen, String title) {
        LiveMissionVM vm = AppDriver.viewModel(screen);
        // Title rows are skipped, and a missing task fails with its name.
        return vm.items.stream().filter(i -> !i.isTitle && i.taskname.get().startsWith(title + "(")).findFirst()
                .orElseThrow(() -> new AssertionError("no task " + title));
    }

    @Test
    public void resultOfAnExchangeClosesItselfAfterTheAnchorLeftTheScreen() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        Navigation.startLiveIncome();
        LiveIncomeActivity income = (LiveIncomeActivity) AppDriver.run(Duration.ofSeconds(1));
        // The result dialog is shown by hand with type 0, with no exchange made, to test only its
        // closing.
        cn.welbenix.live.view.widgets.ResultDialog.newInstance().setResultType(0).show(income.getSupportFragmentManager(), "ResultDialog");
        AppDriver.run(Duration.ofMillis(200));
        // Within the 800 ms the anchor opens another screen, and this one is stopped with its state saved.
        Navigation.startLiveIncome();
        AppDriver.run(Duration.ofSeconds(1));
        // Once its time has passed, the dialog must be gone from the first screen's fragment
        // manager.
        assertEquals(null, income.getSupportFragmentManager().findFragmentByTag("ResultDialog"));
    }
}
