/*
 * BaseEvent subclass that only adds the int code TYPE_COUPON, valued 1.
 */
package cn.welbenix.mapgo.event;

public class CouponEvent extends BaseEvent {
    public static final int TYPE_COUPON = 1;
}
