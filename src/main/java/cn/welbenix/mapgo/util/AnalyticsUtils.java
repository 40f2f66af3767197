package cn.welbenix.mapgo.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The older screens' analytics events, reported as the app's other events are.
 */
public class AnalyticsUtils {

    /**
     * Reports the event; the details (such as the platform of a login) go with its name.
     */
    public static void track(Context context, String event, String... details) {
        StringBuilder name = new StringBuilder(event);
        for (String detail : details) {
            if (detail != null && !detail.equals(event) && name.indexOf(detail) < 0) {
                name.append('_').append(detail);
            }
        }
        MobclickAgent.onEvent(context, name.toString());
    }

    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }
}
