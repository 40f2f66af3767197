package cn.jiguang.ald.config;

import android.content.Context;

/**
 * The core's process-wide settings: the app it serves (context, package, app key), this process's
 * id for messages addressed to it, the user the server registered, and the heartbeat interval in
 * seconds.
 */
public final class ServiceConfig {
    public static Context appContext;
    public static String packageName;
    public static String appKey;
    public static String localId;
    public static String tagPrefix = "";
    public static boolean serviceInAppProcess;
    /** How the registration was asked for; stored with it. */
    public static int registerSource;
    public static long juid;
    public static String account;
    public static int heartbeatInterval = 300;
}
