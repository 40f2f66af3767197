/*
 * Collects the resultStatus, result and memo strings of a payment result, either set one by one or
 * taken from a map in the constructor.
 */
package cn.welbenix.mapgo.model;

import java.util.Map;

public class PayResult {
    private String result;
    private String resultStatus;
    private String memo;

    public PayResult() {
    }

    /**
     * Reads the result map that the Alipay SDK returns: its resultStatus, result and memo entries.
     */
    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        // Keys other than the three names are ignored, and matching is exact and case-sensitive,
        // so a key such as ResultStatus sets nothing; an absent key leaves its field null.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            } else if ("memo".equals(entry.getKey())) {
                memo = entry.getValue();
            }
        }
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
