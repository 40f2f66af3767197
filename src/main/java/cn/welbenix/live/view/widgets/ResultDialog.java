/*
 * Shows a short success or failure notice with a hint text that closes itself. setResultType and
 * setHint return the dialog so they can be chained, and both must be called before show because
 * the views read them once when built. A type of 0 picks the success icon and any other value the
 * failure icon. The window background and the platform title divider are made transparent so only
 * the layout's content is seen.
 */
package cn.welbenix.live.view.widgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;
import cn.welbenix.live.R;

/**
 * 详   述：通用的结果信息框
 */
public class ResultDialog extends BaseDialogFragment {
    /**
     * Only 0 counts as success; every other value, such as 1 or -1, shows the failure icon.
     */
    private int type; //类型，0 成功  1 失败
    private String hint;

    private ImageView ivResult;
    private TextView tvHint;

    public static ResultDialog newInstance() {
        return new ResultDialog();
    }

    public ResultDialog setResultType(int type) {
        this.type = type;
        return this;
    }

    public ResultDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_result;
    }

    @Override
    protected void afterOnViewCreated() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Looks up the platform's title divider by name. When no such view is found, the null
        // check below skips it.
        int dividerId = getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = getDialog().findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        ivResult = (ImageView) findViewById(R.id.iv_result);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        if (type == 0) {
            ivResult.setImageResource(R.drawable.result_msg_success);
        } else {
            ivResult.setImageResource(R.drawable.result_msg_fail);
        }
        tvHint.setText(hint);
        // Closes itself 800 ms after the view is built, without any user action; by then the screen
        // may have saved its state, or the dialog may be gone with it.
        ivResult.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) dismissAllowingStateLoss();
            }
        }, 800);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
