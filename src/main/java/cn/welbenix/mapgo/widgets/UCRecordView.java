/*
 * A circular progress ring: a dark full circle as the track, with a coloured arc drawn over it
 * clockwise from the top in proportion to progress/max. Colours and the stroke width come from
 * styleable attributes by index. setPercentData animates a percentage toward a target, rounding it
 * to one decimal and turning it into progress on each frame. max starts at 0, so setMax must give
 * a non-zero value before any progress is drawn.
 */
package cn.welbenix.mapgo.widgets;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.welbenix.mapgo.R;

public class UCRecordView extends View {

    /**
     * Starts at 0 until setMax is called.
     */
    private int max;
    private int progress;
    private float raduis;
    private float mSweepAngle = 1;
    private float mOldAngle = 0;
    private float mNewAngle = 0;

    /**
     * 扇形画笔，底部园画笔
     */
    private Paint mRingPaint, mBottomPaint;

    /**
     * 文字画笔
     */
    private Paint mTextPaint;

    private int ring_width;
    private int ring_color;
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private int maxLength = 30;

    //大字体
    private int textSize_big;
    private int textColor_big;
    private int textSize_small;
    private int textColor_small;
    private float mCurData = 0;

    public UCRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UCRecordView);
        // Attributes are read by position in the styleable array; the defaults are in raw pixels.
        textSize_big = ta.getDimensionPixelSize(6, 36);
        textColor_big = ta.getColor(5, Color.parseColor("#ffe552"));
        textSize_small = ta.getDimensionPixelSize(4, 24);
        textColor_small = ta.getColor(3, Color.parseColor("#ffe552"));
        ring_width = ta.getDimensionPixelSize(2, 8);
        ring_color = ta.getColor(1, Color.parseColor("#ffe552"));
        ta.recycle();
        init();
    }

    public UCRecordView(Context context) {
        this(context, null);
    }

    public UCRecordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造器中初始化操作
     */
    private void init() {
        //外层圆环画笔
        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setDither(true);
        mRingPaint.setStrokeWidth(ring_width);// 圆弧宽度
        mRingPaint.setColor(ring_color);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);//设置圆头
        mRingPaint.setStyle(Paint.Style.STROKE);// 设置空心
        //文字画笔
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(textColor_big);
        mBottomPaint = new Paint();
        // Colour of the track circle under the progress arc.
        mBottomPaint.setColor(Color.parseColor("#222228"));//222228
        mBottomPaint.setAntiAlias(true);
        mBottomPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2;
        float y = getHeight() / 2;

        Log.i("yuhuizhong", "do this ---->>>" + x + "- " + getWidth() + " ----" + getMeasuredWidth());
        // The radius fits the smaller dimension, and the ring is drawn ring_width/2 inside it so
        // the stroke stays in bounds; e.g. 200x160 with ring_width 8 gives r 80 and a ring at
        // radius 76.
        float r = Math.min(getWidth() / 2, getHeight() / 2);
        mBottomPaint.setStrokeWidth(ring_width);
        //画底部圆
        canvas.drawCircle(x, y, r - ring_width / 2, mBottomPaint);
        //角度
        double angle = radianToAngle(r - ring_width / 2);
        // Starts at -90 degrees, the top, and sweeps clockwise; e.g. progress 25 with max 100
        // sweeps 90 degrees.
        canvas.drawArc(new RectF(x - (r - ring_width / 2), y - (r - ring_width / 2), x + (r - ring_width / 2), y + (r - ring_width / 2))
                , (float) -90, (float) progress / max * 360, false, mRingPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void startRecord() {

    }

    /**
     * 根据圆的半径和弦长获取弦所对应圆心角
     *
     * @param len 圆的半径
     */
    private double radianToAngle(float len) {
        // ring_width/2 is integer division before dividing by the radius; e.g. ring_width 8 and
        // len 76 give asin(4/76), about 3 degrees.
        double radian = Math.asin(ring_width / 2 / len);
        return Math.toDegrees(radian);//Math.toDegrees把弧度转变为角度
    }

    /**
     * 设置新的百分数值
     *
     * @param percent      百分比
     */
    public void setPercentData(final float percent, TimeInterpolator interpolator) {
        // Animates from the current percentage, not from progress, so a value set through
        // setProgress is not the starting point.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mCurData, percent);
        // 30 ms per percentage point; e.g. going from 0 to 50 lasts 1500 ms.
        valueAnimator.setDuration((long) ((Math.abs(mCurData - percent)) * 30.0f));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                // Rounds to one decimal; e.g. 33.47 becomes 335/10 = 33.5.
                mCurData = (float) (Math.round(f * 10)) / 10;
                // Turns the percentage into progress units; e.g. 33.5 with max 200 rounds to 67.
                progress = Math.round(mCurData * max / 100);
                invalidate();
            }
        });
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.start();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Bypasses mCurData, so a later setPercentData animation starts from the old percentage.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // Does not redraw; the new max shows at the next draw.
        this.max = max;
    }


    public interface OnPlayControlListener {
        void onStartPlay();

        void onPausePlay();
    }

}
