/*
 * Shows one order's details through OrderDetailVM and links the page to others through EventBus.
 * It forwards coupon events to the view model and, on the main thread, turns order events of type
 * 2 into complainSuccess. When opened with extra_from equal to payResult, a back press posts an
 * order event of type 1 carrying the order id. Registration starts in afterOnCreate and ends in
 * onDestroy.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOrderDetailBinding;
import cn.welbenix.mapgo.event.BaseEvent;
import cn.welbenix.mapgo.event.CouponEvent;
import cn.welbenix.mapgo.event.OrderEvent;
import cn.welbenix.mapgo.view.base.BaseLceToolbarActivity;
import cn.welbenix.mapgo.vm.activity.order.OrderDetailVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述:订单详情页面
 **/
public class OrderDetailActivity extends BaseLceToolbarActivity<ActivityOrderDetailBinding, OrderDetailVM> {

    private long orderId;
    /**
     * 页面来源 用z做区分
     * payResult 支付页面
     */
    private String from;

    @Override
    protected OrderDetailVM createViewModel() {
        return new OrderDetailVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setupToolbar("订单详情");
        // A missing extra_order_id gives 0 and a missing extra_from gives null; calling equals on
        // the literal in onBackPressedSupport keeps null from throwing.
        orderId = getIntent().getLongExtra("extra_order_id", 0);
        from = getIntent().getStringExtra("extra_from");
    }

    public long getOrderId() {
        return orderId;
    }

    @Subscribe
    public void onEvent(CouponEvent event) {
        viewModel.onCouponEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent orderEvent) {
        switch (orderEvent.getType()) {
            case 2:
                if(viewModel != null) {
                    viewModel.complainSuccess();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        if("payResult".equals(from)) {
            BaseEvent orderEvent = new OrderEvent();
            orderEvent.setType(1);
            orderEvent.setObject(this.orderId);
            EventBus.getDefault().post(orderEvent);
        }

        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view model's countdown is cleared when the page is destroyed, before EventBus
        // unregistration.
        viewModel.clearTimeDown();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public String getStatName() {
        return "订单详情";
    }
}
