/*
 * Turns finger touches into a spaced list of points held in a LivePointModel and paints the gift
 * bitmap at each point. Touches add points only after setGiftBitmap's load has finished, because
 * the bitmap's width sets the spacing. getPointModel hands out the live model, and the listener is
 * told the new count after each added point.
 */
package cn.welbenix.live.widgets.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.live.model.LivePointModel;

import java.util.ArrayList;

/**
 * The user paints a gift path with a finger: a point is dropped each time the finger has moved a
 * gift's width from the last one, and the gift bitmap is drawn on every point. Points are kept as
 * fractions of the screen width on both axes, as LiveGiftPaintView plays them back.
 */
public class LiveGiftCanvasView extends View {

    /**
     * Passed to ImageUtil.getSpecificUrl as both sizes of the gift picture to load.
     */
    private static final int GIFT_SIZE = 55;

    private final LivePointModel pointModel = new LivePointModel();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int screenWidth;
    private Bitmap giftBitmap;
    private OnPointCanvasListener pointCanvasListener;

    public LiveGiftCanvasView(@NonNull Context context) {
        this(context, null);
    }

    public LiveGiftCanvasView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both coordinates of every point are divided and multiplied by this width, not by the
        // view's size.
        screenWidth = DisplayUtils.getScreenWidth(context);
        // The list must exist before any touch or draw, because both use it without a null check.
        pointModel.pointList = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (giftBitmap == null || giftBitmap.isRecycled()) return;
        for (PointF point : pointModel.pointList) {
            // Each bitmap is centred on its point, which is scaled back to pixels by the screen
            // width.
            canvas.drawBitmap(giftBitmap, screenWidth * point.x - giftBitmap.getWidth() / 2f,
                    screenWidth * point.y - giftBitmap.getHeight() / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Both down and move events add points, so a single tap drops one point; returning
                // true keeps the following moves coming to this view.
                addPoint(event.getX(), event.getY());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void addPoint(float x, float y) {
        // Touches outside the view are dropped, and so is every touch made before the gift bitmap
        // loads.
        if (giftBitmap == null || x < 0 || y < 0 || x > getWidth() || y > getHeight()) return;
        int size = giftBitmap.getWidth();
        if (!pointModel.pointList.isEmpty()) {
            PointF last = pointModel.pointList.get(pointModel.pointList.size() - 1);
            float dx = x - last.x * screenWidth;
            float dy = y - last.y * screenWidth;
            // The squared distance to the last point is compared with the bitmap width squared.
            // With a 55px gift, a move 40px right and 30px down (50px) is skipped, while one of
            // 60px adds a point.
            if (dx * dx + dy * dy < size * size) return;
        }
        pointModel.pointList.add(new PointF(x / screenWidth, y / screenWidth));
        invalidate();
        // Reports the total number of points after each one is added.
        if (pointCanvasListener != null) pointCanvasListener.onPointCanvas(pointModel.pointList.size());
    }

    /**
     * Loads the gift drawn on every point; points already painted are redrawn with it.
     */
    public void setGiftBitmap(String url) {
        ImageLoader.loadImage(getContext(), ImageUtil.getSpecificUrl(url, GIFT_SIZE, GIFT_SIZE), new OnImageLoadFinishListener() {
            @Override
            public void onFinish(Bitmap resource) {
                giftBitmap = resource;
                invalidate();
            }
        });
    }

    public void clearPoint() {
        // Empties the same list that getPointModel returns, so a caller holding the model sees it
        // cleared too.
        pointModel.pointList.clear();
        invalidate();
    }

    public LivePointModel getPointModel() {
        return pointModel;
    }

    public void setPointCanvasListener(OnPointCanvasListener pointCanvasListener) {
        this.pointCanvasListener = pointCanvasListener;
    }

    public interface OnPointCanvasListener {
        void onPointCanvas(int pointCount);
    }
}
