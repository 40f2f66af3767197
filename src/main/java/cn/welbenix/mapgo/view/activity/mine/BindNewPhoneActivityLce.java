/*
 * Shows the screen for binding a new phone number as a toolbar activity with the LIGHT style,
 * backed by a BindNewPhoneVM built over the binding. On creation it titles the toolbar and paints
 * the status bar white. Its statistics name differs from the toolbar title.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityBindNewpBinding;
import cn.welbenix.mapgo.view.base.BaseLceToolbarActivity;
import cn.welbenix.mapgo.vm.activity.mine.BindNewPhoneVM;

public class BindNewPhoneActivityLce extends BaseLceToolbarActivity<ActivityBindNewpBinding, BindNewPhoneVM> {


    @Override
    protected BindNewPhoneVM createViewModel() {
        return new BindNewPhoneVM(this, cvb);
    }


    @Override
    protected ComBaseActivity.ToolbarStyle toolbarStyle() {
        return ComBaseActivity.ToolbarStyle.LIGHT;
    }
    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setupToolbar("更改手机号");
        // Same white status bar call as the about screen, so both toolbar screens here match.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_white), true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_newp;
    }

    @Override
    public String getStatName() {
        return "绑定新手机";
    }

}
