package cn.jiguang.ald.config.core;

import android.content.Context;

import cn.jiguang.ald.c.cache.ConfigSource;

/**
 * The push service's registration on this device: reset() forgets it, with the stored device id,
 * so that the next connection registers the device again.
 */
public final class ServiceManager {

    private static final ServiceManager instance = new ServiceManager();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return instance;
    }

    public final void reset(Context context) {
        ConfigSource.clearRegistration();
        ConfigSource.setStoredDeviceId(context, null);
    }
}
