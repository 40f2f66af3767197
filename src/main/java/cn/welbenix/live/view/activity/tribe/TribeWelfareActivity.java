/*
 * Hosts the tribe welfare screen. It binds activity_tribe_welfare to a TribeWelfareVM built from
 * the binding and this activity, and titles the binding's toolbar with the stat name.
 */
package cn.welbenix.live.view.activity.tribe;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.live.R;
import cn.welbenix.live.databinding.ActivityTribeWelfareBinding;
import cn.welbenix.live.vm.tribe.TribeWelfareVM;

public class TribeWelfareActivity extends ComBaseActivity<ActivityTribeWelfareBinding,TribeWelfareVM> {
    @Override
    public String getStatName() {
        return getString(R.string.tribe_title_welfare);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tribe_welfare;
    }

    @Override
    protected TribeWelfareVM createViewModel() {
        return new TribeWelfareVM(cvb,this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle bundle) {
        setupToolbar(cvb.toolbar,getStatName());
    }
}
