/*
 * Opens topic 1's article list on a phone-sized screen, against a stub backend started before each
 * test and stopped after. The first test waits for the two articles, opens the first by its title
 * and checks the body and the missing author controls. It sends a comment and reopens the list to
 * see the count. It then opens the article again after a second user has commented and hands off
 * to AppDriver.repliesThenDeletes. The second test does the same reply and delete on the message
 * board.
 */
package cn.welbenix.mapgo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityDiscoverdetailBinding;
import cn.welbenix.mapgo.vm.activity.DiscoverDetailActivityVM;
import cn.welbenix.mapgo.vm.list.ArticleItemListVM;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/** Official articles: a topic's article list opens an article, which takes comments that the list then counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // the phone's own 1080×1920 screen
public class ArticleListTest {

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
     * getAdapter returns a plain RecyclerView.Adapter, so the cast is unchecked. It holds only
     * while the list binds ArticleItemListVM rows.
     */
    @SuppressWarnings("unchecked")
    private static BindingRecyclerViewAdapter<ArticleItemListVM> articles(Activity list) {
        // The view is looked up on every call, so the lambdas passed to waitFor read the adapter
        // the given screen holds at that moment.
        return (BindingRecyclerViewAdapter<ArticleItemListVM>) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter();
    }

    @Test
    public void articleIsOpenedAndCommented() {
        AppDriver.startLoggedIn("13800000001");
        Navigation.startArticleList(1, "城市漫步");
        // Lets the app run for 500 ms and takes the screen on top. The assertion message names
        // that screen if something else opened.
        Activity list = AppDriver.run(Duration.ofMillis(500));
        assertTrue(String.valueOf(list), list instanceof ArticleListActivity);
        // Rows arrive from the backend after the screen opens, so the count is polled rather than
        // read once.
        AppDriver.waitFor(() -> articles(list).getItemCount() == 2);
        assertEquals("城市漫步路线推荐", articles(list).getAdapterItem(0).titleField.get());

        AppDriver.tapText(list, "城市漫步路线推荐");
        Activity detail = AppDriver.run(Duration.ofMillis(500));
        assertTrue(String.valueOf(detail), detail instanceof DiscoverDetailActivity);
        DiscoverDetailActivityVM vm = ((ActivityDiscoverdetailBinding) AppDriver.binding(detail)).getViewModel();
        // The screen is laid out first so that only text actually shown is gathered.
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(detail)).containsAll(java.util.List.of("城市漫步路线推荐", "五条适合周末的步行路线")));
        // An article carries no author, so its row shows no avatar and no 关注 (a finger on 关注 ended the app).
        android.view.View body = AppDriver.row(detail.getWindow().getDecorView(), "五条适合周末的步行路线");
        // find returns null when no such view exists under the row, so a null here means the body
        // row has no image.
        assertEquals(null, AppDriver.find(body, android.widget.ImageView.class));
        assertEquals(null, AppDriver.find(detail.getWindow().getDecorView(), "关注"));
        assertEquals(java.util.List.of(), AppDriver.unreadWords(body));
        ((android.widget.TextView) detail.findViewById(R.id.edit_comment)).setText("收藏了，周末就去");
        AppDriver.tapText(detail, "发送");
        // Sending adds the comment to diffItems, which starts empty for this article, so the size
        // reaching 1 shows that the send went through.
        AppDriver.waitFor(() -> vm.diffItems.size() == 1);
        assertEquals("收藏了，周末就去", vm.diffItems.get(0).textField.get().toString());

        // The list is opened anew rather than resumed so that it loads again and shows the count
        // after the comment, "1评" for one.
        detail.finish();
        Navigation.startArticleList(1, "城市漫步");
        Activity again = AppDriver.run(Duration.ofMillis(500));
        AppDriver.waitFor(() -> articles(again).getItemCount() == 2);
        assertEquals("1评", articles(again).getAdapterItem(0).numField.get());

        // A finger on 阿杰's comment sets the box to reply to him, and the words sent answer it; a finger on
        // one's own comment offers to delete it, and 确认 deletes it.
        AppDriver.otherPhone(backend, "13800000002", "mine/publicComment", new com.alibaba.fastjson.JSONObject()
                .fluentPut("commonId", 1).fluentPut("commentType", 2).fluentPut("content", "上周刚走过"));
        // Opens the article from the reloaded list, now that 阿杰's comment has joined the one sent
        // earlier.
        AppDriver.tapText(again, "城市漫步路线推荐");
        Activity article = AppDriver.run(Duration.ofMillis(500));
        ActivityDiscoverdetailBinding page = AppDriver.binding(article);
        // 2 is the number of comments expected on the article: the user's own from earlier and
        // 阿杰's, whose text is "上周刚走过".
        AppDriver.repliesThenDeletes((DiscoverDetailActivity) article, page.editComment, page.tvSend, page.getViewModel().diffItems,
                2, "上周刚走过", "一起去", "delete", "确认");
    }

    /** The message board (别点我, NoClickMeActivity, which no screen opens now): its comments as an article's. */
    @Test
    public void boardCommentIsRepliedToAndDeletedByFinger() {
        AppDriver.startLoggedIn("13800000001");
        // commonId 0 with commentType 3 places 阿杰's comment on the board rather than on article 1,
        // which used type 2.
        AppDriver.otherPhone(backend, "13800000002", "mine/publicComment", new com.alibaba.fastjson.JSONObject()
                .fluentPut("commonId", 0).fluentPut("commentType", 3).fluentPut("content", "有人吗"));
        Navigation.startNoClickMe(0, 0);
        Activity board = AppDriver.run(Duration.ofMillis(500));
        cn.welbenix.mapgo.databinding.ActivityNoclickmeBinding page = AppDriver.binding(board);
        // Only 阿杰's comment is on the board, so 1 comment is expected before the reply.
        AppDriver.repliesThenDeletes((NoClickMeActivity) board, page.editComment, page.tvSend, page.getViewModel().diffItems,
                1, "有人吗", "我在", "delete", "确认");
    }
}
