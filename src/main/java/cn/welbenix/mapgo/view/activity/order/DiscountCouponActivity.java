/*
 * Coupon list built on RefreshActivity. beforeOnCreate copies the launch extras into fields: user,
 * skill, price, unit and source. The view model, created with only this activity, reads them back
 * through the getters. afterOnCreate sets the toolbar title and the empty-list text.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.mapgo.view.base.RefreshActivity;
import cn.welbenix.mapgo.vm.activity.order.DiscountCouponVM;

/**
 * desc   : 优惠券列表. The user comes in Intent.EXTRA_USER, the skill in "extra_order_id", the
 * price in "extra_coupon_time", the unit in "extra_coupon_unit" and the source in "extra_from".
 */
public class DiscountCouponActivity extends RefreshActivity<DiscountCouponVM> {

    private long refUserId;
    private long orderId;
    private double buyTime;
    private int unit;
    private String from;

    @Override
    protected void beforeOnCreate(@Nullable Bundle savedInstanceState) {
        super.beforeOnCreate(savedInstanceState);
        // Each missing numeric extra falls back to 0, and a missing "extra_from" gives null. So a
        // launch without extras yields refUserId 0, orderId 0, buyTime 0.0, unit 0 and from null.
        refUserId = getIntent().getLongExtra(Intent.EXTRA_USER, 0);
        orderId = getIntent().getLongExtra("extra_order_id", 0);
        buyTime = getIntent().getDoubleExtra("extra_coupon_time", 0);
        unit = getIntent().getIntExtra("extra_coupon_unit", 0);
        from = getIntent().getStringExtra("extra_from");
    }

    @Override
    protected DiscountCouponVM createViewModel() {
        return new DiscountCouponVM(this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        setupToolbar("优惠券");
        setEmptyDesc("暂无优惠券~");
    }

    /**
     * The getters return the values captured when the activity started; a later change to the
     * intent does not update them.
     */
    public long getRefUserId() {
        return refUserId;
    }

    public long getOrderId() {
        return orderId;
    }

    public double getBuyTime() {
        return buyTime;
    }

    public int getUnit() {
        return unit;
    }

    public String getFrom() {
        return from;
    }

    @Override
    public String getStatName() {
        return "优惠券";
    }
}
