package cn.jiguang.ald.core.manager;

import cn.jiguang.ald.c.a.b;
import cn.jiguang.ald.config.ServiceConfig;

/**
 * The versions of the SDKs that share the core, which each SDK keeps in the core's preferences
 * under its name; the login reports them.
 */
public final class SdkVersions {

    private static final SdkVersions instance = new SdkVersions();

    private SdkVersions() {
    }

    public static SdkVersions getInstance() {
        return instance;
    }

    public static String getVersion(String sdkName, String defaultValue) {
        if (ServiceConfig.appContext == null) {
            return defaultValue;
        }
        return b.b(ServiceConfig.appContext, sdkName + "_version", defaultValue);
    }
}
