package com.tencent.wns.config;

import com.tencent.base.os.info.ServiceProvider;

/**
 * The network operators the access servers are chosen by, with their protocol codes.
 */
public enum Operator {
    Unknown((byte) 0), CMCC((byte) 1), Unicom((byte) 2), CMCT((byte) 3), WIFI((byte) 4);

    private final byte code;

    Operator(byte code) {
        this.code = code;
    }

    public byte operatorCode() {
        return code;
    }

    /** The code of a carrier named as ServiceProvider names it; Unknown's for any other name. */
    public static byte getProviderCode(String providerName) {
        if (ServiceProvider.CHINA_MOBILE.getName().equals(providerName)) {
            return CMCC.code;
        } else if (ServiceProvider.CHINA_UNICOM.getName().equals(providerName)) {
            return Unicom.code;
        } else if (ServiceProvider.CHINA_TELECOM.getName().equals(providerName)) {
            return CMCT.code;
        }
        return Unknown.code;
    }
}
