package com.tencent.wns.util;

/**
 * Text checks of the SDK.
 */
public class TextUtil {

    /** Whether the text is a dotted IPv4 address. */
    public static boolean isIpFormat(String ip) {
        return ip != null && ip.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
    }
}
