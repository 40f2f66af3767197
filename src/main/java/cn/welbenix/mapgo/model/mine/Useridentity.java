/*
 * Holds amounts as doubles, plus two int codes and a list of MyMoreModel entries. Setters take
 * doubles, but each amount getter returns the text from FormatUtils.getWanPoint, so no amount can
 * be read back as a number through this class. MyMoreModel has no import, so it resolves in this
 * same package.
 */
package cn.welbenix.mapgo.model.mine;

import cn.welbenix.base.utils.FormatUtils;

import java.util.ArrayList;

/**
 * @description 用户身份
 */

public class Useridentity {

    /**
     * Int code with no values defined here; unset reads as 0.
     */
    private int character;
    /**
     * An unset amount is 0.0, which is still passed through getWanPoint on read.
     */
    private double totalAmount;
    private double bubbleAmount;
    private double soapAmount;
    private double giftProfitAmount;
    private ArrayList<MyMoreModel> entranceList;
    private double orderProfitAmount;
    /**
     * Defaults to 0 when never set.
     */
    private int isRed;

    public int getCharacter() {
        return character;
    }

    public void setCharacter(int character) {
        this.character = character;
    }

    public String getTotalAmount() {
        return FormatUtils.getWanPoint(totalAmount);
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBubbleAmount() {
        return FormatUtils.getWanPoint(bubbleAmount);
    }

    public void setBubbleAmount(double bubbleAmount) {
        this.bubbleAmount = bubbleAmount;
    }

    public String getSoapAmount() {
        return FormatUtils.getWanPoint(soapAmount);
    }

    public void setSoapAmount(double soapAmount) {
        this.soapAmount = soapAmount;
    }

    public String getGiftProfitAmount() {
        return FormatUtils.getWanPoint(giftProfitAmount);
    }

    public void setGiftProfitAmount(double giftProfitAmount) {
        this.giftProfitAmount = giftProfitAmount;
    }

    public String getOrderProfitAmount() {
        return FormatUtils.getWanPoint(orderProfitAmount);
    }

    public void setOrderProfitAmount(double orderProfitAmount) {
        this.orderProfitAmount = orderProfitAmount;
    }

    public int getIsRed() {
        return isRed;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    /**
     * Returns the stored list itself, which is null until setEntranceList runs.
     */
    public ArrayList<MyMoreModel> getEntranceList() {
        return entranceList;
    }

    public void setEntranceList(ArrayList<MyMoreModel> entranceList) {
        this.entranceList = entranceList;
    }
}
