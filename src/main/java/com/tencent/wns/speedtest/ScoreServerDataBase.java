/*
 * Keeps per-key lists of server score data in memory and persists the whole map with Java
 * serialization to the app-private file scoremap. The constructor loads that file. Each setData
 * stamps the entry with the current time and rewrites the file, first dropping entries stamped
 * more than 90 days earlier.
 */
package com.tencent.wns.speedtest;

import android.content.Context;

import com.tencent.base.Global;
import com.tencent.wns.debug.WnsLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class ScoreServerDataBase {
	private static final String TAG ="ScoreServerDataBase";
	/**
	 * 24*60*60*1000 = 86,400,000 ms fits in an int; multiplying by the long 90l gives
	 * 7,776,000,000 ms in long arithmetic, which an int multiply would overflow.
	 */
	private static final long EXPIRE_TIME = (24 * 60 * 60 * 1000) * 90l; //90天过期
	
	private HashMap<String, ScoreServerDataList>  mScoreServerProfileMap;
	private String mFileName = "scoremap";	

	public ScoreServerDataBase () {
		mScoreServerProfileMap = new HashMap<String, ScoreServerDataList > ();

		loadHashMap();
	}
	
	public ScoreServerDataList getData(String key) {
		return mScoreServerProfileMap.get(key);
	}
	
	/**
	 * Merges one server's data into the key's list by server IP, so other servers already stored
	 * under the key are kept.
	 */
	public void setData(String key, ScoreServerData value) {
		ScoreServerDataList scoreServerDataList = getData(key);
		
		if(scoreServerDataList == null) {
			scoreServerDataList = new ScoreServerDataList();
		}
		scoreServerDataList.replace(value);
		scoreServerDataList.setTimeStamp(System.currentTimeMillis());
		mScoreServerProfileMap.put(key, scoreServerDataList);
		
		saveHashMap();
	}
	
	/**
	 * Replaces the key's whole list; a null list is ignored and leaves the stored entry unchanged.
	 */
	public void setData(String key, ScoreServerDataList value) {
		if(value == null) {
			return;
		}
		value.setTimeStamp(System.currentTimeMillis());
		mScoreServerProfileMap.put(key, value);
		
		saveHashMap();
	}
	
	
	/**
	 * Returns false only when there is no application context; a failed write is logged and still
	 * reports true.
	 */
	private boolean saveHashMap() {
		WnsLog.i(TAG, "saveHashMap");

		
		removeExpireData();
		
		Context context = Global.getApplicationContext();
		
		if (context == null) {
			WnsLog.e(TAG, "saveHashMap() Global.getApplicationContext() == null");
			return false;
		}
		
	    ObjectOutputStream out = null;
	    try { 
			// Mode 0 is Context.MODE_PRIVATE, which replaces the file's previous contents.
			FileOutputStream fos = context.openFileOutput(mFileName, 0);
			out = new ObjectOutputStream( new BufferedOutputStream(fos) );
			out.writeObject(mScoreServerProfileMap);
			print();
	    } catch (Exception e) {
	        WnsLog.e(TAG, "writeObject Exception", e);
	    }
	    
	    if (out != null) {
	        try {
	            out.close();
	        } catch (Exception e) {
	            WnsLog.e(TAG, "closeObject Exception", e);
	        }
	    }
	    return true;
	}

	
	/**
	 * On a missing or unreadable file the map stays the empty one made in the constructor; an
	 * unreadable file is also deleted so the next load does not fail on it again.
	 */
	private  boolean loadHashMap(){
		WnsLog.i(TAG, "loadHashMap");
	    Context context = Global.getApplicationContext();
	    
	    if (context == null) {
	    	WnsLog.e(TAG, "loadHashMap() Global.getApplicationContext() == null");
			return false;
	    }
	    
	    BufferedInputStream bis;
		try {
			FileInputStream fileInput = context.openFileInput(mFileName);
			bis= new BufferedInputStream(fileInput, 8192);
		} catch (FileNotFoundException e1) {
			WnsLog.e(TAG, "loadHashMap() FileNotFoundException", e1);
			return false;
		}
	    ObjectInputStream in = null;
	    
	    try {
	        in = new ObjectInputStream(bis);
	        mScoreServerProfileMap = (HashMap<String, ScoreServerDataList>) in.readObject();
	        
	        // A serialized null is replaced by an empty map so later lookups never hit a null map.
	        if(mScoreServerProfileMap == null) {
	        	mScoreServerProfileMap = new HashMap<String, ScoreServerDataList>();
	        	
	        	if (in != null) {
	    	        try {
	    	            in.close();
	    	        } catch (Exception e) {
	    	            WnsLog.e(TAG, "closeObject Exception", e);
	    	        }
	    	    }
	        	
	        	return false;
	        }
	        
	        print();
	    } catch (Exception e) {
	        WnsLog.e(TAG, "loadHashMap() readObject Exception", e);
	        context.deleteFile(mFileName); //删除bad file
	        try {
	            (in != null ? in : bis).close();
	        } catch (Exception ex) {
	            WnsLog.e(TAG, "closeObject Exception", ex);
	        }
	        return false;
	    }
	    
	    if (in != null) {
	        try {
	            in.close();
	        } catch (Exception e) {
	            WnsLog.e(TAG, "closeObject Exception", e);
	        }
	    }
	    return true;
	}
	
	private void removeExpireData() {
		ArrayList<String> expireList = new ArrayList<String>();
		// Keys are gathered first and removed in a second loop, because removing from the map
		// while iterating its keySet would throw ConcurrentModificationException.
		for (String key : mScoreServerProfileMap.keySet()) {
			ScoreServerDataList value = mScoreServerProfileMap.get(key);
			if(value != null) {
				if((System.currentTimeMillis()-value.getTimeStamp()) > EXPIRE_TIME) {
					expireList.add(key);
				}
			}
		}
		
		for(String key : expireList) {
			ScoreServerDataList value = mScoreServerProfileMap.remove(key);
			WnsLog.i(TAG, "removeExpireData key = "+key+",value = "+value);
		}
		
		expireList.clear();
	}
	
	
	private void print() {
	  }
}
