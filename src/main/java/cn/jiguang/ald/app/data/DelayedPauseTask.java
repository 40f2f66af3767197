/*
 * Runs on the timer's executor after an activity pause and saves the page timings collected so
 * far. Holding the timer's lock, it records the pause time in preferences. On its first run it can
 * merge page records left in the cache file by an earlier process. It then rebuilds the page array
 * from every in-memory record and adds the segment length, report id, session token and date
 * parts. The result goes into both pendingData and the cache file, where it stays until a resume
 * task starts a new session and sends it.
 */
package cn.jiguang.ald.app.data;

import android.content.Context;

import cn.jiguang.ald.app.prefs.PrefsStore;
import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.core.report.ReportCache;
import cn.jiguang.ald.log.LogHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DelayedPauseTask implements Runnable {

    /**
     * Used for every preference and cache-file access; run does nothing when it is null.
     */
    final Context context;

    final PageTimer pageTimer;

    DelayedPauseTask(PageTimer pageTimer, Context context) {
        this.pageTimer = pageTimer;
        this.context = context;
    }

    @Override
    public final void run() {
        if (context == null) {
            return;
        }
        // Everything below reads and replaces pendingData and pageRecords while holding the
        // timer's lock, which the resume tasks also take when they send and clear the same data.
        synchronized (pageTimer.lock) {
            // The same pause time goes under two keys; the key at index 9 is what the first resume
            // task after a restart compares against the session timeout.
            PrefsStore.getInstance().putLong(context, PageTimer.strings[9], pageTimer.pauseTime);
            PrefsStore.getInstance().putLong(context, PageTimer.strings[6], pageTimer.pauseTime);
            // Only the first pause task after startup merges stored records, and only when the
            // resume task did not just start a new session, because in that case the stored batch
            // has already been sent and cleared.
            if (pageTimer.needsRestore) {
                pageTimer.needsRestore = false;
                if (!pageTimer.shouldUpload) {
                    JSONObject existing = pageTimer.getPendingData(context);
                    if (existing != null) {
                        JSONArray pgs = existing.optJSONArray(PageTimer.strings[11]);
                        if (pgs != null) {
                            ArrayList<TimedLabel> restored = new ArrayList<TimedLabel>();
                            // Each stored item is a one-key object mapping a page label to
                            // seconds; only its first key is read, and an item whose value is not
                            // a number is logged and skipped.
                            for (int i = 0; i < pgs.length(); ++i) {
                                try {
                                    JSONObject item = pgs.optJSONObject(i);
                                    if (item != null) {
                                        Iterator<String> keys = item.keys();
                                        if (keys.hasNext()) {
                                            String k = keys.next();
                                            long v = item.getLong(k);
                                            restored.add(new TimedLabel(k, v));
                                        }
                                    }
                                } catch (Exception e) {
                                    LogHelper.errorOnly(PageTimer.strings[0], e.getMessage());
                                }
                            }
                            // Stored records come first and this run's records after them, so the
                            // list keeps time order; the field is replaced with a fresh list
                            // rather than appended to.
                            restored.addAll(pageTimer.pageRecords);
                            pageTimer.pageRecords = new ArrayList<TimedLabel>();
                            pageTimer.pageRecords.addAll(restored);
                        }
                    }
                }
            }
            // This can be the very object held in pendingData, so the puts below change it in
            // place.
            JSONObject merged = pageTimer.getPendingData(context);
            if (merged == null) {
                merged = new JSONObject();
            }
            JSONArray pageArray = new JSONArray();
            // The array is rebuilt from every record since the last upload and replaces any stored
            // array, so restored records are not counted twice.
            for (int i = 0; i < pageTimer.pageRecords.size(); ++i) {
                TimedLabel label = pageTimer.pageRecords.get(i);
                JSONObject entry = new JSONObject();
                try {
                    entry.put(label.label, label.time);
                    pageArray.put(entry);
                } catch (JSONException ignored) {
                }
            }
            // With no records at all, a stored array, if any, is left untouched.
            if (pageArray.length() > 0) {
                try {
                    merged.put(PageTimer.strings[11], pageArray);
                } catch (JSONException ignored) {
                }
            }
            // Nothing is written when there is neither stored data nor any record.
            if (merged.length() > 0) {
                try {
                    long segSeconds = 0L;
                    // The value under index 7 is the session start written by buildSessionJson; 0
                    // means none was stored.
                    long tracked = PrefsStore.getInstance().getLong(context, PageTimer.strings[7], 0L);
                    if (tracked == 0L) {
                        // Fallback to the time since this page's resume: pause 70,000 ms and
                        // lastSavedTime 40,000 ms give 30 s, and a zero or negative gap gives 10
                        // s; that start is then saved for later runs.
                        long raw = pageTimer.pauseTime - pageTimer.lastSavedTime;
                        segSeconds = raw > 0L ? raw / 1000L : 10L;
                        PrefsStore.getInstance().putLong(context, PageTimer.strings[7], pageTimer.lastSavedTime);
                    } else {
                        // Seconds since the session start, truncated: start 1,000,000 ms and pause
                        // 1,045,500 ms give 45.
                        segSeconds = (pageTimer.pauseTime - tracked) / 1000L;
                    }
                    // A failure anywhere in this block skips the remaining puts, but the object is
                    // still kept and written below.
                    merged.put(PageTimer.strings[12], segSeconds);
                    merged.put(PageTimer.strings[8], ConfigSource.getReportId());
                    merged.put(PageTimer.strings[5], pageTimer.sessionToken);
                    PageTimer.putSplitValues(merged);
                } catch (Exception ignored) {
                }
                pageTimer.pendingData = merged;
                if (pageTimer.pendingData != null) {
                    try {
                        // The byte size, in the charset named by the table, is passed to
                        // ReportCache.trimCache before the write.
                        byte[] encoded = pageTimer.pendingData.toString().getBytes(PageTimer.strings[10]);
                        ReportCache.trimCache(context, encoded.length);
                    } catch (UnsupportedEncodingException ignored) {
                    } catch (Exception e2) {
                        LogHelper.errorOnly(PageTimer.strings[0], e2.getMessage());
                    }
                }
                // Persists the same object that the resume task later reads back through
                // getPendingData.
                ReportCache.writeJsonFile(context, PageTimer.strings[4], merged);
            }
        }
    }
}
