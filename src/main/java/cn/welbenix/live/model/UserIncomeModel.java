/*
 * Plain getter and setter bean for a user's income figures, with no logic.
 */
package cn.welbenix.live.model;

/**
 * Read by fastjson from the answer of Liveapi.getUserIncomeInfo.
 */
public class UserIncomeModel {
    /**
     * soapAmount is a long, income a double and bubbleCoin a String; nothing here converts one
     * into another.
     */
    private long soapAmount;
    private String bubbleCoin;
    private String picture;
    private String url;
    /**
     * income is a double, so String.valueOf gives "5.0" for 5; format it for display.
     */
    private double income;

    public long getSoapAmount() {
        return soapAmount;
    }

    public void setSoapAmount(long soapAmount) {
        this.soapAmount = soapAmount;
    }

    public String getBubbleCoin() {
        return bubbleCoin;
    }

    public void setBubbleCoin(String bubbleCoin) {
        this.bubbleCoin = bubbleCoin;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }
}
