/*
 * Shows a centred confirmation dialog with a number, title and description supplied through
 * setters before show. Confirm calls the listener and then closes; cancel only closes. Touches
 * outside the dialog do not close it.
 */
package cn.welbenix.live.view.widgets;

import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.live.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SoapExchangeDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tvNum;
    /**
     * Kept as text and shown as given, with no parsing or formatting.
     */
    private String num;
    private String title;
    private String description;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_soap_exchange;
    }


    public static SoapExchangeDialog newInstance() {
        return new SoapExchangeDialog();
    }

    public void setListener(onSoapExchangeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Must be set through setListener before a confirm tap, since onClick calls it without a
     * check.
     */
    private onSoapExchangeClickListener listener;

    public void setTvNum(String num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The width is 81.3% of the screen width, truncated by the int cast. For example, a screen
        // 1080 px wide gives 878 px.
        lp.width = (int) (dm.widthPixels * 0.813);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        // Only outside touches are blocked here; the back key is not changed by this line.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    protected void afterOnViewCreated() {
        tvNum = (TextView) findViewById(R.id.tv_num_recharge);
        tvNum.setText(num);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title_recharge);
        TextView tvDescription = (TextView) findViewById(R.id.tv_description_recharge);
        tvTitle.setText(title);
        tvDescription.setText(description);

        findViewById(R.id.tv_confirm_recharge).setOnClickListener(this);
        findViewById(R.id.tv_cancel_recharge).setOnClickListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        if (i == R.id.tv_confirm_recharge) {
            listener.onConfirmClick();
            dismiss();

        } else if (i == R.id.tv_cancel_recharge) {
            dismiss();

        }
        // Taps on other views are tracked too, without closing the dialog.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface onSoapExchangeClickListener {
        void onConfirmClick();
    }
}
