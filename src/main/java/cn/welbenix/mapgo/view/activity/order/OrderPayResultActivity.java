/*
 * Shows the payment result screen titled "支付结果". It reads the order id and type from intent
 * extras, both defaulting to 0, and exposes them to the view model created with this activity.
 * setType lets the stored type be changed after creation.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOrderPayResultBinding;
import cn.welbenix.mapgo.vm.activity.order.OrderPayResultVM;

/**
 * 支付结果页面
 */
public class OrderPayResultActivity extends ComBaseActivity<ActivityOrderPayResultBinding,OrderPayResultVM> {

    private long orderId;
    private int type;


    @Override
    protected OrderPayResultVM createViewModel() {
        return new OrderPayResultVM(this,cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setupToolbar(cvb.toolbar,"支付结果");
        orderId = getIntent().getLongExtra("extra_order_id",0);
        // OrderPayActivity sends its origin value under this key.
        type = getIntent().getIntExtra("extra_type",0);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_pay_result;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getStatName() {
        return "支付结果";
    }
}
