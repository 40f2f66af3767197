/*
 * Shows the order rating screen titled "评分". It reads the order id from the intent, defaulting to
 * 0, and exposes it through getOrderId to the view model built with this activity and its binding.
 * The star widget's click listener only reports the click to analytics, so no rating value is
 * handled in this class.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOrderRatingBinding;
import cn.welbenix.mapgo.vm.activity.order.OrderRatingVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 订单评分
 */
public class OrderRatingActivity extends ComBaseActivity<ActivityOrderRatingBinding,OrderRatingVM> {

    private long orderId;

    @Override
    protected OrderRatingVM createViewModel() {
        return new OrderRatingVM(this,cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        setupToolbar(cvb.toolbar,"评分");
        orderId = getIntent().getLongExtra("extra_order_id",0);
        // The handler does nothing but the analytics call.
        cvb.ratingStar.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_rating;
    }

    public long getOrderId() {
        return orderId;
    }

    @Override
    public String getStatName() {
        return "评分";
    }
}
