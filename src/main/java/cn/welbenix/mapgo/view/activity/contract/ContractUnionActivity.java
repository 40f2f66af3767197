/*
 * Lists guilds, binding R.layout.activity_union_list to a ContractUnionVM; the binding class
 * ActivityUnionListBinding follows the layout name, not the activity name.
 */
package cn.welbenix.mapgo.view.activity.contract;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityUnionListBinding;
import cn.welbenix.mapgo.vm.activity.contract.ContractUnionVM;

/**
 * desc   : 公会列表
 */
public class ContractUnionActivity extends ComBaseActivity<ActivityUnionListBinding, ContractUnionVM> {

    @Override
    protected ContractUnionVM createViewModel() {
        // Binding first, then the activity, as the ContractUnionVM constructor expects.
        return new ContractUnionVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_union_list;
    }

    @Override
    public String getStatName() {
        return "公会列表";
    }
}
