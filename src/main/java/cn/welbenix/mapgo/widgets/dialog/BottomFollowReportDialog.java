/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a follow toggle and a report
 * entry, and passes the chosen FollowAction to a ResultCallback. newInstance stores the callback
 * and the current following state. initViews reads that state to set the follow icon's selection
 * and its label. onClick turns a tap into FOLLOW, UNFOLLOW or REPORT and then dismisses.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.mapgo.R;

public class BottomFollowReportDialog extends BaseDialogFragment implements View.OnClickListener {

    private View followLayout, reportLayout;
    private ImageView followIcon, reportIcon;
    private TextView followText, reportText;
    private ResultCallback<FollowAction> listener;
    /**
     * Read by initViews to pick the label and by onClick to choose between FOLLOW and UNFOLLOW.
     */
    private static boolean isFollowing;

    public enum FollowAction {
        FOLLOW,
        UNFOLLOW,
        REPORT,
    }

    /**
     * Stores the following state that initViews reads when the views are built.
     */
    public static BottomFollowReportDialog newInstance(boolean following, ResultCallback<FollowAction> listener) {
        BottomFollowReportDialog dialog = new BottomFollowReportDialog();
        dialog.setOnActionListener(listener);
        isFollowing = following;
        return dialog;
    }

    @Override
    protected void setupWindow() {
        getResources().getDisplayMetrics();
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and content height, pinned to the bottom edge with the BottomDialog animation
        // style. The empty ColorDrawable replaces the default window background, and zero decor
        // padding lets content reach the screen edges.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.BottomDialog;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_follow_report;
    }

    @Override
    protected void initViews() {
        followLayout = (View) findView(R.id.ll_follow);
        reportLayout = (View) findView(R.id.ll_report);
        followIcon = (ImageView) findView(R.id.iv_follow);
        followText = (TextView) findView(R.id.tv_follow);
        reportIcon = (ImageView) findView(R.id.iv_report);
        reportText = (TextView) findView(R.id.tv_report);

        followLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);

        // The label shows what a tap will do, so it offers unfollowing when already following.
        if (isFollowing) {
            followIcon.setSelected(true);
            followText.setText("取消关注");
        } else {
            followIcon.setSelected(false);
            followText.setText("关注");
        }
    }


    public void setOnActionListener(ResultCallback<FollowAction> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_follow:
                    // A tap reports the opposite of the current state; the dialog does not change
                    // isFollowing itself.
                    if (isFollowing) {
                        listener.onResult(FollowAction.UNFOLLOW);
                    } else {
                        listener.onResult(FollowAction.FOLLOW);
                    }
                    break;
                case R.id.ll_report:
                    listener.onResult(FollowAction.REPORT);
            }
            // Reached only when the callback returns normally; if the listener is null or throws,
            // the exception is printed and the dialog stays open.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
