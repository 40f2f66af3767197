/*
 * Decides whether the process should end itself: once startup has been running longer than a
 * configurable span while WnsGlobal reports power saving, a periodic clock listener asks WnsNotify
 * to send an event carrying this pid and calls System.exit(0) if sending fails.
 */
package com.tencent.wns.service;

import com.tencent.base.os.clock.Clock;
import com.tencent.base.os.clock.OnClockListener;
import com.tencent.base.os.clock.SimpleClock;

public class WnsSuicide {
	
	//检查是否需要自杀的时间间隔
	private static final long INTERVAL_CHECK_SUICIDE = 1000 * 30;
	
	//运行超过该时长后自杀
	private static long SUICIDE_TIMESPAN = 12 * 60 * 60 * 1000;
	
	//是否允许自杀
	private static boolean SUICIDE_ENABLED = true;
	
	/**
	 * 设置自杀的时间间隔
	 */
	static final public void setTimespan(long timespan) {
		// The span is in milliseconds and is compared with WnsGlobal.startupTimespan(); the
		// default is 12 hours, 43,200,000 ms.
		SUICIDE_TIMESPAN = timespan;
	}
	
	/**
	 * 设置是否允许自杀。当前忽略该设置。
	 */
	static final public void setEnabled(boolean enabled) {
	}
	
	static public boolean isSuicideTime() {
		
		if(!SUICIDE_ENABLED)
			return false;
				
		long now = WnsGlobal.startupTimespan();
		return  now > SUICIDE_TIMESPAN && WnsGlobal.isPowerSave();
	}
	
	static private SimpleClock SUICIDE_CLOCK = null;
	
	static private  OnClockListener SUICIDE_CLOCK_LISTENER = new OnClockListener() {
		@Override
		public boolean onClockArrived(Clock clock) {
			//每隔一段时间检测一次当前状态，如果在允许的范围内，则发送自杀消息

			if(isSuicideTime()) {
				
				//发送事件更新通知自杀
				if(!WnsNotify.sendEvent(4, android.os.Process.myPid())){
					//发送事件失败，直接自杀
					System.exit(0);
				}
			}
			
			return true;
		}};
	
}
