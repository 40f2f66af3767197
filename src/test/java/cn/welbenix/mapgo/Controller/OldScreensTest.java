/*
 * Opens each older screen from an explicit intent and checks that it is the named class, is not
 * finishing and has content. It then checks a few of these screens' behaviour: the nearby list's
 * tab-to-page mapping, paged loading in the song list, and the profile forms keeping session
 * values. The profile tests share submitProfileForm, which fills the form, gives it a photo
 * through the event bus, taps submit and waits until the screen finishes, so their assertions run
 * only after the send.
 */
package cn.welbenix.mapgo.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.entity.PublishRequest;
import cn.welbenix.mapgo.model.BubbleItem;

/**
 * The older generation's screens are declared in the manifest and nothing in the app opens them:
 * each opens from an intent, with the extras its callers give, and shows its layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class OldScreensTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        // Runs after a failed test too, so the backend is stopped before the next test starts
        // another.
        backend.stop();
    }

    /**
     * Turns a name relative to the Controller package into an explicit intent, so
     * "Map.MapActivity" targets cn.welbenix.mapgo.Controller.Map.MapActivity; screens are named by
     * string only, with the application as the package source.
     */
    private static Intent intent(String screen) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), "cn.welbenix.mapgo.Controller." + screen);
    }

    @Test
    public void eachOldScreenOpensFromAnIntent() {
        // Bubble for the forward screen's "forwardmark" extra; it carries a non-null original,
        // itself an empty request.
        PublishRequest bubble = new PublishRequest();
        bubble.nickname = "小林";
        bubble.content = "海边看日落";
        bubble.original = new PublishRequest();
        ArrayList<BubbleItem> pictures = new ArrayList<>(Collections.singletonList(new BubbleItem("http://127.0.0.1:18080/a.jpg")));
        Intent[] intents = {
                intent("Login.PhotoDirActivity").putExtra("from", 1),
                intent("Login.ProfileActivity"),
                intent("Login.WelcomeActivity"),
                intent("Main.OthersActivity").putExtra("userId", 1L),
                intent("Map.LocationActivity"),
                intent("Map.MapActivity"),
                intent("Map.MapListActivity"),
                intent("Message.ChatActivity").putExtra("message_to", "13800000002"),
                intent("Message.ConversationActivity"),
                intent("Message.LocationMapActivity"),
                intent("Message.MessageActivity"),
                intent("Message.ReplyActivity"),
                intent("Message.SystemActivity"),
                intent("Mine.AboutUsActivity"),
                intent("Mine.BlacklistActivity"),
                intent("Mine.BubbleCommentActivity").putExtra("markId", 1L),
                intent("Mine.BubbleListActivity").putExtra("userId", 1L).putExtra("userName", "小林"),
                intent("Mine.DistanceSettingActivity"),
                intent("Mine.FansListActivity"),
                intent("Mine.FeadbackActivity"),
                intent("Mine.FocusListActivity"),
                intent("Mine.ForwardActivity").putExtra("forwardmark", bubble),
                intent("Mine.GameListActivity"),
                intent("Mine.HelpActivity"),
                intent("Mine.ModifyInfoActivity"),
                intent("Mine.SettingActivity"),
                intent("Mine.ShowLargePictureActivity").putExtra("url", pictures),
                intent("Mine.ThirdInfoActivity"),
                intent("Mine.WebActivity").putExtra("path", "http://127.0.0.1:18080/about.html").putExtra("tag", 1),
                intent("Recorder.ChooseMusicActivity"),
                intent("Recorder.ImportVideoActivity"),
                intent("Recorder.SongsListActivity").putExtra("category_id", 1L).putExtra("category", "生活"),
        };
        for (Intent intent : intents) {
            // The screen's full class name is each assertion's message, so a failure names the
            // screen.
            String screen = intent.getComponent().getClassName();
            Activity activity = AppDriver.start(intent);
            // Advances the main looper by one second of clock time so posted and delayed work from
            // the screen's start runs before the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(screen, activity.getClass().getName().equals(screen));
            // A screen that calls finish while starting fails here.
            assertFalse(screen + " closed", activity.isFinishing());
            ViewGroup content = activity.findViewById(android.R.id.content);
            // PhotoDirActivity is exempt; every other screen must have put at least one view under
            // android.R.id.content.
            assertTrue(screen + " shows nothing", screen.endsWith("PhotoDirActivity") || content.getChildCount() > 0);
            System.out.println(screen + ": " + AppDriver.visibleTexts(activity));
        }
    }

    /** Each tab of the nearby list shows the page of its title: videos under 视频, people under 人, dynamics under 动态. */
    @Test
    public void nearbyListPagesMatchTheirTabs() {
        Activity list = AppDriver.start(intent("Map.MapListActivity"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.support.design.widget.TabLayout tabs = list.findViewById(cn.welbenix.mapgo.R.id.tl_nearby);
        android.support.v4.view.ViewPager pages = list.findViewById(cn.welbenix.mapgo.R.id.vp_nearby);
        // Expected page class per tab title; a title missing from this map yields null and fails
        // against any real page class.
        java.util.Map<String, Class<?>> shown = new java.util.HashMap<>();
        shown.put("视频", cn.welbenix.mapgo.Controller.Map.VideoListFragment.class);
        shown.put("人", cn.welbenix.mapgo.Controller.Map.PeopleListFragment.class);
        shown.put("动态", cn.welbenix.mapgo.Controller.Map.DynamicListFragment.class);
        // Tab i and adapter item i must agree, so a reordered tab list or adapter shows up as a
        // mismatch at that index.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            String title = tabs.getTabAt(i).getText().toString();
            assertEquals(title, shown.get(title),
                    ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(i).getClass());
        }
    }

    /** A category's song list asks for its next page whenever its end shows, until a page comes back empty. */
    @Test
    public void songListLoadsMorePagesAtItsEnd() {
        // Keeps the endpoint's existing handler so the override below can record the page and then
        // delegate to it.
        BackendServer.Endpoint songs = AppDriver.endpoint(backend, "bubble-video/shortVideo/musicList");
        // A CopyOnWriteArrayList, so the handler's adds and the test's reads need no extra locking
        // if they happen on different threads.
        java.util.List<Integer> pages = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Records each requested page, then sends pages 1 and 2 on as page 1 in a cloned body,
        // leaving the received body unchanged; a request for 2 gets page 1's songs again, one for
        // 3 passes through and gets none.
        backend.on("bubble-video/shortVideo/musicList", (body, user) -> {
            pages.add(body.getIntValue("currentPage"));
            // Two pages of the seed songs, then none.
            return songs.handle(body.getIntValue("currentPage") <= 2 ? body.clone().fluentPut("currentPage", 1) : body, user);
        });
        Activity list = AppDriver.start(intent("Recorder.SongsListActivity").putExtra("category_id", 1L).putExtra("category", "生活"));
        // Waits until the list is laid out and has asked for page 3, the page after the two filled
        // ones.
        AppDriver.waitFor(() -> AppDriver.layOut(list) != null && pages.contains(3));
        // Runs another half second and lays the list out again, so a request made after the empty
        // page would still be recorded before the check.
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.layOut(list);
        // Exactly 1, 2, 3: no page is asked twice and nothing is asked after page 3 came back
        // empty.
        assertEquals(java.util.Arrays.asList(1, 2, 3), pages);
    }

    /** Sending the profile form keeps the user signed in: the session's token stays the one the login gave. */
    @Test
    public void profileSubmitKeepsTheSession() {
        AppDriver.startLoggedIn("13800000001");
        String token = cn.welbenix.base.config.BaseConfig.getToken();
        assertTrue("not logged in", token != null && !token.isEmpty());
        Activity profile = AppDriver.start(intent("Login.ProfileActivity"));
        shadowOf(Looper.getMainLooper()).idle();
        // Picks a gender before the shared submit, which sets only name, birthday and avatar.
        AppDriver.tap(profile.findViewById(cn.welbenix.mapgo.R.id.man));
        submitProfileForm(profile);
        assertEquals(token, cn.welbenix.base.config.BaseConfig.getToken());
    }

    /** Sending the profile form opened to edit, its gender left as the session had it, keeps that gender. */
    @Test
    public void profileEditKeepsThePrefilledGender() {
        AppDriver.startLoggedIn("13800000001");
        // Gender 2 is set in the session before the edit form opens, and the form's gender
        // controls are then left untouched.
        cn.welbenix.mapgo.utils.Session.setGender(2);
        Activity profile = AppDriver.start(intent("Login.ProfileActivity").putExtra("isRegister", false));
        shadowOf(Looper.getMainLooper()).idle();
        submitProfileForm(profile);
        // Passes only if the submit left the session's gender at 2 rather than resetting it.
        assertEquals(2, cn.welbenix.mapgo.utils.Session.getGender());
    }

    /** The profile form opened to edit counts the avatar the session holds: a new name alone can be sent. */
    @Test
    public void profileEditSendsWithoutANewPhoto() {
        AppDriver.startLoggedIn("13800000001");
        cn.welbenix.mapgo.utils.Session.setGender(2);
        // The session already holds an avatar; unlike submitProfileForm, this test posts no
        // select_photo event, so the form must accept that avatar.
        cn.welbenix.mapgo.utils.Session.setAvatar("http://127.0.0.1:18080/a.jpg");
        Activity profile = AppDriver.start(intent("Login.ProfileActivity").putExtra("isRegister", false));
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.TextView) profile.findViewById(cn.welbenix.mapgo.R.id.profile_age_value)).setText("1990-1-5");
        ((android.widget.EditText) profile.findViewById(cn.welbenix.mapgo.R.id.profile_nickname_value)).setText("小林");
        AppDriver.tap(profile.findViewById(cn.welbenix.mapgo.R.id.profile_submit));
        // Finishing the form is this test's only check that the send went through.
        AppDriver.waitFor(profile::isFinishing);
    }

    /** Sending the profile form from 我的 keeps the signature and status the session had. */
    @Test
    public void modifyInfoSubmitKeepsSignatureAndStatus() {
        AppDriver.startLoggedIn("13800000001");
        cn.welbenix.mapgo.utils.Session.setSignature("爱看日落");
        // Signature and status are set before the screen opens; the submit must leave both as they
        // are.
        cn.welbenix.mapgo.utils.Session.setStatus(2);
        Activity info = AppDriver.start(intent("Mine.ModifyInfoActivity"));
        shadowOf(Looper.getMainLooper()).idle();
        // ModifyInfoActivity uses the same view ids as the profile form, so the shared submit
        // helper works on it too.
        AppDriver.tap(info.findViewById(cn.welbenix.mapgo.R.id.man));
        submitProfileForm(info);
        assertEquals("爱看日落", cn.welbenix.mapgo.utils.Session.getString("signature"));
        assertEquals(2, cn.welbenix.mapgo.utils.Session.getInt("status"));
    }

    /** Fills the profile form's name and birthday, picks an avatar, sends the form and waits for the screen to close. */
    private static void submitProfileForm(Activity form) {
        ((android.widget.EditText) form.findViewById(cn.welbenix.mapgo.R.id.profile_nickname_value)).setText("小林");
        ((android.widget.TextView) form.findViewById(cn.welbenix.mapgo.R.id.profile_age_value)).setText("1990-1-5");
        // Gives the form a photo through the event bus under "select_photo", so the submit has an
        // avatar without opening any picker.
        cn.welbenix.mapgo.util.EventBusHelper.post("select_photo", false, "http://127.0.0.1:18080/a.jpg");
        AppDriver.tap(form.findViewById(cn.welbenix.mapgo.R.id.profile_submit));
        // Blocks until the screen finishes, so callers check session state only after the send
        // completed.
        AppDriver.waitFor(form::isFinishing);
    }
}
