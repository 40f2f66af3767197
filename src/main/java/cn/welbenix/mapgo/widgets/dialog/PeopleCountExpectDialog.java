/*
 * Bottom sheet holding a NumberPickerView, with a close icon and a confirm icon. Tapping confirm
 * passes the picker's currently displayed string to the inherited resultCallback. A tap on either
 * icon then dismisses the sheet, so closing reports nothing.
 */
package cn.welbenix.mapgo.widgets.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.widgets.NumberPickerView;

/**
 * 期望人数设置
 */
public class PeopleCountExpectDialog extends BaseDialogFragment implements View.OnClickListener {

    private NumberPickerView pickerView;
    private ImageView closeView;
    private ImageView chooseView;

    public static PeopleCountExpectDialog newInstance() {

        return new PeopleCountExpectDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mapgo_peopeo_count_expect;
    }

    @Override
    protected void initDialog() {
        Window window = this.getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        // The BottomDialog style supplies the enter and exit animation for this window anchored at
        // the bottom of the screen.
        layoutParams.windowAnimations = R.style.BottomDialog;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        pickerView = (NumberPickerView) findViewById(R.id.number_picker_view);
        closeView = (ImageView) findViewById(R.id.iv_close);
        chooseView = (ImageView) findViewById(R.id.iv_chosen);

        closeView.setOnClickListener(this);
        chooseView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_chosen:
                if (resultCallback != null) {
                    // Exceptions thrown by the callback are printed and swallowed, so the dismiss
                    // call below still runs.
                    try {
                        resultCallback.onResult(getSelectedValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        dismiss();
    }

    private String getSelectedValue() {

        // getValue counts from getMinValue upward while the displayed array starts at index 0, so
        // the offset is subtracted: with minimum 1 and value 3, index 2 yields the third label.
        return pickerView.getDisplayedValues()[pickerView.getValue() - pickerView.getMinValue()];
    }
}
