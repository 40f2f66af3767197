package com.tencent.wns.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.B2Ticket;

import java.util.Map;

/**
 * The calls the app makes to the WNS service. The service is bound in this process, so asInterface
 * gives back the service's own Stub; a binder of another process gives null, which the app takes
 * as a service it cannot reach.
 */
public interface IWnsService extends IInterface {

    boolean ping() throws RemoteException;

    /** Registers the app (Bundle: "ipc.client.info", "ipc.client.notifier", "ipc.client.proc_name"); the service's pid. */
    int setClientInfo(Bundle info) throws RemoteException;

    void invoke(int cmd, Bundle args, IRemoteCallback callback) throws RemoteException;

    Map getLoginedAccounts() throws RemoteException;

    A2Ticket getA2Ticket(String nameAccount) throws RemoteException;

    Map getA2TicketList(String[] nameAccounts) throws RemoteException;

    B2Ticket getB2Ticket(long uin) throws RemoteException;

    void setPushState(long uin, boolean enabled, int flag) throws RemoteException;

    void setGuestMode(long uin, boolean guest) throws RemoteException;

    void setExtraInfos(String key, Bundle value) throws RemoteException;

    void setExtraParams(String key, String value) throws RemoteException;

    void setExtraParamsMemKV(String name, String key, String value) throws RemoteException;

    int getServerState() throws RemoteException;

    Map<String, Map<String, Object>> getConfig() throws RemoteException;

    boolean setTimer(String id, long start, long end, boolean wifiOnly) throws RemoteException;

    boolean removeTimer(String id) throws RemoteException;

    boolean checkTimer(String id) throws RemoteException;

    boolean setXiaoMiId(long uin, String xiaomiId) throws RemoteException;

    boolean setHuaweiId(long uin, String huaweiId) throws RemoteException;

    Map getServiceInfos(String name) throws RemoteException;

    void ackPush(long uin, long timeStamp) throws RemoteException;

    abstract class Stub extends Binder implements IWnsService {

        private static final String DESCRIPTOR = "com.tencent.wns.ipc.IWnsService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWnsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IWnsService ? (IWnsService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
