package cn.welbenix.mapgo.view.activity;

import static org.junit.Assert.assertEquals;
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
import cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding;
import cn.welbenix.mapgo.view.activity.mine.MyAttentionActivity;
import cn.welbenix.mapgo.view.activity.mine.MyFansActivity;
import cn.welbenix.mapgo.vm.activity.OthersHomePageVM;

/**
 * Jobs N75 and N76: another user's homepage shows them and lets the user follow them; the follow
 * list of the user and the fans list of the other show the follow.
 */
@RunWith(RobolectricTestRunner.class)
public class OthersHomePageTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static OthersHomePageVM openHomepage(long userId, String nick) {
        Navigation.startOthersInfo(userId, "", 0, "其它");
        Activity screen = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + screen, screen instanceof OthersHomePageActivity);
        OthersHomePageVM vm = AppDriver.<ActivityOthersHomePageBinding>binding(screen).getViewModel();
        AppDriver.waitFor(() -> vm.nickname.get() != null && nick.equals(vm.nickname.get().toString()));
        return vm;
    }

    @Test
    public void followFromTheHomepageThenFindThemInMyFollowsAndTheirFans() {
        AppDriver.startLoggedIn("13800000001");
        long me = backend.store.usersByPhone.get("13800000001").userId;
        long other = backend.store.usersByPhone.get("13800000002").userId;

        OthersHomePageVM theirs = openHomepage(other, "阿杰");
        assertEquals("0", theirs.fansNum.get());
        AppDriver.tap(AppDriver.top().findViewById(cn.welbenix.mapgo.R.id.iv_focus));
        AppDriver.waitFor(theirs.isFocus::get);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        OthersHomePageVM mine = openHomepage(me, "小林");
        AppDriver.waitFor(() -> "1".equals(mine.focusNum.get()));
        AppDriver.tap(AppDriver.<ActivityOthersHomePageBinding>binding(AppDriver.top()).tvLikeNum);
        Activity follows = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + follows, follows instanceof MyAttentionActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(follows).contains("阿杰"));

        // Their fans list, as the app opens it for a user id, holds the user.
        Navigation.startMyFans(other, 1, 0);
        Activity fans = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + fans, fans instanceof MyFansActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(fans).contains("小林"));
    }
}
