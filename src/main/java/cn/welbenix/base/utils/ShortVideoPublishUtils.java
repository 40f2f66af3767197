/*
 * Holds at most one Activity through a weak reference; getActivity gives null when none was set,
 * when setActivity(null) cleared it, or when it was garbage-collected.
 */
package cn.welbenix.base.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 描述 记录发起短视频发布的页面，发布完成后回到这个页面
 */
public class ShortVideoPublishUtils {

    private static WeakReference<Activity> activity;

    public static Activity getActivity() {
        return activity == null ? null : activity.get();
    }

    public static void setActivity(Activity from) {
        activity = from == null ? null : new WeakReference<>(from);
    }
}
