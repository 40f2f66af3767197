/*
 * Shows a full-width, centred dialog with the text from contetnt and two buttons that report a
 * choice to a listener supplied by the caller: 1 for btn_goto_register and 0 for btn_goto_finish.
 * The window setup also applies the BottomDialog style as the window animation. The dialog never
 * dismisses itself, so the listener must do that.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.mapgo.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VerifyDialog extends BaseDialogFragment implements View.OnClickListener {
    private Button mButton;
    private Button mButton_finish;
    /**
     * Without a listener, taps are only tracked.
     */
    private onTantanClickListener onTantanClickListener;
    private TextView tv_content;
    private String tag = "";
    /**
     * Bound to tv_info once in afterOnViewCreated, so it must be set before the dialog is shown.
     */
    private String contetnt;

    public static VerifyDialog newInstance() {
        VerifyDialog fragment = new VerifyDialog();
        return fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (null == onTantanClickListener) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Ids other than the two buttons only get the tracking call below.
        switch (v.getId()) {
            case R.id.btn_goto_register://点击认证
                onTantanClickListener.click(1);
                break;
            case R.id.btn_goto_finish://稍后再说
                onTantanClickListener.click(0);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives 1 from btn_goto_register and 0 from btn_goto_finish.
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

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // The enter and exit animations come from the BottomDialog style, even though the window
        // is centred.
        params.windowAnimations = R.style.BottomDialog;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        mButton = (Button) findViewById(R.id.btn_goto_register);
        mButton_finish = (Button) findViewById(R.id.btn_goto_finish);
        tv_content = (TextView) findViewById(R.id.tv_info);
        // A null contetnt leaves tv_info empty.
        tv_content.setText(contetnt);
        mButton_finish.setOnClickListener(this);
        mButton.setOnClickListener(this);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_square_tanlent_dialog;
    }
}
