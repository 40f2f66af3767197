package cn.welbenix.mapgo.view.activity.talent;

import static cn.welbenix.mapgo.AppDriver.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;


import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityModifyAllBinding;
import cn.welbenix.mapgo.databinding.ActivityModifyTextBinding;
import cn.welbenix.mapgo.databinding.ActivityPublishSkillBinding;
import cn.welbenix.mapgo.databinding.ActivityTalentValiBinding;
import cn.welbenix.mapgo.databinding.ActivityVerifyTwoBinding;
import cn.welbenix.mapgo.model.DialogItemModel;
import cn.welbenix.mapgo.vm.activity.talent.PublishSkillVM;
import cn.welbenix.mapgo.vm.activity.talent.VerifiedTwoVM;

/** Real-name verification as far as the ID scan allows; editing a certified skill's price and description; publishing a skill post. */
@RunWith(RobolectricTestRunner.class)
public class TalentJobsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Mine's "成为达人" opens the talent page with its two skill tabs; real-name verification starts with
     * scanning the ID card; the face/ID SDK's licence is refused and its scan comes back cancelled here, so no ID
     * number is read and nothing can be submitted.
     */
    @Test
    public void withoutAScannedIdCardNothingCanBeSubmitted() {
        cn.welbenix.mapgo.view.activity.MainActivity main = (cn.welbenix.mapgo.view.activity.MainActivity) AppDriver.startLoggedIn("13800000001");
        main.getMainVM().clickTabMine(null);
        cn.welbenix.mapgo.vm.fragment.MineFragmentVM mine = viewModel(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cn.welbenix.mapgo.view.fragment.MineFragment).findFirst().get());
        mine.userAuthen();
        AppDriver.waitFor(() -> AppDriver.followStarts() instanceof BecomeTalentActivity || AppDriver.top() instanceof BecomeTalentActivity);
        cn.welbenix.mapgo.databinding.ActivityBecomeTalentBinding talent = AppDriver.binding(AppDriver.top());
        assertEquals(2, talent.tabLayout.getTabCount());
        AppDriver.top().finish();

        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Navigation.startVerifyOne();
        VerifiedTwoActivity verify = (VerifiedTwoActivity) AppDriver.run(Duration.ofMillis(500));
        AppDriver.waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        VerifiedTwoVM vm = viewModel(verify);
        vm.clickUploadAvatar(null);
        assertTrue(AppDriver.run(Duration.ofMillis(300)) instanceof VerifiedTwoActivity);
        ActivityVerifyTwoBinding form = AppDriver.binding(verify);
        assertEquals("", form.edtServiceDis.getText().toString());
        assertFalse(vm.isSubmitEnabled.get());
    }

    /** A talent publishes a post of a certified skill with a picture and a service city; nothing is sent while the form misses a part. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void aTalentPublishesASkillPostWithAPicture() throws Exception {
        AppDriver.startLoggedIn("13800000002");
        Navigation.startPublishSkill();
        PublishSkillActivity screen = (PublishSkillActivity) AppDriver.run(Duration.ofMillis(500));
        PublishSkillVM vm = viewModel(screen);
        ActivityPublishSkillBinding form = AppDriver.binding(screen);
        AppDriver.waitFor(() -> form.autoChooseSkill.getChildCount() == 2 && form.autoSkillRemark.getChildCount() >= 2);
        // The screen's words read on it, the skill buttons' too, and the topics read apart.
        assertEquals(java.util.List.of(), AppDriver.unreadWords(form.getRoot()));
        AppDriver.readApart(form.autoSkillRemark.getChildAt(0).findViewById(cn.welbenix.mapgo.R.id.tv_attr_tag),
                form.autoSkillRemark.getChildAt(1).findViewById(cn.welbenix.mapgo.R.id.tv_attr_tag));

        AppDriver.tap(form.tvPublish);
        assertEquals("请上传视频或图片", ShadowToast.getTextOfLatestToast());

        // The grid's add tile → 拍照 opens the app's camera; back leaves it with nothing, then a photo by finger fills
        // the grid's first tile.
        org.robolectric.Shadows.shadowOf(screen.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        java.util.function.Supplier<android.view.View> firstTile = () -> AppDriver.layOut(screen) == null ? null
                : form.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(cn.welbenix.mapgo.R.id.sqv_imge);
        AppDriver.touch(firstTile.get());
        AppDriver.touch(AppDriver.<cn.welbenix.mapgo.databinding.ActivityCameraBinding>binding(
                cn.welbenix.mapgo.view.activity.PaoPaoCircleTest.pickCamera(screen)).ivBack);
        assertEquals(screen, AppDriver.run(Duration.ofMillis(300)));
        assertEquals(1, form.recyclerView.getAdapter().getItemCount());
        Thread.sleep(700); // the picker's 拍照 takes no second tap within 600 ms
        AppDriver.touch(firstTile.get());
        cn.welbenix.mapgo.view.activity.PaoPaoCircleTest.shootPhoto(cn.welbenix.mapgo.view.activity.PaoPaoCircleTest.pickCamera(screen));
        AppDriver.run(Duration.ofMillis(300));
        assertEquals(2, form.recyclerView.getAdapter().getItemCount());
        AppDriver.picture(firstTile.get());
        int stored = backend.store.files.size();
        vm.startTimeField.set("20:00");
        vm.endTimeField.set("23:00");
        // The timbre is picked on its dialog, whose words read on its panel.
        AppDriver.tapText(screen, "音色");
        android.view.View timbres = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(java.util.List.of(), AppDriver.unreadWords(timbres));
        AppDriver.tapText(timbres, "少年音");
        // The picked tag looks picked before 确定: its edge stands 3:1 apart from an unpicked tag's.
        android.view.View picked = AppDriver.find(timbres, "少年音");
        android.view.View other = AppDriver.find(timbres, v -> v.getId() == cn.welbenix.mapgo.R.id.tv_attr_tag && !v.isSelected());
        android.graphics.Bitmap shot = AppDriver.drawFrame(AppDriver.onScreen(picked).getRootView());
        int edge = shot.getPixel(AppDriver.bounds(picked).left + 2, AppDriver.bounds(picked).centerY());
        int plain = shot.getPixel(AppDriver.bounds(other).left + 2, AppDriver.bounds(other).centerY());
        assertTrue(String.format("#%x beside #%x", edge, plain), AppDriver.contrast(edge, plain) >= 3);
        assertEquals(java.util.List.of(), AppDriver.unreadWords(timbres));
        AppDriver.tapText(timbres, "确定");
        // The service city is picked on the province and city wheels; the province wheel shows the provinces' names.
        AppDriver.tapText(screen, "城市");
        android.view.View wheels = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.NumberPicker provinces = AppDriver.find(wheels, android.widget.NumberPicker.class);
        assertEquals(java.util.Arrays.asList("北京", "上海", "广东", "浙江", "四川"), java.util.Arrays.asList(provinces.getDisplayedValues()));
        AppDriver.tapText(wheels, "确定");
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(screen)).contains("北京市"));
        vm.constellationField.set("天秤座");
        DialogItemModel template = new DialogItemModel();
        template.setId(1);
        template.setSkillId(1);
        template.setTitle("温柔陪聊");
        vm.templetFiedl.set(template);
        vm.templetStrField.set("温柔陪聊");
        AppDriver.tap(form.tvPublish);
        AppDriver.waitFor(() -> "发布动态成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        assertEquals(stored + 1, backend.store.files.size());
    }

    /**
     * On the 成为达人 page, tapping the talent's certified skill (verifyState 2) opens its text editor; the
     * certify screen submits with 提交, and its 服务区域 takes the place near the phone (two starts, two places).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = HangzhouGeocoder.class) // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aTalentEditsThePriceAndDescriptionOfACertifiedSkill() {
        AppDriver.phoneAt(30.2741, 120.1551);
        AppDriver.startLoggedIn("13800000002");
        Navigation.startBecomeTalent();
        Activity talent = AppDriver.run(Duration.ofMillis(500));
        // The certified skill is on the 已认证 tab.
        tab(talent, "已认证");
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(talent)).contains("语音聊天"));
        android.view.View skill = AppDriver.find(talent.getWindow().getDecorView(), "语音聊天");
        // The certified skill's row shows its type's icon, served by the backend.
        android.view.View icon = AppDriver.row(talent.getWindow().getDecorView(), "语音聊天").findViewById(cn.welbenix.mapgo.R.id.avatar);
        AppDriver.picture(icon);
        AppDriver.standsOut(icon);
        AppDriver.tap(((android.databinding.ViewDataBinding) android.databinding.DataBindingUtil.findBinding(skill)).getRoot());
        ModifySkillTextActivity edit = (ModifySkillTextActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityModifyTextBinding form = AppDriver.binding(edit);
        AppDriver.waitFor(() -> "50".equals(form.edtServicePrice.getText().toString()));
        assertEquals("陪你聊聊天，说说心事", form.edtServiceRemark.getText().toString());
        assertEquals("杭州市西湖区", form.edtServiceDis.getText().toString());

        form.edtServicePrice.setText("60");
        form.edtServiceRemark.setText("晚上十点后在线");
        AppDriver.tap(form.tvLogin);
        AppDriver.waitFor(() -> edit.isFinishing());
        assertEquals("认证技能修改成功", ShadowToast.getTextOfLatestToast());

        // The skill now carries the new price and description.
        Navigation.startModifyText(1, 1, "语音聊天");
        ActivityModifyTextBinding again = AppDriver.binding(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> "60".equals(again.edtServicePrice.getText().toString()));
        assertEquals("晚上十点后在线", again.edtServiceRemark.getText().toString());

        // A skill the talent doesn't hold yet (可认证 tab) opens the certify screen, whose 服务区域 is the place near the phone.
        AppDriver.top().finish();
        Activity certify = certify(AppDriver.top());
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(certify)).contains("提交"));
        pickServiceArea(((ActivityTalentValiBinding) AppDriver.binding(certify)).edtServiceDis, "西湖文化广场", "杭州市拱墅区中山北路580号");

        // Another start of the app, the phone at Hangzhou East station: the place offered follows the phone.
        AppDriver.top().finish();
        AppDriver.phoneAt(30.2906, 120.2126);
        AppDriver.startLoggedIn("13800000002");
        Navigation.startBecomeTalent();
        pickServiceArea(((ActivityTalentValiBinding) AppDriver.binding(certify(AppDriver.run(Duration.ofMillis(500))))).edtServiceDis, "杭州东站", "杭州市上城区天城路1号");
    }

    /**
     * A skill the review refused (小林's 唱歌, verifyState 3): its row on 已认证 opens the full editor, whose rows
     * lie on the phone's screen, the refusal first and 提交 after what it submits; changed words turn 提交 on, a finger
     * on the place picks another on the area screen, and a finger on 提交 sends the edit, which the editor shows when
     * opened again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = HangzhouGeocoder.class) // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aTalentMendsASkillTheReviewRefused() {
        AppDriver.phoneAt(30.2741, 120.1551);
        AppDriver.startLoggedIn("13800000001");
        Navigation.startBecomeTalent();
        Activity talent = AppDriver.run(Duration.ofMillis(500));
        ActivityModifyAllBinding form = openRefusedSkill(talent, "30");
        android.view.View[] rows = {form.tvHeadTitle, form.avatar, form.edtServicePrice, form.edtServiceDis,
                form.edtServiceRemark, form.tagVideo, form.tvLogin};
        for (int i = 1; i < rows.length; i++) {
            android.graphics.Rect above = AppDriver.bounds(AppDriver.onScreen(rows[i - 1])), at = AppDriver.bounds(AppDriver.onScreen(rows[i]));
            assertTrue(rows[i] + " not below " + above, above.bottom <= at.top && at.top < at.bottom);
        }
        assertEquals("视频没有声音，请重新上传", form.tvHeadTitle.getText().toString());
        // The refusal's ✕ and the picture and video tiles' placeholders stand out on the form.
        AppDriver.standsOut(form.ivRight);
        AppDriver.standsOut(form.avatar);
        AppDriver.standsOut(form.tagVideo);
        AppDriver.looksOffUntilFilled(form.tvLogin, () -> form.edtServiceRemark.setText("唱流行歌曲和民谣"));
        pickServiceArea(form.edtServiceDis, "西湖文化广场", "杭州市拱墅区中山北路580号");
        assertEquals(java.util.List.of(), AppDriver.unreadWords(form.getRoot()));
        AppDriver.touch(form.tvLogin);
        AppDriver.waitFor(() -> "认证技能提交".equals(ShadowToast.getTextOfLatestToast()));
        ActivityModifyAllBinding again = openRefusedSkill(talent, "30");
        assertEquals("唱流行歌曲和民谣", again.edtServiceRemark.getText().toString());
        assertEquals("西湖文化广场", again.edtServiceDis.getText().toString());
    }

    /**
     * Without a network: the place search near the phone fails, and the area screen stays open; 确定 with no
     * place found leaves it open and the form's place as it was.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = OfflineGeocoder.class) // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void withoutANetworkTheAreaScreenStaysOpen() {
        AppDriver.phoneAt(30.2741, 120.1551);
        AppDriver.startLoggedIn("13800000002");
        Navigation.startBecomeTalent();
        android.widget.TextView place = ((ActivityTalentValiBinding) AppDriver.binding(certify(AppDriver.run(Duration.ofMillis(500))))).edtServiceDis;
        String before = place.getText().toString();
        AppDriver.touch(place);
        Activity local = AppDriver.run(Duration.ofMillis(500));
        assertTrue("opened " + local, local instanceof TalentLocalActivity);
        AppDriver.tapText(local, "确定");
        AppDriver.run(Duration.ofMillis(300));
        assertFalse(local.isFinishing());
        assertEquals(before, place.getText().toString());
    }

    /** The device's geocoder with no network: it can't be asked. */
    @Implements(Geocoder.class)
    public static class OfflineGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws java.io.IOException {
            throw new java.io.IOException("no network");
        }
    }

    /**
     * The refused skill (小林's 唱歌): a new price is still there to send when the description, typed over, is put
     * back as it was; 提交 sends it, and the editor shows it when opened again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aNewPriceStaysToSendWhenTheDescriptionIsPutBack() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startBecomeTalent();
        Activity talent = AppDriver.run(Duration.ofMillis(500));
        ActivityModifyAllBinding form = openRefusedSkill(talent, "30");
        form.edtServicePrice.setText("40");
        form.edtServiceRemark.setText("唱流行歌曲和民谣");
        form.edtServiceRemark.setText("唱流行歌曲");
        AppDriver.run(Duration.ofMillis(100));
        assertTrue("提交 is off with a new price", form.tvLogin.isEnabled());
        AppDriver.touch(form.tvLogin);
        AppDriver.waitFor(() -> "认证技能提交".equals(ShadowToast.getTextOfLatestToast()));
        openRefusedSkill(talent, "40");
    }

    /** The 成为达人 page's 可认证 tab: 唱歌 opens its certify screen, which is returned. */
    private static Activity certify(Activity talent) {
        tab(talent, "可认证");
        android.view.View sing = AppDriver.find(AppDriver.layOut(talent).getWindow().getDecorView(), "唱歌");
        AppDriver.tap(((android.databinding.ViewDataBinding) android.databinding.DataBindingUtil.findBinding(sing)).getRoot());
        Activity certify = AppDriver.run(Duration.ofMillis(500));
        assertTrue("opened " + certify, certify instanceof TalentValiActivity);
        return certify;
    }

    /** The form's place shows the place near the phone by its name and address; 确定 puts it into the form. */
    private static void pickServiceArea(android.widget.TextView place, String name, String address) {
        Activity form = AppDriver.top();
        // A finger on the place's box: the row around it takes the tap.
        AppDriver.touch(place);
        Activity local = AppDriver.run(Duration.ofMillis(500));
        assertTrue("opened " + local, local instanceof TalentLocalActivity);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(local)).containsAll(List.of(name, address)));
        AppDriver.tapText(local, "确定");
        AppDriver.waitFor(local::isFinishing);
        assertEquals(form, AppDriver.run(Duration.ofMillis(300)));
        assertEquals(name, place.getText().toString());
    }

    /** The device's geocoder: it knows the West Lake culture square and Hangzhou East station, each within some 100 m. */
    @Implements(Geocoder.class)
    public static class HangzhouGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address place = new Address(Locale.CHINA);
            place.setAdminArea("浙江省");
            place.setLocality("杭州市");
            if (Math.abs(latitude - 30.2741) < 0.001 && Math.abs(longitude - 120.1551) < 0.001) {
                place.setSubLocality("拱墅区");
                place.setFeatureName("西湖文化广场");
                place.setAddressLine(0, "杭州市拱墅区中山北路580号");
            } else if (Math.abs(latitude - 30.2906) < 0.001 && Math.abs(longitude - 120.2126) < 0.001) {
                place.setSubLocality("上城区");
                place.setFeatureName("杭州东站");
                place.setAddressLine(0, "杭州市上城区天城路1号");
            } else {
                return List.of();
            }
            return List.of(place);
        }
    }

    /** 已认证's refused 唱歌 opened in its editor, once it shows the given price. */
    private static ActivityModifyAllBinding openRefusedSkill(Activity talent, String price) {
        tab(talent, "已认证");
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(talent)).contains("唱歌"));
        AppDriver.touch(AppDriver.row(talent.getWindow().getDecorView(), "唱歌"));
        ActivityModifyAllBinding form = AppDriver.binding((ModifyAllActivity) AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> price.equals(form.edtServicePrice.getText().toString()));
        return form;
    }

    /** Taps the 成为达人 page's tab of that title; its page slides in as the phone draws its frames. */
    private static void tab(Activity talent, String title) {
        AppDriver.layOut(talent);
        AppDriver.tap((android.view.View) AppDriver.find(talent.getWindow().getDecorView(), title).getParent());
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.drawFrame(talent);
    }
}
