/*
 * Collects feedback text and a contact string, and checks that both are non-empty after trimming.
 * It then sends them with the session user id through ApiClient.submitFeedback, showing a loading
 * dialog until onSubmitResult runs. The submitting flag stops a second tap from sending a second
 * request while one is in flight. A result code of 1 closes the screen; any other code leaves it
 * open so the user can retry.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.util.DialogFactory;
import cn.welbenix.mapgo.util.DialogUtil;
import cn.welbenix.base.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.json.JsonData;

public class FeadbackActivity extends BaseActivity implements View.OnClickListener {
    private EditText feedbackMsgView;
    private EditText feedbackTelView;
    private TextView submitView;
    private ImageView backView;

    /**
     * True when no request is in flight; submitFeedback clears it and onSubmitResult sets it back.
     */
    private boolean submitting = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        feedbackMsgView = (EditText) findView(R.id.feedback_msg);
        feedbackMsgView.setOnClickListener(this);
        feedbackTelView = (EditText) findView(R.id.feedback_tel);
        feedbackTelView.setOnClickListener(this);
        submitView = (TextView) findView(R.id.feedback_submit);
        submitView.setOnClickListener(this);
        backView = (ImageView) findView(R.id.iv_back);
        backView.setOnClickListener(this::onBackClick);
    }

    void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only the submit id is handled, so taps on the two input fields fall through the switch.
        switch (v.getId()) {
            case R.id.feedback_submit:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        // Trimmed first, so text that is only whitespace counts as empty.
        String text = feedbackMsgView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }

        // The contact is only checked for emptiness here; any non-blank string is sent.
        String tel = feedbackTelView.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showShort("请填写联系方式");
            return;
        }

        // Ignores taps while a previous submission is still waiting for its result.
        if (submitting) {
            submitting = false;
            DialogUtil.show(DialogFactory.createLoadingDialog(this, ""));
            ApiClient.submitFeedback(this, Session.getUserId(), tel, text, this::onSubmitResult);
        }

    }

    void onSubmitResult(JsonData result) {
        // The dialog is closed and the gate reopened before the code is read, so a failed submit
        // can be retried.
        DialogUtil.dismiss();
        submitting = true;
        int resultCode = result.get("code").asInt();
        // Only code 1 counts as success; any other value shows the failure toast and keeps the
        // input.
        if (resultCode == 1) {
            ToastUtils.showShort("感谢反馈，提交成功");
            finish();
            getFragmentManager().popBackStack();
            feedbackMsgView.setText("");
            feedbackTelView.setText("");
        } else {
            ToastUtils.showShort("提交失败了");
        }
    }

    //validate phone number
    public boolean isPhoneNumber(String input) {
        // Needs exactly 11 digits: a 1, then one of 3, 5, 7 or 8, then nine more digits. For
        // example, 13812345678 matches but 12812345678 does not.
        return input.matches("[1][3578]\\d{9}");
    }

    //validate email address
    public boolean isEmail(String input) {
        Pattern pattern = Pattern
                .compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    //validate phone number or email is matched
    private boolean isValidContact(String input) {
        // True if the input passes either the phone check or the email check.
        return isPhoneNumber(input) || isEmail(input);
    }
}
