/*
 * Drives the app from a guest's first start to the main screen and checks which tabs a guest
 * reaches, a refused and then accepted password login, and the dialogs the start shows. The dialog
 * tests first write operator data into backend.store, a popup keyed by today's date or a new
 * release, then start the app. They find the dialog fragment by its tag and check its size,
 * contrast and how it closes. Every test gets its own backend from startBackend, stopped in
 * stopBackend.
 */
package cn.welbenix.mapgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import backend.BackendServer;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.live.view.activity.LivePlayerActivity;
import cn.welbenix.mapgo.databinding.ActivityLandingBinding;
import cn.welbenix.mapgo.databinding.ActivityMainBinding;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.WebViewActivity;
import cn.welbenix.mapgo.view.activity.login.LandingActivity;
import cn.welbenix.mapgo.vm.activity.MainVM;

/** The first start, logging in with a password, and the main screen's tabs; the start's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** First start: the splash logs in as a guest and lands on the main screen's home tab. */
    private MainActivity startAsGuest() {
        // The instanceof check turns a landing elsewhere into an assertion failure naming that
        // screen, not a ClassCastException.
        Activity screen = AppDriver.startAsGuest();
        assertTrue("landed on " + screen, screen instanceof MainActivity);
        return (MainActivity) screen;
    }

    @Test
    public void firstStartLandsOnMainAsGuest() {
        MainActivity main = startAsGuest();
        assertTrue(BaseConfig.isGuest());
        assertTrue(main.getMainVM().isHomeTabSelectedField.get());
        assertEquals(0, binding(main).viewpager.getCurrentItem());
        // With nothing set by the operator, no day's popup and no update dialog show.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment));
    }

    @Test
    public void guestIsKeptOutOfMessageAndMineButReachesLive() {
        MainActivity main = startAsGuest();
        MainVM vm = main.getMainVM();
        AppDriver.tap(binding(main).tabMine);
        // A guest tapping Mine is sent to LandingActivity, which is on top within 300 ms.
        assertTrue(AppDriver.run(Duration.ofMillis(300)) instanceof LandingActivity);
        AppDriver.tap(binding(main).tabMessage);
        // Message does not switch pages for a guest: the pager stays at 0 and home stays selected.
        assertEquals(0, binding(main).viewpager.getCurrentItem());
        assertTrue(vm.isHomeTabSelectedField.get());
        AppDriver.tap(binding(main).tabLive);
        assertEquals(2, binding(main).viewpager.getCurrentItem());
        assertTrue(vm.isLiveTabSelectedField.get());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordThenReachesMain() {
        MainActivity main = startAsGuest();
        AppDriver.tap(binding(main).tabMine);
        // Reached the same way as in the previous test: Mine as a guest opens the landing screen.
        LandingActivity landing = (LandingActivity) AppDriver.run(Duration.ofMillis(300));
        ActivityLandingBinding form = AppDriver.binding(landing);

        // The landing screen opens on the code login; its switch names the password login.
        AppDriver.tap(AppDriver.find(landing.getWindow().getDecorView(), "密码登录"));
        // A wrong password with a valid phone number; the 100 ms run lets the form react to both
        // fields before the login button is checked as enabled.
        form.editPwd.setText("wrong-password");
        form.editPhone.setText("13800000001");
        AppDriver.run(Duration.ofMillis(100));
        assertTrue(form.tvLogin.isEnabled());
        AppDriver.tap(form.tvLogin);
        // The refusal shows as visible error text rather than a closed screen.
        AppDriver.waitFor(() -> form.tvPswError.getVisibility() == View.VISIBLE);
        assertEquals("密码错误", form.tvPswError.getText().toString());

        // Only the password changes; the phone number typed above is kept.
        form.editPwd.setText("abc12345");
        AppDriver.tap(form.tvLogin);
        // Success finishes the landing screen and clears the guest flag.
        AppDriver.waitFor(() -> landing.isFinishing());
        assertFalse(BaseConfig.isGuest());
        assertTrue(AppDriver.top() instanceof MainActivity);
        // The main screen from the guest start is still the one on top; logged in, Mine now opens
        // page 3 instead of the landing screen.
        AppDriver.tap(binding(main).tabMine);
        assertEquals(3, binding(main).viewpager.getCurrentItem());
    }

    private static final String PAGE = "http://127.0.0.1:18080/act/weekend.html";
    /**
     * The release page's address is also the update dialog's fragment tag.
     */
    private static final String RELEASE = "http://127.0.0.1:18080/app/release.html";
    /**
     * Release text the dialog shows; the dialog tests find its view by this text.
     */
    private static final String CONTENT = "新版本：直播间更流畅";

    /** The operator sets today's popup (the stand-in serves its picture). */
    private void popupForToday(int type, String url) {
        // Type 0 makes the popup's picture open url as a page, and type 4 enter the live room of
        // the user whose id url holds, as the tests below use them.
        JSONObject popup = new JSONObject();
        popup.put("type", type);
        popup.put("url", url);
        popup.put("title", "今日推荐");
        // Keyed by today's date, so it is the popup for the day the app starts.
        backend.store.dayPopups.put(LocalDate.now(), popup);
    }

    /** The day's popup over the main screen after the start: its picture shows at a size that reads, and its close stands out. */
    private static DialogFragment dayPopup(MainActivity main) {
        AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("首页弹窗") != null);
        DialogFragment popup = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("首页弹窗");
        View picture = popup.getView().findViewById(R.id.square_iv);
        AppDriver.picture(picture);
        // At w360dp-h640dp and xxhdpi the screen is 1080 by 1920 px, so the picture must be at
        // least 540 px wide (half) and 640 px tall (a third).
        assertTrue("picture at " + AppDriver.bounds(picture), picture.getWidth() >= 1080 / 2 && picture.getHeight() >= 1920 / 3);
        AppDriver.standsOut(popup.getView().findViewById(R.id.square_close));
        return popup;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dayPopupShowsAfterTheStartAndItsCloseDismissesIt() {
        popupForToday(0, PAGE);
        DialogFragment popup = dayPopup(startAsGuest());
        AppDriver.touch(popup.getView().findViewById(R.id.square_close));
        // Touching the close removes the fragment from the main screen.
        assertFalse(popup.isAdded());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dayPopupsPictureOpensItsWebPage() {
        popupForToday(0, PAGE);
        // Logged in this time, so the popup is checked for a signed-in user as well.
        MainActivity main = (MainActivity) AppDriver.startLoggedIn("13800000002");
        AppDriver.touch(dayPopup(main).getView().findViewById(R.id.square_iv));
        pageOpens(PAGE);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dayPopupsPictureEntersItsLiveRoom() {
        // 小林 goes live on her phone.
        cn.welbenix.live.LiveRoomJobsTest.liveOnHerPhone(backend, "周末唱歌");
        // Popup of type 4 whose url is the user id, as a decimal string, of the account that just
        // went live.
        popupForToday(4, String.valueOf(backend.store.usersByPhone.get("13800000001").userId));
        MainActivity main = (MainActivity) AppDriver.startLoggedIn("13800000002");
        AppDriver.touch(dayPopup(main).getView().findViewById(R.id.square_iv));
        Activity entered = AppDriver.run(Duration.ofSeconds(2));
        assertTrue("now on " + entered, entered instanceof LivePlayerActivity);
    }

    /** The operator publishes a newer release (status 1 forced, 2 optional). */
    private void newRelease(int status) {
        JSONObject release = new JSONObject();
        release.put("status", status);
        release.put("content", CONTENT);
        release.put("url", RELEASE);
        // Status 1 gives the forced dialog and 2 the optional one, as the tests below use them.
        backend.store.newRelease = release;
    }

    /**
     * The update dialog after the start (its tag is the release's page): its content and buttons read at phone size,
     * and each button stands out 3:1 on the dialog behind the content.
     */
    private static DialogFragment updateDialog(MainActivity main, String... buttons) {
        AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(RELEASE) != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(RELEASE);
        // Colour behind the release text, the dialog's card colour against which each button is
        // measured.
        int card = AppDriver.backing(AppDriver.find(dialog.getView(), CONTENT));
        assertEquals(List.of(), AppDriver.unreadWords(dialog.getView()));
        for (String button : buttons) {
            int backing = AppDriver.backing(AppDriver.find(dialog.getView(), button));
            // Contrast ratio of each button's backing colour against the card must be at least 3;
            // the message prints both colours in hex.
            assertTrue(String.format("%s #%x on #%x", button, backing, card), AppDriver.contrast(backing, card) >= 3);
        }
        return dialog;
    }

    /** The web screen is on top and loads that page. */
    public static void pageOpens(String url) {
        // Half a second for the web screen to come up; its WebView must have loaded exactly url.
        Activity page = AppDriver.run(Duration.ofMillis(500));
        assertTrue("opened " + page, page instanceof WebViewActivity);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void optionalUpdateReadsAndLaterClosesIt() {
        newRelease(2);
        DialogFragment hint = updateDialog(startAsGuest(), "以后再说", "立即更新");
        AppDriver.touch(AppDriver.find(hint.getView(), "以后再说"));
        assertFalse(hint.isAdded());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void optionalUpdateOpensTheReleasesPage() {
        newRelease(2);
        AppDriver.touch(AppDriver.find(updateDialog(startAsGuest(), "立即更新").getView(), "立即更新"));
        pageOpens(RELEASE);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void forcedUpdateStaysOnBackAndOutsideAndOpensTheReleasesPage() {
        newRelease(1);
        DialogFragment force = updateDialog(startAsGuest(), "立即更新");
        Dialog window = force.getDialog();
        // Back is pressed on the dialog itself, not the activity.
        window.onBackPressed();
        // A finger above the dialog, outside its window.
        long time = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP at x 540, y -100 in the dialog's window coordinates; a negative y lies
            // above the window, so the dialog sees a touch outside.
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 540, -100, 0));
        }
        AppDriver.run(Duration.ofMillis(300));
        // The forced dialog must still be added and its window showing after both back and the
        // outside touch.
        assertTrue(force.isAdded() && window.isShowing());
        AppDriver.touch(AppDriver.find(force.getView(), "立即更新"));
        pageOpens(RELEASE);
    }

    private static ActivityMainBinding binding(MainActivity main) {
        return AppDriver.binding(main);
    }
}
