// Stand-in for the WNS SDK's base library (com.tencent.base.os.info.WifiDash), which no registry
// serves: the Wi-Fi the device is on, as the WifiManager reports it.
package com.tencent.base.os.info;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.tencent.base.Global;

public final class WifiDash {

    private WifiDash() {
    }

    @SuppressWarnings("deprecation")
    private static WifiInfo info() {
        Context context = Global.getContext();
        WifiManager wm = context == null ? null
                : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            return wm == null ? null : wm.getConnectionInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getBSSID() {
        WifiInfo info = info();
        return info == null ? null : info.getBSSID();
    }

    /** The signal level, 0 to 4. */
    @SuppressWarnings("deprecation")
    public static int getSignalLevel() {
        WifiInfo info = info();
        return info == null ? 0 : WifiManager.calculateSignalLevel(info.getRssi(), 5);
    }
}
