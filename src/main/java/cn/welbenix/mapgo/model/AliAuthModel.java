package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answers of PayApi.authAliPay, PayApi.recharge, PayApi.rechargeBalance.
 */
public class AliAuthModel {
    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }
}
