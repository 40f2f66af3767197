/*
 * Holds a user's gift box summary: income, a coin balance, an original money amount, the user id
 * and the list of GiftBoxListModel entries. No value is derived here.
 */
package cn.welbenix.mapgo.model.order;

import java.util.ArrayList;

public class GiftBoxModel {
    private double income;
    /**
     * The capitalized field name differs from its setter parameter only by case, so the setter
     * assigns it without this.
     */
    private double BubbleCoin;
    private ArrayList<GiftBoxListModel> list;

    private long userId;
    private double originalMoney;

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getBubbleCoin() {
        return BubbleCoin;
    }

    public void setBubbleCoin(double bubbleCoin) {
        BubbleCoin = bubbleCoin;
    }

    public ArrayList<GiftBoxListModel> getList() {
        return list;
    }

    public void setList(ArrayList<GiftBoxListModel> list) {
        this.list = list;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public double getOriginalMoney() {
        return originalMoney;
    }

    public void setOriginalMoney(double originalMoney) {
        this.originalMoney = originalMoney;
    }
}
