/*
 * Hosts the invite-code entry screen. It inflates activity_edit_code, hands the binding to an
 * IntroCodeVM and leaves all behaviour to that view model, because afterOnCreate does nothing.
 */
package cn.welbenix.mapgo.view.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityEditCodeBinding;
import cn.welbenix.mapgo.vm.activity.login.IntroCodeVM;

/**
 * desc   : 输入介绍码界面
 */
public class IntroCodeActivity extends ComBaseActivity<ActivityEditCodeBinding, IntroCodeVM> {

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected IntroCodeVM createViewModel() {
        return new IntroCodeVM(this, cvb);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_code;
    }

    @Override
    public String getStatName() {
        return "填写邀请码";
    }

    @Override
    public void onAttachedToWindow() {
        // This only delegates to the superclass, so attaching the window triggers no extra work on
        // this screen.
        super.onAttachedToWindow();
    }

}
