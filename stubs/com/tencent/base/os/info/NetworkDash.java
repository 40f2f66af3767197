// Stand-in for the WNS SDK's base library (com.tencent.base.os.info.NetworkDash), which no
// registry serves: the current network as the ConnectivityManager and TelephonyManager report it,
// and listeners told of every change (CONNECTIVITY_ACTION).
package com.tencent.base.os.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.tencent.base.Global;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkDash {

    private static final List<NetworkStateListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static NetworkState lastState;
    private static boolean watching;

    private NetworkDash() {
    }

    public static synchronized void addListener(NetworkStateListener listener) {
        LISTENERS.add(listener);
        Context context = Global.getContext();
        if (watching || context == null) {
            return;
        }
        lastState = getCurrState();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                NetworkState now = getCurrState();
                NetworkState old;
                synchronized (NetworkDash.class) {
                    old = lastState;
                    lastState = now;
                }
                if (!now.equals(old)) {
                    for (NetworkStateListener l : LISTENERS) {
                        l.onNetworkStateChanged(old, now);
                    }
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        watching = true;
    }

    @SuppressWarnings("deprecation")
    public static NetworkState getCurrState() {
        Context context = Global.getContext();
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkState.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return new NetworkState(NetworkType.WIFI, true, AccessPoint.NONE);
            case ConnectivityManager.TYPE_ETHERNET:
                return new NetworkState(NetworkType.ETHERNET, true, AccessPoint.NONE);
            case ConnectivityManager.TYPE_MOBILE:
                return new NetworkState(mobileType(info.getSubtype()), true, AccessPoint.forName(info.getExtraInfo()));
            default:
                return new NetworkState(NetworkType.OTHERS, true, AccessPoint.NONE);
        }
    }

    private static NetworkType mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.MOBILE_4G;
            default:
                return NetworkType.MOBILE_3G;
        }
    }

    public static NetworkType getType() {
        return getCurrState().getType();
    }

    public static boolean isAvailable() {
        return getCurrState().isConnected();
    }

    public static boolean isWifi() {
        return getType() == NetworkType.WIFI;
    }

    public static boolean isEthernet() {
        return getType() == NetworkType.ETHERNET;
    }

    public static boolean isMobile() {
        NetworkType type = getType();
        return type == NetworkType.MOBILE_2G || type == NetworkType.MOBILE_3G || type == NetworkType.MOBILE_4G;
    }

    public static boolean isWap() {
        return isMobile() && getAccessPoint().isWap();
    }

    public static AccessPoint getAccessPoint() {
        return getCurrState().getAccessPoint();
    }

    public static String getApnName() {
        return getAccessPoint().getName();
    }

    /** The APN's name on a mobile network, "wifi" or "ethernet" otherwise. */
    public static String getApnNameOrWifiOrEthernet() {
        if (isWifi()) {
            return "wifi";
        }
        if (isEthernet()) {
            return "ethernet";
        }
        return getApnName();
    }

    /** The carrier of the access point in use. */
    public static ServiceProvider getProvider() {
        return getAccessPoint().getProvider();
    }

    /** With bySim, the carrier of the SIM card instead of the access point's. */
    public static ServiceProvider getProvider(boolean bySim) {
        if (!bySim) {
            return getProvider();
        }
        TelephonyManager tm = telephony();
        return tm == null ? ServiceProvider.NONE : ServiceProvider.fromOperator(tm.getSimOperator());
    }

    public static String getIMSI() {
        TelephonyManager tm = telephony();
        try {
            return tm == null ? null : tm.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The cell signal level, 0 (none) to 4. */
    public static int getCellLevel() {
        TelephonyManager tm = telephony();
        if (tm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        try {
            SignalStrength strength = tm.getSignalStrength();
            return strength == null ? 0 : strength.getLevel();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static TelephonyManager telephony() {
        Context context = Global.getContext();
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
