package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of OrderApi.getValidCouponNum.
 */
public class CouponNumModel {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
