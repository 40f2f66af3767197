/*
 * Forwards analytics calls to the shared Sensors Data SDK instance: plain and timed events, the
 * login id, preset properties and a GPS location. Event properties may come as org.json or
 * fastjson objects, and the fastjson form is converted to org.json by toJson first.
 */
package cn.welbenix.base.utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述 神策埋点：事件、计时事件、登录用户和位置
 */
public class SensorsDataUtils {

    public static void track(String event) {
        SensorsDataAPI.sharedInstance().track(event);
    }

    public static void track(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /**
     * A null fastjson map, or one that fails to convert, sends the event with null properties.
     */
    public static void track(String event, com.alibaba.fastjson.JSONObject properties) {
        track(event, toJson(properties));
    }

    public static void trackTimerStart(String event) {
        SensorsDataAPI.sharedInstance().trackTimerStart(event);
    }

    /**
     * Pairs with trackTimerStart under the same event name; this overload takes org.json
     * properties.
     */
    public static void trackTimerEnd(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().trackTimerEnd(event, properties);
    }

    public static void trackTimerEnd(String event, com.alibaba.fastjson.JSONObject properties) {
        trackTimerEnd(event, toJson(properties));
    }

    public static void login(String userId) {
        SensorsDataAPI.sharedInstance().login(userId);
    }

    /**
     * 预置属性（设备、系统、应用版本等）
     */
    public static JSONObject getPresentProperties() {
        return SensorsDataAPI.sharedInstance().getPresetProperties();
    }

    public static void setGPSLocation(double latitude, double longitude) {
        SensorsDataAPI.sharedInstance().setGPSLocation(latitude, longitude);
    }

    private static JSONObject toJson(com.alibaba.fastjson.JSONObject properties) {
        if (properties == null) {
            return null;
        }
        // Serializes the fastjson map to JSON text and parses it back, so nested maps and lists
        // arrive as org.json objects and arrays.
        try {
            return new JSONObject(properties.toJSONString());
        } catch (JSONException e) {
            return null;
        }
    }
}
