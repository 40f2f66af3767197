/*
 * Paints a crop overlay: a square inset 20 dp from the left and right edges and centred
 * vertically, outlined with a 2 px white stroke, with four dim rectangles covering the rest.
 * ClipZoomImageView.clip() cuts out the same square when given the same horizontal padding.
 */
package cn.welbenix.mapgo.Widget.clipphoto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * The crop border over the image: the square to keep, framed in white, with the rest dimmed.
 */
public class ClipBorderView extends View
{
    private final int horizontalPadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipBorderView(Context context)
    {
        super(context);
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // On a 1080 × 1920 px view at density 3 the padding is 60 px, so side is 960 and top is
        // (1920 − 960) / 2 = 480.
        int side = getWidth() - 2 * horizontalPadding;
        int top = (getHeight() - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#aa000000"));
        canvas.drawRect(0, 0, getWidth(), top, paint);
        canvas.drawRect(0, top + side, getWidth(), getHeight(), paint);
        canvas.drawRect(0, top, horizontalPadding, top + side, paint);
        canvas.drawRect(getWidth() - horizontalPadding, top, getWidth(), top + side, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        canvas.drawRect(horizontalPadding, top, horizontalPadding + side, top + side, paint);
    }
}
