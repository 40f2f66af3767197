package cn.welbenix.base.utils;

import android.app.Activity;

/**
 * 描述 记录发起短视频发布的页面，发布完成后回到这个页面
 */
public class ShortVideoPublishUtils {

    private static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity from) {
        activity = from;
    }
}
