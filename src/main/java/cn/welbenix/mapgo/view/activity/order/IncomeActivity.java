/*
 * Income page. The base activity inflates activity_income and builds IncomeVM from this activity
 * and the binding. afterOnCreate only routes the back icon through onBackPressed.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityIncomeBinding;
import cn.welbenix.mapgo.vm.activity.order.IncomeVM;

/**
 * desc   : 收益
 */
public class IncomeActivity extends ComBaseActivity<ActivityIncomeBinding, IncomeVM> {

    @Override
    protected IncomeVM createViewModel() {
        return new IncomeVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        cvb.iconBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_income;
    }

    @Override
    public String getStatName() {
        return "收益";
    }
}
