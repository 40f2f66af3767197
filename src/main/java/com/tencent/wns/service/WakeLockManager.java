/*
 * Shares one partial wake lock among callers, one hold per key. acquire creates the lock when it
 * is first needed, takes a hold, records a new key and posts a delayed main-looper message whose
 * what is that key. The hold is dropped by release or by that timed message, whichever removes the
 * key from pendingKeys first, so each hold is released once. An Android WakeLock is
 * reference-counted by default, so the lock stays held until every outstanding hold is released.
 */
package com.tencent.wns.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import com.tencent.wns.debug.WnsLog;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p/>
 * 在需要使用WakeLock的情况下，所有代码都要通过此类去使用WakeLock。
 * <p/>使用示例：
 * <pre>
 * 	int key = WakeLockManager.getInstance().acquire(context);
 *  do something...
 *  WakeLockManager.getInstance().release(key);
 * </pre>
 *
 */

public class WakeLockManager implements Handler.Callback {

	/**
	 * 每次acquire WakeLock的默认延迟时间，超过该时间如果还没有调用release，则自动释放WakeLock
	 */
	public static final long WAKE_LOCK_LIFE_ONE_SEC = 1000;


	public static final String TAG = "WakeLockManager";

	private volatile PowerManager.WakeLock mWakeLock;

	/**
	 * Key counter; the first key handed out is 1.
	 */
	private AtomicInteger what = new AtomicInteger(0);

	/**
	 * Keys whose hold has not yet been released; whoever removes a key here releases its hold.
	 */
	private final Set<Integer> pendingKeys = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());

    private Handler handler;

    /**
     * 无效的key，表示参数错误或者没有acquie到wakeLock
     */
    public static final int NOT_A_MSG = -1;

    private WakeLockManager() {
        if(handler==null){
            // Timeout messages run on the main looper, whatever thread the caller is on.
            handler = new Handler(Looper.getMainLooper(),this);
        }
    }

    private static WakeLockManager instance = new WakeLockManager();

    public static WakeLockManager getInstance() {
        return instance;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what==NOT_A_MSG){
            return false;
        }
        // If release already removed the key, its hold is gone and there is nothing left to do.
        if (!pendingKeys.remove(msg.what)) {
            return true;
        }
        realRelease();
        WnsLog.i(TAG, "wakeLock seq=" + msg.what + " released");
        return true;
    }

    /**
	 * 获取一个WakeLock，过期时间{@value WAKE_LOCK_LIFE_ONE_SEC}
	 * 
	 * @param context 调用context，非空
	 * @return WakeLock的key，只有{@link #release(int)}方法才能接受这个key参数。
	 */
	public int acquire(Context context) {
		return acquire(context, WAKE_LOCK_LIFE_ONE_SEC);
	}

    /**
     * 获取一个WakeLock
     * @param context 调用context，非空
     * @param delayInMs WakeLock的过期时间，过期后自动释放，单位：毫秒
     * @return WakeLock的key，只有{@link #release(int)}方法才能接受这个key参数。
     */
	public int acquire(Context context,long delayInMs) {
		aquireRealLock(context);

        // When no lock exists and none could be made, for example because the context is null, no
        // hold is taken and NOT_A_MSG is returned.
        if(mWakeLock!=null) {
            mWakeLock.acquire();
            int key = what.incrementAndGet();
            pendingKeys.add(key);
            // Example: with the default 1000 ms, a caller that never calls release has its hold
            // dropped by handleMessage about one second later.
            handler.sendEmptyMessageDelayed(key, delayInMs);
            WnsLog.i(TAG, "wakeLock seq=" + key + " acquired");
            return key;
        }

        return NOT_A_MSG;
    }

    /**
     * 释放一个WakeLock
     * @param key {@link #acquire(Context)}返回的key
     */
	public void release(int key) {
		if (key == NOT_A_MSG) {
			return;
		}

        // Removing the key first means release and the timeout cannot both drop the hold, because
        // the set's remove succeeds for only one of them.
        if (!pendingKeys.remove(key)) {
            return;
        }

        // Cancels the pending timeout for this key; if it has already run, this does nothing.
        handler.removeMessages(key);

        realRelease();

        WnsLog.i(TAG, "wakeLock seq=" + key + " released");

    }

    private void realRelease() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            try {
                mWakeLock.release();
            } catch (Exception e) {
                WnsLog.e(TAG, "wakeLock realRelease failed", e);
                // After a failed release the lock reference is cleared, so the next acquire builds
                // a new lock.
                mWakeLock = null;
            }
		}
	}

    /**
     * Synchronized so that first acquires on several threads create only one lock.
     */
    private synchronized void  aquireRealLock(Context context){
        try {
            if (context != null && mWakeLock == null) {
                PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
                mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            }
        } catch (Exception e) {
            WnsLog.e(TAG, "instance exception", e);
            mWakeLock = null;
        }
    }

}
