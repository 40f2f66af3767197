package cn.welbenix.mapgo.view.activity.audiocourse;

import static cn.welbenix.mapgo.AppDriver.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.FragmentCourseCommentBinding;
import cn.welbenix.mapgo.view.fragment.audiocourse.CourseCommentFragment;
import cn.welbenix.mapgo.vm.activity.audiocourse.AudioCourseDetailsVM;

/** The audio course list; a course's detail, bought with bubble coins, and a comment with a face on it; one that costs more than the coins held is refused. */
@RunWith(RobolectricTestRunner.class)
public class AudioCourseJobsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static AudioCourseDetailsVM open(int courseId) {
        Navigation.startAudioCourseDetails(courseId, 0);
        AudioCourseDetailsVM vm = viewModel(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> vm.title.get() != null);
        return vm;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
    public void aCourseIsBoughtWithCoinsAndOneCostingMoreIsRefused() throws InterruptedException {
        AppDriver.startLoggedIn("13800000001");
        // The course list shows its courses, and no empty state under them.
        Navigation.startAudioCourse();
        Activity list = AppDriver.run(Duration.ofMillis(500));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(list)).contains("七天学会倾听"));
        assertFalse("暂无课程 shows under the courses", AppDriver.visibleTexts(list).contains("暂无课程"));
        // Its cover shows.
        android.view.View cover = AppDriver.row(list.getWindow().getDecorView(), "七天学会倾听").findViewById(R.id.image_head);
        AppDriver.picture(cover);
        AppDriver.standsOut(cover);

        // A course of the list opens in its details.
        AppDriver.tapText(list, "七天学会倾听");
        AudioCourseDetailsVM listen = viewModel(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> listen.title.get() != null);
        assertEquals("七天学会倾听", listen.title.get());
        assertEquals("30泡泡币购买", listen.discountedPrice.get());
        // Its chapters (the second tab) are listed with no empty state under them.
        Activity details = AppDriver.top();
        AppDriver.waitFor(() -> AppDriver.visibleTexts(AppDriver.layOut(details)).contains("第一章"));
        assertFalse("暂无内容 shows under the chapters", AppDriver.visibleTexts(details).contains("暂无内容"));
        AppDriver.tapText(AppDriver.top(), "30泡泡币购买");
        AppDriver.waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("进入课程", open(1).discountedPrice.get());

        // Its comments (课程评价): a face from the face button's panel goes into the comment, which shows its picture.
        Activity course = AppDriver.top();
        CourseCommentFragment comments = commentsTab(course);
        FragmentCourseCommentBinding form = AppDriver.binding(comments);
        // 发送, which the open face panel shows, sends nothing from an empty box and leaves no progress box over the page.
        AppDriver.tap(form.btnFace);
        AppDriver.tap(form.tvSend);
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertFalse("a progress box is left over the comments", progress instanceof ProgressHUD && progress.isShowing());
        form.editComment.setText("讲得真好");
        form.editComment.setSelection(form.editComment.length());
        android.widget.GridView faces = AppDriver.find(AppDriver.layOut(course).findViewById(R.id.vp_contains),
                android.widget.GridView.class);
        AppDriver.tap(faces.getChildAt(0));
        assertEquals("讲得真好[微笑]", form.editComment.getText().toString());
        Thread.sleep(700); // a tap within 600 ms of the last 发送 is ignored as a double tap
        AppDriver.tap(form.tvSend);
        AppDriver.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.waitFor(() -> AppDriver.run(Duration.ofMillis(100)) != null
                && AppDriver.find(AppDriver.layOut(course).getWindow().getDecorView(), "讲得真好[微笑]") != null);
        CharSequence shown = ((android.widget.TextView) AppDriver.find(course.getWindow().getDecorView(), "讲得真好[微笑]")).getText();
        android.text.style.ImageSpan[] pictures = ((android.text.Spanned) shown).getSpans(0, shown.length(), android.text.style.ImageSpan.class);
        assertEquals(1, pictures.length);
        assertEquals(4, ((android.text.Spanned) shown).getSpanStart(pictures[0]));

        // 70 coins are left; the 300-coin course is refused with the server's message.
        AudioCourseDetailsVM love = open(2);
        AppDriver.tapText(AppDriver.top(), "300泡泡币购买");
        AppDriver.waitFor(() -> ((android.support.v4.app.FragmentActivity) AppDriver.top()).getSupportFragmentManager()
                .findFragmentByTag("CloseDialog") != null);
        assertEquals("300泡泡币购买", love.discountedPrice.get());
    }

    /** A reply to another's comment on a course that fails on the network goes, sent again, as the reply. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
    public void aReplySentAgainAfterAFailureStaysAReply() throws InterruptedException {
        long ajie = AppDriver.otherPhone(backend, "13800000002", "emotion/emotionFMComment", new com.alibaba.fastjson.JSONObject()
                .fluentPut("emotionId", 1).fluentPut("content", "欢迎来听课")).getJSONObject("data").getLongValue("id");
        BackendServer.Endpoint comment = AppDriver.endpoint(backend, "emotion/emotionFMComment");
        java.util.List<com.alibaba.fastjson.JSONObject> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        backend.on("emotion/emotionFMComment", (body, user) -> {
            sent.add(body);
            if (sent.size() == 1) {
                throw new IllegalStateException("the network drops the first send");
            }
            return comment.handle(body, user);
        });
        AppDriver.startLoggedIn("13800000001");
        open(1);
        Activity course = AppDriver.top();
        CourseCommentFragment comments = commentsTab(course);
        FragmentCourseCommentBinding form = AppDriver.binding(comments);
        AppDriver.waitFor(() -> AppDriver.find(AppDriver.layOut(course).getWindow().getDecorView(), "欢迎来听课") != null);
        AppDriver.tap(AppDriver.row(course.getWindow().getDecorView(), "欢迎来听课").findViewById(R.id.cl_comment_root));
        AppDriver.run(Duration.ofMillis(300));
        android.support.v4.app.DialogFragment choice = (android.support.v4.app.DialogFragment) comments.getFragmentManager().findFragmentByTag("comment_report");
        AppDriver.touch(choice.getDialog().findViewById(R.id.tv_reply_ta));
        AppDriver.run(Duration.ofMillis(300));
        AppDriver.tap(form.btnFace);
        form.editComment.setText("谢谢老师");
        Thread.sleep(700); // a tap within 600 ms of the last one is ignored as a double tap
        AppDriver.tap(form.tvSend);
        AppDriver.waitFor(() -> sent.size() == 1 && ShadowToast.getTextOfLatestToast() != null);
        Thread.sleep(700);
        AppDriver.tap(form.tvSend);
        AppDriver.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, sent.get(1).getIntValue("type"));
        assertEquals(ajie, sent.get(1).getLongValue("commentId"));
    }

    /** A chapter's audio given to a new player, as the first playback is, loads and comes prepared. */
    @Test
    public void aChapterLoadsOnANewPlayer() {
        android.net.Uri chapter = android.net.Uri.parse("https://media.app.example/fm/listen-1.mp3");
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                org.robolectric.RuntimeEnvironment.getApplication(), chapter), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        cn.welbenix.mapgo.utils.CourseMediaPlayUtils.getInstance().release();
        // The new player refuses a call that its state does not allow, as the phone's player does.
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "ASSERT");
        cn.welbenix.mapgo.utils.CourseMediaPlayUtils player;
        try {
            player = cn.welbenix.mapgo.utils.CourseMediaPlayUtils.getInstance();
        } finally {
            System.clearProperty("robolectric.shadowMediaPlayer.invalidStateBehavior");
        }
        java.util.List<android.media.MediaPlayer> prepared = new java.util.ArrayList<>();
        player.prepareLocal(chapter, prepared::add);
        AppDriver.waitFor(() -> !prepared.isEmpty());
        assertEquals(60000, player.getDuration());
        player.release();
    }

    /** A stopped chapter leaves play and pause alone until it is prepared again, as the phone's player needs. */
    @Test
    public void aStoppedChapterIsNotStartedAgainUnprepared() {
        android.net.Uri chapter = android.net.Uri.parse("https://media.app.example/fm/listen-1.mp3");
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                org.robolectric.RuntimeEnvironment.getApplication(), chapter), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        cn.welbenix.mapgo.utils.CourseMediaPlayUtils player = assertingPlayer();
        java.util.List<android.media.MediaPlayer> prepared = new java.util.ArrayList<>();
        player.prepareLocal(chapter, prepared::add);
        AppDriver.waitFor(() -> !prepared.isEmpty());
        player.play();
        player.stop();
        player.play();
        player.pause();
        assertFalse(player.isPlaying());
        player.stopTime();
        player.release();
    }

    /** A chapter given by its address starts once prepared; one given after it waits for its own preparing, even if play is tapped first. */
    @Test
    public void aChapterGivenByItsAddressStartsOncePrepared() {
        String first = "https://media.app.example/fm/listen-1.mp3", next = "https://media.app.example/fm/listen-2.mp3";
        for (String url : new String[] {first, next}) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        cn.welbenix.mapgo.utils.CourseMediaPlayUtils player = assertingPlayer();
        player.prepareAsync(first);
        AppDriver.waitFor(player::isPlaying);
        player.prepareAsync(next);
        player.play();
        AppDriver.waitFor(player::isPlaying);
        player.stopTime();
        player.release();
    }

    /** A course page shows a video upload's progress while open, and once closed hears no more of it. */
    @Test
    public void aClosedCoursePageHearsNoMoreUploads() {
        AppDriver.startLoggedIn("13800000001");
        AudioCourseDetailsVM course = open(1);
        com.example.social.manager.ShortVideoUploadManager.sendProgress(30);
        assertEquals("30%", course.progressNum.get());
        AppDriver.top().finish();
        AppDriver.run(Duration.ofMillis(300));
        com.example.social.manager.ShortVideoUploadManager.sendProgress(45);
        assertEquals("30%", course.progressNum.get());
    }

    /** A new player that refuses a call its state does not allow, as the phone's player does, with a progress tick that does nothing. */
    private static cn.welbenix.mapgo.utils.CourseMediaPlayUtils assertingPlayer() {
        cn.welbenix.mapgo.utils.CourseMediaPlayUtils.getInstance().release();
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "ASSERT");
        try {
            cn.welbenix.mapgo.utils.CourseMediaPlayUtils player = cn.welbenix.mapgo.utils.CourseMediaPlayUtils.getInstance();
            player.setTimeTask(() -> { });
            return player;
        } finally {
            System.clearProperty("robolectric.shadowMediaPlayer.invalidStateBehavior");
        }
    }

    /** Opens the course's 课程评价 tab and gives its fragment. */
    private static CourseCommentFragment commentsTab(Activity course) {
        AppDriver.tapText(course, "课程评价");
        AppDriver.run(Duration.ofMillis(500));
        AppDriver.drawFrame(course);
        return ((android.support.v4.app.FragmentActivity) course).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof CourseCommentFragment).map(f -> (CourseCommentFragment) f)
                .findFirst().orElseThrow(() -> new AssertionError("no comments tab"));
    }
}
