/*
 * Carries one lottery win for broadcast. The two-argument constructor takes the user id and nick
 * from BaseConfig, the prize name and count from the reward, and the draw number as passed in.
 */
package cn.welbenix.live.model;

import cn.welbenix.base.config.BaseConfig;

public class LotteryBroadcastModel {

    public long userId;            //用户id
    public String nick;            //用户昵称
    public String rewardName;      //奖品名称
    public int rewardNum;          //奖品数量
    public String drawNum;         //中奖号码

    public LotteryBroadcastModel() {
    }

    public LotteryBroadcastModel(LiveRewardListModel.LiveRewardModel rewardModel, String num) {
        this.userId = BaseConfig.getUserId();
        this.nick = BaseConfig.getUserName();
        this.rewardName = rewardModel.rewardName;
        this.rewardNum = rewardModel.rewardNum;
        this.drawNum = num;
    }

}
