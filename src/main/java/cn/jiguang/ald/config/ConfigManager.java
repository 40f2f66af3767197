package cn.jiguang.ald.config;

import android.content.Context;

import cn.jiguang.ald.c.a.b;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * How the core finds the push server: the hosts it probes over UDP (policyMap: host to whether it is
 * an IP address) and their port, the default host with its IP fallback (backupHost) and port
 * (connectTimeout), and the extra settings that a login hands back (those of the server's last
 * address reply). applyConfig() reads the hosts and ports from the core's preferences, where a
 * setting points them at a server; while unset the core has none to try.
 */
public final class ConfigManager {
    public static Map<String, Boolean> policyMap = new LinkedHashMap<>();
    public static int port;
    public static String host;
    public static String backupHost;
    public static int connectTimeout;
    public static String loginExtra;

    public static void applyConfig() {
        Context context = ServiceConfig.appContext;
        if (context == null) {
            return;
        }
        host = b.b(context, "server_host", host);
        backupHost = b.b(context, "server_backup_host", backupHost);
        connectTimeout = b.b(context, "server_port", connectTimeout);
        port = b.b(context, "probe_port", port);
        policyMap.clear();
        for (String probe : b.b(context, "probe_hosts", "").split(",")) {
            probe = probe.trim();
            if (probe.length() > 0) {
                policyMap.put(probe, probe.matches("[0-9.]+") || probe.contains(":"));
            }
        }
    }
}
