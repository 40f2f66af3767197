package com.example.social.util;

import cn.welbenix.base.utils.ImageUtil;

/**
 * 更改图片加载方式
 */

public class ImageUtils {


    /**
     * @param url         原图片Url
     * @param type        图片类型
     * @param param       参数
     * @param angle       旋转角度
     * @param sturlformat 转换图片格式
     * @return 新的图片url
     */

    public static String getChangePicUrl(String url, int type, int param, int angle, int sturlformat) {
        // Both angle and format must be positive to rewrite the url; type and param are never
        // used.
        if (angle > 0 && sturlformat > 0) {
            return ImageUtil.getSpecificUrl(url, sturlformat, angle);
        } else {
            return url;
        }
    }
}
