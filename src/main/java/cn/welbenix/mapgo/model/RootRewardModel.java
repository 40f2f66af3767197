/*
 * Groups a list of RewardModel entries with a bubble amount held as a long. getConfigList()
 * returns the stored list itself, not a copy, and returns null until setConfigList is called.
 */
package cn.welbenix.mapgo.model;

import java.util.ArrayList;

public class RootRewardModel {

    private long bubbleAmount;
    private ArrayList<RewardModel> configList;

    public long getBubbleAmount() {
        return bubbleAmount;
    }

    public void setBubbleAmount(long bubbleAmount) {
        this.bubbleAmount = bubbleAmount;
    }

    public ArrayList<RewardModel> getConfigList() {
        return configList;
    }

    public void setConfigList(ArrayList<RewardModel> configList) {
        this.configList = configList;
    }


}
