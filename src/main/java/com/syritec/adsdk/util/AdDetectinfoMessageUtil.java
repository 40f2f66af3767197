package com.syritec.adsdk.util;

/**
 * Fills a tracking address's macros with where a tap went down and up, in the view
 * (__DOWN_X__ ...) and on the screen (__RAW_DOWN_X__ ...), and the time (__TS__, milliseconds).
 * A view report passes zeros.
 */
public class AdDetectinfoMessageUtil {

    public static String getMessage(String url, float downX, float downY, float upX, float upY,
                                    float rawDownX, float rawDownY, float rawUpX, float rawUpY) {
        if (url == null) {
            return null;
        }
        return url.replace("__RAW_DOWN_X__", coord(rawDownX))
                .replace("__RAW_DOWN_Y__", coord(rawDownY))
                .replace("__RAW_UP_X__", coord(rawUpX))
                .replace("__RAW_UP_Y__", coord(rawUpY))
                .replace("__DOWN_X__", coord(downX))
                .replace("__DOWN_Y__", coord(downY))
                .replace("__UP_X__", coord(upX))
                .replace("__UP_Y__", coord(upY))
                .replace("__TS__", String.valueOf(System.currentTimeMillis()));
    }

    private static String coord(float value) {
        return String.valueOf(Math.round(value));
    }
}
