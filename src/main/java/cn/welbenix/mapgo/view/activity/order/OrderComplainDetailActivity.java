/*
 * Shows the detail of an order complaint; the order id is read from the intent before creation,
 * and OrderComplainDetailVM, built with this activity and the binding, can read it through
 * getOrderId.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOrderComplainDetailBinding;
import cn.welbenix.mapgo.vm.activity.order.OrderComplainDetailVM;

public class OrderComplainDetailActivity extends ComBaseActivity<ActivityOrderComplainDetailBinding, OrderComplainDetailVM> {

    private long orderId;

    @Override
    protected OrderComplainDetailVM createViewModel() {
        return new OrderComplainDetailVM(this,cvb);
    }

    @Override
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {
        // Being read in beforeOnCreate, the id is already set when afterOnCreate runs; a missing
        // extra gives 0.
        this.orderId = getIntent().getLongExtra("extra_order_id", 0);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setupToolbar(cvb.toolbar, "订单详情");
    }

    public long getOrderId() {
        return orderId;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_complain_detail;
    }

    @Override
    public String getStatName() {
        return "申诉详情";
    }
}
