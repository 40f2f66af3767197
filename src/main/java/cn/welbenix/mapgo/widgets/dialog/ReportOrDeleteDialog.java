/*
 * Bottom sheet offering a report row and a delete row, which reports the tapped one to a Callback
 * as a ReportAction. The callback is supplied only through newInstance, since setCallback is
 * private. setType must be called before the views are built, because afterOnViewCreated reads it
 * once to show only the matching row. With no type set, both rows keep the visibility the layout
 * gives them. Tapping a row does not dismiss the sheet; the callback decides what follows.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.callback.Callback;
import cn.welbenix.mapgo.R;

/**
 * 举报或者删除弹窗
 */
public class ReportOrDeleteDialog extends BaseDialogFragment implements View.OnClickListener {

    private View deleteView;
    private View reportView;
    /**
     * Chooses which single row is visible; null leaves both rows as the layout declares them.
     */
    private ReportAction type;
    private Callback<ReportAction> callback;

    public static ReportOrDeleteDialog newInstance(Callback<ReportAction> callback) {
        ReportOrDeleteDialog dialog = new ReportOrDeleteDialog();
        dialog.setCallback(callback);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Any exception thrown by the callback is caught and printed, so it does not propagate out
        // of the click handler.
        try {
            switch (view.getId()) {
                case R.id.ll_report:
                    if (callback != null) {
                        callback.onResult(ReportAction.REPORT);
                    }
                    break;
                case R.id.ll_delete:
                    if (callback != null) {
                        callback.onResult(ReportAction.DELETE);
                    }
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public enum ReportAction {
        REPORT,
        DELETE
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_report_or_delete;
    }


    @Override
    protected void initDialog() {
        getResources().getDisplayMetrics();
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width, wrap height, BottomDialog animation and a blank background give a sheet that
        // slides in at the bottom with no default dialog frame.
        layoutParams.windowAnimations = R.style.BottomDialog;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        deleteView = (View) findViewById(R.id.ll_delete);
        reportView = (View) findViewById(R.id.ll_report);
        deleteView.setOnClickListener(this);
        reportView.setOnClickListener(this);

        if (type == ReportAction.REPORT) {
            reportView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.GONE);
        } else if (type == ReportAction.DELETE) {
            reportView.setVisibility(View.GONE);
            deleteView.setVisibility(View.VISIBLE);
        }
    }

    private void setCallback(Callback<ReportAction> callback) {
        this.callback = callback;
    }

    public void setType(ReportAction type) {
        this.type = type;
    }
}
