/*
 * Puts text into an edit box with the part from its first '@' through the next ':' shown in the
 * app's primary colour.
 */
package cn.welbenix.mapgo.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import cn.welbenix.mapgo.R;

/**
 * Text with the "@name:" of a forwarded post in the app's colour.
 */
public class SpanUtil {

    public static void setText(String text, EditText editText, Context context) {
        SpannableString span = new SpannableString(text);
        int start = text.indexOf('@');
        int end = text.indexOf(':', start + 1);
        // "@Tom:hi" gives start 0 and end 4, so characters 0 to 5, "@Tom:", are coloured. With no
        // '@', or no ':' after it, the text stays plain.
        if (start >= 0 && end > start) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                    start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        editText.setText(span);
    }
}
