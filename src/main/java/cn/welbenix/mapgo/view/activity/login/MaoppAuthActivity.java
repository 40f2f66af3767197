package cn.welbenix.mapgo.view.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMaoppAuthBinding;
import cn.welbenix.mapgo.vm.activity.login.MaoppAuthVM;

/**
 * Shows an authorization screen backed by MaoppAuthVM, which, unlike the other screens here, is
 * built without the binding. afterOnCreate gives the toolbar a fixed title and then clears its
 * navigation icon, so the toolbar shows no back button.
 */
public class MaoppAuthActivity extends ComBaseActivity<ActivityMaoppAuthBinding, MaoppAuthVM> {
    @Override
    protected MaoppAuthVM createViewModel() {
        return new MaoppAuthVM(this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setupToolbar(cvb.toolbar, "泡多多");
        cvb.toolbar.setNavigationIcon(null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maopp_auth;
    }

    @Override
    public String getStatName() {
        return "泡多多授权";
    }
}
