/*
 * Formats a millisecond epoch time as 24-hour "HH:mm" in the default time zone.
 */
package cn.welbenix.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述 时间格式
 */
public class FormatTime {

    /**
     * 毫秒时间戳显示为 "HH:mm"
     */
    public static String getHourAndMin(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
