package cn.jiguang.ald.core.report;

import cn.jiguang.ald.task.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds to each report the device's ids and the tags of the SDKs that share the core.
 */
public final class ReportExtras {

    private static final ReportExtras instance = new ReportExtras();

    private ReportExtras() {
    }

    public static ReportExtras getInstance() {
        return instance;
    }

    public final void fill(JSONObject payload) throws JSONException {
        DeviceInfo device = DeviceInfo.getInstance();
        payload.put("device", device.getDeviceSummary());
        payload.put("sdk", device.getSdkTags());
    }
}
