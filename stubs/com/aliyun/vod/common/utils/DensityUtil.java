// Stand-in for the common utilities of the Aliyun VOD SDK (com.aliyun.vod.common), which no
// registry serves: dp to pixel conversion.
package com.aliyun.vod.common.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
