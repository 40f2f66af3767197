package cn.jiguang.ald.connection;

import android.content.Context;
import android.os.Handler;

import cn.jiguang.ald.log.LogHelper;
import cn.jiguang.service.Protocol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the core's SDKs send over the push connection. send() hands a packet to the connection's
 * handler thread, which keeps it as a pending record and sends it while the connection is logged
 * in; a record stays until the server's answer under its key arrives (saveResult), and is sent
 * again after a reconnection. put() keeps the values the SDKs hand to the connection.
 */
final class DataStore {
    private static final String TAG = "DataStore";
    private static final DataStore instance = new DataStore();

    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private final List<PendingRecord> pending = new ArrayList<>();
    private Handler handler;
    private boolean connected;

    private DataStore() {
    }

    static DataStore getInstance() {
        return instance;
    }

    final void init(Context context, Handler handler) {
        this.handler = handler;
    }

    final void put(String key, Object value) {
        values.put(key, value);
    }

    final void send(final byte[] data, final String key, final int method) {
        if (handler == null) {
            saveData(data, key, method);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                saveData(data, key, method);
            }
        });
    }

    final void saveData(byte[] data, String key, int method) {
        if (data == null) {
            return;
        }
        addRecord(new PendingRecord(data, key, method));
    }

    final synchronized void addRecord(PendingRecord record) {
        pending.add(record);
        if (connected) {
            transmit(record);
        }
    }

    final synchronized void removeRecord(PendingRecord record) {
        pending.remove(record);
    }

    /** The server answered the records sent under this key. */
    final synchronized void saveResult(long connHandle, String key, Object result) {
        Iterator<PendingRecord> it = pending.iterator();
        while (it.hasNext()) {
            PendingRecord record = it.next();
            if (record.key != null && record.key.equals(key)) {
                it.remove();
            }
        }
    }

    final synchronized void onConnected() {
        connected = true;
        for (PendingRecord record : new ArrayList<>(pending)) {
            transmit(record);
        }
    }

    final synchronized void onDisconnected() {
        connected = false;
    }

    private void transmit(PendingRecord record) {
        ReportSender.sending.set(true);
        try {
            Protocol.SendData(ConnectionWorker.connHandle.get(), record.data, record.method);
        } catch (UnsatisfiedLinkError e) {
            LogHelper.warnDetail(TAG, "no connection library: " + e.getMessage());
        } finally {
            ReportSender.sending.set(false);
        }
    }
}
