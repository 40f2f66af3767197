/*
 * Hosts the official events page. It is a thin shell: the view model built from this activity and
 * its binding carries the behaviour, and the remaining hooks only name the layout and a fixed page
 * label.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOfficialBinding;
import cn.welbenix.mapgo.vm.activity.OfficialActivityVM;

/**
 * desc   : 官方活动
 */
public class OfficialActivity extends ComBaseActivity<ActivityOfficialBinding, OfficialActivityVM> {

    @Override
    protected OfficialActivityVM createViewModel() {
        return new OfficialActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_official;
    }

    @Override
    public String getStatName() {
        return "官方活动";
    }
}
