/*
 * Holds this week's and last week's present rankings as two lists of one entry type. Each entry is
 * a plain getter and setter bean, and a list whose key is absent stays null.
 */
package cn.welbenix.live.model;

import java.util.List;

/**
 * Read by fastjson from the answer of Liveapi.getWeekPresentRankList.
 */
public class LiveWeekPresentModel {
    private List<LiveWeekPresentListBean> thisWeekList;
    /**
     * lastWeekList uses the same bean as thisWeekList, so code for one week's rows works on the
     * other week's rows.
     */
    private List<LiveWeekPresentListBean> lastWeekList;

    public List<LiveWeekPresentListBean> getThisWeekList() {
        return thisWeekList;
    }

    public void setThisWeekList(List<LiveWeekPresentListBean> thisWeekList) {
        this.thisWeekList = thisWeekList;
    }

    public List<LiveWeekPresentListBean> getLastWeekList() {
        return lastWeekList;
    }

    public void setLastWeekList(List<LiveWeekPresentListBean> lastWeekList) {
        this.lastWeekList = lastWeekList;
    }

    /**
     * One ranking row that pairs a user's nick, avatar and level with a present's name, icon and
     * amount.
     */
    public static class LiveWeekPresentListBean {
        /**
         * isWeeklyStar is an int, not a boolean; fastjson leaves it at 0 when the key is missing.
         */
        private int isWeeklyStar;
        /**
         * userId is a long and is 0 when absent.
         */
        private long userId;
        /**
         * presentNum is a double, so String.valueOf(12.0) gives "12.0"; format it when a whole
         * number is wanted.
         */
        private double presentNum;
        private String presentIcon;
        private String presentName;
        private String userAvatar;
        private String userNick;
        /**
         * lv is an int here, while PresentRankModel keeps its lv as a String.
         */
        private int lv;

        public int getIsWeeklyStar() {
            return isWeeklyStar;
        }

        public void setIsWeeklyStar(int isWeeklyStar) {
            this.isWeeklyStar = isWeeklyStar;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public double getPresentNum() {
            return presentNum;
        }

        public void setPresentNum(double presentNum) {
            this.presentNum = presentNum;
        }

        public String getPresentIcon() {
            return presentIcon;
        }

        public void setPresentIcon(String presentIcon) {
            this.presentIcon = presentIcon;
        }

        public String getPresentName() {
            return presentName;
        }

        public void setPresentName(String presentName) {
            this.presentName = presentName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public int getLv() {
            return lv;
        }

        public void setLv(int lv) {
            this.lv = lv;
        }
    }
}
