/*
 * Describes one reward entry with a gift name, an icon, an id, a count and a boolean state, on top
 * of what BaseModel supplies. RootRewardModel groups several of these entries in its configList.
 */
package cn.welbenix.mapgo.model;

import cn.welbenix.base.app.BaseModel;

public class RewardModel extends BaseModel {
    private String giftName;
    private String giftIcon;

    private long rewardId;
    private int rewardNum;

    /**
     * Set to false explicitly, which is also the boolean default, so isState() returns false until
     * setState(true) is called.
     */
    private boolean state = false;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public long getRewardId() {
        return rewardId;
    }

    public void setRewardId(long rewardId) {
        this.rewardId = rewardId;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
