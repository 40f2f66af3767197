/*
 * Shows the settings screen on the LCE toolbar base, with SettingVM built from this activity and
 * cvb and a fixed title set after creation.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivitySettingBinding;
import cn.welbenix.mapgo.view.base.BaseLceToolbarActivity;
import cn.welbenix.mapgo.vm.activity.SettingVM;

public class SettingActivityLce extends BaseLceToolbarActivity<ActivitySettingBinding,SettingVM> {
    @Override
    protected SettingVM createViewModel() {
        return new SettingVM(this,cvb);
    }

    @Override
    protected void setStatusBar() {
        // The white status bar is set by overriding the setStatusBar hook, not in afterOnCreate as
        // the phone binding screen does.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_white), true);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceStance) {
        setupToolbar("设置");
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public String getStatName() {
        return "设置";
    }
}
