package cn.jiguang.ald.connection;

/**
 * The connection mode that the core reports to the app when it changes (PushInitializer.switchMode).
 */
public enum ReportAction {
    DEFAULT,
    CONNECTED,
    DISCONNECTED
}
