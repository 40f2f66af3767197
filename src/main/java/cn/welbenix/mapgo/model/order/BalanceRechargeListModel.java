/*
 * Describes one recharge option with a long id, two double amounts and a selection flag. Instances
 * are built either by a reflective reader, through the empty constructor and the setters, or in
 * code through the four-argument constructor.
 */
package cn.welbenix.mapgo.model.order;

/**
 * Read by fastjson from the answers of OrderApi.getBalanceConfigList,
 * OrderApi.getQueryMoneyConfig.
 */
public class BalanceRechargeListModel {
    private long id;
    private boolean selected;
    private double giveMoney;
    private double money;

    public BalanceRechargeListModel() {
    }

    /**
     * The argument order is id, money, giveMoney, selected, which differs from the field order.
     * For example, new BalanceRechargeListModel(1, 50.0, 5.0, false) sets money to 50.0 and
     * giveMoney to 5.0.
     */
    public BalanceRechargeListModel(long id, double money, double giveMoney, boolean selected) {
        this.id = id;
        this.money = money;
        this.giveMoney = giveMoney;
        this.selected = selected;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public double getGiveMoney() {
        return giveMoney;
    }

    public void setGiveMoney(double giveMoney) {
        this.giveMoney = giveMoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
