package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 加载中 / 内容 / 空 / 错误 四种状态的布局（app 内的名字）; the same widget as {@link cn.welbenix.base.widget.StateLayout}.
 */
public class StateLayout extends cn.welbenix.base.widget.StateLayout {

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
