/*
 * Hosts login in a ViewPager whose adapter takes tab titles from a string array and a fragment
 * list that holds the LoginFragment. The activity subscribes to EventBus while alive and forwards
 * each ThirdLoginEvent to LoginRegisterVM for OAuth login. It also passes activity results and
 * destruction to the same view model, and starts location through its
 * LoginRegisterActivityDelegate once permissions are granted.
 */
package cn.welbenix.mapgo.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.view.delegate.ComBaseActivityDelegate;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.BaseFragmentPagerAdapter;
import cn.welbenix.mapgo.databinding.ActivityLoginRegisterBinding;
import cn.welbenix.mapgo.event.ThirdLoginEvent;
import cn.welbenix.mapgo.view.delegate.LoginRegisterActivityDelegate;
import cn.welbenix.mapgo.view.fragment.LoginFragment;
import cn.welbenix.mapgo.view.fragment.RegisterFragment;
import cn.welbenix.mapgo.vm.activity.LoginRegisterVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 登录注册页
 */
public class LoginRegisterActivity extends ComBaseActivity<ActivityLoginRegisterBinding, LoginRegisterVM> implements ViewPager.OnPageChangeListener{
    private static final String TAG = "LoginRegisterActivity";
    /**
     * Holds the pages for the adapter in order; afterOnCreate fills it with the login fragment.
     */
    private List<Fragment> fragmentList;
    /**
     * Holds the tab titles read from R.array.a_login_reg_tabs; the adapter receives it alongside
     * fragmentList.
     */
    private List<String> titleList;

    private BaseFragmentPagerAdapter adapter;

    /**
     * Set by createViewModel; the code here checks it for null before every use.
     */
    private LoginRegisterVM viewModel;
    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;
    /**
     * Holds the extra_from value from the launch intent, or null when that extra is absent; it is
     * passed to LoginFragment and returned by getFrom.
     */
    private String from;

    @Override
    public ComBaseActivityDelegate createActivityDelegate() {
        // hasFragment returns true here, so the delegate is always built with that flag set.
        return new LoginRegisterActivityDelegate(this, TAG, hasFragment());
    }

    @Override
    protected LoginRegisterVM createViewModel() {
        viewModel = new LoginRegisterVM(this, cvb);
        return viewModel;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // This registration is paired with the unregister call in onDestroy, and onEvent receives
        // events only between the two.
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.transparent), false);

        if (getIntent().hasExtra("extra_from")) {
            from = getIntent().getStringExtra("extra_from");
        }
        // Arrays.asList returns a fixed-size list, so titles cannot be added to or removed from it
        // later.
        titleList = Arrays.asList(this.getResources().getStringArray(R.array.a_login_reg_tabs));
        fragmentList = new ArrayList<>();

        loginFragment = LoginFragment.newInstance(from);
        registerFragment = RegisterFragment.newInstance();

        fragmentList.add(loginFragment);

        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),titleList,fragmentList);
        // Keeps one page on each side of the current one alive.
        cvb.viewpager.setOffscreenPageLimit(1);
        cvb.viewpager.setAdapter(adapter);
        cvb.viewpager.addOnPageChangeListener(this);
    }

    /**
     * Returns the launch source, or null if the intent had no extra_from.
     */
    public String getFrom() {
        return from;
    }


    /**
     * Left empty, so the base status bar setup is replaced by nothing; the transparent colour is
     * set in afterOnCreate instead.
     */
    @Override
    protected void setStatusBar() {

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike LandingActivity, the view model here receives every result, including cancelled
        // ones, before the filter below.
        if(null!=viewModel){
            viewModel.onActivityResult(requestCode,resultCode,data);
        }

        // Any result that is not OK or has no data is ignored here and the page stays open.
        if (resultCode != Activity.RESULT_OK || data == null){
            return;
        }

        // Request 100 closes the page and hands only the phone extra back with RESULT_OK.
        if (requestCode == 100) {
            Intent intent = new Intent();
            intent.putExtra("phone",data.getStringExtra("phone"));
            setResult(Activity.RESULT_OK,intent);
            finish();
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        ((LoginRegisterActivityDelegate) getActivityDelegate()).startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null!=viewModel) {
            // The view model is told of destruction after the base class cleanup, and the EventBus
            // subscription ends next.
            viewModel.onDestroyed();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread. A null event or a missing view model is ignored; otherwise the
     * event drives the OAuth login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ThirdLoginEvent event) {
        if (null == event || null == viewModel) return;
        viewModel.loginOauth(event);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_register;
    }

    @Override
    public String getStatName() {
        return "登录注册页面";
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    /**
     * The page-change callbacks are registered in afterOnCreate but take no action.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
