package com.tencent.wns.access;

import com.tencent.wns.debug.WnsTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects access records. Records wait until a batch is full or forceDeliver() is called, then
 * flush() writes the delivered ones, with the run mode and the client's ip, to the trace log:
 * this build has no report server.
 */
public class AccessCollector {

    private static final String TAG = "AccessCollector";
    private static final int BATCH = 50;

    private static final AccessCollector instance = new AccessCollector();

    private final List<Statistic> pending = new ArrayList<Statistic>();
    private final List<Statistic> delivered = new ArrayList<Statistic>();
    private volatile int runMode = 0;
    private volatile String clientIP = "";

    public static AccessCollector getInstance() {
        return instance;
    }

    public Statistic create() {
        return new Statistic();
    }

    public synchronized void collect(Statistic statistic) {
        if (statistic == null) {
            return;
        }
        pending.add(statistic);
        if (pending.size() >= BATCH) {
            forceDeliver();
        }
    }

    public synchronized void forceDeliver() {
        delivered.addAll(pending);
        pending.clear();
    }

    public void flush() {
        List<Statistic> out;
        synchronized (this) {
            out = new ArrayList<Statistic>(delivered);
            delivered.clear();
        }
        for (Statistic s : out) {
            WnsTracer.autoTrace(4, TAG, "mode=" + runMode + "|clientip=" + clientIP + "|" + s, null);
        }
    }

    /** A record of a command's result and value for an account; force delivers and flushes it at once. */
    public void report(String command, long uin, int code, long value, boolean force) {
        Statistic s = create();
        s.setValue(10, command);
        s.setValue(9, uin);
        s.setValue(11, code);
        s.setValue(12, value);
        collect(s);
        if (force) {
            forceDeliver();
            flush();
        }
    }

    public void reportForce(String command, long uin, int code, long value) {
        report(command, uin, code, value, true);
    }

    public void setRunMode(int mode) {
        runMode = mode;
    }

    public void setClientIP(String ip) {
        clientIP = ip;
    }
}
