package cn.jiguang.ald.core.manager;

import android.content.Context;

import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.config.ServiceConfig;
import cn.jiguang.ald.device.DeviceInfo;

/**
 * The login session of the connection: the flags that the register and login packets carry, and
 * whether a session was logged in, whose close the connection's handler then hears of.
 */
public final class SessionManager {

    private static final SessionManager instance = new SessionManager();

    private volatile boolean loggedIn;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    /** Where the device id came from (DeviceInfo.idSource). */
    public final short getRegisterFlags() {
        return (short) DeviceInfo.idSource;
    }

    /** Whether the push service runs in the app's own process. */
    public final short getLoginFlags() {
        return (short) (ServiceConfig.serviceInAppProcess ? 1 : 0);
    }

    /** Keeps the connection unless push was stopped meanwhile. */
    public final boolean onLoggedIn(Context context) {
        loggedIn = true;
        return !ConfigSource.isStopped(context);
    }

    public final boolean shouldNotifyClose() {
        boolean wasLoggedIn = loggedIn;
        loggedIn = false;
        return wasLoggedIn;
    }
}
