package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityContractpeopleBinding;
import cn.welbenix.mapgo.vm.activity.ContractPeopleActivityVM;

/**
 * desc   : 约TA (book a talent). The talent comes in "extra_other_userid", the skill in "extra_contract_skillname".
 */
public class ContractPeopleActivity extends ComBaseActivity<ActivityContractpeopleBinding, ContractPeopleActivityVM> {

    @Override
    protected ContractPeopleActivityVM createViewModel() {
        return new ContractPeopleActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contractpeople;
    }

    @Override
    public String getStatName() {
        return "约TA";
    }
}
