/*
 * Withdraw-to-Alipay page. The base activity inflates activity_withdraw and builds WithdrawVM from
 * this activity and the binding; nothing extra is set up here.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityWithdrawBinding;
import cn.welbenix.mapgo.vm.activity.order.WithdrawVM;

/**
 * desc   : 提现到支付宝
 */
public class WithdrawActivity extends ComBaseActivity<ActivityWithdrawBinding, WithdrawVM> {

    @Override
    protected WithdrawVM createViewModel() {
        return new WithdrawVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public String getStatName() {
        return "提现";
    }
}
