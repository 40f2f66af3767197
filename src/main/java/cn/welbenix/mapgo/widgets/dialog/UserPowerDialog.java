/*
 * Shows a notice that can be closed only with its tv_know button. A tap dismisses the dialog and
 * then calls isClose(true) on the IUserPower set by the caller. The window spans the full width,
 * inset by 20 dp on each side, is centred and has a transparent background.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.interfaces.im.IUserPower;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UserPowerDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Must be set before the button is tapped, because onClick calls it without a null check.
     */
    private  IUserPower iUserPower;

    public IUserPower getiUserPower() {
        return iUserPower;
    }

    public void setiUserPower(IUserPower iUserPower) {
        this.iUserPower = iUserPower;
    }

    public static UserPowerDialog newInstance() {
        UserPowerDialog fragment = new UserPowerDialog();
        return fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closing.
        dismiss();
        iUserPower.isClose(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void afterOnViewCreated() {
        Window window = getDialog().getWindow();
        // Left and right padding of 20 dp, converted to pixels, keep the MATCH_PARENT window off
        // the screen edges.
        window.getDecorView().setPadding(UIUtils.dip2px(20), 0, UIUtils.dip2px(20), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
        findViewById(R.id.tv_know).setOnClickListener(this);
        // Back presses and outside taps do not close the dialog, so tv_know is the only way out.
        setCancelable(false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_user_power_dialog;
    }

}
