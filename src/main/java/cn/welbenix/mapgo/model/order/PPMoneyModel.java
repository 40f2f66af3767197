/*
 * Serializable snapshot of one user's balances and withdrawal account: a whole-number coin
 * balance, a decimal available amount, and an Alipay certification code with the account string.
 * It only stores values; nothing here converts between the coin amount and the money amount.
 */
package cn.welbenix.mapgo.model.order;

import java.io.Serializable;

public class PPMoneyModel implements Serializable {
    /**
     * The fixed version id keeps serialized instances readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private long userId;
    private long bubbleMoney;
    private double availableAmount;
    /**
     * Stored as a raw int code; its meaning is set by the caller and is not checked here.
     */
    private int alipayCertified;
    private String alipayAccount;

    public PPMoneyModel() {
    }

    public PPMoneyModel(long userId, long bubbleMoney, double availableAmount, int alipayCertified, String alipayAccount) {
        this.userId = userId;
        this.bubbleMoney = bubbleMoney;
        this.availableAmount = availableAmount;
        this.alipayCertified = alipayCertified;
        this.alipayAccount = alipayAccount;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getBubbleMoney() {
        return bubbleMoney;
    }

    public void setBubbleMoney(long bubbleMoney) {
        this.bubbleMoney = bubbleMoney;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public int getAlipayCertified() {
        return alipayCertified;
    }

    public void setAlipayCertified(int alipayCertified) {
        this.alipayCertified = alipayCertified;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }
}
