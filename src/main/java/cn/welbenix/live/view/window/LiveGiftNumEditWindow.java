/*
 * Bottom popup where the user types how many gifts to send. The confirm button is enabled only
 * while the field has text. Tapping it validates the digits, hides the keyboard, closes the window
 * and hands the raw text to OnNumEditCompleted. The keyboard is raised each time the window is
 * shown and lowered whenever dismiss runs.
 */
package cn.welbenix.live.view.window;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.live.R;
import cn.welbenix.live.utils.KeyboardUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @描述 礼物送出的数量
 */
public class LiveGiftNumEditWindow extends BasePopupWindow {
    private EditText et_num;
    private TextView tv_sure;
    private OnNumEditCompleted onNumEditCompleted;

    public LiveGiftNumEditWindow(Context context) {
        super(context);
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_gift_num_edit;
    }

    @Override
    public void doInitView() {
        et_num = fv(R.id.et_num);
        tv_sure = fv(R.id.tv_sure);
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked here, so non-digit or oversized text still enables the
                // button and is refused on tap. The text colour is white while the field is empty.
                tv_sure.setEnabled(s.length() > 0);
                tv_sure.setTextColor(ContextCompat.getColor(et_num.getContext(), s.length() > 0 ? R.color.color_333333 : R.color.white));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Empty or non-digit input, or digits too long for an int, shows a toast and keeps
                // the window open. Digits-only still allows "0" and leading zeros.
                if (!TextUtils.isEmpty(et_num.getText().toString()) && TextUtils.isDigitsOnly(et_num.getText())
                        && new java.math.BigInteger(et_num.getText().toString()).bitLength() < 32) {
                    // A bitLength below 32 means the value fits in a positive int: 2147483647 has
                    // bitLength 31 and passes, while 2147483648 has 32 and is refused.
                    InputMethodManager imm = (InputMethodManager) ActivityUtils.peek().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // Closes before notifying, so the callback runs with the window already gone.
                    // It receives the unparsed string, leading zeros included.
                    dismiss();
                    if (onNumEditCompleted != null) {
                        onNumEditCompleted.onNumEditCompleted(et_num.getText().toString());
                    }
                } else {
                    UIUtils.toastMessage(R.string.live_gift_send_num_null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void doInitData() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Posted so the keyboard request runs after the window is attached and the field can take
        // focus. The cast requires the field's context to be an Activity.
        et_num.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard((Activity) et_num.getContext(), et_num);
            }
        });
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) ActivityUtils.peek().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard on every dismiss, including after a confirm tap, which has already
        // hidden it through the root view's token.
        imm.hideSoftInputFromWindow(et_num.getWindowToken(), 0);
        super.dismiss();
    }

    public void setOnNumEditCompleted(OnNumEditCompleted onNumEditCompleted) {
        this.onNumEditCompleted = onNumEditCompleted;
    }

    public interface OnNumEditCompleted {
        /**
         * 编辑完成，数字为非空
         *
         * @param num 礼物数量
         */
        void onNumEditCompleted(String num);
    }
}
