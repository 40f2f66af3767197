/*
 * Shows the about screen as a toolbar activity: an AboutVM is built over the inflated binding, the
 * toolbar gets its title, the status bar turns white, and a fixed name is reported for statistics.
 * The layout and view model reach the base class through these overrides.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityAboutBinding;
import cn.welbenix.mapgo.view.base.BaseLceToolbarActivity;
import cn.welbenix.mapgo.vm.activity.mine.AboutVM;

public class AboutActivityLce extends BaseLceToolbarActivity<ActivityAboutBinding, AboutVM> {


    @Override
    protected AboutVM createViewModel() {
        return new AboutVM(this, cvb);
    }
    @Override
    protected ComBaseActivity.ToolbarStyle toolbarStyle() {
        return ComBaseActivity.ToolbarStyle.LIGHT;
    }
    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setupToolbar("关于泡多多");
        // Set right after the toolbar title so the white status bar sits above the LIGHT toolbar
        // style chosen in toolbarStyle.
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_white), true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public String getStatName() {
        return "关于泡多多";
    }
}
