/*
 * Uploads the log for a time range on a background thread. Either constructor stores its arguments
 * and normalises the range through checkTimespan. start hands the object to WnsThreadPool, and run
 * asks WnsTracer to prepare a log file ending at endTime and spanning the range. It then passes
 * that file with the server URLs, title, content, category, batch id and attach info to
 * WnsUploader and reports the outcome to the optional UploadCallback.
 */
package com.tencent.wns.service.upload;

import com.tencent.base.os.WnsThreadPool;
import com.tencent.wns.debug.WnsLog;
import com.tencent.wns.debug.WnsTracer;

import java.io.File;

public class WnsTraceUpload implements Runnable {

	private static final String TAG = "TraceSender";
	
	/**
	 * These defaults are overwritten by every constructor; title, content, category and listener
	 * stay null when the shorter constructor is used.
	 */
	private long uin = 999;
	private String serverUrl;
	private String backupServerUrl;
	private long startTime = -1;
	private long endTime = -1;
	private int level = -1;
	private String title;
	private String content;
	private UploadCallback listener;
	private String category;
	private long batchid = 0;
	private String attachInfo;
	
	/**
	 * Shorthand that starts an upload with no title, content, category or callback, so completion
	 * is not reported to anyone.
	 */
	public static void send(long uin, String server, String backupServer, long startTime, long endTime,
			int level, long batchid, String attachInfo){
		new WnsTraceUpload(uin, server, backupServer, startTime, endTime, level, batchid, attachInfo).start();
	}
	
	public static void send(long uin, String server, String backupServer, long startTime, long endTime,
			int level, String title, String content, int appType, String category, long batchid, String attachInfo, UploadCallback listener){
		new WnsTraceUpload(uin, server, backupServer, 
				startTime, endTime, level, title, content, appType, category, batchid, attachInfo, listener).start();
	}
	
	/**
	 * 
	 * @param startTime  起始时间，不大于0表示终止时间前一天
	 * @param endTime  终止时间，不大于0表示当前时间
	 */
	public WnsTraceUpload(long uin, String server, String backupServer, long startTime, long endTime,
			int level, long batchid, String attachInfo) {
		this.uin = uin;
		this.serverUrl = server;
		this.backupServerUrl = backupServer;
		this.startTime = startTime;
		this.endTime = endTime;
		this.level = level;
		this.batchid = batchid;
		this.attachInfo = attachInfo;
		checkTimespan();
	}
	
	/**
	 * 
	 * @param startTime  起始时间，不大于0表示终止时间前一天
	 * @param endTime  终止时间，不大于0表示当前时间
	 * @param listener  上传完成回调
	 */
	public WnsTraceUpload(long uin, String server, String backupServer, long startTime, long endTime,
			int level, String title, String content, int appType, String category, long batchid, String attachInfo, UploadCallback listener) {
		this.uin = uin;
		this.serverUrl = server;
		this.backupServerUrl = backupServer;
		this.startTime = startTime;
		this.endTime = endTime;
		this.level = level;
		this.title = title;
		this.content = content;
		this.listener = listener;
		this.category = category;
		this.batchid = batchid;
		this.attachInfo = attachInfo;
		checkTimespan();
	}
	
	/**
	 * The order matters: the swap happens only when endTime is positive, then the defaults apply.
	 * Start 5000 and end 2000 become 2000 and 5000; start 0 and end 0 at time T become T minus
	 * 86,400,000 ms and T. With end 0 and a start later than now, no swap happens and start stays
	 * after end.
	 */
	private void checkTimespan() {
		//startTime must little than endTime
		if (endTime > 0 && startTime > endTime) {
			long temp = startTime;
			startTime = endTime;
			endTime = temp;
		}
		
		//when endTime is not positive, means now
		if (endTime <= 0)
			endTime = System.currentTimeMillis();
		
		//when startTime is not positive, means endTime - one day 
		if (startTime <= 0)
			startTime = endTime - 24*60*60*1000;
		
	}
	/**
	 * Returns immediately; run executes later on a pool thread, so the caller learns the result
	 * only through the listener.
	 */
	public void start() {
        WnsThreadPool.getInstance().execute(this);
	};

	@Override
	public void run() {
		WnsLog.i(TAG, "BEGIN TraceUpload of " + getUin() + " with SERVER = " + serverUrl);
		
		// The window is passed as an end time plus a length; Math.abs keeps the length positive
		// even when start ended up after end.
		File file = WnsTracer.prepareReportLogFileByTime(getEndTime(), Math.abs(getEndTime() - getStartTime()));
		// The log prints the end time first and the start time second.
		WnsLog.i(TAG, String.format("Upload LogTime from [%s] to [%s]", WnsTracer.printTimeStr(getEndTime()), WnsTracer.printTimeStr(getStartTime())));
		
		// A missing, absent or empty file ends the task here, reporting failure to the listener
		// without any upload attempt.
		if (file == null || !file.exists() || file.length() == 0) {
			WnsLog.e(TAG, "END TraceUpload of " + getUin() + " With File Error : " + file);
			
			if (listener != null) {
				listener.onComplete(false);
			}
			
			return;
		}
		// The uploader's boolean result is forwarded unchanged to the listener when one was given.
		boolean result = WnsUploader.uploadFile(uin, getServerUrl(), file,
				title, content, category, getBackupServerUrl(), getBatchid(), getAttachInfo());

		if (listener != null) {
			listener.onComplete(result);
		}
	}
	
	public long getUin() {
		return uin;
	}

	public void setUin(long uin) {
		this.uin = uin;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getBackupServerUrl() {
		return backupServerUrl;
	}

	public void setBackupServerUrl(String backupServerUrl) {
		this.backupServerUrl = backupServerUrl;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public long getBatchid() {
		return batchid;
	}

	public void setBatchid(long batchid) {
		this.batchid = batchid;
	}

	public String getAttachInfo() {
		return attachInfo;
	}

	public void setAttachInfo(String attachInfo) {
		this.attachInfo = attachInfo;
	}
	
}
