/*
 * A square image view whose four corners are cut away along quarter ellipses. Measuring forces the
 * height to equal the width. Each draw renders the normal image into an offscreen bitmap, erases
 * the corner regions with a DST_OUT paint, then copies the result to the real canvas. Corner sizes
 * come from two XML dimensions or, without attributes, a 5 dp default.
 */
package cn.welbenix.mapgo.Widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.welbenix.mapgo.res.Styleable;

@SuppressLint("AppCompatCustomView")
public class RoundSquareView extends ImageView {

    /**
     * Corner ellipse half-axes in pixels: the horizontal and vertical extent of each rounded
     * corner.
     */
    private int cornerWidth = 5;
    private int cornerHeight = 5;
    private Paint maskPaint;
    private Paint layerPaint;

    public RoundSquareView(Context context) {
        super(context);
        initialize(context, null);

    }

    public RoundSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public RoundSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both axes measures the image as if the height had the same
        // constraint; the next lines then pin the height to the measured width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

    private void initialize(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.QuViewRoundAngleImageView);
            // Values are read as whole pixels; when an attribute is missing, the field's current 5
            // is kept as a pixel count.
            cornerWidth = typedArray.getDimensionPixelSize(0, cornerWidth);
            cornerHeight = typedArray.getDimensionPixelSize(1, cornerHeight);
            typedArray.recycle();
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            // Compound assignment truncates back to int: at density 1.5 the default 5 becomes 7,
            // not 7.5.
            cornerWidth *= density;
            cornerHeight *= density;
        }

        maskPaint = new Paint();
        maskPaint.setColor(0xFFFFFFFF);
        maskPaint.setAntiAlias(true);
        // DST_OUT clears destination pixels wherever this opaque paint draws, so the corner paths
        // punch transparent holes rather than painting white.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // A fresh ARGB_8888 bitmap is allocated on every draw so that the erased corners become
        // real transparency; createBitmap rejects a zero width or height, so this needs a laid-out
        // view.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        super.draw(c);
        drawTopLeftCorner(c);
        drawTopRightCorner(c);
        drawBottomLeftCorner(c);
        drawBottomRightCorner(c);
        // The erasing happens on the private bitmap first, so DST_OUT cannot clear what the parent
        // has already drawn beneath this view.
        canvas.drawBitmap(bitmap, 0, 0, layerPaint);
        bitmap.recycle();
    }

    /**
     * Traces from the left edge up to the corner, across to the top edge, then back around the
     * ellipse arc, which encloses only the sliver outside the rounded corner.
     */
    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();

        path.moveTo(0, cornerHeight);
        path.lineTo(0, 0);
        path.lineTo(cornerWidth, 0);

        RectF oval = new RectF(0, 0, cornerWidth * 2, cornerHeight * 2);
        // Starting at -90 degrees (the ellipse top, x = cornerWidth) and sweeping -90
        // counterclockwise ends at its left point, y = cornerHeight, which is where the path
        // began.
        path.arcTo(oval, -90, -90);
        path.close();

        canvas.drawPath(path, maskPaint);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();

        path.moveTo(0, getHeight() - cornerHeight);
        path.lineTo(0, getHeight());
        path.lineTo(cornerWidth, getHeight());

        RectF oval = new RectF(0, getHeight() - cornerHeight * 2, 0 + cornerWidth * 2,
                getHeight());
        // Starting at 90 degrees (the ellipse bottom) and sweeping +90 reaches its left point,
        // which closes back at the path's start.
        path.arcTo(oval, 90, 90);
        path.close();

        canvas.drawPath(path, maskPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();

        path.moveTo(getWidth() - cornerWidth, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerHeight);

        RectF oval = new RectF(getWidth() - cornerWidth * 2, getHeight() - cornerHeight * 2,
                getWidth(), getHeight());
        // Sweeps from 0 degrees (the right point, where the edge lines end) clockwise to 90 (the
        // bottom point, where they began).
        path.arcTo(oval, 0, 90);
        path.close();

        canvas.drawPath(path, maskPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();

        path.moveTo(getWidth(), cornerHeight);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - cornerWidth, 0);

        RectF oval = new RectF(getWidth() - cornerWidth * 2, 0, getWidth(), 0 + cornerHeight * 2);
        // -90 degrees is the top point (x = width - cornerWidth), and a +90 sweep reaches the
        // right point at y = cornerHeight.
        path.arcTo(oval, -90, 90);
        path.close();

        canvas.drawPath(path, maskPaint);
    }
}
