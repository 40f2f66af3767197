package cn.welbenix.mapgo.widgets.dialog.discover;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.base.command.ReplyCommand;

/**
 * The action picked in the comment menu reaches its caller as the index the topic screens act on
 * (0 reply, 1 delete or report, 2 remove anonymity), whatever the menu of that item offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopicDetailsReplyDialogTest {

    private static List<Integer> pick(int type, boolean showReply, String label) {
        List<Integer> picked = new ArrayList<>();
        TopicDetailsReplyDialog dialog = new TopicDetailsReplyDialog();
        dialog.setType(type);
        dialog.setShowReplyTa(showReply);
        dialog.setListener(new ReplyCommand<Integer>(picked::add));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        dialog.show(activity.getSupportFragmentManager(), "menu");
        ShadowLooper.idleMainLooper();
        ListView list = ((AlertDialog) dialog.getDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        ShadowLooper.idleMainLooper();
        return picked;
    }

    @Test
    public void pickedActionReachesCallerAsItsIndex() {
        // One's own anonymous card, without reply: remove anonymity is action 2.
        assertEquals(List.of(2), pick(1, false, "取消匿名"));
        // Someone else's card offers report, action 1.
        assertEquals(List.of(1), pick(4, true, "举报"));
        // Someone else's comment: reply is action 0.
        assertEquals(List.of(0), pick(3, true, "回复TA"));
    }
}
