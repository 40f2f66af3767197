// Stand-in for the WNS SDK's base library (com.tencent.base.os.info), which no registry serves:
// the mobile carriers the SDK tells apart.
package com.tencent.base.os.info;

public enum ServiceProvider {
    NONE("N/A"), CHINA_MOBILE("China Mobile"), CHINA_UNICOM("China Unicom"), CHINA_TELECOM("China Telecom"),
    NEVER_HEARD("Unknown");

    private final String name;

    ServiceProvider(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The carrier of a SIM operator code (MCC+MNC) or IMSI. */
    static ServiceProvider fromOperator(String operator) {
        if (operator == null || operator.length() < 5) {
            return NONE;
        }
        switch (operator.substring(0, 5)) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return CHINA_MOBILE;
            case "46001":
            case "46006":
            case "46009":
                return CHINA_UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return CHINA_TELECOM;
            default:
                return NEVER_HEARD;
        }
    }
}
