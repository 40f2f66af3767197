/*
 * Emptiness checks for strings and objects, and a builder that joins text pieces into one styled
 * string.
 */
package cn.welbenix.base.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * 描述 字符串工具
 */
public class StringUtils {

    /**
     * null、空串和只有空白都算空
     */
    public static boolean isEmpty(String str) {
        // trim strips only characters up to U+0020, so " \t\n" is empty but a full-width space
        // U+3000 is not.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 对象为 null 算空；字符串按上面的规则
     */
    public static boolean isEmpty(Object obj) {
        // Any non-null object that is not a String, an empty list for example, counts as not
        // empty.
        return obj == null || obj instanceof String && isEmpty((String) obj);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 把几段文字拼成一个带样式的字符串：每段有自己的颜色、字号（dp）和粗细（1 为粗体）
     */
    public static SpannableStringBuilder creSpanString(String[] texts, int[] colors, int[] sizes, int[] bolds) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // colors, sizes and bolds must be at least as long as texts, or indexing throws.
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i] == null ? "" : texts[i];
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // A null or empty piece adds no characters and gets no spans. Example: texts {"¥",
            // "99"} with sizes {12, 20} give "¥99", with span 0–1 at 12dp and span 1–3 at 20dp.
            if (start == end) {
                continue;
            }
            // EXCLUSIVE_EXCLUSIVE keeps the next appended piece from taking this piece's style.
            builder.setSpan(new ForegroundColorSpan(colors[i]), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(sizes[i], true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bolds[i] == 1) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
