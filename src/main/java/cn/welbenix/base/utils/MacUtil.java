/*
 * Finds the network interface named wlan0 and formats its hardware address as colon-separated
 * uppercase hex pairs. Returns null when the interface is absent, has no address, or the lookup
 * fails.
 */
package cn.welbenix.base.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 描述 网卡 MAC 地址
 */
public class MacUtil {

    /**
     * wlan0 的 MAC 地址，取不到时为 null
     */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // The name match ignores case; every other interface is skipped.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) {
                    // A wlan0 with no readable hardware address ends the search with null instead
                    // of continuing.
                    return null;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // For a Byte argument, %02X prints the unsigned value, so no 0xff mask is
                    // needed.
                    builder.append(String.format("%02X", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            // Any failure, including a null interface enumeration reaching Collections.list, is
            // logged and gives null.
            e.printStackTrace();
        }
        return null;
    }
}
