package com.example.social.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A TextView for styled text (names, faces) that shows at most a number of lines and ends the
 * last one with "…" when the text is longer, keeping the styles of what is shown.
 */
public class SpannableStringEllipsizeTextView extends AppCompatTextView {

    public SpannableStringEllipsizeTextView(Context context) {
        super(context);
    }

    public SpannableStringEllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableStringEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxLine(int maxLine) {
        setMaxLines(maxLine);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
