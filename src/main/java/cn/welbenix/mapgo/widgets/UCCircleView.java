/*
 * Draws a single filled circle in one colour, read from the UCCircleView styleable or falling back
 * to DEFAULT_COLOR. setBgColor changes the colour and redraws.
 */
package cn.welbenix.mapgo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * 实现的圆形
 */
public class UCCircleView extends View {
    private Paint paint;
    private static final int DEFAULT_COLOR = 0x1A000000;
    //背景色
    private int bgColor;

    public UCCircleView(Context context) {
        this(context, null);
    }

    public UCCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UCCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UCCircleView);
        // Reads the first attribute of the styleable array by position.
        bgColor = typedArray.getColor(0, DEFAULT_COLOR);
        typedArray.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置实心
        paint.setStyle(Paint.Style.FILL);
        //设置画笔颜色
        paint.setColor(bgColor);
        //设置抗锯齿
        paint.setAntiAlias(true);
        //设置半径
        //设置中心
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
    }

    public void setBgColor(int color) {
        bgColor = color;
        // Redraw so the new colour shows immediately.
        invalidate();
    }
}
