package cn.welbenix.mapgo.model.radio;

/*
 * 直播间气泡金额返回信息
 */

public class RadioMoneyModel {

    /**
     * bubbleMoney : 4
     */

    public long bubbleMoney;
}
