/*
 * Hosts BindPhoneVM on the activity_bind_phone layout. The activity only supplies the view model,
 * the layout and the name returned by getStatName, and it leaves afterOnCreate empty, so all
 * behaviour lives in the view model.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityBindPhoneBinding;
import cn.welbenix.mapgo.vm.activity.BindPhoneVM;

/**
 * desc   : 三方登录后绑定手机号. The view model reads the third-party login model from the extra
 * "extra_third_login_model".
 */
public class BindPhoneActivity extends ComBaseActivity<ActivityBindPhoneBinding, BindPhoneVM> {

    @Override
    protected BindPhoneVM createViewModel() {
        // The view model takes this activity first and cvb second.
        return new BindPhoneVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public String getStatName() {
        return "绑定手机号";
    }
}
