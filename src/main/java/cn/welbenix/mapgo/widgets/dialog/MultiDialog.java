/*
 * Shows a centered, full-width confirm dialog with a title and up to two buttons, reporting cancel
 * as 0 and confirm as 1 to an onTantanClickListener. The caller sets the title, optional button
 * labels, whether the cancel button shows, and the listener before showing it. afterOnViewCreated
 * copies those values into the views once, so changes to the fields after that are not pushed to
 * the screen.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.mapgo.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MultiDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tv_cancel;
    private TextView tv_comfirm;
    private TextView tv_titile;
    private String cancel;
    private String comfirm;
    private String titel;
    /**
     * Defaults to true, so the cancel button shows unless setHasCancel(false) is called before the
     * view is created.
     */
    private boolean hasCancel = true;

    private onTantanClickListener onTantanClickListener;

    public static MultiDialog newInstance() {
        MultiDialog dialog = new MultiDialog();
        return dialog;
    }

    public void setClickListener(onTantanClickListener onTantanDialogListener) {
        this.onTantanClickListener = onTantanDialogListener;
    }

    public String getComfirm() {
        return comfirm;
    }

    public void setComfirm(String comfirm) {
        this.comfirm = comfirm;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getTitel() {
        return titel;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }

    public boolean getHasCancel() {
        return hasCancel;
    }

    public void setHasCancel(boolean hasCancel) {
        this.hasCancel = hasCancel;
    }

    private void initView() {
        tv_titile = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_comfirm = (TextView) findViewById(R.id.tv_comfirm);
        tv_titile.setText(titel);

        // TextUtils.isEmpty is true for both null and "", so an unset or empty label keeps
        // whatever text the layout gives the button.
        if (!TextUtils.isEmpty(comfirm)) {
            tv_comfirm.setText(comfirm);
        }
        if (!TextUtils.isEmpty(cancel)) {
            tv_cancel.setText(cancel);
        }
        // GONE rather than INVISIBLE, so a hidden cancel button also gives up its space; its click
        // listener is still attached below.
        if (hasCancel){
            tv_cancel.setVisibility(View.VISIBLE);
        }else {
            tv_cancel.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(this);
        tv_comfirm.setOnClickListener(this);
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();

        // Padding is removed and width set to MATCH_PARENT so the layout can fill the screen
        // width; the transparent ColorDrawable leaves only the layout's own background.
        android.view.Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_multi;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Without a listener the tap is only tracked; neither button closes the dialog in this
        // code, so dismissing is up to the listener.
        if (onTantanClickListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                onTantanClickListener.click(0);
                break;
            case R.id.tv_comfirm:
                onTantanClickListener.click(1);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface onTantanClickListener {

        void click(int result);
    }
}
