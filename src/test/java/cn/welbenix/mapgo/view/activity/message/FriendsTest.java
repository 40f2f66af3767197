/*
 * Drives two seeded accounts under Robolectric, against a backend started per test, as they follow
 * each other through the add-friends search, and checks the friend list and the interaction
 * messages between the steps. searchAndFollow is the shared path: it opens add friends, searches a
 * nick with the keyboard's done key, takes the user-results fragment's view model, waits for the
 * found row and taps its follow picture, then closes both screens. A one-way follow leaves the
 * followed user's friend list empty but sends them a followed-you interaction message, and
 * following back makes the two friends. The last test puts a message straight into the backend's
 * store to check how a row shows.
 */
package cn.welbenix.mapgo.view.activity.message;

import static cn.welbenix.mapgo.AppDriver.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.AppDriver;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityMSearchBinding;
import cn.welbenix.mapgo.view.activity.MSearchActivity;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.fragment.MSearchUserFragment;
import cn.welbenix.mapgo.vm.activity.message.MessageHeadViewActivityVM;
import cn.welbenix.mapgo.vm.list.InteractionMessageListVM;
import cn.welbenix.mapgo.vm.fragment.MSearchUserFragmentVM;
import cn.welbenix.mapgo.vm.list.MSearchUserListVM;

