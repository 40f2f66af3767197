/*
 * Holds user figures mostly as raw strings that getters turn into display text. Setters store
 * values as given, but the getters for totals and gift number, and the String getters for the
 * boxed bubble and soap amounts, pass them through FormatUtils.getWanPoint. The record getters cap
 * long values through upDataNum, and getCouponNum adds a unit suffix, so a value read back is
 * often not the value written.
 */
package cn.welbenix.mapgo.model.mine;

import cn.welbenix.base.utils.FormatUtils;

/**
 * @Description: 我的页面金额
 */
public class UserInfoAndMoneyModel {
    private String nick;
    private String icon;
    private String tagLabel;
    /**
     * Amounts are kept as text; formatting happens only on read.
     */
    private String totalAmount;
    private String availableAmount;
    private String giftNumber;
    private String record0;
    private String record1;
    private String record2;
    private String record3;
    private String record4;
    private String teRecord1;
    private String teRecord2;
    private String teRecord3;
    private String teRecord4;
    private String couponNum;

    private int realNameAuthentication;
    private int sex;
    private int isTeacher;  //是否为红人，1-是
    private int isSign;// 0表示未签到，1表示已签到
    private int userType;// 0表示普通用户，1表示红人用户，2表示公会用户
    /**
     * Boxed Long that stays null until setBubbleAmount runs, the case both bubble getters guard
     * against.
     */
    private Long bubbleAmount;

    /**
     * Also boxed, but its setter takes a Long, so it can be set back to null.
     */
    private Long soapAmount;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }

    public int getIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(int isTeacher) {
        this.isTeacher = isTeacher;
    }

    /**
     * Returns the formatted text, never the raw stored string; a null field is handed to
     * getWanPoint unchanged.
     */
    public String getTotalAmount() {
        return FormatUtils.getWanPoint(totalAmount);
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAvailableAmount() {
        return FormatUtils.getWanPoint(availableAmount);
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    /**
     * Unboxes the Long field, returning 0 when bubbleAmount was never set or arrived as null.
     */
    public long getBubbleAmount() {
        return bubbleAmount == null ? 0 : bubbleAmount;
    }

    /**
     * Calls longValue() on the boxed field; a null bubbleAmount yields an empty string.
     */
    public String getBubbleAmountString() {
        if (bubbleAmount == null) {
            return "";
        }
        // Passes the unboxed number rather than text, unlike getTotalAmount, which hands over a
        // String.
        return FormatUtils.getWanPoint(bubbleAmount.longValue());

    }
    /**
     * Same null handling as the bubble string, on soapAmount; the method name is spelled "Amonut",
     * and callers must use that spelling.
     */
    public String getSoapAmonutString() {
        if (soapAmount == null) {
            return "";
        }
        return FormatUtils.getWanPoint(soapAmount.longValue());
    }

    /**
     * Takes a primitive long, so once this is called the field is never null again and
     * getBubbleAmount stops falling back to 0.
     */
    public void setBubbleAmount(long bubbleAmount) {
        this.bubbleAmount = bubbleAmount;
    }

    public String getGiftNumber() {
        return FormatUtils.getWanPoint(giftNumber);
    }

    public void setGiftNumber(String giftNumber) {
        this.giftNumber = giftNumber;
    }

    /**
     * Capped through upDataNum: "7" stays "7", "120" becomes "99+", and null becomes an empty
     * string.
     */
    public String getRecord0() {
        return upDataNum(record0);
    }

    public void setRecord0(String record0) {
        this.record0 = record0;
    }

    public String getRecord1() {
        return upDataNum(record1);
    }

    public void setRecord1(String record1) {
        this.record1 = record1;
    }

    public String getRecord2() {
        return upDataNum(record2);
    }

    public void setRecord2(String record2) {
        this.record2 = record2;
    }

    public String getRecord3() {
        return upDataNum(record3);
    }

    public void setRecord3(String record3) {
        this.record3 = record3;
    }

    public String getRecord4() {
        return upDataNum(record4);
    }

    public void setRecord4(String record4) {
        this.record4 = record4;
    }

    /**
     * The teRecord getters use the same cap as record0 to record4; there is no teRecord0.
     */
    public String getTeRecord1() {
        return upDataNum(teRecord1);
    }

    public void setTeRecord1(String teRecord1) {
        this.teRecord1 = teRecord1;
    }

    public String getTeRecord2() {
        return upDataNum(teRecord2);
    }

    public void setTeRecord2(String teRecord2) {
        this.teRecord2 = teRecord2;
    }

    public String getTeRecord3() {
        return upDataNum(teRecord3);
    }

    public void setTeRecord3(String teRecord3) {
        this.teRecord3 = teRecord3;
    }

    public String getTeRecord4() {
        return upDataNum(teRecord4);
    }

    public void setTeRecord4(String teRecord4) {
        this.teRecord4 = teRecord4;
    }

    /**
     * Returns the boxed field itself, which may be null; unboxing it into a long then throws
     * NullPointerException, unlike getBubbleAmount.
     */
    public Long getSoapAmount() {
        return soapAmount;
    }

    /**
     * Accepts null, which makes getSoapAmonutString return an empty string.
     */
    public void setSoapAmount(Long soapAmount) {
        this.soapAmount = soapAmount;
    }

    public int getRealNameAuthentication() {
        return realNameAuthentication;
    }

    public void setRealNameAuthentication(int realNameAuthentication) {
        this.realNameAuthentication = realNameAuthentication;
    }

    /**
     * Hides both a missing count and "0"; "3" reads as "3张".
     */
    public String getCouponNum() {
        if(couponNum==null){
            return "";
        }
        if(couponNum.equals("0")){
            return "";
        }
        return couponNum+"张";
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    //3位数及以上显示99+
    private String upDataNum(String num) {
        if (num == null)
            return "";
        if (num.length() >= 3) {
            return "99+";
        } else {
            return num;
        }

    }

    /**
     * Shortens amounts of 10000 or more into a count of ten-thousands with a w suffix; smaller,
     * null or unparsable input comes back unchanged.
     */
    private String transformMoney(String money) {
        try {
            // Parses as a double and truncates toward zero, so "12345.9" becomes 12345; a null or
            // non-numeric string throws here and lands in the catch.
            long amount = (long) Double.valueOf(money).doubleValue();
            if (amount >= 10000) {
                // Divides as longs before widening, so the fraction is dropped: 123456 gives 12,
                // then the text "12.0".
                String amountString = String.valueOf((double) (amount / 10000));
                if (amountString.contains(".")) {
                    // Keeps one character after the point and adds w, so "12.0" becomes "12.0w".
                    amountString = amountString.substring(0,
                            amountString.indexOf(".") + 2) + "w";
                } else {
                    amountString = amountString + ".w";
                }
                return amountString;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return money;
    }
}
