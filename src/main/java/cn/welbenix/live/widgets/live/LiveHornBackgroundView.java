/*
 * Draws a pill-shaped bar with a horizontal two-colour gradient and a soft blurred edge, sized to
 * the view. onMeasure rebuilds the gradient and the inset rectangle from the measure spec sizes,
 * and onDraw draws that rectangle with corners of half its height.
 */
package cn.welbenix.live.widgets.live;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class LiveHornBackgroundView extends View {

    private float mScreenWidth;
    private float mScreenHeight;
    /**
     * Inset on every side that leaves room for the 17 px blur to fade out inside the view bounds.
     */
    private float PADDING = 20f;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF;

    public LiveHornBackgroundView(@NonNull Context context) {
        this(context, null);
    }

    public LiveHornBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveHornBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Blur mask filters are not drawn under hardware acceleration, so the view uses a software
        // layer.
        paint.setMaskFilter(new BlurMaskFilter(17f, BlurMaskFilter.Blur.NORMAL));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.mScreenWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.mScreenHeight = MeasureSpec.getSize(heightMeasureSpec);
        initGradient();
    }

    private void initGradient() {
        // The gradient runs from the left edge to the right edge along the vertical middle.
        LinearGradient gradient = new LinearGradient(0, mScreenHeight / 2, mScreenWidth, mScreenHeight / 2,
                new int[]{Color.parseColor("#FD267D"), Color.parseColor("#FF7854")},
                new float[]{0, 1f},
                Shader.TileMode.MIRROR);
        paint.setShader(gradient);
        rectF = new RectF(PADDING, PADDING, mScreenWidth - PADDING, mScreenHeight - PADDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The corner radius is half the inset height, so the ends are full semicircles; e.g. a 100
        // px tall view gives a 60 px tall rectangle with radius 30.
        canvas.drawRoundRect(rectF,
                (mScreenHeight - 2 * PADDING) / 2,
                (mScreenHeight - 2 * PADDING) / 2, paint);
    }
}
