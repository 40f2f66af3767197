/*
 * Returns the screen width and height in pixels, read from the display metrics of the given
 * context's resources.
 */
package cn.welbenix.base.utils;

import android.content.Context;

/**
 * 描述 屏幕宽高
 */
public class ScreenUtil {

    public static int getWidthScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightScreen(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
