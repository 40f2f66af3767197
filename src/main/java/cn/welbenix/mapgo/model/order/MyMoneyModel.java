/*
 * Holds the user's money figures along with a pictures string and a URL. Two amounts are doubles
 * and two are strings, so the string ones must be converted before the four can be combined.
 */
package cn.welbenix.mapgo.model.order;

/**
 * Read by fastjson from the answer of OrderApi.getmyMoney.
 */
public class MyMoneyModel {
    /**
     * Doubles read 0.0 when unset. As binary floating point they may not hold decimal fractions
     * exactly: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double totalAmount;
    private double extractAmount;
    private String bubbleAmount;
    private String pictures;
    private String url;
    private String availableAmount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getExtractAmount() {
        return extractAmount;
    }

    public void setExtractAmount(double extractAmount) {
        this.extractAmount = extractAmount;
    }

    public String getBubbleAmount() {
        return bubbleAmount;
    }

    public void setBubbleAmount(String bubbleAmount) {
        this.bubbleAmount = bubbleAmount;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }
}
