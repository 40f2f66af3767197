package cn.jiguang.ald.c.cache;

import android.content.Context;

import cn.jiguang.ald.api.JCoreInterface;
import cn.jiguang.ald.c.a.b;
import cn.jiguang.ald.config.ConfigManager;
import cn.jiguang.ald.config.ServiceConfig;
import cn.jiguang.ald.connection.ReportAction;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The core's settings and state: the registration the server gave (user id, password,
 * registration id, device id), the session of the current login, the device's ids, the push
 * server's saved address and whether push is stopped. What outlives the process is kept in the
 * core's shared preferences (c.a.b), under the context a caller passes or else the app context
 * that ServiceConfig holds; without either it lives as long as the process.
 */
public final class ConfigSource {

    private static final String JUID = "juid";
    private static final String PASSWORD = "password";
    private static final String REGISTRATION_ID = "registration_id";
    private static final String REGISTER_CODE = "register_code";
    private static final String REGISTER_SOURCE = "register_source";
    private static final String DEVICE_ID = "device_id";
    private static final String STORED_DEVICE_ID = "stored_device_id";
    private static final String IMEI = "imei";
    private static final String ANDROID_ID = "android_id";
    private static final String MAC = "mac";
    private static final String UUID = "uuid";
    private static final String STOPPED = "push_stopped";
    private static final String CONNECT_MODE = "connect_mode";
    private static final String HOST = "saved_host";
    private static final String PORT = "saved_port";
    private static final String DEFAULT_HOST = "default_host";
    private static final String DEFAULT_PORT = "default_port";
    private static final String ADDRESS = "server_address";
    private static final String REPORT_CONFIG = "report_config";

    /** Whether a registration is encrypted with a fresh random seed (else with seed 0). */
    public static boolean randomSeedEnabled = true;

    private static final AtomicLong requestId = new AtomicLong(System.currentTimeMillis() / 1000);
    private static final AtomicLong eventId = new AtomicLong(System.currentTimeMillis());
    private static volatile int sid;
    private static volatile long serverTimeOffset;
    private static volatile boolean registerPending;
    private static volatile boolean probed;

    private static Context context() {
        return ServiceConfig.appContext;
    }

    private static String getString(String key) {
        return context() == null ? null : b.b(context(), key, (String) null);
    }

    private static void putString(String key, String value) {
        if (context() != null) {
            b.a(context(), key, value);
        }
    }

    // the registration

    public static boolean isRegistered() {
        return getJuid() != 0 && getString(REGISTRATION_ID) != null;
    }

    public static void saveRegisterCode(Context context, int code) {
        b.a(context, REGISTER_CODE, code);
    }

    public static void saveRegistration(long juid, String password, String registrationId, String deviceId,
                                        int source) {
        if (context() == null) {
            return;
        }
        b.a(context(), JUID, juid);
        b.a(context(), PASSWORD, password);
        b.a(context(), REGISTRATION_ID, registrationId);
        b.a(context(), DEVICE_ID, deviceId);
        b.a(context(), REGISTER_SOURCE, source);
    }

    /** Forgets the registration; the next connection registers again. */
    public static void clearRegistration() {
        if (context() != null) {
            b.a(context(), JUID, 0L);
            putString(PASSWORD, null);
            putString(REGISTRATION_ID, null);
        }
        registerPending = true;
    }

    public static boolean isRegisterPending() {
        return registerPending;
    }

    public static void clearRegisterPending() {
        registerPending = false;
    }

    public static long getJuid() {
        return context() == null ? 0L : b.b(context(), JUID, 0L);
    }

    public static Long getUid() {
        return getJuid();
    }

    /** The numeric id the server knows the device by (the user id). */
    public static long getDeviceId() {
        return getJuid();
    }

    /** The id that reports are filed under (the user id). */
    public static long getReportId() {
        return getJuid();
    }

    /** The seed of the key that logins and heartbeats are encrypted with (the user id). */
    public static long getKeySeed() {
        return getJuid();
    }

    public static String getPassword() {
        String password = getString(PASSWORD);
        return password == null ? "" : password;
    }

    /** The tag a login names the client by (its registration id). */
    public static String getClientTag() {
        String id = getString(REGISTRATION_ID);
        return id == null ? "" : id;
    }

    public static String getAppKey() {
        return JCoreInterface.getAppKey();
    }

    public static String getBroadcastAppKey() {
        return getAppKey();
    }

    /** Analytics and reports run once the device is registered. */
    public static boolean isReady() {
        return isRegistered();
    }

    public static boolean isReportEnabled() {
        return isRegistered();
    }

    public static boolean isAppListEnabled() {
        return isReportEnabled();
    }

    // the session

    public static long nextRequestId() {
        return requestId.incrementAndGet();
    }

    public static long getRid() {
        return requestId.get();
    }

    public static void setSid(int value) {
        sid = value;
    }

    public static int getSid() {
        return sid;
    }

