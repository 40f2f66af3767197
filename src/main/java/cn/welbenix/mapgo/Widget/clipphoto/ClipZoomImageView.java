package cn.welbenix.mapgo.Widget.clipphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

/**
 * The image under the crop border: it fills the layout, centred, and {@link #clip()} cuts out the
 * square that the border shows (the width less the horizontal padding on each side).
 */
public class ClipZoomImageView extends ImageView
{
    private int horizontalPadding;

    public ClipZoomImageView(Context context)
    {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setHorizontalPadding(int horizontalPadding)
    {
        this.horizontalPadding = horizontalPadding;
    }

    /**
     * 剪切图片，返回剪切后的bitmap对象
     */
    public Bitmap clip()
    {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        int side = getWidth() - 2 * horizontalPadding;
        return Bitmap.createBitmap(bitmap, horizontalPadding, (getHeight() - side) / 2, side, side);
    }
}
