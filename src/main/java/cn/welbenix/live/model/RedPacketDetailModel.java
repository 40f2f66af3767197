package cn.welbenix.live.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用:用户领取的红包详情
 */
public class RedPacketDetailModel {
    /**
     * status is 0 for claimable but unclaimed, 1 for already claimed, 2 for fully claimed by
     * others, as RedPacketRushDialog's states read it.
     */
    public int status;   //状态 （0.可领取而没领取的 ，1，领取了，2，被领完了返回的）
    public int number;  //红包总数
    public long redMoney; //红包总金额
    public long getMoney; //领取到的金额
    public int redNum;  //领取的个数
    /**
     * Starts as an empty list rather than null.
     */
    public List<UserModel> userlist = new ArrayList<>();   //榜单
    public static class UserModel{
        public String nick;
        public String avatar;
        public long getMoney;
        public String time;
        public int bestHand;
    }
}
