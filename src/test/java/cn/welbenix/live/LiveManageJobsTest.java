/*
 * Robolectric tests that drive the live app against a local backend, which is started before each
 * test and stopped after it. The two UI tests build on anchorLiveWithViewer: the anchor logs in
 * and opens a room, the viewer enters it through the api, then the anchor goes live and opens the
 * audience list popup. From there card taps the first row to open the user card, and operations
 * taps its settings to show BottomUserOperationDialog. Each startLoggedIn switches the current
 * user, so BaseConfig.getUserId is read right after the login whose id is needed. The last test
 * calls UserCMD.setAdmin directly and reads the manager list back through the api.
 */
package cn.welbenix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;
import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.fragment.AudienceFragment;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.LivePrepareActivity;
import cn.welbenix.live.view.widgets.BottomTimeDialog;
import cn.welbenix.live.view.widgets.BottomUserOperationDialog;
import cn.welbenix.live.vm.LiveAudienceVM;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.view.activity.MainActivity;

/** The anchor manages the room from its audience list and the user card; a viewer put out stays out. */
@RunWith(RobolectricTestRunner.class)
public class LiveManageJobsTest {

    /**
     * Set in startBackend and stopped in stopBackend, so each test runs against its own server
     * instance.
     */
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
    public void anchorSeesTheViewerAndMakesThemAdminFromTheirCard() {
        LivePrepareActivity prepare = anchorLiveWithViewer();
        LiveAudienceVM audience = AppDriver.viewModel(LiveRoomJobsTest.fragment(prepare, AudienceFragment.class));
        List<String> names = audience.items.stream().map(i -> i.name.get()).collect(Collectors.toList());
        // Exactly one row is expected: the viewer who entered in anchorLiveWithViewer.
        assertEquals(Arrays.asList("阿杰"), names);
        // Opened a second time, the audience list shows its rows again.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        AppDriver.tap(prepare.findViewById(R.id.tv_live_person_num));
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Lays the popup out on every poll so that find can see rows filled in after the popup
        // opened.
        AppDriver.waitFor(() -> {
            AppDriver.layOut(again);
            return AppDriver.find(again, "阿杰") != null;
        });
        assertEquals(List.of(), AppDriver.unreadWords(again));
        // The viewer starts as a non-admin, so the later set-admin step changes something
        // observable.
        assertEquals(Boolean.FALSE, audience.items.get(0).isAdmin.get());

        // From the viewer's card the anchor follows them, then opens its operations.
        PopupWindow card = card(prepare);
        // Its words read on its white, but the ID, which the given code greys (#B4B4B4).
        List<String> unread = AppDriver.unreadWords(card.getContentView());
        // The assertion message prints the whole list, so a failure shows which words could not be
        // read.
        assertTrue(unread.toString(), unread.size() == 1 && unread.get(0).startsWith("ID: "));
        android.widget.TextView follow = card.getContentView().findViewById(R.id.tv_add_focus);
        AppDriver.tap(follow);
        AppDriver.waitFor(() -> "已关注".equals(follow.getText().toString()));
        operations(card);
        // Fetched before setting admin; card has already asserted it is GONE, so VISIBLE
        // afterwards shows the card updated in place.
        View manager = card.getContentView().findViewById(R.id.iv_manager);
        View setAdmin = LiveRoomJobsTest.fragment(prepare, BottomUserOperationDialog.class).getView().findViewById(R.id.tv_addmanager);
        assertEquals(View.VISIBLE, setAdmin.getVisibility());
        assertEquals(List.of(), AppDriver.unreadWords(setAdmin.getRootView()));
        AppDriver.tap(setAdmin);
        // One second of run time lets the request finish and the toast appear before it is
        // checked.
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, manager.getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void aViewerPutOutOfTheRoomCannotComeBackIn() {
        LivePrepareActivity prepare = anchorLiveWithViewer();
        // anchorLiveWithViewer ends logged in as the anchor, so this id is the room id used by
        // enter later.
        long roomId = BaseConfig.getUserId();
        LiveAudienceVM audience = AppDriver.viewModel(LiveRoomJobsTest.fragment(prepare, AudienceFragment.class));
        operations(card(prepare));
        AppDriver.tap(LiveRoomJobsTest.fragment(prepare, BottomUserOperationDialog.class).getView().findViewById(R.id.tv_putout));
        // Gives BottomTimeDialog time to open before it is looked up.
        AppDriver.run(Duration.ofMillis(500));
        assertEquals(List.of(), AppDriver.unreadWords(LiveRoomJobsTest.fragment(prepare, BottomTimeDialog.class).getView()));
        // Picks the first duration offered; the success toast confirms the put-out went through.
        AppDriver.tap(LiveRoomJobsTest.fragment(prepare, BottomTimeDialog.class).getView().findViewById(R.id.tv_time1));
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        // As the viewer again, entering the same room now returns the put-out message instead of
        // OK.
        assertEquals("你已被踢出直播间", enter(roomId).getMsg());
    }

    /** The anchor is live with the viewer in the room, and has opened the room's audience list. */
    private static LivePrepareActivity anchorLiveWithViewer() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        // The anchor's user id is used as the room id for the viewer's entry.
        long roomId = BaseConfig.getUserId();
        LiveRoomJobsTest.openRoom("房管测试");
        AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        BaseModel<LiveRoomModel> entered = enter(roomId);
        // The server's message is the assertion text, so a failed entry explains itself.
        assertEquals(entered.getMsg(), BackendServer.OK, entered.getCode());

        // The cast depends on startLoggedIn returning the MainActivity it launched.
        MainActivity main = (MainActivity) AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        LivePrepareActivity prepare = LiveRoomJobsTest.goLive(main, "房管测试");
        AppDriver.tap(prepare.findViewById(R.id.tv_live_person_num));
        AppDriver.run(Duration.ofSeconds(1));
        return prepare;
    }

