/*
 * Adds nothing to the base CircleImageView: each of its three constructors passes its arguments
 * straight to super.
 */
package com.example.social.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片; the same widget as {@link cn.welbenix.base.widget.CircleImageView}.
 */
public class CircleImageView extends cn.welbenix.base.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
