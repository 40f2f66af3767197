/*
 * An image view clipped to a rounded rectangle whose four corner radii come separately from XML
 * attributes. The parent ShapedImageView owns clipPath, innerClipPath and borderWidth, and this
 * class only fills those paths through its two update overrides. Each radius is clamped so no
 * corner exceeds half the shorter side. The inner path is the same shape inset by a fraction of
 * the border width.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import cn.welbenix.mapgo.res.Styleable;

public class RoundImageView extends ShapedImageView {

    /**
     * Configured radii in pixels, all 0 when no attributes are given; layout never changes them,
     * it only clamps copies of them on each rebuild.
     */
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    @Override
    protected void initAttrs(AttributeSet attrs) {
        super.initAttrs(attrs);
        // Construction from code passes null attrs, which leaves every radius at 0 and makes the
        // clip a plain rectangle.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, Styleable.RoundImageView);
            // Indexes 0 to 3 of the styleable array are read clockwise from top left; getDimension
            // converts dp or sp values to pixels.
            topLeftRadius = ta.getDimension(0, 0f);
            topRightRadius = ta.getDimension(1, 0f);
            bottomRightRadius = ta.getDimension(2, 0f);
            bottomLeftRadius = ta.getDimension(3, 0f);
            ta.recycle();
        }
    }

    @Override
    protected void updateClipPath() {
        // Resetting first keeps repeated calls from adding a new shape on top of the old one.
        clipPath.reset();
        int w = getWidth(), h = getHeight();

        // Example: an 80 by 120 view gives a limit of 40, so a configured 60 px corner is drawn as
        // 40 while a 12 px one stays 12.
        float perfectRadius = 0.5f * Math.min(w, h);

        // The clamp goes into locals, so a later resize to a larger view restores the configured
        // radii.
        float topLeftRadius = Math.min(this.topLeftRadius, perfectRadius);
        float topRightRadius = Math.min(this.topRightRadius, perfectRadius);
        float bottomRightRadius = Math.min(this.bottomRightRadius, perfectRadius);
        float bottomLeftRadius = Math.min(this.bottomLeftRadius, perfectRadius);

        RectF rectF = new RectF(0, 0, w, h);
        // Each corner takes an x and y radius pair, and here both are equal, so every corner is a
        // circular arc.
        clipPath.addRoundRect(rectF, new float[] {
                topLeftRadius, topLeftRadius,   // Top left radius in px
                topRightRadius, topRightRadius,     // Top right radius in px
                bottomRightRadius, bottomRightRadius,     // Bottom right radius in px
                bottomLeftRadius, bottomLeftRadius      // Bottom left radius in px
        }, Path.Direction.CW);
    }

    @Override
    protected void updateInnerClipPath() {
        innerClipPath.reset();

        // Example: a border width of 10 insets the inner rectangle by 3.5 px on every side.
        float padding = borderWidth * 0.35F;
        float w = getWidth(), h = getHeight();

        float perfectRadius = 0.5f * Math.min(w, h);

        float topLeftRadius = Math.min(this.topLeftRadius, perfectRadius);
        float topRightRadius = Math.min(this.topRightRadius, perfectRadius);
        float bottomRightRadius = Math.min(this.bottomRightRadius, perfectRadius);
        float bottomLeftRadius = Math.min(this.bottomLeftRadius, perfectRadius);

        // The inner rect is inset, but it reuses the radii clamped against the full view size
        // rather than the inset size.
        RectF rectF = new RectF(padding, padding, w - padding, h - padding);
        innerClipPath.addRoundRect(rectF, new float[] {
                topLeftRadius, topLeftRadius,   // Top left radius in px
                topRightRadius, topRightRadius,     // Top right radius in px
                bottomRightRadius, bottomRightRadius,     // Bottom right radius in px
                bottomLeftRadius, bottomLeftRadius      // Bottom left radius in px
        }, Path.Direction.CW);
    }
}
