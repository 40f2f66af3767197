package cn.jiguang.ald.core.report;

import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.config.ServiceConfig;
import cn.jiguang.ald.device.DeviceInfo;

/**
 * What the connection may do: whether it may be (re)started (push not stopped), whether the app
 * has the push service that an agent may stop, the status its heartbeat reports (the connection
 * mode last reported to the app) and the prefix of its probe packets.
 */
public final class ConnectionManager {

    private static final ConnectionManager instance = new ConnectionManager();

    private ConnectionManager() {
    }

    public static ConnectionManager getInstance() {
        return instance;
    }

    public static boolean isAvailable() {
        return ServiceConfig.appContext != null && DeviceInfo.hasPushService(ServiceConfig.appContext);
    }

    public final boolean isEnabled() {
        return ServiceConfig.appContext == null || !ConfigSource.isStopped(ServiceConfig.appContext);
    }

    public final short getStatus() {
        if (ServiceConfig.appContext == null) {
            return 0;
        }
        return (short) ConfigSource.getConnectMode(ServiceConfig.appContext).ordinal();
    }

    public final String getPrefix() {
        return ServiceConfig.tagPrefix;
    }
}
