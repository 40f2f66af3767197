/*
 * Converts dp to pixels with BaseConfig's display density, adding 0.5 before truncation to round,
 * e.g. 10 dp at density 2.75 gives 28.
 */
package cn.welbenix.base.utils;

import cn.welbenix.base.config.BaseConfig;

/**
 * 描述 dp 转 px
 */
public class DensityUtil {

    public static int dip2px(float dp) {
        return (int) (dp * BaseConfig.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dip2px(dp);
    }
}
