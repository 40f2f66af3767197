/*
 * Shows two confirm dialogs in a bare Robolectric activity and clicks one button on each. Every
 * command appends its tag to the shared list ran, so the final check covers both which commands
 * ran and in what order.
 */
package cn.welbenix.mapgo.widgets.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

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
 * The button the user picks in a confirm dialog runs the command its caller gave that button, and
 * only that one; the buttons carry the caller's texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogTest {

    /**
     * Each call builds a fresh activity. The support AlertDialog needs an AppCompat theme, and
     * idling the main looper lets the fragment transaction commit so that getDialog returns the
     * shown dialog.
     */
    private static AlertDialog show(ConfirmDialog dialog) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        dialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "confirm");
        ShadowLooper.idleMainLooper();
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void pickedButtonRunsItsCommand() {
        List<String> ran = new ArrayList<>();
        AlertDialog confirmShown = show(ConfirmDialog.newInstance("账户余额不足")
                .confirm("去充值", new ReplyCommand(() -> ran.add("recharge")))
                .cancel("取消", new ReplyCommand(() -> ran.add("cancel"))));
        assertEquals("去充值", confirmShown.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirmShown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted before the next dialog opens.
        ShadowLooper.idleMainLooper();

        // Cancel is set before confirm here, so the buttons must not depend on the order of the
        // builder calls.
        AlertDialog cancelShown = show(new ConfirmDialog().setContent("当前为非WIFI环境，是否使用流量观看视频", true)
                .cancel("暂停观看", new ReplyCommand(() -> ran.add("pause")))
                .confirm("继续观看", new ReplyCommand(() -> ran.add("continue"))));
        cancelShown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Only the clicked buttons' tags appear, so cancel and continue never ran.
        assertEquals(List.of("recharge", "pause"), ran);
    }
}
