/*
 * Starts a stub backend before the test and stops it after, then drives a chat login that the
 * server refuses. The app is started as a guest and the guest's chat user name is recorded.
 * LoginUtils.loginJMessage is then called with a wrong password. The assertions follow the call
 * directly, so the test expects the refusal to be handled by the time it returns: a failure toast,
 * no onSuccess, the same chat user and the guest flag still set.
 */
package cn.welbenix.mapgo.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.jpush.im.android.api.JMessageClient;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.utils.LoginUtils;

/**
 * A chat login that the chat server refuses ends in LoginUtils.loginJMessage's error
 * path: the failure toast with the server's code, no success callback, and the chat account that
 * was logged in stays the one logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class IMLoginTest {

    /**
     * Each test gets a new server in startBackend, and stopBackend must stop it so the next test
     * can start its own.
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
    public void refusedChatLoginShowsFailureAndKeepsTheGuest() {
        RxAppCompatActivity main = (RxAppCompatActivity) AppDriver.startAsGuest();
        // Read before the login attempt so the last checks can show that the refused login left
        // the chat account unchanged.
        String guest = JMessageClient.getMyInfo().getUserName();
        UserModel user = new UserModel();
        user.setPhone("13800000001");
        user.setPassword("wrong");
        // A one-element array lets the anonymous listener record a call, since it can only capture
        // effectively final locals.
        boolean[] succeeded = new boolean[1];

        // onError is left empty. The failure is checked through the toast it shows instead.
        LoginUtils.loginJMessage(main, user, null, false, new LoginUtils.LoginListener() {
            @Override
            public void onSuccess(UserModel userModel) {
                succeeded[0] = true;
            }

            @Override
            public void onError(Throwable e) {
            }
        });

        // The expected text is the server's code and the message joined by a colon.
        assertEquals("801004:登录失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(succeeded[0]);
        assertEquals(guest, JMessageClient.getMyInfo().getUserName());
        assertTrue(BaseConfig.isGuest());
    }
}
