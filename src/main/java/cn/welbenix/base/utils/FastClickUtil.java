/*
 * Debounces clicks with one shared timestamp. Only an accepted click moves lastClickTime, so after
 * an accepted click at 0 ms, a tap at 300 ms is rejected and a tap at 600 ms is accepted.
 */
package cn.welbenix.base.utils;

/**
 * 描述 防止连续点击
 */
public class FastClickUtil {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * 距上一次有效点击不到 500 毫秒时返回 true，这次点击应忽略
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
