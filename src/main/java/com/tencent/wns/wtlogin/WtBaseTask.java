/*
 * Base task that WtHelper queues by task ID and that reports one result to its listeners. start()
 * hands the task to WtHelper.execute, subclasses supply run() and getTaskId(), and finish()
 * delivers the result to the main listener first, then to each appended listener in insertion
 * order.
 */
package com.tencent.wns.wtlogin;

import java.util.ArrayList;
import java.util.List;

public class WtBaseTask implements Runnable {
	protected static final String TAG = "WtBaseTask";

	private String nameAccount;
	private long appId;

	// 该任务的起始时间
	private long beginTime = System.currentTimeMillis();

	// 监听器
	private WtBaseListener listener;
	/**
	 * Holds listeners from duplicate tasks that WtHelper merged into this one. It is created
	 * lazily and is changed only under this object's lock.
	 */
	private List<WtBaseListener> appendListeners;

	public WtBaseTask() {

	}

	@Override
	public void run() {

	}

	/**
	 * WtHelper uses this key to merge duplicates. For account "user1" and appId 7 it yields
	 * "#user1#7".
	 */
	public String getTaskId() {
		return "#" + getNameAccount() + "#" + getAppId();
	}

	public void start() {
		WtHelper.getInstance().execute(this);
	}

	/**
	 * Null listeners are skipped, so a duplicate task that had no listener adds nothing here.
	 */
	public void finish(WtBaseResult result) {
		if (listener != null) {
			listener.onTaskComplete(this, result);
		}
		if (appendListeners != null) {
			for (WtBaseListener listener : appendListeners) {
				if (listener != null) {
					listener.onTaskComplete(this, result);
				}
			}
		}
	}

	// 以下为存取器
	public String getNameAccount() {
		return nameAccount;
	}

	public void setNameAccount(String nameAccount) {
		this.nameAccount = nameAccount;
	}

	public long getAppId() {
		return appId;
	}

	public void setAppId(long appId) {
		this.appId = appId;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}

	public WtBaseListener getListener() {
		return listener;
	}

	public void setListener(WtBaseListener listener) {
		this.listener = listener;
	}

	public void appendListener(WtBaseListener listener) {
		synchronized (this) {
			if (appendListeners == null) {
				appendListeners = new ArrayList<WtBaseListener>();
			}
			appendListeners.add(listener);
		}
	}

	public void removeListener(WtBaseListener listener) {
		synchronized (this) {
			if (appendListeners != null)
				appendListeners.remove(listener);
		}
	}

}
