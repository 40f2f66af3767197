/*
 * Holds bill totals as strings together with a list of BillModel groups, each pairing a date with
 * its UserBillModel entries. The amounts are text, and the account list is stored and returned as
 * the same reference.
 */
package cn.welbenix.mapgo.model.order;

import java.util.List;

/**
 * Read by fastjson from the answer of OrderApi.getTypeProfitDetail.
 */
public class MyBillDetailModel {
    private String amount;
    private String adoptAmount;
    private String limit;
    private List<BillModel> account;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAdoptAmount() {
        return adoptAmount;
    }

    public void setAdoptAmount(String adoptAmount) {
        this.adoptAmount = adoptAmount;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public List<BillModel> getAccount() {
        return account;
    }

    public void setAccount(List<BillModel> account) {
        this.account = account;
    }
}
