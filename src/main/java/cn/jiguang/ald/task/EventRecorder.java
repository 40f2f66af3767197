/*
 * Keeps per-key usage tallies in a local record database and later turns them into one JSON
 * report. record inserts a row for a new key or increments the existing one, sorting the duration
 * into fast, medium and slow buckets. flushAll runs reportAll, which reads two record sets into a
 * JSON object for ReportCache, and then runs cleanup. record, reportAll and cleanup are static
 * synchronized, so they never overlap.
 */
package cn.jiguang.ald.task;

import android.content.Context;
import android.database.Cursor;

import cn.jiguang.ald.c.cache.CacheRecord;
import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.c.cache.RecordDatabase;
import cn.jiguang.ald.core.report.ReportCache;
import cn.jiguang.ald.device.ProcessUtil;
import cn.jiguang.ald.device.StringUtils;
import cn.jiguang.ald.log.LogHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件记录器
 *
 * 用于日志上报预备或者即发逻辑
 */
public final class EventRecorder {
	
	/**
	 * 记录事件
	 *
	 * @param context      应用上下文
	 * @param action       动作
	 * @param durationMs   耗时（毫秒）
	 * @param beginFlag    计数增量，为 0 时按耗时分段统计
	 */
	public static synchronized void record(Context context, int action, long durationMs,
			int beginFlag) {

		String processName;
		String appKey;

		LogHelper.error(strings[5], strings[6]);
		
		processName = ProcessUtil.getProcessName(context);

		if (ConfigSource.getAppKey() == null) {
			appKey = "";
		} else {
			appKey = ConfigSource.getAppKey();
		}

		// 记录键，标识进程、appkey、动作、ip
		String key = processName + "" + action + "" + appKey + ""
				+ cn.jiguang.ald.device.DeviceInfo.getIpAddress();
		
		// A null app key has become an empty string, and the empty literals add nothing, so the
		// key is a plain concatenation: process "p", action 3, app key "k" and IP part "x" give
		// "p3kx".
		LogHelper.info(
				strings[5],
				strings[3] + key
						+ strings[9] + durationMs);

		boolean isFast = false, isMedium = false, isSlow = false;

		// Buckets are chosen only when beginFlag is 0, and then exactly one is set: 800 ms is
		// fast, 1500 ms and 3000 ms are medium, and 3001 ms is slow.
		if (beginFlag == 0) {
			if (durationMs <= 1000L) { // 0-1秒
				isFast = true;
			}
			if (durationMs > 1000L && durationMs <= 3000L) { // 1-3秒
				isMedium = true;
			}
			if (durationMs > 3000L) { // 大于3秒
				isSlow = true;
			}
		}

		RecordDatabase database = RecordDatabase.getInstance(context);
		
		if (database != null) {
			
			boolean opened = database.openDatabase(true);
			
			// When the database cannot be opened, the event is not stored and nothing is closed.
			if (!opened) {
				LogHelper.errorOnly(strings[5], strings[7]);
				return;
			}
			
			boolean exists = database.exists(key);
			
			if (exists) {
				LogHelper.error(strings[5],
						strings[2] + key
								+ strings[8]);
				
				// 记录存在则更新
				CacheRecord record = null;
				Cursor cursor = null;

				try {
					cursor = database.queryRecord(key);
					// A null cursor is only logged. It is still passed to cursorToRecord, and any
					// exception from there on is swallowed by the catch below.
					if (cursor == null) {
						// 查询数据异常
						LogHelper.warnOnly(strings[5], strings[4]);
					}

					// 读取
					record = database.cursorToRecord(cursor);
					
					if (record != null) {
						// 递增
						int totalCount = record.getCount() + beginFlag;
						int successCount = record.getSuccessCount() + 1;
						int failCount = record.getFailCount()
								+ (isFast ? 1 : 0);
						int startCount = record.getStartTime()
								+ (isMedium ? 1 : 0);
						int endCount = record.getEndTime()
								+ (isSlow ? 1 : 0);
						int totalDuration = record.getDuration()
								+ (0);

						// 更新
						database.updateRecord(key, processName, appKey,
								cn.jiguang.ald.device.DeviceInfo.getIpAddress(), action + "", totalCount,
								successCount, failCount, startCount, endCount,
								totalDuration);
					} else {
						// 查询数据异常
						LogHelper.warnOnly(strings[5], strings[1]);
					}

				} catch (Exception ignore) {

				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}

			} else {
				// A new row starts with count equal to beginFlag, success count 1, a single 1 in
				// the chosen bucket and duration 0.
				LogHelper.error(strings[5],
						strings[2] + key + strings[0]);
				// 记录不存在，则新增
				database.insertRecord(key, processName, appKey,
						cn.jiguang.ald.device.DeviceInfo.getIpAddress(), action + "", beginFlag, 1,
						(isFast ? 1 : 0), (isMedium ? 1 : 0), (isSlow ? 1 : 0),
						(0));
			}

			database.close();

		}
		
	}

