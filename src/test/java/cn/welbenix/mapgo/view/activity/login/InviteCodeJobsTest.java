/*
 * Runs an invite-code round trip against a local backend that is started before the test and
 * stopped after it. The first user reads their code from the invite screen. A second user logs in,
 * and restarting the main screen sends them to the code entry screen. There a made-up code is
 * refused by toast, the real code leads back to the main screen, and entering it again is refused.
 */
package cn.welbenix.mapgo.view.activity.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityEditCodeBinding;
import cn.welbenix.mapgo.databinding.ActivityInviteFriendBinding;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.mine.InviteFriendActivity;

/** A user's invite code on the invite-friends screen, and a new user entering it. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeJobsTest {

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
    public void invitedUserEntersTheInviteCodeShownToTheInviterOnce() {
        Activity main = AppDriver.startLoggedIn("13800000001");
        Navigation.inviteFriend();
        InviteFriendActivity invite = (InviteFriendActivity) AppDriver.run(Duration.ofMillis(300));
        ActivityInviteFriendBinding shown = AppDriver.binding(invite);
        AppDriver.waitFor(() -> shown.tvCode.getText().length() > 0);
        // Trimmed so that any space around the shown code doesn't reach the submitted text.
        String code = shown.tvCode.getText().toString().trim();
        invite.finish();

        // The other user logs in; when the main screen next starts it asks them for an invite code.
        main = AppDriver.switchTo("13800000002");
        // The old main screen is finished and a fresh one started, because the invite-code prompt
        // appears only when the main screen starts.
        main.finish();
        AppDriver.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity intro = AppDriver.run(Duration.ofSeconds(1));
        assertTrue("on " + intro, intro instanceof IntroCodeActivity);

        ActivityEditCodeBinding form = AppDriver.binding(intro);
        form.editPwd.setText("ZZZZZZ");
        form.getViewModel().submit(null);
        AppDriver.waitFor(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the entry screen must still be on top, so the second attempt below
        // uses the same form.
        assertTrue(AppDriver.top() instanceof IntroCodeActivity);

        form.editPwd.setText(code);
        form.getViewModel().submit(null);
        // Either condition passes, since the main screen may still be a pending start or may
        // already be on top.
        AppDriver.waitFor(() -> AppDriver.followStarts() instanceof MainActivity || AppDriver.top() instanceof MainActivity);

        // A code is entered once.
        Navigation.startintroduce();
        // A freshly opened entry screen takes the same code again, and the backend must refuse it.
        ActivityEditCodeBinding again = AppDriver.binding(AppDriver.run(Duration.ofMillis(300)));
        again.editPwd.setText(code);
        again.getViewModel().submit(null);
        AppDriver.waitFor(() -> "已填写过邀请码".equals(ShadowToast.getTextOfLatestToast()));
    }
}
