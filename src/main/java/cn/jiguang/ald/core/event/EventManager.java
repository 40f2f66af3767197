package cn.jiguang.ald.core.event;

import android.content.Context;

import cn.jiguang.ald.core.report.ReportTask;

import org.json.JSONArray;

/**
 * After a login, uploads the reports that were cached while the device was offline.
 */
public final class EventManager {

    private static final EventManager instance = new EventManager();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return instance;
    }

    public final void refresh(Context context) {
        new Thread(new ReportTask(context, new JSONArray(), "")).start();
    }
}
