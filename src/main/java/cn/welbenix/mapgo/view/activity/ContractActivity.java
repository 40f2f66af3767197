/*
 * Hosts ContractActivityVM on activity_contract. The activity contributes only the view model, the
 * layout and the name returned by getStatName, and afterOnCreate is empty, so loading the list and
 * all its behaviour live in the view model.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityContractBinding;
import cn.welbenix.mapgo.vm.activity.ContractActivityVM;

/**
 * desc   : 约单列表
 */
public class ContractActivity extends ComBaseActivity<ActivityContractBinding, ContractActivityVM> {

    @Override
    protected ContractActivityVM createViewModel() {
        return new ContractActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contract;
    }

    @Override
    public String getStatName() {
        return "约单";
    }
}
