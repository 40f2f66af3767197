/*
 * Photo clipping layout that stacks a zoomable image view under a clip border view, both filling
 * the layout. Images are handed to the zoom view, which also receives the horizontal padding and
 * produces the clipped bitmap; the border view is only drawn on top and can be hidden.
 */
package cn.welbenix.mapgo.Widget.clipphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ClipImageLayout extends RelativeLayout
{
    private ClipZoomImageView zoomImageView;
    private ClipBorderView clipBorderView;

    /**
     * 水平边距默认值，单位为dp
     */
    private int horizontalPadding = 20;

    public ClipImageLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        zoomImageView = new ClipZoomImageView(context);
        clipBorderView = new ClipBorderView(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The zoom view is added first so the border is drawn over the image.
        addView(zoomImageView, lp);
        addView(clipBorderView, lp);
        // 计算padding的px
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                horizontalPadding, getResources().getDisplayMetrics());
        // By this point the 20 dp default has become pixels, for example 60 px on a density-3
        // screen.
        zoomImageView.setHorizontalPadding(horizontalPadding);
        zoomImageView.setHorizontalPadding(horizontalPadding);
    }

    /**
     * 设置水平边距
     */
    public void setHorizontalPadding(int horizontalPadding)
    {
        // The field is stored and passed on to the image view.
        this.horizontalPadding = horizontalPadding;
        // The value is used as given, with no dp conversion, so callers pass pixels.
        zoomImageView.setHorizontalPadding(horizontalPadding);
    }

    /**
     * 截图
     */
    public Bitmap getClippedBitmap()
    {
        return zoomImageView.clip();
    }

    public void hideBorder()
    {
        clipBorderView.setVisibility(GONE);
    }

    public void setImageviewRes(int resId)
    {
        zoomImageView.setImageDrawable(getResources().getDrawable(resId));
    }

    public void setImageBitmap(Bitmap mSrcBitmap)
    {
        zoomImageView.setImageBitmap(mSrcBitmap);
    }
}
