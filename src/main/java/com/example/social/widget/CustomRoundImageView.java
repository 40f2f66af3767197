/*
 * Draws an image view's drawable clipped to a rectangle with four separately set corner radii and
 * an optional stroked border, and can force its height from its width. Radii, border width, border
 * colour and ratio come from XML attributes in initView or from the setters, which invalidate or
 * request layout. onDraw turns the drawable into a bitmap and wraps it in a BitmapShader, whose
 * matrix scales it like centre-crop or FIT_XY inside the border. It fills the rounded path with
 * that shader, then strokes the border on top. With no border and no radii, the normal ImageView
 * drawing is used.
 */
package com.example.social.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.social.R;

/**
 * 可设置边框，设置任意角设置圆角。
 */
public class CustomRoundImageView extends AppCompatImageView {
    private float borderWidth = 0;//边框宽度
    private int borderColor = Color.WHITE;//边框颜色
    private float leftTopRadius = 0;//左上角圆角大小
    private float leftBottomRadius = 0;//左下角圆角大小
    private float rightTopRadius = 0;//右上角圆角大小
    private float rightBottomRadius = 0;//右下角圆角大小

    /**
     * Derived in setRadius as half of the outer radius minus the border width, with zero staying
     * zero; for example, radius 20 with border 4 gives 8.
     */
    private float leftTopInnerRadius = 0;
    private float leftBottomInnerRadius = 0;
    private float rightTopInnerRadius = 0;
    private float rightBottomInnerRadius = 0;

    private Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//画图片的paint
    private Paint borderPaint = new Paint();//画边框的paint

    /**
     * Reused scratch rectangles: rectF holds each corner's arc bounds and innerRectF the border
     * outline.
     */
    private RectF rectF = new RectF();
    private RectF innerRectF = new RectF();

    /**
     * Width-to-height ratio; 0 means measure normally.
     */
    private float ratio = 0f;
    /**
     * Shader local matrix. It is set to null when no scaling is needed and recreated on the next
     * shader build.
     */
    private Matrix matrix = new Matrix();

    public CustomRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /**
     * Arguments run clockwise from the top-left corner. Inner radii use the current borderWidth,
     * so a later setBorderWidth does not recompute them.
     */
    public void setRadius(float leftTopRadius, float rightTopRadius, float rightBottomRadius, float leftBottomRadius) {
        this.leftTopRadius = leftTopRadius;
        this.rightTopRadius = rightTopRadius;
        this.rightBottomRadius = rightBottomRadius;
        this.leftBottomRadius = leftBottomRadius;
        leftTopInnerRadius = this.leftTopRadius == 0 ? 0 : (this.leftTopRadius - borderWidth) / 2;
        rightTopInnerRadius = this.rightTopRadius == 0 ? 0 : (this.rightTopRadius - borderWidth) / 2;
        rightBottomInnerRadius = this.rightBottomRadius == 0 ? 0 : (this.rightBottomRadius - borderWidth) / 2;
        leftBottomInnerRadius = this.leftBottomRadius == 0 ? 0 : (this.leftBottomRadius - borderWidth) / 2;
        invalidate();
    }

