/*
 * Holds the result of a sign-in: the message to show, the coins granted, whether a medal was
 * received and its image link, and whether a monthly report exists. The flags are ints that
 * default to 0, the not-received and not-generated values.
 */
package com.example.social.model.sign_board;

public class SignBoardSignInModel {

    private String content; //签到成功提醒文案

    private int isAcquireCard; //是否领取勋章（0、未领取 1、已领取）

    private int isMonthlyReport; //是否生成月报（0、未生成 1、已生成）

    private int coin; //签到领取金豆数

    private String picture; //勋章图片链接

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsAcquireCard() {
        return isAcquireCard;
    }

    public void setIsAcquireCard(int isAcquireCard) {
        this.isAcquireCard = isAcquireCard;
    }

    public int getIsMonthlyReport() {
        return isMonthlyReport;
    }

    public void setIsMonthlyReport(int isMonthlyReport) {
        this.isMonthlyReport = isMonthlyReport;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
