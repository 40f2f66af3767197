/*
 * Hosts GuideActivityVM on activity_guide. The pages and the hand-off to login are driven by the
 * view model, since this class only supplies the view model, the layout and the stat name, and it
 * leaves afterOnCreate empty.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityGuideBinding;
import cn.welbenix.mapgo.vm.activity.GuideActivityVM;

/**
 * desc   : 引导页, three image pages; the last page's button goes on to login.
 */
public class GuideActivity extends ComBaseActivity<ActivityGuideBinding, GuideActivityVM> {

    @Override
    protected GuideActivityVM createViewModel() {
        return new GuideActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    public String getStatName() {
        return "引导页";
    }
}
