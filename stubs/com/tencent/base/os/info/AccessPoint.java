// Stand-in for the WNS SDK's base library (com.tencent.base.os.info), which no registry serves: a
// mobile access point (APN) by name, and the carrier it belongs to.
package com.tencent.base.os.info;

import java.util.Locale;

public final class AccessPoint {

    public static final AccessPoint NONE = new AccessPoint("N/A", ServiceProvider.NONE);

    private final String name;
    private final ServiceProvider provider;

    private AccessPoint(String name, ServiceProvider provider) {
        this.name = name;
        this.provider = provider;
    }

    static AccessPoint forName(String apn) {
        if (apn == null || apn.isEmpty()) {
            return NONE;
        }
        String name = apn.toLowerCase(Locale.US);
        ServiceProvider provider;
        if (name.startsWith("cm")) {
            provider = ServiceProvider.CHINA_MOBILE;
        } else if (name.startsWith("uni") || name.startsWith("3g")) {
            provider = ServiceProvider.CHINA_UNICOM;
        } else if (name.startsWith("ct")) {
            provider = ServiceProvider.CHINA_TELECOM;
        } else {
            provider = ServiceProvider.NEVER_HEARD;
        }
        return new AccessPoint(name, provider);
    }

    public String getName() {
        return name;
    }

    public ServiceProvider getProvider() {
        return provider;
    }

    public boolean isWap() {
        return name.endsWith("wap");
    }
}
