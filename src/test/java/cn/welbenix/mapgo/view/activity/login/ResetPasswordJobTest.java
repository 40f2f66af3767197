/*
 * Drives the app under Robolectric through a whole forgotten-password flow against a backend
 * started fresh for each test. From the landing screen it opens the password login and then the
 * reset link, enters a phone number, reads the SMS code the backend recorded for it and types it
 * in, then sets a new password on the reset form. The form first rejects a password without digits
 * and then accepts one with letters and digits. Last, the seed password is refused at login and
 * the new one ends guest mode.
 */
package cn.welbenix.mapgo.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityLandingBinding;
import cn.welbenix.mapgo.databinding.ActivityRepwdOneBinding;
import cn.welbenix.mapgo.databinding.ActivityResetPasswordBinding;
import cn.welbenix.mapgo.databinding.ActivityVerificationCodeInputBinding;
import cn.welbenix.mapgo.view.activity.ResetPasswordActivity;
import cn.welbenix.mapgo.view.activity.ResetPwdOneActivity;

/** Forgot password, reset it by SMS code, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobTest {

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
    public void resetsThePasswordBySmsCodeAndLogsInWithTheNewOne() {
        // With no one logged in, the landing screen is the first screen the flow works from.
        AppDriver.startAsGuest();
        Navigation.startLanding();
        Activity landingScreen = AppDriver.run(Duration.ofMillis(300));
        // The reset link is on the password login, which the landing screen's switch opens.
        AppDriver.tap(AppDriver.find(landingScreen.getWindow().getDecorView(), "密码登录"));
        AppDriver.tap(AppDriver.find(landingScreen.getWindow().getDecorView(), "忘记密码"));
        // The casts after each run assume that the tap before it has opened exactly that screen,
        // so a change in screen order shows up here as a ClassCastException.
        ResetPwdOneActivity one = (ResetPwdOneActivity) AppDriver.run(Duration.ofMillis(300));
        ActivityRepwdOneBinding phoneForm = AppDriver.binding(one);
        // The number must belong to a seeded account, because the same account logs in with the
        // new password at the end.
        phoneForm.editPhone.setText("13800000002");
        AppDriver.tap(phoneForm.tvSure);
        // This wait is longer than the others because asking for the code goes through the backend
        // before the code screen opens.
        VerificationCodeInputActivity codeScreen = (VerificationCodeInputActivity) AppDriver.run(Duration.ofMillis(500));
        // The stand-in's SMS gateway keeps the code it sent; the app shows it nowhere.
        ActivityVerificationCodeInputBinding code = AppDriver.binding(codeScreen);
        ((EditText) ((ViewGroup) code.verifyCode).getChildAt(1)).setText(backend.store.smsCodes.get("13800000002"));
        Activity next = AppDriver.run(Duration.ofMillis(500));
        assertTrue("on " + next, next instanceof ResetPasswordActivity);

        ActivityResetPasswordBinding form = AppDriver.binding(next);
        // Runs the shared eye-icon check from LoginJobsTest on the new-password field and its eye.
        LoginJobsTest.eyeShowsThenHides(form.editPwd, form.ivPwdEye);
        form.editInputAgain.setText("abcdef");
        // The confirm field is still masked, so the first field's eye does not unmask it.
        assertTrue(form.editInputAgain.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        form.editPwd.setText("abcdef");
        AppDriver.tap(form.tvSure);
        // "abcdef" has six letters and no digit, so submitting it shows the 6-to-12
        // letters-plus-digits error. "newpass99", nine characters including two digits, is
        // accepted next.
        assertEquals(View.VISIBLE, form.textpswerror.getVisibility());
        assertEquals("6至12位英文加数字", form.textpswerror.getText().toString());

        form.editPwd.setText("newpass99");
        AppDriver.tap(form.tvSure);
        // The success toast is read only after the reset screen is finishing, so it is the latest
        // toast.
        AppDriver.waitFor(next::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        // The old password no longer opens the account; the new one does.
        Activity top = AppDriver.run(Duration.ofMillis(300));
        // Once the reset screen closes, the landing screen is back on top to log in from.
        assertTrue("on " + top, top instanceof LandingActivity);
        ActivityLandingBinding login = AppDriver.binding(top);
        login.editPhone.setText("13800000002");
        // The seed password is tried first, and the visible password error proves the backend
        // replaced it.
        login.editPwd.setText(AppDriver.SEED_PASSWORD);
        AppDriver.tap(AppDriver.find(top.getWindow().getDecorView(), "密码登录"));
        AppDriver.tap(login.tvLogin);
        // The error must show before the field is refilled; otherwise the new attempt could be
        // judged by the old one's outcome.
        AppDriver.waitFor(() -> login.tvPswError.getVisibility() == View.VISIBLE);
        login.editPwd.setText("newpass99");
        AppDriver.tap(login.tvLogin);
        // Leaving guest mode is the only sign of success the test waits for after logging in with
        // the new password.
        AppDriver.waitFor(() -> !BaseConfig.isGuest());
    }
}
