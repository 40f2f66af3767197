/*
 * Keeps named time windows in a concurrent map and persists it in Option as a hex string of the
 * serialized map. The singleton reloads that string at construction, and every method that changes
 * the map rewrites it through save(). triggerTimer() is polled with a listener: it reports windows
 * that are active and, once only, windows whose end has passed, removing those. Ids ending in "*"
 * act as prefix patterns for removal and lookup.
 */
package com.tencent.wns.timer;

import android.text.TextUtils;

import com.tencent.base.data.Convert;
import com.tencent.base.util.DataUtils;
import com.tencent.wns.data.Option;
import com.tencent.wns.debug.WnsLog;

import java.io.IOException;
import java.io.OptionalDataException;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WnsTimerCenter {
	
	public static final String TAG = "WnsTimerCenter";

    public static final String WNS_TIMER_CENTER = "WnsTimerCenter";

	public static interface TimerListener {
		/**
		 * 
		 * @param timerId 定时器id
		 * @param overDate true表示当前定时器完成使命应该删除
		 */
		public void onTime(String timerId, boolean overDate, boolean onlyWifi);
	}
	
	/**
	 * Created eagerly, so the stored timers are read when the class first loads.
	 */
	private static WnsTimerCenter instance = new WnsTimerCenter();
	
	public static WnsTimerCenter getInstance() {
		return instance;
	}
	
	
	//KEY:timer ID
	private ConcurrentHashMap<String, WnsTimer> timers = new ConcurrentHashMap<String, WnsTimer>();
	
	private WnsTimerCenter() {
		init();
	}

    /**
     * An empty stored string means nothing was saved, and the map stays empty.
     */
    private void init() {
        String str = Option.getString(WNS_TIMER_CENTER, "");
        if (!TextUtils.isEmpty(str)){
            fromStr(str);
        }
    }

    /**
     * formatStr gives null for an empty map or a failed serialization; either case deletes the
     * stored key instead of writing an empty value.
     */
    private void save() {
        String str = formatStr();
        if (!TextUtils.isEmpty(str)) {
            Option.putString(WNS_TIMER_CENTER, str).commit();
        } else {
            Option.remove(WNS_TIMER_CENTER).commit();
        }
    }

    private String formatStr() {
        if(timers.isEmpty()) {
            return null;
        }

        try {
            // The whole map is serialized, then hex-encoded so it fits in a string option.
            byte[] data = DataUtils.toBytes(timers);
            if (data != null) {
                return Convert.bytesToHexStr(data);
            }
        } catch (IOException e) {
            WnsLog.e(TAG, "", e);
        }
        return null;
    }

	@SuppressWarnings("unchecked")
    private void fromStr(String str) {
        try {
            byte[] data = Convert.hexStrToBytes(str);
            if (data != null) {
                // A null or empty result keeps the fresh empty map; a read error is logged and
                // also leaves it empty.
                ConcurrentHashMap<String, WnsTimer> map = (ConcurrentHashMap<String, WnsTimer>) DataUtils.fromBytes(data);
                if (map != null && map.size() > 0) {
                    timers = map;
                }
            }
        } catch (OptionalDataException e) {
            WnsLog.e(TAG, "", e);
        } catch (ClassNotFoundException e) {
            WnsLog.e(TAG, "", e);
        } catch (IOException e) {
            WnsLog.e(TAG, "", e);
        }
    }


    /**
	 * 增加一个定时器
	 * 
	 * @param id 定时器id
	 * @param startDate 定时器开始时间
	 * @param overDate 定时器结束时间
	 * @return 0 表示成功，其他表示错误
	 */
	public synchronized int setTimer(String id, long startDate, long overDate, boolean onlyWifi) {
		// Returns -1 for an empty id, for start not before end (start 1000 and end 1000 fail), or
		// for an end already past; a start in the past is accepted. Reusing an id replaces that
		// timer.
		if (TextUtils.isEmpty(id)) {
			return -1;
		}
		
		if (startDate >= overDate) {
			return -1;
		}
		
		if (overDate <= System.currentTimeMillis()) {
			return -1;
		}
		
		WnsTimer t = new WnsTimer(id, startDate, overDate, onlyWifi);
		timers.put(id, t);
		save();
		return 0;
	}
	
	/**
	 * 删除定时器，删除已经生效的和没生效的，无论两者。
	 * @param id 定时器ID，以*结尾时按前缀删除
	 * @return 0 表示删除成功，-1 表示不存在；按前缀删除时返回删除定时器个数
	 */
	public synchronized int removeTimer(String id) {
		// An empty id returns 0 here, not the -1 used for a missing id.
		if (TextUtils.isEmpty(id)) {
			return 0;
		}
		
		// "abc*" removes by prefix "abc"; a lone "*" gives an empty prefix, for which
		// removeTimerByPrefix removes nothing and returns 0.
		if (id.endsWith("*")) {
			return removeTimerByPrefix(id.substring(0, id.length() - 1));
		}
		
		int ret = -1;
		WnsTimer timer = timers.remove(id);
		if (timer != null) {
			ret = 0;
			save();
		}
		
		return ret;
	}
	
	/**
	 * 删除以prefix字符串为前缀的所有定时器
	 * @return 返回删除定时器个数
	 */
	public synchronized  int removeTimerByPrefix(String prefix) {
		if (TextUtils.isEmpty(prefix)) {
			return 0;
		}
		
		int count = 0;
		
		// ConcurrentHashMap key sets allow removal while iterating, with no
		// ConcurrentModificationException.
		Set<String> keys = timers.keySet();
		for (String key : keys) {
			if (key.startsWith(prefix)) {
				WnsTimer t = timers.remove(key);
				if (t != null) {
					++count;
				}
			}
		}
		
		// The map is saved only when something was removed.
		if (count > 0) {
			save();
		}
		
		return count;
	}
	
	/**
	 * 触发定时器方法，
	 * 
	 * @param listener 定时器监听回调
	 * @return 返回触发当前定时器个数
	 */
	public synchronized int triggerTimer(TimerListener listener) {
		// -1 for a null listener keeps this apart from a count of 0.
		if (null == listener) {
			return -1;
		}
		
		long currentTime = System.currentTimeMillis();
		
		Collection<WnsTimer> values = timers.values();
		
		int count = 0;
		boolean modify = false;
		
		for (WnsTimer timer : values) {
			// The window includes both ends: with start 100 and end 200, time 200 reports overDate
			// false, time 201 removes the timer and reports true once, and times before 100 report
			// nothing.
			if (currentTime >= timer.start && currentTime <= timer.end) {
				listener.onTime(timer.id, false, timer.wifiOnly);
				++count;
			} else if (currentTime > timer.end) {
				//在end后才来激活，则一次性触发，再也不会有第二次了
				timers.remove(timer.id);
				// Removal comes first, so a listener calling checkTimer on the same thread (the
				// lock is reentrant) finds the id gone.
				listener.onTime(timer.id, true, timer.wifiOnly);
				++count;
				modify = true;
			}
		}
		
		// All expiries from one pass are saved with a single write.
		if (modify) {
			save();
		}
		
		return count;
	}
	
	/**
	 * 定时器是否存在
	 * 
	 * @param id 定时器id，以*结尾时按前缀查找
	 */
	public synchronized boolean checkTimer(String id) {
		if (TextUtils.isEmpty(id)) {
			return false;
		}
		
		// A lone "*" gives an empty prefix, which every key starts with, so it returns true
		// whenever any timer exists, unlike removal.
		if (id.endsWith("*")) {
			return checkTimerByPrefix(id.substring(0, id.length() - 1));
		} else {
			return checkTimerById(id);
		}
	}
	
	/**
	 * 是否存在以prefix为开头的定时器
	 */
	private boolean checkTimerByPrefix(String prefix) {
		// Not locked itself; it is only reached from the synchronized checkTimer.
		Set<String> keys = timers.keySet();
		for (String key : keys) {
			if (key.startsWith(prefix)) {
				return true;
			}
		}
		
		return false;
	}
	
	private boolean checkTimerById(String id) {
		return timers.containsKey(id);
	}
}
