/*
 * Shows the phone binding screen on the LCE toolbar base, with SetOneBPhoneVM built from this
 * activity and cvb, a light toolbar style and a fixed title that matches its stat name.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOnePhoneBinding;
import cn.welbenix.mapgo.view.base.BaseLceToolbarActivity;
import cn.welbenix.mapgo.vm.activity.mine.SetOneBPhoneVM;

public class SetOneBPhoneActivityLce extends BaseLceToolbarActivity<ActivityOnePhoneBinding,SetOneBPhoneVM> {
    @Override
    protected SetOneBPhoneVM createViewModel() {
        return new SetOneBPhoneVM(this,cvb);
    }

    @Override
    protected ComBaseActivity.ToolbarStyle toolbarStyle() {
        return ComBaseActivity.ToolbarStyle.LIGHT;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceStance) {
        setupToolbar("手机绑定");
        // The status bar turns white right after the title is set, with the same true flag the
        // other screens here pass.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_white), true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_one_phone;
    }

    @Override
    public String getStatName() {
        return "手机绑定";
    }
}
