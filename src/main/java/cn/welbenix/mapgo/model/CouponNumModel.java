package cn.welbenix.mapgo.model;

public class CouponNumModel {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
