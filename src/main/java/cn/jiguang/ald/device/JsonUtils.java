package cn.jiguang.ald.device;

import org.json.JSONObject;

/**
 * Builds the app-list events that the core reports, and the message for a server result code.
 */
public final class JsonUtils {

    private static final String APP_ADDED = "app_add";
    private static final String APP_REMOVED = "app_remove";

    public static JSONObject buildAddedAppJson(String packageName) {
        return DeviceInfo.buildEventJson(APP_ADDED, packageName);
    }

    public static JSONObject buildRemovedAppJson(String packageName) {
        return DeviceInfo.buildEventJson(APP_REMOVED, packageName);
    }

    /** The meaning of a result code, or null when the core knows none. */
    public static String getErrorMessage(int code) {
        return ErrorCodes.meaning(code);
    }
}
