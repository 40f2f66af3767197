/*
 * Shows the verification-code entry screen and feeds its view model from the launch intent: the
 * phone number, the flow it came from and, for third-party login, an optional ThirdLoginModel.
 */
package cn.welbenix.mapgo.view.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityVerificationCodeInputBinding;
import cn.welbenix.mapgo.model.ThirdLoginModel;
import cn.welbenix.mapgo.vm.activity.login.VerificationCodeInputVM;

/**
 * desc   : 验证码填写界面
 */
public class VerificationCodeInputActivity extends ComBaseActivity<ActivityVerificationCodeInputBinding, VerificationCodeInputVM> {
    /**
     * Callers can pass these values as extra_vcode_from, and afterOnCreate hands them unchanged to
     * setPhone.
     */
    public static final String FROM_FORGRT_PSW = "vcode_from_forget_psw";
    public static final String FROM_LOGIN = "vcode_from_login";
    public static final String FROM_THIRD_LOGIN = "vcode_from_third_login";

    @Override
    protected VerificationCodeInputVM createViewModel() {
        return new VerificationCodeInputVM(cvb,this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

        // Without an intent nothing reaches the view model; otherwise a missing phone or source
        // extra arrives as null.
        if (null == getIntent()) return;
        String from = getIntent().getStringExtra("extra_vcode_from");
        String phone = getIntent().getStringExtra("extra_vcode_phone");
        viewModel.setPhone(phone,from);
        // The third-party model is set only if the extra exists, and it is cast from the
        // serialized value.
        if (getIntent().hasExtra("extra_vcode_thirdmodel"))
            viewModel.setThirdLoginModel((ThirdLoginModel) getIntent().getSerializableExtra("extra_vcode_thirdmodel"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_verification_code_input;
    }

    @Override
    public String getStatName() {
        return "验证码";
    }
}
