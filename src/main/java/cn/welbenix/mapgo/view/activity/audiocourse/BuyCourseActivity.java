/*
 * Shows the user's purchased courses, binding R.layout.activity_buycourse to a BuyCourseActivityVM
 * and adding no setup after creation.
 */
package cn.welbenix.mapgo.view.activity.audiocourse;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityBuycourseBinding;
import cn.welbenix.mapgo.vm.activity.audiocourse.BuyCourseActivityVM;

/**
 * desc   : 已购课程
 */
public class BuyCourseActivity extends ComBaseActivity<ActivityBuycourseBinding, BuyCourseActivityVM> {

    @Override
    protected BuyCourseActivityVM createViewModel() {
        // Unlike the other two pages in this package, this view model takes the activity first and
        // the binding second.
        return new BuyCourseActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buycourse;
    }

    @Override
    public String getStatName() {
        return "已购课程";
    }
}
