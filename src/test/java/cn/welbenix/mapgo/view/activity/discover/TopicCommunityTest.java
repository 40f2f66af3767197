/*
 * Robolectric tests drive the topic community screens end to end against a backend server that
 * each test starts before it runs and stops afterwards. The tests work through AppDriver: they log
 * in, navigate, tap, type, advance time and wait on view-model fields. A second phone's requests
 * go straight to the backend, so other accounts' topics and comments appear without driving their
 * screens. publishTopic is the shared setup. It opens the community, exercises the publish form's
 * picture tiles, sends a topic and returns the community activity, whose list view model later
 * reopens the topic's details. The other helpers check where comment pictures and replies are
 * drawn relative to the words they belong to.
 */
package cn.welbenix.mapgo.view.activity.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityTopicCommunityBinding;
import cn.welbenix.mapgo.databinding.ActivityTopicPublishBinding;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.vm.activity.discover.TopicDetailsActivityVM;
import cn.welbenix.mapgo.vm.list.TopicCommunityListVM;
import cn.welbenix.mapgo.vm.list.TopicDetailsCommentListVM;
import cn.welbenix.mapgo.vm.list.TopicDetailsImagesListVM;

/** Publishing a topic, then opening, liking and commenting on it, and removing its anonymity, in the topic community. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn as the phone draws it
public class TopicCommunityTest {

    /**
     * Set before each test by startBackend; its store is read directly to create an account and to
     * get the default icon that anonymous comments must show.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Runs before every test, so the app's requests always have a server to reach when the
        // test body begins.
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        // JUnit runs this after each test whether it passed or failed, so a failing assertion
        // still shuts the server down.
        backend.stop();
    }

    /** Opens the community, publishes a topic from its publish button, and returns the community. */
    private static TopicCommunityActivity publishTopic(String title, String content, boolean anonymous) throws Exception {
        // This account authors the topic; the anonymity test expects this account's name to appear
        // once anonymity is lifted.
        AppDriver.startLoggedIn("13800000001");
        Navigation.startTopicCommunity();
        // The cast assumes the foreground activity after 500 ms of run is the community; the same
        // run-then-cast pattern follows each navigation below.
        TopicCommunityActivity community = (TopicCommunityActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityTopicCommunityBinding list = AppDriver.binding(community);
        AppDriver.tap(list.ivPublish);
        TopicPublishActivity publish = (TopicPublishActivity) AppDriver.run(Duration.ofMillis(500));
        ActivityTopicPublishBinding form = AppDriver.binding(publish);
        form.etTitle.setText(title);
        // Both controls must stand out on the form before either is used.
        AppDriver.standsOut(form.btnAnonymous);
        AppDriver.standsOut(form.btnCamera);
        // Two album pictures lie side by side as tiles, each its tile's size with its delete badge standing out on it;
        // a finger on a badge removes that picture.
        int[] colors = {0xff1e88e5, 0xff43a047};
        // One album pick per colour, in array order, so tile i must later show colors[i].
        for (int color : colors) {
            AppDriver.touch(form.btnCamera);
            AppDriver.album(publish, 40, color);
        }
        // The recycler's children and their bounds are only valid after layout, so the tiles are
        // laid out before being read.
        AppDriver.layOut(publish);
        View first = form.recyclerView.getChildAt(0), second = form.recyclerView.getChildAt(1);
        // A null second child means only one tile fitted on the screen, so the failure message
        // reports where the first tile lies.
        assertTrue("the first tile at " + AppDriver.bounds(first) + " leaves the second off the screen", second != null);
        android.graphics.Rect one = AppDriver.bounds(first.findViewById(R.id.iv_pic)), two = AppDriver.bounds(second.findViewById(R.id.iv_pic));
        // At xxhdpi one dp is three pixels, so 180 px is 60 dp. The tiles must be square, share a
        // top edge, have equal widths, and the second must begin right of the first; for example,
        // two 180 px tiles at left 0 and 200 pass.
        assertTrue(one + " then " + two, one.width() >= 180 && one.width() == one.height() && two.top == one.top && two.width() == one.width() && two.left > one.right);
        for (int i = 0; i < 2; i++) {
            View tile = form.recyclerView.getChildAt(i);
            android.graphics.Rect pic = AppDriver.bounds(AppDriver.onScreen(tile.findViewById(R.id.iv_pic)));
            AppDriver.picture(tile.findViewById(R.id.iv_pic));
            // Samples the fully drawn window a quarter of the way in from the picture's left and
            // bottom edges, so anything drawn over the picture at that point would change the
            // pixel.
            int drawn = AppDriver.drawFrame(publish.getWindow().getDecorView()).getPixel(pic.left + pic.width() / 4, pic.bottom - pic.height() / 4);
            // A contrast ratio of 1 means identical colours, so a value under 1.1 means the drawn
            // pixel is nearly the album colour for this tile.
            assertTrue(Integer.toHexString(drawn), AppDriver.contrast(drawn, colors[i]) < 1.1);
            // The delete badge must overlap its own picture, not sit beside it.
            assertTrue(android.graphics.Rect.intersects(AppDriver.bounds(tile.findViewById(R.id.iv_delete)), pic));
            AppDriver.standsOut(tile.findViewById(R.id.iv_delete));
        }
        // Deleting the first tile must leave the second picture at child 0, which the colour check
        // against colors[1] proves.
        AppDriver.touch(first.findViewById(R.id.iv_delete));
        AppDriver.run(Duration.ofMillis(100));
        AppDriver.layOut(publish);
        View left = form.recyclerView.getChildAt(0);
        // One item left, and the remaining picture's bitmap at (20, 20) matches the second colour,
        // so the right picture was removed.
        assertTrue(form.recyclerView.getAdapter().getItemCount() == 1 && AppDriver.contrast(AppDriver.picture(left.findViewById(R.id.iv_pic)).getPixel(20, 20), colors[1]) < 1.1);
        AppDriver.touch(left.findViewById(R.id.iv_delete));
        AppDriver.run(Duration.ofMillis(100));
        // Both pictures gone, the topic is sent with text only.
        assertEquals(0, form.recyclerView.getAdapter().getItemCount());
        if (anonymous) {
            // One tap turns anonymity on; it stays off otherwise.
            AppDriver.tap(form.btnAnonymous);
        }
        AppDriver.tap(form.tvSend);
        // The first send has a title but no content, so the form must stay open.
        assertFalse("a topic without content is not sent", publish.isFinishing());
        form.etContent.setText(content);
        AppDriver.tap(form.tvSend);
        // A successful send finishes the publish activity; the community instance returned below
        // is the one opened earlier.
        AppDriver.waitFor(publish::isFinishing);
        return community;
    }

    @Test
    public void publishedTopicShowsInCommunity() throws Exception {
        TopicCommunityActivity community = publishTopic("周末去爬山", "有没有人一起去香山", false);
        // The backend starts empty for each test, so this toast and the single list item below
        // both come from this one publish.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        AppDriver.waitFor(() -> AppDriver.binding(community) != null
                && ((ActivityTopicCommunityBinding) AppDriver.binding(community)).getViewModel().items.size() == 1);
        AppDriver.run(Duration.ofMillis(300));
        // The visible texts go into the failure message, so a missing title shows what was on
        // screen instead.
        assertTrue(AppDriver.visibleTexts(community).toString(), AppDriver.visibleTexts(community).stream().anyMatch(t -> t.contains("周末去爬山")));
    }

    @Test
    public void topicIsLikedOnceAndCommented() throws Exception {
        TopicCommunityActivity community = publishTopic("今晚吃什么", "求推荐附近的火锅店", false);
        ActivityTopicCommunityBinding list = AppDriver.binding(community);
        AppDriver.waitFor(() -> list.getViewModel().items.size() == 1);
        ((TopicCommunityListVM) list.getViewModel().items.get(0)).topicDetails();
        TopicDetailsActivity details = (TopicDetailsActivity) AppDriver.run(Duration.ofMillis(800));
        TopicDetailsActivityVM vm = details.getVm();
        // The title field fills in asynchronously, so the likes are not touched until it matches
        // the published title.
        AppDriver.waitFor(() -> "今晚吃什么".equals(String.valueOf(vm.titleField.get())));

        // The 赞 beside the comment box, its picture and count.
        View praise = (View) details.findViewById(R.id.iv_support).getParent();
        AppDriver.tap(praise);
        AppDriver.waitFor(() -> "1".equals(vm.praiseNumField.get()));
        // A second like must be refused with a toast and leave the count at 1.
        AppDriver.tap(praise);
        AppDriver.waitFor(() -> "已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", vm.praiseNumField.get());

        // The general reply box is tagged "reply_content", unlike the per-comment box, which is
        // tagged "reply_content_dialog".
        AppDriver.tap(AppDriver.find(details.getWindow().getDecorView(), "回复"));
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("reply_content");
        // Its camera shows a picture, and the anonymous button its "not anonymous" one, which a touch turns on.
        AppDriver.standsOut(dialog.getDialog().findViewById(R.id.btn_camera));
        ImageView anonymous = dialog.getDialog().findViewById(R.id.btn_anonymous);
        // standsOut's result for the off state is kept so the next check can prove the button's
        // picture changed.
        int off = AppDriver.standsOut(anonymous);
        AppDriver.touch(anonymous);
        assertTrue(AppDriver.standsOut(anonymous) != off);
        // The second touch turns anonymity back off, so this comment is sent under the account's
        // name.
        AppDriver.touch(anonymous);
        // An album picture lies as a tile in the box, its delete badge standing out on it; a finger on the badge removes it.
        AppDriver.touch(dialog.getDialog().findViewById(R.id.btn_camera));
        AppDriver.album(details, 40, 0xff1e88e5);
        android.support.v7.widget.RecyclerView tiles = dialog.getDialog().findViewById(R.id.recycler_view);
        AppDriver.onScreen(tiles);
        AppDriver.standsOut(tiles.getChildAt(0).findViewById(R.id.iv_delete));
        AppDriver.touch(tiles.getChildAt(0).findViewById(R.id.iv_delete));
        // The blue picture is deleted before sending, so only the green one added next goes with
        // the comment.
        assertEquals(0, tiles.getAdapter().getItemCount());
        AppDriver.touch(dialog.getDialog().findViewById(R.id.btn_camera));
        AppDriver.album(details, 40, 0xff43a047);
        ((EditText) dialog.getDialog().findViewById(R.id.et)).setText("海底捞就不错");
        // The typed text and send button must give an empty list from unreadWords before the
        // comment is sent.
        assertEquals("[]", AppDriver.unreadWords(dialog.getDialog().findViewById(R.id.et), dialog.getDialog().findViewById(R.id.tv_send)).toString());
        AppDriver.tap(dialog.getDialog().findViewById(R.id.tv_send));
        AppDriver.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Sent with the album picture, the comment shows it under its words.
        pictureUnderTheWords(details, "海底捞就不错", 0xff43a047);

        // Reopened, the topic shows the stored like and comment.
        details.finish();
        ((TopicCommunityListVM) list.getViewModel().items.get(0)).topicDetails();
        Activity again = AppDriver.run(Duration.ofMillis(800));
        assertTrue(String.valueOf(again), again instanceof TopicDetailsActivity && again != details);
        TopicDetailsActivityVM reopened = ((TopicDetailsActivity) again).getVm();
        AppDriver.waitFor(() -> reopened.items.size() == 1);
        assertEquals("海底捞就不错", String.valueOf(((TopicDetailsCommentListVM) reopened.items.get(0)).contentField.get()));
        // The like was stored, not only counted in the earlier screen's view model.
        assertTrue(reopened.praiseStateField.get());
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(again)).contains("全部评论（1）"));
        pictureUnderTheWords(again, "海底捞就不错", 0xff43a047);
        // The comment's reply control stands out on its row, and a finger on it opens the reply box for that comment.
        View chat = AppDriver.row(again.getWindow().getDecorView(), "海底捞就不错").findViewById(R.id.iv_chat);
        AppDriver.standsOut(chat);
        AppDriver.touch(chat);
        AppDriver.run(Duration.ofMillis(300));
        // The comment's own reply control opens the per-comment box, whose tag differs from the
        // general box's.
        assertTrue(((TopicDetailsActivity) again).getSupportFragmentManager().findFragmentByTag("reply_content_dialog") != null);
        ((DialogFragment) ((TopicDetailsActivity) again).getSupportFragmentManager().findFragmentByTag("reply_content_dialog")).dismiss();

        // The comment opens as a card of its own.
        Navigation.startTopicCardDetails(String.valueOf(((TopicCommunityListVM) list.getViewModel().items.get(0)).idField.get()),
                String.valueOf(((TopicDetailsCommentListVM) reopened.items.get(0)).getModel().getId()), new DiscoverSensorsModel());
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(AppDriver.run(Duration.ofMillis(800)))).contains("海底捞就不错"));

        // A new user, made by his first login by code (no picture of his own), comments too: reopened, the topic shows
        // his avatar on his comment's row, a picture that stands out there.
        backend.store.createUser("13900000096", null, false);
        com.alibaba.fastjson.JSONObject said = new com.alibaba.fastjson.JSONObject().fluentPut("content", "我也觉得")
                .fluentPut("targetId", ((TopicCommunityListVM) list.getViewModel().items.get(0)).idField.get());
        // targetId alone makes a top-level comment on the topic.
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, "13900000096", "mapComment/insert", said).getIntValue("code"));
        // Adding commentId with the stored comment's id turns this into a reply to that comment,
        // sent from another account.
        said = new com.alibaba.fastjson.JSONObject().fluentPut("content", "我也爱吃").fluentPut("targetId", said.get("targetId"))
                .fluentPut("commentId", ((TopicDetailsCommentListVM) reopened.items.get(0)).getModel().getId());
        assertEquals(BackendServer.OK, AppDriver.otherPhone(backend, "13800000002", "mapComment/insert", said).getIntValue("code"));
        ((TopicCommunityListVM) list.getViewModel().items.get(0)).topicDetails();
        TopicDetailsActivity third = (TopicDetailsActivity) AppDriver.run(Duration.ofMillis(800));
        // Three comments exist but only two are top-level; the reply nests under the first, so the
        // list waits for two items.
        AppDriver.waitFor(() -> third.getVm().items.size() == 2);
        AppDriver.run(Duration.ofMillis(300));
        // The avatar image is the first child of the iv_pic group on the new account's row.
        ImageView avatar = (ImageView) ((android.view.ViewGroup) AppDriver.row(AppDriver.layOut(third).getWindow().getDecorView(), "我也觉得")
                .findViewById(R.id.iv_pic)).getChildAt(0);
        AppDriver.picture(avatar);
        AppDriver.standsOut(avatar);
        // 阿杰's reply to 小林's comment lies under its picture, not over it.
        android.graphics.Rect picture = pictureUnderTheWords(third, "海底捞就不错", 0xff43a047);
        // The reply row is searched inside the first comment's row, and its text has the form
        // sender:回复 target followed by the words.
        android.graphics.Rect reply = AppDriver.bounds(AppDriver.row(AppDriver.row(third.getWindow().getDecorView(), "海底捞就不错"), "阿杰:回复 小林我也爱吃"));
        // The reply's top may touch but not rise above the comment picture's bottom edge.
        assertTrue("the reply at " + reply + ", the picture at " + picture, reply.top >= picture.bottom);
    }

    /** The one picture of the comment with these words, of that colour, is drawn under its words and stands out there at a phone's size; returns where it lies. */
    private static android.graphics.Rect pictureUnderTheWords(Activity page, String words, int color) {
        // Layout runs first, so the row and its children have current bounds.
        View comment = AppDriver.row(AppDriver.layOut(page).getWindow().getDecorView(), words);
        android.support.v7.widget.RecyclerView pictures = AppDriver.find(comment.findViewById(R.id.pic), android.support.v7.widget.RecyclerView.class);
        // Exactly one picture child; none or several fail with the comment's words in the message.
        assertTrue(words + " shows no picture", pictures != null && pictures.getChildCount() == 1);
        // The ImageView is the first child of the recycler's first item.
        ImageView picture = (ImageView) ((android.view.ViewGroup) pictures.getChildAt(0)).getChildAt(0);
        AppDriver.picture(picture);
        android.graphics.Rect at = AppDriver.bounds(picture), text = AppDriver.bounds(comment.findViewById(R.id.tv_content));
        // The centre pixel of the drawn window is sampled, so a picture hidden under other views
        // fails the colour check.
        int drawn = AppDriver.drawFrame(page.getWindow().getDecorView()).getPixel(at.centerX(), at.centerY());
        // The picture must be nearly the given colour and lie wholly below the comment text.
        assertTrue(words + ": #" + Integer.toHexString(drawn) + " at " + at + ", its words at " + text, AppDriver.contrast(drawn, color) < 1.1 && at.top >= text.bottom);
        AppDriver.standsOut(picture);
        // The bounds are returned so a caller can place a reply relative to the picture.
        return at;
    }

    /** Replies and anonymous comments: a reply lists under the comment it answers, an anonymous comment under no name. */
    @Test
    public void replyListsUnderItsCommentAndAnAnonymousCommentUnderNoName() throws Exception {
        // The topic is published by another account before this one logs in, so the community
        // lists exactly one topic that the viewer did not write.
        AppDriver.otherPhone(backend, "13800000002", "mapWriting/publishWriting", new com.alibaba.fastjson.JSONObject()
                .fluentPut("title", "推荐个理发店").fluentPut("content", "最近头发太长了"));
        AppDriver.startLoggedIn("13800000001");
        Navigation.startTopicCommunity();
        ActivityTopicCommunityBinding list = AppDriver.binding(AppDriver.run(Duration.ofMillis(500)));
        AppDriver.waitFor(() -> list.getViewModel().items.size() == 1);
        TopicCommunityListVM topic = (TopicCommunityListVM) list.getViewModel().items.get(0);
        // The other account's comment is stored before details open, so it is there when they
        // load.
        AppDriver.otherPhone(backend, "13800000002", "mapComment/insert", new com.alibaba.fastjson.JSONObject()
                .fluentPut("targetId", topic.idField.get()).fluentPut("content", "楼下那家就不错"));
        topic.topicDetails();
        TopicDetailsActivity details = (TopicDetailsActivity) AppDriver.run(Duration.ofMillis(800));
        AppDriver.waitFor(() -> details.getVm().items.size() == 1);
        replyToAjie(details, "谢谢推荐");
        // The send is only confirmed by this toast; replyToAjie itself does not wait.
        AppDriver.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        java.util.List<String> shown = AppDriver.visibleTexts(AppDriver.layOut(details));
        assertTrue(shown.toString(), shown.contains("楼下那家就不错") && shown.stream().anyMatch(t -> t.contains("谢谢推荐")));
        // 小林's reply lies under 阿杰's words, over neither his avatar nor his name; with a second, both, apart.
        repliesLieUnderTheWords(details, "谢谢推荐");
        AppDriver.run(Duration.ofMillis(700));
        replyToAjie(details, "明天就去");
        // Replies are counted in the first comment's nested list, not in the top-level items.
        AppDriver.waitFor(() -> ((TopicDetailsCommentListVM) details.getVm().items.get(0)).includeItemTopicDetailsCCVM.items.size() == 2);
        // Rechecked with both replies, which also must not overlap each other.
        repliesLieUnderTheWords(details, "谢谢推荐", "明天就去");

        AppDriver.run(Duration.ofMillis(700));
        AppDriver.tap(AppDriver.find(details.getWindow().getDecorView(), "回复"));
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment box = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("reply_content");
        // One touch turns anonymity on for this comment.
        AppDriver.touch(box.getDialog().findViewById(R.id.btn_anonymous));
        ((EditText) box.getDialog().findViewById(R.id.et)).setText("我也想知道");
        AppDriver.touch(box.getDialog().findViewById(R.id.tv_send));
        // No toast wait here; a fixed 500 ms lets the send finish before details close.
        AppDriver.run(Duration.ofMillis(500));
        details.finish();
        topic.topicDetails();
        TopicDetailsActivity again = (TopicDetailsActivity) AppDriver.run(Duration.ofMillis(800));
        // The other account's comment and the anonymous one are the two top-level items, with the
        // anonymous one second.
        AppDriver.waitFor(() -> again.getVm().items.size() == 2);
        TopicDetailsCommentListVM anonymous = (TopicDetailsCommentListVM) again.getVm().items.get(1);
        // Name and portrait are joined so one assertion covers both the anonymous label and the
        // store's default icon.
        assertEquals("匿名用户 " + backend.store.defaultIcon, anonymous.nameField.get() + " " + anonymous.portraitField.get());
    }

    /** A finger on the reply control of 阿杰's comment, and the words sent from the reply box. */
    private static void replyToAjie(TopicDetailsActivity page, String words) {
        // The row is found by the other account's comment text, and its iv_chat opens that
        // comment's reply box.
        AppDriver.touch(AppDriver.row(AppDriver.layOut(page).getWindow().getDecorView(), "楼下那家就不错").findViewById(R.id.iv_chat));
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment reply = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("reply_content_dialog");
        ((EditText) reply.getDialog().findViewById(R.id.et)).setText(words);
        // Returns right after the touch; callers wait for the send's toast or the reply count.
        AppDriver.touch(reply.getDialog().findViewById(R.id.tv_send));
    }

    /** Each of 小林's replies to 阿杰's comment lies under 阿杰's words, over neither his avatar nor his name nor another reply. */
    private static void repliesLieUnderTheWords(TopicDetailsActivity page, String... replies) {
        // The comment row is located after layout, so all bounds below come from one pass.
        View comment = AppDriver.row(AppDriver.layOut(page).getWindow().getDecorView(), "楼下那家就不错");
        android.graphics.Rect words = AppDriver.bounds(comment.findViewById(R.id.tv_content));
        android.graphics.Rect avatar = AppDriver.bounds(comment.findViewById(R.id.iv_pic));
        android.graphics.Rect name = AppDriver.bounds(AppDriver.find(comment, "阿杰"));
        // Collects the bounds of replies already checked, so each reply is tested against every
        // earlier one; two replies make one pair check, three make three.
        java.util.List<android.graphics.Rect> above = new java.util.ArrayList<>();
        for (String reply : replies) {
            // Each reply row's text is the sender:回复 target prefix followed by the reply's words.
            android.graphics.Rect at = AppDriver.bounds(AppDriver.row(comment, "小林:回复 阿杰" + reply));
            assertTrue(reply + " at " + at + ", words " + words + ", avatar " + avatar + ", name " + name, at.top >= words.bottom
                    && !android.graphics.Rect.intersects(at, avatar) && !android.graphics.Rect.intersects(at, name));
            assertTrue(reply + " at " + at + " over " + above, above.stream().allMatch(r -> !android.graphics.Rect.intersects(at, r)));
            above.add(at);
        }
    }

    /** Removing anonymity: the author of an anonymous topic removes it with the dialog's 确定, and it shows whose it is. */
    @Test
    public void authorRemovesTheAnonymityOfATopic() throws Exception {
        // The topic is published with anonymity on.
        TopicCommunityActivity community = publishTopic("想找个饭搭子", "公司附近有人一起吃午饭吗", true);
        ActivityTopicCommunityBinding list = AppDriver.binding(community);
        AppDriver.waitFor(() -> list.getViewModel().items.size() == 1);
        // The community's row shows an avatar for its anonymous author too, a picture that stands out there.
        ImageView listed = (ImageView) AppDriver.find(AppDriver.layOut(community).getWindow().getDecorView(), v -> v.getId() == R.id.tv_pic);
        AppDriver.picture(listed);
        AppDriver.standsOut(listed);
        ((TopicCommunityListVM) list.getViewModel().items.get(0)).topicDetails();
        TopicDetailsActivity details = (TopicDetailsActivity) AppDriver.run(Duration.ofMillis(800));
        // The first merged item carries the topic's head, including the author's name.
        TopicDetailsImagesListVM head = (TopicDetailsImagesListVM) details.getVm().mergeItems.get(0);
        AppDriver.waitFor(() -> "匿名用户".equals(head.nameField.get()));
        // The anonymous author's avatar shows at the topic's head, a picture that stands out there.
        ImageView avatar = (ImageView) ((android.view.ViewGroup) AppDriver.find(details.getWindow().getDecorView(), v -> v.getId() == R.id.iv_pic)).getChildAt(0);
        AppDriver.picture(avatar);
        AppDriver.standsOut(avatar);

        // The details' publish button opens a menu dialog tagged "reply" that holds the
        // un-anonymity option.
        AppDriver.tap(((cn.welbenix.mapgo.databinding.ActivityTopicDetailsBinding) AppDriver.binding(details)).ivPublish);
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment menu = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("reply");
        AppDriver.tap(menu.getDialog().findViewById(R.id.tv_un_anonymity));
        AppDriver.run(Duration.ofMillis(300));
        DialogFragment ask = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("NumSelectDialog");
        // The confirmation dialog is tagged "NumSelectDialog", and its 确定 button is found by text
        // within that dialog's window.
        AppDriver.tap(AppDriver.find(ask.getDialog().getWindow().getDecorView(), "确定"));
        // Once confirmed, the head's name changes from the anonymous label to the author's name.
        AppDriver.waitFor(() -> "小林".equals(head.nameField.get()));
        assertEquals("已取消匿名", ShadowToast.getTextOfLatestToast());

        details.finish();
        ((TopicCommunityListVM) list.getViewModel().items.get(0)).topicDetails();
        TopicDetailsActivity again = (TopicDetailsActivity) AppDriver.run(Duration.ofMillis(800));
        TopicDetailsImagesListVM reopened = (TopicDetailsImagesListVM) again.getVm().mergeItems.get(0);
        // Reopened details must show the author's name too, proving the change was stored on the
        // backend.
        AppDriver.waitFor(() -> "小林".equals(reopened.nameField.get()));
    }
}
