/*
 * Holds one purchase record as two strings, an amount and a creation time. Neither is parsed, so
 * formatting is left to whoever reads them.
 */
package cn.welbenix.mapgo.model.order;

/**
 * Read by fastjson from the answer of OrderApi.getBuyRecord.
 */
public class BuyRecordListModel {
    private String amount;
    private String createTime;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
