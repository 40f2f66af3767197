package cn.jiguang.ald.config.core;

import android.os.PowerManager;

/**
 * Holds the wake lock that the core takes while it handles an intent.
 */
public final class WakeLockHolder {

    private static final WakeLockHolder instance = new WakeLockHolder();

    private PowerManager.WakeLock wakeLock;

    private WakeLockHolder() {
    }

    public static WakeLockHolder getInstance() {
        return instance;
    }

    public final PowerManager.WakeLock getWakeLock() {
        return wakeLock;
    }

    public final void setWakeLock(PowerManager.WakeLock wakeLock) {
        this.wakeLock = wakeLock;
    }
}
