/*
 * Opens the push connection and reports its state. probeServers sends one fixed-layout UDP request
 * to each policy host in turn and parses the first valid reply into a SessionInfo. initPush takes
 * such a session (or null) and tries its main host, then its backup hosts, then the default hosts
 * through connectDefault, with every attempt going through tryConnect and success meaning a return
 * code of 0. Hosts and ports that work are saved in ConfigSource, which also holds the connect
 * mode and the probed flag, while ConfigManager supplies the static host, port and policy
 * settings. The remaining helpers report errors, time offsets and mode changes through DeviceInfo,
 * and all texts come from the table decoded in the static initializer.
 */
package cn.jiguang.ald.core.report;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jiguang.ald.api.utils.ProtocolUtil;
import cn.jiguang.ald.config.ConfigManager;
import cn.jiguang.ald.config.ServiceConfig;
import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.connection.ConnectionWorker;
import cn.jiguang.ald.connection.ReportAction;
import cn.jiguang.ald.connection.SessionInfo;
import cn.jiguang.ald.device.DeviceInfo;
import cn.jiguang.ald.device.JsonUtils;
import cn.jiguang.ald.device.ProcessUtil;
import cn.jiguang.ald.device.StringUtils;
import cn.jiguang.ald.log.LogHelper;
import cn.jiguang.service.Protocol;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only helper; probeServers and initPush are synchronized, so they share the class monitor
 * and never run at the same time.
 */
public final class PushInitializer {

    /**
     * Decoded strings in slots 0 to 55, used as log tag, log messages, JSON and bundle keys,
     * action names and one packet field; what each index holds shows only where it is used.
     */
    private static final String[] TEXTS;

    /**
     * Log tag for every message here, taken from slot 0 of the decoded table.
     */
    private static final String TAG;

