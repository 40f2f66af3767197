/*
 * Runs one long-lived push connection on its own thread. run opens a native connection handle,
 * applies the server probe results and registers the device if no registration is stored. It then
 * logs in and loops, receiving packets and handing them to PacketParser until the worker is
 * stopped or a receive fails. The handle lives in the static connHandle, so stop() and other
 * classes act on the same native connection. stop() is called from another thread and sets the
 * volatile stopped flag that the loop and connectWithRetry check. Outcomes reach the caller's
 * Handler as numbered messages, and most failure paths end in closeConnection.
 */
package cn.jiguang.ald.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jiguang.ald.api.JResponse;
import cn.jiguang.ald.api.SdkType;
import cn.jiguang.ald.api.utils.OutputDataUtil;
import cn.jiguang.ald.config.ConfigManager;
import cn.jiguang.ald.config.ServiceConfig;
import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.core.report.ReportCache;
import cn.jiguang.ald.core.manager.SdkVersions;
import cn.jiguang.ald.core.manager.SessionManager;
import cn.jiguang.ald.core.net.packet.LoginResponse;
import cn.jiguang.ald.core.net.packet.RegisterResponse;
import cn.jiguang.ald.core.net.packet.codec.PacketParser;
import cn.jiguang.ald.core.report.PushInitializer;
import cn.jiguang.ald.core.report.RegisterInfo;
import cn.jiguang.ald.task.EventRecorder;
import cn.jiguang.ald.task.crypto.Crypto;
import cn.jiguang.ald.device.DeviceInfo;
import cn.jiguang.ald.device.ErrorCodes;
import cn.jiguang.ald.device.StringUtils;
import cn.jiguang.ald.log.LogHelper;
import cn.jiguang.service.Protocol;

