/*
 * Hosts the registration screen. RegisterVM receives the binding, afterOnCreate sets up an
 * untitled toolbar with a dark back icon, and the same LoginRegisterActivityDelegate used by the
 * login page starts location once permissions are granted. Its TAG and the label returned by
 * getStatName match LoginRegisterActivity.
 */
package cn.welbenix.mapgo.view.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.view.delegate.ComBaseActivityDelegate;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityRegisterBinding;
import cn.welbenix.mapgo.view.delegate.LoginRegisterActivityDelegate;
import cn.welbenix.mapgo.view.fragment.LoginFragment;
import cn.welbenix.mapgo.view.fragment.RegisterFragment;
import cn.welbenix.mapgo.vm.activity.login.RegisterVM;

import java.util.List;

/**
 * desc   : 登录注册页
 */
public class RegisterActivity extends ComBaseActivity<ActivityRegisterBinding, RegisterVM> {
    /**
     * Uses the same tag string as LoginRegisterActivity, so the delegate receives an identical tag
     * for both screens.
     */
    private static final String TAG = "LoginRegisterActivity";

    private List<String> titleList;

    private RegisterVM viewModel;
    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;

    @Override
    public ComBaseActivityDelegate createActivityDelegate() {
        // hasFragment returns true, which matches the delegate setup of the login page.
        return new LoginRegisterActivityDelegate(this, TAG, hasFragment());
    }

    @Override
    protected RegisterVM createViewModel() {
        viewModel = new RegisterVM(this, cvb);
        return viewModel;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // With an empty title, the toolbar shows only the navigation icon set on the next line.
        setupToolbar(cvb.toolBar,"");
        cvb.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_drak));

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        ((LoginRegisterActivityDelegate) getActivityDelegate()).startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public String getStatName() {
        return "登录注册页面";
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

}
