package cn.welbenix.mapgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.databinding.ActivityLandingBinding;
import cn.welbenix.mapgo.databinding.ActivityMainBinding;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.login.LandingActivity;
import cn.welbenix.mapgo.vm.activity.MainVM;

/** Jobs A1, A2 and B9: the first start, logging in with a password, and the main screen's tabs. */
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
    }

    @Test
    public void guestIsKeptOutOfMessageAndMineButReachesLive() {
        MainActivity main = startAsGuest();
        MainVM vm = main.getMainVM();
        AppDriver.tap(binding(main).tabMine);
        assertTrue(AppDriver.run(Duration.ofMillis(300)) instanceof LandingActivity);
        AppDriver.tap(binding(main).tabMessage);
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
        LandingActivity landing = (LandingActivity) AppDriver.run(Duration.ofMillis(300));
        ActivityLandingBinding form = AppDriver.binding(landing);

        // The landing screen opens on the code login; its switch names the password login.
        AppDriver.tap(AppDriver.find(landing.getWindow().getDecorView(), "密码登录"));
        form.editPwd.setText("wrong-password");
        form.editPhone.setText("13800000001");
        AppDriver.run(Duration.ofMillis(100));
        assertTrue(form.tvLogin.isEnabled());
        AppDriver.tap(form.tvLogin);
        AppDriver.waitFor(() -> form.tvPswError.getVisibility() == View.VISIBLE);
        assertEquals("密码错误", form.tvPswError.getText().toString());

        form.editPwd.setText("abc12345");
        AppDriver.tap(form.tvLogin);
        AppDriver.waitFor(() -> landing.isFinishing());
        assertFalse(BaseConfig.isGuest());
        assertTrue(AppDriver.top() instanceof MainActivity);
        AppDriver.tap(binding(main).tabMine);
        assertEquals(3, binding(main).viewpager.getCurrentItem());
    }

    private static ActivityMainBinding binding(MainActivity main) {
        return AppDriver.binding(main);
    }
}
