/*
 * Summary of one order for a list row, with the same order, price, counterpart and status data as
 * OrderDetailModel but without coupons, description, reason and pictures. Unlike the detail model
 * it defines equality: equals and hashCode use a fixed subset of fields, so two rows that differ
 * only in quantity, contact details, orderType, unitPrice, oneTechniqueName or countdownTime count
 * as the same. hashCode reads only fields that equals also compares, so equal objects get equal
 * hashes.
 */
package cn.welbenix.mapgo.model.order;

public class OrderListModel {
    private long orderId;
    private String orderTitle;
    private String orderNum;

    private double buyCount;
    private String beginTime;

    private double totalPrice;
    private double realPrice;

    private int ownerType;
    private long otherId;
    private String otherAvatar;
    private String otherPhone;
    private String otherRongId;
    private String otherNick;
    private int orderStatus;

    private int isEvaluate;
    private int isComplain;
    private int orderType;
    private double unitPrice;
    private String oneTechniqueName;
    /**
     * Countdown value; it is not part of equals or hashCode, so updating it keeps the row equal to
     * its old copy.
     */
    private int countdownTime;//倒计时

    public OrderListModel() {
    }

    /**
     * Arguments here put totalPrice before realPrice and otherRongId before otherNick, the reverse
     * of OrderDetailModel's constructor for those two strings; orderType, unitPrice,
     * oneTechniqueName and countdownTime are left at their defaults.
     */
    public OrderListModel(long orderId, String orderTitle, String orderNum, double buyCount, String beginTime, double totalPrice, double realPrice, int ownerType, long otherId, String otherAvatar, String otherPhone, String otherRongId, String otherNick, int orderStatus, int isEvaluate, int isComplain) {
        this.orderId = orderId;
        this.orderTitle = orderTitle;
        this.orderNum = orderNum;
        this.buyCount = buyCount;
        this.beginTime = beginTime;
        this.realPrice = realPrice;
        this.totalPrice = totalPrice;
        this.ownerType = ownerType;
        this.otherId = otherId;
        this.otherAvatar = otherAvatar;
        this.otherPhone = otherPhone;
        this.otherRongId = otherRongId;
        this.otherNick = otherNick;
        this.orderStatus = orderStatus;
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

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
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

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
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

    /**
     * Unlike the getter in OrderDetailModel, this one returns null as stored when the name was
     * never set.
     */
    public String getOneTechniqueName() {
        return oneTechniqueName;
    }

    public void setOneTechniqueName(String oneTechniqueName) {
        this.oneTechniqueName = oneTechniqueName;
    }

    /**
     * Fields are checked in a fixed order and the first mismatch returns false. orderTitle,
     * beginTime and orderNum are compared by calling equals on this object's values, so they must
     * be non-null whenever the two objects are distinct.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderListModel model = (OrderListModel) o;

        if (orderId != model.getOrderId()){
            return false;
        }
        if (!orderTitle.equals(model.getOrderTitle())){
            return false;
        }
        if (!beginTime.equals(model.getBeginTime())){
            return false;
        }
        if (!orderNum.equals(model.getOrderNum())){
            return false;
        }
        // Both prices use exact double comparison, so any rounding difference between two copies
        // makes them unequal.
        if (totalPrice != model.getTotalPrice()){
            return false;
        }
        if (realPrice != model.getRealPrice()){
            return false;
        }
        if (ownerType != model.getOwnerType()){
            return false;
        }
        if (orderStatus != model.getOrderStatus()){
            return false;
        }
        if (isEvaluate != model.getIsEvaluate()){
            return false;
        }
        if (isComplain != model.getIsComplain()){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the low 32 bits of orderId; if any part of the sum below throws, this value
        // is what gets returned.
        int result = (int) orderId;
        try {
            // orderId is a long, so the sum is computed in long arithmetic and then truncated to
            // int. For example, with orderId 7 the sum begins 7 * 31 = 217, adds the three string
            // hashes, adds 7 again and then the four int codes.
            result = (int) (result * 31 + orderNum.hashCode() +
                    orderId + orderTitle.hashCode() +
                    beginTime.hashCode() + ownerType +
                    orderStatus + isEvaluate + isComplain);
        } catch (Exception e) {
            // A null orderNum, orderTitle or beginTime throws NullPointerException inside the sum;
            // the exception is printed and the orderId-only value from above is kept.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String toString() {
        // Prints only orderId, orderTitle and orderNum, with no separator between the quoted
        // values.
        return "OrderListModel(" +
                "orderId='" + orderId + "'" +
                "orderTitle='" + orderTitle + "'" +
                "orderNum='" + orderNum + "')";
    }
}