    /** Opens the card of the first one listed in the open audience list; returns it. */
    private static PopupWindow card(LivePrepareActivity prepare) {
        // Row 0 of the RecyclerView inside the latest popup is the only viewer listed.
        AppDriver.tap(((android.view.ViewGroup) AppDriver.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                android.support.v7.widget.RecyclerView.class)).getChildAt(0));
        AppDriver.run(Duration.ofSeconds(1));
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Checks the precondition both UI tests rely on: the viewer has no admin badge yet.
        assertEquals(View.GONE, card.getContentView().findViewById(R.id.iv_manager).getVisibility());
        return card;
    }

    /** Opens the operations of the card. */
    private static void operations(PopupWindow card) {
        AppDriver.tap(card.getContentView().findViewById(R.id.iv_setting));
        AppDriver.run(Duration.ofMillis(500));
    }

    /** The logged-in user goes into the room from another phone, through the app's api. */
    private static BaseModel<LiveRoomModel> enter(long roomId) {
        JSONObject enter = new JSONObject();
        enter.put("roomId", roomId);
        // blockingFirst holds the test thread until the api's first response arrives.
        return HttpClient.getApi(Liveapi.class).enterLiveRoom(enter).blockingFirst();
    }

    @Test
    public void setAdminMakesTheUserAnAdminOfTheRoom() {
        AppDriver.startLoggedIn(LiveRoomJobsTest.VIEWER);
        long viewerId = BaseConfig.getUserId();
        AppDriver.startLoggedIn(LiveRoomJobsTest.ANCHOR);
        long roomId = BaseConfig.getUserId();
        LiveRoomJobsTest.openRoom("房管测试");
        // A one-element array lets the anonymous listener set a flag that a plain local could not,
        // since captured locals must be effectively final.
        boolean[] answered = new boolean[1];
        // Both ids are narrowed to int for this call.
        cn.welbenix.live.dao.UserCMD.setAdmin((int) viewerId, (int) roomId, new cn.welbenix.live.api.OnRequestListener() {
            @Override
            public void onSuccess() {
                answered[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                // The flag is also set on error so that waitFor stops; the manager-list assertions
                // then catch the failure.
                answered[0] = true;
            }
        });
        AppDriver.waitFor(() -> answered[0]);
        JSONObject room = new JSONObject();
        room.put("roomId", roomId);
        List<cn.welbenix.live.model.ManagerModel> admins = HttpClient.getApi(Liveapi.class).getManagerList(room).blockingFirst().getData();
        // Exactly one admin, and it must be the viewer, so an extra or wrong entry fails here.
        assertEquals(1, admins.size());
        assertEquals(viewerId, admins.get(0).getAdminId());
    }
}
