/*
 * Records each startup time in a private file and enters safe mode when too many restarts fall
 * inside a sliding time window. check loads the stored list through loadHistory and drops entries
 * older than the window. It then appends the new time and either clears the file and triggers safe
 * mode, or writes the list back through saveHistory. Both helpers share the one file name, so
 * anything written by saveHistory is what the next loadHistory sees. clear simply stores an empty
 * list, which restarts counting.
 */
package com.tencent.wns.service;

import android.content.Context;

import com.tencent.base.Global;
import com.tencent.safemode.SafeModeConst;
import com.tencent.safemode.SafeModeManagerClient;
import com.tencent.wns.debug.WnsLog;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.LinkedList;

/**
 * 崩溃保护逻辑
 * 
 * 每次程序启动的时候记录重启时间，当配置的时间窗口内重启次数达到上限时认为发生连续崩溃，进入安全模式
 */

public class WnsProtect {

    private static final String TAG = "WnsProtect";
    
    private static final String mFileName = "restartHistory";


    /**
     * restartTime must use the same clock as the stored entries, since it is compared with them
     * directly; the window length and limit come from SafeModeManagerClient on every call.
     */
    public static void check(long restartTime){
    	long restartDurationThreshold = SafeModeManagerClient.getInstance().getRestartDurationThreshold();
    	long restartMaxTimes = SafeModeManagerClient.getInstance().getRestartMaxTimes();
    	// A zero window disables the protection entirely: nothing is read or written.
    	if (restartDurationThreshold == 0) {
    		return;
    	}
        LinkedList<Long> restartHistory = loadHistory();
        if (restartHistory == null) {
            restartHistory = new LinkedList<Long>();
        }

        // 重启历史为空，加入第一次初始时间戳
        if (restartHistory.size()==0) {
            restartHistory.add(restartTime);
            saveHistory(restartHistory);
            return;
        }
        
        // A time earlier than the newest record means the clock moved backwards; the history is
        // wiped and this restart is not recorded, so counting starts over at the next launch.
        if (restartTime < restartHistory.get(restartHistory.size() - 1)) {
        	clear();
        	return;
        }

        // 将小于保护间隔的时间戳删除
        long startTime = restartTime - restartDurationThreshold;
        WnsLog.w(TAG, "restartTime = " + restartTime + ", restartDurationThreshold" + restartDurationThreshold);

        // Trimming is needed only when the oldest record predates the window; the list is
        // ascending because earlier times are rejected above.
        if (startTime > restartHistory.get(0)) {		//删除无效的重启纪录	
        	if (startTime >= restartHistory.get(restartHistory.size() - 1)) {		
        		restartHistory.clear();		//没有有效的重新记录，把所有的重启纪录都清除
        	} else {
        		// binarySearch requires the ascending order. A hit gives the index of a record
        		// equal to startTime; a miss returns -(insertionPoint)-1. For [5000, 6000, 8000]
        		// and startTime 7000 it returns -3, so -index-1 = 2 and 5000 and 6000 are removed
        		// from the head.
        		int index = Collections.binarySearch(restartHistory, startTime);		//定位窗口起点在记录中的位置
        		if (index >= 0) {
        			for (int i = 0; i < index; i++) restartHistory.remove();
        		} else {
        			for (int i = 0; i < -index -1; i++) restartHistory.remove();
        		}
        	}
        }

        restartHistory.add(restartTime);
        
        // The count includes the restart just added. With a limit of 3, the third restart inside
        // the window triggers. An empty history returns earlier, so a first restart never reaches
        // this test.
        if (restartHistory.size() >= restartMaxTimes) { 
        	// The file is emptied before safe mode is triggered, so the next startup begins with a
        	// fresh window.
        	clear();
        	SafeModeManagerClient.getInstance().triggerSafeMode(7, SafeModeConst.SafeModeScene.START_CRASH_NATIVE);
        	return;
        }
        
        // This save is reached only when safe mode was not triggered, so the stored file holds
        // the current window.
        saveHistory(restartHistory);
    }
    
    
    public static void clear(){
    	saveHistory(new LinkedList<Long>());
    }

    
    //保存重启记录纪录
    private static void saveHistory(LinkedList<Long> history) {
        Context context = Global.getApplicationContext();
        if (context == null){
        	WnsLog.e(TAG, "saveHistory() Global.getApplicationContext() == null");
        	return;
        }
        
        ObjectOutputStream objectoutputstream = null;
        try {

            FileOutputStream outstream = context.openFileOutput(mFileName,
                    Context.MODE_PRIVATE);

            objectoutputstream = new ObjectOutputStream(
                    new BufferedOutputStream(outstream));

            objectoutputstream.writeObject(history);
        } catch (Exception error) {
            WnsLog.e(TAG, "writeObject Exception", error);
           
        }
        // Closing the object stream also flushes the BufferedOutputStream beneath it; without it
        // the serialized bytes may never reach the file.
        if (objectoutputstream != null) {
            try {
            	objectoutputstream.close();
            } catch (Exception error) {
                WnsLog.e(TAG, "closeObject Exception", error);
            }
        }
    }
    
    
    /**
     * Returns an empty list, never null, when there is no context, when the file does not exist,
     * or when it cannot be deserialized; the cast to LinkedList<Long> is unchecked.
     */
    private static LinkedList<Long> loadHistory() {
        Context context = Global.getApplicationContext();
        LinkedList<Long> result = new LinkedList<Long>();
        if (context == null){
        	WnsLog.e(TAG, "loadHistory() Global.getApplicationContext() == null");
        	return result;
        }
        
        FileInputStream instream = null;
        try {
            instream = context.openFileInput(mFileName);
        } catch (FileNotFoundException fileerror) {
            WnsLog.e(TAG, "loadHistory() FileNotFoundException");
            return result;
        }

        ObjectInputStream objectinputstream = null;
        try {
            objectinputstream = new ObjectInputStream(instream);

            result = (LinkedList<Long>) objectinputstream
                    .readObject();

            if (result == null) {
                result = new LinkedList<Long>();
            }
        } catch (Exception error) {
            // 读取失败时删除记录文件
            WnsLog.e(TAG, "loadHistory() readObject Exception", error);
            // A file that cannot be read is deleted so later loads start empty instead of failing
            // each time.
            context.deleteFile(mFileName);
        }
        try {
        	(objectinputstream != null ? objectinputstream : instream).close();
        } catch (Exception error) {
            WnsLog.e(TAG, "closeObject Exception", error);
        }
        return result;
    }
}
