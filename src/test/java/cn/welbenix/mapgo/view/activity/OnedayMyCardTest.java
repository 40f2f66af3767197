package cn.welbenix.mapgo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import cn.welbenix.mapgo.databinding.ActivityOnedayMycardBinding;
import cn.welbenix.mapgo.vm.activity.OnedayMyCardActivityVM;
import cn.welbenix.mapgo.vm.list.OnedayTagListVM;

/**
 * Filling in one's one-day card (text and at most two tags of each kind), kept by the server; the card
 * photo's frame, which a tap asks a photo of, again after × takes the chosen one back.
 */
@RunWith(RobolectricTestRunner.class)
public class OnedayMyCardTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static ActivityOnedayMycardBinding openCard() {
        Navigation.startOnedayMyCard();
        OnedayMyCardActivity card = (OnedayMyCardActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityOnedayMycardBinding binding = AppDriver.binding(card);
        AppDriver.waitFor(() -> binding.getViewModel().items.size() == 4 && binding.getViewModel().diffItems.size() == 3);
        return binding;
    }

    private static OnedayTagListVM tag(OnedayMyCardActivityVM vm, int i) {
        return (OnedayTagListVM) vm.items.get(i);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void cardIsFilledInAndKept() {
        AppDriver.startLoggedIn("13800000001");
        ActivityOnedayMycardBinding form = openCard();
        OnedayMyCardActivityVM vm = form.getViewModel();
        tag(vm, 0).clickItem();
        tag(vm, 1).clickItem();
        tag(vm, 2).clickItem();
        assertEquals("最多只能选择两个标签", ShadowToast.getTextOfLatestToast());
        assertFalse(tag(vm, 2).isSelect.get());
        vm.diffItems.get(1).clickItem();

        form.etInput.setText("太短了");
        // 发布 sits at the right of the title bar.
        android.view.View publish = ((android.view.ViewGroup) ((android.view.ViewGroup) form.getRoot()).getChildAt(0)).getChildAt(1);
        assertEquals("发布", ((android.widget.TextView) publish).getText().toString());
        AppDriver.tap(publish);
        assertEquals("填写的内容不能少于10个字", ShadowToast.getTextOfLatestToast());
        form.etInput.setText("喜欢周末去爬山，也喜欢在家做饭");
        AppDriver.tap(publish);
        AppDriver.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        ActivityOnedayMycardBinding again = openCard();
        OnedayMyCardActivityVM reopened = again.getViewModel();
        AppDriver.waitFor(() -> "喜欢周末去爬山，也喜欢在家做饭".equals(again.etInput.getText().toString()));
        assertTrue(tag(reopened, 0).isSelect.get() && tag(reopened, 1).isSelect.get());
        assertFalse(tag(reopened, 2).isSelect.get() || tag(reopened, 3).isSelect.get());
        assertTrue(reopened.diffItems.get(1).isSelect.get());
        assertFalse(reopened.diffItems.get(0).isSelect.get());

        // 阿杰 likes the card: 喜欢我的 lists him, his age tag shows his birth years' label (born in 1993) and his sex
        // mark stands out on it.
        com.alibaba.fastjson.JSONObject like = new com.alibaba.fastjson.JSONObject();
        like.put("targetUserId", backend.store.usersByPhone.get("13800000001").userId);
        like.put("type", 1);
        AppDriver.otherPhone(backend, "13800000002", "oneday/likeOrNoLike", like);
        Navigation.startLikeMe();
        android.app.Activity likes = AppDriver.run(Duration.ofMillis(500));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(likes)).contains("阿杰"));
        android.view.View rows = AppDriver.find(likes.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
        assertTrue(AppDriver.find(rows, "90后") != null);
        AppDriver.standsOut(rows.findViewById(cn.welbenix.mapgo.R.id.iv_sex));
    }

    @Test
    public void cardPhotoFrameOpensThePhotoChoice() throws java.io.IOException {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startSetTantanAvatar(0);
        TantanUploadActivity upload = (TantanUploadActivity) AppDriver.run(Duration.ofMillis(500));
        cn.welbenix.mapgo.databinding.ActivityTantanUploadBinding form = AppDriver.binding(upload);
        // At phone size its title bar sits on top, above the frame, with its title and the back arrow.
        AppDriver.layOut(upload);
        assertTrue(AppDriver.find(form.toolbar, "上传卡片照片") != null);
        android.graphics.Rect barAt = AppDriver.bounds(form.toolbar), frameAt = AppDriver.bounds(form.ivAvatar);
        assertTrue("title bar at " + barAt + ", frame at " + frameAt, barAt.bottom <= frameAt.top);
        // Before a photo is picked, the frame shows and 提交 waits for the photo.
        AppDriver.tap(form.ivAvatar);
        AppDriver.answerPermissions(upload, true);
        AppDriver.run(Duration.ofMillis(300));
        android.support.v4.app.DialogFragment choice = (android.support.v4.app.DialogFragment)
                upload.getSupportFragmentManager().findFragmentByTag("bottomPhotoPickDialog");
        assertTrue(choice != null);
        assertFalse(form.tvSubmit.isEnabled());

        // A photo chosen from the album comes back cropped into the frame; × takes it back, and the frame asks again.
        AppDriver.tap(choice.getDialog().findViewById(cn.welbenix.mapgo.R.id.tv_upload_from_local));
        java.io.File photo = AppDriver.album(upload, 40);
        android.content.Intent crop = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(crop, android.app.Activity.RESULT_OK, new android.content.Intent()
                .putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, android.net.Uri.fromFile(photo)));
        AppDriver.waitFor(() -> form.tvSubmit.isEnabled() && form.ivAvatar.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        AppDriver.tap(form.ivClear);
        assertFalse(form.tvSubmit.isEnabled());
        AppDriver.tap(form.ivAvatar);
        android.support.v4.app.DialogFragment again = (android.support.v4.app.DialogFragment)
                upload.getSupportFragmentManager().findFragmentByTag("bottomPhotoPickDialog");
        assertTrue(again != null && again != choice && again.getDialog().isShowing());
        // 取消 closes the choice; the back arrow closes the screen.
        AppDriver.tap(again.getDialog().findViewById(cn.welbenix.mapgo.R.id.tv_cancel));
        AppDriver.tapText(form.toolbar, String.valueOf(form.toolbar.getNavigationContentDescription()));
        assertTrue(upload.isFinishing());
    }
}
