package cn.welbenix.mapgo.utils;

import cn.welbenix.base.utils.ImageUtil;

/**
 * Image addresses of the app's picture server.
 */
public class ImageUrlUtils {

    /**
     * The address of the picture scaled to width x height, as {@link ImageUtil#getSpecificUrl}
     * builds it.
     */
    public static String getThumbnailUrl(String url, int width, int height) {
        return ImageUtil.getSpecificUrl(url, width, height);
    }
}
