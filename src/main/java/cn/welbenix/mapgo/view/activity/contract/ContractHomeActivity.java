/*
 * Hosts the order home page: binds R.layout.activity_contract_home, builds a ContractHomeVM and
 * adds nothing after creation or on any lifecycle call.
 */
package cn.welbenix.mapgo.view.activity.contract;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityContractHomeBinding;
import cn.welbenix.mapgo.vm.activity.contract.ContractHomeVM;

/**
 * desc   : 约单首页
 */
public class ContractHomeActivity extends ComBaseActivity<ActivityContractHomeBinding, ContractHomeVM> {

    @Override
    protected ContractHomeVM createViewModel() {
        // Arguments go binding first, then the activity.
        return new ContractHomeVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contract_home;
    }

    @Override
    public String getStatName() {
        // The stat name is the same as the page title in the class comment.
        return "约单首页";
    }
}
