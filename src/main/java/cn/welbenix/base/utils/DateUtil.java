/*
 * Formats the current time as a 17-digit yyyyMMddHHmmssSSS string, building a new SimpleDateFormat
 * on each call so no formatter is shared.
 */
package cn.welbenix.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述 日期工具
 */
public class DateUtil {

    /**
     * 当前时间戳，作文件名用：yyyyMMddHHmmssSSS
     */
    public static String getTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date());
    }
}
