/*
 * Applies bold or foreground-colour spans to a character range of a SpannableString, changing the
 * string in place.
 */
package com.example.social.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class StringUtils {


    /**
     * 把文字设为粗体
     *
     * @param spanAbleString
     * @param start
     * @param end
     */
    public static void setSpanAbleStringBold(SpannableString spanAbleString, int start, int end) {
        // start is inclusive and end is exclusive; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
        // later at either edge from taking the style.
        spanAbleString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 更改文字颜色
     *
     * @param spanAbleString
     * @param start
     * @param end
     * @param Color          需要传入 0x******格式
     */
    public static SpannableString setSpanAbleStringColor(SpannableString spanAbleString, int start, int end, int Color) {

        ForegroundColorSpan spanOne = new ForegroundColorSpan(Color);

        // The same SpannableString is changed and returned, so calls can be chained.
        spanAbleString.setSpan(spanOne, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanAbleString;
    }

}
