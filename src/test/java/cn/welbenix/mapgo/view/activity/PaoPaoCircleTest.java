package cn.welbenix.mapgo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityMediaConfirmBinding;
import cn.welbenix.mapgo.databinding.ActivityMomentCommentBinding;
import cn.welbenix.mapgo.databinding.ActivityPublishBinding;
import cn.welbenix.mapgo.vm.activity.MomentCommentActivityVM;
import cn.welbenix.mapgo.vm.activity.PublishVM;
import cn.welbenix.mapgo.vm.fragment.PaopaoCircleAttactionFragmentVM;
import cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM;

/**
 * Jobs C17, M71 and C16: moments published one after the other through the older publish flow (confirm screen, then
 * publish screen; the first, on a fresh start, a video, the last a video after the upload credentials held expired)
 * show in the bubble circle, and are commented on from there, with a face from the face panel; on Robolectric's small
 * default screen the comment list still gets the screen above its input bars, so the new comment's row shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PaoPaoCircleTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer backend;
    private static final int VIDEO_BYTES = 200 * 1024;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Publishes a moment with one picture (one.jpg) or one video (one.mp4, of VIDEO_BYTES, whose confirm screen's ✕ and ✓
     * must stand out) and the given words, from the confirm screen's ✓ and the publish screen.
     */
    private void publishMoment(String words, String name) throws Exception {
        boolean video = name.endsWith(".mp4");
        File picture = File.createTempFile("moment", name, folder.getRoot());
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(90, 60, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3a7bd5);
        if (video) { // a video, whose first frame is the photo
            Files.write(picture.toPath(), new byte[VIDEO_BYTES]);
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(picture.getPath(), 1, photo);
        } else {
            try (java.io.OutputStream out = Files.newOutputStream(picture.toPath())) {
                photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        MediaInfo media = new MediaInfo();
        media.setFilePath(picture.getPath());
        media.setCompressPath(picture.getPath());
        media.setType(video ? 2 : 1);
        String screen = org.robolectric.RuntimeEnvironment.getQualifiers();
        org.robolectric.RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi"); // the phone's own 1080×1920 screen
        Navigation.startCameraConfirm(media);
        ActivityMediaConfirmBinding confirm = AppDriver.binding(AppDriver.run(Duration.ofMillis(300)));
        android.view.View ok = ((android.view.ViewGroup) confirm.ivCancel.getParent()).getChildAt(3);
        if (video) {
            AppDriver.standsOut(confirm.ivCancel);
            AppDriver.standsOut(ok);
        }
        org.robolectric.RuntimeEnvironment.setQualifiers(screen);
        AppDriver.tap(ok);
        PublishActivity publish = (PublishActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityPublishBinding form = AppDriver.binding(publish);
        PublishVM vm = form.getViewModel();
        AppDriver.tap(form.tvPublish);
        assertTrue("words are required", !publish.isFinishing());
        vm.textContentField.set(words);
        // The publish button takes no second tap within 600 ms of the last one (ViewUtils.isFastClick, by the
        // wall clock): a person writing the next moment takes longer than that.
        Thread.sleep(700);
        AppDriver.tap(form.tvPublish);
        AppDriver.waitFor(publish::isFinishing);
        assertEquals("发布动态成功", ShadowToast.getTextOfLatestToast());
    }

    private static PaopaoCircleAttactionFragmentVM circleList(PaoPaoCircleActivity circle) throws Exception {
        Fragment page = circle.getSupportFragmentManager().getFragments().get(0);
        java.lang.reflect.Field field = ComBaseFragment.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        return (PaopaoCircleAttactionFragmentVM) field.get(page);
    }

    /** The picture (a video's cover) of the circle's row at that position, its rows laid out on the phone's screen. */
    private static android.view.View cover(PaoPaoCircleActivity circle, int position) {
        AppDriver.layOut(circle);
        android.support.v7.widget.RecyclerView rows = AppDriver.find(circle.getSupportFragmentManager().getFragments().get(0).getView(),
                android.support.v7.widget.RecyclerView.class);
        return rows.getLayoutManager().findViewByPosition(position).findViewById(cn.welbenix.mapgo.R.id.iv_pic);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void publishedMomentShowsInCircleAndTakesComments() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        cn.welbenix.base.helpers.other_helper.OSSHelper.getInstance(null); // a fresh start: no upload credentials known yet
        publishMoment("第一次发视频", "one.mp4");
        publishMoment("早上去跑步了", "one.jpg");
        publishMoment("今天天气真好", "one.jpg");

        Navigation.startPaoPao();
        PaoPaoCircleActivity circle = (PaoPaoCircleActivity) AppDriver.run(Duration.ofMillis(800));
        PaopaoCircleAttactionFragmentVM list = circleList(circle);
        AppDriver.waitFor(() -> list.items.size() == 3);
        AppDriver.run(Duration.ofMillis(300));
        assertTrue(AppDriver.visibleTexts(circle).toString(), AppDriver.visibleTexts(circle).contains("今天天气真好"));
        assertEquals("早上去跑步了", ((PaoPaoCircleListVM) list.items.get(1)).wordsField.get());
        // The moment's picture shows in its row, and a finger on it opens the previewer at it.
        AppDriver.picture(cover(circle, 0));
        AppDriver.touch(cover(circle, 0));
        Activity preview = AppDriver.run(Duration.ofMillis(300));
        assertTrue(String.valueOf(preview), preview instanceof cn.welbenix.base.view.PreviewActivity);
        assertEquals(1, preview.getIntent().getStringArrayListExtra("extra_preview_images").size());
        preview.finish();

        ((PaoPaoCircleListVM) list.items.get(0)).commentVM.clickComment();
        Activity screen = AppDriver.run(Duration.ofMillis(800));
        assertTrue(String.valueOf(screen), screen instanceof MomentCommentActivity);
        ActivityMomentCommentBinding box = AppDriver.binding(screen);
        MomentCommentActivityVM comments = box.getViewModel();
        // One comment box shows, the one with the send button.
        assertTrue(box.editComment.isShown());
        assertTrue(!box.etSendBottom.isShown());
        // The face button opens the panel of faces; its first face puts its code in the box.
        box.editComment.setText("确实，适合出去走走");
        box.editComment.setSelection(box.editComment.length());
        android.view.View faceButton = box.flFace.findViewById(cn.welbenix.mapgo.R.id.btn_face);
        assertEquals(screen.getResources().getDrawable(cn.welbenix.mapgo.R.drawable.ic_emoji_reply).getConstantState(),
                faceButton.getBackground().getConstantState());
        AppDriver.tap(faceButton);
        android.widget.GridView faces = AppDriver.find(AppDriver.layOut(screen).findViewById(cn.welbenix.mapgo.R.id.vp_contains),
                android.widget.GridView.class);
        AppDriver.tap(faces.getChildAt(0));
        assertEquals("确实，适合出去走走[微笑]", box.editComment.getText().toString());
        AppDriver.tap(box.tvSend);
        AppDriver.waitFor(() -> comments.diffItems.size() == 1);
        assertEquals("确实，适合出去走走[微笑]", comments.diffItems.get(0).textField.get().toString());
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(screen)).contains("确实，适合出去走走[微笑]"));
        // The send with the panel open folded the box to the bottom one (说点什么吧): a tap on it brings back the box
        // with 发送; so it does after a touch on the list folds the open panel, and a second comment with a face is sent.
        assertTrue(!box.tvSend.isShown() && box.btnFaceBottom.getDrawable() != null && box.ivExpressionBottom.getDrawable() != null);
        AppDriver.tap(box.etSendBottom);
        assertTrue(box.tvSend.isShown() && !box.etSendBottom.isShown());
        AppDriver.tap(faceButton);
        long now = android.os.SystemClock.uptimeMillis();
        box.list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 540, box.list.getHeight() - 20, 0));
        assertTrue(!box.tvSend.isShown());
        AppDriver.tap(box.etSendBottom);
        box.editComment.setText("走吧");
        box.editComment.setSelection(box.editComment.length());
        AppDriver.tap(faceButton);
        AppDriver.tap(AppDriver.find(AppDriver.layOut(screen).findViewById(cn.welbenix.mapgo.R.id.vp_contains),
                android.widget.GridView.class).getChildAt(0));
        AppDriver.tap(box.tvSend);
        AppDriver.waitFor(() -> comments.diffItems.size() == 2);
        assertTrue(comments.diffItems.stream().anyMatch(c -> "走吧[微笑]".equals(String.valueOf(c.textField.get()))));

        // Back in the circle, a refresh shows the moment's new comment count.
        // (The comment screen sets the old row's count too: the wait is for the refreshed rows, or their answer could
        // come after the next refresh's and take its new moment away.)
        screen.finish();
        Object shown = list.items.get(0);
        list.refreshList(new cn.welbenix.mapgo.event.MomentEvent());
        AppDriver.waitFor(() -> list.items.size() == 3 && list.items.get(0) != shown
                && "2".equals(((PaoPaoCircleListVM) list.items.get(0)).commentVM.commentNum.get()));

        // A second moment with a video, an hour on: the upload credentials the app holds have expired (their Expiration
        // is past and the stand-in refuses them). It opens in the video list, whose 评论 tab takes a comment.
        cn.welbenix.base.model.OSSModel held = AppDriver.otherPhone(backend, "13800000001", "sts/getStsToken",
                new com.alibaba.fastjson.JSONObject()).getObject("data", cn.welbenix.base.model.OSSModel.class);
        backend.store.uploadCredentials.put(held.getSecurityToken(), java.time.Instant.now().minusSeconds(1));
        held.setExpiration(backend.store.uploadCredentials.get(held.getSecurityToken()).toString());
        cn.welbenix.base.helpers.other_helper.OSSHelper.getInstance(held);
        publishMoment("傍晚的江边", "one.mp4");
        list.refreshList(new cn.welbenix.mapgo.event.MomentEvent());
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null && list.items.size() == 4);
        // Its row shows the cover with the play mark; a finger on it plays.
        android.view.View cover = cover(circle, 0);
        AppDriver.picture(cover);
        assertTrue(AppDriver.bounds(cover).toString(), cover.isShown() && cover.getHeight() > 0 && cover.getWidth() > 540);
        AppDriver.standsOut(((android.view.View) cover.getParent()).findViewById(cn.welbenix.mapgo.R.id.iv_play));
        AppDriver.touch(cover);
        Activity player = AppDriver.run(Duration.ofMillis(500));
        cn.welbenix.mapgo.vm.activity.VideoListVM videos = AppDriver.viewModel(player);
        AppDriver.waitFor(() -> !videos.modelList.isEmpty());
        assertEquals("傍晚的江边", videos.modelList.get(0).getDescription());
        // It lists the first video too; the store holds each one's cover and video.
        for (String words : new String[] {"傍晚的江边", "第一次发视频"}) {
            cn.welbenix.mapgo.model.VideoListItemModel listed = videos.modelList.stream().filter(v -> words.equals(v.getDescription())).findFirst().get();
            assertEquals(VIDEO_BYTES, backend.store.files.get(listed.getVideoUrl().replace(backend.store.filesAddress, "")).length);
            assertTrue(listed.getVideoCover(), backend.store.files.containsKey(listed.getVideoCover().replace(backend.store.filesAddress, "")));
        }
        SkillCardsTest.commentOnVideo(player, "风好大");
    }
}
