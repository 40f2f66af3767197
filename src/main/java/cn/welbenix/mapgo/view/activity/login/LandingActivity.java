/*
 * Shows the phone-number landing screen backed by LandingActivityVM and reports browse, start and
 * leave events for phone entry through BaseSensorsManager in onResume and onPause. Results from
 * activities started here go to the view model first. A request code of 100 that returns OK with
 * data closes this screen and forwards the phone extra to its caller.
 */
package cn.welbenix.mapgo.view.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityLandingBinding;
import cn.welbenix.mapgo.sensors.map.base.BaseSensorsManager;
import cn.welbenix.mapgo.vm.activity.login.LandingActivityVM;

/**
 * desc   : 登录注册页
 */
public class LandingActivity extends ComBaseActivity<ActivityLandingBinding, LandingActivityVM> {
    @Override
    protected LandingActivityVM createViewModel() {
        return new LandingActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_landing;
    }

    @Override
    public String getStatName() {
        return "登陆界面";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including a return from another screen, records both the browse and start
        // events again.
        BaseSensorsManager.browsePutPhoneNumber();
        BaseSensorsManager.startPutPhoneNumber();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在密码登陆界面不添加输入页面离开事件
        if (null != viewModel && !viewModel.isShowPswLogin.get()) {
            BaseSensorsManager.leavePutPhoneNumber();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data stop here, so the view model never sees them.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (null != viewModel) {
            viewModel.onActivityResult(requestCode, resultCode, data);
        }

        // For request 100 only the phone extra is passed back with RESULT_OK, after the view model
        // has already handled the same result above.
        if (requestCode == 100) {
            Intent intent = new Intent();
            intent.putExtra("phone", data.getStringExtra("phone"));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


}
