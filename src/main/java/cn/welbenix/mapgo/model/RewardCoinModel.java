package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of CommonApi.doReward.
 */
public class RewardCoinModel {
    private String totalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
