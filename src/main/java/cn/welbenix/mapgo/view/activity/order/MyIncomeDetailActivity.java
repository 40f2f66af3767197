/*
 * Income detail page. The base activity inflates activity_my_income_detail and builds the view
 * model. afterOnCreate passes the list type from the launch intent to the view model before
 * anything else is configured.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMyIncomeDetailBinding;
import cn.welbenix.mapgo.vm.activity.order.MyIncomeDetailVM;

/**
 * desc   : 收益明细. "extra_enter_incomebill_detail" says which list was tapped.
 */
public class MyIncomeDetailActivity extends ComBaseActivity<ActivityMyIncomeDetailBinding, MyIncomeDetailVM> {

    @Override
    protected MyIncomeDetailVM createViewModel() {
        return new MyIncomeDetailVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // If the extra is absent, the type defaults to 0, so a launch without it shows whatever
        // list setType assigns to 0.
        viewModel.setType(getIntent().getIntExtra("extra_enter_incomebill_detail", 0));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_income_detail;
    }

    @Override
    public String getStatName() {
        return "收益明细";
    }
}