    public static void setServerTime(long serverTime) {
        serverTimeOffset = serverTime - System.currentTimeMillis();
    }

    /** The server's time now, in milliseconds. */
    public static long getTimestamp() {
        return System.currentTimeMillis() + serverTimeOffset;
    }

    public static long currentTime() {
        return getTimestamp();
    }

    public static long generateEventId() {
        return eventId.incrementAndGet();
    }

    public static int getHeartbeatInterval() {
        return ServiceConfig.heartbeatInterval;
    }

    /** The heartbeat alarm's interval, in seconds. */
    public static int getAlarmInterval() {
        return ServiceConfig.heartbeatInterval;
    }

    public static boolean isStopped(Context context) {
        return context != null && b.b(context, STOPPED, false);
    }

    public static void setStopped(Context context, boolean stopped) {
        b.a(context, STOPPED, stopped);
    }

    public static boolean isSuspended() {
        return isStopped(context());
    }

    public static ReportAction getConnectMode(Context context) {
        try {
            return ReportAction.valueOf(b.b(context, CONNECT_MODE, ReportAction.DEFAULT.name()));
        } catch (IllegalArgumentException e) {
            return ReportAction.DEFAULT;
        }
    }

    public static void setConnectMode(Context context, ReportAction action) {
        b.a(context, CONNECT_MODE, action.name());
    }

    // the push server's address

    /** The server's last address reply, which SessionInfo reads. */
    public static void setAddress(String address) {
        putString(ADDRESS, address);
    }

    public static String getCachedResponse() {
        return getString(ADDRESS);
    }

    public static void setReportConfig(String reportConfig) {
        putString(REPORT_CONFIG, reportConfig);
    }

    public static String getReportConfig() {
        return getString(REPORT_CONFIG);
    }

    /** The extra settings of the address reply, which the next login hands back. */
    public static void setExtra(String value) {
        ConfigManager.loginExtra = value;
    }

    /** Whether the app's main process probes the servers itself (others read its reply). */
    public static boolean matchesProcess(String processName) {
        return processName != null && processName.equals(ServiceConfig.packageName);
    }

    /** A process that has not probed yet does. */
    public static boolean isProbeForced() {
        return !probed;
    }

    public static void markProbed() {
        probed = true;
    }

    public static void saveHost(String host) {
        putString(HOST, host);
    }

    public static void savePort(int port) {
        if (context() != null) {
            b.a(context(), PORT, port);
        }
    }

    public static String getSavedHost() {
        return getString(HOST);
    }

    public static int getSavedPort() {
        return context() == null ? 0 : b.b(context(), PORT, 0);
    }

    /** The server to fall back on, as a setting gives it (none while unset). */
    public static String getDefaultHost() {
        return getString(DEFAULT_HOST);
    }

    public static int getDefaultPort() {
        return context() == null ? 0 : b.b(context(), DEFAULT_PORT, 0);
    }

    public static void resetConnectionInfo() {
        putString(HOST, null);
        savePort(0);
        putString(ADDRESS, null);
    }

    // the device

    public static void setDeviceId(String id) {
        putString(DEVICE_ID, id);
    }

    public static String getCachedDeviceId() {
        return getString(DEVICE_ID);
    }

    public static String getStoredDeviceId(Context context) {
        return b.b(context, STORED_DEVICE_ID, (String) null);
    }

    public static void setStoredDeviceId(Context context, String id) {
        b.a(context, STORED_DEVICE_ID, id);
    }

    public static void setUuid(Context context, String uuid) {
        b.a(context, UUID, uuid);
    }

    public static String getUuid(Context context) {
        return b.b(context, UUID, (String) null);
    }

    public static void setImei(String imei) {
        putString(IMEI, imei);
    }

    public static void setAndroidId(String androidId) {
        putString(ANDROID_ID, androidId);
    }

    public static void setMac(String mac) {
        putString(MAC, mac);
    }

    /** The IMEI the device had when its ids were last recorded. */
    public static String getLastDeviceId() {
        String imei = getString(IMEI);
        return imei == null ? "" : imei.trim();
    }

    private static boolean sameAsRecorded(String key, String value) {
        String recorded = getString(key);
        return recorded == null || recorded.trim().length() == 0 || recorded.trim().equals(value.trim());
    }

    public static boolean isSameDevice(String imei, String androidId) {
        return sameAsRecorded(IMEI, imei) && sameAsRecorded(ANDROID_ID, androidId);
    }

    public static boolean isSameDeviceByMac(String androidId, String mac) {
        return sameAsRecorded(ANDROID_ID, androidId) && sameAsRecorded(MAC, mac);
    }

    /** The device check needs the recorded ids, which only a process with the app context has. */
    public static boolean isDeviceCheckDisabled() {
        return context() == null;
    }

    public static void clearDeviceIds() {
        putString(DEVICE_ID, null);
        putString(IMEI, null);
        putString(ANDROID_ID, null);
        putString(MAC, null);
    }
}
