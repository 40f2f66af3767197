/*
 * Wraps a single WxPayModel. The no-argument constructor leaves it null until setParam is called.
 */
package cn.welbenix.mapgo.model;

public class WxPayParamModel {

    private WxPayModel param;

    public WxPayParamModel() {
    }

    public WxPayParamModel(WxPayModel param) {
        this.param = param;
    }

    public WxPayModel getParam() {
        return param;
    }

    public void setParam(WxPayModel param) {
        this.param = param;
    }
}
