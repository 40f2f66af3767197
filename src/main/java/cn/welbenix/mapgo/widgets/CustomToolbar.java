/*
 * Gives the base library's toolbar a name in the app's own package; each constructor hands its
 * arguments straight to the matching superclass constructor and adds no behavior.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标题居中的 Toolbar（app 内的名字）; the same widget as {@link cn.welbenix.base.widget.CustomToolbar}.
 */
public class CustomToolbar extends cn.welbenix.base.widget.CustomToolbar {

    public CustomToolbar(Context context) {
        super(context);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
