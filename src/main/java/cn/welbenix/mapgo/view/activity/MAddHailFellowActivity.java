/*
 * Hosts MAddHailFellowActivityVM on activity_m_add_hail_fellow. The activity supplies only the
 * view model, the layout and the name returned by getStatName, and leaves afterOnCreate empty, so
 * searching for and adding friends or groups is handled by the view model.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMAddHailFellowBinding;
import cn.welbenix.mapgo.vm.activity.MAddHailFellowActivityVM;

/**
 * desc   : 添加好友 / 群组
 */
public class MAddHailFellowActivity extends ComBaseActivity<ActivityMAddHailFellowBinding, MAddHailFellowActivityVM> {

    @Override
    protected MAddHailFellowActivityVM createViewModel() {
        return new MAddHailFellowActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_m_add_hail_fellow;
    }

    @Override
    public String getStatName() {
        return "添加好友";
    }
}
