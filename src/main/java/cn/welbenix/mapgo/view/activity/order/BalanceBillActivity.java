/*
 * Balance bill page. The base activity inflates activity_balance_bill and builds BalanceBillVM
 * from this activity and the binding; the rest of the page is driven by that view model.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityBalanceBillBinding;
import cn.welbenix.mapgo.vm.activity.order.BalanceBillVM;

/**
 * desc   : 余额账单
 */
public class BalanceBillActivity extends ComBaseActivity<ActivityBalanceBillBinding, BalanceBillVM> {

    @Override
    protected BalanceBillVM createViewModel() {
        return new BalanceBillVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // The toolbar's back icon goes through onBackPressed, so it behaves exactly like the
        // hardware back key.
        cvb.iconBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_balance_bill;
    }

    @Override
    public String getStatName() {
        return "余额账单";
    }
}
