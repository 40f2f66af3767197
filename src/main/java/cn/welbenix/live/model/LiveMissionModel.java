/*
 * Holds two task lists, everyday and novice, both made of the same EverydayBean entries with one
 * getter and setter per field.
 */
package cn.welbenix.live.model;

import java.util.List;

/**
 * Read by fastjson from the answer of Liveapi.getTaskList.
 */
public class LiveMissionModel {
    private List<EverydayBean> everyday;
    /**
     * novice reuses EverydayBean, so both lists are handled through one entry type.
     */
    private List<EverydayBean> novice;

    public List<EverydayBean> getEveryday() {
        return everyday;
    }

    public void setEveryday(List<EverydayBean> everyday) {
        this.everyday = everyday;
    }

    public List<EverydayBean> getNovice() {
        return novice;
    }

    public void setNovice(List<EverydayBean> novice) {
        this.novice = novice;
    }

    /**
     * One task entry; all its numbers are ints, and nothing here checks them against each other.
     */
    public static class EverydayBean {
        private String picture;
        private String title;
        /**
         * count and countMax are not tied together here. For a percentage, multiply first: 3 * 100
         * / 5 gives 60, while 3 / 5 * 100 gives 0 in int arithmetic. Guard a countMax of 0 before
         * dividing.
         */
        private int count;
        private int countMax;
        /**
         * reward and rewardNum are two separate ints beside the String giftName; no code here
         * combines them.
         */
        private int rewardNum;
        private int status;
        private int reward;
        private String giftName;
        private int taskId;

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCountMax() {
            return countMax;
        }

        public void setCountMax(int countMax) {
            this.countMax = countMax;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public void setRewardNum(int rewardNum) {
            this.rewardNum = rewardNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }
    }
}
