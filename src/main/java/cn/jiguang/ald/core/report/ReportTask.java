/*
 * Packs a context, the new items and a channel so the upload can run on whichever thread executes
 * this task; run hands all three unchanged to ReportCache.sendPending.
 */
package cn.jiguang.ald.core.report;

import android.content.Context;

import org.json.JSONArray;

/**
 * Uploads reports together with the ones cached before them (ReportCache.sendPending).
 */
public final class ReportTask implements Runnable {

    private final Context context;
    private final JSONArray items;
    private final String channel;

    public ReportTask(Context context, JSONArray items, String channel) {
        this.context = context;
        this.items = items;
        this.channel = channel;
    }

    @Override
    public final void run() {
        ReportCache.sendPending(context, items, channel);
    }
}
