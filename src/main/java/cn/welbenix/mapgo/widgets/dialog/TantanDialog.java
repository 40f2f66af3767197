/*
 * Shows a full-width, centred message dialog whose text comes from contetnt, with cancel and
 * confirm buttons. Each tap is reported to a listener supplied by the caller as 0 for cancel or 1
 * for confirm. The window is sized in beforeOnViewCreated and the views are bound in
 * afterOnViewCreated. The dialog never dismisses itself, so the listener decides what happens
 * next.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.mapgo.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TantanDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * When this is unset, button taps are only tracked and have no effect.
     */
    private onTantanClickListener onTantanClickListener;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_comfirm;
    /**
     * Read once when the views are bound, so it must be set before the dialog is shown.
     */
    private String contetnt;

    public static TantanDialog newInstance() {
        TantanDialog fragment = new TantanDialog();
        return fragment;
    }

    /**
     * Receives 0 from the cancel button and 1 from the confirm button.
     */
    public interface onTantanClickListener {
        public void click(int type);
    }

    public void setClickListener(onTantanClickListener listener) {
        onTantanClickListener = listener;
    }

    public String getContetnt() {
        return contetnt;
    }

    public void setContetnt(String contetnt) {
        this.contetnt = contetnt;
    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_comfirm = (TextView) findViewById(R.id.tv_comfirm);
        tv_content.setText(contetnt);
        tv_cancel.setOnClickListener(this);
        tv_comfirm.setOnClickListener(this);
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        // Sizes the window before the content view is created: no padding, full width, height
        // wrapping the content, and a transparent background.
        Window window = getDialog().getWindow();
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
        return R.layout.dialog_tantan_check;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // With no listener, the tap is only tracked.
        if (null == onTantanClickListener) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Ids other than the two buttons fall through and are only tracked.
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
}
