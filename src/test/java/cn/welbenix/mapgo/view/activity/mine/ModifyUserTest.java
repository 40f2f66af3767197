package cn.welbenix.mapgo.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityModifyEditBinding;
import cn.welbenix.mapgo.databinding.ActivityModifyUserBinding;
import cn.welbenix.mapgo.vm.activity.mine.ModifyUserVM;

/**
 * Job N74: edit my profile. Fields edited on the edit sub-screen come back to the profile screen
 * and are what the server gives when the profile is opened again; saving without photos is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyUserTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The profile form's binding, of the screen on top. */
    private static ActivityModifyUserBinding form() {
        return AppDriver.binding(AppDriver.top());
    }

    private static ModifyUserVM openProfile(String nick) {
        Navigation.startModifyUser();
        Activity screen = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + screen, screen instanceof ModifyUserActivity);
        ModifyUserVM vm = AppDriver.<ActivityModifyUserBinding>binding(screen).getViewModel();
        AppDriver.waitFor(() -> nick.equals(vm.nameField.get()));
        return vm;
    }

    private static ActivityModifyEditBinding editScreen() {
        Activity screen = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + screen, screen instanceof ModifyEditActivity);
        return AppDriver.binding(screen);
    }

    @Test
    public void editNickAndSchoolThenOpenTheProfileAgain() {
        AppDriver.startLoggedIn("13800000001");
        ModifyUserVM vm = openProfile("小林");

        // Saving the whole screen is refused while the photo wall is empty.
        AppDriver.tap(AppDriver.find(AppDriver.top().getWindow().getDecorView(), "完成"));
        AppDriver.run(Duration.ofMillis(200));
        assertEquals(RuntimeEnvironment.getApplication().getString(cn.welbenix.mapgo.R.string.please_input_one_pictures),
                ShadowToast.getTextOfLatestToast());

        // A user without a signature writes one.
        AppDriver.tap(form().edtAutographField);
        ActivityModifyEditBinding remark = editScreen();
        assertEquals("", remark.etRemark.getText().toString());
        remark.etRemark.setText("周末爬山");
        AppDriver.tap(remark.tvFinish);
        AppDriver.run(Duration.ofMillis(300));
        assertEquals("周末爬山", vm.autographField.get());

        AppDriver.tap(form().edtName);
        ActivityModifyEditBinding name = editScreen();
        name.etName.setText("林小");
        AppDriver.tap(name.tvFinish);
        Activity back = AppDriver.run(Duration.ofMillis(300));
        assertTrue("back on " + back, back instanceof ModifyUserActivity);
        assertEquals("林小", vm.nameField.get());

        // The school is searched as the user types and picked from the server's list.
        // The school is among the rows that 查看更多 opens.
        AppDriver.tap(form().showMore);
        AppDriver.tap(form().edtSchool);
        ActivityModifyEditBinding school = editScreen();
        school.etSchool.setText("浙江");
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.top()).contains("浙江工业大学"));
        school.etSchool.setText("浙江工业大学");
        AppDriver.tap(school.tvFinish);
        AppDriver.run(Duration.ofMillis(300));
        assertEquals("浙江工业大学", vm.school.get());

        ModifyUserVM again = openProfile("林小");
        assertEquals("浙江工业大学", again.school.get());
        assertEquals("周末爬山", again.autographField.get());
    }
}
