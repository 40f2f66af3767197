/*
 * BaseEvent with three order status codes, 1 to 3.
 */
package cn.welbenix.mapgo.event;

public class OrderEvent extends BaseEvent {
    public static final int TYPE_ORDER_PAYED = 1;
    public static final int TYPE_ORDER_COMPLAINED = 2;
    public static final int TYPE_ORDER_OVERTIME = 3;
}
