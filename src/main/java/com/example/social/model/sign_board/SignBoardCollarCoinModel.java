/*
 * Holds one page of sign-in reward entries and a flag for whether a further page exists. Each
 * entry records a day count, the coin amount for that day, whether it is signed, and whether it
 * can be claimed. All flags are ints, not booleans, and default to 0, so an entry not yet set
 * reads as unsigned and not claimable.
 */
package com.example.social.model.sign_board;

import java.util.ArrayList;

public class SignBoardCollarCoinModel {

    private int haveNextPage; //是否有下一页(0 无、1 有)

    /**
     * Null until setList runs; the getter returns the stored list itself, so changes a caller
     * makes to it show here.
     */
    private ArrayList<SignBoardCollarListCoinModel> list;

    public int getHaveNextPage() {
        return haveNextPage;
    }

    public void setHaveNextPage(int haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public ArrayList<SignBoardCollarListCoinModel> getList() {
        return list;
    }

    public void setList(ArrayList<SignBoardCollarListCoinModel> list) {
        this.list = list;
    }

    public static class SignBoardCollarListCoinModel {
        /**
         * isToday and isOld are int flags defaulting to 0; this class defines no constants for
         * their values and never checks them.
         */
        private int isToday;

        private int isOld;

        private int days; //签到天数

        private int coin; //签到金豆数

        private int signInStatus; //0 未签到，1 已签到状态

        private int isSpecial; //是否可领取: 0 不可领取 1 可领取

        public int getIsSpecial() {
            return isSpecial;
        }

        public void setIsSpecial(int isSpecial) {
            this.isSpecial = isSpecial;
        }

        public int getIsToday() {
            return isToday;
        }

        public void setIsToday(int isToday) {
            this.isToday = isToday;
        }

        public int getIsOld() {
            return isOld;
        }

        public void setIsOld(int isOld) {
            this.isOld = isOld;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getSignInStatus() {
            return signInStatus;
        }

        public void setSignInStatus(int signInStatus) {
            this.signInStatus = signInStatus;
        }

    }
}
