/*
 * Data holder for a complaint on an order: the order's identity and price, the complaint time, and
 * the refund claim with its reason and picture list. Fields are filled through setters, or partly
 * through the three-argument constructor, and nothing here validates or derives a value.
 */
package cn.welbenix.mapgo.model.order;

import java.util.List;

public class ComplainDetailModel{

    private String orderNum;
    private String orderTitle;
    private double totalPrice;
    private int ownerType;
    private String complainTime;

    private double refundAmount;
    private String reason;
    private List<String> picList;

    public ComplainDetailModel() {
    }

    /**
     * Sets only the refund amount, reason and picture list; orderNum, orderTitle and complainTime
     * stay null and totalPrice and ownerType stay zero until their setters run.
     */
    public ComplainDetailModel(double refundAmount, String reason, List<String> picList) {
        this.refundAmount = refundAmount;
        this.reason = reason;
        this.picList = picList;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }


    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this model.
     */
    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getComplainTime() {
        return complainTime;
    }

    public void setComplainTime(String complainTime) {
        this.complainTime = complainTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }


}
