/*
 * One recharge option in a list: money paid, coins granted, a bonus coin amount, a discount count,
 * an exchange rate and a selection flag. equals and hashCode use only id, bubbleCoin and
 * isSelected, so two options with different prices or bonuses but the same id and coin amount
 * compare equal.
 */
package cn.welbenix.mapgo.model.order;

public class PPMoneyRechargeListModel {
    private long id;
    private double realMoney;
    private long bubbleCoin;
    /**
     * This flag is part of equality, so toggling selection changes both equals and hashCode; an
     * instance should not be reselected while it sits in a hash-based set or serves as a map key.
     */
    private boolean isSelected;
    private long awardBubbleCoin; // 赠送金额
    private int discountTimes;
    private int exchangeRate;

    public PPMoneyRechargeListModel() {
    }

    public PPMoneyRechargeListModel(long id, double realMoney, long bubbleCoin, boolean isSelected, long awardBubbleCoin, int discountTimes, int exchangeRate) {
        this.id = id;
        this.realMoney = realMoney;
        this.bubbleCoin = bubbleCoin;
        this.isSelected = isSelected;
        this.awardBubbleCoin = awardBubbleCoin;
        this.discountTimes = discountTimes;
        this.exchangeRate = exchangeRate;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public long getAwardBubbleCoin() {
        return awardBubbleCoin;
    }

    public void setAwardBubbleCoin(long awardBubbleCoin) {
        this.awardBubbleCoin = awardBubbleCoin;
    }

    public int getDiscountTimes() {
        return discountTimes;
    }

    public void setDiscountTimes(int discountTimes) {
        this.discountTimes = discountTimes;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public long getBubbleCoin() {
        return bubbleCoin;
    }

    public void setBubbleCoin(long bubbleCoin) {
        this.bubbleCoin = bubbleCoin;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter name drops the is prefix, so it assigns the field without this.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PPMoneyRechargeListModel model = (PPMoneyRechargeListModel) o;

        if (id != model.getId()) {
            return false;
        }
        if (bubbleCoin != (model.getBubbleCoin())) {
            return false;
        }
        if (isSelected != model.isSelected) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example with id 3, bubbleCoin 100 and selected: 3 * 31 + 100 = 193, plus 1 gives 194,
        // while the same option unselected hashes to 193. The cast keeps only the low 32 bits of
        // the long sum.
        int result = (int) id;
        result = (int) (result * 31 + bubbleCoin);
        result += isSelected ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        // Omits awardBubbleCoin, discountTimes and exchangeRate, and puts no separator between
        // fields.
        return "PPMoneyRechargeListModel(" +
                "id='" + id + "'" +
                "realMoney='" + realMoney + "'" +
                "bubbleCoin='" + bubbleCoin + "'" +
                "isSelected='" + isSelected + "')";
    }
}
