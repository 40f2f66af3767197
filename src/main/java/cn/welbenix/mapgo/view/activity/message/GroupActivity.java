/*
 * Screen shell for group chats. It sets the toolbar title and back icon and paints the status bar
 * white. It creates a GroupActivityVM with no arguments, so the view model holds no reference to
 * this activity or its views.
 */
package cn.welbenix.mapgo.view.activity.message;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityGroupBinding;
import cn.welbenix.mapgo.vm.activity.message.GroupActivityVM;

/**
 * 发起群聊的界面
 */
public class GroupActivity extends ComBaseActivity<ActivityGroupBinding, GroupActivityVM> {
    @Override
    public String getStatName() {
        // The statistics name comes from string resources rather than a literal as on the other
        // screens, so it follows the app's locale resources.
        return getResources().getString(R.string.group_activity);
    }

    @Override
    protected GroupActivityVM createViewModel() {
        return new GroupActivityVM();
    }


    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setToolBar();
    }

    //设置  toolbar
    private void setToolBar() {
        setupToolbar(cvb.toolBar, getString(R.string.group));
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_white), true);

        cvb.toolBar.setNavigationIcon(R.drawable.ic_back_drak);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_group;
    }
}
