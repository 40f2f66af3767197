package cn.welbenix.mapgo.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivitySplashBinding;
import cn.welbenix.mapgo.vm.activity.SplashVM;

/**
 * desc   : 启动页. Its extras: navType and detailId name a place to open after start ("4" asks to
 * authorize a partner app, which gets the phone number back as this screen's result), r_push marks a
 * start from a push.
 */
public class SplashActivity extends ComBaseActivity<ActivitySplashBinding, SplashVM> {

    public boolean isRPush;
    private String navType;
    private long detailId;

    @Override
    protected void getBundle() {
        Intent intent = getIntent();
        navType = intent.getStringExtra("navType");
        detailId = intent.getLongExtra("detailId", 0);
        isRPush = intent.getBooleanExtra("r_push", false);
    }

    @Override
    protected SplashVM createViewModel() {
        return new SplashVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public String getStatName() {
        return "启动页";
    }

    public String getNavType() {
        return navType;
    }

    public long getDetailId() {
        return detailId;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The authorization's answer (the phone number) goes back to the app that asked for it.
        if (requestCode == 100) {
            setResult(resultCode == Activity.RESULT_OK ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.clearHandler();
        }
    }
}
