/*
 * Clips an ImageView's drawing to a rounded rectangle. The corner radius is 8dp, converted to
 * pixels once in the constructor. Each onDraw rebuilds the path for the current size and draws the
 * image inside that clip.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 圆角图片: an ImageView whose picture is clipped to rounded corners (8dp).
 */
public class RoundCricleImageView extends AppCompatImageView {

    /**
     * Path and rect are reused on every draw, so onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundCricleImageView(Context context) {
        this(context, null);
    }

    public RoundCricleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCricleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving before the clip and restoring after it keeps the clip limited to the image;
        // without the restore, the clip would stay on the canvas for whatever is drawn on it
        // later.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
