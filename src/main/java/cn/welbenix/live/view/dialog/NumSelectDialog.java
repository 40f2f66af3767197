/*
 * A centred, full-width dialog for choosing a count between 1 and maxNum. The caller sets the
 * title, the button labels, optional content text, the listener and the maximum before the views
 * are built. initView then reads those fields once. A TextWatcher on the number field and the
 * add/reduce buttons all feed currentNum. The watcher clamps out-of-range or malformed input by
 * rewriting the text, which fires the watcher again with a valid value. After each change
 * checkAddReduceStatus enables or disables the buttons. The listener receives 0 for cancel and 1
 * for confirm, and the caller reads the result from getCurrentNum.
 */
package cn.welbenix.live.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.live.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NumSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tv_cancel;
    private TextView tv_content;
    private TextView tv_title;
    private TextView tv_comfirm;
    private ImageView iv_num_reduce;
    private ImageView iv_num_add;
    private EditText et_num;
    private String title, strCancel, strComfirm, strContent;
    private OnDialogClick onDialogClick;
    /**
     * Upper bound for the count; defaults to 10 unless setMaxNum is called.
     */
    private int maxNum = 10;
    /**
     * The chosen count. It starts at 1, and the watcher keeps it within 1..maxNum.
     */
    private int currentNum = 1;

    public static NumSelectDialog newInstance() {
        return new NumSelectDialog();
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        // Strips the decor padding and sets MATCH_PARENT width, so the dialog spans the screen
        // edge to edge, centred vertically. The empty ColorDrawable replaces the default dialog
        // frame.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_comfirm = (TextView) findViewById(R.id.tv_comfirm);
        iv_num_reduce = (ImageView) findViewById(R.id.iv_num_reduce);
        iv_num_add = (ImageView) findViewById(R.id.iv_num_add);
        et_num = (EditText) findViewById(R.id.et_num);
        tv_title.setText(title);
        // Any of content, cancel or confirm with empty text is hidden rather than shown blank.
        tv_content.setVisibility(TextUtils.isEmpty(strContent) ? View.GONE : View.VISIBLE);
        tv_cancel.setVisibility(TextUtils.isEmpty(strCancel) ? View.GONE : View.VISIBLE);
        tv_comfirm.setVisibility(TextUtils.isEmpty(strComfirm) ? View.GONE : View.VISIBLE);
        tv_cancel.setText(strCancel);
        tv_comfirm.setText(strComfirm);
        tv_content.setText(strContent);
        iv_num_reduce.setOnClickListener(this);
        iv_num_add.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_comfirm.setOnClickListener(this);
        // Places the cursor after any text already in the field.
        et_num.setSelection(et_num.getText().toString().length());

        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int before, int count, int last) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or non-digit text resets the count to 1. Digit text too long for an int
                // is treated as above maxNum.
                if (!TextUtils.isEmpty(editable) && TextUtils.isDigitsOnly(editable)) {
                    int num = FormatUtils.toIntOrMax(editable);
                    // Leading zeros are not kept. The field is rewritten to the current count, and
                    // that rewrite re-enters this watcher with a clean value.
                    if (editable.toString().startsWith("0")) {
                        et_num.setText(String.valueOf(currentNum));
                        et_num.setSelection(et_num.getText().toString().length());
                    }
                    // Example with maxNum 10: typing "25" gives num 25, so currentNum becomes 10
                    // and the text becomes "10". The watcher then re-fires with 10, which is in
                    // range, so it stops there. Typing "0" gives num 0 and resets to 1.
                    if (num < 1) {
                        currentNum = 1;
                        et_num.setText(String.valueOf(currentNum));
                        et_num.setSelection(et_num.getText().toString().length());
                    } else if (num > maxNum) {
                        currentNum = maxNum;
                        et_num.setText(String.valueOf(currentNum));
                        et_num.setSelection(et_num.getText().toString().length());
                    } else if (!editable.toString().startsWith("0")) {
                        currentNum = num;
                    }
                } else {
                    // The text is rewritten to "1", which re-runs the watcher on valid digits.
                    // Unlike the other branches, this one does not move the cursor.
                    currentNum = 1;
                    et_num.setText(String.valueOf(currentNum));
                }
                // Runs on every edit, including the nested ones caused by the rewrites, so button
                // state follows the final currentNum.
                checkAddReduceStatus();
            }
        });
        // Sets the initial button state from the starting count before the user types anything.
        checkAddReduceStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_num_select;
    }

    @Override
    protected void afterOnViewCreated() {
        initView();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener set, every click is ignored, including add and reduce, so the count
        // cannot change by button.
        if (null == onDialogClick) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            onDialogClick.onClick(this, 0);
        } else if (id == R.id.tv_comfirm) {
            onDialogClick.onClick(this, 1);
        } else if (id == R.id.iv_num_reduce) {
            // Only the count and text change here. Setting the text fires the watcher, which
            // clamps the value and refreshes the buttons. At 1 the reduce button is already
            // disabled, so the count does not normally drop to 0.
            currentNum--;
            et_num.setText(String.valueOf(currentNum));
        } else if (id == R.id.iv_num_add) {
            currentNum++;
            et_num.setText(String.valueOf(currentNum));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void checkAddReduceStatus() {
        // Reduce is enabled only above 1, and add only below maxNum. With maxNum 10 and a count of
        // 10, only reduce is enabled.
        iv_num_reduce.setEnabled(currentNum > 1);
        iv_num_add.setEnabled(currentNum < maxNum);
    }

    public String getTitle() {
        // Null fields come back as an empty string; getStrContent below does not do this.
        return null != title ? title : "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStrCancel() {
        return null != strCancel ? strCancel : "";
    }

    public void setStrCancel(String strCancel) {
        this.strCancel = strCancel;
    }

    public String getStrComfirm() {
        return null != strComfirm ? strComfirm : "";
    }

    public void setStrComfirm(String strComfirm) {
        this.strComfirm = strComfirm;
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public String getStrContent() {
        return strContent;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    /**
     * Read by the watcher and checkAddReduceStatus. Set it before the dialog's views are built so
     * the first button check uses it.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * Returns the last value the watcher or the buttons settled on, which stays within 1..maxNum
     * after any text change.
     */
    public int getCurrentNum() {
        return currentNum;
    }

    /**
     * position is 0 for the cancel button and 1 for the confirm button.
     */
    public interface OnDialogClick {
        void onClick(NumSelectDialog dialog, int position);
    }
}