import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ConnectionWorker implements Runnable {
    /**
     * Text table filled once by the static block; every log call picks its text by index, so
     * reordering entries changes what each call prints.
     */
    private static final String[] strings;
    private Context context;
    /**
     * Native connection handle shared by all instances and readable from other classes; 0 means no
     * open connection, and the receive loop returns when it sees 0.
     */
    public static AtomicLong connHandle;
    /**
     * True from construction until closeConnection or stop sets it false; isConnected reports it.
     */
    private boolean connected;
    private Handler handler;
    /**
     * Static flag raised while Protocol.Close runs, so other code can see that a close is in
     * progress.
     */
    public static AtomicBoolean closing;
    /**
     * Volatile because stop() runs on a different thread than run(); nothing in this class resets
     * it to false, so a stopped worker stays stopped.
     */
    private volatile boolean stopped = false;

    // Decodes the XOR-encoded string table
    static {
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                ""
        };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            // Each character is XORed with a key chosen by its position modulo 5, so the key
            // pattern repeats every five characters; position 7, for example, gives 7 % 5 = 2 and
            // key 62.
            do {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 31;
                        break;
                    case 1:
                        key = 13;
                        break;
                    case 2:
                        key = 62;
                        break;
                    case 3:
                        key = 46;
                        break;
                    default:
                        key = 18;
                        break;
                }
                chars[position] = (char) (chars[position] ^ key);
                position++;
            } while (position < chars.length);
            // Interning makes each decoded text share a single instance with any equal string
            // constant.
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
        // The shared statics start with no connection (handle 0) and no close in progress.
        connHandle = new AtomicLong(0L);
        closing = new AtomicBoolean(false);
    }

    /**
     * connected starts true here, although no native connection exists until run() calls
     * Protocol.InitConn.
     */
    public ConnectionWorker(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.connected = true;
    }

    /**
     * Returns true only when login succeeds with a nonzero handle and SessionManager accepts it.
     * Registration runs first when ConfigSource reports none stored, and a failed registration
     * closes the connection and returns false. Only login result 108 recurses, with retryCount -
     * 1, so run's value of 2 allows at most two login attempts before the zero-count branch
     * returns false.
     */
    private boolean connectWithRetry(int retryCount) {
        if (this.stopped) {
            return false;
        } else if (retryCount <= 0) {
            LogHelper.dd(strings[14], strings[31]);
            return false;
        } else {
            LogHelper.d(strings[14], strings[48] + retryCount);
            boolean registered;
            // Register first when no registration is stored
            if (!ConfigSource.isRegistered()) {
                boolean success = true;
                Context registerContext = this.context;
                long handle = connHandle.get();
                // Buffer of 128 bytes that receives the raw register reply decoded by
                // PacketParser.parse.
                byte[] response = new byte[128];
                String appKey = RegisterInfo.getInstance().getAppKey();
                String deviceInfo = RegisterInfo.getInstance().getDeviceInfo();
                String apkVersion = RegisterInfo.getInstance().getApkVersion();
                String channel = RegisterInfo.getInstance().getChannel();
                short registerFlags = SessionManager.getInstance().getRegisterFlags();
                LogHelper.d(strings[25], strings[40] + appKey + strings[45] + deviceInfo + strings[42] + apkVersion + strings[44] + channel + strings[29] + registerFlags);
                long requestId = ConfigSource.nextRequestId();
                int seed = 0;
                // When random seeds are enabled, a seed from SecureRandom goes through Math.abs,
                // is handed to Crypto before encryption and is also written into the packet;
                // otherwise 0 is written.
                if (ConfigSource.randomSeedEnabled) {
                    seed = Math.abs((new SecureRandom()).nextInt());
                    Crypto.setSeed(seed);
                }

                OutputDataUtil registerData = new OutputDataUtil(20480);
                // The first two bytes reserve room for the total length, patched in after all
                // fields are written; the byte fields 13 and 0, the request id, the seed and a
                // zero 64-bit field follow.
                registerData.writeU16(0);
                registerData.writeU8(13);
                registerData.writeU8(0);
                registerData.writeU64(requestId);
                registerData.writeU32(seed);
                registerData.writeU64(0L);
                // Strings are written as length-prefixed bytes, using the platform default charset
                // from getBytes().
                registerData.writeByteArrayincludeLength(appKey.getBytes());
                registerData.writeByteArrayincludeLength(deviceInfo.getBytes());
                registerData.writeByteArrayincludeLength(apkVersion.getBytes());
                registerData.writeU8(0);
                registerData.writeByteArrayincludeLength(channel.getBytes());
                SessionManager.getInstance().getLoginFlags();
                registerData.writeU8(registerFlags);
                // current() is the count of bytes written so far, and writeU16At stores it at
                // offset 0, so a 60-byte packet begins with the value 60.
                int length = registerData.current();
                registerData.writeU16At(length, 0);
                // Registration passes 0 as the second encryptPacket argument, where login passes
                // 1; a null packet counts as failure and nothing is sent.
                byte[] packet = Crypto.encryptPacket(registerData.toByteArray(), 0);
                if (packet != null) {
                    int result = Protocol.SendData(handle, packet, 0);
                    // A SendData result of -991 fails at once; any other value moves on to wait
                    // for the reply with RecvPush, using timeout argument 30.
                    if (result == -991) {
                        success = false;
                    } else {
                        result = Protocol.RecvPush(handle, response, 30);
                        if (result > 0) {
                            JResponse parsed = PacketParser.parse(response);
                            if (parsed == null) {
                                LogHelper.e(strings[25], strings[30]);
                                success = false;
                            } else {
                                LogHelper.d(strings[25], parsed.toString());
                                // Only a reply whose command is 0 is cast to RegisterResponse; any
                                // other command fails the registration.
                                if (parsed.getCommand() != 0) {
                                    LogHelper.e(strings[25], strings[22]);
                                    success = false;
                                } else {
                                    RegisterResponse registerResponse = (RegisterResponse) parsed;
                                    int code = registerResponse.code;
                                    // The code is saved and passed to ResultHandler before it is
                                    // checked, so listeners see error codes as well as success.
                                    ConfigSource.saveRegisterCode(registerContext, code);
                                    ResultHandler.getInstance().onRegisterResult(code);
                                    if (code == 0) {
                                        long juid = registerResponse.getJuid();
                                        String account = registerResponse.getAccount();
                                        String registrationId = registerResponse.getRegistrationId();
                                        String deviceId = registerResponse.getDeviceId();
                                        LogHelper.ii(strings[25], strings[27] + juid + strings[43] + registrationId + strings[36] + deviceId);
                                        LogHelper.v(strings[25], strings[32] + account);
                                        // An empty registration id or a zero juid is only logged;
                                        // the values are still persisted below.
                                        if (StringUtils.isEmpty(registrationId) || 0L == juid) {
                                            LogHelper.ee(strings[25], strings[33]);
                                        }

                                        // Stores the device id, the registration data and
                                        // juid/account in ServiceConfig; the login below reads
                                        // juid and password back through ConfigSource.
                                        DeviceInfo.saveDeviceId(registerContext, deviceId);
                                        ConfigSource.saveRegistration(juid, account, registrationId, deviceId, ServiceConfig.registerSource);
                                        ServiceConfig.juid = juid;
                                        ServiceConfig.account = account;
                                        DeviceInfo.saveValue(registerContext, strings[50], strings[55], registrationId);
                                    } else {
                                        // A nonzero code goes to PushInitializer.handleErrorCode
                                        // with true, and registration then counts as failed.
                                        PushInitializer.handleErrorCode(registerContext, code, true);
                                        success = false;
                                    }
                                }
                            }
                        } else {
                            LogHelper.ee(strings[25], strings[59] + result);
                            success = false;
                        }
                    }
                } else {
                    success = false;
                }

                // Message 1001 is posted after 100 ms only when a register is pending. In either
                // case the connection is closed here and login is skipped.
                if (!success) {
                    if (ConfigSource.isRegisterPending()) {
                        LogHelper.v(strings[14], strings[35]);
                        this.handler.sendEmptyMessageDelayed(1001, 100L);
                    } else {
                        LogHelper.v(strings[14], strings[52]);
                    }

                    this.closeConnection();
                    registered = false;
                } else {
                    // After a successful register, a pending flag is cleared and message 1031 is
                    // posted after 100 ms.
                    if (ConfigSource.isRegisterPending()) {
                        LogHelper.d(strings[25], strings[21]);
                        ConfigSource.clearRegisterPending();
                        this.handler.sendEmptyMessageDelayed(1031, 100L);
                    }

                    registered = true;
                }
            } else {
                registered = true;
            }

            if (!registered) {
                return false;
            } else {
                // Login reads the juid, encoded password and client tag stored by registration,
                // plus the versions of three SDK types. A type with no recorded version sends 0,
                // because parseVersion only runs on a non-empty string.
                Context loginContext = this.context;
                long handle = connHandle.get();
                byte[] response = new byte[128];
                long juid = ConfigSource.getJuid();
                String password = StringUtils.encode(ConfigSource.getPassword());
                String clientTag = ConfigSource.getClientTag();
                SdkVersions.getInstance();
                String version = SdkVersions.getVersion(SdkType.JPUSH.name(), "");
                int pushVersion;
                if (!TextUtils.isEmpty(version)) {
                    pushVersion = DeviceInfo.parseVersion(version);
                } else {
                    pushVersion = 0;
                }

                SdkVersions.getInstance();
                version = SdkVersions.getVersion(SdkType.JANALYTICS.name(), "");
                int analyticsVersion;
                if (!TextUtils.isEmpty(version)) {
                    analyticsVersion = DeviceInfo.parseVersion(version);
                } else {
                    analyticsVersion = 0;
                }

                SdkVersions.getInstance();
                version = SdkVersions.getVersion(SdkType.JSHARE.name(), "");
                int shareVersion;
                if (!TextUtils.isEmpty(version)) {
                    shareVersion = DeviceInfo.parseVersion(version);
                } else {
                    shareVersion = 0;
                }

                LogHelper.ii(strings[25], strings[38] + juid + strings[39] + clientTag + strings[49] + pushVersion + strings[41] + analyticsVersion + strings[57] + shareVersion);
                // Login round-trip time, passed to EventRecorder as endTime - startTime.
                long startTime = System.currentTimeMillis();
                short loginFlags = SessionManager.getInstance().getLoginFlags();
                LogHelper.d(strings[25], strings[46] + juid + strings[24] + loginFlags);
                long requestId = ConfigSource.nextRequestId();
                OutputDataUtil loginData = new OutputDataUtil(20480);
                // Uses the same reserved-length layout as the register packet, with the byte
                // fields 15 and 1, a zero seed and the juid in the 64-bit slot. A fixed table
                // string goes out without a length prefix before the password.
                loginData.writeU16(0);
                loginData.writeU8(15);
                loginData.writeU8(1);
                loginData.writeU64(requestId);
                loginData.writeU32(0L);
                loginData.writeU64(juid);
                loginData.writeByteArray(strings[51].getBytes());
                loginData.writeByteArrayincludeLength(password.getBytes());
                loginData.writeU32(pushVersion);
                loginData.writeU32(analyticsVersion);
                loginData.writeU32(shareVersion);
                loginData.writeByteArrayincludeLength(clientTag.getBytes());
                loginData.writeU8(0);
                loginData.writeU8(loginFlags);
                // loginExtra is appended as a final length-prefixed field only when it is
                // non-empty, so the packet length varies with it.
                if (!TextUtils.isEmpty(ConfigManager.loginExtra)) {
                    loginData.writeByteArrayincludeLength(ConfigManager.loginExtra.getBytes());
                }

                int length = loginData.current();
                loginData.writeU16At(length, 0);
                byte[] packet = Crypto.encryptPacket(loginData.toByteArray(), 1);
                // result stays -1 when the packet is null or empty, when the reply does not parse
                // as a LoginResponse, or when the server code is 10000; each of these leads to
                // return false below.
                int result = -1;
                if (packet != null && packet.length > 0) {
                    // LogPush sends the packet and fills response in one call; both 0 and 9999
                    // mean a reply is present to parse.
                    int pushResult = Protocol.LogPush(handle, response, packet, 0);
                    long endTime = System.currentTimeMillis();
                    int reportFlag;
                    if (pushResult == 0 || pushResult == 9999) {
                        JResponse parsed = PacketParser.parse(response);
                        LoginResponse loginResponse = null;
                        if (parsed instanceof LoginResponse) {
                            loginResponse = (LoginResponse) parsed;
                        }

                        if (loginResponse == null) {
                            LogHelper.ww(strings[25], strings[54] + pushResult + strings[47]);
                            EventRecorder.record(loginContext, pushResult, endTime - startTime, 1);
                        } else {
                            LogHelper.d(strings[25], loginResponse.toString());
                            int code = loginResponse.code;
                            ResultHandler.getInstance().onLoginResult(code);
                            if (code == 0) {
                                int sid = loginResponse.getSid();
                                // The server time is scaled by 1000 before it is stored and
                                // broadcast, so a reply value of 5 becomes 5000.
                                long serverTime = loginResponse.getServerTime() * 1000L;
                                ConfigSource.setSid(sid);
                                ConfigSource.setServerTime(serverTime);
                                LogHelper.ii(strings[25], strings[26] + sid + strings[56] + serverTime);
                                PushInitializer.sendTimeBroadcast(loginContext, serverTime);
                                result = code;
                                reportFlag = 0;
                            } else if (code == 10000) {
                                LogHelper.ww(strings[25], strings[23] + code);
                                reportFlag = 1;
                            } else {
                                LogHelper.ww(strings[25], strings[28] + ErrorCodes.describe(code));
                                result = code;
                                reportFlag = 0;
                            }

                            EventRecorder.record(loginContext, result, endTime - startTime, reportFlag);
                        }
                    } else {
                        // A transport result other than 0 or 9999 becomes the result itself. A
                        // negative value ends the attempt with false, and a positive one goes
                        // through the error branch below.
                        LogHelper.ww(strings[25], strings[54] + pushResult);
                        result = pushResult;
                        reportFlag = 1;
                        EventRecorder.record(loginContext, result, endTime - startTime, reportFlag);
                    }
                }

                if (result < 0) {
                    return false;
                } else if (result > 0) {
                    // A positive result posts message 7306, bound to the current handle, before
                    // the specific codes are handled.
                    long currentHandle = connHandle.get();
                    LogHelper.v(strings[14], strings[58] + result);
                    Message message = Message.obtain(this.handler, 7306);
                    PushInitializer.sendDelayedMessage(message, currentHandle);
                    // Code 108 resets the stored device data and tries again
                    if (result == 108) {
                        DeviceInfo.resetDeviceData(this.context);
                        return this.connectWithRetry(retryCount - 1);
                    } else {
                        // Code 102 clears the stored registration and posts message 1003 after 100
                        // ms; every positive code except 108 returns false.
                        if (result == 102) {
                            ConfigSource.clearRegistration();
                            this.handler.sendEmptyMessageDelayed(1003, 100L);
                        }

                        return false;
                    }
                } else if (0L != connHandle.get()) {
                    long currentHandle = connHandle.get();
                    LogHelper.vv(strings[14], strings[37] + currentHandle);
                    Message message = Message.obtain(this.handler, 7304);
                    PushInitializer.sendDelayedMessage(message, currentHandle);
                    if (!SessionManager.getInstance().onLoggedIn(this.context)) {
                        LogHelper.dd(strings[14], strings[53]);
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    LogHelper.w(strings[14], strings[34]);
                    return false;
                }
            }
        }
    }

    /**
     * Closes the native handle if one is open and stores whatever Protocol.Close returns as the
     * new handle. An exception from Close is logged, and the method still marks the worker
     * disconnected. Message 7301 is sent only when SessionManager.shouldNotifyClose agrees. Once
     * the handle is 0, a later call only writes a log line.
     */
    private void closeConnection() {
        LogHelper.dd(strings[14], strings[20] + connHandle.get());
        if (0L != connHandle.get()) {
            try {
                closing.set(true);
                long handle = connHandle.get();
                handle = Protocol.Close(handle);
                connHandle.set(handle);
                LogHelper.dd(strings[14], strings[19] + connHandle.get());
                closing.set(false);
            } catch (Exception e) {
                LogHelper.d(strings[14], strings[17], e);
            }

            this.connected = false;
            if (SessionManager.getInstance().shouldNotifyClose()) {
                Message message = Message.obtain(this.handler, 7301);
                long handle = connHandle.get();
                PushInitializer.sendDelayedMessage(message, handle);
            }
        } else {
            LogHelper.d(strings[14], strings[18]);
        }

    }

    /**
     * Sets stopped before Protocol.Stop, so that once a pending RecvPush returns, the loop sees
     * the flag and exits. The handle itself is closed by run's closeConnection, not here.
     */
    public final void stop() {
        LogHelper.dd(strings[14], strings[60] + connHandle.get());
        this.stopped = true;
        this.connected = false;
        Protocol.Stop(connHandle.get());
    }

    public final boolean isStopped() {
        return this.stopped;
    }

    /**
     * Turns false as soon as stop is called, even before the handle is closed.
     */
    public final boolean isConnected() {
        return this.connected;
    }

    @Override
    public final void run() {
        LogHelper.ii(strings[14], strings[5] + Thread.currentThread().getId());
        RegisterInfo.getInstance().init(this.context);

        // InitConn throwing UnsatisfiedLinkError ends run right away, without closeConnection,
        // since no handle was stored.
        try {
            long handle = Protocol.InitConn();
            connHandle.set(handle);
            LogHelper.d(strings[14], strings[13] + connHandle.get());
        } catch (UnsatisfiedLinkError error) {
            LogHelper.ii(strings[14], strings[4], error);
            return;
        }

        ConfigManager.applyConfig();
        // Item 1 is parsed as a ConfigItem for sid and server time, and item 2 becomes the report
        // URL and report config. With a single item only the address is set, and both gaps are
        // logged. A failure parsing item 1 is logged, and the remaining steps still run.
        SessionInfo sessionInfo = PushInitializer.probeServers(this.context);
        if (sessionInfo != null) {
            int size = sessionInfo.items.size();
            if (size != 0) {
                ConfigSource.setAddress(sessionInfo.address);
                if (size > 1) {
                    try {
                        ConfigItem configItem = new ConfigItem(sessionInfo.items.get(1));
                        ConfigSource.setSid(configItem.sid);
                        ConfigSource.setServerTime(configItem.serverTime);
                    } catch (Exception e) {
                        LogHelper.dd(strings[6], strings[12], e);
                    }
                } else {
                    LogHelper.ww(strings[6], strings[11]);
                }

                if (size > 2) {
                    ReportCache.buildUrl(sessionInfo.items.get(2));
                    ConfigSource.setReportConfig(sessionInfo.items.get(2));
                } else {
                    LogHelper.ww(strings[6], strings[2]);
                }

                if (sessionInfo.extra != null) {
                    ConfigSource.setExtra(sessionInfo.extra);
                }
            }
        }

        // A stop requested during initialisation closes the connection before push init or login
        // is attempted.
        if (this.stopped) {
            LogHelper.w(strings[14], strings[10]);
            this.closeConnection();
        } else if (!PushInitializer.initPush(this, connHandle.get(), sessionInfo)) {
            this.closeConnection();
        } else if (!this.connectWithRetry(2)) {
            this.closeConnection();
        } else {
            // One 8192-byte buffer is reused for every receive. Each packet is copied into an
            // exact-size array before dispatch, so the parser never sees leftover bytes from a
            // longer earlier packet.
            byte[] buffer = new byte[8192];

            while (!this.stopped) {
                LogHelper.dd(strings[14], strings[7]);
                int received = Protocol.RecvPush(connHandle.get(), buffer, 86400);
                LogHelper.dd(strings[14], strings[1] + received + strings[9]
                        + connHandle.get() + strings[3]
                        + ServiceConfig.heartbeatInterval);
                // If connHandle becomes 0 while the loop waits, run returns here without calling
                // closeConnection.
                if (0L == connHandle.get()) {
                    LogHelper.ww(strings[14], strings[15]);
                    return;
                }

                if (received > 0) {
                    byte[] data = new byte[received];
                    System.arraycopy(buffer, 0, data, 0, received);
                    PacketParser.dispatch(this.context, data);
                    continue;
                }

                // A result of -994 is only logged and the loop waits again; any other value of 0
                // or below breaks out and closes the connection.
                if (received != -994) {
                    LogHelper.dd(strings[14], strings[0] + received);
                    break;
                }

                LogHelper.d(strings[14], strings[16]);
            }

            // The loop ends either through stop or a receive result; both paths fall through to
            // closeConnection.
            if (this.stopped) {
                LogHelper.dd(strings[14], strings[8] + connHandle.get());
            }

            this.closeConnection();
        }

    }
}
