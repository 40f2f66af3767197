/*
 * Collects device and environment facts for a push client and manages a persistent device
 * identifier, alarms, a wake lock, broadcasts and a check of its own manifest setup. Every piece
 * of text it uses is an index into `strings`, a table built once at class load by XOR-decoding
 * each literal, so log tags, permission names, keys, paths and patterns all depend on table
 * positions. getDeviceIdentifier looks for an ID in a cache, then a system-settings entry, then an
 * external-storage file, and otherwise generates one from hardware values plus a random UUID; a
 * found or generated ID is written to the cache and, where permissions allow, to the other stores.
 * getStoredDeviceId follows a separate chain through resolveDeviceId: IMEI, Android ID, hashed
 * MAC, then a preferences or file UUID. acquireWakeLock and releaseWakeLock share the
 * WakeLockHolder singleton and the wakeLockStartTime field.
 */
package cn.jiguang.ald.device;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import cn.jiguang.ald.config.ServiceConfig;
import cn.jiguang.ald.config.core.ServiceManager;
import cn.jiguang.ald.config.core.WakeLockHolder;
import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.config.state.StateManager;
import cn.jiguang.ald.log.LogHelper;
import cn.jpush.ald.android.service.AlarmReceiver;
import cn.jpush.ald.android.service.PushReceiver;
import cn.jpush.ald.android.service.PushService;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.security.auth.x500.X500Principal;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备和环境相关信息工具类
 */
public final class DeviceInfo {
    // 记录设备ID的来源类型
    public static int idSource = 1;
    /**
     * Time in milliseconds when acquireWakeLock last acquired the lock; releaseWakeLock subtracts
     * it from the current time for its log line and then resets it to 0.
     */
    private static long wakeLockStartTime;
    /**
     * Permissions that checkComponents reports with a warning when they are not granted; a missing
     * one never makes the check fail.
     */
    private static final ArrayList<String> requiredPermissions;
    /**
     * Permissions reported with a warning plus an extra suffix when missing; the last entry reuses
     * table entry 120, the same permission getMacAddress and getHashedMacAddress check.
     */
    private static final ArrayList<String> optionalPermissions;
    /**
     * Permissions checkComponents requires in primary or secondary mode; it appends the
     * app-specific permission name to this list before iterating it.
     */
    private static final ArrayList<String> receiverNames;
    /**
     * Created on first use by registerPushReceiver; the same instance is registered for every
     * dynamic filter.
     */
    private static PushReceiver pushReceiver;
    /**
     * Any device ID equal to one of these values, or starting with one, is rejected by
     * isValidDeviceId.
     */
    private static List<String> excludedPrefixes;
    /**
     * Decoded text table; code throughout the class reads entries by fixed index, so the order of
     * entries is part of its contract.
     */
    private static final String[] strings;

