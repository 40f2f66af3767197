// Stand-in for the WNS SDK's base library (com.tencent.base.os.WnsThreadPool), which no registry
// serves: the SDK's shared pool of worker threads.
package com.tencent.base.os;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WnsThreadPool implements Executor {

    private static final WnsThreadPool INSTANCE = new WnsThreadPool();

    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "Wns.ThreadPool");
        t.setDaemon(true);
        return t;
    });

    public static WnsThreadPool getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
