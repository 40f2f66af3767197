/*
 * Shows a centered update notice that cannot be cancelled. Its single button opens the update URL
 * in the in-app web view. The message comes from setContent, and the URL is the tag passed to
 * show, saved into url right after super.show. The button does not dismiss, so the notice stays on
 * screen.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * description: 升级Dialog
 */
public class ForceUpDateDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Message text, applied to tv_one when the views are created. Set it before showing.
     */
    private String content;
    /**
     * Copied from the tag argument of show, so the same string serves as both the fragment tag and
     * the URL to open.
     */
    private String url;

    public static ForceUpDateDialog newInstance() {
        ForceUpDateDialog forceUpDateDialog = new ForceUpDateDialog();
        return forceUpDateDialog;
    }

    public ForceUpDateDialog setContent(String content) {
        this.content = content;
        return this;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Opens the web view with url, an empty second argument and "0". There is no dismiss, so
        // the user cannot leave this dialog through this button.
        if (v.getId() == R.id.tv_cancel_force) {
            Navigation.startWebView(url, "", "0");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
    }
    /**
     * The window is configured here rather than in beforeOnViewCreated: full width, wrap height,
     * centered, BottomDialog animation and a transparent background. setCancelable(false) then
     * blocks back presses and outside touches.
     */
    @Override
    protected void afterOnViewCreated() {
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.BottomDialog;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());

        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel_force);
        TextView tvOne = (TextView) findViewById(R.id.tv_one);
        tv_cancel.setOnClickListener(this);
        setCancelable(false);
        tvOne.setText(content);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        url = tag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_force_dialog;
    }
}
