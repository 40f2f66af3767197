/*
 * A RelativeLayout whose height always equals its measured width; the height spec from the parent
 * is ignored.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 类名称：SquareRelativeLayout
 * 描述:设置正方型位置相对布局
 */

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 0 as the default, getDefaultSize yields the spec size for AT_MOST and EXACTLY and 0
        // for UNSPECIFIED, so an unconstrained width ends up 0 by 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // Example: an AT_MOST 720 width spec becomes EXACTLY 720 on both axes, giving a 720 by 720
        // layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
