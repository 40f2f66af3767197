package cn.jiguang.ald.connection;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether a pending record is being sent over the connection (DataStore sets it while it sends).
 */
final class ReportSender {
    static final AtomicBoolean sending = new AtomicBoolean(false);
}
