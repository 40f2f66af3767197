/*
 * My income page. Layout and logic come from activity_my_income and MyIncomeVM, which is built
 * from the binding and this activity. The one addition is forwarding onResume, after the base
 * class has resumed, so the figures shown are refreshed each time the page returns to the
 * foreground.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMyIncomeBinding;
import cn.welbenix.mapgo.vm.activity.order.MyIncomeVM;

/**
 * desc   : 我的收益
 */
public class MyIncomeActivity extends ComBaseActivity<ActivityMyIncomeBinding, MyIncomeVM> {

    @Override
    protected MyIncomeVM createViewModel() {
        return new MyIncomeVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view model reloads the income on every resume.
        viewModel.onResume();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_income;
    }

    @Override
    public String getStatName() {
        return "我的收益";
    }
}
