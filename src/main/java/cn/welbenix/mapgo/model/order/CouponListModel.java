/*
 * Coupon entry that can be serialized and compared by value. equals and hashCode both call methods
 * on couponName and vaildTime, so those two must be non-null before the model is compared or used
 * as a key in a hash-based collection. toString prints every field for logging.
 */
package cn.welbenix.mapgo.model.order;

import java.io.Serializable;

public class CouponListModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private long couponId;
    private double price;
    private String couponName;
    private double minStandard;
    private String vaildTime;
    private int    status;

    public CouponListModel() {
    }

    public CouponListModel(long couponId,double price, String couponName, double minStandard, String vaildTime, int status) {
        this.couponId = couponId;
        this.price = price;
        this.couponName = couponName;
        this.minStandard = minStandard;
        this.vaildTime = vaildTime;
        this.status = status;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public double getMinStandard() {
        return minStandard;
    }

    public void setMinStandard(double minStandard) {
        this.minStandard = minStandard;
    }

    public String getVaildTime() {
        return vaildTime;
    }

    public void setVaildTime(String vaildTime) {
        this.vaildTime = vaildTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Two coupons are equal only when every field matches, the primitives by value and the two
     * strings by equals; a subclass instance never equals a CouponListModel because the classes
     * are compared exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CouponListModel model = (CouponListModel) o;

        if (couponId != model.couponId) {
            return false;
        }
        // Prices use exact double comparison, so 10.0 and 10.000000001 count as different coupons.
        if (price != model.price) {
            return false;
        }
        if (!couponName.equals(model.getCouponName())) {
            return false;
        }
        if (minStandard != model.getMinStandard()) {
            return false;
        }

        if (!vaildTime.equals(model.getVaildTime())) {
            return false;
        }
        if (status != model.status) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result =  (int)couponId;
        result = result * 31;
        // The other fields are added in double arithmetic and the total is truncated toward zero
        // by the int cast; with couponId 2 and price 9.5 the sum begins 2 * 31 + 9.5 = 71.5.
        result = (int) (result+price+status+couponName.hashCode()+minStandard+vaildTime.hashCode()+status);
        return result;
    }

    @Override
    public String toString() {
        // Fields are joined with no separator between them, giving output such as
        // couponId='2'price='9.5' inside CouponListModel(...).
        return "CouponListModel(" +
                "couponId='" + couponId + "'" +
                "price='" + price + "'" +
                "couponName='" + couponName + "'" +
                "minStandard='" + minStandard + "'" +
                "vaildTime='" + vaildTime + "'" +
                "status='" + status + "')";
    }
}
