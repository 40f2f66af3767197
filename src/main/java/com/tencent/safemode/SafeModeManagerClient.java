/*
 * Detects repeated start-up crashes, runtime failures, database failures and login failures in the
 * app's processes, counts them in SafeModePre preferences, and once a configured limit is passed
 * writes a tag file and kills every process of the app so the next start enters safe mode. On the
 * next start the singleton's constructor loads the config map file, checks the tag file against
 * device id, version name, age and process, and wipes app data when flagged. autoClearCache then
 * turns the tag, the pending ENTER_NOW flag, the crash count and the stored repair items into one
 * bit mask of clean-up actions, computed once per instance. A timer armed by beginStartCheck
 * resets the crash count if the start survives the configured duration, and pending report records
 * are handed to listeners from the main process. Remote settings arrive through updateCfg and are
 * persisted by updateSetting into the config file that the thresholds read.
 */
package com.tencent.safemode;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Process;
import android.provider.Settings.Secure;
import android.text.TextUtils;

import com.tencent.base.Global;
import com.tencent.base.os.clock.Clock;
import com.tencent.base.os.clock.OnClockListener;
import com.tencent.base.os.clock.SimpleClock;
import com.tencent.base.util.FileUtils;
import com.tencent.base.util.ProcessUtils;
import com.tencent.safemode.SafeModeConst.CrashType;
import com.tencent.safemode.SafeModeConst.SafeModeScene;
import com.tencent.wns.account.AccountDB;
import com.tencent.wns.account.storage.DBHelper;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.debug.WnsTracer;
import com.tencent.wns.service.WnsProtect;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SafeModeManagerClient implements ISafeMode {

	/**
	 * Preference key holding one pending report as "name#codes"; the notify and login-clear paths
	 * write it and reportNow consumes it once.
	 */
	private static final String REPORT_RECORD = "REPORT_RECORD";
	private static final String AUTO_CLEAR_REPORT = "wns.internal.safemode.autoclear";
	private static final String AUTO_REPAIR_REPORT = "wns.internal.safemode.repair";
	private static final String LOGIN_FAIL_CLEAR_REPORT = "wns.internal.safemode.autoClearLogin";
	private static final String UPDATE_REPORT = "wns.internal.safemode.reinstall";
	private static final String GHOST_REPORT = "wns.internal.safemode.reset";
	private static final String TAG = "SafeModeManager";

	/**
	 * In-memory database failure total at which dbFailInc triggers safe mode; unlike the other
	 * limits it is not read from the config file.
	 */
	public static final int DB_FAIL_THRESHOLD = 5;
	/**
	 * Preference flag and mask set by enterNextTime to force safe mode at the next autoClearCache,
	 * and reset by doClear.
	 */
	public static final String ENTER_NOW = "ENTER_NOW";
	public static final String ENTER_NOW_BIT = "ENTER_NOW_BIT";


	private static final String SHOULD_START_WNS = "SHOULD_START_WNS"; // 表示是否在下次启动的时候需要启动

	/**
	 * Bit 16 maps to code "1" in parseOp and deParseOp and is added to any mask that has bit 1
	 * set.
	 */
	private static final int DEFAULT_CLEAR_TAG = 16;
	/**
	 * Bit 2 maps to code "2" and selects clearLoginData in loginFailClear.
	 */
	private static final int DEFAULT_LOGIN_CLEAR_TAG = 2;
	/**
	 * Zero, so OR-ing it into a mask never changes the mask.
	 */
	private static final int DEFAULT_REPAIR_TAG = 0;

	private static final String DEFAULT_CONFIG_LOGIN_FAIL_CLEAR_ITEMS = "2";
	private static final String DEFAULT_CONFIG_REPAIR_ITEMS = "";

	public static final int DEFAULT_CONFIG_NORMAL_CRASH_MAX = 3;
	/**
	 * Twelve hours in milliseconds; a tag file whose recordTime is this old or older is discarded
	 * in readEnterSafeModeTag.
	 */
	private static final long DEFAULT_CONFIG_TAG_FILE_EXPIRE_TIME =  12 * 60 * 60 * 1000L;
	/**
	 * Crash window in milliseconds; crashes later than this after the start or after the start
	 * check began are not counted.
	 */
	private static final int DEFAULT_CONFIG_START_DURATION = 15000;


	public static final String LAST_REPAIR_ITEMS = "LastRepairItems";
	public static final String CONFIG_REPAIR_ITEMS = "RepairItems";
	public static final String CONFIG_SAFE_MODE_SETTING = "SafeModeSetting";
	public static final String CONFIG_CRASH_MAX = "CrashMax";
	public static final String CONFIG_DOWNLOAD_URL = "DownloadURL";
	public static final String CONFIG_PUSH_ITEMS = "PushItems";
	public static final String CONFIG_CRASH_CLEAR_ITEMS = "CrashClearItems";
	public static final String CONFIG_LOGIN_FAIL_CLEAR_ITEMS = "LoginFailClearItems";
	public static final String CONFIG_LOGIN_FAIL_MAX = "LoginFailMax";
	public static final String CONFIG_NORMAL_CRASH_MAX = "NormalCrashMax";
	public static final String CONFIG_API_LEVEL_DELETE = "ApiLevelDelete";
	public static final String CONFIG_TAG_FILE_EXPIRE_TIME = "TagFileExpireTime";
	public static final String CONFIG_START_DURATION = "StartDuration";
	public static final String CONFIG_RESTART_DURATION_THRESHOLD = "RestartDurationThreShold";
	public static final String CONFIG_RESTART_MAX_TIMES = "RestartMaxTimes";

	/**
	 * Cached once per process by getAndroidId and written into the tag file as the device id.
	 */
	public static String androidId;

	/**
	 * Cached version name from getChannelId; an empty value means it has not been looked up yet.
	 */
	private static String QUA = "";
	private static final String default_channelId = "RDM_T";

	public static final int DEFAULT_CONFIG_CRASH_MAX = 5;
	private static final String DEFAULT_CONFIG_CRASH_CLEAR_ITEMS = "1";
	public static final int DEFAULT_CONFIG_RESTART_DURATION_THRESHOLD = 0;
	public static final int DEFAULT_CONFIG_RESTART_MAX_TIMES = 100;
	public static final int DEFAULT_CONFIG_LOGIN_FAIL_MAX = 3;
	private static final String DEFAULT_UPDATE_URL ="http://update.example/l?g=115&g_f=2000000104";
	public static final int DEFAULT_CONFIG_API_LEVEL_DELETE = 20;
	public static final int DEFAULT_API_LEVEL_NON_EXIST = -1;
	public static final String DEFAULT_PERSIST_TYPE_MAP = "map";
    public static final String DEFAULT_PERSIST_TYPE_BUNDLE = "bundle";

	/**
	 * The tag file is looked up in the internal files directory first and the external one as
	 * fallback, while the config file below uses internal storage only.
	 */
	private static final String SAFE_MODE_TAG = "SAFE_MODE_TAG_NEW.safe";
	private static final String SAFE_MODE_CONFIG = "SAFE_MODE_CONFIG.safe";

	public static final String KEY_DISPLAY_TAG = "displayTag";
	public static final String KEY_ENTER_TAG = "enterTag";
	public static final String KEY_PROCESS = "processName";
	public static final String KEY_SCENE = "scene";
	public static final String KEY_QUA = "qua";
	public static final String KEY_DEVICEID = "deviceID";
	public static final String KEY_RECORD_TIME = "recordTime";

	// configFile property
	public static final String KEY_API_LEVEL = "api-level";
	public static final String KEY_PERSIST_TYPE = "persist-type";
	public static final String KEY_CLEAR_APP_BUSI_DATA = "clear-app-biz-data";
	public static final String KEY_CLEAR_APP_DATA = "clear-app-data";


	private static final String ENABLE = "ENABLE";

	private static final String WT_LOGIN_TICKET_DB_NAME = "tk_file";
	private static String WT_LOGIN_TICKET_PATH;

    /**
     * Names kept when cleanApplicationData wipes data: the ticket database, the account database
     * and the lib directory.
     */
    private static final String[] IGNORE_ON_CLEAR_APP = {WT_LOGIN_TICKET_DB_NAME, DBHelper.DATABASE_NAME,"lib"};

	private static final String CRASH_COUNT = "CRASH_COUNT";

	private static final String LOGIN_FAIL_COUNT = "B2_FAIL_COUNT";

	/**
	 * volatile so the unsynchronized read in getInstance sees a fully constructed instance.
	 */
	private static volatile SafeModeManagerClient instance;

	/**
	 * Captured from Global at class load and replaceable through setContext; a null context makes
	 * assertMe report the manager as inactive.
	 */
	private static Context mContext = Global.getContext();
	/**
	 * Lives only in memory, so the database failure total restarts at 0 with each process.
	 */
	public int dbFailCount = 0;
	private boolean enable = false;
	private List<SafeModeListener> listeners = Collections.synchronizedList(new ArrayList<SafeModeListener>());
	/**
	 * Lazily cached debuggable flag used by assertMe; null until the first check.
	 */
	private Boolean assertMeOpt = null;

	/**
	 * -1 until safeModeSuccCheck records when the start check began; crashInc uses it as a second
	 * start reference.
	 */
	private long opTime = -1;
	private boolean isInSafeMode = false;

	private SimpleClock clock;
	/**
	 * Instance creation time, used as the logical start by the two-argument crashInc.
	 */
	private long startTime = System.currentTimeMillis();
	/**
	 * Empty placeholders until init loads the real files; with an empty tagFile getEnterTag
	 * returns false.
	 */
	private SafeModeMapFile tagFile = new SafeModeMapFile();
	private SafeModeMapFile configFile = new SafeModeMapFile();
	/*
	 * autoClear 表示在本次启动中如何处理cache
	 * 在autoClearCache中计算后缓存
	 */
	private Integer autoClear = null;

	/**
	 * Reads the persisted ENABLE flag before assertMe so an explicitly enabled manager runs even
	 * in debuggable builds; when inactive, init is skipped and both files stay empty placeholders.
	 * Any throwable is logged, leaving a partly initialised instance instead of failing
	 * getInstance.
	 */
	private SafeModeManagerClient() {
		super();
		try {
			if (mContext != null) {
				enable = SafeModePre.getBoolean(ENABLE, false);
			}
			if (assertMe()) {
				return;
			}
			init();
		} catch (Throwable e) {
			SafeModeLog.trace(16, TAG, "", e);
		}

	}

	/**
	 * Double-checked locking: the fast path skips the lock once the volatile instance is set, and
	 * the second null check under the lock stops two threads from both constructing.
	 */
	public static SafeModeManagerClient getInstance() {
		if (instance != null)
			return instance;
		synchronized (SafeModeManagerClient.class) {
			if (instance == null)
				instance = new SafeModeManagerClient();
		}
		return instance;
	}

	/**
	 * Order matters: readEnterSafeModeTag reads the tag expiry from configFile, so loadConfig must
	 * run first, and the flagged data wipes come last.
	 */
	private void init() {
		loadConfig();

		readEnterSafeModeTag();
		clearAppDataIfNeed();
	}

	/**
	 * 读取配置文件
	 */
	private void loadConfig() {

		File file = getInternalFile(SAFE_MODE_CONFIG);
		configFile = new SafeModeMapFile(file == null ? null : file.getPath());

		int lastApi = configFile.getInt(KEY_API_LEVEL, DEFAULT_API_LEVEL_NON_EXIST);
		String persistType = configFile.getString(KEY_PERSIST_TYPE, DEFAULT_PERSIST_TYPE_MAP);

	    // The API-level wipe is only considered when an earlier start recorded its API level or
	    // the bundle persist type is found, so a fresh install never wipes. Example: saved level
	    // 19, configured ApiLevelDelete 20, device SDK 21 gives 19 < 20 <= 21, so all app data
	    // except the ignore list is removed; the next start sees 21 and skips it.
	    if (lastApi != DEFAULT_API_LEVEL_NON_EXIST
	            || persistType.equals(DEFAULT_PERSIST_TYPE_BUNDLE)) {
	        int cfgApi = configFile.getInt(CONFIG_API_LEVEL_DELETE, DEFAULT_CONFIG_API_LEVEL_DELETE);

	        if (lastApi < cfgApi && cfgApi <= Build.VERSION.SDK_INT) {

                SafeModeLog.trace(4, TAG,
                        "cleaning all app data" + " cfgApi=" + cfgApi + " savedApi=" + lastApi + ", cfgType="+
                                persistType, null);
	            SafeModeOp.cleanApplicationData(mContext, IGNORE_ON_CLEAR_APP);
	        }
	    }

        // Always rewrites the current SDK level and the map persist type, so the wipe runs only
        // once per crossing of the configured level.
        configFile.putInt(KEY_API_LEVEL, Build.VERSION.SDK_INT);
        configFile.putString(KEY_PERSIST_TYPE, DEFAULT_PERSIST_TYPE_MAP);
        configFile.commit();
	}

	/**
	 * Adds succOrFail to the in-memory total, so callers may count several failures at once.
	 * Nothing is counted while the tag file says safe mode or once the total has reached
	 * DB_FAIL_THRESHOLD. Example: total 3 and succOrFail 2 give 5, which logs package info and
	 * triggers safe mode with mask 7 without storing the new total.
	 */
	public void dbFailInc(int succOrFail, int threshold) {
		if (assertMe()) {
			return;
		}
		boolean inSafeMode = getEnterTag();
		SafeModeLog.trace(4, TAG, "db fail inc=" + succOrFail + ",thresh=" + threshold + ",count=" + dbFailCount + ",is in safe=" + inSafeMode, null);
		if (inSafeMode) {
			return;
		}
		if (dbFailCount >= DB_FAIL_THRESHOLD) {
			return;
		}
		int count = dbFailCount + succOrFail;
		if (count >= DB_FAIL_THRESHOLD) {
			dbFailCollectInfo();
			triggerSafeMode(7, SafeModeScene.DB_FAIL);
		} else {
			dbFailCount = count;
		}

	}

	/**
	 * Counts one event per scene in preferences keyed by the scene name and cancels any pending
	 * start-check timer, so a failing start is not treated as successful. With NormalCrashMax 3
	 * the fourth event makes the count 4 >= 4, so it is written back as 3 and safe mode is
	 * triggered; the result is always 0.
	 */
	public int runtimeFailInc(SafeModeScene type) {

		if (assertMe()) {
			return 0;
		}
		if (clock != null) {
			SimpleClock.cancel(clock);
		}
		String event_name = type.name();

		SafeModeLog.trace(4, TAG, event_name + " event happen ", null);
		
		int i = SafeModePre.getInt(event_name, 0);

		int config_max = configFile.getInt(CONFIG_NORMAL_CRASH_MAX, DEFAULT_CONFIG_NORMAL_CRASH_MAX);

		SafeModeLog.trace(4, TAG, "event inc,eventCount=" + i + ",config_max=" + config_max, null);
		// Committed before being read back, so the threshold check sees the persisted value.
		SafeModePre.putInt(event_name, i + 1).commit();
		if (SafeModePre.getInt(event_name, 0) >= config_max + 1) {
			SafeModePre.putInt(event_name, config_max).commit();
			triggerSafeMode(7, SafeModeScene.NORMAL_CRASH);
		}

		return 0;
	}

	/**
	 * Removes the persisted counter for one scene only; dbFailCount and CRASH_COUNT are left as
	 * they are.
	 */
	public void clearRuntimeFailCount(SafeModeScene type) {
		if (assertMe()) {
			return;
		}
		String event_name = type.name();
		SafeModePre.remove(event_name).commit();
		SafeModeLog.trace(4, TAG, event_name + "  count removed ", null);
	}

	public void clearDbFailCount() {
		dbFailCount = 0;
	}

	/**
	 * Deletes both the internal and the external copy because getFilePath may have picked either
	 * location.
	 */
	private void deleteTagFile() {
		try {
			FileUtils.deleteFile(getInternalFile(SAFE_MODE_TAG));
			FileUtils.deleteFile(getExternalFile(SAFE_MODE_TAG));
			SafeModeLog.trace(4, TAG, SAFE_MODE_TAG + "  deleted ", null);
		} catch (Exception e) {
			SafeModeLog.trace(16, TAG, SAFE_MODE_TAG + "  delete failed ", e);
		}
	}

	/**
	 * Loads the tag file and keeps it only if it matches this install: a missing or different
	 * device id, a missing or different version name, or a record time of 0 or past
	 * TagFileExpireTime each clear and commit the file, which makes getEnterTag false. A null
	 * current device id or version name skips that comparison.
	 */
	private void readEnterSafeModeTag() {
		File technicalTag = getFilePath(SAFE_MODE_TAG);
		if (technicalTag != null) {
			tagFile = new SafeModeMapFile(technicalTag.getPath());
			// An empty file means no safe-mode request was recorded.
			if (tagFile.isEmpty()) {
				// do nothing
				return;
			}

			SafeModeLog.trace(1, TAG, "tag: " + printAllTag(), null);

			String tagDeviceId = tagFile.getString(KEY_DEVICEID, "");
			if (TextUtils.isEmpty(tagDeviceId)) {
				SafeModeLog.trace(8, TAG, "no device id , clear tag file", null);
				tagFile.clear().commit();
				return;
			}
			String deviceID = getAndroidId();
			if (deviceID != null && !deviceID.equals(tagDeviceId)) {
				SafeModeLog.trace(8, TAG, " device id not match, clear tag file", null);
				tagFile.clear().commit();
				return;
			}

			String tagQua = tagFile.getString(KEY_QUA, "");
			if (TextUtils.isEmpty(tagQua)) {
				SafeModeLog.trace(8, TAG, "no qua , clear tag file", null);
				tagFile.clear().commit();
				return;
			}
			String qua = getChannelId(mContext);
			if (qua != null && !qua.equals(tagQua)) {
				SafeModeLog.trace(8, TAG, "qua not match , clear tag file", null);
				tagFile.clear().commit();
				return;
			}

			long recordTime = tagFile.getLong(KEY_RECORD_TIME, 0);
			final long tagFileExpireTime = configFile.getLong(CONFIG_TAG_FILE_EXPIRE_TIME, DEFAULT_CONFIG_TAG_FILE_EXPIRE_TIME);
			// Example: recorded at 10:00 with the default 12-hour expiry, a start at 22:00 gives
			// exactly 12 hours, which is >= the expiry, so the tag is dropped.
			if (recordTime == 0 || (System.currentTimeMillis() - recordTime) >= tagFileExpireTime) {
				SafeModeLog.trace(8, TAG, "tag file expired, clear tag file", null);
				tagFile.clear().commit();
				return;
			}

			if(getEnterTag()){
				SafeModeLog.initLogger(mContext);
			}

			SafeModeLog.trace(8, TAG, "valid tag file loaded", null);

			// 检查，当前进程是否和tag的进程一致，如果不一致
			// clear
			if (getEnterTag()) {
			    String tagProcessName = tagFile.getString(KEY_PROCESS, "");
			    if (!tagProcessName.equals(ProcessUtils.myProcessName(mContext))) {
					removeAllCounter();
				}
			}
		} else {
			tagFile = new SafeModeMapFile();
		}
	}

	private void removeAllCounter() {
		SafeModePre.removeAllExceptTag();
	}

	/**
	 * Diagnostic only: logs install, update and data directory times when logging is enabled and
	 * swallows any failure.
	 */
	private void dbFailCollectInfo() {
		if (!SafeModeLog.enable) {
			return;
		}
		try {
			PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			long firstTime = 0;
			long lastTime = 0;
			// firstInstallTime and lastUpdateTime exist from API 9; before that the APK file's
			// modification time is logged as the update time and the install time stays 0.
			if (Build.VERSION.SDK_INT >= 9) {
				firstTime = packageInfo.firstInstallTime;
				lastTime = packageInfo.lastUpdateTime;
			} else {
				lastTime = apkUpdateTime(mContext.getPackageManager(), mContext.getPackageName());
			}
			SafeModeLog
					.trace(4, TAG, "application firstInstallTime=" + firstTime + ", lastUpdateTime=" + lastTime + ", now =" + System.currentTimeMillis(), null);

			long lasModify = new File("/data/data" + File.separator + mContext.getPackageName()).lastModified();
			SafeModeLog.trace(4, TAG, "/data/data" + File.separator + mContext.getPackageName() + "   lastModified Time=" + lasModify, null);
		} catch (Exception e) {
			SafeModeLog.trace(16, TAG, "collect info failed", e);
		}
	}

	/**
	 * Returns 0 when the package is unknown or the APK file does not exist.
	 */
	private long apkUpdateTime(PackageManager pm, String packageName) {
		long lastTime = 0;
		try {
			ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
			File file = new File(appInfo.sourceDir);
			if (file.exists()) {
				lastTime = file.lastModified();
			}
		} catch (NameNotFoundException e) {
			return lastTime;
		}
		return lastTime;
	}

	/**
	 * Cached in a static field, so the secure-settings lookup runs once per process unless it
	 * returned null.
	 */
	private String getAndroidId() {
		if (androidId != null) {
			return androidId;
		}
		androidId = Secure.getString(mContext.getContentResolver(), Secure.ANDROID_ID);
		return androidId;
	}

	/**
	 * Arms the start-survival timer only on a normal start, passing the crash count seen now as
	 * the limit the timer later compares against.
	 */
	public void beginStartCheck() {
		if (assertMe()) {
			return;
		}
		if (getEnterTag()) {
			return;
		}
		String defUin = "";
		int lastCrashCount = SafeModePre.getInt(CRASH_COUNT, 0);
		safeModeSuccCheck(defUin, lastCrashCount, 0);
	}

	public void addListener(SafeModeListener listener) {
		listeners.add(listener);
	}

	/**
	 * Reads the debuggable flag of the installed app; any error counts as not debuggable.
	 */
	private boolean isDebugVersion() {
		try {
			ApplicationInfo info = mContext.getApplicationInfo();
			if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * True when handling must be skipped: no context, or not explicitly enabled while the app is
	 * debuggable. Public entry points check it first. The debuggable result is cached, but enable
	 * is read on every call, so setEnable takes effect at once.
	 */
	private boolean assertMe() {
		if (mContext == null) {
			return true;
		}
		if (enable) {
			SafeModeLog.trace(2, TAG, "assertMe,safe mode opened", null);
			return false;
		}
		if (assertMeOpt == null) {
			boolean dbg = isDebugVersion();
			SafeModeLog.trace(4, TAG, "assertMe=" + dbg, null);
			assertMeOpt = dbg;
			SafeModeLog.trace(2, TAG, "assertMe,is rdm or debug =" + assertMeOpt, null);
		}

		return assertMeOpt;
	}

	/**
	 * Returns the cached version name, looked up once from the package manager; default_channelId
	 * is returned when there is no context or the package is not found, and that fallback is not
	 * cached.
	 */
	public static String getChannelId(Context context) {
		if (!TextUtils.isEmpty(QUA)) {
			return QUA;
		}
		if (context != null) {
			try {
				return QUA = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			} catch (NameNotFoundException e) {
				return default_channelId;
			}
		}
		return default_channelId;
	}

	/**
	 * True only when the persisted login failure count equals LoginFailMax exactly; loginFailInc
	 * resets the count to that value after triggering, so this holds on the following start.
	 */
	private boolean needLoginFailClear() {
		int loginFailMax = configFile.getInt(CONFIG_LOGIN_FAIL_MAX, DEFAULT_CONFIG_LOGIN_FAIL_MAX);
		int loginCount = SafeModePre.getInt(LOGIN_FAIL_COUNT, 0);
		return loginCount == loginFailMax;
	}

	/**
	 * Runs the configured login-failure clean-up when the count is at the limit. Empty or unknown
	 * item codes give 0, which falls back to bit 2, so login data is cleared by default. The
	 * applied codes are queued as a report record, e.g. mask 2 becomes LOGIN_FAIL_CLEAR_REPORT
	 * followed by "#2|".
	 */
	public void loginFailClear() {
		if (assertMe()) {
			return;
		}
		if (!needLoginFailClear()) {
			return;
		}
		SafeModeLog.trace(4, TAG, "loginFailClear now", null);
		int items = loginClearCacheItems();
		if (items == 0) {
			items = DEFAULT_LOGIN_CLEAR_TAG;
		}
		if ((items & DEFAULT_LOGIN_CLEAR_TAG) == DEFAULT_LOGIN_CLEAR_TAG) {
			clearLoginData();
		}
		String str = formatReportString(items);
		if (str.length() == 0) {
			return;
		}
		SafeModePre.putString(REPORT_RECORD, LOGIN_FAIL_CLEAR_REPORT + "#" + str).commit();
	}

	/**
	 * Deletes each account's local ticket plus the ticket database and its journal; the path is
	 * resolved once and cached statically, and an exception is logged and ends the loop.
	 */
	private void clearLoginData() {
		try {
			List<AccountInfo> accountList = AccountDB.getAccountList();
			if (accountList == null)
				return;
			for (AccountInfo info : accountList) {
	            AccountDB.deleteLocalTicket(info.getNameAccount());
	            if (WT_LOGIN_TICKET_PATH == null) {
	                WT_LOGIN_TICKET_PATH = mContext.getDatabasePath(WT_LOGIN_TICKET_DB_NAME).getPath();
	            }
	            FileUtils.deleteFile(new File(WT_LOGIN_TICKET_PATH));
	            FileUtils.deleteFile(new File(WT_LOGIN_TICKET_PATH + "-journal"));
			}
		} catch (Exception e) {
			SafeModeLog.trace(16, TAG, "clear login data failed", e);
		}
	}

	/**
	 * Cancels any pending start-check timer, then counts the crash only if it happened within
	 * StartDuration of logicTime or, once a start check has run, of opTime. With CrashMax 5 the
	 * sixth early crash reaches 6 >= 6, so the count is saved back as 5 and safe mode is triggered
	 * with a scene chosen from the crash type; the result is always 0.
	 */
	@Override
	public int crashInc(long logicTime, long systemTime, CrashType type) {
		if (assertMe()) {
			return 0;
		}
		if (clock != null) {
			SimpleClock.cancel(clock);
		}
		long startDuration = configFile.getLong(CONFIG_START_DURATION, DEFAULT_CONFIG_START_DURATION);
		// Example: logicTime 1000 and systemTime 12000 give 11000 ms, inside the default 15000 ms
		// window, so the crash counts.
		long timeFromStart = systemTime - logicTime;
		SafeModeLog.trace(4, TAG, "event happen time  from start =" + timeFromStart, null);
		// With opTime still -1 this difference has no meaning, which is why the second branch also
		// requires opTime != -1.
		long timeFromOp = systemTime - opTime;
		int lastCrashCount = SafeModePre.getInt(CRASH_COUNT, 0);
		int config_clear_count_max = configFile.getInt(CONFIG_CRASH_MAX, DEFAULT_CONFIG_CRASH_MAX);
		
		SafeModeLog.trace(4, TAG, "event inc,eventCount=" + lastCrashCount + ",config_max=" + config_clear_count_max, null);
		if (timeFromStart <= startDuration) {
			SafeModeLog.trace(4, TAG, "event time is in " + startDuration + " ms since start  by startTime, so count inc", null);
			lastCrashCount++;
			saveCrashCount(lastCrashCount);
		} else if (opTime != -1 && timeFromOp <= startDuration) {
			SafeModeLog.trace(4, TAG, "event time is in " + startDuration + " ms since start  by opTime, so count inc", null);
			lastCrashCount++;
			saveCrashCount(lastCrashCount);
		}

		if (SafeModePre.getInt(CRASH_COUNT, 0) >= config_clear_count_max + 1) {
			SafeModeScene scene;
			switch (type) {
			case JAVA_CRASH:
				scene = SafeModeScene.START_CRASH_JAVA;
				break;
			case NATIVE_CRASH:
				scene = SafeModeScene.START_CRASH_NATIVE;
				break;
			default:
				scene = SafeModeScene.UNKNOWN;
			}
			// Storing the maximum instead of the overflowed value keeps the count equal to
			// CrashMax, the value autoClearCache checks for on a normal start.
			saveCrashCount(config_clear_count_max);
			triggerSafeMode(7, scene);
			return 0;
		}
		return 0;
	}

	/**
	 * A count of 0 removes the key instead of storing 0; crash count listeners are told only when
	 * the value changes.
	 */
	private void saveCrashCount(int count) {
		int oldCount = SafeModePre.getInt(CRASH_COUNT, 0);
		if (count == 0) {
			SafeModePre.remove(CRASH_COUNT).commit();
		} else {
			SafeModePre.putInt(CRASH_COUNT, count).commit();
		}
		notifyCrashCountListener(oldCount, count);
	}

	/**
	 * Uses this instance's creation time as the start of the crash window.
	 */
	@Override
	public int crashInc(long systemTime, CrashType type) {
		if (assertMe()) {
			return 0;
		}
		return crashInc(startTime, systemTime, type);
	}

	private boolean enterNow() {
		return SafeModePre.getBoolean(ENTER_NOW, false);
	}

	/**
	 * Picks the display mask in priority order: a pending enterNextTime mask, then the tag file's
	 * display mask, otherwise 0xFFFFFFFF, which is -1 as an int. An inactive manager returns 0.
	 */
	public int getDisplayBit() {
		if (assertMe()) {
			return 0;
		}
		if (enterNow()) {
			return SafeModePre.getInt(ENTER_NOW_BIT, 0XFFFFFFFF);
		}
		if (getEnterTag()) {
			// Stored as a long; the cast keeps the low 32 bits, so the default 0xFFFFFFFFL becomes
			// -1.
			return (int) tagFile.getLong(KEY_DISPLAY_TAG, 0XFFFFFFFFL);
		}
		return 0XFFFFFFFF;
	}

	/**
	 * Records a mask that forces safe mode at the next start. A zero mask is ignored, and so is a
	 * call from a process whose name is unknown or contains ":service"; assertMe is not checked
	 * here.
	 */
	public void enterNextTime(int items) {
		if (items == 0) {
			return;
		}
		try {
			String processName = ProcessUtils.myProcessName(mContext);
			if (processName == null || processName.contains(":service")) {
				return;
			}
			SafeModePre.putBoolean(ENTER_NOW, true).commit();
			SafeModePre.putInt(ENTER_NOW_BIT, items).commit();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the forced-entry flag and its mask; the start-check timer calls this once a start has
	 * survived.
	 */
	public void doClear() {
		SafeModePre.putBoolean(ENTER_NOW, false).commit();
		SafeModePre.putInt(ENTER_NOW_BIT, 0).commit();
	}

	/**
	 * Computes this start's clean-up mask once and caches it in autoClear, so later calls return
	 * the same value even if state changes. Stored repair items form the base. On a normal start
	 * the main process adds the crash-clear items only when the crash count equals CrashMax; a
	 * forced entry replaces the mask with 1; a tagged entry goes through enteringSafeMode.
	 * Example: tagged entry, no stored items, default config gives 1|16 = 17.
	 */
	public int autoClearCache() {
		if (assertMe()) {
			return 0;
		}
		if (autoClear != null) {
			return autoClear;
		}
		int bit = 0;
		bit |= latestItems();
		SafeModeLog.trace(4, TAG, "safe mode last operation =" + Integer.toBinaryString(bit), null);
		boolean nowTag = enterNow();
		SafeModeLog.trace(4, TAG, "enterTag=" + getEnterTag() + ", enterNow=" + nowTag, null);
		if (!nowTag && !getEnterTag()) {
			// Crash-count clean-up is decided only in the main process.
			if (ProcessUtils.isMainProcess(mContext)) {
				int crashCount = SafeModePre.getInt(CRASH_COUNT, 0);
				int crashMax = configFile.getInt(CONFIG_CRASH_MAX, DEFAULT_CONFIG_CRASH_MAX);
				if (crashCount == crashMax) {
					SafeModeLog.trace(4, TAG, "crash event count==max,need auto clear ", null);
					bit |= autoClearCacheItems();
					// Because latestItems seeds the mask, bit 16 is added here only when there are
					// neither stored items nor configured crash-clear items.
					if (bit == 0) {
						bit |= DEFAULT_CLEAR_TAG;
					}
				}
			}
		} else if (nowTag) {
			// Assignment, not OR, so stored repair items are dropped from a forced entry's mask.
			bit = 1;
		} else if (getEnterTag()) {
			bit = enteringSafeMode(bit);
		}
		// Bit 1 marks entry into safe mode, and such a mask always carries the default clear bit
		// 16.
		if ((bit & 1) == 1) {
			bit |= DEFAULT_CLEAR_TAG | DEFAULT_REPAIR_TAG;
		}
		SafeModeLog.trace(4, TAG, "autoClearCache return =" + Integer.toBinaryString(bit), null);
		autoClear = bit;
		// Only a start that does not enter safe mode arms the success timer.
		if ((bit & 1) == 0) {
			beginStartCheck();
		}
		return autoClear;
	}

	/**
	 * Encodes a mask as the pipe-terminated code string kept in preferences and reports, the
	 * inverse of parseOp for the bits both handle. Bit 1 and unlisted bits are not encoded, so a
	 * mask of 1 gives an empty string. Example: 0x14 gives "1|103|".
	 */
	private String deParseOp(int bit){
		if(bit==0){
			return "";
		}
		
		String ret = "";
		// auto clear
		if (hasBit(bit, DEFAULT_CLEAR_TAG)) {
			ret += "1|";
		}
		if (hasBit(bit, DEFAULT_LOGIN_CLEAR_TAG)) {
			ret += "2|";
		}
		if (hasBit(bit, 0X80)) {
			ret += "3|";
		}
		if (hasBit(bit, 0X100)) {
			ret += "4|";
		}

		// auto repair
		if (hasBit(bit, 0X4)) {
			ret += "103|";
		}
		if (hasBit(bit, 0X20)) {
			ret += "106|";
		}
		if (hasBit(bit, 0X8)) {
			ret += "104|";
		}
		if (hasBit(bit, 0X40)) {
			ret += "105|";
		}
		if (hasBit(bit, 0X10000)) {
			ret += "203|";
		}
		if (hasBit(bit, 0X40000)) {
			ret += "206|";
		}

		if (hasBit(bit, 0X20000)) {
			ret += "204|";
		}
		if (hasBit(bit, 0X80000)) {
			ret += "205|";
		}
		if (hasBit(bit, 0X200)) {
			ret += "107|";
		}
		if (hasBit(bit, 0X400)) {
			ret += "5|";
		}
		if (hasBit(bit, 0X100000)) {
			ret += "207|";
		}
		return ret;
	}
	
	/**
	 * ORs the bit of each known code; unknown or empty items, including the single empty string
	 * from splitting an empty record, add nothing. The trailing '|' written by deParseOp creates
	 * no extra item because String.split drops trailing empty strings. Example: ["1", "103"] gives
	 * 16|4 = 0x14.
	 */
	private int parseOp(String[] split) {
		if (split == null || split.length == 0) {
			return 0;
		}
		int bit = 0;

		for (String item : split) {
			// autoClear
			if ("1".equals(item)) {
				bit |= DEFAULT_CLEAR_TAG;
			} else if ("2".equals(item)) {
				bit |= DEFAULT_LOGIN_CLEAR_TAG;
			} else if ("3".equals(item)) {
				bit |= 0X80;
			} else if ("4".equals(item)) {
				bit |= 0X100;
			}

			else if ("203".equals(item)) {
				bit |= 0X10000;
			} else if ("206".equals(item)) {
				bit |= 0X40000;
			}

			else if ("204".equals(item)) {
				bit |= 0X20000;
			} else if ("205".equals(item)) {
				bit |= 0X80000;
			} else if ("106".equals(item)) {
				bit |= 0X20;
			} else if ("105".equals(item)) {
				bit |= 0X40;
			}
			
			
			// autoRepair
			else if ("103".equals(item)) {
				bit |= 0X4;
			} else if ("104".equals(item)) {
				bit |= 0X8;
			}
			
			else if ("107".equals(item)) {
				bit |= 0X200;
			}else if ("5".equals(item)) {
				bit |= 0X400;
			} else if ("207".equals(item)) {
				bit |= 0X100000; 
			}
			
		}
		return bit;
	}

	/**
	 * Parses CrashClearItems, default "1" which gives bit 16; an empty configured string gives 0.
	 */
	private int autoClearCacheItems() {
		if (assertMe()) {
			return 0;
		}
		String items = configFile.getString(CONFIG_CRASH_CLEAR_ITEMS, DEFAULT_CONFIG_CRASH_CLEAR_ITEMS);
		int bit = 0;
		if (items == null || items.length() <= 0) {

		} else {
			String[] split = items.split("\\|");
			bit |= parseOp(split);
		}

		return bit;
	}

	/**
	 * Parses LoginFailClearItems, default "2"; updateSetting stores "" when the setting is absent,
	 * which gives 0 here.
	 */
	public int loginClearCacheItems() {
		if (assertMe()) {
			return 0;
		}
		String items = configFile.getString(CONFIG_LOGIN_FAIL_CLEAR_ITEMS, DEFAULT_CONFIG_LOGIN_FAIL_CLEAR_ITEMS);
		int bit = 0;
		if (items == null || items.length() <= 0) {

		} else {
			String[] split = items.split("\\|");
			bit |= parseOp(split);
		}
		return bit;
	}

	/**
	 * Parses RepairItems, whose default is empty and gives 0.
	 */
	private int autoRepairItems() {
		String items = configFile.getString(CONFIG_REPAIR_ITEMS, DEFAULT_CONFIG_REPAIR_ITEMS);
		int bit = 0;
		if (items == null || items.length() <= 0) {

		} else {
			String[] split = items.split("\\|");
			bit |= parseOp(split);
		}
		return bit;
	}

	/**
	 * Decodes the items saveLastItems stored after the last safe-mode operation.
	 */
	private int latestItems() {
		String items = SafeModePre.getString(LAST_REPAIR_ITEMS, "");
		int bit = 0;
		if (items == null || items.length() <= 0) {

		} else {
			String[] split = items.split("\\|");
			bit |= parseOp(split);
		}
		return bit;
	}

	/**
	 * Receives the mask that was applied: stores the lasting items and, when bit 1 shows safe mode
	 * ran, deletes the tag file and clears protection state before queuing the report, so the next
	 * start is normal.
	 */
	@Override
	public void autoClearNotify(int tag) {
		if (assertMe()) {
			return;
		}
		SafeModeLog.trace(4, TAG, "autoClearNotify received", null);
		saveLastItems(tag);
		if ((tag & 1) != 0) {
			afterSafeMode();
		}
		autoClearReport(tag);
	}

	/**
	 * Merges the applied mask into the stored item string. Restrict bits 0x200, 0x4, 0x20, 0x8 and
	 * 0x40 pair with allow bits 0x100000, 0x10000, 0x40000, 0x20000 and 0x80000: a restrict bit in
	 * tag replaces its allow bit, and an allow bit in tag removes the stored restrict bit. With
	 * items already stored only these pairs change them; with none, the tag is taken whole.
	 * Example: stored "103|" and tag 0x10000 leave an empty string.
	 */
	synchronized private void saveLastItems(int tag) {
		String items = SafeModePre.getString(LAST_REPAIR_ITEMS, "");
		int bit = tag;
		if (items.length() > 0) {
			String[] split = items.split("\\|");
			bit = parseOp(split);
			if (hasBit(bit, 0X200) && hasBit(tag, 0X100000)) {// 如果之前是禁用，当前是允许，从日志上报禁用里去掉
				bit = bit & ~0X200;
			}
			if (hasBit(bit, 0X4) && hasBit(tag, 0X10000)) {
				bit = bit & ~0X4;
			}
			if (hasBit(bit, 0X20) && hasBit(tag, 0X40000)) {
				bit = bit & ~0X20;
			}
			if (hasBit(bit, 0X8) && hasBit(tag, 0X20000)) {
				bit = bit & ~0X8;
			}
			if (hasBit(bit, 0X40) && hasBit(tag, 0X80000)) {
				bit = bit & ~0X40;
			}

			if (hasBit(tag, 0X200)) {
				bit = (bit & ~0X100000) | 0X200;
			}
			if (hasBit(tag, 0X4)) {
				bit = (bit & ~0X10000) | 0X4;
			}
			if (hasBit(tag, 0X20)) {
				bit = (bit & ~0X40000) | 0X20;
			}
			if (hasBit(tag, 0X8)) {
				bit = (bit & ~0X20000) | 0X8;
			}
			if (hasBit(tag, 0X40)) {
				bit = (bit & ~0X80000) | 0X40;
			}
		}

		// auto clear items of no use,start
		bit = bit & ~0X400;
		bit = bit & ~0X80;
		bit = bit & ~0X100;
		// auto clear items of no use,end

		bit = bit & ~DEFAULT_CLEAR_TAG;

		// Together with 0x400, 0x80 and 0x100 above, the one-off clear bits 16 and 2 are removed,
		// so only lasting restrict and allow items are stored.
		bit = bit & ~DEFAULT_LOGIN_CLEAR_TAG;

		SafeModePre.putString(LAST_REPAIR_ITEMS, deParseOp(bit)).commit();
	}
	
	/**
	 * Ends safe mode by removing the tag file so the next start is normal.
	 */
	private void afterSafeMode(){
		SafeModeLog.trace(2, TAG, "afterSafeMode...", null);
		deleteTagFile();
		WnsProtect.clear();
	}

	/**
	 * Uses the repair report name when bit 1 is set and the auto-clear name otherwise; a mask with
	 * no encodable bits queues nothing and leaves any earlier record in place.
	 */
	private void autoClearReport(int tag) {

		SafeModeLog.trace(2, TAG, "autoClearReport ,bit=" + Integer.toBinaryString(tag), null);
		String name = "";
		if ((tag & 1) != 0) {
			name = AUTO_REPAIR_REPORT;
		} else {
			name = AUTO_CLEAR_REPORT;
		}

		String str = formatReportString(tag);
		if (str.length() == 0) {
			return;
		}
		SafeModePre.putString(REPORT_RECORD, name + "#" + str).commit();
	}

	private String formatReportString(int tag) {
		return deParseOp(tag);
	}

	/**
	 * Unlike autoClearNotify, ends safe mode whatever the mask, then queues a report with no
	 * codes.
	 */
	@Override
	public void oneKeyRecoveryNotify(int tag) {
		if (assertMe()) {
			return;
		}
		SafeModeLog.trace(2, TAG, "oneKeyRecoveryNotify received", null);
		saveLastItems(tag);
		afterSafeMode();
		oneKeyRecoveryReport();

	}

	/**
	 * The record ends with '#' and nothing after it, so reportNow splits it into a single part and
	 * drops it without calling listeners.
	 */
	private void oneKeyRecoveryReport() {
		SafeModePre.putString(REPORT_RECORD, GHOST_REPORT + "#" + "").commit();
	}

	/**
	 * True when the stored items decode to any nonzero mask.
	 */
	public boolean hasForbidden() {
		int latestItems = latestItems();
		SafeModeLog.trace(4, TAG, "forbidden bit=" + latestItems, null);
		return latestItems != 0;
	}

	/**
	 * Sends listeners the allow bit matching each stored restrict bit, e.g. stored 0x4 sends
	 * 0x10000, then rewrites the stored items through saveLastItems(0). Returns true only if the
	 * rewritten items decode to 0.
	 */
	public boolean clearForbidden() {
		int latestItems = latestItems();
		int bit = 0;
		if (hasBit(latestItems, 0X200)) {
			bit |= 0X100000;
		}
		if (hasBit(latestItems, 0X4)) {
			bit |= 0X10000;
		}
		if (hasBit(latestItems, 0X20)) {
			bit |= 0X40000;
		}
		if (hasBit(latestItems, 0X8)) {
			bit |= 0X20000;
		}
		if (hasBit(latestItems, 0X40)) {
			bit |= 0X80000;
		}

		notifyRestrict(bit);
		saveLastItems(0);
		return !hasForbidden();
	}

	/**
	 * Ends safe mode and queues an update report with no codes.
	 */
	@Override
	public void updateNotify() {
		if (assertMe()) {
			return;
		}
		SafeModeLog.trace(2, TAG, "updateNotify received", null);
		afterSafeMode();
		UpdateReport();
	}

	private void UpdateReport() {
		SafeModePre.putString(REPORT_RECORD, UPDATE_REPORT + "#" + "").commit();
	}

	/**
	 * Both parameters are unused; the call only flushes a pending report record.
	 */
	private void appStartedReport(String processName, int flag) {
		if (assertMe()) {
			return;
		}
		reportNow();
	}

	/**
	 * Records the check's start in opTime and arms a timer lasting StartDuration read from
	 * SafeModePre, default 15000 ms. When it fires as the current clock, and config_max (the crash
	 * count when armed) is positive with the count not above it, the crash count, tag file and
	 * forced-entry flag are reset. A pending report is flushed either way; crashInc and
	 * runtimeFailInc cancel the timer.
	 */
	private void safeModeSuccCheck(String op, int config_max, int rate_min) {
		opTime = System.currentTimeMillis();
		clock = SimpleClock.set(0, SafeModePre.getLong(CONFIG_START_DURATION, DEFAULT_CONFIG_START_DURATION), new OnClockListener() {

			@Override
			public boolean onClockArrived(Clock clock) {
				// A later call replaces this.clock, so a superseded timer does nothing.
				if (clock != SafeModeManagerClient.this.clock) {
					SafeModeLog.trace(4, TAG, "clock arrived but it is expired", null);
					return false;
				}
				int crashCount = SafeModePre.getInt(CRASH_COUNT, 0);
				if (config_max > 0 && crashCount <= config_max) {
					SafeModeLog.trace(4, TAG, "safeModeSuccCheck success", null);
					saveCrashCount(0);
					deleteTagFile();
					doClear();
				}
				appStartedReport(op, 0);
				return false;
			}
		});
		SafeModeLog.trace(4, TAG, "clock begin", null);
	}

	/**
	 * Drops each allow bit whose matching restrict bit is not stored, so listeners are only asked
	 * to lift restrictions that were applied, then passes the result to every listener. Example:
	 * stored "103|" and restrictBit 0x10000|0x40000 give 0x10000.
	 */
	private void notifyRestrict(int restrictBit) {
		
		SafeModeLog.trace(4, TAG, "config changed ,now do some restrict,bit=" + Integer.toBinaryString(restrictBit), null);
		String string = SafeModePre.getString(LAST_REPAIR_ITEMS, "");
		String[] split = string.split("\\|");
		int oldBit = parseOp(split);
		if (!hasBit(oldBit, 0X200) && hasBit(restrictBit, 0X100000)) {
			restrictBit = restrictBit & ~0X100000;
		}
		if (!hasBit(oldBit, 0X4) && hasBit(restrictBit, 0X10000)) {
			restrictBit = restrictBit & ~0X10000;
		}
		if (!hasBit(oldBit, 0X20) && hasBit(restrictBit, 0X40000)) {
			restrictBit = restrictBit & ~0X40000;
		}
		if (!hasBit(oldBit, 0X8) && hasBit(restrictBit, 0X20000)) {
			restrictBit = restrictBit & ~0X20000;
		}
		if (!hasBit(oldBit, 0X40) && hasBit(restrictBit, 0X80000)) {
			restrictBit = restrictBit & ~0X80000;
		}
		SafeModeLog.trace(4, TAG, "config changed ,now do some restrict,real bit=" + Integer.toBinaryString(restrictBit), null);

		for (SafeModeListener listener : listeners) {
			listener.notifyRestrict(restrictBit);
		}
	}

	/**
	 * Persists a parsed update into configFile. Every numeric setting is rewritten, a missing one
	 * being reset to its default, while crash-clear and repair items change only when present. Any
	 * exception is swallowed before the commit, so a failure skips writing the file.
	 */
	private void updateSetting(Map<String, Long> tmp_l, Map<String, String> tmp_s) {
		try {
			if (assertMe()) {
				return;
			}
			SafeModeLog.trace(4, TAG, "config updating", null);
			
			String value_s;
			// 1 safe mode setting
			Long max = tmp_l.get(CONFIG_CRASH_MAX);
			max = max == null ? DEFAULT_CONFIG_CRASH_MAX : max;
			configFile.putInt(CONFIG_CRASH_MAX, max.intValue());
			
			Long start_duration = tmp_l.get(CONFIG_START_DURATION);
			start_duration = start_duration == null ? DEFAULT_CONFIG_START_DURATION : start_duration;
			configFile.putLong(CONFIG_START_DURATION, start_duration.longValue());
					
			Long restartDurationThreShold = tmp_l.get(CONFIG_RESTART_DURATION_THRESHOLD);
			restartDurationThreShold = restartDurationThreShold == null ? DEFAULT_CONFIG_RESTART_DURATION_THRESHOLD : restartDurationThreShold;
			configFile.putLong(CONFIG_RESTART_DURATION_THRESHOLD, restartDurationThreShold.longValue());
			
			Long restartMaxTimes = tmp_l.get(CONFIG_RESTART_MAX_TIMES);
			restartMaxTimes = restartMaxTimes == null ? DEFAULT_CONFIG_RESTART_MAX_TIMES : restartMaxTimes;
			configFile.putLong(CONFIG_RESTART_MAX_TIMES, restartMaxTimes.longValue());
			
			Long normaxMax = tmp_l.get(CONFIG_NORMAL_CRASH_MAX);
			normaxMax = normaxMax == null ? DEFAULT_CONFIG_NORMAL_CRASH_MAX : normaxMax;
			configFile.putInt(CONFIG_NORMAL_CRASH_MAX, normaxMax.intValue());
			
			Long loginFailMax = tmp_l.get(CONFIG_LOGIN_FAIL_MAX);
			loginFailMax = loginFailMax == null ? DEFAULT_CONFIG_LOGIN_FAIL_MAX : loginFailMax;
			configFile.putInt(CONFIG_LOGIN_FAIL_MAX, loginFailMax.intValue());
			
			Long apiLevel = tmp_l.get(CONFIG_API_LEVEL_DELETE);
			apiLevel = apiLevel == null ? DEFAULT_CONFIG_API_LEVEL_DELETE : apiLevel;
			configFile.putInt(CONFIG_API_LEVEL_DELETE, apiLevel.intValue());
			
			Long expireTime = tmp_l.get(CONFIG_TAG_FILE_EXPIRE_TIME);
			expireTime = expireTime == null ? DEFAULT_CONFIG_TAG_FILE_EXPIRE_TIME : expireTime;
			configFile.putLong(CONFIG_TAG_FILE_EXPIRE_TIME, expireTime.longValue());

			String oldValue_s;
			
			value_s = tmp_s.get(CONFIG_CRASH_CLEAR_ITEMS);
			if (value_s != null) {
				oldValue_s = configFile.getString(CONFIG_CRASH_CLEAR_ITEMS, "");
				if (!value_s.equals(oldValue_s)) {
					SafeModeLog.trace(4, TAG, "crash_clear_items change from " + oldValue_s + " to " + value_s, null);
					configFile.putString(CONFIG_CRASH_CLEAR_ITEMS, value_s);
				}
			}

			value_s = tmp_s.get(CONFIG_REPAIR_ITEMS);
			if (value_s != null) {
				oldValue_s = configFile.getString(CONFIG_REPAIR_ITEMS, "");
				if (!value_s.equals(oldValue_s)) {
					SafeModeLog.trace(4, TAG, "repair_items change from " + oldValue_s + " to " + value_s, null);
					configFile.putString(CONFIG_REPAIR_ITEMS, value_s);
				}
			}
			// 2  download url
			value_s = tmp_s.get(CONFIG_DOWNLOAD_URL);
			// Stored even when the update has no URL; getUpdateUrl then falls back to the default.
			configFile.putString(CONFIG_DOWNLOAD_URL, value_s);
			
			// 3, limit
			value_s = tmp_s.get(CONFIG_LOGIN_FAIL_CLEAR_ITEMS);
			// An absent value is stored as "", which loginClearCacheItems turns into 0 and
			// loginFailClear into the default bit 2.
			configFile.putString(CONFIG_LOGIN_FAIL_CLEAR_ITEMS, value_s==null?"" :value_s);
			
			// 4, push
			value_s = tmp_s.get(CONFIG_PUSH_ITEMS);
			if (value_s != null && ProcessUtils.isMainProcess(mContext)) {
					SafeModeLog.trace(4, TAG, "PUSH_ITEMS change from " + SafeModePre.getString(CONFIG_PUSH_ITEMS, "") + " to " + value_s, null);
				configFile.putString(CONFIG_PUSH_ITEMS, value_s);
				// Pushed codes become a mask that notifyRestrict filters against the stored
				// restrict bits before listeners see it.
				notifyRestrict(parseOp(value_s.split("\\|")));
			}
			configFile.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the configured download URL, or the default when it is missing or empty; an inactive
	 * manager returns "".
	 */
	@Override
	public String getUpdateUrl() {
		if (assertMe()) {
			return "";
		}
		String updateUrl = configFile.getString(CONFIG_DOWNLOAD_URL, DEFAULT_UPDATE_URL);
		if (updateUrl == null || updateUrl.length() == 0) {
			updateUrl = DEFAULT_UPDATE_URL;
		}
		return updateUrl;
	}

	/**
	 * Only the main process reports. The record is removed before listeners run, so each record is
	 * delivered at most once. It splits on '#' into a name and a code string; a record with
	 * nothing after '#' yields one part and is dropped.
	 */
	private synchronized void reportNow() {
		if (ProcessUtils.isMainProcess(mContext)) {
			String record = SafeModePre.getString(REPORT_RECORD, "");
			if (record.length() > 0) {
				SafeModeLog.trace(2, TAG, "report to mm ,record=" + record, null);
				SafeModePre.remove(REPORT_RECORD).commit();
				String[] recordArray = record.split("#");
				if (recordArray.length < 2) {
					return;
				}
				for (SafeModeListener listener : listeners) {
					listener.reportToMM(recordArray[0], recordArray[1]);
				}
			}
		}
	}

	/**
	 * Adds bit 1 plus the configured crash-clear and repair items; when nothing but bit 1 is set,
	 * adds bit 16. Example: base 0, CrashClearItems "" and RepairItems "" give 1|16 = 17.
	 */
	private int enteringSafeMode(int clearCacheItems) {
		int bit = clearCacheItems;
		bit |= 1;
		int parseBit = autoClearCacheItems();
		bit |= parseBit;
		parseBit = autoRepairItems();
		bit |= parseBit;
		// 如果清理项为空，也要自动清理
		int i = bit & ~1;

		if (i == 0) {
			bit |= DEFAULT_CLEAR_TAG;
			bit |= DEFAULT_REPAIR_TAG;
		}

		return bit;
	}

	/**
	 * Persists each login failure. With LoginFailMax 3 the fourth failure (3 + 1) kills all app
	 * processes; the fifth exceeds that, resets the count to 3 and triggers safe mode. Because the
	 * count is then exactly 3, needLoginFailClear is true on the following start.
	 */
	public void loginFailInc() {
	    if (assertMe()) {
	        return;
	    }
	    int failCount = SafeModePre.getInt(LOGIN_FAIL_COUNT, 0) + 1;
	    SafeModePre.putInt(LOGIN_FAIL_COUNT, failCount).commit();
	    int config_max = configFile.getInt(CONFIG_LOGIN_FAIL_MAX, DEFAULT_CONFIG_LOGIN_FAIL_MAX);
	    if (failCount > config_max + 1) {
	        WnsTracer.autoTrace(4, TAG, "login fail limited count=" + failCount + ", entering safemode", null);
	        SafeModePre.putInt(LOGIN_FAIL_COUNT, config_max).commit();
	        triggerSafeMode(7, SafeModeScene.LOGIN_FAIL);
	    } else if (failCount == config_max + 1) {
	        SafeModeLog.trace(4, TAG, "login fail limited count=" + failCount + ", suicide now", null);
	        killAll();
	    }
	}

	/**
	 * Flushes a pending report when failures had reached the limit, then removes the failure count
	 * and deletes the tag file.
	 */
	public void loginSucc() {
		if (assertMe()) {
			return;
		}
		SafeModeLog.trace(4, TAG, "login success, clear fail count", null);
		int failCount = SafeModePre.getInt(LOGIN_FAIL_COUNT, 0);
		int config_max = configFile.getInt(CONFIG_LOGIN_FAIL_MAX, DEFAULT_CONFIG_LOGIN_FAIL_MAX);
		if (failCount >= config_max) {
			loginSuccReport();
		}
		SafeModePre.remove(LOGIN_FAIL_COUNT).commit();
		deleteTagFile();
	}

	private void loginSuccReport() {

		reportNow();
	}

	/**
	 * Reads the SafeModeSetting section, parses numbers and passes two maps to updateSetting.
	 * StartDuration and TagFileExpireTime arrive in seconds and are multiplied by 1000, so "15"
	 * becomes 15000 ms. A malformed number throws before updateSetting runs, so none of that
	 * update is applied; a value that is not a String fails its cast and is caught likewise.
	 */
	public void updateCfg(Map<String, Map<String, Object>> data) {
		if (assertMe()) {
			return;
		}
		try {
			if (data != null && data.containsKey(CONFIG_SAFE_MODE_SETTING)) {
				Map<String, Object> safeModeSettting = data.get(CONFIG_SAFE_MODE_SETTING);
				if (safeModeSettting == null) {
					return;
				}
				Map<String, Long> tmp_l = new HashMap<String, Long>(data.size());
				Map<String, String> tmp_s = new HashMap<String, String>(data.size());
				
				String value_s;
				Long value_str_l, value_str_ms;
				value_s = (String) safeModeSettting.get(CONFIG_CRASH_MAX);
				if (value_s != null) {
					value_str_l = Long.parseLong(value_s);
					tmp_l.put(CONFIG_CRASH_MAX, value_str_l);
				}
				
				value_s = (String) safeModeSettting.get(CONFIG_START_DURATION);
				if (value_s != null) {
					value_str_l = Long.parseLong(value_s);
					tmp_l.put(CONFIG_START_DURATION, value_str_l * 1000);
				}
				
				value_s = (String) safeModeSettting.get(CONFIG_TAG_FILE_EXPIRE_TIME);
				if (value_s != null) {
					value_str_ms = Long.parseLong(value_s) * 1000;
					tmp_l.put(CONFIG_TAG_FILE_EXPIRE_TIME, value_str_ms);
				}
				
				value_s = (String) safeModeSettting.get(CONFIG_CRASH_CLEAR_ITEMS);
				if (value_s != null) {
					tmp_s.put(CONFIG_CRASH_CLEAR_ITEMS, value_s);
				}
				
				value_s = (String) safeModeSettting.get(CONFIG_REPAIR_ITEMS);
				if (value_s != null) {
					tmp_s.put(CONFIG_REPAIR_ITEMS, value_s);
				}
				
				value_s = (String) safeModeSettting.get(CONFIG_DOWNLOAD_URL);
				if (value_s != null) {
					tmp_s.put(CONFIG_DOWNLOAD_URL, value_s);
				}
				
				value_s = (String) safeModeSettting.get(CONFIG_LOGIN_FAIL_CLEAR_ITEMS);
				if (value_s != null) {
					tmp_s.put(CONFIG_LOGIN_FAIL_CLEAR_ITEMS, value_s);
				}
				
				value_s = (String) safeModeSettting.get(CONFIG_PUSH_ITEMS);
				if (value_s != null) {
					tmp_s.put(CONFIG_PUSH_ITEMS, value_s);
				}
				
				value_s = (String) safeModeSettting.get(CONFIG_LOGIN_FAIL_MAX);
				if (value_s != null) {
					tmp_l.put(CONFIG_LOGIN_FAIL_MAX, Long.parseLong(value_s));
				}
				
				value_s = (String) safeModeSettting.get(CONFIG_RESTART_DURATION_THRESHOLD);
				if (value_s != null) {
					tmp_l.put(CONFIG_RESTART_DURATION_THRESHOLD, Long.parseLong(value_s));
				}
				
				value_s = (String) safeModeSettting.get(CONFIG_RESTART_MAX_TIMES);
				if (value_s != null) {
					tmp_l.put(CONFIG_RESTART_MAX_TIMES, Long.parseLong(value_s));
				}
				
				value_s = (String) safeModeSettting.get(CONFIG_NORMAL_CRASH_MAX);
				if (value_s != null) {
					tmp_l.put(CONFIG_NORMAL_CRASH_MAX, Long.parseLong(value_s));
				}
				
				value_s = (String) safeModeSettting.get(CONFIG_API_LEVEL_DELETE);
				if (value_s != null) {
					tmp_l.put(CONFIG_API_LEVEL_DELETE, Long.parseLong(value_s));
				}
				
				updateSetting(tmp_l, tmp_s);
			}
		} catch (NumberFormatException e) {
			SafeModeLog.trace(16, TAG, "updateCfg", e);
		} catch (Exception e) {
			SafeModeLog.trace(16, TAG, "updateCfg", e);
		}
	}

	/**
	 * Does nothing when inactive or when isInSafeMode is set. Outside the main and ":service"
	 * processes it only asks listeners to exit. In those two it writes the tag with display mask,
	 * scene, process, device id, version name and time, records whether the service process should
	 * start next time, and kills every app process, its own last.
	 */
	public void triggerSafeMode(int tag, SafeModeScene scene) {
		try {

			if (assertMe()) {
				return;
			}
			// 表示已经进入安全模式了，不在触发
			if (isInSafeMode) {
				SafeModeLog.trace(8, TAG, "is in safe mode, can not enter safemode again", null);
				return;
			}
			SafeModeLog.trace(8, TAG, ProcessUtils.myProcessName(mContext) + " begins write enter tag,DisplayBit=" + Integer.toBinaryString(tag) +",scene="+scene, null);
			if (!ProcessUtils.isMainProcess(mContext) && !isWnsProcess()) { // 其他进程只通知listener退出
				SafeModeLog.trace(8, TAG, "trigger tag , process=" + ProcessUtils.myProcessName(mContext), null);
				for (SafeModeListener listener : listeners) {
					if (listener == null) {
						continue;
					}
					listener.exit();
				}
			} else { // 在主进程或WNS进程上，要写文件
				tagFile.putBoolean(KEY_ENTER_TAG, true);
				// Stored as a long and read back through a cast to int in getDisplayBit.
				tagFile.putLong(KEY_DISPLAY_TAG, (long)tag);
				tagFile.putString(KEY_SCENE, scene.name());
				tagFile.putString(KEY_PROCESS, ProcessUtils.myProcessName(mContext));

				String androidId = getAndroidId();
				if (androidId != null) {
					tagFile.putString(KEY_DEVICEID, androidId);
				}
				String qua = getChannelId(mContext);
				if (qua != null) {
					tagFile.putString(KEY_QUA, qua);
				}

				// Start of the expiry window checked by readEnterSafeModeTag.
				tagFile.putLong(KEY_RECORD_TIME, System.currentTimeMillis());
				tagFile.commit();

				// A trigger from the ":service" process stores false so it is not started next
				// time; shouldStartWns reads true when nothing was written.
				if (isWnsProcess()) {
					SafeModePre.putBoolean(SHOULD_START_WNS, false).commit();
				} else {
					SafeModePre.putBoolean(SHOULD_START_WNS, true).commit();
				}
				killAll();
			}

		} catch (Throwable e) {
			SafeModeLog.trace(16, TAG, "", e);
		}
	}

	/**
	 * Kills every other process with this app's uid first and this process last, since killing
	 * itself ends the loop.
	 */
	private void killAll() {
		SafeModeLog.trace(4, TAG, "killing all process", null);
		int pid = android.os.Process.myPid();
		Collection<RunningAppProcessInfo> runningAppProcesses = collectRunningProcessInfo();
		if (null != runningAppProcesses) {
			Iterator<RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
			while (iterator.hasNext()) {
				RunningAppProcessInfo appProcessInfo = iterator.next();
				if (pid == appProcessInfo.pid) {
					continue;
				}
				Process.killProcess(appProcessInfo.pid);
			}

		}
		Process.killProcess(pid);
	}

	/**
	 * Filters the running-process list in place down to this uid, also removing null entries;
	 * returns null when the system service or the list is unavailable.
	 */
	private Collection<RunningAppProcessInfo> collectRunningProcessInfo() {
		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return null;
		}
		List<RunningAppProcessInfo> processInfoSet = am.getRunningAppProcesses();
		if (processInfoSet != null) {
			int currentProcUID = android.os.Process.myUid();
			Iterator<RunningAppProcessInfo> iterator = processInfoSet.iterator();
			while (iterator.hasNext()) {
				RunningAppProcessInfo next = iterator.next();
				if (next != null && next.uid == currentProcUID) {
					continue;
				}
				iterator.remove();
			}
		}
		return processInfoSet;
	}
	
	/**
	 * A process counts as the service process when its name contains ":service".
	 */
	public boolean isWnsProcess(){
		String processName = ProcessUtils.myProcessName(mContext);
		return (processName != null && processName.contains(":service"));
	}

	/**
	 * 在internal和external按照优先级获取文件目录
	 */
	private File getFilePath(String name) {
		if (TextUtils.isEmpty(name)) {
			return null;
		}
		File file = getInternalFile(name);
		SafeModeLog.trace(4, TAG, "internal path=" + (file == null ? null : file.getAbsolutePath()), null);
		// External storage is used only when the internal files directory is missing or not both
		// readable and writable.
		if (file == null) {
			file = getExternalFile(name);
			SafeModeLog.trace(4, TAG, "external path=" + (file == null ? null : file.getAbsolutePath()), null);
		}
		return file;
	}

	private File getInternalFile(String name) {
		if (TextUtils.isEmpty(name)) {
			return null;
		}
		File filesDir = mContext.getFilesDir();
		// Internal storage needs an existing, readable and writable directory, while
		// getExternalFile only checks that its directory exists.
		if (filesDir != null && filesDir.exists() && filesDir.canWrite() && filesDir.canRead()) {
			File file = new File(filesDir, name);
			return file;
		}
		return null;
	}

	private File getExternalFile(String name) {
		if (TextUtils.isEmpty(name)) {
			return null;
		}
		File extDir = mContext.getExternalFilesDir(null);
		if (extDir != null && extDir.exists()) {
			File file = new File(extDir, name);
			return file;
		}
		return null;
	}

	/**
	 * Builds one log line of every tag field; returns "" when logging is disabled.
	 */
	private String printAllTag() {

		StringBuilder sb = new StringBuilder();
		if (tagFile == null || !SafeModeLog.enable) {
			return "";
		}
		String format = "%s  ,";
		sb.append(String.format(format, "enterTag=" + tagFile.getBoolean(KEY_ENTER_TAG, false)));
		sb.append(String.format(format, "displayTag=" + tagFile.getLong(KEY_DISPLAY_TAG, 0)));
		sb.append(String.format(format, "scene=" + tagFile.getString(KEY_SCENE, "")));
		sb.append(String.format(format, "processName=" + tagFile.getString(KEY_PROCESS, "")));
		sb.append(String.format(format, "deviceID=" + tagFile.getString(KEY_DEVICEID, "")));
		sb.append(String.format(format, "qua=" + tagFile.getString(KEY_QUA, "")));
		sb.append(String.format(format, "recordTime=" + tagFile.getLong(KEY_RECORD_TIME, 0)));

		return sb.toString();
	}

	public static void setContext(Context context) {
		mContext = context;
	}

	public static Context getContext() {
		return mContext;
	}

	public boolean shouldStartWns() {
		return SafeModePre.getBoolean(SHOULD_START_WNS, true);
	}
	
	/**
	 * True if any bit of property is set, not only when all of them are.
	 */
	private boolean hasBit(int bitValue, int property){
        return (bitValue & property) != 0;
    }
	
	/**
	 * Both restart settings return 0 when the manager is inactive.
	 */
	public long getRestartDurationThreshold() {
		if (assertMe()) {
			return 0;
		}
		long time = configFile.getLong(CONFIG_RESTART_DURATION_THRESHOLD, DEFAULT_CONFIG_RESTART_DURATION_THRESHOLD);
		return time;
	}
	
	public long getRestartMaxTimes() {
		if (assertMe()) {
			return 0;
		}
		long times = configFile.getLong(CONFIG_RESTART_MAX_TIMES, DEFAULT_CONFIG_RESTART_MAX_TIMES); // 默认100次
		return times;
	}

	public boolean isEnable() {
	    return enable;
	}
	
	/**
	 * Persists the flag for the constructor of the next start and updates the field that assertMe
	 * reads on every call.
	 */
	public void setEnable(boolean b){
	    SafeModePre.putBoolean(ENABLE, b).commit();
	    enable = b;
	}
	
	/**
	 * The only test for a tagged safe-mode entry; false once the tag file was cleared or if it was
	 * never loaded.
	 */
	private boolean getEnterTag(){
		return tagFile.getBoolean(KEY_ENTER_TAG, false);
	}

	/**
	 * Applies wipes requested on an earlier run: the business flag wipes everything but the ticket
	 * database, account database and lib entries, the full flag keeps only lib. Each flag is reset
	 * after its wipe, so it runs once.
	 */
	private void clearAppDataIfNeed() {
		if (SafeModePre.getBoolean(KEY_CLEAR_APP_BUSI_DATA, false)) {
			SafeModeOp.cleanApplicationData(mContext, IGNORE_ON_CLEAR_APP);
			setClearAppDataNextStart(false);
		}
		
		if (SafeModePre.getBoolean(KEY_CLEAR_APP_DATA, false)) {
			SafeModeOp.cleanApplicationData(mContext, "lib");
			setClearAppDataNextStart(false, true);
		}
		
	}

	public void setClearAppDataNextStart(boolean clear) {
		setClearAppDataNextStart(clear, false);
	}
	
	/**
	 * deleteLib selects which of the two flags is written.
	 */
	public void setClearAppDataNextStart(boolean clear, boolean deleteLib) {
		SafeModePre.putBoolean(deleteLib ? KEY_CLEAR_APP_DATA : KEY_CLEAR_APP_BUSI_DATA, clear).commit();
	}

    public int getCrashCount() {
        return SafeModePre.getInt(CRASH_COUNT, 0);
    }

    public interface CrashCountListener {
        void onChange(int oldCount, int newCount);
    }

    /**
     * Created by the first addCrashCountListener; null means no listener was ever added.
     */
    private Set<CrashCountListener> crashCountListeners;

    public void addCrashCountListener(CrashCountListener listener) {
        if (crashCountListeners == null) {
            crashCountListeners = Collections.synchronizedSet(new HashSet<CrashCountListener>());
        }
        crashCountListeners.add(listener);
    }

    public void removeCrashCountListener(CrashCountListener listener) {
        if (crashCountListeners != null) {
            crashCountListeners.remove(listener);
        }
    }

    /**
     * Iterates over a copy so a listener may add or remove listeners during onChange.
     */
    private void notifyCrashCountListener(int oldCount, int newCount) {
        if (oldCount != newCount && crashCountListeners != null) {
            for (CrashCountListener listener : new HashSet<CrashCountListener>(crashCountListeners)) {
                if (listener != null) {
                    listener.onChange(oldCount, newCount);
                }
            }
        }
    }
}
