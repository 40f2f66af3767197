package cn.welbenix.live.model;

/**
 * 作用:红包页面的文案信息
 */
public class RedPacketCreateInfoModel {
    public String describe;  //红包文案
    public String moneyDescribe;  //红包金额.描述信息
    public String ruleDescribe;   //红包玩法描述
    public String numDescribe;    //红包个数描述
    public long bubbleCoin;      //当前可用红包泡泡币数量
}
