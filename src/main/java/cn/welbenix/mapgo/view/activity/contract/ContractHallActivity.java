/*
 * Hosts the order hall, binding R.layout.activity_contract_hall to a ContractHallActivityVM; this
 * class reads no extras itself and takes no action after creation.
 */
package cn.welbenix.mapgo.view.activity.contract;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityContractHallBinding;
import cn.welbenix.mapgo.vm.activity.contract.ContractHallActivityVM;

/**
 * desc   : 约单大厅. The extra "contract_tab" picks the first tab.
 */
public class ContractHallActivity extends ComBaseActivity<ActivityContractHallBinding, ContractHallActivityVM> {

    @Override
    protected ContractHallActivityVM createViewModel() {
        // The view model takes the activity first and the binding second.
        return new ContractHallActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contract_hall;
    }

    @Override
    public String getStatName() {
        return "约单大厅";
    }
}
