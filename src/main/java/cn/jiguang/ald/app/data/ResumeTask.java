/*
 * Runs on the timer's executor after onPageResume and decides whether a new session begins. It
 * starts one when no stop time was stored at first launch, or when the gap since the last pause is
 * longer than sessionTimeoutSeconds. It then sends a session object and any pending page data as
 * one array and clears that data. Otherwise it reloads the saved token so the next pause batch
 * carries it.
 */
package cn.jiguang.ald.app.data;

import android.content.Context;

import cn.jiguang.ald.app.prefs.PrefsStore;
import cn.jiguang.ald.c.cache.ConfigSource;
import cn.jiguang.ald.core.report.ReportCache;
import cn.jiguang.ald.log.LogHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class ResumeTask implements Runnable {

    final Context context;

    final PageTimer pageTimer;

    ResumeTask(PageTimer pageTimer1, Context context1) {
        pageTimer = pageTimer1;
        context = context1;
    }

    @Override
    public final void run() {
        long lastStop;
        // If the config is not ready nothing is decided, and shouldUpload and isFirstLaunch keep
        // their current values.
        if (!ConfigSource.isReady()) {
            LogHelper.warnOnly(PageTimer.strings[0], PageTimer.strings[27]);
            return;
        }
        // pauseTime is still 0 in memory on the first run, so the stop time a pause task persisted
        // is used; -1 means none exists.
        if (pageTimer.isFirstLaunch) {
            pageTimer.isFirstLaunch = false;
            LogHelper.info(PageTimer.strings[0], PageTimer.strings[29]);
            lastStop = PrefsStore.getInstance().getLong(context, PageTimer.strings[9], -1L);
            pageTimer.shouldUpload = lastStop == -1 || pageTimer.resumeTime - lastStop > (pageTimer.sessionTimeoutSeconds * 1000);
        } else {
            // With the default 30 s timeout, pause at 100,000 ms and resume at 135,000 ms give
            // 35,000 ms, above 30,000, so a new session begins; exactly 30,000 ms keeps the old
            // one.
            if (pageTimer.resumeTime - pageTimer.pauseTime <= pageTimer.sessionTimeoutSeconds * 1000)
                pageTimer.shouldUpload = false;
            else
                pageTimer.shouldUpload = true;
        }
        if (pageTimer.shouldUpload) {
            LogHelper.info(PageTimer.strings[0], PageTimer.strings[28]);
            JSONArray combined = new JSONArray();
            // Also stores the new start time and token; a null result just leaves the session
            // object out.
            JSONObject sessionObj = pageTimer.buildSessionJson(context, this.pageTimer.resumeTime);
            if (sessionObj != null) {
                combined.put(sessionObj);
            }
            JSONObject pending = null;
            // Under the lock the pending batch is tagged with its marker value and report id, then
            // the file, pendingData and pageRecords are cleared so the next pause starts a fresh
            // batch.
            synchronized (pageTimer.lock) {
                pending = pageTimer.getPendingData(context);
                if (pending != null && pending.length() > 0) {
                    try {
                        pending.put(PageTimer.strings[22], PageTimer.strings[26]);
                        pending.put(PageTimer.strings[8], ConfigSource.getReportId());
                    } catch (Exception e) {
                    }
                    ReportCache.writeJsonFile(context, PageTimer.strings[4], null);
                    pageTimer.pendingData = null;
                    pageTimer.pageRecords = new ArrayList<TimedLabel>();
                }
            }
            if (pending != null && pending.length() > 0) {
                combined.put(pending);
            }
            // Sent after the lock is released; the array can hold zero, one or two objects.
            ReportCache.send(context, combined);
        } else {
            // Same session continues: reloads the token buildSessionJson stored, which is null if
            // none was saved.
            pageTimer.sessionToken = PrefsStore.getInstance().getString(context, PageTimer.strings[5], null);
        }
    }
}
