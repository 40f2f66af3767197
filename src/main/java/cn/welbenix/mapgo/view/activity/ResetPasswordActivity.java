/*
 * Hosts the screen for setting a new password. The view model receives this activity and the
 * binding, and afterOnCreate passes it the modify_password extra through setType. The remaining
 * hooks supply only the layout and a fixed page label.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityResetPasswordBinding;
import cn.welbenix.mapgo.vm.activity.ResetPasswordVM;

/**
 * desc   : 设置新密码. The view model reads "phone", "phone_code" and "modify_password" from the
 * intent.
 */
public class ResetPasswordActivity extends ComBaseActivity<ActivityResetPasswordBinding, ResetPasswordVM> {

    @Override
    protected ResetPasswordVM createViewModel() {
        return new ResetPasswordVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // When modify_password is missing, getStringExtra returns null and setType receives null.
        viewModel.setType(getIntent().getStringExtra("modify_password"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public String getStatName() {
        return "设置密码";
    }
}
