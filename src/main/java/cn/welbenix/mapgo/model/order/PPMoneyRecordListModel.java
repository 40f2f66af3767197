/*
 * Holds one money record line with a long id and three strings for the title, date and amount.
 */
package cn.welbenix.mapgo.model.order;

/**
 * Read by fastjson from the answers of OrderApi.getPPMoneyRecord, OrderApi.getVirtualCoin.
 */
public class PPMoneyRecordListModel {
    private long id;
    private String title;
    private String date;
    /**
     * Kept as text, so it holds whatever formatting it was given. Parse it before doing any
     * arithmetic.
     */
    private String money;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
