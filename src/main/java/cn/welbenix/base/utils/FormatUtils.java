/*
 * Turns numbers, amounts, durations and account strings into display text. Amounts and counts
 * route through getWanPoint(double): values below 10000 keep up to two decimals via formatShort,
 * and larger ones are cut to one decimal plus "w". Several named entry points only delegate to
 * getWanPoint or getPoint2. secToHMS and getFormatMinTime clamp negative input to zero. printJson
 * logs only while L.sDebug is on.
 */
package cn.welbenix.base.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * 描述 页面上数字、金额和时间的显示格式
 */
public class FormatUtils {

    private static final int WAN = 10000;

    /**
     * 金额或计数：不足一万时原样显示（最多两位小数，去掉末尾的0），
     * 一万及以上以“w”为单位，截取一位小数，如 12345 显示为 "1.2w"
     */
    public static String getWanPoint(double value) {
        if (Math.abs(value) >= WAN) {
            // DOWN truncates toward zero: 19999 gives "1.9w" and -12345 gives "-1.2w". Exactly
            // 10000 gives "1.0w", because the scale-1 result keeps its trailing zero.
            BigDecimal wan = BigDecimal.valueOf(value).divide(BigDecimal.valueOf(WAN), 1, RoundingMode.DOWN);
            return wan.toPlainString() + "w";
        }
        return formatShort(value);
    }

    /**
     * 服务器返回的字符串金额，不是数字时原样返回
     */
    public static String getWanPoint(String value) {
        if (value == null || value.trim().isEmpty()) {
            // Blank input shows "0"; non-numeric text such as "abc" comes back unchanged through
            // the catch below.
            return "0";
        }
        try {
            return getWanPoint(Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 贡献榜上的礼物值（服务器给的字符串），格式同 getWanPoint
     */
    public static String getPresentCountFormat(String value) {
        return getWanPoint(value);
    }

    /**
     * 直播间的礼物数和泡泡币，格式同 getWanPoint
     */
    public static String getLivePoint(double value) {
        return getWanPoint(value);
    }

    /**
     * 最多两位小数，去掉末尾的0：2.0 显示为 "2"，1.50 显示为 "1.5"
     */
    public static String formatShort(double value) {
        // Rounds half up to two places and then strips zeros, so 1.005 gives "1.01" and 2.00 gives
        // "2". toPlainString shows 100 as "100" rather than "1E+2".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 固定两位小数：12.5 显示为 "12.50"
     */
    public static String getPoint2(double value) {
        // For example, 12.345 gives "12.35" and 3 gives "3.00".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 余额页的金额，固定两位小数，如 "12.50"
     */
    public static String getPoint2New(double value) {
        return getPoint2(value);
    }

    public static String getPoint2(String value) {
        if (value == null || value.trim().isEmpty()) {
            return "0.00";
        }
        // Parses the text exactly; non-numeric text throws NumberFormatException to the caller.
        return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 评论数、点赞数：一万及以上显示为 "1.2w"
     */
    public static String toFormatNum(int num) {
        if (num >= WAN) {
            // The int is widened into the double overload, e.g. 15600 gives "1.5w".
            return getWanPoint(num);
        }
        return String.valueOf(num);
    }

    /**
     * 角标数：超过99显示为 "99+"
     */
    public static String toFormatNum99(int num) {
        return num > 99 ? "99+" : String.valueOf(num);
    }

    /**
     * 只含数字的文字转为 int，大过 int 的按 Integer.MAX_VALUE 算
     */
    public static int toIntOrMax(CharSequence digits) {
        try {
            // Any text that is not a valid int gives Integer.MAX_VALUE, including empty text,
            // non-digits and values too large or too small.
            return Integer.parseInt(digits.toString());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * 千分位：1234567 显示为 "1,234,567"
     */
    public static String addComma(String number) {
        if (number == null || number.isEmpty()) {
            return number;
        }
        try {
            // Keeps at most two decimals, rounded half-even by DecimalFormat, so "1234.5" gives
            // "1,234.5". The grouping and decimal symbols follow the default locale.
            return new DecimalFormat("#,##0.##").format(new BigDecimal(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * 毫秒转为 "时:分:秒"，如 3723000 显示为 "01:02:03"
     */
    public static String HaosecToHMS(long millis) {
        // Integer division drops the leftover milliseconds, so 1999 ms counts as 1 second.
        return secToHMS(millis / 1000);
    }

    /**
     * 秒转为 "时:分:秒"，如 65 显示为 "00:01:05"
     */
    public static String secToHMS(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Hours are not wrapped at 24, so 90000 s shows as "25:00:00".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 毫秒转为 "分:秒"，如 125000 显示为 "02:05"
     */
    public static String getFormatMinTime(long millis) {
        long seconds = Math.max(0, millis / 1000);
        // Minutes run past 59 because there is no hour field, so 3725000 ms shows as "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 日期显示为 "yyyy-MM-dd"
     */
    public static String toDateStr(Date date) {
        // The date is taken in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * 账号中间用*遮住：13812345678 显示为 "138****5678"
     */
    public static String encrypt(String account) {
        if (account == null || account.length() < 3) {
            return account;
        }
        // Accounts of 7 or more characters keep 3 leading and 4 trailing characters. Accounts of 3
        // to 6 characters keep one at each end, so "abcde" gives "a***e". Shorter accounts are
        // returned unmasked.
        int keepHead = account.length() >= 7 ? 3 : 1;
        int keepTail = account.length() >= 7 ? 4 : 1;
        StringBuilder builder = new StringBuilder(account.substring(0, keepHead));
        for (int i = keepHead; i < account.length() - keepTail; i++) {
            builder.append('*');
        }
        return builder.append(account.substring(account.length() - keepTail)).toString();
    }

    /**
     * PK 时半屏视频的高度：宽为屏宽的一半，宽高比 3:4
     */
    public static int getLivePKHeight(int fullWidth) {
        // Halving first truncates odd widths: 1081 becomes 540, and then 540 * 4 / 3 = 720.
        return fullWidth / 2 * 4 / 3;
    }

    /**
     * 去掉重复的项（按 equals），保持原来的顺序，返回新的列表
     */
    public static <T> ArrayList<T> getSingleArrayList(ArrayList<T> list) {
        // LinkedHashSet keeps the first occurrence of each item in its original order; a null list
        // throws.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * 日志中输出格式化的 JSON
     */
    public static void printJson(String tag, String msg, String headString) {
        if (!L.sDebug) {
            return;
        }
        String message;
        try {
            // The true flag asks fastjson for indented output; input that fails to parse is logged
            // as the raw string.
            message = JSON.toJSONString(JSON.parse(msg), true);
        } catch (Exception e) {
            message = msg;
        }
        Log.d(tag, headString + "\n" + message);
    }
}
