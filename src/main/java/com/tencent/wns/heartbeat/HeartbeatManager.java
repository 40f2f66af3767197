/*
 * Filters heartbeat requests through a swappable strategy and runs the accepted ones on a Handler
 * the caller supplies. sendHeartbeat asks the strategy whether the scene may send. If it may,
 * sendHB takes a wake lock when the app is in the background and posts a Heartbeat task. That task
 * makes sure the login is done, sends the heartbeat through SessionManager, may restart the alarm,
 * and then releases the lock. Queued tasks read the shared strategy field when they run, not when
 * they are posted.
 */
package com.tencent.wns.heartbeat;

import android.os.Handler;

import com.tencent.base.Global;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.service.AbstractBizServant;
import com.tencent.wns.service.WakeLockManager;
import com.tencent.wns.service.WnsAlarm;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.session.SessionManager;

/**
 * 1. 判断HB是否可以在当前的场景下发送
 * 2. 保持心跳，是否触发resetHBPeriod
 *
 */
public class HeartbeatManager
{

	public static final String TAG = "HeartbeatManager";

	/**
	 * Created eagerly, but the constructor is public, so other instances can still exist.
	 */
	private static HeartbeatManager instance = new HeartbeatManager();

	private HeartbeatStrategy strategy;

	public static HeartbeatManager getInstance()
	{
		return instance;
	}

	public HeartbeatManager()
	{
		strategy = StrategyFactory.getDefaultHeartbeatStrategy();
	}

	public void setStrategy(HeartbeatStrategy strategy)
	{
		this.strategy = strategy;
	}
	
	public boolean sendHeartbeat(byte scene, Handler handler, AbstractBizServant bizServant)
	{
		
		if (strategy == null)
        {
			// Reached only if setStrategy(null) was called or the factory gave no strategy.
			throw new IllegalStateException("must set strategy  first");
		}
		
        if (strategy.canSendHB(scene))
        {
			return sendHB(scene, handler, bizServant);
		}
		else
		{
			WnsLog.i(TAG, "cant't send heartbeat scene=" + scene + ", strategy=" + strategy);
			return false;
		}

	}

	private boolean sendHB(byte scene, Handler handler, AbstractBizServant bizServant)
	{
		// 后台时持有唤醒锁，-1 表示未获取
        int wakelockSeq = !WnsGlobal.isForeground() ? WakeLockManager.getInstance().acquire(Global.getApplicationContext()) : -1;
		// Posting at the front runs the heartbeat ahead of messages already queued on this
		// handler.
		handler.postAtFrontOfQueue(new Heartbeat(scene, bizServant, wakelockSeq));
		return true;
	}
	
	public class Heartbeat implements Runnable
	{
		
		byte scene = 3;
		
		int wakelockSeq;
		
		AbstractBizServant bizServant;
		
		public Heartbeat(byte scene, AbstractBizServant bizServant, int wakelockSeq)
		{
			this.scene = scene;
			this.bizServant = bizServant;
			this.wakelockSeq = wakelockSeq;
		}

		@Override
		public void run()
		{
			bizServant.ensureB2Login();
	        SessionManager.Instance().sendHeartBeat(bizServant.getAccountUin(), scene);

	        // The strategy is read at run time, so a setStrategy call made after posting decides
	        // here.
	        if (strategy.enableResetHBPeriod(scene))
			{
				resetHBPeriod();
			}
			
			// Released last, so the device stays awake through the send and the alarm restart.
			WakeLockManager.getInstance().release(wakelockSeq);
		}
	}
	
	private void resetHBPeriod()
	{
		WnsLog.w(TAG, "reset heartbeat period");
		WnsAlarm.start();
	}

}
