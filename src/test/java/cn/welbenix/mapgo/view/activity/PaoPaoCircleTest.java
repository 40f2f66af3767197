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
 * Moments published one after the other through the older publish flow (confirm screen, then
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
     * Publishes a moment with one picture, taken by finger on the app's camera from the circle's 拍照, or one video
     * (one.mp4, of VIDEO_BYTES, whose confirm screen's ✕ and ✓ must stand out) and the given words, from the confirm
     * screen's ✓ and the publish screen.
     */
    private void publishMoment(String words, String name) throws Exception {
        boolean video = name.endsWith(".mp4");
        String screen = org.robolectric.RuntimeEnvironment.getQualifiers();
        org.robolectric.RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi"); // the phone's own 1080×1920 screen
        if (video) {
            File picture = File.createTempFile("moment", name, folder.getRoot());
            android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(90, 60, android.graphics.Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xff3a7bd5);
            Files.write(picture.toPath(), new byte[VIDEO_BYTES]); // a video, whose first frame is the photo
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(picture.getPath(), 1, photo);
            MediaInfo media = new MediaInfo();
            media.setFilePath(picture.getPath());
            media.setCompressPath(picture.getPath());
            media.setType(2);
            Navigation.startCameraConfirm(media);
        } else {
            // The circle's 吐槽一下 opens its picker, whose 拍照 starts the app's camera.
            Navigation.startPaoPao();
            PaoPaoCircleActivity circle = (PaoPaoCircleActivity) AppDriver.run(Duration.ofMillis(800));
            AppDriver.touch(circle.findViewById(cn.welbenix.mapgo.R.id.tv_pick));
            shootPhoto(pickCamera(circle));
            circle.finish();
        }
        ActivityMediaConfirmBinding confirm = AppDriver.binding(AppDriver.run(Duration.ofMillis(300)));
        // The picture (the video's view) fills the screen above a bottom row, in which ✕ and ✓ lie side by side.
        android.view.View shown = video ? confirm.ijkVideoView : AppDriver.find(confirm.getRoot(), android.widget.ImageView.class);
        android.view.View ok = AppDriver.find(confirm.getRoot(),
                v -> v instanceof android.widget.ImageView && v != confirm.ivCancel && v.hasOnClickListeners());
        android.graphics.Rect picture = AppDriver.bounds(AppDriver.onScreen(shown));
        android.graphics.Rect cancel = AppDriver.bounds(confirm.ivCancel), yes = AppDriver.bounds(ok);
        assertTrue(picture.toString(), picture.width() == 1080 && picture.height() >= 1920 * 3 / 4);
        assertTrue(cancel + " " + yes, cancel.top >= picture.bottom && cancel.centerY() == yes.centerY() && cancel.right < yes.left);
        AppDriver.standsOut(confirm.ivCancel);
        AppDriver.standsOut(ok);
        org.robolectric.RuntimeEnvironment.setQualifiers(screen);
        AppDriver.tap(ok);
        PublishActivity publish = (PublishActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityPublishBinding form = AppDriver.binding(publish);
        // Its tile shows the play badge for a video alone, where it stands out.
        android.view.View play = AppDriver.layOut(publish).findViewById(cn.welbenix.mapgo.R.id.iv_play);
        assertEquals(video, play.isShown());
        if (video) AppDriver.standsOut(play);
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

    /** Touches 拍照 on the screen's open photo picker; returns the app's camera that it starts. */
    public static CameraActivity pickCamera(android.support.v4.app.FragmentActivity screen) {
        AppDriver.touch(AppDriver.photoPicker(screen).findViewById(cn.welbenix.mapgo.R.id.tv_take_photo));
        Activity camera = AppDriver.run(Duration.ofMillis(300));
        assertTrue(String.valueOf(camera), camera instanceof CameraActivity);
        return (CameraActivity) camera;
    }

    /**
     * On the camera at the phone's size (its preview filling the screen, its controls standing out, its words
     * readable), a photo taken by finger shows in its frame; ✕ takes again, and ✓ hands the second one on.
     */
    public static void shootPhoto(CameraActivity camera) {
        cn.welbenix.mapgo.databinding.ActivityCameraBinding shot = AppDriver.binding(camera);
        AppDriver.layOut(camera);
        android.graphics.Rect preview = AppDriver.bounds(shot.glSurfaceView);
        assertTrue(preview.toString(), preview.width() == 1080 && preview.bottom >= 1920);
        assertTrue(AppDriver.visibleTexts(camera).contains("拍照"));
        assertEquals(java.util.List.of(), AppDriver.unreadWords(camera.getWindow().getDecorView()));
        for (android.view.View control : new android.view.View[] {shot.ivBack, shot.ivFlash, shot.ivBeauty, shot.ivCameraSwitch, shot.ivTakePhoto}) {
            AppDriver.standsOut(control);
        }
        AppDriver.touch(shot.ivBeauty);
        assertTrue(shot.ivBeauty.isSelected());
        AppDriver.touch(shot.ivTakePhoto);
        android.widget.ImageView photo = AppDriver.find(shot.flPhoto, android.widget.ImageView.class);
        assertEquals(1280, AppDriver.picture(photo).getHeight());
        assertTrue(!shot.ivTakePhoto.isShown());
        AppDriver.standsOut(shot.ivDel);
        AppDriver.standsOut(shot.ivCom);
        AppDriver.touch(shot.ivDel);
        assertTrue(!shot.flPhoto.isShown() && shot.ivTakePhoto.isShown());
        AppDriver.touch(shot.ivTakePhoto);
        AppDriver.touch(shot.ivCom);
        assertTrue(camera.isFinishing());
    }

    private static PaopaoCircleAttactionFragmentVM circleList(PaoPaoCircleActivity circle) throws Exception {
        Fragment page = circle.getSupportFragmentManager().getFragments().get(0);
        java.lang.reflect.Field field = ComBaseFragment.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        return (PaopaoCircleAttactionFragmentVM) field.get(page);
    }

    /** The picture (a video's cover) of the circle's row at that position, its rows laid out on the phone's screen. */
    private static android.view.View cover(PaoPaoCircleActivity circle, int position) {
        return rowPart(circle, position, cn.welbenix.mapgo.R.id.iv_pic);
    }

    /** That view of the circle's row at that position, its rows laid out on the phone's screen. */
    private static android.view.View rowPart(PaoPaoCircleActivity circle, int position, int id) {
        AppDriver.layOut(circle);
        android.support.v7.widget.RecyclerView rows = AppDriver.find(circle.getSupportFragmentManager().getFragments().get(0).getView(),
                android.support.v7.widget.RecyclerView.class);
        return rows.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    /**
     * The previewer on the phone's screen shows that picture (its middle's colour) over the screen's middle, reads its
     * place among the count ("2/3"), and its page dots stand out under the pictures.
     */
    static void previews(Activity preview, android.graphics.Bitmap picture, int index, int count) {
        cn.welbenix.base.databinding.ActivityPreviewBinding box = AppDriver.binding(preview);
        android.graphics.Rect pager = AppDriver.bounds(AppDriver.onScreen(box.viewPager)), dots = AppDriver.bounds(box.circleIndicator);
        assertTrue("pager at " + pager + ", dots at " + dots, pager.contains(540, 960) && dots.top >= pager.bottom && !dots.isEmpty());
        int colour = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        AppDriver.waitFor(() -> AppDriver.drawFrame(AppDriver.run(Duration.ofMillis(100)).getWindow().getDecorView()).getPixel(540, 960) == colour);
        assertTrue(AppDriver.visibleTexts(preview).toString(), AppDriver.visibleTexts(preview).contains((index + 1) + "/" + count));
        assertEquals(java.util.List.of(), AppDriver.unreadWords(box.getRoot()));
        AppDriver.standsOut(box.circleIndicator);
    }

    /**
     * From the publish screen's own add tile: 拍照 opens the app's camera, whose photos (the second camera, the post
     * holding a picture, offers no 录像) show in the grid and publish, both stored; on an empty post 录像 records a video
     * with the ring's progress, which ✓ puts in the grid and which publishes with its cover.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    public void publishScreenTakesPhotosAndAVideoWithTheAppsCamera() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        org.robolectric.shadows.ShadowCamera.addCameraInfo(1, front);
        for (boolean video : new boolean[] {false, true}) {
            Navigation.startPublish(null);
            PublishActivity publish = (PublishActivity) AppDriver.run(Duration.ofMillis(500));
            ActivityPublishBinding form = AppDriver.binding(publish);
            if (!video) {
                // The counter stands under the text box at its end, the place is a row of its own and 发布 is at the
                // title bar's end; the code binds a second 发布 (tvSubmit) to the same publishing: a button under the form.
                android.graphics.Rect text = AppDriver.bounds(AppDriver.onScreen(form.edtPublishText));
                android.graphics.Rect count = AppDriver.bounds(form.tvTextNum);
                assertTrue(count.toString(), count.top >= text.bottom && count.right >= text.right - 60 && count.left > 540);
                android.graphics.Rect place = AppDriver.bounds(AppDriver.find(publish.getWindow().getDecorView(), "当前位置"));
                assertTrue(place.toString(), place.width() == 1080 && place.height() >= 144);
                android.graphics.Rect title = AppDriver.bounds(form.tvPublish);
                assertTrue(title.toString(), title.right >= 1020 && Math.abs(title.centerY() - AppDriver.bounds(form.ivBack).centerY()) <= 2);
                android.graphics.Rect submit = AppDriver.bounds(form.tvSubmit);
                assertTrue(submit.toString(), submit.width() >= 900 && submit.height() >= 144 && submit.top > place.bottom);
                assertEquals(java.util.List.of(), AppDriver.unreadWords(publish.getWindow().getDecorView()));
            }
            java.util.function.IntFunction<android.view.View> tile = i -> AppDriver.layOut(publish) == null ? null
                    : form.recyclerView.getLayoutManager().findViewByPosition(i);
            int stored = backend.store.files.size();
            for (int taken = 0; taken < (video ? 1 : 2); taken++) {
                Thread.sleep(700); // the picker's 拍照 takes no second tap within 600 ms
                AppDriver.touch(tile.apply(taken).findViewById(cn.welbenix.mapgo.R.id.sqv_imge));
                CameraActivity camera = pickCamera(publish);
                cn.welbenix.mapgo.databinding.ActivityCameraBinding shot = AppDriver.binding(camera);
                assertEquals(taken == 0, shot.tvRecord.isShown());
                if (!video) {
                    shootPhoto(camera);
                } else {
                    // The phone's back camera lights its flash (auto); a switch goes to the front one.
                    AppDriver.touch(shot.ivFlash);
                    assertTrue(shot.ivFlash.isSelected());
                    AppDriver.touch(shot.ivCameraSwitch);
                    AppDriver.touch(shot.tvRecord);
                    assertTrue(shot.tvRecord.isSelected() && !shot.tvPicture.isSelected());
                    AppDriver.standsOut(shot.ivTakePhoto);
                    AppDriver.touch(shot.ivTakePhoto);
                    AppDriver.run(Duration.ofSeconds(3));
                    int progress = shot.circleProgressbar.getProgress();
                    assertTrue("ring at " + progress, progress >= 15 && progress < 100);
                    AppDriver.standsOut(shot.ivRecorderPlay);
                    AppDriver.touch(shot.ivRecorderPlay);
                    assertTrue(shot.flPhoto.isShown() && shot.ivDel.isShown());
                    // The recorded file's first frame (the stand-in records no frames) is its cover.
                    File recorded = java.util.Arrays.stream(new File(camera.getExternalCacheDir(), "photo").listFiles())
                            .filter(f -> f.getName().endsWith(".mp4")).findFirst().get();
                    android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(72, 128, android.graphics.Bitmap.Config.ARGB_8888);
                    org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(recorded.getPath(), 1, frame);
                    AppDriver.touch(shot.ivCom);
                }
                AppDriver.run(Duration.ofMillis(300));
                assertEquals(taken + 2, form.recyclerView.getAdapter().getItemCount());
                if (!video) {
                    AppDriver.picture(tile.apply(taken).findViewById(cn.welbenix.mapgo.R.id.sqv_imge));
                }
            }
            if (video) {
                assertTrue(tile.apply(0).findViewById(cn.welbenix.mapgo.R.id.iv_play).isShown());
            } else {
                // A finger on the first photo previews both, offering delete (no download), which stands out on the black
                // screen; a finger on it drops that photo from the preview.
                Thread.sleep(700);
                AppDriver.touch(tile.apply(0).findViewById(cn.welbenix.mapgo.R.id.sqv_imge));
                Activity preview = AppDriver.run(Duration.ofMillis(300));
                android.view.View delete = preview.findViewById(cn.welbenix.mapgo.R.id.iv_delete);
                assertTrue(delete.isShown() && !preview.findViewById(cn.welbenix.mapgo.R.id.iv_download).isShown());
                AppDriver.standsOut(delete);
                AppDriver.touch(delete);
                assertTrue(AppDriver.visibleTexts(preview).toString(), AppDriver.visibleTexts(preview).contains("1/1"));
                preview.finish();
                AppDriver.run(Duration.ofMillis(300));
            }
            form.getViewModel().textContentField.set(video ? "录一段小视频" : "随手拍两张");
            Thread.sleep(700);
            AppDriver.touch(video ? form.tvSubmit : form.tvPublish);
            AppDriver.waitFor(publish::isFinishing);
            assertEquals("发布动态成功", ShadowToast.getTextOfLatestToast());
            assertEquals(stored + 2, backend.store.files.size());
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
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

        // The row's comment control stands out on the row; a finger on it opens the moment's comments.
        android.view.View comment = rowPart(circle, 0, cn.welbenix.mapgo.R.id.iv_comment);
        AppDriver.standsOut(comment);
        AppDriver.touch(comment);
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
        // A finger on 阿杰's comment sets the box to reply to him, and the words sent answer it; a finger on one's
        // own comment offers to delete it, and 确定 deletes it.
        AppDriver.otherPhone(backend, "13800000002", "mine/publicComment", new com.alibaba.fastjson.JSONObject().fluentPut("content", "我也想去")
                .fluentPut("commonId", ((PaoPaoCircleListVM) list.items.get(0)).dymanicId.get()).fluentPut("commentType", 0));
        AppDriver.touch(rowPart(circle, 0, cn.welbenix.mapgo.R.id.tv_comment)); // the count stands in the control's place
        MomentCommentActivity again = (MomentCommentActivity) AppDriver.run(Duration.ofMillis(800));
        ActivityMomentCommentBinding page = AppDriver.binding(again);
        AppDriver.repliesThenDeletes(again, page.editComment, page.tvSend, page.getViewModel().diffItems,
                3, "我也想去", "一起", "cacheClearConfirmDialog", "确定");
        again.finish();

        // A second moment with a video, an hour on: the upload credentials the app holds have expired (their Expiration
        // is past and the stand-in refuses them). It opens in the video list, whose 评论 tab takes a comment.
        cn.welbenix.base.model.OSSModel held = AppDriver.otherPhone(backend, "13800000001", "sts/getStsToken",
                new com.alibaba.fastjson.JSONObject()).getObject("data", cn.welbenix.base.model.OSSModel.class);
        backend.store.uploadCredentials.put(held.getSecurityToken(), java.time.Instant.now().minusSeconds(1));
        held.setExpiration(backend.store.uploadCredentials.get(held.getSecurityToken()).toString());
        cn.welbenix.base.helpers.other_helper.OSSHelper.getInstance(held);
        publishMoment("傍晚的江边", "one.mp4");
        // The publish itself has the circle reload (FreshEvent 101): its one answer brings the rows read below.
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
        // Its 简介 (the player's 服务介绍) shows its author: 小林 and her avatar.
        AppDriver.touch(AppDriver.find(AppDriver.layOut(player).getWindow().getDecorView(),
                cn.welbenix.mapgo.component.videoplayer.ijk.IjkVideoViewDefault.class).findViewById(cn.welbenix.mapgo.R.id.rl_service_introduce));
        AppDriver.run(Duration.ofMillis(500));
        cn.welbenix.mapgo.databinding.FragmentInfoIntroduceBinding intro = AppDriver.binding(((VideoListActivity) player).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof cn.welbenix.mapgo.view.fragment.InfoIntroduceFragment).findFirst().get());
        assertEquals("小林", intro.tvVideoUserName.getText().toString());
        AppDriver.picture(intro.sivVideoIcon);
        SkillCardsTest.commentOnVideo(player, "风好大");
    }

    /**
     * Moments of three and of five pictures (from a new user he follows, and from the user's other phone)
     * each show as one row on the phone's screen: the author and his avatar, the grid's tiles at IncludeMediaVM's size (360 px), the words, share and the
     * comment control, the next row below; a finger on a tile opens the previewer at that picture, which it shows, a
     * swipe the next; on the comment control that moment's comments.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void momentsOfThreeAndFivePicturesShowTheirGrid() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        // The three pictures' moment is a new user's (made by his first login by code, no picture of his own), whom the
        // user follows.
        String fresh = "13900000096";
        backend.store.createUser(fresh, null, false);
        assertEquals(1000, AppDriver.otherPhone(backend, "13800000001", "mine/addFocus", new com.alibaba.fastjson.JSONObject()
                .fluentPut("refUserId", backend.store.usersByPhone.get(fresh).userId)).getIntValue("code"));
        String[] pictures = {"seed/users/ajie.png", "seed/users/xiaolin.png", "seed/live/star.png", "seed/live/rose.png", "seed/live/heart.png"};
        for (int count : new int[] {3, 5}) {
            com.alibaba.fastjson.JSONObject moment = new com.alibaba.fastjson.JSONObject(), item = new com.alibaba.fastjson.JSONObject();
            item.put("type", "IMAGE");
            item.put("words", count + "张照片");
            moment.put("dynamicList", item);
            com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
            for (int i = 0; i < count; i++) {
                list.add(new com.alibaba.fastjson.JSONObject().fluentPut("picture", backend.store.filesAddress + pictures[i]));
            }
            moment.put("picturesList", list);
            assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, count == 3 ? fresh : "13800000001", "homepage/publicDynamic", moment).getIntValue("code"));
        }
        Navigation.startPaoPao();
        PaoPaoCircleActivity circle = (PaoPaoCircleActivity) AppDriver.run(Duration.ofMillis(800));
        PaopaoCircleAttactionFragmentVM moments = circleList(circle);
        AppDriver.waitFor(() -> moments.items.size() == 2);
        android.support.v7.widget.RecyclerView rows = AppDriver.find(circle.getSupportFragmentManager().getFragments().get(0).getView(),
                android.support.v7.widget.RecyclerView.class);
        for (int position : new int[] {0, 1}) {
            int count = position == 0 ? 5 : 3; // newest first
            // The list scrolled to the row, on the phone's screen.
            rows.scrollToPosition(position);
            AppDriver.onScreen(rows);
            AppDriver.run(Duration.ofMillis(100));
            AppDriver.onScreen(rows);
            android.view.View row = rows.getLayoutManager().findViewByPosition(position);
            android.support.v7.widget.RecyclerView grid = AppDriver.find(row, android.support.v7.widget.RecyclerView.class);
            android.view.View nick = row.findViewById(cn.welbenix.mapgo.R.id.tv_nick), comment = row.findViewById(cn.welbenix.mapgo.R.id.iv_comment);
            android.view.View words = AppDriver.find(row, count + "张照片"), share = row.findViewById(cn.welbenix.mapgo.R.id.iv_share);
            android.graphics.Rect at = AppDriver.bounds(AppDriver.onScreen(row));
            assertTrue(position + " row " + at + ", comment " + AppDriver.bounds(comment),
                    grid != null && grid.getChildCount() == count && comment.getHeight() > 0 && at.bottom >= AppDriver.bounds(comment).bottom);
            for (int i = 0; i < count; i++) {
                android.view.View tile = grid.getChildAt(i).findViewById(cn.welbenix.mapgo.R.id.iv_media);
                android.graphics.Rect tileAt = AppDriver.bounds(tile);
                assertTrue(i + " at " + tileAt, tileAt.width() == 360 && tileAt.height() == 360
                        && tileAt.top > AppDriver.bounds(nick).bottom && tileAt.bottom <= AppDriver.bounds(words).top);
            }
            assertTrue(AppDriver.bounds(words).bottom <= AppDriver.bounds(share).top && AppDriver.bounds(share).bottom <= AppDriver.bounds(comment).top);
            assertEquals(java.util.List.of(), AppDriver.unreadWords(row));
            assertEquals("booking is the talents' list's", null, AppDriver.find(row, "立即预约"));
            AppDriver.standsOut(comment);
            // The author's avatar shows (the new user's default one), a picture that stands out on the row.
            android.widget.ImageView avatar = (android.widget.ImageView) ((android.view.ViewGroup) row.findViewById(cn.welbenix.mapgo.R.id.uc_avatar)).getChildAt(0);
            AppDriver.picture(avatar);
            AppDriver.standsOut(avatar);
            // The second tile's picture, by finger: the previewer opens at it, among the moment's pictures, and shows
            // it; a finger's swipe shows the third.
            android.graphics.Bitmap second = AppDriver.picture(grid.getChildAt(1).findViewById(cn.welbenix.mapgo.R.id.iv_media));
            android.graphics.Bitmap third = AppDriver.picture(grid.getChildAt(2).findViewById(cn.welbenix.mapgo.R.id.iv_media));
            AppDriver.touch(grid.getChildAt(1).findViewById(cn.welbenix.mapgo.R.id.iv_media));
            Activity preview = AppDriver.run(Duration.ofMillis(300));
            assertTrue(String.valueOf(preview), preview instanceof cn.welbenix.base.view.PreviewActivity);
            assertEquals(count, preview.getIntent().getStringArrayListExtra("extra_preview_images").size());
            assertEquals(1, preview.getIntent().getIntExtra("extra_select_position", -1));
            previews(preview, second, 1, count);
            // The circle offers download, not delete: it stands out on the black screen, and a finger on it saves the picture.
            android.view.View download = preview.findViewById(cn.welbenix.mapgo.R.id.iv_download);
            assertTrue(!preview.findViewById(cn.welbenix.mapgo.R.id.iv_delete).isShown() && download.isShown());
            AppDriver.standsOut(download);
            AppDriver.touch(download);
            AppDriver.waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
            AppDriver.swipe(AppDriver.<cn.welbenix.base.databinding.ActivityPreviewBinding>binding(preview).viewPager);
            AppDriver.run(Duration.ofMillis(500));
            previews(preview, third, 2, count);
            preview.finish();
            AppDriver.touch(comment);
            Activity screen = AppDriver.run(Duration.ofMillis(800));
            assertTrue(String.valueOf(screen), screen instanceof MomentCommentActivity);
            assertEquals(String.valueOf(((PaoPaoCircleListVM) moments.items.get(position)).dymanicId.get()),
                    ((cn.welbenix.mapgo.model.CommonCommentModel) screen.getIntent().getSerializableExtra("extra_comment_head")).getId());
            screen.finish();
            AppDriver.run(Duration.ofMillis(300));
        }
    }

    /** Two quick taps on a comment's like, the second sent before the first is answered: the comment shows liked, once. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    public void twoQuickLikesOfACommentShowItLikedOnce() throws Exception {
        AppDriver.startLoggedIn("13800000001");
        com.alibaba.fastjson.JSONObject moment = new com.alibaba.fastjson.JSONObject(), item = new com.alibaba.fastjson.JSONObject();
        item.put("type", "IMAGE");
        item.put("words", "周末去爬山");
        moment.put("dynamicList", item);
        moment.put("picturesList", new com.alibaba.fastjson.JSONArray().fluentAdd(new com.alibaba.fastjson.JSONObject()
                .fluentPut("picture", backend.store.filesAddress + "seed/users/xiaolin.png")));
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, "13800000001", "homepage/publicDynamic", moment).getIntValue("code"));
        Navigation.startPaoPao();
        PaoPaoCircleActivity circle = (PaoPaoCircleActivity) AppDriver.run(Duration.ofMillis(800));
        PaopaoCircleAttactionFragmentVM moments = circleList(circle);
        AppDriver.waitFor(() -> moments.items.size() == 1);
        AppDriver.otherPhone(backend, "13800000002", "mine/publicComment", new com.alibaba.fastjson.JSONObject().fluentPut("content", "我也想去")
                .fluentPut("commonId", ((PaoPaoCircleListVM) moments.items.get(0)).dymanicId.get()).fluentPut("commentType", 0));
        AppDriver.touch(rowPart(circle, 0, cn.welbenix.mapgo.R.id.iv_comment));
        Activity screen = AppDriver.run(Duration.ofMillis(800));
        MomentCommentActivityVM comments = AppDriver.<ActivityMomentCommentBinding>binding(screen).getViewModel();
        AppDriver.waitFor(() -> comments.diffItems.size() == 1);
        cn.welbenix.mapgo.vm.list.CommentListVM comment = comments.diffItems.get(0);
        comment.commentPraise();
        comment.commentPraise();
        AppDriver.waitFor(() -> "ON".equals(comment.praiseState.get()));
        AppDriver.run(Duration.ofMillis(1000));
        assertEquals("ON", comment.praiseState.get());
        assertEquals("1", comment.praiseNumField.get());
    }
}
