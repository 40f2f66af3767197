package cn.welbenix.live.model;

import java.util.List;

public class LiveRewardListModel {
    public int type; // 1：免费奖品    2：购买奖品
    public List<LiveRewardModel> rewardList;//奖品列表
    public List<LiveTicketModel> ticketList;//礼券列表


    public List<LiveRewardModel> lotteryRewardList;

    /**
     * One gift ticket entry; type 0 means no win, 1 a prize ticket, 2 a winning ticket.
     */
    public static class LiveTicketModel{
        public String ticketURL;//礼券图片地址
        public int ticketNum;//礼券的数量
        public String drawNum;//抽奖关键词
        public int ticketId;//礼券id
        public int ticketMoney;//礼券价值（礼券价值1=1积分）
        public int type;//0 未中奖； 1奖品礼券 2中奖礼券
    }

    /**
     * Two rewards are equal when their rewardId matches, whatever their names or counts.
     */
    public static class LiveRewardModel {
        public long rewardId;
        public String rewardName;
        public int rewardNum;
        public int opera;// 0:全部  1：私信 2：自提 3:私信2  4:自提2
        public String rewardURL;//奖品图片地址

        /**
         * hashCode is derived from rewardId as well, so hash-based collections treat equal
         * rewards as the same key.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj instanceof LiveRewardModel){
                return rewardId == ((LiveRewardModel) obj).rewardId;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return (int) (rewardId ^ (rewardId >>> 32));
        }
    }
}
