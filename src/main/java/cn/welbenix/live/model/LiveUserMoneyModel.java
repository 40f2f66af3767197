package cn.welbenix.live.model;

import java.util.List;

public class LiveUserMoneyModel {
    public long BubbleCoin;

    public long bubbleAmount; //气泡金额  2v : 钻石数
    //观众等级
    public int audienceLv; //2v : 观众等级
    public long audienceExp; // 2v : 观众经验
    public long updateAudienceExp;

    /**
     * Gift list returned with the balance; it may be null.
     */
    public List<LiveGiftModel> list;
}
