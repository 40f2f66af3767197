/*
 * Circle image that, when show is true, draws a small badge bitmap after the circle itself, so the
 * badge lies on top, in the corner of a square whose side is picPixelSize. Two badge bitmaps are
 * prepared in the constructor and rescaled by setSupPicSize, and gfMode picks which one onDraw
 * uses. Both sizes pass through DensityUtil.dp2px before use.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.welbenix.base.utils.DensityUtil;
import cn.welbenix.mapgo.R;

public class SupCircleImageView extends CircleImageView {

    private Paint paint = new Paint();
    private boolean show = false;
    private int picSize = 40;
    private int supPicSize = 10;
    private boolean gfMode = false;
    private Drawable drawable;
    private Bitmap picBitmap;
    private Bitmap gfBitmap;
    private int scaledSize;
    private int picPixelSize;
    private Bitmap scaledPicBitmap;
    private Bitmap scaledGfBitmap;

    public boolean isGF() {
        return gfMode;
    }

    public void setGF(boolean gfMode) {
        this.gfMode = gfMode;
        invalidate();
    }

    public SupCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by raw index into R.styleable.SupCircleImageView: 0 badge drawable,
        // 1 show, 2 picSize, 3 supPicSize, 4 gfMode.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SupCircleImageView);
        drawable = typedArray.getDrawable(0);
        picSize = typedArray.getInteger(2, 40);
        supPicSize = typedArray.getInteger(3, 10);
        show = typedArray.getBoolean(1, false);
        gfMode = typedArray.getBoolean(4, false);
        typedArray.recycle();

        if (drawable != null) {
            // A supplied drawable must be a BitmapDrawable or the cast fails. It serves as both
            // badges, so gfMode then draws the same image either way.
            picBitmap = ((BitmapDrawable) drawable).getBitmap();
            gfBitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            gfBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_gf_pp);
            picBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_daren_pp);
        }

        scaledSize = DensityUtil.dp2px(supPicSize);
        picPixelSize = DensityUtil.dp2px(picSize);
        // Scaling with filtering off takes the nearest source pixel.
        scaledPicBitmap = Bitmap.createScaledBitmap(picBitmap, scaledSize, scaledSize,
                false);
        scaledGfBitmap = Bitmap.createScaledBitmap(gfBitmap, scaledSize, scaledSize, false);
    }

    public SupCircleImageView(Context context) {
        this(context, null);
    }

    public SupCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setShow(boolean isShow) {
        show = isShow;
        invalidate();
    }

    /**
     * This only moves the badge; the badge bitmaps keep their size.
     */
    public void setPicSize(int picSize) {
        this.picSize = picSize;
        picPixelSize = DensityUtil.dp2px(picSize);
        invalidate();
    }

    public void setSupPicSize(int supPicSize) {
        this.supPicSize = supPicSize;
        scaledSize = DensityUtil.dp2px(supPicSize);
        // Both badges are rescaled from the original bitmaps each time, so repeated calls do not
        // compound scaling loss.
        scaledPicBitmap = Bitmap.createScaledBitmap(picBitmap, scaledSize, scaledSize, false);
        scaledGfBitmap = Bitmap.createScaledBitmap(gfBitmap, scaledSize, scaledSize, false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (show) {
            if (gfMode) {
                // The badge's top-left corner sits at picPixelSize minus scaledSize on both axes,
                // which puts its bottom-right corner at picPixelSize. For example, 80 and 20 px
                // place it at (60, 60).
                canvas.drawBitmap(scaledGfBitmap, picPixelSize - scaledSize, picPixelSize - scaledSize, paint);
            } else {
                canvas.drawBitmap(scaledPicBitmap, picPixelSize - scaledSize, picPixelSize - scaledSize, paint);
            }
        }
    }
}
