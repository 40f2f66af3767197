/*
 * A GridView whose measuring defers unchanged to GridView; the emoji input inflates it once for
 * each emoji page.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class UCExpandGridView extends GridView {
    public UCExpandGridView(Context context) {
        super(context);
    }

    public UCExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
