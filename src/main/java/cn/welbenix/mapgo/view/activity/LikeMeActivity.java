/*
 * Hosts LikeMeActivityVM on activity_likeme. The activity supplies only the view model, the layout
 * and the name returned by getStatName, and leaves afterOnCreate empty, so the list's behaviour
 * lives in the view model.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityLikemeBinding;
import cn.welbenix.mapgo.vm.activity.LikeMeActivityVM;

/**
 * desc   : 喜欢我的人
 */
public class LikeMeActivity extends ComBaseActivity<ActivityLikemeBinding, LikeMeActivityVM> {

    @Override
    protected LikeMeActivityVM createViewModel() {
        return new LikeMeActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_likeme;
    }

    @Override
    public String getStatName() {
        return "喜欢我的人";
    }
}
