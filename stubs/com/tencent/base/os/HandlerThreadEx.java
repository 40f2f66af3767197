// Stand-in for the WNS SDK's base library (com.tencent.base.os.HandlerThreadEx), which no registry
// serves: a started HandlerThread (daemon or not, with a priority) whose Handler passes messages
// to the given callback.
package com.tencent.base.os;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Messenger;

public class HandlerThreadEx {

    private final HandlerThread thread;
    private final Handler handler;
    private final Messenger messenger;

    public HandlerThreadEx(String name, boolean daemon, int priority, Handler.Callback callback) {
        thread = new HandlerThread(name, priority);
        thread.setDaemon(daemon);
        thread.start();
        handler = new Handler(thread.getLooper(), callback);
        messenger = new Messenger(handler);
    }

    public Handler getHandler() {
        return handler;
    }

    public Messenger getMessenger() {
        return messenger;
    }

    public HandlerThread getThread() {
        return thread;
    }

    public void stop() {
        thread.quit();
    }
}
