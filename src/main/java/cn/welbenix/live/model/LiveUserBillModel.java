/*
 * One bill entry as plain getter and setter pairs with no logic.
 */
package cn.welbenix.live.model;

/**
 * Read by fastjson from the answers of Liveapi.getSoapCoinBill, MineApi.getSoapCoinBill.
 */
public class LiveUserBillModel {
    private long id;
    /**
     * money and date stay Strings exactly as received; nothing here parses amounts or dates.
     */
    private String money;
    private String title;
    /**
     * state is an int and is 0 when absent; no code here gives its values a meaning.
     */
    private int state;
    private String date;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
