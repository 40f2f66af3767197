/*
 * Appends a string to the text view in two type sizes: every character except the last two at the
 * dip2px(18) size, and the last two at the dip2px(13) size.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import cn.welbenix.base.utils.UIUtils;

/**
 * describe: 泡泡币显示
 */
public class PaopaoMoneyTextView extends AppCompatTextView {

    private String text;

    public PaopaoMoneyTextView(Context context) {
        this(context,null);
    }

    public PaopaoMoneyTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PaopaoMoneyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAppend(String string){
        text = string;
        // string must not be null. A non-empty string needs at least two characters, because
        // text.length() - 2 marks where the small span starts. For example, with "1200ab", "1200"
        // is large and "ab" is small.
        if (!text.isEmpty()){

            int size18 = UIUtils.dip2px(18f);
            int size13 = UIUtils.dip2px(13);
            SpannableString str = new SpannableString(text);
            AbsoluteSizeSpan absoluteSizeSpan18 = new AbsoluteSizeSpan(size18);
            AbsoluteSizeSpan absoluteSizeSpan13 = new AbsoluteSizeSpan(size13);

            // 末尾两个字符使用较小字号
            str.setSpan(absoluteSizeSpan18,0,text.length()-2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(absoluteSizeSpan13,text.length()-2,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // append keeps the text already shown, so each call adds to it rather than replacing
            // it.
            append(str);
        }
    }

}
