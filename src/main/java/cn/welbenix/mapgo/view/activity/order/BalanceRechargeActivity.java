/*
 * Recharge page for the balance. The view model asks the activity which pay channel is ticked
 * through isAliChecked and isWxChecked. afterOnCreate keeps the two boxes mutually exclusive and
 * has the view model re-check the pay button whenever either box changes.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityBalanceRechargeBinding;
import cn.welbenix.mapgo.vm.activity.order.BalanceRechargeVM;

/**
 * desc   : 余额充值. The pay channel is whichever check box is ticked.
 */
public class BalanceRechargeActivity extends ComBaseActivity<ActivityBalanceRechargeBinding, BalanceRechargeVM> {

    /**
     * Reads the box live each time it is called, so the answer always matches the screen rather
     * than a stored copy.
     */
    public boolean isAliChecked() {
        return cvb.cbAli.isChecked();
    }

    public boolean isWxChecked() {
        return cvb.cbWx.isChecked();
    }

    @Override
    protected BalanceRechargeVM createViewModel() {
        return new BalanceRechargeVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        cvb.iconBack.setOnClickListener(v -> onBackPressed());
        // One box at a time: ticking one unticks the other; either change re-checks the pay button.
        cvb.cbAli.setOnCheckedChangeListener((box, isChecked) -> {
            // No loop forms, because setChecked calls a listener only when the state actually
            // changes. Example: with Wx ticked, ticking Ali sets Wx to false, the Wx listener runs
            // with false and only calls checkEnabled, and then this listener calls checkEnabled
            // again.
            if (isChecked) {
                cvb.cbWx.setChecked(false);
            }
            viewModel.checkEnabled();
        });
        cvb.cbWx.setOnCheckedChangeListener((box, isChecked) -> {
            if (isChecked) {
                cvb.cbAli.setChecked(false);
            }
            viewModel.checkEnabled();
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_balance_recharge;
    }

    @Override
    public String getStatName() {
        return "余额充值";
    }
}
