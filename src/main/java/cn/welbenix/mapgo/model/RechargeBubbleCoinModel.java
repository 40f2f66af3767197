/*
 * Holds the result of a recharge request: an order string and a WxPayModel of payment parameters,
 * both null until set.
 */
package cn.welbenix.mapgo.model;

public class RechargeBubbleCoinModel {

    private String orderStr;
    private WxPayModel param;

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public WxPayModel getParam() {
        return param;
    }

    public void setParam(WxPayModel param) {
        this.param = param;
    }
}
