/*
 * Reports the screen size in pixels for the current configuration, taken from the context's
 * resource display metrics.
 */
package cn.welbenix.base.utils;

import android.content.Context;

/**
 * 描述 屏幕宽高
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
