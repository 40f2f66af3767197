package cn.jiguang.ald.core.config;

import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.core.AddressConfig;

/**
 * What a report to the report server is sent with: the credentials the registration gave (the user
 * id and its password), the device's id, and the report address the server handed over.
 */
public final class SdkConfig {

    public static long getAppKey() {
        return ConfigSource.getJuid();
    }

    public static String getSecret() {
        return ConfigSource.getPassword();
    }

    public static String getClientGuid() {
        return ConfigSource.getCachedDeviceId();
    }

    /** The report address from the last session (null when none was given). */
    public static String getReportAddress() {
        return ConfigSource.getReportConfig();
    }

    public static String getReportHost() {
        return AddressConfig.primaryAddress;
    }
}
