/*
 * Adds nothing to CustomRoundImageView: its three constructors only pass their arguments to super.
 */
package com.example.social.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片; the rounded-corner picture of {@link CustomRoundImageView}.
 */
public class RoundImageView extends CustomRoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
