/*
 * Hosts the first registration step, entering a phone number and its code. The view model receives
 * this activity and the binding and carries all of the step's behaviour. This class only supplies
 * the layout, a fixed page label and an empty afterOnCreate.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityRegisterOneBinding;
import cn.welbenix.mapgo.vm.activity.RegisterOneVM;

/**
 * desc   : 注册第一步, phone number and code
 */
public class RegisterOneActivity extends ComBaseActivity<ActivityRegisterOneBinding, RegisterOneVM> {

    @Override
    protected RegisterOneVM createViewModel() {
        return new RegisterOneVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_one;
    }

    @Override
    public String getStatName() {
        return "注册第一步";
    }
}
