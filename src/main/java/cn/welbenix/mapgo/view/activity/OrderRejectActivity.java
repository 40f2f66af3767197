/*
 * Hosts the screen for rejecting or cancelling an order. getBundle copies three intent extras into
 * fields, and public getters expose them to code holding this activity, such as the view model it
 * is passed to. Any missing extra leaves its field at 0.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOrderRejectBinding;
import cn.welbenix.mapgo.view.activity.order.OrderRejectVM;

/**
 * desc   : 拒绝 / 取消订单. "extra_order_type", "extra_order_id" and "extra_from" say which order and from where.
 */
public class OrderRejectActivity extends ComBaseActivity<ActivityOrderRejectBinding, OrderRejectVM> {

    private int type;
    private long orderId;
    private int from;

    @Override
    protected void getBundle() {
        // With no extra_order_id in the intent, orderId is 0, and type and from fall back to 0 the
        // same way.
        type = getIntent().getIntExtra("extra_order_type", 0);
        orderId = getIntent().getLongExtra("extra_order_id", 0);
        from = getIntent().getIntExtra("extra_from", 0);
    }

    /**
     * These getters only return what getBundle stored; before it runs, all three are 0.
     */
    public int getType() {
        return type;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getFrom() {
        return from;
    }

    @Override
    protected OrderRejectVM createViewModel() {
        return new OrderRejectVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_reject;
    }

    @Override
    public String getStatName() {
        return "拒绝订单";
    }
}
