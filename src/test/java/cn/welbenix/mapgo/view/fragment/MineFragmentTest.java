package cn.welbenix.mapgo.view.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityMineSettingInfoBinding;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.mine.MineSettingInfoActivity;

/** The Mine tab shows the logged-in user and opens the help centre; editing the profile changes what it shows. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static MainActivity openMineTab() {
        MainActivity main = (MainActivity) AppDriver.startLoggedIn("13800000001");
        AppDriver.tap(AppDriver.<cn.welbenix.mapgo.databinding.ActivityMainBinding>binding(main).tabMine);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main).contains("小林"));
        return main;
    }

    @Test
    public void mineTabShowsTheUserAndAnEditedNickComesBack() throws java.io.IOException {
        MainActivity main = openMineTab();
        // 帮助中心 opens the page that the server serves at its address.
        AppDriver.tapText(main, "帮助中心");
        Activity help = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + help, help instanceof cn.welbenix.mapgo.view.activity.WebViewActivity);
        String page = org.robolectric.Shadows.shadowOf((android.webkit.WebView) help.findViewById(cn.welbenix.mapgo.R.id.web_view)).getLastLoadedUrl();
        try (java.io.InputStream in = new java.net.URL(page).openStream()) {
            assertTrue(page, new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("帮助中心"));
        } catch (java.io.IOException e) {
            throw new AssertionError(page, e);
        }
        help.finish();
        MineFragment mine = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        // The avatar row opens the user's homepage, whose edit button opens the profile form.
        AppDriver.tap((android.view.View) AppDriver.<cn.welbenix.mapgo.databinding.FragmentMineBinding>binding(mine).scIm.getParent().getParent());
        Activity home = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + home, home instanceof cn.welbenix.mapgo.view.activity.OthersHomePageActivity);
        home.finish();
        Navigation.startMineSettingInfo();
        Activity screen = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + screen, screen instanceof MineSettingInfoActivity);
        ActivityMineSettingInfoBinding form = AppDriver.binding(screen);
        AppDriver.waitFor(() -> "小林".equals(form.getViewModel().nick.get()));

        form.mineSettingEdit.setText("林间小路");
        // The avatar offers the photo picker: a picture from the album, cropped, is the new avatar.
        AppDriver.touch(AppDriver.find(screen.getWindow().getDecorView(), cn.welbenix.base.widget.CircleImageView.class));
        AppDriver.answerPermissions(screen, true);
        AppDriver.touch(AppDriver.find(AppDriver.photoPicker((MineSettingInfoActivity) screen), "从相册上传"));
        AppDriver.album(screen, 8);
        // The crop screen writes the square it cut to the address that it is handed.
        android.content.Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.net.Uri cut = crop.getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI);
        java.io.File cutFile = new java.io.File(cut.getPath());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cutFile)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        byte[] cropped = java.nio.file.Files.readAllBytes(cutFile.toPath());
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new android.content.Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, cut));
        AppDriver.tap(AppDriver.find(screen.getWindow().getDecorView(), "保存"));
        AppDriver.waitFor(screen::isFinishing);
        assertEquals("修改资料成功", ShadowToast.getTextOfLatestToast());
        AppDriver.waitFor(() -> AppDriver.visibleTexts(main).contains("林间小路"));
        // The stand-in's icon is the cropped picture, stored.
        String icon = backend.store.usersByPhone.get("13800000001").icon;
        String key = backend.store.files.keySet().stream().filter(icon::endsWith).findFirst().orElseThrow(() -> new AssertionError("icon " + icon + " is no stored file"));
        assertArrayEquals(cropped, backend.store.files.get(key));
    }

    /** By the app's camera: the avatar → 拍照 → a photo by finger → ✓ → the crop → 保存 stores it as the avatar. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the camera's controls, drawn as the phone draws them
    public void anAvatarTakenWithTheAppsCameraIsStoredBySave() {
        MainActivity main = openMineTab();
        // The age tag reads the birth years' label (小林 was born in 1995) on its coloured box.
        android.view.View age = AppDriver.find(AppDriver.layOut(main).getWindow().getDecorView(), "90后");
        assertTrue("the age tag shows no words", age != null);
        assertEquals(java.util.Collections.emptyList(), AppDriver.unreadWords(age));
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        String before = backend.store.usersByPhone.get("13800000001").icon;
        Navigation.startMineSettingInfo();
        MineSettingInfoActivity screen = (MineSettingInfoActivity) AppDriver.run(Duration.ofMillis(300));
        ActivityMineSettingInfoBinding form = AppDriver.binding(screen);
        AppDriver.waitFor(() -> "小林".equals(form.getViewModel().nick.get()));
        AppDriver.touch(AppDriver.find(screen.getWindow().getDecorView(), cn.welbenix.base.widget.CircleImageView.class));
        cn.welbenix.mapgo.view.activity.PaoPaoCircleTest.shootPhoto(cn.welbenix.mapgo.view.activity.PaoPaoCircleTest.pickCamera(screen));
        // The photo goes to the crop, whose answer is the cropped picture.
        android.content.Intent crop = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(com.yalantis.ucrop.UCropActivity.class.getName(), crop.getComponent().getClassName());
        org.robolectric.Shadows.shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new android.content.Intent().putExtra(
                com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, crop.<android.net.Uri>getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_INPUT_URI)));
        AppDriver.tap(AppDriver.find(screen.getWindow().getDecorView(), "保存"));
        AppDriver.waitFor(screen::isFinishing);
        assertEquals("修改资料成功", ShadowToast.getTextOfLatestToast());
        String icon = backend.store.usersByPhone.get("13800000001").icon;
        assertTrue(icon, !icon.equals(before) && backend.store.files.containsKey(icon.replace(backend.store.filesAddress, "")));
    }

    /** A user without a birthday, as one who signed up by SMS code, opens the birthday picker of the profile settings. */
    @Test
    public void birthdayPickerOpensForAUserWithoutABirthday() {
        backend.store.usersByPhone.get("13800000001").birthday = null;
        AppDriver.startLoggedIn("13800000001");
        Navigation.startMineSettingInfo();
        MineSettingInfoActivity screen = (MineSettingInfoActivity) AppDriver.run(Duration.ofMillis(300));
        ActivityMineSettingInfoBinding form = AppDriver.binding(screen);
        AppDriver.waitFor(() -> "小林".equals(form.getViewModel().nick.get()));
        AppDriver.tapText(screen, "生日");
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker != null && AppDriver.find(picker.getWindow().getDecorView(), "选择生日") != null);
    }
}
