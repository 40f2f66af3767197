/*
 * Describes one entry held in SignedListModel's list: a String id, an int light, a coin count and
 * a day order value, each set and read through plain accessors with no checks.
 */
package cn.welbenix.mapgo.model.mine;

public class ItemSignedListModel {
    private String id;
    private int light;
    /**
     * Kept as long, so counts above the int range still fit.
     */
    private long virtualCoin;   //金币数
    private int daySort;

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getVirtualCoin() {
        return virtualCoin;
    }

    public void setVirtualCoin(long virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    public int getDaySort() {
        return daySort;
    }

    public void setDaySort(int daySort) {
        this.daySort = daySort;
    }
}
