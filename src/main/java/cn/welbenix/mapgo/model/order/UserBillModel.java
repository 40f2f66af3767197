/*
 * Holds one entry of a user's bill list: money amounts and labels as strings, status flags as
 * ints, a live-bill boolean and a creation time string, each with a getter and setter. Identity
 * for equals and hashCode rests only on billId, billType and billSum. Two entries that differ only
 * in state, count, serviceFee or createTime therefore compare equal and collapse into one in a
 * HashSet or HashMap key. Fields not set by a constructor or setter keep Java defaults: 0, false
 * or null.
 */
package cn.welbenix.mapgo.model.order;

/*
 * 用户账单列表model
 */

public class UserBillModel {


    /**
     * hasDetails : 0
     * state : 1
     * count : 21.0
     * billSum : +21.0
     * billType : 打赏扣款
     * billId : 1
     */

    private int hasDetails;//0无直播记录1有直播记录
    private int type;//有没有直播记录1没有，0有
    private String serviceFee;
    private int state;
    /**
     * Amounts are kept as text exactly as received, with no parsing, so a signed value such as
     * "+21.0" keeps its sign.
     */
    private String count;
    private boolean isLiveBill;
    private String billSum;
    private String billType;
    private long billId;

    /**
     * status : 1
     * isFreeze : 1
     * createTime : 2017-08-21 11:02:33
     */

    private int status;
    private int isFreeze;
    private String createTime;

    public int getHasDetails() {
        return hasDetails;
    }

    public void setHasDetails(int hasDetails) {
        this.hasDetails = hasDetails;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLiveBill() {
        return isLiveBill;
    }

    public void setLiveBill(boolean liveBill) {
        isLiveBill = liveBill;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * Leaves every field at its default, so getBillType and getBillSum return null until set.
     */
    public UserBillModel() {
    }

    /**
     * createTime is stored and returned by getCreateTime() for objects built here.
     */
    public UserBillModel(long billId, String billType, String billSum, String createTime) {
        this.billId = billId;
        this.billType = billType;
        this.billSum = billSum;
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsFreeze() {
        return isFreeze;
    }

    public void setIsFreeze(int isFreeze) {
        this.isFreeze = isFreeze;
    }

    public long getBillId() {
        return billId;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillSum() {
        return billSum;
    }

    public void setBillSum(String billSum) {
        this.billSum = billSum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // UserBillModel.
        if (o == null || getClass() != o.getClass()) return false;

        UserBillModel model = (UserBillModel) o;

        if (billId != model.billId) return false;
        // Null-safe: two null billType values count as equal, and null versus non-null does not.
        if (billType != null ? !billType.equals(model.billType) : model.billType != null)
            return false;
        return billSum != null ? billSum.equals(model.billSum) : model.billSum == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR with its upper half. With billId 1 and both
        // strings null, result goes 1, then 31, then 961.
        int result = (int) (billId ^ (billId >>> 32));
        result = 31 * result + (billType != null ? billType.hashCode() : 0);
        result = 31 * result + (billSum != null ? billSum.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the three fields that equals compares.
        return "UserBillModel{" +
                "billId=" + billId +
                ", billType='" + billType + '\'' +
                ", billSum='" + billSum + '\'' +
                '}';
    }
}
