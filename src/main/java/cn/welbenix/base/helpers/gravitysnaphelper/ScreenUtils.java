/*
 * Returns a view's top-left corner in screen coordinates as a fresh two-element array filled by
 * View.getLocationOnScreen.
 */
package cn.welbenix.base.helpers.gravitysnaphelper;

import android.view.View;

/**
 * 描述 视图在屏幕上的位置
 */
public class ScreenUtils {

    /**
     * 视图左上角在屏幕上的坐标 {x, y}
     */
    public static int[] getViewScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
