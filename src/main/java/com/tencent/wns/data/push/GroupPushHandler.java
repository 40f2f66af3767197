/*
 * Forwards push payloads over IPC to a service in the same app package, binding to it on demand.
 * handlePush packs the payload, uid and command into a Message bundle and sends it through the
 * service Messenger. init binds, then blocks the calling thread until onServiceConnected notifies
 * or 20 seconds pass. A send failure unbinds, so the next push binds again.
 */
package com.tencent.wns.data.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.tencent.base.Global;
import com.tencent.base.os.WnsThreadPool;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public class GroupPushHandler implements IPush {

    private static final String TAG = "GroupPushHandler";

    private static final class Container {
        private static final GroupPushHandler instance = new GroupPushHandler();
    }

    public static GroupPushHandler getInstance() {
        return Container.instance;
    }

    private GroupPushHandler() {
    }

    Context mContext = Global.getContext();

    final Messenger mClientMessenger = new Messenger(new IncomingHandler());

    Messenger mServiceMessenger = null;

    /**
     * Volatile because it is written in the connection callbacks and read by pushing threads.
     */
    volatile boolean mBound;

    final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            WnsLog.d(TAG, "onServiceConnected");
            mServiceMessenger = new Messenger(binder);
            mBound = true;
            // Must lock the same monitor that init waits on. Because init's wait releases that
            // lock, this callback can take it and wake the waiter.
            synchronized (GroupPushHandler.this) {
                GroupPushHandler.this.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            WnsLog.d(TAG, "onServiceDisconnected");
            mBound = false;
            mServiceMessenger = null;
        }
    };

    @Override
    public void handlePushAsync(final QmfDownstream stream, final HandlePushCallback cb) {
        WnsThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (handlePush(stream) && cb != null)
                    cb.handledSucc();
            }
        });
    }

    @Override
    public synchronized boolean handlePush(QmfDownstream stream) {
        if (stream == null) {
            WnsLog.i(TAG, "stream == null");
            return false;
        }
        if (stream.BusiBuff == null) {
            WnsLog.i(TAG, "stream.BusiBuff == null");
            return false;
        }

        // Returns false when the service is not bound within the wait, so the payload is dropped
        // rather than queued.
        if (!init()) {
            WnsLog.e(TAG, "!init()");
            return false;
        }

        Message msg = Message.obtain();
        msg.getData().putByteArray("data", stream.BusiBuff);
        msg.getData().putString("uid", stream.uid);
        msg.getData().putString("cmd", stream.ServiceCmd);

        try {
            mServiceMessenger.send(msg);
            return true;
        } catch (Exception e) {
            WnsLog.e(TAG, "handlePush() send error. " + e.getMessage());
            // Unbinding clears mBound, so the next handlePush starts a fresh bind.
            release();
            WnsLog.i(TAG, "handlePush() ipc cmd=" + stream.ServiceCmd);
            return false;
        }
    }

    static class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    synchronized boolean init() {
        if (mBound)
            return true;

        WnsLog.d(TAG, "start bindService");
        Intent intent = new Intent("com.tencent.group.service.GroupPushService");
        intent.setPackage(mContext.getPackageName());
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);

        // Wait up to 20 s for onServiceConnected to notify
        try {
            // Returns early on notifyAll or interruption. The result is whatever mBound holds at
            // that moment, so a connection that arrives after 20 seconds still reports false for
            // this call.
            wait(20 * 1000);
        } catch (InterruptedException e) {
            WnsLog.e(TAG, "group handler bind failed", e);
        }

        WnsLog.d(TAG, "end bindService mBound = " + mBound);
        return mBound;
    }

    /**
     * Does nothing unless bound. mServiceMessenger is left as it is and is replaced on the next
     * connect.
     */
    public void release() {
        if (!mBound)
            return;

        mContext.unbindService(mConnection);
        mBound = false;
    }
}
