package cn.welbenix.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        activity.getSupportFragmentManager().executePendingTransactions();

        View root = dialog.getView();
        assertNotNull(findText(root, "是否取消订单"));
        findText(root, "残忍取消").performClick();
        findText(root, "留下来约ta").performClick();
        assertEquals(Arrays.asList(1, 0), choices);
    }

    @Test
    public void bottomDialogReportsPickedItem() {
        List<Integer> picked = new ArrayList<>();
        MultifunctionalBottomDialog dialog = new MultifunctionalBottomDialog();
        dialog.setTitleArray(new ArrayList<>(Arrays.asList("举报", "删除")));
        dialog.show(activity.getSupportFragmentManager(), "more");
        dialog.setCallBack(picked::add);
        activity.getSupportFragmentManager().executePendingTransactions();

        findText(dialog.getView(), "删除").performClick();
        assertEquals(Arrays.asList(1), picked);
    }
}
