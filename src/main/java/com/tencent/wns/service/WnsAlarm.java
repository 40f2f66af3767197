/*
 * Drives the periodic heartbeat. A system alarm clock is always set, and a SimpleClock is added
 * when that alarm fails or the manufacturer appears in the config list; both feed notifyAlarmTime.
 * That method denies ticks arriving more than 30 seconds before the interval is up, then checks
 * runtime state and calls the registered listeners. start calls stop first, and setInteval updates
 * the shared interval and both clocks.
 */
package com.tencent.wns.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.base.Global;
import com.tencent.base.os.clock.AlarmClock;
import com.tencent.base.os.clock.AlarmClockService;
import com.tencent.base.os.clock.Clock;
import com.tencent.base.os.clock.OnClockListener;
import com.tencent.base.os.clock.SimpleClock;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.debug.WnsTracer;

import java.util.ArrayList;
import java.util.List;

public class WnsAlarm {

	/**
	 * Heartbeat interval in milliseconds, 180 s by default; the throttle in notifyAlarmTime also
	 * measures against it.
	 */
	private static volatile long NEXT_INTERVAL = 180*1000;
	private static SimpleClock simpleClock;

	public static interface WnsAlarmListener {
		public void onAlarmArrived();
	}

	public static final AlarmClock SYSTEM_ALARM = new AlarmClock("wns.heartbeat",
			180*1000, new OnClockListener() {
				@Override
				public boolean onClockArrived(Clock clock) {
					notifyAlarmTime("SYSTEM");
					return true;
				}
			});

	private static final OnClockListener FOREGROUND_ALARM_LISTENER = new OnClockListener() {
		@Override
		public boolean onClockArrived(Clock clock) {
			notifyAlarmTime("FOREGROUND");
			return true;
		}
	};

	/**
	 * Set at class load, so any tick within NEXT_INTERVAL minus 30 s of that moment is denied.
	 */
	private static volatile long LAST_ALARM_TIME = System.currentTimeMillis();

	private static void notifyAlarmTime(String trigger) {
		// 防止太近
		WnsTracer.autoTrace(1, "WnsAlarm",
				"Alarm Notify From " + trigger, null);
		synchronized (WnsAlarm.class) {
			// Example: with the 180000 ms interval, a tick 150000 ms or less after the last
			// accepted one is denied, and one at 150001 ms passes.
			if (System.currentTimeMillis() - LAST_ALARM_TIME <= NEXT_INTERVAL
					- 30 * 1000) {
				WnsTracer.autoTrace(2, "WnsAlarm",
						"Alarm Denied From " + trigger, null);
				return;
			}
		}
		LAST_ALARM_TIME = System.currentTimeMillis();

		WnsGlobal.checkRuntimeState();
		notifyListeners();
	}

	public static void start() {
		stop();
		boolean ret = AlarmClockService.set(SYSTEM_ALARM);
		String hbManu = (String) ConfigManager.getInstance().getSetting()
				.getObject("HeartbeatHandlerManu", "");
		// 系统闹钟设置失败或当前厂商在配置列表中时，用SimpleClock开启心跳
		if (!ret || (!TextUtils.isEmpty(hbManu) && hbManu.contains(Build.MANUFACTURER.toLowerCase()))) {
			WnsTracer.autoTrace(1, "WnsAlarm",
					"alarmManager failed use SimpleClock ," + "manu=" +
							Build.MANUFACTURER +",hbUseHandlerManu="+hbManu+
							",amarlMgr re="+ret, null);
			// The handle is kept so that stop and setInteval can reach this clock.
			simpleClock = SimpleClock.set(NEXT_INTERVAL, NEXT_INTERVAL, FOREGROUND_ALARM_LISTENER);
		}

		WnsTracer.autoTrace(4, "WnsAlarm",
				"Heartbeat Alarm Enabled :)", null);
	}

	public static void stop() {
		AlarmManager am = (AlarmManager) Global
				.getSystemService(Context.ALARM_SERVICE);

		// Builds an intent from the alarm's name prefix and cancels any matching broadcast
		// PendingIntent in AlarmManager, then cancels both clocks.
		Intent intent = new Intent(SYSTEM_ALARM.getNamePrefix());

		PendingIntent pendingIntent = PendingIntent.getBroadcast(Global
				.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		am.cancel(pendingIntent);
		SYSTEM_ALARM.cancel();
		SimpleClock.cancel(simpleClock);
	}

	public static void setInteval(long interval) {
		synchronized (WnsAlarm.class) {
			NEXT_INTERVAL = interval;
		}
		SYSTEM_ALARM.setInterval(interval);
		if (simpleClock != null) {
			simpleClock.setInterval(interval);
		}
	}

	public static long getInterval() {
		return NEXT_INTERVAL;
	}

	// Listeners
	private static List<WnsAlarmListener> SYSTEM_ALARM_LISTENERS = new ArrayList<WnsAlarm.WnsAlarmListener>();

	private static void notifyListeners() {

		Object[] objs = null;
		// Listeners are copied under the lock and called outside it, so a listener can add or
		// remove listeners without changing the list while it is being walked.
		synchronized (SYSTEM_ALARM_LISTENERS) {
			objs = SYSTEM_ALARM_LISTENERS.toArray();
		}
		for (int i = 0; i < objs.length; i++) {
			WnsAlarmListener listener = (WnsAlarmListener) objs[i];
			listener.onAlarmArrived();
		}
	}

	public static void addListener(WnsAlarmListener listener) {
		synchronized (SYSTEM_ALARM_LISTENERS) {
			SYSTEM_ALARM_LISTENERS.add(listener);
		}
	}

	public static void removeListener(WnsAlarmListener listener) {
		synchronized (SYSTEM_ALARM_LISTENERS) {
			SYSTEM_ALARM_LISTENERS.remove(listener);
		}
	}

}
