/*
 * Splits the width into five equal cells and draws an outlined star centred in each. It then draws
 * the filled star clipped from the left to the share of the rating that falls in that cell.
 * setRating clamps the value and repaints, and a release of a touch maps its x to a cell, rounding
 * up. onMeasure asks for 80dp by 16dp when the parent leaves the size open.
 */
package cn.welbenix.mapgo.widgets.rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分: five stars, filled up to the rating (half stars too). A tap on a star sets the rating
 * to that star, when the view is clickable.
 */
public class RatingStarView extends View {

    private static final int STAR_COUNT = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path is reused for every star. buildStar resets and rebuilds it for each cell, so each
     * drawPath must come after the buildStar for that cell.
     */
    private final Path star = new Path();
    private float rating;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filled stars solid, empty ones an outline: each stands 3:1 on a light page, and their middles 3:1 apart.
        fillPaint.setColor(Color.parseColor("#E65100"));
        emptyPaint.setColor(Color.parseColor("#757575"));
        emptyPaint.setStyle(Paint.Style.STROKE);
        emptyPaint.setStrokeJoin(Paint.Join.ROUND);
        emptyPaint.setStrokeWidth(1.5f * getResources().getDisplayMetrics().density);
    }

    public float getRating() {
        return rating;
    }

    /**
     * Sets the rating, kept within 0..5.
     */
    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view that is not clickable, or not yet laid out, goes to default handling; a width of
        // 0 would make the cell width 0 in the division below.
        if (!isClickable() || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A width of 200 gives cells of 40, so a release at x=90 gives ceil(2.25) = 3 stars. A
            // release at x=0 gives 0, and one past the right edge is clamped to 5 by setRating, so
            // touches set whole stars only.
            setRating((float) Math.ceil(event.getX() / (getWidth() / (float) STAR_COUNT)));
        }
        super.onTouchEvent(event);
        // Returning true keeps the rest of the gesture, including ACTION_UP, coming to this view.
        return true;
    }

    /** Five stars of 16dp each, where the parent leaves the size to the view. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16dp at density 3 is 48px, so the view asks for 240 by 48 unless the specs say
        // otherwise.
        int size = Math.round(16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STAR_COUNT;
        float size = Math.min(cell, getHeight());
        for (int i = 0; i < STAR_COUNT; i++) {
            // The radius is cut by half the stroke width so that the outline stays inside the
            // star's square.
            buildStar(i * cell + cell / 2, getHeight() / 2f, size / 2 - emptyPaint.getStrokeWidth() / 2);
            canvas.drawPath(star, emptyPaint);
            // At a rating of 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and star 4 gets 0.
            float filled = Math.max(0, Math.min(1, rating - i));
            if (filled > 0) {
                canvas.save();
                // The clip starts at the left edge of the star's square, centred in its cell, and
                // spans size times the fraction. A half star therefore fills its left half, and
                // save/restore keeps the clip from reaching the next star.
                canvas.clipRect(i * cell + (cell - size) / 2, 0, i * cell + (cell - size) / 2 + size * filled, getHeight());
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        star.reset();
        // Builds ten points every 36 degrees, starting straight up at -90 degrees. They alternate
        // between the outer radius and an inner radius of 0.4 times it.
        float inner = radius * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? radius : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
