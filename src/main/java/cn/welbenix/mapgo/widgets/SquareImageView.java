/*
 * ImageView measured with its width spec on both axes, so its height follows its width.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    private static final String TAG = SquareImageView.class.getSimpleName();

    public SquareImageView(Context context){
        super(context);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 高度沿用宽度的测量规格，保持正方形
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width spec of EXACTLY 300 px is also passed as the height spec, giving a 300 by 300
        // view. The heightMeasureSpec argument is never used.
        super.onMeasure(widthMeasureSpec,widthMeasureSpec);
    }
}
