package cn.jiguang.ald.core.report;

/**
 * Hears how a report ended: 0 when the server took it, -1 otherwise.
 */
public interface ReportCallback {
    void onResult(int resultCode);
}
