/*
 * Decides whether a back press should exit. click returns true when it comes within internalTime
 * ms of the previous click and otherwise shows the hint as a toast. The first click always counts
 * as a first press because lastClickTime starts at 0.
 */
package cn.welbenix.mapgo.utils;

import android.content.Context;

import cn.welbenix.base.utils.UIUtils;

import java.util.Locale;

public class DoubleClickExitDetector {

    private static final int DEFAULT_INTERNAL_TIME = 1000 * 2;
    private Context context;
    private long lastClickTime;

    private int internalTime = DEFAULT_INTERNAL_TIME;

    private static final String DEFAULT_HINT_CHINA = "再按一次退出程序";
    private static final String DEFAULT_HINT_OTHER = "Press again to exit the program";

    private String hint;
    public DoubleClickExitDetector(Context context) {
        // Uses the Chinese hint whatever the locale; only the interval-only constructor chooses by
        // locale.
        this(context, DEFAULT_INTERNAL_TIME, DEFAULT_HINT_CHINA);
    }

    /**
     * @param context 上下文
     * @param hint    双击后的提示
     */

    public DoubleClickExitDetector(Context context, String hint) {
        this(context, DEFAULT_INTERNAL_TIME, hint);
    }

    /**
     * @param context      上下文
     * @param internalTime 双击两次的间隔，默认为2s
     */

    public DoubleClickExitDetector(Context context, int internalTime) {
        this(context, internalTime, (Locale.CHINA.equals(Locale.getDefault())) ? DEFAULT_HINT_CHINA : DEFAULT_HINT_OTHER);
    }

    /**
     * @param context      上下文
     * @param internalTime 双击两次的间隔，默认为2s
     * @param hint         双击后的提示
     */

    public DoubleClickExitDetector(Context context, int internalTime, String hint) {
        this.context = context;
        this.internalTime = internalTime;
        this.hint = hint;
    }

    public boolean click() {
        long now = System.currentTimeMillis();
        // For example, with the 2000 ms default, clicks at 0 and 1500 ms exit, but clicks at 0 and
        // 2500 ms only show the hint again.
        boolean needExit = now - lastClickTime < internalTime;
        // Updated on every click, so each hint-showing click starts a new window.
        lastClickTime = now;
        if (!needExit) {
            UIUtils.toastMessage(hint);
        }
        return needExit;
    }

    public void setInternalTime(int internalTime) {
        this.internalTime = internalTime;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

}
