package cn.welbenix.video.utils;

import java.util.Locale;

/**
 * Small helpers of the video screens.
 */
public class CommonUtils {

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15"; an hour or more keeps counting minutes ("75:00").
     */
    public static String changeSecondToMS(long second) {
        return String.format(Locale.US, "%02d:%02d", second / 60, second % 60);
    }
}
