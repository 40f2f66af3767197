package com.tencent.wns.service;

import android.os.RemoteException;

import com.tencent.wns.data.Option;
import com.tencent.wns.data.push.BusinessPush;
import com.tencent.wns.data.push.BusinessPushListener;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.ipc.IRemoteCallback;
import com.tencent.wns.ipc.RemoteData;
import com.tencent.wns.jce.PUSHAPI.STMsg;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The WNS service's side of the accounts: the business servant of each logged-in account, by uin.
 * Business pushes go to the servant of their account; the servants are written down for recovery
 * (Option "biz_servants") and the login type of each account name is recorded.
 */
public class WnsBinder {

    private static final String TAG = "WnsBinder";
    private static final String KEY_SERVANTS = "biz_servants";

    public static final WnsBinder Instance = new WnsBinder();

    private final Map<Long, AbstractBizServant> servants = new ConcurrentHashMap<Long, AbstractBizServant>();
    private final Object loginLock = new Object();
    private boolean logining = false;
    private volatile int startSource = 0;

    private WnsBinder() {
        BusinessPush.Instance().setListener(new BusinessPushListener() {
            @Override
            public boolean notifyListener(long uin, ArrayList<STMsg> messages, byte src) {
                AbstractBizServant servant = bizServantFor(uin);
                return servant != null && servant.onPushArrived(messages, src);
            }
        });
    }

    public AbstractBizServant bizServantFor(long uin) {
        return servants.get(uin);
    }

    /** The servant of a logged-in account that is not the anonymous one; null when none is. */
    public AbstractBizServant getLoginUser() {
        for (AbstractBizServant servant : servants.values()) {
            if (!servant.isAnonymous()) {
                return servant;
            }
        }
        return null;
    }

    /** Makes the servant of the anonymous account, if there is none yet. */
    public synchronized void loginAnonymousFromService(boolean pushEnabled) throws RemoteException {
        synchronized (loginLock) {
            logining = true;
        }
        try {
            if (bizServantFor(999L) == null) {
                AbstractBizServant servant = AbstractBizServant.instanceFactory(this, "999", false, pushEnabled, 0, 2);
                if (servant == null) {
                    throw new RemoteException("cannot create the anonymous servant");
                }
                servants.put(999L, servant);
            }
        } finally {
            synchronized (loginLock) {
                logining = false;
                loginLock.notifyAll();
            }
        }
    }

    /** Waits while a login makes its servant. */
    public void waitLoginFinish() {
        synchronized (loginLock) {
            while (logining) {
                try {
                    loginLock.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Writes down the servants, one record a line, so that they can be made again. */
    public void protectBizServants() {
        StringBuilder sb = new StringBuilder();
        for (AbstractBizServant servant : servants.values()) {
            sb.append(servant.toString()).append('\n');
        }
        Option.putString(KEY_SERVANTS, sb.toString()).commit();
    }

    public void addAuthRecord(String nameAccount, int loginType) {
        if (nameAccount != null) {
            Option.putInt("auth_record_" + nameAccount, loginType).commit();
        }
    }

    public int getStartSource() {
        return startSource;
    }

    /** Logs the account out (all accounts for uin -1) and tells the callback. */
    public void logout(RemoteData.LogoutArgs args, IRemoteCallback callback) throws RemoteException {
        long uin = args.toBundle().getLong("uin");
        for (Long key : new ArrayList<Long>(servants.keySet())) {
            if (uin == -1L || key == uin) {
                AbstractBizServant servant = servants.remove(key);
                WnsLog.i(TAG, "logout " + key);
                if (servant != null) {
                    servant.logout(args.isTellServer());
                }
            }
        }
        protectBizServants();
        if (callback != null) {
            RemoteData.AuthResult result = new RemoteData.AuthResult();
            result.setResultCode(0);
            callback.onRemoteCallback(result.toBundle());
        }
    }
}
