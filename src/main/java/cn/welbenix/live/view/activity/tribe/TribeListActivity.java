/*
 * Hosts the tribe list screen. It binds activity_tribe_list to a TribeListVM built from the
 * binding and this activity, then titles the toolbar with the stat name.
 */
package cn.welbenix.live.view.activity.tribe;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityTribeListBinding;
import cn.welbenix.live.vm.tribe.TribeListVM;

public class TribeListActivity extends ComBaseActivity<ActivityTribeListBinding,TribeListVM> {

    @Override
    public String getStatName() {
        return getString(R.string.tribe_title_list);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tribe_list;
    }

    @Override
    protected TribeListVM createViewModel() {
        return new TribeListVM(cvb,this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle bundle) {
        setupToolbar(cvb.toolbar,getStatName());
    }
}