    // Decodes the string table used for tags, messages and keys.
    static {

        // 56 slots (0x38); the step machine below fills slots 0 through 55 in order, one per
        // decoded string.
        final String[] table = new String[0x38];

        // Input for the current pass; each case below resets it before the next string is decoded.
        String source = "";

        // step picks the case that stores the next decoded string; starting at -1 sends the first
        // result through the default case into slot 0.
        int step = -0x1;
        // Index in table where the string now being decoded will be stored; each case writes there
        // and then sets it to the next slot.
        int slot = 0x0;

        outer:
        while (true) {

            char[] chars = source.toCharArray();
            int length = chars.length;
            int pos;
            int decodeNow;
            // Strings of at most one character enter decoding mode directly; longer ones first
            // pass the end check below, which sets decodeNow and loops back here, so both paths
            // transform each character before storing.
            if (length <= 0x1) {
                pos = 0x0;
                decodeNow = 0x1;
            } else {
                pos = 0x0;
                decodeNow = 0x0;
            }
            while (true) {
                if (decodeNow != 0) {
                    int index = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        // Each character is XORed with one of five keys picked by its position mod
                        // 5, so positions 0, 5 and 10 share 0x21 and position 7 uses 0x6c (7 % 5 =
                        // 2).
                        switch (index % 0x5) {
                            case 0x0:
                                key = 0x21;
                                break;
                            case 0x1:
                                key = 0x43;
                                break;
                            case 0x2:
                                key = 0x6c;
                                break;
                            case 0x3:
                                key = 0x56;
                                break;
                            default:
                                key = 0x8;
                                break;
                        }
                        chars[pos] = (char) (ch ^ key);
                        index++;
                        // Exits after one character, so each round of the enclosing loop
                        // transforms one character while pos moves forward.
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    // pos moves one past the character just transformed; clearing decodeNow makes
                    // the next round check whether the end has been reached.
                    pos = index;
                    decodeNow = 0;
                    continue;
                }
                if (length <= pos) {
                    // All characters are transformed at this point; intern() lets equal texts
                    // share one instance.
                    String decoded = new String(chars).intern();

                    // Each case stores the string at slot and then moves slot and step on: case k
                    // stores into slot k+1, and the default case (step -1) stores into slot 0, so
                    // the strings land in slots 0 to 55 in order.
                    switch (step) {
                        case 0:
                            table[slot] = decoded;
                            slot = 2;
                            step = 1;
                            source = "";
                            break;
                        case 1:
                            table[slot] = decoded;
                            slot = 3;
                            step = 2;
                            source = "";
                            break;
                        case 2:
                            table[slot] = decoded;
                            slot = 4;
                            step = 3;
                            source = "";
                            break;
                        case 3:
                            table[slot] = decoded;
                            slot = 5;
                            step = 4;
                            source = "";
                            break;
                        case 4:
                            table[slot] = decoded;
                            slot = 6;
                            step = 5;
                            source = "";
                            break;
                        case 5:
                            table[slot] = decoded;
                            slot = 7;
                            step = 6;
                            source = "";
                            break;
                        case 6:
                            table[slot] = decoded;
                            slot = 8;
                            step = 7;
                            source = "";
                            break;
                        case 7:
                            table[slot] = decoded;
                            slot = 9;
                            step = 8;
                            source = "";
                            break;
                        case 8:
                            table[slot] = decoded;
                            slot = 10;
                            step = 9;
                            source = "";
                            break;
                        case 9:
                            table[slot] = decoded;
                            slot = 11;
                            step = 10;
                            source = "";
                            break;
                        case 10:
                            table[slot] = decoded;
                            slot = 12;
                            step = 11;
                            source = "";
                            break;
                        case 11:
                            table[slot] = decoded;
                            slot = 13;
                            step = 12;
                            source = "";
                            break;
                        case 12:
                            table[slot] = decoded;
                            slot = 14;
                            step = 13;
                            source = "";
                            break;
                        case 13:
                            table[slot] = decoded;
                            slot = 15;
                            step = 14;
                            source = "";
                            break;
                        case 14:
                            table[slot] = decoded;
                            slot = 16;
                            step = 15;
                            source = "";
                            break;
                        case 15:
                            table[slot] = decoded;
                            slot = 17;
                            step = 16;
                            source = "";
                            break;
                        case 16:
                            table[slot] = decoded;
                            slot = 18;
                            step = 17;
                            source = "";
                            break;
                        case 17:
                            table[slot] = decoded;
                            slot = 19;
                            step = 18;
                            source = "";
                            break;
                        case 18:
                            table[slot] = decoded;
                            slot = 20;
                            step = 19;
                            source = "";
                            break;
                        case 19:
                            table[slot] = decoded;
                            slot = 21;
                            step = 20;
                            source = "";
                            break;
                        case 20:
                            table[slot] = decoded;
                            slot = 22;
                            step = 21;
                            source = "";
                            break;
                        case 21:
                            table[slot] = decoded;
                            slot = 23;
                            step = 22;
                            source = "";
                            break;
                        case 22:
                            table[slot] = decoded;
                            slot = 24;
                            step = 23;
                            source = "";
                            break;
                        case 23:
                            table[slot] = decoded;
                            slot = 25;
                            step = 24;
                            source = "";
                            break;
                        case 24:
                            table[slot] = decoded;
                            slot = 26;
                            step = 25;
                            source = "";
                            break;
                        case 25:
                            table[slot] = decoded;
                            slot = 27;
                            step = 26;
                            source = "";
                            break;
                        case 26:
                            table[slot] = decoded;
                            slot = 28;
                            step = 27;
                            source = "";
                            break;
                        case 27:
                            table[slot] = decoded;
                            slot = 29;
                            step = 28;
                            source = "";
                            break;
                        case 28:
                            table[slot] = decoded;
                            slot = 30;
                            step = 29;
                            source = "";
                            break;
                        case 29:
                            table[slot] = decoded;
                            slot = 31;
                            step = 30;
                            source = "";
                            break;
                        case 30:
                            table[slot] = decoded;
                            slot = 32;
                            step = 31;
                            source = "";
                            break;
                        case 31:
                            table[slot] = decoded;
                            slot = 33;
                            step = 32;
                            source = "";
                            break;
                        case 32:
                            table[slot] = decoded;
                            slot = 34;
                            step = 33;
                            source = "";
                            break;
                        case 33:
                            table[slot] = decoded;
                            slot = 35;
                            step = 34;
                            source = "";
                            break;
                        case 34:
                            table[slot] = decoded;
                            slot = 36;
                            step = 35;
                            source = "";
                            break;
                        case 35:
                            table[slot] = decoded;
                            slot = 37;
                            step = 36;
                            source = "";
                            break;
                        case 36:
                            table[slot] = decoded;
                            slot = 38;
                            step = 37;
                            source = "";
                            break;
                        case 37:
                            table[slot] = decoded;
                            slot = 39;
                            step = 38;
                            source = "";
                            break;
                        case 38:
                            table[slot] = decoded;
                            slot = 40;
                            step = 39;
                            source = "";
                            break;
                        case 39:
                            table[slot] = decoded;
                            slot = 41;
                            step = 40;
                            source = "";
                            break;
                        case 40:
                            table[slot] = decoded;
                            slot = 42;
                            step = 41;
                            source = "";
                            break;
                        case 41:
                            table[slot] = decoded;
                            slot = 43;
                            step = 42;
                            source = "";
                            break;
                        case 42:
                            table[slot] = decoded;
                            slot = 44;
                            step = 43;
                            source = "";
                            break;
                        case 43:
                            table[slot] = decoded;
                            slot = 45;
                            step = 44;
                            source = "";
                            break;
                        case 44:
                            table[slot] = decoded;
                            slot = 46;
                            step = 45;
                            source = "";
                            break;
                        case 45:
                            table[slot] = decoded;
                            slot = 47;
                            step = 46;
                            source = "";
                            break;
                        case 46:
                            table[slot] = decoded;
                            slot = 48;
                            step = 47;
                            source = "";
                            break;
                        case 47:
                            table[slot] = decoded;
                            slot = 49;
                            step = 48;
                            source = "";
                            break;
                        case 48:
                            table[slot] = decoded;
                            slot = 50;
                            step = 49;
                            source = "";
                            break;
                        case 49:
                            table[slot] = decoded;
                            slot = 51;
                            step = 50;
                            source = "";
                            break;
                        case 50:
                            table[slot] = decoded;
                            slot = 52;
                            step = 51;
                            source = "";
                            break;
                        case 51:
                            table[slot] = decoded;
                            slot = 53;
                            step = 52;
                            source = "";
                            break;
                        case 52:
                            table[slot] = decoded;
                            slot = 54;
                            step = 53;
                            source = "";
                            break;
                        case 53:
                            table[slot] = decoded;
                            slot = 55;
                            step = 54;
                            source = "";
                            break;
                        case 54:
                            // The final step fills slot 55 and leaves both loops, ending the
                            // initializer's decoding.
                            table[slot] = decoded;
                            break outer;
                        default:
                            table[slot] = decoded;
                            slot = 1;
                            step = 0;
                            source = "";
                            break;
                    }
                    // Leaves the inner loop so the outer one restarts with the next source.
                    break;
                }
                // Not at the end yet, so switch back to transforming the character at pos.
                decodeNow = 1;
            }
        }
        TEXTS = table;
        TAG = table[0];
    }

