/*
 * Checks another user's profile screen against a local backend. openProfile starts the profile
 * activity with a user id extra and returns the activity that run yields. The first test expects
 * the talent's profile to list two skills and the logged-in user's own profile to lack them. With
 * the own profile still open, it then follows the talent from their homepage and uses Notices to
 * count the follow events posted. The second test makes the backend answer the moments request
 * with null and expects the moments tab to show its empty state with no uncaught exception.
 */
package cn.welbenix.mapgo.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding;
import cn.welbenix.mapgo.event.RefreshSearchUserEvent;
import cn.welbenix.mapgo.view.activity.OthersInfoActivity;
import cn.welbenix.mapgo.vm.activity.OthersHomePageVM;

/**
 * The skills tab: another user's profile lists the skills they were certified for, and
 * only theirs.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSkilsFragmentTest {

    /**
     * The server for the current test, created before and stopped after each one.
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

    private static Activity openProfile(long userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OthersInfoActivity.class);
        // The id is put in as a long under extra_other_userid; a profile opened with another key
        // or type would not find it.
        intent.putExtra("extra_other_userid", userId);
        AppDriver.start(intent);
        // One second of app time lets the profile load before its type is asserted.
        Activity screen = AppDriver.run(Duration.ofMillis(1000));
        assertTrue("opened " + screen, screen instanceof OthersInfoActivity);
        return screen;
    }

    /** Counts the follow notices the screens get; past the first, the profile is let go so that a loop ends. */
    public static class Notices {
        /**
         * Follow events seen so far; the first test expects exactly 1.
         */
        int count;
        /**
         * The profile activity to take off the bus once a second event arrives.
         */
        Activity profile;

        @Subscribe
        public void on(RefreshSearchUserEvent event) {
            // The pre-increment leaves the profile registered on the first event (count 1); at
            // count 2 it is unregistered, and the isRegistered check keeps later events from
            // unregistering it twice.
            if (++count > 1 && EventBus.getDefault().isRegistered(profile)) {
                EventBus.getDefault().unregister(profile);
            }
        }
    }

    @Test
    public void theSkillsTabShowsTheTalentsSkillsOnly() {
        AppDriver.startLoggedIn("13800000001");
        // User ids are read from the backend's store by phone, so the test does not depend on how
        // the ids were assigned.
        long talent = backend.store.usersByPhone.get("13800000002").userId;
        long me = backend.store.usersByPhone.get("13800000001").userId;

        Activity theirs = openProfile(talent);
        AppDriver.waitFor(() -> {
            List<String> texts = AppDriver.visibleTexts(theirs);
            return texts.contains("语音聊天") && texts.contains("游戏陪玩");
        });
        // Without a chosen background the profile shows its default picture.
        assertTrue(((android.widget.ImageView) theirs.findViewById(cn.welbenix.mapgo.R.id.mine_background)).getDrawable() != null);

        Activity mine = openProfile(me);
        // Extra time lets any skills of the own profile load before their absence is asserted.
        AppDriver.run(Duration.ofMillis(1000));
        assertFalse(AppDriver.visibleTexts(mine).contains("语音聊天"));

        // A follow on the talent's homepage while the profile is open reaches the screens once.
        theirs.finish();
        // The talent's profile was finished above, so the open profile the counter watches is the
        // user's own.
        Notices notices = new Notices();
        notices.profile = mine;
        EventBus.getDefault().register(notices);
        Navigation.startOthersInfo(talent, "", 0, "其它");
        // The view model comes from the binding of the activity run returns, expected to be the
        // talent's homepage.
        OthersHomePageVM home = AppDriver.<ActivityOthersHomePageBinding>binding(AppDriver.run(Duration.ofMillis(300))).getViewModel();
        AppDriver.waitFor(() -> home.nickname.get() != null);
        home.addFocus();
        // Following must be confirmed by isFocus before the count is read.
        AppDriver.waitFor(home.isFocus::get);
        // Unregistering before the assertion keeps later events from changing the count.
        EventBus.getDefault().unregister(notices);
        assertEquals(1, notices.count);
    }

    /** Moments that the server sends as nothing show the moments tab's empty word. */
    @Test
    public void momentsSentAsNothingShowTheEmptyWord() {
        // Makes the backend answer user/getUserDynamic with null instead of a moments payload.
        backend.on("user/getUserDynamic", (body, user) -> null);
        AppDriver.startLoggedIn("13800000001");
        // A one-element array lets the handler lambda record the crash, since a captured local
        // must be effectively final.
        Throwable[] crash = new Throwable[1];
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        Activity theirs = openProfile(backend.store.usersByPhone.get("13800000002").userId);
        AppDriver.run(Duration.ofMillis(500));
        // The handler is reset before asserting, so later code on this thread gets the default
        // handling again.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertTrue("crashed: " + crash[0], crash[0] == null);
        // The moments fragment is found by type among the profile's fragments; get() fails the
        // test if none is there.
        cn.welbenix.mapgo.vm.fragment.OthersMomentFragmentVM moments = AppDriver.viewModel(((android.support.v4.app.FragmentActivity) theirs)
                .getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OthersMomentFragment).findFirst().get());
        assertTrue(moments.isEmptyField.get());
        assertTrue(moments.items.isEmpty());
    }
}