	/**
	 * 上报并清理
	 *
	 * @param context Context
	 */
	public static void flushAll(Context context) {

		if (context == null) {
			return;
		}

		// cleanup runs after reportAll even when reporting is disabled or reportAll returned early
		// or failed, since reportAll catches its exceptions.
		reportAll(context);

		cleanup(context);

	}

	/**
	 * 执行上报
	 *
	 * @param context Context
	 */
	private static synchronized void reportAll(Context context) {

		if (!ConfigSource.isReportEnabled()) {
			return;
		}

		JSONObject recordObj = new JSONObject();

		RecordDatabase database = RecordDatabase.getInstance(context);

		Cursor cursor = null;
		JSONArray array;
		try {
			recordObj.put(strings[18], ConfigSource.getReportId());
			recordObj.put(strings[17], strings[19]);
			recordObj.put(strings[12], new SimpleDateFormat(strings[14])
					.format(new Date(ConfigSource.getTimestamp())));

			boolean opened = database.openDatabase(false);
			if (!opened) {
				LogHelper.errorOnly(strings[5], strings[7]);
				return;
			}

			int pendingCount = database.countRecords(true);
			recordObj.put(strings[16], pendingCount);

			int totalCount = database.countRecords(false);
			recordObj.put(strings[10], totalCount);

			CacheRecord eventRecord = null;

			array = new JSONArray();
			cursor = database.queryAllRecords();
			if (cursor != null) {
				// The do-while reads the current row before moveToNext, so it expects the cursor
				// to arrive already on its first row.
				do {
					eventRecord = database.cursorToRecord(cursor);
					// Rows that decode to null or have an empty name are logged and left out of
					// the array.
					if (eventRecord != null
							&& !StringUtils.isEmpty(eventRecord
									.getName())) {
						array.put(toJsonBrief(eventRecord));
					} else {
						LogHelper.info(strings[5], strings[15]);
					}
				} while (cursor.moveToNext());

				cursor.close();
			}
			recordObj.put(strings[11], array);

			array = new JSONArray();
			// The second array is built from queryPending in the fuller toJson form, which adds
			// the three bucket tallies.
			cursor = database.queryPending();
			if (cursor != null) {
				do {
					eventRecord = database.cursorToRecord(cursor);
					if (eventRecord != null
							&& !StringUtils.isEmpty(eventRecord
									.getName())) {
						array.put(toJson(eventRecord));
					} else {
						LogHelper.info(strings[5], strings[15]);
					}
				} while (cursor.moveToNext());

				cursor.close();
			}
			recordObj.put(strings[13], array);

			database.close();

			// The object is sent only if every step above succeeded; on any exception it is
			// dropped and the stack trace printed.
			ReportCache.sendObject(context, recordObj);

		} catch (JSONException e) {
			LogHelper.errorOnly(strings[5], "");
			e.printStackTrace();

		} catch (Exception e) {
			LogHelper.errorOnly(strings[5], "");
			e.printStackTrace();

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (database != null) {
				database.close();
			}
		}

	}

	/**
	 * 清理
	 *
	 * @param context Context
	 */
	private static synchronized void cleanup(Context context) {

		RecordDatabase database = RecordDatabase.getInstance(context);

		if (database != null) {
			database.openDatabase(true);

			database.createTable();

			database.close();

		}

	}

	/**
	 * 组装成JSON对象（简要）
	 *
	 * @param record 记录
	 */
	private static JSONObject toJsonBrief(CacheRecord record) {

		JSONObject recordObj = new JSONObject();

		try {
			recordObj.put(strings[22], record.getAppKey());
			recordObj.put(strings[27], record.getVersion());
			recordObj.put(strings[25], record.getChannel());

			recordObj.put(strings[21], record.getDeviceId());
			recordObj.put(strings[20], record.getSuccessCount());

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return recordObj;

	}

	/**
	 * 组装成JSON对象
	 *
	 * @param record 记录
	 */
	private static JSONObject toJson(CacheRecord record) {

		// Uses the same five top-level fields as toJsonBrief plus a nested object holding the
		// fast, medium and slow tallies. A JSONException leaves a partly filled object, which is
		// still returned.
		JSONObject recordObj = new JSONObject();

		try {
			recordObj.put(strings[22], record.getAppKey());
			recordObj.put(strings[27], record.getVersion());
			recordObj.put(strings[25], record.getChannel());

			recordObj.put(strings[21], record.getDeviceId());
			recordObj.put(strings[20], record.getSuccessCount());

			JSONObject countObj = new JSONObject();

			countObj.put(strings[28], record.getFailCount());
			countObj.put(strings[23], record.getStartTime());
			countObj.put(strings[26], record.getEndTime());

			recordObj.put(strings[24], countObj);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return recordObj;

	}

	private static final String[] strings;

	static {
		// 字符串按位异或解码
		String[] encoded = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
		int[] key = {49, 17, 79, 34, 38};
		String[] decoded = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				// Each character is XORed with key[i % 5], and the decoded string is interned.
				chars[i] = (char) (chars[i] ^ key[i % 5]);
			}
			decoded[n] = new String(chars).intern();
		}
		strings = decoded;
	}

}
