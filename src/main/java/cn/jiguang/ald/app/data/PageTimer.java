/*
 * Measures how long each activity or named page stays in the foreground and batches those timings
 * with session markers. The public callbacks stamp resume and pause times and append label/seconds
 * records, then hand a task to a single-thread executor, so the tasks run one at a time in call
 * order. Resume tasks start a new session when the gap since the last pause exceeds
 * sessionTimeoutSeconds, sending a session object plus any pending page data. Pause and flush
 * tasks fold the records into a pending JSON object held in memory and in a cache file, so it
 * outlives the process. Each pause must name the same activity class or page id as the resume
 * before it.
 */
package cn.jiguang.ald.app.data;

import android.app.Application;
import android.content.Context;

import cn.jiguang.ald.app.prefs.PrefsStore;
import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.core.report.ReportCache;
import cn.jiguang.ald.task.DateFormats;
import cn.jiguang.ald.device.DeviceInfo;
import cn.jiguang.ald.device.StringUtils;
import cn.jiguang.ald.log.LogHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class PageTimer {

    // XOR-decodes the string table
    static {
        // Fills the 30 entries one pass at a time: each pass transforms the characters of the
        // current text, then the switch below stores the result and picks the next slot.
        String[] table = new String[30];
        String encoded = "";
        int step = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            if (length <= 1) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char current = chars[pos];
                        int key;
                        // The key cycles through five values by character position, so positions
                        // 0, 5 and 10 share a key.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 106;
                                break;
                            case 1:
                                key = 98;
                                break;
                            case 2:
                                key = 100;
                                break;
                            case 3:
                                key = 12;
                                break;
                            default:
                                key = 24;
                                break;
                        }
                        chars[pos] = (char) (current ^ key);
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    // Step -1 (the default case) fills slot 0; each later case fills the slot
                    // chosen by the previous one and advances both, until step 28 fills slot 29
                    // and publishes the table to strings.
                    switch (step) {
                        case 0:
                            table[slot] = value;
                            slot = 2;
                            encoded = "";
                            step = 1;
                            break;
                        case 1:
                            table[slot] = value;
                            slot = 3;
                            encoded = "";
                            step = 2;
                            break;
                        case 2:
                            table[slot] = value;
                            slot = 4;
                            encoded = "";
                            step = 3;
                            break;
                        case 3:
                            table[slot] = value;
                            encoded = "";
                            step = 4;
                            slot = 5;
                            break;
                        case 4:
                            table[slot] = value;
                            slot = 6;
                            encoded = "";
                            step = 5;
                            break;
                        case 5:
                            table[slot] = value;
                            slot = 7;
                            encoded = "";
                            step = 6;
                            break;
                        case 6:
                            table[slot] = value;
                            slot = 8;
                            encoded = "";
                            step = 7;
                            break;
                        case 7:
                            table[slot] = value;
                            slot = 9;
                            encoded = "";
                            step = 8;
                            break;
                        case 8:
                            table[slot] = value;
                            slot = 10;
                            encoded = "";
                            step = 9;
                            break;
                        case 9:
                            table[slot] = value;
                            slot = 11;
                            encoded = "";
                            step = 10;
                            break;
                        case 10:
                            table[slot] = value;
                            encoded = "";
                            step = 11;
                            slot = 12;
                            break;
                        case 11:
                            table[slot] = value;
                            slot = 13;
                            encoded = "";
                            step = 12;
                            break;
                        case 12:
                            table[slot] = value;
                            slot = 14;
                            encoded = "";
                            step = 13;
                            break;
                        case 13:
                            table[slot] = value;
                            slot = 15;
                            encoded = "";
                            step = 14;
                            break;
                        case 14:
                            table[slot] = value;
                            slot = 16;
                            encoded = "";
                            step = 15;
                            break;
                        case 15:
                            table[slot] = value;
                            slot = 17;
                            encoded = "";
                            step = 16;
                            break;
                        case 16:
                            table[slot] = value;
                            encoded = "";
                            step = 17;
                            slot = 18;
                            break;
                        case 17:
                            table[slot] = value;
                            encoded = "";
                            step = 18;
                            slot = 19;
                            break;
                        case 18:
                            table[slot] = value;
                            encoded = "";
                            step = 19;
                            slot = 20;
                            break;
                        case 19:
                            table[slot] = value;
                            encoded = "";
                            step = 20;
                            slot = 21;
                            break;
                        case 20:
                            table[slot] = value;
                            encoded = "";
                            step = 21;
                            slot = 22;
                            break;
                        case 21:
                            table[slot] = value;
                            encoded = "";
                            step = 22;
                            slot = 23;
                            break;
                        case 22:
                            table[slot] = value;
                            encoded = "";
                            step = 23;
                            slot = 24;
                            break;
                        case 23:
                            table[slot] = value;
                            encoded = "";
                            step = 24;
                            slot = 25;
                            break;
                        case 24:
                            table[slot] = value;
                            encoded = "";
                            step = 25;
                            slot = 26;
                            break;
                        case 25:
                            table[slot] = value;
                            encoded = "";
                            step = 26;
                            slot = 27;
                            break;
                        case 26:
                            table[slot] = value;
                            encoded = "";
                            step = 27;
                            slot = 28;
                            break;
                        case 27:
                            table[slot] = value;
                            slot = 29;
                            encoded = "";
                            step = 28;
                            break;
                        case 28:
                            table[slot] = value;
                            strings = table;
                            break decode;
                        default:
                            table[slot] = value;
                            encoded = "";
                            step = 0;
                            slot = 1;
                            break;
                    }
                    break;
                }
                pending = 1;
            }
        }
    }

    /**
     * The preference keys, JSON keys, cache-file name, charset name and log text used by this
     * class and its tasks are all taken from this table by index.
     */
    static final String[] strings;
    /**
     * These two flags are set to true by the first activity resume and pause and are only ever set
     * to true.
     */
    public static boolean isStarted;
    public static boolean isStopped;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile PageTimer instance;
    private boolean enabled = true;
    /**
     * One worker thread: tasks run one at a time in submission order, so a resume task finishes
     * before the pause task queued after it starts.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Resume time of the last activity pause, in ms; pause tasks use it as the segment start when
     * no start time is stored.
     */
    long lastSavedTime = 0;

    /**
     * Refuses the call when tracking is off, the context is null, or it is an Application rather
     * than an activity, logging each case; method is only appended to the Application message.
     */
    private boolean isValidContext(Context context, String method) {
        if (!this.enabled) {
            LogHelper.error(strings[0], strings[20]);
            return false;
        } else if (context == null) {
            LogHelper.error(strings[0], strings[19]);
            return false;
        } else if (context instanceof Application) {
            LogHelper.errorDetail(strings[0], strings[18] + method);
            return false;
        } else {
            return true;
        }
    }

    /**
     * May return null; a null result is not kept, so the next call reads the file again.
     */
    final JSONObject getPendingData(Context context) {
        if (this.pendingData == null) {
            this.pendingData = ReportCache.readJsonFile(context, strings[4]);
        }
        return this.pendingData;
    }

    private PageTimer() {
    }

    public static PageTimer getInstance() {
        if (instance == null) {
            synchronized (PageTimer.class) {
                if (instance == null) {
                    instance = new PageTimer();
                }
            }
        }
        return instance;
    }

    private String currentPage = null;
    /**
     * True between a resume and its pause; a second resume or a pause with no resume is logged and
     * ignored.
     */
    private boolean resumed = false;
    /**
     * Token of the current session, written into every saved batch; set by buildSessionJson or
     * reloaded from preferences by a resume task.
     */
    String sessionToken = null;

    /**
     * Label and seconds pairs since the last upload; callbacks append to it, and the tasks replace
     * it when merging or clearing.
     */
    ArrayList<TimedLabel> pageRecords = new ArrayList();

    /**
     * A resume more than this many seconds after the last pause starts a new session.
     */
    long sessionTimeoutSeconds = 30;

    /**
     * Epoch milliseconds of the latest resume and pause, from System.currentTimeMillis.
     */
    long resumeTime = 0;

    long pauseTime = 0;

    /**
     * Set by resume tasks; pause tasks read it to skip merging stored records after a new session
     * was started.
     */
    boolean shouldUpload = false;

    /**
     * The first resume task has no in-memory pause time, so it compares against the stop time
     * stored in preferences.
     */
    boolean isFirstLaunch = true;

    /**
     * Cleared by the first pause-type task, so stored records are merged at most once per process.
     */
    boolean needsRestore = true;

    private WeakReference<JSONObject> cachedJsonRef = null;

    /**
     * In-memory copy of the cache file's batch; null means not yet loaded or just sent.
     */
    JSONObject pendingData = null;

    /**
     * Monitor taken by the tasks while they rebuild, write or clear the pending batch.
     */
    Object lock = new Object();

    /**
     * Uses the activity's class name as the page key, which onActivityPause must match, stamps
     * resumeTime and queues a DelayedResumeTask to decide whether a new session starts.
     */
    public final void onActivityResume(Context context) {
        if (!isValidContext(context, strings[16])) {
            return;
        }
        isStarted = true;
        try {
            this.resumed = false;
        } catch (ClassCastException e) {
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (this.resumed) {
            LogHelper.errorDetail(strings[0], strings[15]);
            return;
        }
        this.resumed = true;
        this.resumeTime = System.currentTimeMillis();
        this.currentPage = context.getClass().getName();
        try {
            this.executor.execute(new DelayedResumeTask(this, context));
        } catch (Exception e3) {
        }
    }

    /**
     * Page variant for a caller-chosen id: refuses a second resume before a pause and queues a
     * ResumeTask; it does not run isValidContext.
     */
    public final void onPageResume(Context context, String pageId) {
        if (this.resumed) {
            LogHelper.errorDetail(strings[0], strings[17]);
            return;
        }
        this.resumed = true;
        this.currentPage = pageId;
        this.resumeTime = System.currentTimeMillis();
        try {
            this.executor.execute(new ResumeTask(this, context));
        } catch (Exception e) {
        }
    }

    public final void onActivityPause(Context context) {
        if (!isValidContext(context, strings[2])) {
            return;
        }
        isStopped = true;
        try {
            if (!this.resumed) {
                this.resumed = true;
            }
        } catch (ClassCastException e) {
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (!this.resumed) {
            LogHelper.errorDetail(strings[0], strings[3]);
            return;
        }
        this.resumed = false;
        // The pause must come from the same activity class that was resumed; resumed is already
        // cleared, so on a mismatch this page's time is dropped.
        if (this.currentPage == null || !this.currentPage.equals(context.getClass().getName())) {
            LogHelper.error(strings[0], strings[1]);
            return;
        }
        this.pauseTime = System.currentTimeMillis();
        // Whole seconds, truncated: resume at 10,000 ms and pause at 25,700 ms records 15.
        TimedLabel rec = new TimedLabel(this.currentPage, (this.pauseTime - this.resumeTime) / 1000);
        this.pageRecords.add(rec);

        // Pause tasks fall back to this as the segment start when no session start is stored.
        this.lastSavedTime = this.resumeTime;
        try {
            // If submission fails the record stays in pageRecords and is saved by the next pause
            // or flush task.
            this.executor.execute(new DelayedPauseTask(this, context));
        } catch (Exception e3) {
        }
    }

    /**
     * Ends a page started by onPageResume; pageId must equal the id given there, otherwise the
     * time is dropped and only logged.
     */
    public final void onPagePause(Context context, String pageId) {
        if (!this.resumed) {
            LogHelper.errorDetail(strings[0], strings[24]);
            return;
        }
        this.resumed = false;
        if (this.currentPage == null || !this.currentPage.equals(pageId)) {
            LogHelper.errorDetail(strings[0], strings[25]);
            return;
        }
        this.pauseTime = System.currentTimeMillis();
        TimedLabel rec = new TimedLabel(this.currentPage, (this.pauseTime - this.resumeTime) / 1000);
        this.pageRecords.add(rec);
        try {
            this.executor.execute(new PauseTask(this, context));
        } catch (Exception e) {
        }
    }

    /**
     * Records how long the current page has been shown so far and queues a save, without ending
     * the page: resumed and resumeTime stay as they are.
     */
    public final void flush(Context context) {
        try {
            if (this.currentPage != null && this.resumed) {
                this.pauseTime = System.currentTimeMillis();
                TimedLabel rec = new TimedLabel(this.currentPage, (this.pauseTime - this.resumeTime) / 1000);
                this.pageRecords.add(rec);
                this.executor.execute(new FlushTask(this, context));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the first two parts of the split date text under two keys; callers catch the
     * JSONException it declares.
     */
    static void putSplitValues(JSONObject obj) throws JSONException {
        String DateText = DateFormats.getDateText();
        String[] date = DateText.split("");
        String DateText_ = date[0];
        String time = date[1];
        obj.put(strings[14], DateText_);
        obj.put(strings[13], time);
    }

    /**
     * Starts a session: stores the start time, builds a token by passing the app key, device
     * identifier and resumeTime, concatenated, to DeviceInfo.digestToHex, and saves it. Returns an
     * object with the date parts, report id, token and a marker value, or null when the config is
     * not ready or a put fails.
     */
    JSONObject buildSessionJson(Context context, long resumeTime) {
        // Writes the field, not the parameter; the shown callers pass the same value. Pause tasks
        // read this key as the segment start.
        PrefsStore.getInstance().putLong(context, strings[7], this.resumeTime);
        StringBuilder raw = new StringBuilder();
        String appKey = DeviceInfo.getAppKey(context);
        if (!StringUtils.isEmpty(appKey)) {
            raw.append(appKey);
        }
        String deviceId = DeviceInfo.getDeviceIdentifier(context);
        if (!StringUtils.isEmpty(deviceId)) {
            raw.append(deviceId);
        }
        this.sessionToken = DeviceInfo.digestToHex(raw.append(resumeTime).toString());
        PrefsStore.getInstance().putString(context, strings[5], this.sessionToken);
        JSONObject sessionData = new JSONObject();
        try {
            // Checked only after the token is saved, so the stored start time and token change
            // even when null is returned.
            if (!ConfigSource.isReady()) {
                LogHelper.warnOnly(strings[0], strings[23]);
                return null;
            }
            putSplitValues(sessionData);
            sessionData.put(strings[8], ConfigSource.getReportId());
            sessionData.put(strings[5], this.sessionToken);
            sessionData.put(strings[22], strings[21]);
            return sessionData;
        } catch (JSONException ex) {
            return null;
        }
    }
}
