package cn.welbenix.mapgo.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import backend.BackendServer;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityOpinionBinding;
import cn.welbenix.mapgo.databinding.ActivitySecretSettingBinding;
import cn.welbenix.mapgo.databinding.ActivitySetAccountBinding;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.SecretSettingActivity;

/** Settings (third-party accounts, log out), the privacy switch, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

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

    private SettingActivityLce settings() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startSetting();
        return (SettingActivityLce) AppDriver.run(Duration.ofMillis(300));
    }

    /** The settings row of that title. */
    static android.view.View row(Activity screen, String title) {
        android.view.View v = AppDriver.find(screen.getWindow().getDecorView(), title);
        while (!(v instanceof cn.welbenix.mapgo.widgets.CustomContentItem)) {
            v = (android.view.View) v.getParent();
        }
        return v;
    }

    @Test
    public void bindsThenUnbindsWeChatAndLogsOutToGuest() {
        SettingActivityLce settings = settings();
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(settings)).containsAll(Arrays.asList(
                "设置账号", "修改密码", "清除缓存", "意见反馈", "黑名单", "联系客服", "关于我们", "退出登录")));
        AppDriver.tap(row(settings, "设置账号"));
        SetAccountActivityLce account = (SetAccountActivityLce) AppDriver.run(Duration.ofMillis(500));
        assertTrue(AppDriver.visibleTexts(account).contains("未绑定"));
        assertFalse(AppDriver.visibleTexts(account).contains("解除绑定"));

        com.umeng.socialize.UMShareAPI.answerSignIn(Collections.singletonMap("uid", "wx-openid-9"));
        ActivitySetAccountBinding binds = AppDriver.binding(account);
        AppDriver.tap(binds.weixinBind);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(account).contains("解除绑定"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        AppDriver.tap(binds.weixinBind);
        AppDriver.waitFor(() -> !AppDriver.visibleTexts(account).contains("解除绑定"));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        account.finish();

        // The settings screen offers one way out: its 退出登录 row.
        assertEquals(1, AppDriver.visibleTexts(settings).stream().filter("退出登录"::equals).count());
        assertFalse(AppDriver.visibleTexts(settings).contains("OFF"));
        AppDriver.tap(AppDriver.find(settings.getWindow().getDecorView(), "退出登录"));
        // The log-out ends when the guest's chat login has brought the main screen back on top.
        AppDriver.waitFor(() -> BaseConfig.isGuest() && AppDriver.run(Duration.ofMillis(100)) instanceof MainActivity);
        // Back on the main screen as a guest, the Mine tab sends to the landing screen again.
        ((MainActivity) AppDriver.top()).getMainVM().clickTabMine(null);
        Activity top = AppDriver.run(Duration.ofMillis(300));
        assertTrue("on " + top, top instanceof cn.welbenix.mapgo.view.activity.login.LandingActivity);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void modifyPasswordBoxesDrawDotsUntilTheEyeShowsThem() {
        AppDriver.tap(row(settings(), "修改密码"));
        cn.welbenix.mapgo.databinding.ActivityModifyPasswordBinding form = AppDriver.binding(AppDriver.run(Duration.ofMillis(300)));
        cn.welbenix.mapgo.view.activity.login.LoginJobsTest.eyeShowsThenHides(form.editNewPassword, form.ivPwdEye);
        form.editInputAgain.setText("abc12345");
        assertTrue(form.editInputAgain.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
    }

    @Test
    public void modifyPasswordConfirmationLeavesTheNewPasswordAsTyped() {
        AppDriver.tap(row(settings(), "修改密码"));
        cn.welbenix.mapgo.databinding.ActivityModifyPasswordBinding form = AppDriver.binding(AppDriver.run(Duration.ofMillis(300)));
        form.editNewPassword.setText("abc12345");
        AppDriver.run(Duration.ofMillis(100));
        form.editInputAgain.setText("abc12346");
        AppDriver.run(Duration.ofMillis(100));
        assertEquals("abc12345", form.editNewPassword.getText().toString());
        // The server sees the mismatch and keeps the old password.
        AppDriver.tap(form.countdownButton);
        AppDriver.run(Duration.ofMillis(300));
        form.editVerifyCode.setText(backend.store.smsCodes.get("13800000001"));
        AppDriver.tap(form.tvSure);
        AppDriver.run(Duration.ofMillis(300));
        assertEquals("两次输入的密码不一致或少于6位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacySwitchReturnsItsNewState() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startSecretSetting(true);
        SecretSettingActivity secret = (SecretSettingActivity) AppDriver.run(Duration.ofMillis(300));
        ActivitySecretSettingBinding form = AppDriver.binding(secret);
        assertTrue(form.switchBtn.isChecked());
        AppDriver.tap(form.switchBtn);
        // The back picture heads the screen.
        AppDriver.tap(form.relaHeader.getChildAt(0));
        assertTrue(secret.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(secret).getResultCode());
        assertFalse(shadowOf(secret).getResultIntent().getBooleanExtra("extra_secret_setting", true));
    }

    @Test
    public void feedbackNeedsTextAndIsSent() {
        settings();
        AppDriver.tap(row(AppDriver.top(), "意见反馈"));
        OpinionActivity opinion = (OpinionActivity) AppDriver.run(Duration.ofMillis(300));
        ActivityOpinionBinding form = AppDriver.binding(opinion);

        AppDriver.tap(form.tvSure);
        assertEquals(opinion.getString(cn.welbenix.mapgo.R.string.please_input_opinion), ShadowToast.getTextOfLatestToast());

        form.edtAutographField.setText("地图上的泡泡有时不显示");
        AppDriver.tap(form.tvSure);
        AppDriver.waitFor(opinion::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // No screen of the app shows sent feedback: the server's record is what the job leaves.
        assertEquals("地图上的泡泡有时不显示", backend.store.feedback.get(0).getString("feedbackText"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void feedbackWithAnAlbumPictureAndAPhotoSendsBoth() throws Exception {
        settings();
        AppDriver.touch(row(AppDriver.top(), "意见反馈"));
        OpinionActivity opinion = (OpinionActivity) AppDriver.run(Duration.ofMillis(300));
        ActivityOpinionBinding form = AppDriver.binding(opinion);
        // 提交 looks off until there are words, and a finger on it then does nothing.
        AppDriver.touch(form.tvSure);
        assertFalse(opinion.isFinishing());
        AppDriver.looksOffUntilFilled(form.tvSure, () -> form.edtAutographField.setText("附上两张截图"));
        AppDriver.layOut(opinion);
        assertTrue("title bar below the form", AppDriver.bounds(form.toolBar).bottom <= AppDriver.bounds(form.edtAutographField).top);

        // The grid's last tile adds a picture: from the album first.
        AppDriver.standsOut(addTile(opinion, form));
        AppDriver.touch(addTile(opinion, form));
        android.view.View picker = AppDriver.photoPicker(opinion);
        // The picker's choices are rows of the dialog's width, a grey line apart from 取消.
        fullRow(picker.findViewById(cn.welbenix.mapgo.R.id.tv_take_photo));
        fullRow(picker.findViewById(cn.welbenix.mapgo.R.id.tv_cancel));
        AppDriver.standsOut(picker.findViewById(cn.welbenix.mapgo.R.id.view_bg));
        AppDriver.touch(fullRow(picker.findViewById(cn.welbenix.mapgo.R.id.tv_upload_from_local)));
        AppDriver.album(opinion, 40);
        // Then by 拍照: the system camera takes it.
        AppDriver.touch(addTile(opinion, form));
        AppDriver.touch(fullRow(AppDriver.photoPicker(opinion).findViewById(cn.welbenix.mapgo.R.id.tv_take_photo)));
        AppDriver.camera(opinion);
        AppDriver.layOut(opinion);
        // The grid shows the two pictures, each whole in its cell, then the add tile.
        assertEquals(3, form.recyclerView.getChildCount());
        for (int i = 0; i < 2; i++) {
            android.view.View cell = form.recyclerView.getChildAt(i), picture = AppDriver.find(cell, android.widget.ImageView.class);
            AppDriver.picture(picture);
            assertTrue(AppDriver.bounds(picture) + " out of its cell " + AppDriver.bounds(cell), AppDriver.bounds(cell).contains(AppDriver.bounds(picture)));
        }

        // 提交 is a button across the screen.
        AppDriver.touch(fullRow(form.tvSure));
        AppDriver.waitFor(opinion::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        com.alibaba.fastjson.JSONObject sent = backend.store.feedback.get(0);
        assertEquals("附上两张截图", sent.getString("feedbackText"));
        // Each picture's address is a file of the stand-in's store: the album's 40 px picture and the camera's 8 px one.
        java.util.List<Integer> widths = new java.util.ArrayList<>();
        for (Object url : sent.getJSONArray("feedbackImg")) {
            assertTrue(url + "", String.valueOf(url).startsWith(backend.store.filesAddress));
            byte[] file = backend.store.files.get(String.valueOf(url).substring(backend.store.filesAddress.length()));
            widths.add(android.graphics.BitmapFactory.decodeByteArray(file, 0, file.length).getWidth());
        }
        java.util.Collections.sort(widths);
        assertEquals(Arrays.asList(8, 40), widths);
    }

    /** The row, on its window laid out at the phone's size: as wide as the screen, 48dp or taller, its words in its middle. */
    private static android.view.View fullRow(android.view.View row) {
        android.graphics.Rect at = AppDriver.bounds(AppDriver.onScreen(row));
        android.text.Layout words = ((android.widget.TextView) row).getLayout();
        assertTrue(row + " at " + at, at.width() == 1080 && at.height() >= 144
                && Math.abs(words.getLineLeft(0) + words.getLineWidth(0) / 2 - at.width() / 2f) < 3);
        return row;
    }

    /** The grid's add tile (its last), on the screen laid out at the phone's size. */
    private static android.view.View addTile(Activity screen, ActivityOpinionBinding form) {
        AppDriver.layOut(screen);
        android.view.View tile = form.recyclerView.getChildAt(form.recyclerView.getChildCount() - 1);
        return AppDriver.find(tile, android.widget.ImageView.class);
    }
}
