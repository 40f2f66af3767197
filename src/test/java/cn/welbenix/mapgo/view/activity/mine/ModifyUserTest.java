package cn.welbenix.mapgo.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityModifyEditBinding;
import cn.welbenix.mapgo.databinding.ActivityModifyPhotosBinding;
import cn.welbenix.mapgo.databinding.ActivityModifyUserBinding;
import cn.welbenix.mapgo.vm.activity.mine.ModifyUserVM;

/**
 * Edit my profile. Fields edited on the edit sub-screen come back to the profile screen
 * and are what the server gives when the profile is opened again; saving without photos is refused; the photo wall
 * stores a picture from the album and one from the camera.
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

        // Saving the whole screen, by 完成 at the title bar's end, is refused while the photo wall is empty.
        android.view.View done = AppDriver.find(form().toolBar, "完成");
        assertTrue("完成 not at the title bar's end", done != null && AppDriver.bounds(AppDriver.onScreen(done)).left > 540);
        AppDriver.touch(done);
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

    /** The photo wall's grid cell at that position, laid out on the phone's screen. */
    private static android.view.View wallCell(Activity wall, int position) {
        AppDriver.layOut(wall);
        android.support.v7.widget.RecyclerView grid = AppDriver.<ActivityModifyPhotosBinding>binding(wall).recyclerView;
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(cn.welbenix.mapgo.R.id.sqv_imge);
    }

    /** The picker that the wall's add cell opens. */
    private static android.view.View picker(Activity wall) {
        AppDriver.touch(wallCell(wall, AppDriver.<ActivityModifyPhotosBinding>binding(wall).recyclerView.getAdapter().getItemCount() - 1));
        AppDriver.answerPermissions(wall, true);
        // Asked first, the picker comes once the user grants the camera and storage.
        return AppDriver.photoPicker((ModifyPhotosActivity) wall);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void photoWallTakesAnAlbumPictureAndAPhotoAndStoresBoth() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        openProfile("小林");

        // The profile's photo wall picture opens the wall, empty but for its add cell.
        AppDriver.touch(form().tvEditphotos);
        Activity wall = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + wall, wall instanceof ModifyPhotosActivity);
        ActivityModifyPhotosBinding grid = AppDriver.binding(wall);
        assertEquals(1, grid.recyclerView.getAdapter().getItemCount());
        AppDriver.standsOut(wallCell(wall, 0));

        // A picture from the album, of a mid-tone blue.
        android.view.View pick = picker(wall);
        AppDriver.touch(pick.findViewById(cn.welbenix.mapgo.R.id.tv_upload_from_local));
        AppDriver.album(wall, 40, 0xff1e88e5);
        AppDriver.run(Duration.ofMillis(200));
        assertEquals(2, grid.recyclerView.getAdapter().getItemCount());

        // A photo by 拍照: the clip screen that follows is left by 取消, and the photo stays on the wall as taken.
        pick = picker(wall);
        AppDriver.touch(pick.findViewById(cn.welbenix.mapgo.R.id.tv_take_photo));
        AppDriver.camera(wall);
        Activity clip = AppDriver.run(Duration.ofMillis(300));
        assertTrue("opened " + clip, clip instanceof cn.welbenix.mapgo.view.activity.ImageClipActivity);
        AppDriver.touch(AppDriver.find(clip.getWindow().getDecorView(), clip.getString(cn.welbenix.mapgo.R.string.cancel)));
        assertTrue("back on " + AppDriver.run(Duration.ofMillis(300)), AppDriver.top() == wall);
        assertEquals(3, grid.recyclerView.getAdapter().getItemCount());
        // Each picture shows, with its delete badge on it, which reads on the blue picture as on the black one.
        int blues = 0;
        for (int i = 0; i < 2; i++) {
            int photo = AppDriver.picture(wallCell(wall, i)).getPixel(4, 4);
            blues += AppDriver.contrast(photo, 0xff1e88e5) < 1.2 ? 1 : 0;
            android.view.View badge = ((android.view.View) wallCell(wall, i).getParent()).findViewById(cn.welbenix.mapgo.R.id.iv_delete);
            AppDriver.standsOut(badge);
            // Its rim, at its left edge, stands out on the picture.
            android.graphics.Rect at = AppDriver.bounds(badge);
            int rim = AppDriver.drawFrame(badge.getRootView()).getPixel(at.left + 3, at.centerY());
            assertTrue(String.format("rim #%x on #%x", rim, photo), AppDriver.contrast(rim, photo) >= 3);
            assertTrue(AppDriver.bounds(wallCell(wall, i)).contains(AppDriver.bounds(badge)));
        }
        assertEquals(1, blues);
        assertEquals("[]", AppDriver.unreadWords(wall.getWindow().getDecorView()).toString());

        // 完成, at the title bar's end, stores both pictures as the user's photos and closes the wall.
        android.view.View done = AppDriver.find(grid.toolBar, "完成");
        assertTrue("完成 not at the title bar's end", done != null && AppDriver.bounds(AppDriver.onScreen(done)).left > 540);
        AppDriver.touch(done);
        AppDriver.waitFor(wall::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JSONArray stored = AppDriver.otherPhone(backend, "13800000001", "mine/queryOtherPersonalData", new JSONObject())
                .getJSONObject("data").getJSONObject("picList").getJSONArray("pictures");
        assertEquals(stored.toString(), 2, new java.util.HashSet<>(stored).size());
        for (Object url : stored) {
            assertTrue(url.toString(), backend.store.files.containsKey(url.toString().replace(backend.store.filesAddress, "")));
        }
        // Opened again, the profile shows the stored pictures.
        assertTrue("back on " + AppDriver.run(Duration.ofMillis(300)), AppDriver.top() instanceof ModifyUserActivity);
        openProfile("小林");
        AppDriver.layOut(AppDriver.top());
        assertEquals(2, form().recyclerView.getChildCount());
        for (int i = 0; i < 2; i++) {
            AppDriver.picture(form().recyclerView.getChildAt(i).findViewById(cn.welbenix.mapgo.R.id.sqv_imge));
        }
    }

    /** Saving the whole profile by 完成 keeps the blood type and the height the user set. */
    @Test
    public void savingTheProfileKeepsTheBloodType() {
        AppDriver.startLoggedIn("13800000001");
        JSONObject more = new JSONObject();
        more.put("height", "170cm");
        more.put("bloodType", "A型");
        JSONObject personData = new JSONObject();
        personData.put("personData", more);
        AppDriver.otherPhone(backend, "13800000001", "mine/morePersonalData", personData);
        JSONObject wall = new JSONObject();
        wall.put("pictures", new JSONArray(java.util.Collections.singletonList(backend.store.filesAddress + "image/wall.jpg")));
        AppDriver.otherPhone(backend, "13800000001", "mine/updatePictures", wall);
        openProfile("小林");
        Activity screen = AppDriver.top();
        AppDriver.touch(AppDriver.find(form().toolBar, "完成"));
        AppDriver.waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = AppDriver.otherPhone(backend, "13800000001", "mine/queryOtherPersonalData", new JSONObject()).getJSONObject("data");
        assertEquals("A型", stored.getString("bloodType"));
        assertEquals("170cm", stored.getString("height"));
    }

    /** A new avatar, clipped and saved with the profile by 完成, is the one the server gives afterwards. */
    @Test
    public void savingTheProfileKeepsTheNewAvatar() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        JSONObject wall = new JSONObject();
        wall.put("pictures", new JSONArray(java.util.Collections.singletonList(backend.store.filesAddress + "image/wall.jpg")));
        AppDriver.otherPhone(backend, "13800000001", "mine/updatePictures", wall);
        ModifyUserVM vm = openProfile("小林");
        Activity screen = AppDriver.top();
        java.io.File clipped = new java.io.File(screen.getCacheDir(), "avatar.jpg");
        java.nio.file.Files.write(clipped.toPath(), new byte[] {1, 2, 3});
        com.michaelflisar.rxbus2.RxBus.get().send(clipped.getPath()); // as the clip screen hands back its picture
        AppDriver.waitFor(() -> clipped.getPath().equals(vm.avatarUrlField.get()));
        AppDriver.touch(AppDriver.find(form().toolBar, "完成"));
        AppDriver.waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String icon = AppDriver.otherPhone(backend, "13800000001", "mine/queryOtherPersonalData", new JSONObject()).getJSONObject("data").getString("icon");
        assertTrue(icon, java.util.Arrays.equals(new byte[] {1, 2, 3}, backend.store.files.get(icon.replace(backend.store.filesAddress, ""))));
    }

    /** The height picker opens on the stored height; 确定 without moving the bar keeps that height. */
    @Test
    public void theHeightPickerConfirmedUnmovedKeepsTheStoredHeight() {
        AppDriver.startLoggedIn("13800000001");
        JSONObject more = new JSONObject();
        more.put("height", "175cm");
        JSONObject personData = new JSONObject();
        personData.put("personData", more);
        AppDriver.otherPhone(backend, "13800000001", "mine/morePersonalData", personData);
        openProfile("小林");
        AppDriver.tap(form().showMore);
        AppDriver.tap(form().edtHeight);
        android.view.View picker = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("175cm", ((android.widget.TextView) picker.findViewById(cn.welbenix.mapgo.R.id.tv_pop_height)).getText().toString());
        AppDriver.tapText(picker, "确定");
        AppDriver.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("175cm", form().edtHeight.getText().toString());
        JSONObject stored = AppDriver.otherPhone(backend, "13800000001", "mine/queryOtherPersonalData", new JSONObject()).getJSONObject("data");
        assertEquals("175cm", stored.getString("height"));
    }

    /** The profile's avatar, which gets no corner badge, shows none. */
    @Test
    public void theAvatarShowsNoCornerBadge() {
        AppDriver.startLoggedIn("13800000001");
        openProfile("小林");
        assertEquals(android.view.View.GONE, form().avatar.getChildAt(1).getVisibility());
    }
}
