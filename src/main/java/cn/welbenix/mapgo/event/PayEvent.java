package cn.welbenix.mapgo.event;

/**
 * Result of a WeChat payment: errorCode 0 paid, -1 failed, -2 cancelled; transaction names the
 * payment.
 */
public class PayEvent {

    private int errorCode;
    private String transaction;

    public PayEvent(int errorCode, String transaction) {
        this.errorCode = errorCode;
        this.transaction = transaction;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getTransaction() {
        return transaction;
    }
}
