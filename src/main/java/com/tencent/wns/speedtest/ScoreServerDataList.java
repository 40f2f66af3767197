/*
 * Serializable list of ScoreServerData for one key, plus the time it was last stored; replace
 * updates entries with a matching mServerIP or appends a new one.
 */
package com.tencent.wns.speedtest;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class ScoreServerDataList implements Serializable {

	/**
	 * A fixed serialVersionUID keeps files written by ScoreServerDataBase readable after
	 * compatible class changes.
	 */
	private static final long serialVersionUID = 493744146932933756L;
	private LinkedList<ScoreServerData> serverList;
	
	private long mTimeStamp;
	
	public ScoreServerDataList() {
		serverList = new LinkedList<ScoreServerData>();
		
		mTimeStamp = 0;
	}
	
	public void setTimeStamp(long time) {
		mTimeStamp = time;
	}
	
	public long getTimeStamp() {
		return mTimeStamp;
	}

	public void replace(ScoreServerData serverData) {
		if(serverData == null) {
			return;
		}
		if(serverList == null) {
			serverList = new LinkedList<ScoreServerData>();
			serverList.add(serverData);
			return;
		}
		
		boolean replaced = false;
		// Copies the four counters into every entry with an equal mServerIP, not only the first; a
		// null mServerIP in serverData never matches.
		for (ScoreServerData scoreServerData : serverList) {
			if (scoreServerData != null && scoreServerData.mServerIP != null) {
				if(scoreServerData.mServerIP.equals(serverData.mServerIP)) {
					replaced = true;
					scoreServerData.mRecentlyRequestNum = serverData.mRecentlyRequestNum;
					scoreServerData.mRecentlySlowRequestNum = serverData.mRecentlySlowRequestNum;
					scoreServerData.mTotalRequestNum = serverData.mTotalRequestNum;
					scoreServerData.mTotalSlowRequestNum = serverData.mTotalSlowRequestNum;
				}
			}
		}
		if(!replaced) {
			serverList.add(serverData);
		}
	}
	
	/**
	 * Returns the live list, so changes made by callers affect what is saved next.
	 */
	public List<ScoreServerData > getServerList() {
		return serverList;
	}
	
	public String toString() {
		String string = "serverList = ["+serverList+"],"+"timeStamp = "+mTimeStamp;
		return string;
		
	}
}
