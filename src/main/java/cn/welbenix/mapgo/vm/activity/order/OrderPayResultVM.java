/*
 * Handles the button on the payment result screen. Ordinary orders open the order detail screen
 * with the order id and a "payResult" origin, then close the result screen; type 4 calls
 * Navigation.startEmotionClass instead.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.content.Intent;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityOrderPayResultBinding;
import cn.welbenix.mapgo.view.activity.order.OrderDetailActivity;
import cn.welbenix.mapgo.view.activity.order.OrderPayResultActivity;

public class OrderPayResultVM extends BaseVM{
    private OrderPayResultActivity activity;
    private ActivityOrderPayResultBinding binding;
    public OrderPayResultVM(OrderPayResultActivity activity, ActivityOrderPayResultBinding binding) {
        this.activity = activity;
        this.binding = binding;

    }

    public void clickCheckOrder() {
        // The type is the extra_type passed by the pay screen; in the type 4 branch the result
        // screen is not popped.
        if (activity.getType() != 4) {

            Intent intent = new Intent();
            intent.putExtra("extra_order_id", activity.getOrderId());
            intent.putExtra("extra_from", "payResult");
            intent.putExtra("extra_order_id", activity.getOrderId());
            ActivityUtils.push(OrderDetailActivity.class, intent);
            //this finish
            ActivityUtils.pop(activity);
        } else {
            Navigation.startEmotionClass(1, "");
        }
    }
}
