/*
 * Holds payment data for one order: a long remaining time, a double amount and a long coupon id.
 * Primitive fields read 0 when never set, so a couponId of 0 and a missing couponId look the same.
 */
package cn.welbenix.mapgo.model.order;

/**
 * Read by fastjson from the answer of OrderApi.getOrderById.
 */
public class OrderPayInfoModel {
    private long timeRemaining;
    private double money;
    private long couponId;

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }
}
