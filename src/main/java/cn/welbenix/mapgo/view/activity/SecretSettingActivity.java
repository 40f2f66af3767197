/*
 * Shows the privacy switch. It seeds the view model with the state it was given, and routes
 * leaving through that view model, so the new state travels back on every exit by back.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivitySecretSettingBinding;
import cn.welbenix.mapgo.vm.activity.mine.MineSecretSettingVM;

/**
 * desc   : 隐私设置. The current switch state comes in "extra_secret_setting"; leaving returns the new state under the same key.
 */
public class SecretSettingActivity extends ComBaseActivity<ActivitySecretSettingBinding, MineSecretSettingVM> {

    @Override
    public void onBackPressedSupport() {
        // The default back handling is replaced, not called, so the view model decides when and
        // how the screen closes.
        viewModel.finish();
    }

    @Override
    protected MineSecretSettingVM createViewModel() {
        return new MineSecretSettingVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // A missing extra counts as off, because getBooleanExtra falls back to false.
        viewModel.setChecked(getIntent().getBooleanExtra("extra_secret_setting", false));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_secret_setting;
    }

    @Override
    public String getStatName() {
        return "隐私设置";
    }
}
