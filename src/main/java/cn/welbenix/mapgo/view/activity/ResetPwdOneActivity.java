/*
 * Hosts the first step of resetting a forgotten password. It only supplies the layout, the
 * statistics name and a view model built from this activity and cvb, and leaves the page's
 * behaviour to that view model.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityRepwdOneBinding;
import cn.welbenix.mapgo.vm.activity.ResetPwdOneVM;

/**
 * desc   : 忘记密码第一步, the phone number to send the code to
 */
public class ResetPwdOneActivity extends ComBaseActivity<ActivityRepwdOneBinding, ResetPwdOneVM> {

    @Override
    protected ResetPwdOneVM createViewModel() {
        return new ResetPwdOneVM(this, cvb);
    }

    /**
     * Empty: this step needs no setup after creation beyond what createViewModel passed to the
     * view model.
     */
    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_repwd_one;
    }

    @Override
    public String getStatName() {
        return "忘记密码";
    }
}
