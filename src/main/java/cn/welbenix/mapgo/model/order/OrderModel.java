/*
 * Carries a long order id and an int type. Both read 0 until set, so 0 cannot be told apart from a
 * missing value.
 */
package cn.welbenix.mapgo.model.order;

/**
 * Read by fastjson from the answer of OrderApi.addSecKillOrder.
 */
public class OrderModel {
    private int type;
    private long orderId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
