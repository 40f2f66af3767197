/*
 * Drives two dialog fragments hosted in a Robolectric-built activity and records what their
 * listeners receive. Each test sets up a dialog, shows it through the activity's support fragment
 * manager, and forces the pending transaction so the dialog's view exists. It then clicks views
 * looked up by their shown text and compares the recorded indices, in click order.
 */
package cn.welbenix.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.welbenix.base.widget.dialog.MultifunctionalBottomDialog;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;

/**
 * Tapping a dialog's choice hands that choice to its listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogChoiceTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit the dialogs' show transactions.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void orderCancelDialogReportsCancelAndConfirm() {
        List<Integer> choices = new ArrayList<>();
        OrderCancelDialog dialog = OrderCancelDialog.newInstance();
        dialog.setTitle("是否取消订单");
        dialog.setStrCancel("留下来约ta");
        dialog.setStrComfirm("残忍取消");
        dialog.setOnDialogClick((d, which) -> choices.add(which));
        dialog.show(activity.getSupportFragmentManager(), "cancel");
        // show only schedules a fragment transaction; running it now creates the dialog's view,
        // which getView on the next line needs.
        activity.getSupportFragmentManager().executePendingTransactions();

        View root = dialog.getView();
        assertNotNull(cn.welbenix.mapgo.AppDriver.find(root, "是否取消订单"));
        cn.welbenix.mapgo.AppDriver.find(root, "残忍取消").performClick();
        cn.welbenix.mapgo.AppDriver.find(root, "留下来约ta").performClick();
        // The order follows the clicks: confirm was clicked first and reported 1, then cancel
        // reported 0.
        assertEquals(Arrays.asList(1, 0), choices);
    }

    @Test
    public void bottomDialogReportsPickedItem() {
        List<Integer> picked = new ArrayList<>();
        MultifunctionalBottomDialog dialog = new MultifunctionalBottomDialog();
        dialog.setTitleArray(new ArrayList<>(Arrays.asList("举报", "删除")));
        dialog.show(activity.getSupportFragmentManager(), "more");
        // The callback is set after show but before the transaction runs, so it is in place before
        // any click.
        dialog.setCallBack(picked::add);
        activity.getSupportFragmentManager().executePendingTransactions();

        cn.welbenix.mapgo.AppDriver.find(dialog.getView(), "删除").performClick();
        // "删除" is at index 1 in the title array, so the callback receives 1.
        assertEquals(Arrays.asList(1), picked);
    }
}
