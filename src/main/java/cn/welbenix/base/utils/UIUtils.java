/*
 * Static UI and device helpers. Toasts go through ToastUtils.show, using the BaseConfig context
 * unless a context is passed. The class also converts between dp and pixels by display density,
 * reads the screen size, finds the display cutout from an activity's window insets, and reads
 * device ids and a local IPv4 address from system services. No state is kept, so each call reads
 * the system again.
 */
package cn.welbenix.base.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.widget.Toast;

import cn.welbenix.base.config.BaseConfig;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * 描述 界面工具：吐司、尺寸换算、屏幕和刘海、设备信息
 */
public class UIUtils {

    /**
     * ToastUtils.show drops null or empty messages.
     */
    public static void toastMessage(String msg) {
        ToastUtils.show(BaseConfig.getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void toastMessage(int resId) {
        Context context = BaseConfig.getContext();
        ToastUtils.show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void toastMessage(Context context, String msg) {
        ToastUtils.show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void toastMessagelong(String msg) {
        ToastUtils.show(BaseConfig.getContext(), msg, Toast.LENGTH_LONG);
    }

    public static int dip2px(float dp) {
        return dip2px(BaseConfig.getContext(), dp);
    }

    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: 10dp at density 2.75 is 27.5
        // + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int px2dip(float px) {
        float density = BaseConfig.getContext().getResources().getDisplayMetrics().density;
        // The same rounding in the other direction: 100 px at density 3 is 33.3 + 0.5, which the
        // cast makes 33 dp.
        return (int) (px / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 是否刘海屏：Android P 起读窗口的 DisplayCutout
     */
    public static boolean hasNotchInScreen(Context context) {
        // Returns false below Android P, for a non-Activity context, and when the window has no
        // cutout or no insets yet.
        return getCutout(context) != null;
    }

    /**
     * 刘海高度，非刘海屏时为 0
     */
    public static int getNotchHeight(Context context) {
        // The version check guards the DisplayCutout call, which exists only from API 28; the top
        // safe inset is how far the cutout reaches into the top edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = getCutout(context);
            if (cutout != null) {
                return cutout.getSafeInsetTop();
            }
        }
        return 0;
    }

    private static DisplayCutout getCutout(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context instanceof Activity) {
            // getRootWindowInsets is null until the decor view is attached, for example early in
            // onCreate, and callers then see no cutout.
            WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                return insets.getDisplayCutout();
            }
        }
        return null;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission the call throws SecurityException, and null is
            // returned.
            return manager == null ? null : manager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber() {
        try {
            // From Android O on, Build.getSerial needs permission, and a SecurityException gives
            // null; older versions read the Build.SERIAL field.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * 本机 IP：WiFi 时取 WiFi 地址，否则取第一个非回环的 IPv4 地址
     */
    public static String getIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The WiFi branch needs WiFi switched on and a non-zero address; otherwise the interface
        // scan below runs.
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null && info.getIpAddress() != 0) {
                int ip = info.getIpAddress();
                // WifiInfo stores the address low byte first, so each shift takes the next octet:
                // 0x0101A8C0 prints as 192.168.1.1.
                return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
            }
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // A 4-byte address is IPv4. The first non-loopback one found, in interface
                    // order, is returned, and any exception yields null.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * null 换成空串
     */
    public static String emptyProtect(String value) {
        return value == null ? "" : value;
    }
}
