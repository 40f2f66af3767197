/*
 * Reads the screen width from the app-wide context and throttles clicks with one timestamp shared
 * by all callers.
 */
package com.example.social.util;

import cn.welbenix.base.config.BaseConfig;

public class UIUtils {
    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        return BaseConfig.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    private static long sLastClickTime;
    private static final long INTERVAL = 600L;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - sLastClickTime;
        // A click at 400 ms after the last accepted one returns true and does not move the stored
        // time; a click at 700 ms records the new time and returns false.
        if (timeD < INTERVAL) {
            return true;
        }
        sLastClickTime = time;
        return false;
    }
}
