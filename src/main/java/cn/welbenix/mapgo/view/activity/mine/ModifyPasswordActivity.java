/*
 * Hosts the password change screen: the layout and a ModifyPasswordVM go to the base class, and
 * the view model gets its own onDestroy call when the activity is destroyed.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityModifyPasswordBinding;
import cn.welbenix.mapgo.vm.activity.ModifyPasswordVM;

/**
 * 修改密码
 *
 */

public class ModifyPasswordActivity extends ComBaseActivity<ActivityModifyPasswordBinding, ModifyPasswordVM> {

    @Override
    protected ModifyPasswordVM createViewModel() {
        return new ModifyPasswordVM(this, cvb);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the base class tears down first and the view model
        // releases its own work afterwards.
        viewModel.onDestroy();
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public String getStatName() {
        return "修改密码";
    }
}