    /**
     * Reads the main host and the backup host list from a reply text into a new SessionInfo.
     * Returns null when SessionInfo reports itself invalid or when parsing throws, so callers can
     * treat null as no usable session and move on.
     */
    private static SessionInfo parseResponse(String login) {
        try {
            SessionInfo sessionInfo = new SessionInfo();
            sessionInfo.parseHost(login);
            sessionInfo.parseBackupHosts(login);

            if (!sessionInfo.isInvalid()) {
                return sessionInfo;
            }
        } catch (Exception e) {
            LogHelper.debugAlways(TAG, TEXTS[1], e);
        }

        return null;
    }

    /**
     * Returns the session parsed from the first policy host that gives a valid reply, or null when
     * none does. When the current process does not match ConfigSource's process and probing is not
     * forced, the cached reply is parsed instead and no packet is sent.
     */
    public static synchronized SessionInfo probeServers(Context context) {
        if (!ConfigSource.matchesProcess(ProcessUtil.getProcessName(context)) && !ConfigSource.isProbeForced()) {
            LogHelper.info(TAG, TEXTS[32]);

            return parseResponse(ConfigSource.getCachedResponse());
        }

        // With no policy hosts there is nothing to probe; null sends callers to their fallbacks.
        if (ConfigManager.policyMap == null || ConfigManager.policyMap.isEmpty()) {
            LogHelper.debugAlways(TAG, TEXTS[33]);

            return null;
        }

        // The same port is used for every policy host.
        final int port = ConfigManager.port;
        // Declared outside the loop so the outer catch blocks can log the host being handled when
        // the failure happened.
        String host = "";
        DatagramSocket sock = null;
        try {
            // One socket serves all hosts and is closed in finally on every way out of the try.
            sock = new DatagramSocket();

            // The request depends only on context, package name and device id, so it is built once
            // and resent to each host.
            byte[] buffer = buildPacket(context, ServiceConfig.packageName, ConfigSource
                    .getDeviceId());
            
            Iterator<Map.Entry<String, Boolean>> it = ConfigManager.policyMap
                    .entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry<String, Boolean> item = it.next();

                host = item.getKey();

                LogHelper.debugAlways(TAG, TEXTS[37] + host + TEXTS[25] + port);

                InetAddress sendTo = null;
                // The map value marks entries already in numeric form, which go straight to
                // InetAddress.getByName; a false or null value sends the name through resolveHost,
                // which waits at most three seconds.
                Boolean isIP = item.getValue();
                if (isIP != null && isIP) {
                    sendTo = InetAddress.getByName(host);
                } else {
                    sendTo = resolveHost(host);
                }

                // A host that does not resolve is logged and skipped rather than ending the probe.
                if (sendTo == null) {
                    LogHelper.debugAlways(TAG, TEXTS[39] + host, new Exception(
                            TEXTS[31] + host));

                    continue;
                }

                DatagramPacket data = new DatagramPacket(buffer, buffer.length,
                        sendTo, port);
                try {
                    // Six-second receive timeout: a silent host raises SocketTimeoutException, an
                    // IOException, which the catch below turns into a move to the next host.
                    sock.setSoTimeout(6000);

                    sock.send(data);

                    // Replies longer than 1024 bytes are cut to the buffer size by the datagram
                    // receive.
                    byte[] input = new byte[0x400];
                    DatagramPacket packet = new DatagramPacket(input, input.length);

                    LogHelper.debugAlways(TAG, TEXTS[35]);

                    sock.receive(packet);

                    // Copies only the bytes received: a 300-byte reply gives a 300-byte array, not
                    // the 1024-byte buffer with trailing zeros.
                    byte[] recvBuffer = new byte[packet.getLength()];

                    System.arraycopy(packet.getData(), 0, recvBuffer, 0,
                            recvBuffer.length);

                    // Decoded with the platform default charset.
                    String login = new String(recvBuffer);

                    LogHelper.info(TAG, TEXTS[36] + login);

                    SessionInfo sessionInfo = parseResponse(login);
                    if (sessionInfo != null) {
                        // probe servers succeed
                        LogHelper.infoAlways(TAG, TEXTS[34] + host);

                        // Records the successful probe in ConfigSource before returning the
                        // session.
                        ConfigSource.markProbed();

                        return sessionInfo;
                    }

                    // A reply that parses to null falls through to the next host.
                    LogHelper.warnAlways(TAG, TEXTS[40] + host);
                } catch (IOException e) {
                    LogHelper.debugAlways(TAG, TEXTS[40] + host, e);
                    continue;
                }
            }

            return null;
        } catch (AssertionError e) {
            LogHelper.debugAlways(TAG, TEXTS[39] + host, e);

            return null;
        } catch (Exception e) {
            LogHelper.debugAlways(TAG, TEXTS[39] + host, e);

            return null;
        } finally {
            // sock is null only when creating the socket threw.
            if (sock != null) {
                try {
                    sock.close();
                } catch (AssertionError e) {
                    LogHelper.error(TAG, TEXTS[38] + e.toString());
                }
            }
        }
    }

    /**
     * When asked, logs the code and any known message for it, then reacts to specific codes. 1006,
     * 1005 and 1009 send a composed result through DeviceInfo.sendResult and clear saved
     * connection info; 1008 sends a result without clearing; 10001 sends a fixed text; 1007 and
     * all other codes are only logged.
     */
    public static void handleErrorCode(Context context, int code, boolean isShowErrorMsg) {
        if (isShowErrorMsg) {
            LogHelper.errorAlways(TAG, TEXTS[15] + code);
            String msg = JsonUtils.getErrorMessage(code);
            // The message line is logged only when a non-empty text exists for the code.
            if (!TextUtils.isEmpty(msg)) {
                LogHelper.warnAlways(TAG, TEXTS[21] + msg);
            }
        }

        if (1006 == code) {
            StringBuilder sb = new StringBuilder();
            sb.append(TEXTS[16]);
            // The result text is built from decoded fragments around the app key; each result is
            // sent with -1 as the last argument.
            sb.append(ServiceConfig.appKey).append(TEXTS[11]);
            DeviceInfo.sendResult(context, sb.toString(), -1);

            // Clears saved connection info so later attempts do not reuse it.
            resetState();
        } else if (1007 == code) {
            LogHelper.info(TAG, TEXTS[22]);
        } else if (1005 == code) {
            StringBuilder sb = new StringBuilder();
            sb.append(TEXTS[16]);
            // This result text also includes the package name.
            sb.append(ServiceConfig.appKey).append(TEXTS[13]).append(ServiceConfig.packageName).append(TEXTS[19]);
            DeviceInfo.sendResult(context, sb.toString(), -1);

            resetState();

        } else if (1009 == code) {
            StringBuilder sb = new StringBuilder();
            sb.append(TEXTS[20]);
            sb.append(ServiceConfig.packageName).append(TEXTS[18]);
            DeviceInfo.sendResult(context, sb.toString(), -1);

            resetState();
        } else if (1008 == code) {
            StringBuilder sb = new StringBuilder();
            sb.append(TEXTS[20]);
            // Unlike 1009, this code keeps the saved connection info.
            sb.append(ServiceConfig.packageName).append(TEXTS[12]);
            DeviceInfo.sendResult(context, sb.toString(), -1);
        } else if(10001 == code) {
            DeviceInfo.sendResult(context, TEXTS[14], -1);
        } else {
            LogHelper.info(TAG, TEXTS[17] + code);
        }
    }

    /**
     * Puts timeDiff and the current wall-clock millis into a JSON object, stores its text under
     * one bundle key and sends the bundle as an action through DeviceInfo. If building the JSON
     * throws, the error is logged and nothing is sent.
     */
    public static void sendTimeBroadcast(Context context, long timeDiff) {
        LogHelper.debugAlways(TAG, TEXTS[6]);

        try {
            Bundle bundle = new Bundle();
            JSONObject json = new JSONObject();
            json.put(TEXTS[10], timeDiff);
            json.put(TEXTS[5], System.currentTimeMillis());
            bundle.putString(TEXTS[8],
                    json.toString());

            DeviceInfo.sendAction(context,
                    TEXTS[7], bundle);
        } catch (JSONException e) {
            LogHelper.warn(TAG, TEXTS[9] + e.getMessage());
        }
    }

    /**
     * Saves a changed connect mode and announces it. When action equals the stored mode nothing is
     * written or sent, so repeating the same mode has no effect.
     */
    public static void switchMode(Context ctx, ReportAction action) {
        LogHelper.debugAlways(TAG, TEXTS[44]);

        if (action == ConfigSource.getConnectMode(ctx)) {
            LogHelper.verbose(TAG,
                    TEXTS[42] + action);

            return;
        }

        ConfigSource.setConnectMode(ctx, action);

        Bundle bundle = new Bundle();
        // The bundle carries only whether this enum constant's name equals one decoded text; every
        // other mode reports false.
        boolean modeMatches = action.name().equals(TEXTS[41]);

        bundle.putBoolean(
                TEXTS[43],
                modeMatches);

        DeviceInfo.sendAction(ctx,
                TEXTS[45],
                bundle);
    }

    /**
     * Replaces the message's data with a bundle holding delay under a decoded key and dispatches
     * it at once; the delay is not applied here but carried for the receiving handler to read. The
     * message must already have a target Handler, since sendToTarget dispatches to it.
     */
    public static void sendDelayedMessage(Message m, long delay) {
        Bundle data = new Bundle();

        data.putLong(TEXTS[4], delay);

        m.setData(data);
        m.sendToTarget();
    }

    /**
     * Clears connection info held by ConfigSource; handleErrorCode calls it for codes 1005, 1006
     * and 1009.
     */
    private static void resetState() {
        LogHelper.debug(TAG, TEXTS[48]);

        ConfigSource.resetConnectionInfo();
    }

    /**
     * Returns true once a push connection is open. With no session it tries the saved host and
     * port, then connectDefault. With a session it tries the main host, then each backup host in
     * order, saving the one that works, then connectDefault. Each attempt goes through tryConnect,
     * where 0 means connected.
     */
    public static synchronized boolean initPush(ConnectionWorker worker,
                                                long deviceId, SessionInfo sessionInfo) {

        if (sessionInfo == null) {
            String host = ConfigSource.getSavedHost();

            int port = ConfigSource.getSavedPort();

            // A saved host is tried first; if it fails, or none is saved, connectDefault decides
            // the result.
            if (host != null) {
                LogHelper.debugAlways(TAG, TEXTS[27] + host
                        + TEXTS[25] + port);

                int ret = tryConnect(worker, deviceId, host, port);
                if (ret == 0) {
                    return true;
                }
            }

            int rc = connectDefault(worker, deviceId);

            return rc == 0;
        } else {
            // -1 means no attempt has run yet, so a missing main host or port still leads into the
            // backup pass.
            int rc = -1;

            String host = sessionInfo.getHost();
            int port = sessionInfo.getPort();

            LogHelper.debugAlways(TAG, TEXTS[29] + host
                    + TEXTS[25] + port);

            // Port 0 counts as unset, so the main host is skipped.
            if (host != null && port != 0) {
                rc = tryConnect(worker, deviceId, host, port);
            } else {
                LogHelper.warnAlways(TAG, TEXTS[23]);
            }

            if (rc != 0) {
                // Backup hosts and ports are parallel lists matched by index i: the third host
                // pairs with getBackupPorts().get(2). The port list must hold Integers and be at
                // least as long as the host list.
                Iterator<String> hosts = sessionInfo.getBackupHosts().iterator();

                int i = 0;
                while (hosts.hasNext()) {
                    host = hosts.next();
                    port = (Integer) sessionInfo.getBackupPorts().get(i);

                    LogHelper.debugAlways(TAG, TEXTS[24] + host
                            + TEXTS[25] + port + TEXTS[26] + i);

                    rc = tryConnect(worker, deviceId, host, port);
                    if (rc == 0) {
                        // Stops at the first success so host and port keep the values that worked,
                        // ready for saving below.
                        break;
                    }

                    ++i;
                }
            }

            // Only a success from the main or a backup host is saved here; connectDefault saves
            // its own.
            if (rc == 0) {
                ConfigSource.saveHost(host);
                ConfigSource.savePort(port);

                LogHelper.infoAlways(TAG, TEXTS[28] + host
                        + TEXTS[25] + port);

                return true;
            }

            // try connect default host
            rc = rc == 0 ? rc : connectDefault(worker, deviceId);

            // Reached only after every session host failed, so connectDefault ran above and its
            // code decides the result.
            if (rc == 0) {
                return true;
            }

            LogHelper.warnAlways(TAG, TEXTS[30]);

            return false;
        }
    }

    /**
     * Tries a configured default first, then the defaults held in ConfigSource, and returns 0 on
     * success or a non-zero code. The first target is ConfigManager.host resolved to a numeric
     * address, or ConfigManager.backupHost when the name is empty or does not resolve within three
     * seconds; its port comes from ConfigManager.connectTimeout. A success from either stage is
     * saved in ConfigSource.
     */
    private static int connectDefault(ConnectionWorker worker, long deviceId) {
        String proxyHost = null;
        int port = 0;

        int ret = -1;

        try {
            if (!TextUtils.isEmpty(ConfigManager.host)) {
                InetAddress address = resolveHost(ConfigManager.host);
                if (address != null) {
                    proxyHost = address.getHostAddress();
                } else {
                    LogHelper.debugAlways(TAG,
                            TEXTS[53]);
                    proxyHost = ConfigManager.backupHost;
                }
            } else {
                LogHelper.debugAlways(TAG, TEXTS[52]);
                proxyHost = ConfigManager.backupHost;
            }

            // With no first-stage host the method returns -1 at once, so the ConfigSource defaults
            // are not tried either.
            if (TextUtils.isEmpty(proxyHost)) {
                return -1;
            }

            port = ConfigManager.connectTimeout;

            LogHelper.debugAlways(TAG, TEXTS[50] + proxyHost
                    + TEXTS[25] + port);

            ret = tryConnect(worker, deviceId, proxyHost, port);
        } catch (Exception e) {
            // An exception leaves ret at -1, so the second stage still runs.
            LogHelper.debug(TAG, TEXTS[54] + ConfigManager.host);
        }

        // The second stage runs whenever the first did not return 0.
        if (ret != 0) {
            final String host = ConfigSource.getDefaultHost();
            final int sp = ConfigSource.getDefaultPort();

            LogHelper.debugAlways(TAG, TEXTS[51] + host
                    + TEXTS[25] + sp);

            // An empty host or port 0 means no usable default, giving -1.
            if (StringUtils.isEmpty(host) || sp == 0) {
                LogHelper.debugAlways(TAG, TEXTS[49]);

                return -1;
            }

            ret = tryConnect(worker, deviceId, host, sp);
            // Overwritten so the save below records the host and port actually used.
            proxyHost = host;
            port = sp;
        }

        if (ret == 0) {
            ConfigSource.saveHost(proxyHost);
            ConfigSource.savePort(port);

            LogHelper.infoAlways(TAG, TEXTS[28] + proxyHost
                    + TEXTS[25] + port);
        }

        return ret;
    }

    /**
     * Makes one Protocol.InitPush attempt for the given host and port, unless the worker is
     * already stopped, in which case -991 is returned without trying. A 0 from InitPush means
     * connected and is passed back unchanged, as are failure codes.
     */
    private static int tryConnect(ConnectionWorker worker, long deviceId,
                                  String host, int port) {
        if (worker.isStopped()) {
            LogHelper.warn(TAG, TEXTS[3]);
            return -991;
        }

        int ret = Protocol.InitPush(deviceId, host, port);
        if (ret == 0) {
            return ret;
        }

        // The stop state is checked again after the call: a failure after the worker stopped is
        // logged at verbose level, otherwise at debug.
        if (worker.isStopped()) {
            LogHelper.verbose(TAG, TEXTS[2] + ret);
        } else {
            LogHelper.debugAlways(TAG, TEXTS[2] + ret);
        }

        return ret;
    }

    // Builds the fixed 128-byte UDP request.
    private static byte[] buildPacket(Context context, String pkgName, long deviceId) {
        // Field layout by offset: bytes 0-1 zero, 2 the header (prefix plus device key), 34
        // operator code, 38 device id, 42 package name, 92 a decoded text, 102 a zero int.
        String deviceKey = DeviceInfo.getDeviceKey(context);
        // The service name passed here is a decoded text; if getNetworkOperator throws, the trace
        // is printed and networkOperator keeps its initial value.
        TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService(TEXTS[46]);
        String networkOperator = "";
        try {
            networkOperator = telephonymanager.getNetworkOperator();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String header = ConnectionManager.getInstance().getPrefix() + deviceKey;
        int operator = 0;
        // The operator text is read as a number, so "31026" becomes 31026; text that does not
        // parse, including after a failed lookup, gives 0.
        try {
            operator = Integer.valueOf(networkOperator);
        } catch (Exception ignored) {
            operator = 0;
        }
        byte[] packet = new byte[128];
        byte[] prefixBytes = new byte[2];
        // A new byte array is all zeros, so this copies zeros into bytes 0 and 1, which the packet
        // already holds.
        System.arraycopy(prefixBytes, 0, packet, 0, 2);
        ProtocolUtil.fillStringData(packet, header, 2);
        ProtocolUtil.fillIntData(packet, operator, 34);
        // Only the low 31 bits of the device id are kept, so the value fits a non-negative int:
        // 0x1_0000_0005 gives 5 and 0xFFFF_FFFF gives 0x7FFF_FFFF. The string round trip leaves
        // the number unchanged.
        ProtocolUtil.fillIntData(packet, Integer.parseInt("" + (int) (deviceId & 0x7fffffffL)),
                38);
        String app;
        // Names longer than 50 characters are cut to their first 49; a name of exactly 50 is kept
        // whole.
        if (pkgName.length() > 50) {
            app = pkgName.substring(0, 49);
        } else {
            app = pkgName;
        }

        ProtocolUtil.fillStringData(packet, app, 42);

        ProtocolUtil.fillStringData(packet, TEXTS[47], 92);
        ProtocolUtil.fillIntData(packet, 0, 102);

        return packet;
    }

    /**
     * Resolves host on a separate HostResolver thread and waits at most three seconds, then
     * returns whatever address the resolver holds. An interrupt during the wait is logged, any
     * other exception is printed, and both give null.
     */
    private static InetAddress resolveHost(final String host) {
        HostResolver hostResolver = new HostResolver(host);
        try {
            hostResolver.start();
            hostResolver.join(3000);
            return hostResolver.getAddress();
        } catch (final InterruptedException e) {
            LogHelper.error(TAG, TEXTS[55]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
