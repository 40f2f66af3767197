package cn.welbenix.mapgo.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityBindPhoneBinding;
import cn.welbenix.mapgo.databinding.ActivityCompleteInfoBinding;
import cn.welbenix.mapgo.databinding.ActivityLandingBinding;
import cn.welbenix.mapgo.databinding.ActivityVerificationCodeInputBinding;
import cn.welbenix.mapgo.view.activity.BindPhoneActivity;
import cn.welbenix.mapgo.view.activity.CompleteInfoActivity;
import cn.welbenix.mapgo.view.activity.MainActivity;

/**
 * Registering on the older two-step screens, logging in or registering by SMS code, third-party login with a phone to bind, completing the
 * profile, and authorizing a partner app with the account.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        com.umeng.socialize.UMShareAPI.answerSignIn(null);
        backend.stop();
    }

    /** The landing screen, opened from the main screen as a guest. */
    /** A guest taps the Mine tab, which sends them to the landing screen. */
    private static LandingActivity landing() {
        ((MainActivity) AppDriver.startAsGuest()).getMainVM().clickTabMine(null);
        return (LandingActivity) AppDriver.run(Duration.ofMillis(300));
    }

    /** Types a code into the code screen's boxes, as the user would. */
    private static void typeCode(VerificationCodeInputActivity screen, String code) {
        ActivityVerificationCodeInputBinding form = AppDriver.binding(screen);
        ((EditText) ((ViewGroup) form.verifyCode).getChildAt(1)).setText(code);
    }

    /** The code the stand-in's SMS gateway sent; the app shows it nowhere. */
    private String sentCode(String phone) {
        return backend.store.smsCodes.get(phone);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void smsCodeRegistersANewPhoneAfterAWrongCodeThenAsksForTheProfile() {
        ActivityLandingBinding form = AppDriver.binding(landing());
        form.editPhoneVer.setText("13912345678");
        AppDriver.tap(form.tvSendVcode);
        Activity next = AppDriver.run(Duration.ofMillis(500));
        assertTrue("on " + next, next instanceof VerificationCodeInputActivity);
        VerificationCodeInputActivity codeScreen = (VerificationCodeInputActivity) next;
        assertTrue(AppDriver.visibleTexts(codeScreen).contains("已发送4位数验证码至13912345678"));

        String code = sentCode("13912345678");
        typeCode(codeScreen, code.equals("0000") ? "1111" : "0000");
        AppDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppDriver.top() instanceof VerificationCodeInputActivity);

        typeCode(codeScreen, code);
        Activity profile = AppDriver.run(Duration.ofMillis(800));
        assertTrue("on " + profile, profile instanceof CompleteInfoActivity);
        assertEquals("13912345678", cn.welbenix.mapgo.app.AppConfig.getAppConfig().getUserModel().getPhone());
        // The empty avatar stands out on the form, and a finger on it offers the photo picker.
        CompleteInfoActivity complete = (CompleteInfoActivity) profile;
        android.view.View avatar = AppDriver.<ActivityCompleteInfoBinding>binding(complete).flAva.getChildAt(0);
        AppDriver.standsOut(avatar);
        // Its words 上传头像 read where they lie (#333333 on the avatar's #00796B, 2.4:1, when laid over it).
        assertEquals("[]", AppDriver.unreadWords((android.view.View) avatar.getParent()).toString());
        AppDriver.touch(avatar);
        AppDriver.answerPermissions(complete, true);
        AppDriver.run(Duration.ofMillis(200));
        assertTrue(complete.getSupportFragmentManager().findFragmentByTag("bottomPhotoPickDialog") != null);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void thirdPartyLoginBindsAPhoneThenCompletesTheProfile() throws Exception {
        Map<String, String> weChat = new HashMap<>();
        weChat.put("uid", "wx-openid-1");
        weChat.put("name", "微信小王");
        weChat.put("gender", "男");
        weChat.put("iconurl", "http://127.0.0.1:18080/icons/wx1.png");
        com.umeng.socialize.UMShareAPI.answerSignIn(weChat);

        AppDriver.tap(AppDriver.<ActivityLandingBinding>binding(landing()).ivWeixin);
        Activity next = AppDriver.run(Duration.ofMillis(500));
        assertTrue("on " + next, next instanceof BindPhoneActivity);
        ActivityBindPhoneBinding bind = AppDriver.binding(next);
        assertEquals("微信", bind.getViewModel().type.get());

        bind.editPhone.setText("13912340000");
        AppDriver.tap(bind.tvSure);
        VerificationCodeInputActivity codeScreen = (VerificationCodeInputActivity) AppDriver.run(Duration.ofMillis(500));
        typeCode(codeScreen, sentCode("13912340000"));
        Activity profile = AppDriver.run(Duration.ofMillis(800));
        assertTrue("on " + profile, profile instanceof CompleteInfoActivity);

        CompleteInfoActivity complete = (CompleteInfoActivity) profile;
        ActivityCompleteInfoBinding info = AppDriver.binding(complete);
        assertEquals("微信小王", info.getViewModel().nickNameField.get());
        // A name past 24 (a Chinese character counts 2), put in as a WeChat name comes, is cut to 24, the form still answering.
        info.editNick.setText("微信里认真散步的小王同学呀");
        assertEquals("微信里认真散步的小王同学", info.editNick.getText().toString());
        // The avatar frame offers the photo picker: the camera's photo, cropped, takes the sign-in's picture's place.
        AppDriver.tap(info.flAva);
        AppDriver.answerPermissions(complete, true);
        AppDriver.run(Duration.ofMillis(200));
        android.support.v4.app.DialogFragment pick = (android.support.v4.app.DialogFragment)
                complete.getSupportFragmentManager().findFragmentByTag("bottomPhotoPickDialog");
        AppDriver.touch(pick.getDialog().findViewById(cn.welbenix.mapgo.R.id.tv_take_photo));
        AppDriver.camera(complete);
        android.content.Intent crop = shadowOf(complete).getNextStartedActivity();
        shadowOf(complete).receiveResult(crop, Activity.RESULT_OK, new android.content.Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI,
                crop.<android.net.Uri>getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_INPUT_URI)));
        // Without a birthday its button looks off, on a light backing apart from its yellow when on
        // (its given #999999 words stand 2.85:1 at best, on white).
        assertFalse(info.tvRegister.isEnabled());
        int off = AppDriver.backing(info.tvRegister);
        // The birthday row opens the date picker, which hands back the date chosen.
        AppDriver.tap((android.view.View) info.tvBirthTitle.getParent());
        android.support.v4.app.DialogFragment date = (android.support.v4.app.DialogFragment)
                complete.getSupportFragmentManager().findFragmentByTag("birthdayChooseFragment");
        AppDriver.tap(date.getDialog().findViewById(cn.welbenix.mapgo.R.id.tv_sure));
        // The birthday picked last completes the form: its button is on, and a finger on it completes the profile.
        int on = AppDriver.backing(info.tvRegister);
        assertTrue(String.format("#%x off, #%x on", off, on),
                off != on && AppDriver.contrast(0xff999999, off) >= 2.8 && AppDriver.contrast(0xff333333, on) >= 3);
        AppDriver.touch(AppDriver.find(complete.getWindow().getDecorView(), "注册完成！进入泡多多"));
        AppDriver.run(Duration.ofMillis(1500));
        assertEquals("完善资料成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.run(Duration.ofMillis(300)) instanceof MainActivity);
        assertFalse(BaseConfig.isGuest());
        assertEquals("13912340000", cn.welbenix.mapgo.app.AppConfig.getAppConfig().getUserModel().getPhone());
        String icon = backend.store.usersByPhone.get("13912340000").icon;
        assertTrue(icon, !icon.contains("wx1") && !icon.equals(backend.store.defaultIcon) && backend.store.files.keySet().stream().anyMatch(icon::endsWith));
    }

    /**
     * A password box draws dots when typed into; a finger on its eye shows the words and a second hides them again.
     * The eye stands 3:1 on what lies behind it, and looks apart when on.
     */
    public static void eyeShowsThenHides(EditText box, android.widget.ImageView eye) {
        box.setText(AppDriver.SEED_PASSWORD);
        assertTrue(box.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        int off = AppDriver.standsOut(eye);
        AppDriver.touch(eye);
        assertFalse(box.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        assertTrue("the eye looks alike on and off", AppDriver.standsOut(eye) != off);
        AppDriver.touch(eye);
        assertTrue(box.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void passwordBoxesDrawDotsUntilTheEyeShowsThem() {
        LandingActivity screen = landing();
        // The guest's ✕ stands out on the landing.
        AppDriver.standsOut(AppDriver.find(screen.getWindow().getDecorView(), v -> v instanceof android.widget.ImageView && v.hasOnClickListeners()));
        AppDriver.tap(AppDriver.find(screen.getWindow().getDecorView(), "密码登录"));
        ActivityLandingBinding form = AppDriver.binding(screen);
        // 登录 looks off on the empty form, where a finger on it does nothing.
        AppDriver.touch(form.tvLogin);
        assertTrue(BaseConfig.isGuest());
        AppDriver.looksOffUntilFilled(form.tvLogin, () -> {
            form.editPhone.setText("13800000001");
            eyeShowsThenHides(form.editPwd, form.ivPwdEye);
        });
        // The older login page's form.
        Activity older = AppDriver.start(new android.content.Intent(screen, LoginRegisterActivity.class));
        cn.welbenix.mapgo.databinding.FragmentLoginBinding login = AppDriver.binding(
                ((LoginRegisterActivity) older).getSupportFragmentManager().getFragments().get(0));
        eyeShowsThenHides(login.editPwd, login.ivPwdEye);
        // Back on the landing, a finger on 登录 logs the user in.
        older.finish();
        AppDriver.touch(form.tvLogin);
        AppDriver.waitFor(() -> !BaseConfig.isGuest());
    }

    @Test
    public void partnerAppAuthorizationAfterLoginReturnsThePhone() {
        AppDriver.startAsGuest();
        // As the splash opens it for a partner app's request when nobody is logged in.
        android.content.Intent intent = new android.content.Intent(AppDriver.top(), LandingActivity.class);
        intent.putExtra("extra_from", "auth");
        ActivityLandingBinding form = AppDriver.binding(AppDriver.start(intent));
        form.editPhone.setText("13800000001");
        form.editPwd.setText(AppDriver.SEED_PASSWORD);
        form.getViewModel().clickLogin(null);
        AppDriver.waitFor(() -> AppDriver.top() instanceof MaoppAuthActivity || AppDriver.followStarts() instanceof MaoppAuthActivity);
        MaoppAuthActivity auth = (MaoppAuthActivity) AppDriver.top();
        cn.welbenix.mapgo.vm.activity.login.MaoppAuthVM vm = AppDriver.<cn.welbenix.mapgo.databinding.ActivityMaoppAuthBinding>binding(auth).getViewModel();
        assertFalse(vm.isAuthEnabled.get());
        // The agreement's radio stands before the auth button.
        android.widget.TextView button = AppDriver.find(auth.getWindow().getDecorView(), "授权");
        ViewGroup row = (ViewGroup) button.getParent();
        AppDriver.tap(row.getChildAt(row.indexOfChild(button) - 1));
        assertTrue(vm.isAuthEnabled.get());
        AppDriver.tap(button);
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(auth).getResultCode());
        assertEquals("13800000001", org.robolectric.Shadows.shadowOf(auth).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void olderTwoStepRegistrationLogsTheNewUserInThenAsksForTheProfile() {
        AppDriver.startAsGuest();
        Navigation.startRegister();
        Activity first = AppDriver.run(Duration.ofMillis(300));
        cn.welbenix.mapgo.databinding.ActivityRegisterOneBinding one = AppDriver.binding(first);
        one.editPhone.setText("13955556666");
        one.getViewModel().clickVerifyCode(null);
        AppDriver.waitFor(() -> sentCode("13955556666") != null);
        one.editVerifyCode.setText(sentCode("13955556666"));
        one.getViewModel().clickRegisterOne(null);
        Activity second = AppDriver.run(Duration.ofMillis(500));
        assertTrue("on " + second, second instanceof RegisterActivity);

        cn.welbenix.mapgo.databinding.ActivityRegisterBinding pwd = AppDriver.binding(second);
        pwd.editPwd.setText("abc");
        pwd.getViewModel().clickRegister(null);
        assertEquals(android.view.View.VISIBLE, pwd.textpswerror.getVisibility());
        pwd.editPwd.setText("abc123");
        pwd.getViewModel().clickRegister(null);
        Activity profile = AppDriver.run(Duration.ofMillis(800));
        assertTrue("on " + profile, profile instanceof CompleteInfoActivity);
    }
}