    /**
     * Changes the measured size, so it requests layout rather than only a redraw.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public CustomRoundImageView(Context context) {
        this(context, null);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Missing attributes fall back to zero sizes and ratio 0, and borderColor defaults to -1
        // here, replacing the field's initial value. The border paint is set once to anti-aliased
        // stroke; its colour and width are applied on each draw.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomRoundImageView, defStyleAttr, 0);
        borderColor = ta.getColor(R.styleable.CustomRoundImageView_borderColor, -1);
        borderWidth = ta.getDimension(R.styleable.CustomRoundImageView_borderWidth, 0);
        leftTopRadius = ta.getDimension(R.styleable.CustomRoundImageView_leftTopRadius, 0);
        leftBottomRadius = ta.getDimension(R.styleable.CustomRoundImageView_leftBottomRadius, 0);
        rightTopRadius = ta.getDimension(R.styleable.CustomRoundImageView_rightTopRadius, 0);
        rightBottomRadius = ta.getDimension(R.styleable.CustomRoundImageView_rightBottomRadius, 0);
        ratio = ta.getFloat(R.styleable.CustomRoundImageView_ratio, 0.0F);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows width only: with ratio 1.5 and width 300 the view measures 300 x 200, and
        // the height spec is ignored.
        if (ratio != 0.0F) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) ((float) width / ratio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //如果Drawable为空，不作处理
        if (getDrawable() == null) {
            return;
        }
        //如果参数全为0，则不作处理
        if (borderWidth == 0 && leftTopRadius == 0 && leftBottomRadius == 0 && rightTopRadius == 0 && rightBottomRadius == 0) {
            super.onDraw(canvas);
            return;
        }
        //设置边框画笔
        borderPaint.setColor(borderColor);
        // Colour, stroke width and shader are refreshed on every draw, so setter changes and a new
        // drawable take effect.
        borderPaint.setStrokeWidth(borderWidth);
        //生成BitmapShader
        imagePaint.setShader(generateBitmapShader(getDrawable()));

        // The image is filled through the rounded path, then the border is stroked over it.
        drawRoundRect(canvas);
        float renderPadding = borderWidth;
        // A stroke is centred on its path, so the outline is inset by half the border width to
        // stay inside the view. Each radius is reduced by the same half and clamped at 0; for
        // example, border 4 and radius 10 give inset 2 and radius 8.
        if (renderPadding > 0) {
            float half = renderPadding / 2;
            innerRectF.set(half, half, getWidth() - half, getHeight() - half);
            float lt = Math.max(leftTopRadius - half, 0);
            float rt = Math.max(rightTopRadius - half, 0);
            float rb = Math.max(rightBottomRadius - half, 0);
            float lb = Math.max(leftBottomRadius - half, 0);
            Path borderPath = new Path();
            borderPath.addRoundRect(innerRectF, new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
            canvas.drawPath(borderPath, borderPaint);
        }
    }


    private Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is used directly. Other drawables are rendered into a new
        // bitmap, which uses ARGB_8888 to keep alpha unless the drawable reports itself opaque, in
        // which case it uses RGB_565.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap;
        if (drawable instanceof ColorDrawable) {
            // A solid colour needs no detail, so a 2 x 2 bitmap is enough and the shader matrix
            // scales it over the view.
            bitmap = Bitmap.createBitmap(2, 2, config);
        } else {
            // Drawables with no intrinsic size are rendered at the view size instead, because a
            // bitmap cannot be created with a width or height of -1.
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
            bitmap = Bitmap.createBitmap(width, height, config);
        }
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to fill the whole bitmap before being drawn into it.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Builds the shader for the content area, which is the view less borderWidth on each side; a
     * 200 x 200 view with border 5 gives 190 x 190.
     */
    private BitmapShader generateBitmapShader(Drawable drawable) {
        //上次未缩放时matrix被置空，这里重新创建
        if (matrix == null) {
            matrix = new Matrix();
        }
        Bitmap bitmap = drawableToBitmap(drawable);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int drawableWidth = (int) (getWidth() - borderWidth * 2);
        int drawableHeight = (int) (getHeight() - borderWidth * 2);

        // fitXY holds when the bitmap already matches the content area in both dimensions, so no
        // scaling is applied.
        boolean fitXY = (bitmapWidth < 0 || drawableWidth == bitmapWidth)
                && (bitmapHeight < 0 || drawableHeight == bitmapHeight);
        //计算content的缩放比例
        float widthScale = drawableWidth / (float) bitmapWidth;//宽缩放率
        float heightScale = drawableHeight / (float) bitmapHeight;//高缩放率
        // Taking the larger scale makes the bitmap cover the area in both directions, and the
        // overflow is cropped as in centre-crop.
        float widthAndHeightScale = Math.max(widthScale, heightScale);//用较大的那个缩放率
        float xOffset = 0;
        float yOffset = 0;

        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            drawable.setBounds(0, 0, drawableWidth, drawableHeight);
            matrix = null;
        } else if (fitXY) {
            drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
            matrix = null;//matrix = null 就是不做matrix.setScale() 和 matrix.postTranslate() 也就是什么都不做
        } else if (getScaleType() == ImageView.ScaleType.FIT_XY) {//铺满 没有留白 但是可能变形
            drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
//            The specified Drawable will be sized to always fill the ImageView's bounds. Aspect ratio of the Drawable will NOT be preserved, as the Drawable stretches to fill the whole ImageView.
            if (matrix != null) {
                matrix.setScale(widthScale, heightScale);//拉宽 伸长撑满整个画布
                matrix.postTranslate(borderWidth, borderWidth);//移位
            }
        } else {
            drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
            // Trace: a 100 x 50 bitmap in a 190 x 190 area gives scales 1.9 and 3.8, so 3.8 is
            // used. Since 100*190 > 190*50 the bitmap is wider, and xOffset = (190 - 380) * 0.5 =
            // -95 centres the crop horizontally.
            if (bitmapWidth * drawableHeight > drawableWidth * bitmapHeight) {//横向更宽 判断左右的剩余
                xOffset = (drawableWidth - widthAndHeightScale * bitmapWidth) * 0.5f;
            } else {//判断上下的剩余
                xOffset = 0;
                yOffset = (drawableHeight - widthAndHeightScale * bitmapHeight) * 0.5f;
            }

            if (matrix != null) {
                matrix.setScale(widthAndHeightScale, widthAndHeightScale);//缩放
                // Adding borderWidth to both offsets starts the image inside the border.
                matrix.postTranslate(xOffset + borderWidth, yOffset + borderWidth);//移位
            }
        }

        shader.setLocalMatrix(matrix);
        return shader;
    }

    /**
     * Traces the outline clockwise from the left edge, each corner an arc in a square whose side
     * is twice its radius: top-left from 180, top-right from 270, bottom-right from 0 and
     * bottom-left from 90. It then fills the outline with imagePaint, whose shader supplies the
     * image.
     */
    private void drawRoundRect(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, leftTopRadius);
        rectF.set(0, 0, leftTopRadius * 2, leftTopRadius * 2);
        path.arcTo(rectF, 180, 90);
        path.lineTo(getWidth() - rightTopRadius, 0);
        rectF.set(getWidth() - rightTopRadius * 2, 0, getWidth(), rightTopRadius * 2);
        path.arcTo(rectF, 270, 90);
        path.lineTo(getWidth(), getHeight() - rightBottomRadius * 2);
        rectF.set(getWidth() - rightBottomRadius * 2, getHeight() - rightBottomRadius * 2, getWidth(), getHeight());
        path.arcTo(rectF, 0, 90);
        path.lineTo(leftBottomRadius, getHeight());
        rectF.set(0, getHeight() - leftBottomRadius * 2, leftBottomRadius * 2, getHeight());
        path.arcTo(rectF, 90, 90);
        path.close();
        canvas.drawPath(path, imagePaint);
    }

}
