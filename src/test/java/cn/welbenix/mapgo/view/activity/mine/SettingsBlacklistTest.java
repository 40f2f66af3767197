/*
 * Tests that a blocked user appears in the settings' blacklist and can be removed from it. The
 * test blocks the second seed user for the first in the chat service and adds a matching row to
 * the local database. It then opens settings, taps the 黑名单 row and checks the nickname is listed.
 * Finally it long-clicks that row, confirms the dialog and expects the success toast and the
 * empty-list picture.
 */
package cn.welbenix.mapgo.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import backend.BackendServer;
import cn.jpush.im.android.api.JMessageClient;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.dao.BlackInfo;
import cn.welbenix.mapgo.dao.DatabaseManager;
import cn.welbenix.mapgo.databinding.ActivityBlacklistBinding;
import cn.welbenix.mapgo.view.activity.BlackListActivity;

/** The blacklist in the settings, and taking a user off it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBlacklistTest {

    /**
     * Started before each test and stopped after it, so each test gets fresh server state.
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
    public void blockedUserIsListedAndCanBeTakenOff() {
        AppDriver.startLoggedIn("13800000001");
        // Blocked as another user's profile blocks: in chat by phone, and a row in the local list.
        boolean[] blocked = new boolean[1];
        // The one-element array lets the callback pass its outcome to the wait below; a status of
        // 0 counts as blocked.
        JMessageClient.addUsersToBlacklist(Collections.singletonList("13800000002"), new cn.jpush.im.api.BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                blocked[0] = status == 0;
            }
        });
        // Waits for the chat block to succeed, so the blacklist screen is not opened before the
        // block is in place.
        AppDriver.waitFor(() -> blocked[0]);
        BlackInfo info = new BlackInfo();
        info.setUserId(BaseConfig.getUserId());
        // The blocked id is the second phone's user id from the backend store, turned into text.
        info.setBlackId(String.valueOf(backend.store.usersByPhone.get("13800000002").userId));
        info.setBlackNick("阿杰");
        info.setBlackSex("0");
        DatabaseManager.getInstance(AppDriver.top()).insertBlacklist(info);

        Navigation.startSetting();
        // row() climbs from the 黑名单 text to its enclosing settings row, which takes the tap.
        AppDriver.tap(SettingsJobsTest.row(AppDriver.run(Duration.ofMillis(300)), "黑名单"));
        BlackListActivity list = (BlackListActivity) AppDriver.run(Duration.ofMillis(300));
        ActivityBlacklistBinding form = AppDriver.binding(list);
        assertTrue(AppDriver.visibleTexts(list).contains("阿杰"));

        // A long-click on the first, and only, row opens the removal confirmation, looked up by
        // its tag once the UI has run.
        form.getViewModel().items.get(0).longClick.execute();
        AppDriver.run(Duration.ofMillis(200));
        DialogFragment confirm = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("BlacklistRemoveDialog");
        AppDriver.tap(((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppDriver.waitFor(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        // With its only row removed, the list shows its empty picture.
        assertEquals(View.VISIBLE, form.imgEmpty.getVisibility());
    }
}
