/*
 * Full detail of one order: title and number, quantity and start time, the other party's contact
 * data, coupon and price figures, status flags, pictures and a countdown. It only holds data; the
 * one piece of logic is getOneTechniqueName, which turns null into an empty string. The long
 * constructor fills twenty fields and leaves picList, orderType, unitPrice, oneTechniqueName and
 * countdownTime at their defaults, so those must be set through setters.
 */
package cn.welbenix.mapgo.model.order;

import java.util.List;

public class OrderDetailModel {
    private long orderId;
    private String orderTitle;
    private String orderNum;

    /**
     * Quantity is stored as a double, so fractional amounts pass through unchanged.
     */
    private double buyCount;
    private String beginTime;

    /**
     * ownerType, orderStatus and orderType are raw int codes, and nothing here checks their range.
     */
    private int ownerType;
    private long otherId;
    private String otherAvatar;
    private String otherPhone;
    private String otherRongId;
    private String otherNick;
    private String descriptions;

    private int couponCount;
    /**
     * totalPrice, couponPrice and realPrice are stored exactly as given; this class never computes
     * realPrice from the other two, so callers must keep the three consistent.
     */
    private double totalPrice;
    private double couponPrice;
    private double realPrice;
    private int orderStatus;
    private String reason;

    /**
     * isEvaluate and isComplain are int flags rather than booleans, so any int value is stored and
     * returned as is.
     */
    private int isEvaluate;
    private int isComplain;

    private List<String> picList;
    private int orderType;
    private double unitPrice;
    private String oneTechniqueName;
    /**
     * Countdown value in whatever unit the source supplies; it stays 0 when never set.
     */
    private int countdownTime;//倒计时


    /**
     * The no-argument constructor leaves every String and the list null and every number zero; use
     * it when fields are filled one by one through setters.
     */
    public OrderDetailModel() {
    }

    /**
     * Parameter order differs from field order here: otherNick comes before otherRongId, so
     * swapping these two String arguments still compiles but stores the nick as the id.
     */
    public OrderDetailModel(long orderId, String orderTitle, String orderNum, double buyCount, String beginTime, int ownerType, long otherId, String otherAvatar, String otherPhone, String otherNick,String otherRongId, String descriptions, int couponCount, double totalPrice, double couponPrice, double realPrice, int orderStatus, String reason, int isEvaluate, int isComplain) {
        this.orderId = orderId;
        this.orderTitle = orderTitle;
        this.orderNum = orderNum;
        this.buyCount = buyCount;
        this.beginTime = beginTime;
        this.ownerType = ownerType;
        this.otherId = otherId;
        this.otherAvatar = otherAvatar;
        this.otherPhone = otherPhone;
        this.otherRongId = otherRongId;
        this.otherNick = otherNick;
        this.descriptions = descriptions;
        this.couponCount = couponCount;
        this.totalPrice = totalPrice;
        this.couponPrice = couponPrice;
        this.realPrice = realPrice;
        this.orderStatus = orderStatus;
        this.reason = reason;
        this.isEvaluate = isEvaluate;
        this.isComplain = isComplain;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(double buyCount) {
        this.buyCount = buyCount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public long getOtherId() {
        return otherId;
    }

    public void setOtherId(long otherId) {
        this.otherId = otherId;
    }

    public String getOtherAvatar() {
        return otherAvatar;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public String getOtherRongId() {
        return otherRongId;
    }

    public void setOtherRongId(String otherRongId) {
        this.otherRongId = otherRongId;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public int getIsComplain() {
        return isComplain;
    }

    public void setIsComplain(int isComplain) {
        this.isComplain = isComplain;
    }

    /**
     * Returns the stored list reference, or null if setPicList was never called, since no
     * constructor sets it.
     */
    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public int getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getOneTechniqueName() {
        // Null becomes an empty string so callers can concatenate or call length() without a null
        // check; an explicit empty value and an unset value look the same to callers.
        return oneTechniqueName==null?"":oneTechniqueName;
    }

    /**
     * The setter stores null as given; only the getter substitutes the empty string.
     */
    public void setOneTechniqueName(String oneTechniqueName) {
        this.oneTechniqueName = oneTechniqueName;
    }
}
