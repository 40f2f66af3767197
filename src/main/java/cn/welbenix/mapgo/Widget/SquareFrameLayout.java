/*
 * A FrameLayout that measures itself as a square and reports size changes to a single listener
 * through the SizeChangedNotifier interface. Measuring picks one side length from the incoming
 * specs and then re-measures with that side as an exact size on both axes.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout implements SizeChangedNotifier {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both variables hold the pixel sizes from the specs; the modes are not read.
        int widthModeSpec = MeasureSpec.getSize(widthMeasureSpec);
        int hieghtModeSpec = MeasureSpec.getSize(heightMeasureSpec);
        // When neither axis has a size, children are measured normally and the result is cut down
        // to its shorter side.
        if (widthModeSpec == 0 && hieghtModeSpec == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int measureWidth = getMeasuredWidth();
            int measureHeight = getMeasuredHeight();
            int size = Math.min(measureWidth, measureHeight);
            setMeasuredDimension(size, size);
        } else {
            // When both sizes are present the smaller wins (300 and 500 give 300); when only one
            // is present that one is used (0 and 400 give 400).
            int widthHeightMode = (widthModeSpec != 0 && hieghtModeSpec != 0) ? Math.min(widthModeSpec, hieghtModeSpec) : Math.max(widthModeSpec,
                    hieghtModeSpec);
            // EXACTLY overrides the parent's mode, so even an AT_MOST or UNSPECIFIED parent gets
            // the full chosen side.
            int widthHeightSpec = MeasureSpec.makeMeasureSpec(widthHeightMode, MeasureSpec.EXACTLY);
            super.onMeasure(widthHeightSpec, widthHeightSpec);
        }
    }

    /**
     * Only one listener is held: setting another replaces it, and setting null stops
     * notifications.
     */
    private SizeChangedNotifier.SizeChangedListener sizeChangedListener;

    @Override
    public void setOnSizeChangedListener(SizeChangedNotifier.SizeChangedListener listener) {
        sizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedListener != null) {
            // Fires after the framework's own handling and passes this view as the source.
            sizeChangedListener.onSizeChanged(this, w, h, oldw, oldh);
        }
    }

}
