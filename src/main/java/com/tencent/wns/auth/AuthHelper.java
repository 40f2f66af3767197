package com.tencent.wns.auth;

import android.os.RemoteException;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.debug.WnsTracer;
import com.tencent.wns.ipc.IRemoteCallback;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.service.upload.WnsTraceUpload;

/**
 * A way of logging in. A failed login uploads the last hour of the trace log when the server's
 * configuration names a log server (LogServer, and LogServerBackup).
 */
public abstract class AuthHelper {

    private static final long FAIL_LOG_SPAN = 60L * 60 * 1000;

    /** Starts the login; 0 when it is under way, -1 when it failed at once. */
    public abstract int auth(RemoteData.AuthArgs args, IRemoteCallback callback) throws RemoteException;

    protected void uploadFailLog(long uin) {
        Object server = ConfigManager.getInstance().getSetting().getObject("LogServer", null);
        if (server == null) {
            WnsTracer.autoTrace(8, "AuthHelper", "login of " + uin + " failed, no log server", null);
            return;
        }
        Object backup = ConfigManager.getInstance().getSetting().getObject("LogServerBackup", null);
        long now = System.currentTimeMillis();
        WnsTraceUpload.send(uin, server.toString(), backup == null ? null : backup.toString(),
                now - FAIL_LOG_SPAN, now, 16, 0, "login fail");
    }

    /** A temporary account number made from a code or an open id, until the server gives the real one. */
    protected long generateCodeId(String code) {
        long id = code == null ? 0 : code.hashCode() & 0x7FFFFFFFL;
        return 10000L + id;
    }
}
