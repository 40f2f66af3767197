/*
 * Shows a centered, full-width dialog with a title, a body text and an amount, plus cancel and
 * confirm buttons whose taps go to an onTantanClickListener as 0 or 1. The caller creates it with
 * newInstance, sets the three strings and the listener, then shows it. The base class calls
 * beforeOnViewCreated to size the window and afterOnViewCreated to bind the views. Neither button
 * dismisses the dialog here, so closing it is left to the listener.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.mapgo.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class IncomeDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tv_cancel;
    private TextView tv_comfirm;
    private TextView tv_content;
    private TextView tv_titile;
    private TextView tv_amount;
    private String contetnt;
    private String titel;
    private String amount;

    private onTantanClickListener onTantanClickListener;

    public static IncomeDialog newInstance() {
        IncomeDialog dialog = new IncomeDialog();
        return dialog;
    }

    public void setClickListener(onTantanClickListener onTantanDialogListener) {
        this.onTantanClickListener = onTantanDialogListener;
    }

    public String getContetnt() {
        return contetnt;
    }

    public void setContetnt(String contetnt) {
        this.contetnt = contetnt;
    }

    public String getTitel() {
        return titel;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Copies the stored strings into the views once, when the view is created; calling a setter
     * after that only changes the field, not the text on screen.
     */
    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_titile = (TextView) findViewById(R.id.tv_title);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_comfirm = (TextView) findViewById(R.id.tv_comfirm);
        tv_content.setText(contetnt);
        tv_titile.setText(titel);
        tv_amount.setText(amount);
        tv_cancel.setOnClickListener(this);
        tv_comfirm.setOnClickListener(this);
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();

        // Zero decor padding plus MATCH_PARENT width lets the layout span the whole screen width;
        // the empty ColorDrawable is transparent, so only the layout's own background shows.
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
        return R.layout.dialog_icome;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // With no listener set, the tap is only reported to the analytics tracker and nothing else
        // happens.
        if (onTantanClickListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Cancel reports 0 and confirm reports 1; any other view id falls through with no
        // callback, but the click is still tracked below.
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