    static {
        // 解密字符串表
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", ""
        };
        // Each entry is decoded in place of its index, so strings[i] corresponds to encoded[i];
        // inserting or reordering literals would shift every lookup in the class.
        String[] t = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            t[i] = decode(encoded[i]);
        }
        strings = t;

        // These lists are filled after `strings` is assigned because optionalPermissions reads
        // strings[120] at the end of this block.
        excludedPrefixes = new ArrayList<>();
        excludedPrefixes.add(decode(""));
        excludedPrefixes.add(decode(""));
        excludedPrefixes.add(decode(""));
        excludedPrefixes.add(decode(""));
        wakeLockStartTime = 0L;
        receiverNames = new ArrayList<>();
        requiredPermissions = new ArrayList<>();
        receiverNames.add(decode(""));
        receiverNames.add(decode(""));
        requiredPermissions.add(decode(""));
        requiredPermissions.add(decode(""));
        requiredPermissions.add(decode(""));
        optionalPermissions = new ArrayList<>();
        optionalPermissions.add(decode(""));
        optionalPermissions.add(decode(""));
        optionalPermissions.add(decode(""));
        optionalPermissions.add(strings[120]);
    }

    /**
     * Reverses the table encoding by XOR-ing each character with a key picked by its position
     * modulo 5 (36, 47, 68, 26, 29, then repeating); for example the character at position 7 uses
     * key 68 because 7 mod 5 is 2. XOR is its own inverse, so the same routine also encodes. The
     * result is interned, so equal decoded values share one String instance.
     */
    private static String decode(String cipher) {
        char[] chars = cipher.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 36;
                    break;
                case 1:
                    key = 47;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 26;
                    break;
                default:
                    key = 29;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Masks to 0..255 so that a negative byte such as -1 becomes 255; without it
     * Integer.toHexString would print a sign-extended value like ffffffff.
     */
    public static int toUnsignedInt(byte value) {
        return value & 0xFF;
    }

    /**
     * 获取屏幕大小
     */
    public static String getScreenResolution(Context context) {
        // When display metrics are unavailable a fixed table value is returned instead of a size.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null)
            return strings[110];
        // Width comes first, then height, concatenated into one string.
        return dm.widthPixels + "" + dm.heightPixels;
    }

    /**
     * 拼接设备信息
     *
     * @param context 上下文对象
     * @param mac     附加字段
     * @return 拼接后的设备信息
     */
    public static String buildDeviceInfo(Context context, String mac) {
        // OS release string followed by the SDK level number, as one field.
        String osSdkVer = Build.VERSION.RELEASE + "" + Integer.toString(Build.VERSION.SDK_INT);
        String device = Build.MODEL;
        String imei = PropertyReader.get(context, strings[147], strings[150]);
        String deviceName = Build.DEVICE;
        // Empty fields are replaced by a single space so every field still occupies its slot in
        // the joined record.
        device = TextUtils.isEmpty(device) ? " " : device;
        deviceName = TextUtils.isEmpty(deviceName) ? " " : deviceName;
        imei = TextUtils.isEmpty(imei) ? " " : imei;
        // appkey
        String android_appkey = ConfigSource.getAppKey();
        android_appkey = StringUtils.isEmpty(android_appkey) ? " " : android_appkey;
        // Field order is OS/SDK, model, property value, device name, app key, the caller's extra
        // value, an install-location flag and the screen size; each field except the last is
        // followed by table entry 145.
        StringBuilder sb = new StringBuilder();
        sb.append(osSdkVer + strings[145]);
        sb.append(device + strings[145]);
        sb.append(imei + strings[145]);
        sb.append(deviceName + strings[145]);
        sb.append(android_appkey + strings[145]);
        sb.append(mac + strings[145]);
        // The APK path decides the flag: "1" when it starts with table entry 146, "0" when it
        // starts with entry 148, is empty, or matches neither prefix.
        String liveId = context.getApplicationInfo().sourceDir;
        if (StringUtils.isEmpty(liveId)) {
            LogHelper.errorOnly(strings[0], strings[144]);
            sb.append("0");
        } else {
            LogHelper.info(strings[0], strings[149] + liveId);
            if (liveId.startsWith(strings[146])) {
                sb.append("1");
            } else if (liveId.startsWith(strings[148])) {
                sb.append("0");
            } else {
                LogHelper.error(strings[0], strings[143]);
                sb.append("0");
            }
        }
        sb.append(strings[145]);
        sb.append(DeviceInfo.getScreenResolution(context));
        return sb.toString();
    }

    /**
     * Hashes with the algorithm named by table entry 73 and returns the digest as lowercase hex.
     * Each char is cast to a byte, keeping only its low 8 bits, so characters above 255 contribute
     * only those bits. Any exception, including an unknown algorithm or a null input, is logged
     * and yields "".
     */
    public static String digestToHex(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance(strings[73]);
            char[] c = str.toCharArray();
            byte[] digestInput = new byte[c.length];
            for (int i = 0; i < c.length; i++) {
                digestInput[i] = (byte) c[i];
            }
            byte[] result = md5.digest(digestInput);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < result.length; i++) {
                int val = toUnsignedInt(result[i]);
                if (val < 16)
                    hexString.append("");
                hexString.append(Integer.toHexString(val));
            }
            return hexString.toString();
        } catch (Exception e) {
            LogHelper.info(strings[0], strings[72]);
            return "";
        }
    }

    /**
     * Same hex encoding as digestToHex but over raw bytes, so no character truncation takes place.
     */
    public static String digestBytesToHex(byte[] digestInput) {
        try {
            MessageDigest md5 = MessageDigest.getInstance(strings[73]);
            byte[] result = md5.digest(digestInput);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < result.length; i++) {
                int val = toUnsignedInt(result[i]);
                if (val < 16)
                    hexString.append("");
                hexString.append(Integer.toHexString(val));
            }
            return hexString.toString();
        } catch (Exception e) {
            LogHelper.info(strings[0], strings[72]);
            return "";
        }
    }

    /**
     * Returns null for null or empty data. Otherwise builds an object with the data, the event
     * name and a fresh ID from ConfigSource under three table keys; a JSON failure is logged and
     * also returns null.
     */
    public static JSONObject buildEventJson(String event, String data) {
        if (data == null || data.length() == 0) {
            return null;
        }
        JSONObject item = new JSONObject();
        try {
            item.put(strings[3], data);
            item.put(strings[4], event);
            item.put(strings[2], ConfigSource.generateEventId());//生成事件标识符
        } catch (Exception e) {
            LogHelper.errorOnly(strings[0], e.getMessage());
            return null;
        }
        return item;
    }

    /**
     * Array variant of buildEventJson; an empty array returns null just like a missing one.
     */
    public static JSONObject buildArrayEventJson(String event, JSONArray data) {
        if (data == null || data.length() == 0) {
            return null;
        }
        JSONObject item = new JSONObject();
        try {
            item.put(strings[3], data);
            item.put(strings[4], event);
            item.put(strings[2], ConfigSource.generateEventId());
        } catch (Exception e) {
            LogHelper.errorOnly(strings[0], e.getMessage());
            return null;
        }
        return item;
    }

    /**
     * 释放wake lock
     */
    public static void releaseWakeLock() {
        // Releases only when the holder has a lock and it is currently held. acquireWakeLock makes
        // the lock non-reference-counted, so this single release ends it however many times it was
        // acquired.
        try {
            PowerManager.WakeLock mWakeLock = WakeLockHolder.getInstance().getWakeLock();
            if (mWakeLock != null) {
                if (mWakeLock.isHeld()) {
                    try {
                        mWakeLock.release();
                        // The duration is measured after the release succeeds, then the start time
                        // is cleared to 0.
                        long duration = System.currentTimeMillis() - wakeLockStartTime;
                        wakeLockStartTime = 0;
                        LogHelper.verbose(strings[0], strings[27] + duration);
                    } catch (RuntimeException e) {
                        LogHelper.info(strings[0], strings[23], e);
                    }
                } else {
                    // already been released; ignored
                    LogHelper.verbose(strings[0], strings[26]);
                }
            }
        } catch (IllegalStateException e) {
            // IllegalStateException is caught before the general Exception so the two cases log
            // different messages.
            e.printStackTrace();
            LogHelper.info(strings[0], strings[25]);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.info(strings[0], strings[24]);
        }
    }

    /**
     * 通过通知来唤醒service
     *
     * @param context 上下文环境
     * @param ticker  通知数据
     * @param point   未使用
     */
    public static void showNotification(Context context, String ticker, int point) {
        // Does nothing unless hasValidSignature accepts the app's signing certificate.
        if (!hasValidSignature(context)) {
            LogHelper.verbose(strings[0], strings[80]);
            return;
        }
        // When PushReceiver cannot be resolved from the manifest, the work is handed to a
        // BroadcastTask on the main looper instead of posting a notification.
        if (!isReceiverRegistered(context, PushReceiver.class)) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new BroadcastTask(context, ticker));
            return;
        }
        // The ID comes from the ticker's hash, so the same ticker reuses the same notification and
        // request code: notify replaces the earlier entry and FLAG_UPDATE_CURRENT refreshes the
        // PendingIntent extras.
        final int notificationId = ticker.hashCode();
        LogHelper.info(strings[0], strings[82]);
        // Tapping the notification sends this explicit broadcast to PushReceiver with a boolean
        // flag, the ticker and an integer -1 under three table keys.
        Intent intent = new Intent(context, PushReceiver.class);
        intent.setAction(strings[74]);
        intent.putExtra(strings[84], true);
        intent.putExtra(strings[79], ticker);
        intent.putExtra(strings[4], -1);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(strings[78]);
        Notification notification = null;
        int ico = 0;
        try {
            String myPkgname = context.getApplicationContext().getPackageName();
            // Uses the app's own launcher icon; if the lookup fails, a stock platform icon is used
            // instead.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(myPkgname, 0);
            ico = appInfo.icon;
        } catch (Exception e) {
            LogHelper.warn(strings[0], strings[76], e);
            ico = android.R.drawable.ic_menu_share;
        }
        String contentTitle = strings[83];
        String contentText = strings[81];
        long when = System.currentTimeMillis();
        // From API 11 the builder supplies title, text and intent. Older versions use the legacy
        // constructor and set the content through a reflective call, because that API is looked up
        // by name.
        if (Build.VERSION.SDK_INT >= 11) {
            notification = new Notification.Builder(context.getApplicationContext())
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(ico)
                    .setTicker(ticker)
                    .setWhen(when)
                    .getNotification();
            // FLAG_NO_CLEAR together with FLAG_ONGOING_EVENT keeps the user from swiping the
            // notification away; the older branch sets the same flags.
            notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification = new Notification(ico, ticker, when);
            notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
            try {
                // Looks up a four-argument method (Context, two CharSequences, PendingIntent) on
                // the class named by table entry 77. Failures are only printed, and the
                // notification is still posted without its content text.
                Class<?> c = Class.forName(strings[77]);
                Method m = c.getDeclaredMethod(strings[75], new Class[]{Context.class,
                                CharSequence.class,
                                CharSequence.class, PendingIntent.class}
                );
                m.invoke(notification, context, contentTitle,
                        contentText, pendingIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (notification != null) {
            notificationManager.notify(notificationId, notification);
        }
    }

    /**
     * 从系统发送广播
     */
    public static void sendBroadcastWithExtras(Context context, String action, Bundle extraBundle) {
        // A null bundle is logged and no broadcast is sent. A non-null bundle is modified in place
        // because the app key is added to it.
        if (extraBundle == null) {
            LogHelper.errorDetail(strings[0], strings[113]);
            return;
        }
        try {
            Intent intent = new Intent(action);

            extraBundle.putString(strings[112], ConfigSource.getBroadcastAppKey());
            intent.putExtras(extraBundle);
            // The package-name category limits delivery to receivers whose filter lists that
            // category, such as the third dynamic filter in registerPushReceiver.
            intent.addCategory(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (Throwable e) {
            LogHelper.warnDetail(strings[0], strings[114] + e.getMessage() + strings[111] + action);
        }
    }

    /**
     * 从系统发送广播
     */
    public static void sendBroadcastWithExtra(Context context, String action, String extraKey, String extraValue) {
        // With a null key the bundle stays empty but is still non-null, so the broadcast is still
        // sent.
        Bundle extraBundle = new Bundle();
        if (extraKey != null) {
            extraBundle.putString(extraKey, extraValue);
        }
        sendBroadcastWithExtras(context, action, extraBundle);
    }

    /**
     * Passes straight to showNotification, where the point argument is ignored.
     */
    public static void sendResult(Context context, String message, int point) {
        showNotification(context, message, point);
    }

    public static void sendAction(Context context, String action, Bundle extraBundle) {
        sendBroadcastWithExtras(context, action, extraBundle);
    }

    /**
     * Despite the name, it stores nothing; it sends a broadcast carrying one string extra.
     */
    public static void saveValue(Context context, String action, String extraKey, String extraValue) {
        sendBroadcastWithExtra(context, action, extraKey, extraValue);
    }

    /**
     * 用于检测广播接收器是否存在
     *
     * @param context        上下文环境
     * @param targetReceiver 目标广播接收器类
     * @return 是否存在
     */
    private static boolean isReceiverRegistered(Context context, Class<?> targetReceiver) {
        // Resolves an explicit intent for the class, which only finds receivers declared in the
        // manifest; receivers registered at runtime are not reported. Any failure is logged and
        // returns false.
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(context, targetReceiver);
            List<ResolveInfo> resolveInfoList = packageManager.queryBroadcastReceivers(intent, 0);
            return !resolveInfoList.isEmpty();
        } catch (Throwable e) {
            LogHelper.warnDetail(strings[0], strings[56] + e.getMessage());
            return false;
        }
    }

    /**
     * 广播接收器是否已注册
     *
     * @param context           上下文环境
     * @param receiverClassName 广播接收器名称
     * @param action            广播action
     */
    private static boolean hasReceiverForAction(
            Context context, String receiverClassName,
            String action
    ) {
        // Queries receivers for the action within this package only, then matches the declared
        // class name exactly. Errors are logged and the method falls through to false.
        try {
            PackageManager pm = context.getPackageManager();
            Intent queryIntent = new Intent(action);
            queryIntent.setPackage(context.getPackageName());
            List<ResolveInfo> resolveInfos = pm.queryBroadcastReceivers(
                    queryIntent, 0);
            for (ResolveInfo info : resolveInfos) {
                if (info.activityInfo != null
                        && info.activityInfo.name.equals(receiverClassName)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            LogHelper.warnDetail(strings[0], strings[136] + e.getMessage());
        }
        return false;
    }

    /**
     * Asks whether any installed service, in any package, handles the action; no package
     * restriction is set on the intent.
     */
    private static boolean isServiceAvailable(Context context, String action, boolean defaultVal) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(action);
            List<ResolveInfo> resolveInfoList =
                    packageManager.queryIntentServices(intent, 0);
            return !resolveInfoList.isEmpty();
        } catch (Throwable e) {
            LogHelper.warnDetail(strings[0], strings[151] + e.getMessage());
            return false;
        }
    }

    /**
     * 用于获取系统文件的属性值
     */
    public static String readSystemFileValue() {
        // Reads the file named by table entry 137 line by line and, for every line containing the
        // key in entry 138, appends the trimmed text after the marker. Values from several
        // matching lines are joined with no separator. A missing file or an IOException returns
        // whatever was gathered up to that point.
        String line = "";
        String prop = strings[138];
        StringBuffer sbfProp = new StringBuffer();
        File f = new File(strings[137]);
        if (f.exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(
                        new File(strings[137])));
                while ((line = br.readLine()) != null) {
                    if (line.contains(prop)) {
                        int value = line.indexOf("");
                        // Lines where the marker is absent or is the last character are skipped,
                        // since no value follows it.
                        if (value < 0 || value >= line.length() - 1)
                            continue;
                        sbfProp.append(line.substring(value + 1).trim());
                    }
                }

                br.close();
            } catch (IOException e) {
            }
        }
        return sbfProp.toString();
    }

    /**
     * Unlike digestToHex, this hashes the string's bytes in the charset named by table entry 152,
     * so non-ASCII text keeps all its bits.
     */
    public static String digestUtf8ToHex(String s) {
        try {
            MessageDigest md5 = MessageDigest.getInstance(strings[73]);
            byte[] result = md5.digest(s.getBytes(strings[152]));
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < result.length; i++) {
                int val = toUnsignedInt(result[i]);
                if (val < 16)
                    hexString.append("");
                hexString.append(Integer.toHexString(val));
            }
            return hexString.toString();
        } catch (Exception e) {
            LogHelper.info(strings[0], strings[72]);
            return "";
        }
    }

    /**
     * 检测是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        // A null active network, or any exception such as a missing service, returns false.
        try {
            ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(strings[28]);
            NetworkInfo netInfo = conn.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 判断service是否在AndroidManifest.xml中注册
     *
     * @param context     上下文环境
     * @param serviceName service类
     */
    private static boolean isServiceRegistered(Context context, Class<?> serviceName) {
        // Manifest check for a service by explicit intent; errors are logged and give false.
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent(context, serviceName);
            List<ResolveInfo> resolveInfoList =
                    packageManager.queryIntentServices(intent, 0);
            return !resolveInfoList.isEmpty();
        } catch (Throwable e) {
            LogHelper.warnDetail(strings[0], strings[122] + e.getMessage());
            return false;
        }
    }

    /**
     * 判断是否拥有指定权限
     *
     * @param context        上下文环境
     * @param permissionName 权限名称
     */
    public static boolean hasPermission(Context context, String permissionName) {
        // A null context or empty name raises an exception that is caught right here, so this
        // method returns false rather than throwing.
        try {
            if (context == null || TextUtils.isEmpty(permissionName)) {
                throw new IllegalArgumentException(strings[115]);
            }
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permissionName, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解析版本码
     */
    public static int parseVersionCode(String version) {
        // Splits on table entry 140 and packs the parts as major << 16 + minor << 8 + patch; parts
        // 3, 1 and 7 give 196608 + 256 + 7 = 196871. Fewer than three parts throw
        // ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException; both
        // reach the caller. Parts above 255 spill into the neighbouring field.
        String[] strArray = version.split(strings[140]);
        int value = ((Integer.parseInt(strArray[0]) << 16) + (Integer.parseInt(strArray[1]) << 8) + Integer.parseInt(strArray[2]));
        return value;
    }

    public static int parseVersion(String version) {
        return parseVersionCode(version);
    }

    /**
     * 获取ip地址
     */
    public static String getIpAddress() {
        // Returns the first non-loopback IPv4 address in interface enumeration order. IPv6
        // addresses are skipped, and "" is returned when none exists or lookup fails.
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        String ipAddress = inetAddress.getHostAddress().toString();
                        return ipAddress;
                    }
                }
            }
        } catch (Exception ex) {
            LogHelper.warnOnly(strings[0], strings[1]);
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 获取网络类型
     *
     * @param context 上下文环境
     * @return 网络类型名称
     */
    public static String getNetworkType(Context context) {
        // Appends the subtype name directly to the type name when it is non-empty. A null network,
        // a null type or an exception all return the table default in entry 29.
        try {
            ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(strings[28]);
            NetworkInfo netInfo = conn.getActiveNetworkInfo();
            if (netInfo == null) {
                return strings[29];
            }
            String netType = netInfo.getTypeName();
            String extraInfo = netInfo.getSubtypeName();
            if (netType == null)
                return strings[29];
            if (!StringUtils.isEmpty(extraInfo))
                netType += extraInfo;
            return netType;
        } catch (Exception e) {
            e.printStackTrace();
            return strings[29];
        }
    }

    /**
     * 获取mac地址
     */
    public static String getMacAddress(Context context, String defaultValue) {
        // Below API 23 the MAC comes from WifiInfo, and only when the permission in table entry
        // 120 is granted; otherwise defaultValue is returned. From API 23 it runs the command in
        // table entry 117 and returns its first trimmed output line. That path returns "" rather
        // than defaultValue when nothing is read.
        try {
            //系统版本号
            if (Build.VERSION.SDK_INT < 23) {
                //Android 6.0以前通过WifiInfo获取
                if (hasPermission(context, strings[120])) {
                    try {
                        WifiManager wifiMan = (WifiManager) context.getSystemService(
                                strings[119]);
                        WifiInfo wifi = wifiMan.getConnectionInfo();
                        String macAddress = wifi.getMacAddress();
                        if (StringUtils.isEmpty(macAddress)) {
                            return defaultValue;
                        }
                        return macAddress;
                    } catch (Exception e) {
                        LogHelper.error(strings[0], "", e);
                    }
                }
                return defaultValue;
            } else {
                //Android 6.0以后通过执行命令获取
                InputStreamReader in = null;
                LineNumberReader input = null;
                String str = "";
                try {
                    Process ifc = Runtime.getRuntime().exec(strings[117]);
                    in = new java.io.InputStreamReader(ifc.getInputStream());
                    input = new java.io.LineNumberReader(in);
                    String line = input.readLine();
                    if (!TextUtils.isEmpty(line)) {
                        str = line.trim();
                        LogHelper.info(strings[0], strings[118] + str);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return str;
            }
        } catch (Throwable e) {
            // Any Throwable on either path is logged and yields "", not defaultValue.
            LogHelper.warnDetail(strings[0], strings[121] + e.getMessage());
            return "";
        }
    }

    /**
     * 电池充电方式
     *
     * @param context 上下文环境
     * @return 充电中时返回充电方式，否则返回-1
     */
    public static int getChargingType(Context context) {
        // A null context returns -1 at once.
        if (context == null) {
            return -1;
        }
        Intent batteryStatus = null;
        IntentFilter filter = new IntentFilter(strings[97]);
        try {
            // Registering with a null receiver only returns the current sticky intent for the
            // filter; nothing stays registered, so no unregister is needed.
            batteryStatus = context.registerReceiver(null, filter);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (batteryStatus == null) {
            return -1;
        }

        int status = batteryStatus.getIntExtra(strings[96], -1);
        // Only status values 2 and 5 count as charging; any other value, or a missing extra (read
        // as -1), leads to -1.
        boolean isCharging = status == 2 || status == 5;

        if (isCharging) {
            // The plug extra is returned as is, so it can also be -1 if it is absent.
            int chargePlug = batteryStatus.getIntExtra(strings[98], -1);
            return chargePlug;
        }
        return -1;
    }

    /**
     * 获取sim序列号
     */
    public static String getSimSerial(Context context, String defaultVal) {
        // With the permission in table entry 71 granted, the TelephonyManager value is returned
        // unchanged, and it may be null. Without the permission, or on any exception, defaultVal
        // is returned.
        try {
            if (hasPermission(context, strings[71])) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(strings[70]);
                return tm.getSimSerialNumber();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultVal;
    }


    /**
     * Compares the storage state with table entry 93 and logs when it does not match.
     */
    private static boolean isExternalStorageMounted() {
        boolean ret = Environment.getExternalStorageState().equals(
                strings[93]);
        if (!ret) {
            LogHelper.info(strings[0], strings[92]);
        }
        return ret;
    }

    /**
     * 判断当前ID是否合法
     */
    private static boolean isValidDeviceId(String deviceId) {

        // Rejects empty IDs, IDs shorter than 10 characters, and IDs equal to or prefixed by an
        // excluded value; for example a 9-character ID, or the single-space fallback from
        // resolveDeviceId, is invalid.
        if (StringUtils.isEmpty(deviceId)) {
            return false;
        }

        //长度必须不小于10
        if (deviceId.length() < 10)
            return false;

        //不包括前缀列表
        for (int i = 0; i < excludedPrefixes.size(); i++) {
            if (deviceId.equals(excludedPrefixes.get(i))) {
                return false;
            }

            if (deviceId.startsWith(excludedPrefixes.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取外部存储目录
     */
    private static String getExternalStoragePath() {
        // The path stays null if the storage lookup throws. The suffix in entry 141 is appended
        // only to a non-empty path, and callers test the result before using it.
        String path = null;

        try {
            path = Environment.getExternalStorageDirectory().getPath();
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
        }

        if (!StringUtils.isEmpty(path)) {
            path += strings[141];
        }

        return path;
    }

    /**
     * 获取存储器中的设备ID
     */
    public static String getStoredDeviceId(Context context) {
        // A stored ID is reused only while valid. Otherwise resolveDeviceId's result is stored
        // even when it is the invalid single space, so the next call resolves again.
        String id = ConfigSource.getStoredDeviceId(context);
        if (StringUtils.isEmpty(id) || !isValidDeviceId(id)) {
            id = resolveDeviceId(context);
            ConfigSource.setStoredDeviceId(context, id);
        }

        return id;
    }


    public static String getDeviceKey(Context context) {
        return getStoredDeviceId(context);
    }

    /**
     * 获取imei码
     */
    public static String getImei(Context context, String defaultVal) {
        // Same permission and fallback pattern as getSimSerial, returning the device ID from
        // TelephonyManager.
        try {
            if (hasPermission(context, strings[71])) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(strings[70]);
                return tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultVal;
    }

    /**
     * 将设备ID写入存储文件
     */
    private static String writeIdFile(String id) {
        // Builds the directory from the external storage path and creates it with mkdir if absent;
        // mkdir creates one level only. Any existing ID file is deleted and recreated, then the ID
        // is written. Returns the ID on success and null on any failure.
        String dirPath = getExternalStoragePath();
        if (StringUtils.isEmpty(dirPath)) {
            LogHelper.errorOnly(strings[0], strings[37]);
            return null;
        }

        File dirFd = new File(dirPath);

        if (!dirFd.exists()) {
            try {
                dirFd.mkdir();
            } catch (Exception e) {
                LogHelper.error(strings[0], strings[43], e);
            }
        }

        String path = getIdFilePath();
        if (StringUtils.isEmpty(path)) {
            LogHelper.errorDetail(strings[0], strings[40]);
            return null;
        }

        // Same path getIdFilePath builds: the storage directory plus table entry 39.
        File fd = new File(dirPath + strings[39]);
        if (fd.exists()) {
            try {
                fd.delete();
            } catch (SecurityException se) {
                return null;
            }
        }

        try {
            fd.createNewFile();
        } catch (IOException e) {
            LogHelper.error(strings[0], strings[41], e);
            return null;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fd);
            // Written in the platform default charset; readIdFile reads it back as the file's
            // first line.
            byte[] idBytes = id.getBytes();
            fos.write(idBytes);
            fos.flush();
            LogHelper.error(strings[0], strings[38]);
        } catch (IOException e) {
            LogHelper.error(strings[0], strings[42], e);
            return null;
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }

        return id;
    }


    /**
     * 对ID类型进行分类
     *
     * @param id - id 字符串
     * @return 返回ID类型，0 表示不合法
     */
    private static int classifyId(String id) {
        // Tests three table regexes in order and the first match wins: entry 61 gives 0, entry 60
        // gives 1, entry 58 gives 2, and no match gives 0. A string matching both the first and
        // second pattern is therefore treated as invalid.
        if (StringUtils.isEmpty(id)) {
            LogHelper.warnOnly(strings[0], strings[57]);
            return 0;
        }

        if (Pattern.matches(strings[61], id)) {
            LogHelper.error(strings[0], strings[63]);
            return 0;
        }

        if (Pattern.matches(strings[60], id)) {
            LogHelper.error(strings[0], strings[59]);
            return 1;
        }

        if (Pattern.matches(strings[58], id)) {
            LogHelper.error(strings[0], strings[62]);
            return 2;
        }

        return 0;
    }

    /**
     * Returns null when the storage path is null, so both readIdFile and writeIdFile stop early.
     */
    private static String getIdFilePath() {
        String dirPath = getExternalStoragePath();
        if (dirPath == null) {
            return null;
        }
        return dirPath + strings[39];
    }

    /**
     * 获取设备的android_id
     */
    public static String getAndroidId(Context context) {
        // An exception yields "", but a null returned by Settings is passed through as null.
        String androidid = "";
        try {
            androidid = Settings.Secure.getString(
                    context.getContentResolver(), strings[30]);
        } catch (Exception e) {
            androidid = "";
        }
        return androidid;
    }

    /**
     * 获取imsi码
     */
    public static String getImsi(Context context, String defaultVal) {
        // Same permission and fallback pattern as getImei, returning the subscriber ID.
        try {
            if (hasPermission(context, strings[71])) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(strings[70]);
                return tm.getSubscriberId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultVal;
    }

    /**
     * 从文件中读 ID
     */
    private static String readIdFile() {
        // Returns the file's first line, or null when the path is empty, the file is missing, it
        // has no lines or reading throws.
        String path = getIdFilePath();

        if (StringUtils.isEmpty(path)) {
            LogHelper.errorDetail(strings[0], strings[40]);
            return null;
        }

        File fd = new File(path);
        if (fd.exists()) {
            try {
                FileInputStream fis = new FileInputStream(fd);

                ArrayList<String> idList = FileUtils.readLines(fis);
                if (idList.size() > 0) {
                    String idValue = idList.get(0);
                    LogHelper.error(strings[0], strings[67] + idValue);
                    return idValue;
                }
            } catch (Exception e) {
            }
        }

        return null;
    }


    /**
     * 获取设备的标识符
     * 依次查找：缓存、settings、sdcard 文件，都没有时重新生成
     */
    public static String getDeviceIdentifier(Context context) {
        String id = "";

        /* check the cache first */
        id = ConfigSource.getCachedDeviceId();
        if (!StringUtils.isEmpty(id)) {
            idSource = SourceType.cached - 1;
            return id;
        }

        /* check from settings */
        id = readIdFromSettings(context, id);
        if (!StringUtils.isEmpty(id)) {
            idSource = SourceType.settings - 1;
            // An ID found in settings is copied to the external file where permitted, and to the
            // cache.
            persistIdIfPermitted(context, id);
            ConfigSource.setDeviceId(id);
            return id;
        }

        /* check sdcard id file  */
        id = null;
        if (!isExternalStorageMounted()) {
            LogHelper.errorOnly(strings[0], strings[54]);
        } else if (!hasPermission(context, strings[6])) {

        } else if (Build.VERSION.SDK_INT >= 23) {
            if (!hasPermission(context, strings[6]) || !hasPermission(context, strings[53])) {
            } else {
                id = readIdFile();
            }
        } else {
            id = readIdFile();
        }

        if (!StringUtils.isEmpty(id)) {
            idSource = SourceType.sdCard - 1;
            // An ID recovered from the file is copied back into settings and the cache.
            saveIdToSettings(context, id);
            ConfigSource.setDeviceId(id);
            return id;
        }

        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23 the IMEI is read with the current null as its default, so without
            // permission the null is concatenated below as the text "null"; from API 23 the IMEI
            // part is empty.
            id = getImei(context, id);
        } else {
            id = "";
        }

        String deviceid = id;
        String androidid = getAndroidId(context);
        String MacAddress = getMacAddress(context, "");
        String randomUUID = UUID.randomUUID().toString();
        // The random UUID makes every generated ID unique, so it stays stable across calls only
        // through the stores it is written to. If the digest fails and returns "", the raw UUID is
        // used instead.
        id = digestToHex(deviceid + androidid + MacAddress + randomUUID);
        if (StringUtils.isEmpty(id)) {
            id = randomUUID;
        }

        ConfigSource.setDeviceId(id);
        idSource = SourceType.generated - 1;


        // Writing to both settings and the file lets later calls recover this ID once the cache is
        // gone.
        saveIdToSettings(context, id);
        persistIdIfPermitted(context, id);

        return id;
    }

    /**
     * An empty ID is ignored; otherwise it is written to settings, the file where permitted, and
     * the cache.
     */
    public static void saveDeviceId(Context context, String id) {
        if (!StringUtils.isEmpty(id)) {
            saveIdToSettings(context, id);
            persistIdIfPermitted(context, id);
            ConfigSource.setDeviceId(id);
        }
    }

    /**
     * 设定闹钟广播的时间间隔
     *
     * @param context 上下文环境
     */
    public static void scheduleAlarm(Context context) {
        LogHelper.info(strings[0], strings[102]);
        // The configured interval is multiplied by 1000 to get milliseconds; for example 290 gives
        // 290000 ms, and the first alarm is due that long from now.
        long interval = ConfigSource.getAlarmInterval() * 1000;
        long firstTime = System.currentTimeMillis() + interval;
        LogHelper.error(strings[0], strings[99] + interval + strings[101]);
        Intent AlarmIntent = new Intent(context, AlarmReceiver.class);
        // Request code 0 and the same explicit intent as cancelAlarm, so cancelAlarm matches this
        // PendingIntent.
        PendingIntent Sender = PendingIntent.getBroadcast(context, 0, AlarmIntent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(strings[69]);
        try {
            // From API 19, setWindow with a zero-length window schedules one alarm at firstTime;
            // older versions schedule an inexact repeating alarm every interval.
            if (Build.VERSION.SDK_INT >= 19) {
                am.setWindow(AlarmManager.RTC_WAKEUP, firstTime, 0, Sender);
            } else {
                am.setInexactRepeating(AlarmManager.RTC_WAKEUP, firstTime,
                        interval, Sender);
            }
        } catch (Exception e) {
            LogHelper.warnDetail(strings[0], strings[100] + e.getMessage());
        }
    }

    /**
     * A null context or empty name throws before the try block, so the IllegalArgumentException
     * reaches the caller. Otherwise returns true when PackageManager knows the permission and
     * false on any lookup failure.
     */
    private static boolean isPermissionDefined(Context context, String permissionName) {
        if (context == null || TextUtils.isEmpty(permissionName)) {
            throw new IllegalArgumentException(strings[115]);
        }
        try {
            context.getPackageManager().getPermissionInfo(permissionName,
                    PackageManager.GET_META_DATA);
            return true;
        } catch (Throwable e) {
            LogHelper.warnDetail(strings[0], strings[116] + e.getMessage());
            return false;
        }
    }

    /**
     * Writes only when storage is mounted and the permission in table entry 6 is granted; from API
     * 23 entry 53 is also required. Returns writeIdFile's result, or null when skipped. An empty
     * ID, as from clearDeviceIds, leaves an empty file.
     */
    private static String persistIdIfPermitted(Context context, String id) {
        if (isExternalStorageMounted()) {
            if (!hasPermission(context, strings[6])) {
                return null;
            }
            if (Build.VERSION.SDK_INT < 23) {
                return writeIdFile(id);
            }
            if (!hasPermission(context, strings[6])) {
            } else {
                if (!hasPermission(context, strings[53])) {

                } else {
                    return writeIdFile(id);
                }
            }
        }
        return null;
    }

    /**
     * 取消闹钟广播
     *
     * @param context 上下文环境
     */
    public static void cancelAlarm(Context context) {
        // Rebuilds the same PendingIntent used by scheduleAlarm (same component, request code 0,
        // flags 0) so AlarmManager can match and cancel it.
        Intent AlarmIntent = new Intent(context, AlarmReceiver.class);
        PendingIntent Sender = PendingIntent.getBroadcast(context, 0, AlarmIntent, 0);
        AlarmManager am;
        try {
            am = (AlarmManager) context.getSystemService(strings[69]);
            am.cancel(Sender);
        } catch (Exception e) {
            LogHelper.warnOnly(strings[0], strings[68]);
        }
    }

    /**
     * Gated on the permission in table entry 11. Returns the passed id when the permission is
     * missing or the read throws; otherwise returns the settings value under entry 45, which may
     * be null.
     */
    private static String readIdFromSettings(Context context, String id) {
        String ret = null;
        if (!hasPermission(context, strings[11])) {
            return id;
        }

        try {
            ContentResolver contentResolver = context.getContentResolver();
            ret = Settings.System.getString(contentResolver, strings[45]);
        } catch (Exception e) {
            LogHelper.errorOnly(strings[0], strings[44]);
            return id;
        }

        return ret;
    }

    /**
     * 请求WakeLock，避免设备进入休眠状态
     */
    public static void acquireWakeLock(Context context) {
        // 先释放已持有的WakeLock
        releaseWakeLock();
        try {
            PowerManager pm = (PowerManager) context
                    .getSystemService(strings[35]);
            // The tag is ServiceConfig.tagPrefix joined with a table suffix. The lock is acquired
            // with no timeout, so it stays held until releaseWakeLock.
            PowerManager.WakeLock mWakeLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, ServiceConfig.tagPrefix + strings[31]);

            // 设置引用计数为false
            mWakeLock.setReferenceCounted(false);
            // The holder keeps the single current lock, which releaseWakeLock fetches later.
            WakeLockHolder.getInstance().setWakeLock(mWakeLock);
            if (!WakeLockHolder.getInstance().getWakeLock().isHeld()) {
                WakeLockHolder.getInstance().getWakeLock().acquire();
                wakeLockStartTime = System.currentTimeMillis();
                // have been acquired
                LogHelper.verbose(strings[0], strings[34]);
            } else {
                // already held
                LogHelper.verbose(strings[0], strings[32]);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogHelper.info(strings[0], strings[36]);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.info(strings[0], strings[33]);
        }
    }

    /**
     * 获取配置文件里的appkey
     */
    public static String getAppKey(Context context) {
        // Prefers ServiceConfig.appKey. Otherwise reads the manifest meta-data entry named by
        // table entry 103, and returns null or an empty value when neither source provides one.
        String appKey = ServiceConfig.appKey;
        if (StringUtils.isEmpty(appKey)) {
            PackageManager packageManager = context.getPackageManager();
            try {
                ApplicationInfo appInfo = packageManager
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    appKey = appInfo.metaData.getString(strings[103]);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return appKey;
    }

    /**
     * 设置ID到 settings 里
     */
    private static String saveIdToSettings(Context context, String id) {
        // Returns the ID only when the permission in entry 11 is granted and Settings accepted the
        // write; otherwise returns null.
        if (hasPermission(context, strings[11])) {
            try {
                ContentResolver contentResolver = context.getContentResolver();
                if (Settings.System.putString(contentResolver, strings[45], id)) {
                    return id;
                }
            } catch (Exception e) {
                LogHelper.errorOnly(strings[0], strings[139]);
            }
        }
        return null;
    }

    /**
     * 判断设备id是否要重新生成
     *
     * @param context 上下文环境
     */
    public static void checkDeviceChange(Context context) {
        // Skipped entirely when ConfigSource reports the check as disabled.
        if (ConfigSource.isDeviceCheckDisabled()) {
            return;
        }
        String imei = getImei(context, "");
        String lastDeviceId = ConfigSource.getLastDeviceId();

        String androidid = getAndroidId(context);
        androidid = StringUtils.isEmpty(androidid) ? "" : androidid;
        String MacAddress = getMacAddress(context, "");
        MacAddress = StringUtils.isEmpty(MacAddress) ? "" : MacAddress;

        int lastIdTag = 0;
        int currIdTag = 0;

        // Both the last stored ID and the current IMEI are classified, with 0 meaning invalid.
        lastIdTag = classifyId(lastDeviceId);
        currIdTag = classifyId(imei);

        boolean needClear = true;

        // If either ID is invalid, the device counts as the same when the Android ID and MAC match
        // ConfigSource's record. IDs of types 1 and 2 in either order count as the same device.
        // Equal types with equal values are checked against the Android ID; equal types with
        // different values are checked by Android ID and MAC.
        if (lastIdTag == 0
                || currIdTag == 0) {// 有一个不合法时，按 androidid 和 mac 判断
            needClear = !ConfigSource.isSameDeviceByMac(androidid, MacAddress);
        } else if ((1 == lastIdTag
                && 2 == currIdTag)
                || (2 == lastIdTag
                && 1 == currIdTag)) {
            needClear = false;
        } else if (lastIdTag == currIdTag) {
            if (imei.equals(lastDeviceId)) {
                needClear = !ConfigSource.isSameDevice(imei, androidid);
            } else {
                needClear = !ConfigSource.isSameDeviceByMac(androidid, MacAddress);
            }
        }

        // On a detected change every stored ID is cleared and ServiceManager is reset.
        if (needClear) {
            clearDeviceIds(context);
        }
    }

    /**
     * 判断service是否在应用进程中
     *
     * @param context   上下文环境
     * @param className 类名
     */
    private static boolean isServiceInProcess(Context context, String className) {
        // Returns true when the service's process name contains the package name, which also holds
        // for a process named after the package with a suffix. A missing component returns false;
        // a null process name triggers a NullPointerException that is caught, logged and gives
        // false.
        PackageManager packageManager = context.getPackageManager();
        ComponentName componentName = new ComponentName(context.getPackageName(), className);
        try {
            ServiceInfo serviceInfo = packageManager.getServiceInfo(componentName, PackageManager.GET_META_DATA);
            LogHelper.verbose(strings[0], strings[95] + serviceInfo.processName);
            if (serviceInfo.processName.contains(context.getPackageName() + "")) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NullPointerException e) {
            LogHelper.verbose(strings[0], strings[94] + className);
        }
        return false;
    }

    /**
     * 清空缓存的设备id
     *
     * @param context 上下文环境
     */
    public static void clearDeviceIds(Context context) {
        // Clears the cache first, then blanks settings and the file where permitted, then resets
        // ServiceManager.
        LogHelper.info(strings[0], strings[55]);
        ConfigSource.clearDeviceIds();
        saveIdToSettings(context, "");
        persistIdIfPermitted(context, "");
        ServiceManager.getInstance().reset(context);
    }

    public static void resetDeviceData(Context context) {
        clearDeviceIds(context);
    }

    /**
     * Returns false only when the brand property equals table entry 48, the model property is
     * non-empty and the OS version property starts with entry 49; any missing property gives true.
     */
    public static boolean isSupportedDevice(Context context) {


        String brand = PropertyReader.get(context, strings[52]);

        LogHelper.info(strings[0], strings[47] + brand);

        String model = PropertyReader.get(context, strings[50]);

        if (!TextUtils.isEmpty(brand) && strings[48].equals(brand) && !TextUtils.isEmpty(model)) {

            String osVersion = PropertyReader.get(context, strings[46]);

            if (!TextUtils.isEmpty(osVersion) && osVersion.startsWith(strings[49])) {
                LogHelper.warnOnly(strings[0], strings[51]);
                return false;
            }
        }
        return true;
    }

    /**
     * 获取屏幕尺寸
     *
     * @param context 上下文环境
     * @return 对角线尺寸
     */
    public static double getScreenSizeInches(Context context) {
        // For an Activity the display's full size is read (real size from API 17, size from API
        // 13, width and height before that). Each axis is divided by its dpi to get inches, and
        // the diagonal follows from Pythagoras. For example 1080x1920 at 420 dpi on both axes
        // gives about 2.571 and 4.571 inches, so sqrt(6.612 + 20.898) ≈ 5.245.
        Point p = new Point();
        boolean isFromActivity = context instanceof Activity;
        if (isFromActivity) {
            Activity activity = (Activity) context;
            Display display = activity.getWindowManager().getDefaultDisplay();

            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealSize(p);
            } else if (Build.VERSION.SDK_INT >= 13) {
                display.getSize(p);
            } else {
                p.x = display.getWidth();
                p.y = display.getHeight();
            }
            LogHelper.info(strings[0], strings[88] + p.x + strings[90] + p.y);
        }
        // Any other context falls back to DisplayMetrics width and height, which may exclude
        // system bars and can give a smaller diagonal.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        LogHelper.info(strings[0], strings[91] + dm.xdpi + strings[86] + dm.ydpi);

        double diagonalPixels = 0;
        if (isFromActivity) {
            // p.x / dm.xdpi divides an int by a float, so the division is fractional, not integer.
            diagonalPixels = Math.sqrt(Math.pow(p.x / dm.xdpi, 2) + Math.pow(p.y / dm.ydpi, 2));
        } else {
            LogHelper.info(strings[0], strings[87] + dm.widthPixels + strings[89] + dm.heightPixels);
            diagonalPixels = Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2) + Math.pow(dm.heightPixels / dm.ydpi, 2));
        }
        LogHelper.info(strings[0], strings[85] + diagonalPixels);
        return diagonalPixels;
    }

    /**
     * True only when PushService is declared in the manifest.
     */
    public static boolean hasPushService(Context context) {
        Class<?> clsService = PushService.class;
        if (!isServiceRegistered(context, clsService)) {
            return false;
        }

        return true;
    }

    /**
     * True only when AlarmReceiver is declared in the manifest.
     */
    public static boolean hasAlarmReceiver(Context context) {
        if (!isReceiverRegistered(context, AlarmReceiver.class)) {
            return false;
        }
        return true;
    }

    /**
     * 检测组件的可用性
     */
    public static boolean checkComponents(Context context) {
        LogHelper.debug(strings[0], strings[18]);
        // The strict checks run only in primary or secondary mode. In any other mode only the
        // permission warnings below run, and the method returns true.
        if (StateManager.getInstance().isPrimaryMode() || StateManager.getInstance().isSecondaryMode()) {
            boolean bRet = true;

            // check push service
            Class<?> clsService = PushService.class;
            if (!isServiceRegistered(context, clsService)) {
                LogHelper.errorDetail(strings[0], strings[9] + clsService.getCanonicalName());
                bRet = false;
            }

            if (!bRet) {
                return false;
            }

            // check whether the service runs in the app process
            String pushServiceName = PushService.class.getCanonicalName();
            if (isServiceInProcess(context, pushServiceName)) {
                LogHelper.verbose(strings[0], strings[16]);
                // Sets ServiceConfig.serviceInAppProcess as a side effect for code elsewhere.
                ServiceConfig.serviceInAppProcess = true;
            } else {
                LogHelper.verbose(strings[0], strings[7]);
                ServiceConfig.serviceInAppProcess = false;
            }

            // check push receiver
            Class<?> clsReceiver = PushReceiver.class;
            if (!isReceiverRegistered(context, clsReceiver)) {
                LogHelper.errorDetail(strings[0], strings[22] + clsReceiver.getCanonicalName());

                // A receiver missing from the manifest is registered at runtime instead; the check
                // fails only if that registration throws.
                if (!registerPushReceiver(context)) {
                    return false;
                }
            }

            // Finding PushReceiver declared for the action in table entry 15 only produces a
            // warning.
            if (hasReceiverForAction(context, PushReceiver.class.getCanonicalName(), strings[15])) {
                LogHelper.warnDetail(strings[0], strings[20]);
            }

            String pushServiceAction = strings[19];
            // Fails when no installed service handles the action in table entry 19.
            if (!isServiceAvailable(context, pushServiceAction, false)) {
                LogHelper.errorDetail(strings[0], strings[14]);
                return false;
            }

            if (!isReceiverRegistered(context, AlarmReceiver.class)) {
                LogHelper.errorDetail(strings[0], strings[22] + AlarmReceiver.class.getCanonicalName());
                return false;
            }

            // The app-specific permission name is the package name plus the table suffix in entry
            // 12; it must be both defined and granted.
            String requireDefinedPermission = context.getPackageName() + strings[12];
            if (!isPermissionDefined(context, requireDefinedPermission)) {
                LogHelper.errorDetail(strings[0], strings[17] + requireDefinedPermission);
                return false;
            }

            receiverNames.add(requireDefinedPermission);

            for (String receiverName : receiverNames) {
                if (!hasPermission(context.getApplicationContext(), receiverName)) {
                    LogHelper.errorDetail(strings[0], strings[8] + receiverName);
                    return false;
                }
            }

            // Below API 23 the permissions in table entries 6 and 11 are also required.
            if (Build.VERSION.SDK_INT < 23) {
                if (!hasPermission(context.getApplicationContext(), strings[6])) {
                    LogHelper.errorDetail(strings[0], strings[13]);
                    return false;
                }

                if (!hasPermission(context.getApplicationContext(), strings[11])) {
                    LogHelper.errorDetail(strings[0], strings[21]);
                    return false;
                }
            }
        }

        // Missing permissions in these two lists are logged but never change the result.
        for (String receiverName : requiredPermissions) {
            if (!hasPermission(context.getApplicationContext(), receiverName)) {
                LogHelper.warnOnly(strings[0], strings[10] + receiverName);
            }
        }

        for (String receiverName : optionalPermissions) {
            if (!hasPermission(context.getApplicationContext(), receiverName)) {
                LogHelper.warnOnly(strings[0], strings[10] + receiverName + strings[5]);
            }
        }

        return true;
    }

    /**
     * Requires the permission in table entry 120 even on API 23 and later, where getMacAddress
     * itself does not check it. An empty MAC gives null; otherwise returns the digest of the MAC
     * joined with the device model.
     */
    private static String getHashedMacAddress(Context context) {
        if (!hasPermission(context, strings[120])) {
            return null;
        }
        try {
            String ma = getMacAddress(context, "");
            if (ma != null) {
                if (ma.equals("")) {
                    return null;
                }
                LogHelper.error(strings[0], strings[142] + ma);
                String hashedma = digestToHex(ma + Build.MODEL);
                return hashedma;
            }
        } catch (Exception e) {
            LogHelper.error(strings[0], "", e);
        }
        return null;
    }

    /**
     * Accepts the app when any signing certificate's subject equals the principal from table entry
     * 107, or when its subject name contains all three table fragments. Any exception during
     * parsing or lookup gives false.
     */
    private static boolean hasValidSignature(Context context) {
        try {
            X500Principal expectedPrincipal = new X500Principal(strings[107]);
            // fall back to matching the subject name against several parts
            final String[] names = {strings[108], strings[105], strings[106]};
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures;
            CertificateFactory certFactory = CertificateFactory.getInstance(strings[104]);

            for (int signatureIndex = 0; signatureIndex < signatures.length; signatureIndex++) {
                ByteArrayInputStream input = new ByteArrayInputStream(signatures[signatureIndex].toByteArray());
                X509Certificate cert = (X509Certificate) certFactory.generateCertificate(input);
                if (cert.getSubjectX500Principal().equals(expectedPrincipal)) {
                    return true;
                }
                String principalName = null;
                try {
                    principalName = cert.getSubjectX500Principal().getName();
                } catch (Exception ex) {
                }
                if (principalName != null && principalName.contains(names[0]) &&
                        principalName.contains(names[1]) &&
                        principalName.contains(names[2])) {
                    return true;
                }
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Tries the IMEI, then the Android ID, then the hashed MAC, returning the first value
     * isValidDeviceId accepts, before falling back to a preferences or file UUID.
     */
    private static String resolveDeviceId(Context context) {
        String id;
        try {
            id = getImei(context, "");
            if (isValidDeviceId(id)) {
                return id;
            }

            id = getAndroidId(context);
            if (!StringUtils.isEmpty(id) && isValidDeviceId(id)) {
                // An Android ID whose lowercase form equals table entry 109 is rejected even
                // though it passes isValidDeviceId.
                if (!strings[109].equals(id.toLowerCase(Locale.getDefault()))) {
                    return id;
                }
            }

            id = getHashedMacAddress(context);
            if (!StringUtils.isEmpty(id) && isValidDeviceId(id)) {
                return id;
            }

            id = getPrefsDeviceId(context);

            // A null fallback becomes a single space, which isValidDeviceId rejects, so
            // getStoredDeviceId tries again on its next call.
            if (id == null) {
                id = " ";
            }

        } catch (Exception e) {
            LogHelper.error(strings[0], "", e);
            // On an exception the preferences or file UUID is used directly, and it may be null.
            id = getPrefsDeviceId(context);
        }

        return id;
    }

    /**
     * Checks the preferences value first. With no mounted storage it uses getOrCreatePrefsId. With
     * storage it uses ConfigSource's UUID, then the file, where API 23 and later require
     * permissions 6 and 53 or fall back to preferences.
     */
    private static String getPrefsDeviceId(Context context) {
        LogHelper.info(strings[0], strings[65]);
        SharedPreferences preferences = context.getSharedPreferences(strings[64], Context.MODE_PRIVATE);
        String s = preferences.getString(strings[66], null);
        if (!StringUtils.isEmpty(s)) {
            return s;
        }
        if (!isExternalStorageMounted()) {
            return getOrCreatePrefsId(context);
        } else {
            String result = ConfigSource.getUuid(context);
            if (TextUtils.isEmpty(result)) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!hasPermission(context, strings[6]) || !hasPermission(context, strings[53])) {
                        return getOrCreatePrefsId(context);
                    } else {
                        result = getFileDeviceId(context);
                    }
                } else {
                    result = getFileDeviceId(context);
                }
            }
            // A result taken from ConfigSource or the file is returned without being copied into
            // preferences.
            return result;
        }
    }

    /**
     * The file path is the storage directory plus table entry 124. A first line read from the file
     * is cached in ConfigSource and returned.
     */
    private static String getFileDeviceId(Context context) {
        String name = getExternalStoragePath();
        if (name != null) {
            name = name + strings[124];
        }

        File deviceFile = null;
        if (!StringUtils.isEmpty(name)) {
            deviceFile = new File(name);
        }
        String uuid = "";
        try {
            if (deviceFile != null && deviceFile.exists()) {
                FileInputStream fis = new FileInputStream(deviceFile);
                ArrayList<String> idList = FileUtils.readLines(fis);
                if (idList.size() > 0) {
                    uuid = idList.get(0);
                    ConfigSource.setUuid(context, uuid);
                    LogHelper.error(strings[0], strings[125] + uuid);
                    return uuid;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The new UUID is name-based on the current millisecond, so two calls in the same
        // millisecond produce the same value; it is encoded with StringUtils.encode and cached
        // before any file write.
        uuid = StringUtils.encode(UUID.nameUUIDFromBytes(("" + System.currentTimeMillis()).getBytes()).toString());
        ConfigSource.setUuid(context, uuid);

        if (deviceFile == null) {
            LogHelper.errorOnly(strings[0], strings[127]);
            return uuid;
        }

        try {
            // Parent directories are not created here, so a missing directory makes this throw;
            // the UUID is still returned, just without a file.
            deviceFile.createNewFile();
        } catch (IOException e) {
            LogHelper.error(strings[0], strings[41], e);
            return uuid;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(deviceFile);
            byte[] idBytes = uuid.getBytes();
            fos.write(idBytes);
            fos.flush();
            LogHelper.error(strings[0], strings[126]);
            return uuid;
        } catch (IOException e) {
            LogHelper.error(strings[0], strings[123], e);
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
        return uuid;
    }

    /**
     * Creates a random UUID only when none is stored. The synchronous commit makes the value
     * visible at once to getPrefsDeviceId, which reads the same file and key.
     */
    private static String getOrCreatePrefsId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(strings[64], Context.MODE_PRIVATE);
        String uuid = preferences.getString(strings[66], null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(strings[66], uuid);
            editor.commit();
        }
        return uuid;
    }

    /**
     * Registers the single shared instance for five filters; returns false on the first exception,
     * and any filters registered before it stay registered.
     */
    private static boolean registerPushReceiver(Context context) {
        // install push receiver
        LogHelper.error(strings[0], strings[128]);
        try {
            if (pushReceiver == null) {
                pushReceiver = new PushReceiver();
            }
            context.registerReceiver(pushReceiver, new IntentFilter(strings[131]));
            context.registerReceiver(pushReceiver, new IntentFilter(strings[134]));
            IntentFilter filter = new IntentFilter(strings[135]);
            // A filter with a data scheme is needed to match broadcasts whose intents carry a data
            // URI; a filter without one would not match them.
            filter.addDataScheme(strings[132]);
            IntentFilter filter2 = new IntentFilter(strings[129]);
            filter2.addDataScheme(strings[132]);
            context.registerReceiver(pushReceiver, filter);
            context.registerReceiver(pushReceiver, filter2);
            IntentFilter filter3 = new IntentFilter(strings[130]);
            // Priority 1000 and the package-name category let this filter receive the
            // category-tagged broadcasts that sendBroadcastWithExtras sends when their action
            // matches.
            filter3.setPriority(1000);
            filter3.addCategory(context.getPackageName());
            context.registerReceiver(pushReceiver, filter3);

        } catch (Exception e) {
            LogHelper.warnDetail(strings[0], strings[133] + e.getMessage());
            return false;
        }
        return true;
    }
}
