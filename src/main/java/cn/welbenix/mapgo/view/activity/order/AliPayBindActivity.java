/*
 * Screen for binding an Alipay account. The base activity inflates activity_alipay_bind and builds
 * AliPayBindVM from this activity and the binding. Nothing extra is set up after creation, so
 * input checks and submission sit in the view model.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityAlipayBindBinding;
import cn.welbenix.mapgo.vm.activity.order.AliPayBindVM;

/**
 * desc   : 绑定支付宝账号
 */
public class AliPayBindActivity extends ComBaseActivity<ActivityAlipayBindBinding, AliPayBindVM> {

    @Override
    protected AliPayBindVM createViewModel() {
        return new AliPayBindVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_alipay_bind;
    }

    @Override
    public String getStatName() {
        return "绑定支付宝";
    }
}
