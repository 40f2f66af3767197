package cn.jiguang.ald.connection;

/**
 * The two modes the connection switches between: logged in (a) and lost or stopped (b).
 */
final class ConnectionState {
    static final ReportAction a = ReportAction.CONNECTED;
    static final ReportAction b = ReportAction.DISCONNECTED;
}
