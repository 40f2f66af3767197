package cn.welbenix.mapgo.model.order;

import java.util.ArrayList;

/**
 * Read by fastjson from the answers of OrderApi.getMyProfitBill, OrderApi.getSoapAccount,
 * OrderApi.getuserBill and 1 more.
 */
public class BillModel {
    private ArrayList<UserBillModel> balanceBill;
    private String date;

    public ArrayList<UserBillModel> getBalanceBill() {
        return balanceBill;
    }

    public void setBalanceBill(ArrayList<UserBillModel> balanceBill) {
        this.balanceBill = balanceBill;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
