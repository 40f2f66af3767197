/*
 * Holds the payment data returned for an order: a plain string in orderStr and a structured
 * WxPayModel in param, plus whatever common fields BaseModel adds.
 */
package cn.welbenix.mapgo.model.order;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.WxPayModel;

public class OrderPayModel extends BaseModel {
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
