/*
 * Shows the message screen backed by a MesActVM, setting up the layout's toolbar title and a white
 * status bar once creation finishes.
 */
package cn.welbenix.mapgo.view.activity.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMessageActBinding;
import cn.welbenix.mapgo.vm.activity.mine.MesActVM;

public class MessageActActivity extends ComBaseActivity<ActivityMessageActBinding, MesActVM> {

    @Override
    protected MesActVM createViewModel() {
        // This view model takes the binding first and the activity second, the reverse of the
        // other screens in this package.
        return new MesActVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // When the binding or its toolbar is missing, both the title and the status bar color are
        // skipped.
        if (cvb != null && cvb.toolBar != null) {
            setupToolbar(cvb.toolBar, getString(R.string.act_message));
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_white), true);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_act;
    }

    @Override
    public String getStatName() {
        return "收藏";
    }


}
