/*
 * Reads screen sizes from display metrics and the window manager, and infers whether a navigation
 * bar is on screen. isNavigationBarShow combines the other methods: it compares the content view's
 * bottom edge on screen with the real display height, and also requires the system
 * navigation_bar_height dimen to be nonzero.
 */
package cn.welbenix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

/**
 * 描述 屏幕尺寸和导航栏
 */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 可用的屏幕高度（不含导航栏）
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕的实际高度（含导航栏）
     */
    public static int getScreenRealHeight(Activity activity) {
        Point point = new Point();
        // getRealSize reports the full physical display, including the area taken by system bars.
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform defines no such dimen; that case is mapped to
        // a height of 0.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 导航栏是否显示：内容区的底部高于屏幕的实际高度
     */
    public static boolean isNavigationBarShow(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View content = decorView.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        // For example, content ending at 1920 on a 2040-px display with a 120-px bar dimen gives
        // true; content reaching 2040 gives false.
        return location[1] + content.getHeight() < getScreenRealHeight(activity)
                && getNavigationBarHeight(activity) > 0;
    }
}