/**
 * Two users find each other through the add-friends search and follow each
 * other; each then has the other in the friend list, and the follow shows in the interaction
 * messages.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    private BackendServer backend;

    /**
     * Each test gets its own backend, so follows and messages from one test never show up in
     * another.
     */
    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Add friends → search users → the nick → follow the row found. */
    private static void searchAndFollow(String nick) {
        // It needs a logged-in user, since the follow is made for whoever BaseConfig holds when it
        // runs.
        Navigation.startAddHailFellow();
        Activity add = AppDriver.run(Duration.ofMillis(300));
        // Tapping the edit box on the add-friends screen opens the separate search screen, where
        // the nick is typed.
        AppDriver.tap(AppDriver.<cn.welbenix.mapgo.databinding.ActivityAddHailFellowBinding>binding(add).edit);
        MSearchActivity search = (MSearchActivity) AppDriver.run(Duration.ofMillis(300));
        ActivityMSearchBinding form = AppDriver.binding(search);
        form.edit.setText(nick);
        // The keyboard's done key searches.
        form.edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        MSearchUserFragmentVM results = null;
        Fragment users = null;
        // Only the MSearchUserFragment among the search screen's fragments holds the user results.
        // If several were present, the last one in the list would be used.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof MSearchUserFragment) {
                results = (MSearchUserFragmentVM) viewModel(f);
                users = f;
            }
        }
        MSearchUserFragmentVM list = results;
        // The wait expects exactly two items with the found user at index 1, so a nick that
        // matches more users would never satisfy it.
        AppDriver.waitFor(() -> list.items.size() == 2);
        MSearchUserListVM row = list.items.get(1);
        assertEquals(nick, row.userNickName.get().toString());
        // The row's follow picture ends it.
        AppDriver.layOut(search);
        android.view.ViewGroup shown = (android.view.ViewGroup) AppDriver.<cn.welbenix.mapgo.databinding.FragmentMSearchUserBinding>binding(users)
                .list.findViewHolderForAdapterPosition(1).itemView;
        // The follow picture is the last child of the row's view, so adding views after it would
        // move the tap onto something else.
        AppDriver.tap(shown.getChildAt(shown.getChildCount() - 1));
        // The row's stateBoolean turning true marks the follow as done before the toast is read.
        AppDriver.waitFor(() -> row.stateBoolean.get());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Finishing both screens and running the looper brings back whichever screen was open
        // before the search.
        search.finish();
        add.finish();
        AppDriver.run(Duration.ofMillis(300));
    }

    @Test
    public void usersWhoFollowEachOtherAreFriends() {
        MainActivity main = (MainActivity) AppDriver.startLoggedIn("13800000002");
        searchAndFollow("小林");

        // After switchTo, BaseConfig.getUserId gives the other account's id, so the friend list
        // opened next is that account's own.
        AppDriver.switchTo("13800000001");
        Navigation.startHailFellow(BaseConfig.getUserId());
        Activity friends = AppDriver.run(Duration.ofMillis(800));
        // After a one-way follow the followed user does not list the follower, and the no-friends
        // placeholder is counted exactly once once the screen is laid out.
        assertTrue(AppDriver.visibleTexts(friends).toString(), !AppDriver.visibleTexts(friends).contains("阿杰"));
        assertEquals(1, AppDriver.visibleTexts(AppDriver.layOut(friends)).stream().filter("暂无好友"::equals).count());
        friends.finish();

        // Extra value 2 opens the interaction messages; GroupsTest opens the system messages with
        // 3 through the same screen.
        Intent interaction = new Intent().putExtra("extra_common_var", 2);
        Navigation.startMessageHeadView(interaction);
        Activity messages = AppDriver.run(Duration.ofMillis(300));
        MessageHeadViewActivityVM list = (MessageHeadViewActivityVM) viewModel(messages);
        // The single follow so far produced exactly one interaction message, shown under the
        // follower's nick.
        AppDriver.waitFor(() -> list.items.size() == 1);
        InteractionMessageListVM row = (InteractionMessageListVM) list.items.get(0);
        assertEquals("阿杰", row.nickField.get());
        assertEquals("阿杰 关注了你", row.messageContentField.get().toString());
        messages.finish();

        // The follow back makes the follow mutual, and only then does the follower appear in the
        // friend list.
        searchAndFollow("阿杰");
        Navigation.startHailFellow(BaseConfig.getUserId());
        friends = AppDriver.run(Duration.ofMillis(800));
        assertTrue(AppDriver.visibleTexts(friends).toString(), AppDriver.visibleTexts(friends).contains("阿杰"));
        assertTrue(!AppDriver.visibleTexts(AppDriver.layOut(friends)).contains("暂无好友"));
    }

    /** The list opened empty takes in the new friend when shown again, and its search finds by nick. */
    @Test
    public void theOpenFriendListTakesInANewFriendAndSearchesIt() {
        AppDriver.startLoggedIn("13800000002");
        searchAndFollow("小林");
        AppDriver.switchTo("13800000001");
        Navigation.startHailFellow(BaseConfig.getUserId());
        Activity friends = AppDriver.run(Duration.ofMillis(800));
        // The friends screen stays open through the nested follow below, and it is never finished
        // or restarted.
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(friends)).contains("暂无好友"));

        searchAndFollow("阿杰");
        // Running the looper after the search screens close shows the same friends screen again,
        // and the friend has to appear without reopening it.
        AppDriver.run(Duration.ofMillis(800));
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(friends)).contains("阿杰"));
        assertTrue(!AppDriver.visibleTexts(AppDriver.layOut(friends)).contains("暂无好友"));

        // The filter box is found by id in the first fragment of the friends screen.
        android.widget.EditText box = ((android.support.v4.app.FragmentActivity) friends).getSupportFragmentManager()
                .getFragments().get(0).getView().findViewById(cn.welbenix.mapgo.R.id.edit);
        // A character that is only in the other account's own nick hides the friend's row. The
        // first character of the friend's nick brings it back, so the filter matches by nick.
        box.setText("小");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppDriver.run(Duration.ofMillis(300));
        assertTrue(!AppDriver.visibleTexts(AppDriver.layOut(friends)).contains("阿杰"));
        box.setText("阿");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppDriver.run(Duration.ofMillis(300));
        assertTrue(AppDriver.visibleTexts(AppDriver.layOut(friends)).contains("阿杰"));
    }

    /** An interaction message of type 5 whose keyword is not in its words shows its row, words as sent. */
    @Test
    public void anInteractionMessageWithoutItsKeywordShowsItsRow() {
        AppDriver.startLoggedIn("13800000001");
        // The fields mirror an interaction message as the backend stores it: type 5, a sender id
        // and nick, words and a notice time.
        com.alibaba.fastjson.JSONObject message = new com.alibaba.fastjson.JSONObject();
        message.put("messageId", "1");
        message.put("messageType", 5);
        message.put("userId", backend.store.usersByPhone.get("13800000002").userId);
        message.put("nick", "阿杰");
        message.put("messageContent", "阿杰 看过你");
        message.put("messageNoticeTime", "2026-12-18 10:00:00");
        // The list for this user is created when it is absent; a CopyOnWriteArrayList allows it to
        // be read while the backend serves it.
        backend.store.messages.computeIfAbsent(BaseConfig.getUserId(), id -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(message);
        Navigation.startMessageHeadView(new Intent().putExtra("extra_common_var", 2));
        Activity messages = AppDriver.run(Duration.ofMillis(300));
        MessageHeadViewActivityVM list = (MessageHeadViewActivityVM) viewModel(messages);
        AppDriver.waitFor(() -> list.items.size() == 1);
        InteractionMessageListVM row = (InteractionMessageListVM) list.items.get(0);
        // The row shows the words unchanged even though they lack the type's keyword.
        assertEquals("阿杰 看过你", row.messageContentField.get().toString());
    }
}
