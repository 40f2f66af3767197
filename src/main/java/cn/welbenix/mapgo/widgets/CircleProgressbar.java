/*
 * Gives the base library's circular progress bar a name in the app's own package; each constructor
 * hands its arguments straight to the matching superclass constructor and adds no behavior.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形进度条（app 内的名字）; the same widget as {@link cn.welbenix.base.widget.CircleProgressbar}.
 */
public class CircleProgressbar extends cn.welbenix.base.widget.CircleProgressbar {

    public CircleProgressbar(Context context) {
        super(context);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
