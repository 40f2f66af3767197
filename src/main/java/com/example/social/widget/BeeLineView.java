/*
 * Draws a seven-column weekly mood chart: five hidden mood rows ("5" at top down to "1" at
 * bottom), vertical day lines, week labels, curved gradient segments between consecutive days, a
 * dot for each day, and an icon for days with beRetroactive set. drawOtherPoint supplies the day
 * list, and initArray sets the rows and triggers layout. On every pass, onDraw rebuilds
 * pointsMood, pointsMoodArray and the tap-rectangle map from scratch, and writes each day's X and
 * Y back into its model. onTouchEvent reads those rectangles to open a supplementary-sign dialog
 * or an info popup. startAnimForAllPoint drives a 0-to-1 value that grows the segments and dots
 * flagged as animating.
 */
package com.example.social.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;

import com.example.social.R;
import com.example.social.event.FreshSignBoardHeadInfoEvent;
import com.example.social.manager.SignBoardSignInModelManager;
import com.example.social.model.sign_board.SignBoardDetailsMoodWeeklyModel;
import com.example.social.model.sign_board.SignBoardHandleDrawLineModel;
import com.example.social.model.sign_board.SignSupplementSignInModel;
import com.example.social.widget.dialog.SignBoardSupplementarySignatureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BeeLineView extends View {
    private Paint paint;
    /**
     * dashLineMargin is the row spacing (viewHeight / dashNum) and bottomLineScaleMargin is the
     * column spacing; both are recomputed on every draw before any position uses them.
     */
    private int dashLineMargin, bottomLineScaleMargin;
    private int leftMargin = UIUtils.dip2px(20);
    /**
     * lineConnectPointMargin pads each tap rectangle by 5dp on every side beyond the icon's
     * bounds. dashNum is set only by initArray, and drawing divides by it.
     */
    private int viewHeight, viewWidth, bottomLineScaleNum, dashNum, lineConnectPointMargin = UIUtils.dip2px(5);
    /**
     * Turned on by startAnimForAllPoint and never turned off, so from then on days flagged isAnim
     * are always drawn at the fraction held in value.
     */
    private boolean isStartAnim = false;
    /**
     * Current animator fraction in 0..1; drawableToBitmap may bump a 0 to 0.01.
     */
    private float value;
    /**
     * Maps each mood label to a point whose y is that row's height; x is always 0. Rebuilt by
     * drawHorizontalLine on every draw and also read by the supplementary-sign callback.
     */
    private Map<String, Point> pointsMood = new HashMap<>();
    /**
     * Maps a day's index in moodArraysNet to its tap rectangle: top-left, bottom-right, then a
     * point holding the mood value as x and, for beRetroactive icons, the column as y (dots store
     * 0 there).
     */
    private Map<Integer, Point[]> listPointOfJunctionIntervalMap = new HashMap<>();
    /**
     * True while a connected run of days is open, so the next normal day joins the previous one; a
     * beRetroactive day sets it false. It is a field and is not reset when a draw starts, so the
     * first days of a pass see the value left by the previous pass.
     */
    private boolean isMoveTo;
    /**
     * Curve segments rebuilt on each draw; each has a start, an optional end, a dash flag and an
     * anim flag.
     */
    private ArrayList<SignBoardHandleDrawLineModel> pointsMoodArray = new ArrayList<>();
    /**
     * Row labels, top row first; its size sets the grid height in onMeasure.
     */
    private ArrayList<String> moodArrays = new ArrayList<>();
    /**
     * The caller's day list itself. Drawing writes X and Y back into these models, and later days
     * read them as their segment start.
     */
    private ArrayList<SignBoardDetailsMoodWeeklyModel.SignBoardDetailsMoodWeeklyListModel> moodArraysNet = new ArrayList<>();
    /**
     * Position of the last ACTION_DOWN.
     */
    float currentX,currentY;
    private IAnimationEnd iAnimationEnd;
    /**
     * Needed for its fragment manager when a beRetroactive icon is tapped, so it must be set
     * before such a tap.
     */
    private ComBaseActivity comBaseActivity;

    public IAnimationEnd getIAnimationEnd() {
        return iAnimationEnd;
    }

    public void setIAnimationEnd(IAnimationEnd iAnimationEnd) {
        this.iAnimationEnd = iAnimationEnd;
    }

    public ComBaseActivity getComBaseActivity() {
        return comBaseActivity;
    }

    public void setComBaseActivity(ComBaseActivity comBaseActivity) {
        this.comBaseActivity = comBaseActivity;
    }

    public BeeLineView(Context context) {
        super(context);
        initPaint();
    }

    public BeeLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Height is fixed by the row count: 21dp per row plus 100dp below the grid. For example, five
     * rows give viewHeight 105dp and a measured height of 205dp. Width takes the spec size for
     * AT_MOST and EXACTLY; under UNSPECIFIED it keeps the previous viewWidth, which starts at 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (null == moodArrays) { return; }

        //测量Mode
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //测量Size
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //View的最终宽高
        int widthResult = viewWidth;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = moodArrays.size() * UIUtils.dip2px(21);
        switch (widthMode) {
        case MeasureSpec.AT_MOST:
            //wrap_content
            widthResult = widthSize;

            break;
        case MeasureSpec.EXACTLY:
            //fill_parent或者精确值
            widthResult = widthSize;

            break;
        default:
            break;
        }
        // viewWidth feeds the column spacing computed in drawVerticalLine.
        viewWidth = widthResult;

        //保存测量结果
        setMeasuredDimension(widthResult, viewHeight + UIUtils.dip2px(100));

    }

    /**
     * Before initArray runs, moodArrays is empty so viewHeight is 0, and nothing is drawn without
     * a day list either. Because viewHeight can only be nonzero after initArray, this guard also
     * keeps dashNum from being zero when drawDashLine divides by it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewHeight == 0 || moodArraysNet.size() == 0) { return; }

        drawDashLine(canvas);
    }

    /**
     * Base paint that each drawing step copies with new Paint(paint) before changing it, so
     * per-step colours, widths and effects never leak back into it.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setTextSize(4);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
    }

    /**
     * Fills the five row labels from "5" down to "1". requestLayout is needed because onMeasure
     * derives the height from this list, and invalidate redraws with the new rows.
     */
    public void initArray() {
        moodArrays.clear();
        moodArrays.add("5");
        moodArrays.add("4");
        moodArrays.add("3");
        moodArrays.add("2");
        moodArrays.add("1");
        dashNum = moodArrays.size();
        requestLayout();
        invalidate();
    }

    /**
     * All three position stores are cleared first because this pass rebuilds them. Rows and
     * columns must be computed before the day loop reads pointsMood and bottomLineScaleMargin.
     * Example: with five rows and viewHeight 105, dashLineMargin is 21.
     */
    private void drawDashLine(Canvas canvas) {
        pointsMood.clear();
        pointsMoodArray.clear();
        listPointOfJunctionIntervalMap.clear();
        dashLineMargin = viewHeight / dashNum;
        drawHorizontalLine(canvas);
        drawVerticalLine(canvas);
        drawWeek(canvas);
        Path path = new Path();
        // Each day i sits in column i at x = bottomLineScaleMargin * i + leftMargin, at its mood
        // row's y. The loop turns consecutive days into segments that start at the previous day's
        // stored X,Y.
        int size = moodArraysNet.size();
        for (int i = 0; i < size; i++) {
            SignBoardDetailsMoodWeeklyModel.SignBoardDetailsMoodWeeklyListModel signBoardDetailsMoodWeeklyListModel = moodArraysNet.get(i);
            String moodId = moodArraysNet.get(i).getMoodId();
            Point point = pointsMood.get(moodId);
            // Days whose mood is not a row label are skipped, except mood "0", which continues
            // with a null point: it gets an X but no new Y, and no dot.
            if (point == null) {
                if (!moodId.equals("0")) {
                    continue;
                }
            }
            // The first day's icon sits on row "3", because dashLineMargin * 3 is the y that
            // drawHorizontalLine gives the third label. Unlike later columns, this branch leaves
            // the model's X and Y untouched.
            if (i == 0) {
                if (signBoardDetailsMoodWeeklyListModel.getBeRetroactive() == 1) {
                    Drawable drawableP = getResources().getDrawable(R.drawable.ic_sign_board_mood_weekly_sy_sign);
                    int widthPoint = drawableP.getIntrinsicWidth();
                    int heightPoint = drawableP.getIntrinsicHeight();
                    Bitmap bmp = drawableToBitmap(drawableP);
                    canvas.drawBitmap(bmp,
                            leftMargin - widthPoint / 2, dashLineMargin * 3 - heightPoint / 2,
                            paint);
                    //获取限时打卡的连接区间
                    Point pointStart = new Point(leftMargin - widthPoint / 2 - lineConnectPointMargin,
                            dashLineMargin * 3 - heightPoint / 2 - lineConnectPointMargin);
                    Point pointEnd = new Point(leftMargin + widthPoint / 2 + lineConnectPointMargin,
                            dashLineMargin * 3 + heightPoint / 2 + lineConnectPointMargin);
                    //点击区间：左上角、右下角，以及心情值和所在列
                    listPointOfJunctionIntervalMap.put(i,
                            new Point[] { pointStart, pointEnd,
                                    new Point(Integer.valueOf(moodId), i) });
                } else {
                    //线条起点为最左端
                    if (point != null) {
                        // Opens a run with a start-only segment. drawActiveLine strokes no line
                        // for it, but the next day uses this day's X,Y as its start.
                        isMoveTo = true;
                        path.moveTo(leftMargin, point.y);
                        //添加到存储集合
                        SignBoardHandleDrawLineModel s = new SignBoardHandleDrawLineModel();
                        s.setMoodId(moodId);
                        s.setAnim(moodArraysNet.get(i).isAnim());
                        s.setPointStart(new Point(leftMargin, point.y));
                        pointsMoodArray.add(s);
                        if (signBoardDetailsMoodWeeklyListModel.getIsRetroactive() == 1) {
                            // pointsMoodArray was cleared at the start, so index 0 here is the
                            // segment just added.
                            pointsMoodArray.get(i).setDashPath(true);
                        } else {
                            pointsMoodArray.get(i).setDashPath(false);
                        }
                        moodArraysNet.get(i).setX(leftMargin);
                        moodArraysNet.get(i).setY(point.y);
                    }

                }

            } else {
                // A beRetroactive day is not joined to the line. It is drawn as an icon on row "3"
                // whatever its mood, and isMoveTo false makes the next normal day start a fresh
                // run instead of connecting back to it.
                if (signBoardDetailsMoodWeeklyListModel.getBeRetroactive() == 1) {
                    //代表是限时打卡
                    isMoveTo = false;
                    Point pointMood3 = pointsMood.get("3");
                    Drawable drawableP = getResources().getDrawable(R.drawable.ic_sign_board_mood_weekly_sy_sign);
                    int widthPoint = drawableP.getIntrinsicWidth();
                    int heightPoint = drawableP.getIntrinsicHeight();
                    Bitmap bmp = drawableToBitmap(drawableP);
                    canvas.drawBitmap(bmp,
                            bottomLineScaleMargin * i + leftMargin - widthPoint / 2,
                            pointMood3.y - heightPoint / 2, paint);
                    //获取限时打卡的连接区间
                    Point pointStart = new Point(bottomLineScaleMargin * i + leftMargin - widthPoint / 2 - lineConnectPointMargin,
                            pointMood3.y - heightPoint / 2 - lineConnectPointMargin);
                    // The right edge is centre + width/2 + margin, written as the left edge plus
                    // the full width.
                    Point pointEnd = new Point(bottomLineScaleMargin * i + leftMargin - widthPoint / 2 + widthPoint + lineConnectPointMargin,
                            pointMood3.y - heightPoint / 2 + heightPoint + lineConnectPointMargin);
                    //点击区间：左上角、右下角，以及心情值和所在列
                    listPointOfJunctionIntervalMap.put(i,
                            new Point[] { pointStart, pointEnd,
                                    new Point(Integer.valueOf(moodId), i) });
                    // X and Y are stored so showPopup and the supplementary callback can place
                    // things at this column.
                    moodArraysNet.get(i).setX(bottomLineScaleMargin * i + leftMargin);
                    moodArraysNet.get(i).setY(pointMood3.y);
                } else {
                    // Continuing a run: the new segment goes from day i-1's stored X,Y to this
                    // day's row point.
                    if (isMoveTo) {
                        SignBoardHandleDrawLineModel s;
                        SignBoardDetailsMoodWeeklyModel.SignBoardDetailsMoodWeeklyListModel preSignBoardDetailsMoodWeeklyListModel;
                        // For an isRetroactive day the segment is added even when the point is
                        // null, which leaves it with no end. Both dash checks below end with the
                        // dash flag true, since this branch only runs when the current day is
                        // isRetroactive.
                        if (signBoardDetailsMoodWeeklyListModel.getIsRetroactive() == 1) {
                            //代表是有补签的当前点的起点则为上一点x的值 第一步获取上一点集合数据
                            s = new SignBoardHandleDrawLineModel();
                            preSignBoardDetailsMoodWeeklyListModel = null;
                            if (i - 1 >= 0) {
                                preSignBoardDetailsMoodWeeklyListModel = moodArraysNet.get(i - 1);
                                s.setPointStart(new Point(preSignBoardDetailsMoodWeeklyListModel.getX(),
                                        preSignBoardDetailsMoodWeeklyListModel.getY()));
                                // The segment animates when the day at its start animates, not the
                                // day at its end.
                                s.setAnim(preSignBoardDetailsMoodWeeklyListModel.isAnim());
                                if (point != null) {
                                    s.setPointEnd(new Point(bottomLineScaleMargin * i + leftMargin, point.y));
                                    // If the previous day was never positioned (X and Y both 0),
                                    // the start collapses onto the end. This gives a zero-length
                                    // segment instead of a line from the corner.
                                    if (preSignBoardDetailsMoodWeeklyListModel.getX() == 0 && preSignBoardDetailsMoodWeeklyListModel.getY() == 0) {
                                        s.setPointStart(new Point(bottomLineScaleMargin * i + leftMargin, point.y));
                                    }
                                }
                                pointsMoodArray.add(s);
                            }
                            if (pointsMoodArray.size() - 1 >= 0) {
                                if (preSignBoardDetailsMoodWeeklyListModel != null) {
                                    //代表是补签
                                    if (preSignBoardDetailsMoodWeeklyListModel.getIsRetroactive() == 1) {
                                        s.setDashPath(true);
                                    } else {
                                        s.setDashPath(false);
                                    }
                                }
                            }
                            if (signBoardDetailsMoodWeeklyListModel.getIsRetroactive() == 1) {
                                s.setDashPath(true);
                            }
                            s.setMoodId(moodId);
                            moodArraysNet.get(i).setX(bottomLineScaleMargin * i + leftMargin);
                            if (point != null) {
                                moodArraysNet.get(i).setY(point.y);
                            }
                        } else {
                            // A normal day adds a segment only when it has a row point. A mood "0"
                            // day adds none but still stores its X with an unchanged Y, so the
                            // next segment starts at that column and that Y; drawActiveLine drops
                            // any segment whose start y is 0.
                            s = new SignBoardHandleDrawLineModel();
                            preSignBoardDetailsMoodWeeklyListModel = moodArraysNet.get(i - 1);
                            s.setPointStart(new Point(preSignBoardDetailsMoodWeeklyListModel.getX(), preSignBoardDetailsMoodWeeklyListModel.getY()));
                            s.setAnim(preSignBoardDetailsMoodWeeklyListModel.isAnim());
                            // The dash follows the previous day: a line leaving an isRetroactive
                            // day is dashed.
                            if (pointsMoodArray.size() - 1 >= 0) {
                                //代表是补签
                                if (preSignBoardDetailsMoodWeeklyListModel.getIsRetroactive() == 1) {
                                    s.setDashPath(true);
                                } else {
                                    s.setDashPath(false);
                                }
                            }
                            if (signBoardDetailsMoodWeeklyListModel.getIsRetroactive() == 1) {
                                s.setDashPath(true);
                            }
                            s.setMoodId(moodId);
                            if (point != null) {
                                s.setPointEnd(new Point(bottomLineScaleMargin * i + leftMargin, point.y));
                                if (s.getPointStart().x == 0 && s.getPointStart().y == 0) {
                                    s.setPointStart(new Point(bottomLineScaleMargin * i + leftMargin, point.y));
                                }
                                pointsMoodArray.add(s);
                            }
                            moodArraysNet.get(i).setX(bottomLineScaleMargin * i + leftMargin);
                            if (point != null) {
                                moodArraysNet.get(i).setY(point.y);
                            }
                        }
                    } else {
                        // No open run (the first connected day, or the day after a beRetroactive
                        // icon): start a new one with a start-only segment at this column.
                        isMoveTo = true;
                        SignBoardHandleDrawLineModel s = new SignBoardHandleDrawLineModel();
                        s.setAnim(moodArraysNet.get(i).isAnim());
                        s.setMoodId(moodId);
                        if (point != null) {
                            s.setPointStart(new Point(bottomLineScaleMargin * i + leftMargin, point.y));
                            pointsMoodArray.add(s);
                            moodArraysNet.get(i).setY(point.y);
                        }
                        moodArraysNet.get(i).setX(bottomLineScaleMargin * i + leftMargin);
                    }
                }

            }

        }
        // Segments are stroked before dots, so the dot bitmaps are painted over the line ends.
        drawActiveLine(canvas);
        deawLinePoint(canvas);
    }

    /**
     * The dashed rows are painted transparent, so this mainly records each label's y in
     * pointsMood. Label i sits at dashLineMargin * (i + 1); with spacing 21, "5" is at 21, "3" at
     * 63 and "1" at 105, the bottom of the grid.
     */
    private void drawHorizontalLine(Canvas canvas) {
        for (int i = 0; i < dashNum; i++) {
            Paint paintTemp = new Paint(paint);
            paintTemp.setColor(Color.TRANSPARENT);
            paintTemp.setPathEffect(new DashPathEffect(new float[] { 20, 8 }, 0));
            Path path = new Path();
            path.moveTo(0, dashLineMargin * i + dashLineMargin);
            path.lineTo(viewWidth, dashLineMargin * i + dashLineMargin);
            pointsMood.put(moodArrays.get(i), new Point(0, dashLineMargin * i + dashLineMargin));
            canvas.drawPath(path, paintTemp);
        }
    }

    /**
     * Strokes each segment 5dp wide, with a yellow-to-orange gradient laid from its start to its
     * end and a 20-on/8-off dash when it is flagged.
     */
    private void drawActiveLine(Canvas canvas) {
        // 展示打开的画线  根据新的画法 考虑需要折线划法
        for (int i = 0; i < pointsMoodArray.size(); i++) {
            SignBoardHandleDrawLineModel signBoardHandleDrawLineModel = pointsMoodArray.get(i);
            boolean isDash = signBoardHandleDrawLineModel.isDashPath();
            Paint paintTemp = new Paint(paint);
            paintTemp.setStrokeWidth(UIUtils.dip2px(5));
            if (signBoardHandleDrawLineModel.getPointEnd() != null) {
                int startColor = 0xffffe995;
                int endColor = 0xfff5c364;
                int[] colors = { startColor, endColor, 0 };
                float[] positions = { 0, 1, 0 };
                LinearGradient shader = new LinearGradient(
                        signBoardHandleDrawLineModel.getPointStart().x, signBoardHandleDrawLineModel.getPointStart().y,
                        signBoardHandleDrawLineModel.getPointEnd().x, signBoardHandleDrawLineModel.getPointEnd().y,
                        colors, positions, Shader.TileMode.MIRROR);
                paintTemp.setShader(shader);
            }
            Paint paintTempDash = new Paint(paintTemp);
            Path path = new Path();
            if (isDash) {
                paintTempDash.setPathEffect(new DashPathEffect(new float[] { 20, 8 }, 0));
            }
            // Start-only segments hold just a moveTo, so there is no line to stroke.
            if (signBoardHandleDrawLineModel.getPointEnd() == null) {
                path.moveTo(signBoardHandleDrawLineModel.getPointStart().x, signBoardHandleDrawLineModel.getPointStart().y);
                canvas.drawPath(path, paintTempDash);
            } else {
                // Segments whose start y is 0 are skipped; this happens when the previous day's Y
                // was never set to a row.
                if (signBoardHandleDrawLineModel.getPointStart().y != 0) {
                    float x1, y;
                    // While animating, the segment of an isAnim day ends at start + value * (end -
                    // start). At value 0.5, a segment from (100,50) to (140,90) is drawn to
                    // (120,70). All other segments are drawn to their full end.
                    if (isStartAnim) {
                        if (signBoardHandleDrawLineModel.isAnim()) {
                            x1 = signBoardHandleDrawLineModel.getPointStart().x + value * (signBoardHandleDrawLineModel.getPointEnd().x - signBoardHandleDrawLineModel.getPointStart().x);
                            y = signBoardHandleDrawLineModel.getPointStart().y + value * (signBoardHandleDrawLineModel.getPointEnd().y - signBoardHandleDrawLineModel.getPointStart().y);
                        } else {
                            x1 = signBoardHandleDrawLineModel.getPointEnd().x;
                            y = signBoardHandleDrawLineModel.getPointEnd().y;
                        }
                    } else {
                        x1 = signBoardHandleDrawLineModel.getPointEnd().x;
                        y = signBoardHandleDrawLineModel.getPointEnd().y;
                    }
                    path.moveTo(signBoardHandleDrawLineModel.getPointStart().x, signBoardHandleDrawLineModel.getPointStart().y);
                    //平滑曲线比例固定
                    float oldLine = signBoardHandleDrawLineModel.getPointStart().x + (x1 - signBoardHandleDrawLineModel.getPointStart().x) / 2;
                    // With dx = x1 - startX and dy = y - startY, the first control point is
                    // (startX + dx/4, startY + |dy|/4) and the second is (startX + 5dx/8, y).
                    // Example: start (100,50) and end (140,90) give controls (110,60) and
                    // (125,90). Because of the abs, a rising line from (100,90) to (140,50) has
                    // its first control at (110,100), below its start.
                    float oldLineY = signBoardHandleDrawLineModel.getPointStart().y + Math.abs((y - signBoardHandleDrawLineModel.getPointStart().y) / 2);
                    //曲线
                    path.cubicTo(
                            signBoardHandleDrawLineModel.getPointStart().x + (oldLine - signBoardHandleDrawLineModel.getPointStart().x) / 2,
                            signBoardHandleDrawLineModel.getPointStart().y + (oldLineY - signBoardHandleDrawLineModel.getPointStart().y) / 2,
                            oldLine + (x1 - oldLine) / 4,
                            y,
                            x1, y);
                    // lineTo the point the cubic already ends at adds no visible length.
                    path.lineTo(x1, y);
                    canvas.drawPath(path, paintTempDash);
                } else {
                    continue;
                }
            }

        }

    }

    /**
     * Draws a dot at each day's stored X,Y and records its tap rectangle under the same index as
     * the day. beRetroactive days keep the rectangle the day loop stored for their icon.
     * isRetroactive days use the broken sign-point drawable, even with mood "0"; other mood "0"
     * days get no dot and no rectangle.
     */
    private void deawLinePoint(Canvas canvas) {
        //画出相应的连接点
        for (int i = 0; i < moodArraysNet.size(); i++) {
            //代表是限时打卡
            if (moodArraysNet.get(i).getBeRetroactive() == 1) {
                continue;
            }
            Drawable drawableP = null;
            if (moodArraysNet.get(i).getIsRetroactive() == 1) {
                drawableP = getResources().getDrawable(R.drawable.ic_sign_board_broken_sy_sign_point);
            } else {
                //如果不是0 则 点0 无图 不用画
                if (moodArraysNet.get(i).getMoodId().equals("0")) { continue; }
                drawableP = getResources().getDrawable(R.drawable.ic_sign_board_broken_line_point);
            }
            int widthPoint = drawableP.getIntrinsicWidth();
            int heightPoint = drawableP.getIntrinsicHeight();
            // The bitmap may be scaled down by the animation, but the offset below uses the full
            // intrinsic size. A growing dot therefore expands from the top-left corner of its
            // final box.
            Bitmap bmp = drawableToBitmap(drawableP, moodArraysNet.get(i));
            canvas.drawBitmap(bmp,
                    moodArraysNet.get(i).getX() - widthPoint / 2, moodArraysNet.get(i).getY() - heightPoint / 2,
                    paint);

            //获取连接点的点击区间
            Point pointStart = new Point(moodArraysNet.get(i).getX() - widthPoint / 2 - lineConnectPointMargin,
                    moodArraysNet.get(i).getY() - heightPoint / 2 - lineConnectPointMargin);
            Point pointEnd = new Point(moodArraysNet.get(i).getX() - widthPoint / 2 + widthPoint + lineConnectPointMargin,
                    moodArraysNet.get(i).getY() - heightPoint / 2 + heightPoint + lineConnectPointMargin);
            //点击区间：左上角、右下角，以及心情值
            listPointOfJunctionIntervalMap.put(i,
                    new Point[] { pointStart, pointEnd,
                            new Point(Integer.valueOf(moodArraysNet.get(i).getMoodId()), 0) });

        }
    }

    /**
     * Labels each of the seven columns with the week text of the first seven days, 10dp left of
     * the column line and 20dp below the grid. It reads indices 0 to 6, so the list needs at least
     * seven days.
     */
    private void drawWeek(Canvas canvas) {
        for (int i = 0; i < bottomLineScaleNum; i++) {
            Paint paintTemp = new Paint(paint);
            paintTemp.setTextSize(UIUtils.dip2px(10));
            paintTemp.setColor(Color.parseColor("#999999"));
            canvas.drawText(moodArraysNet.get(i).getWeek(), bottomLineScaleMargin * i + leftMargin - UIUtils.dip2px(10), viewHeight + UIUtils.dip2px(20), paintTemp);
        }
    }

    /**
     * Fixes seven columns and their spacing, which the day loop and drawWeek use afterwards.
     * Example at density 1: viewWidth 300 gives spacing (300 - 20) / 7 = 40, so columns sit at 20,
     * 60, ... 260. Each line runs from the grid bottom up to 8dp.
     */
    private void drawVerticalLine(Canvas canvas) {
        bottomLineScaleNum = 7;
        bottomLineScaleMargin = (viewWidth - UIUtils.dip2px(20)) / bottomLineScaleNum;
        for (int i = 0; i < bottomLineScaleNum; i++) {
            Paint paintTemp = new Paint(paint);
            paintTemp.setStrokeWidth(UIUtils.dip2px(1));
            paintTemp.setColor(Color.parseColor("#ECECEC"));
            canvas.drawLine(bottomLineScaleMargin * i + leftMargin, viewHeight, bottomLineScaleMargin * i + leftMargin, UIUtils.dip2px(8), paintTemp);
        }
    }

    /**
     * Flags every day as animating, so the next startAnimForAllPoint grows all segments and dots.
     * Call it after drawOtherPoint, because it edits that list.
     */
    public void setStartAnimForItemOpen() {
        int size = moodArraysNet.size();
        for (int i = 0; i < size; i++) {
            moodArraysNet.get(i).setAnim(true);
        }
    }

    /**
     * Animates value from 0 to 1 over 1000ms with accelerate-decelerate easing, redrawing on every
     * frame. drawActiveLine and drawableToBitmap scale only isAnim days by value. isStartAnim
     * stays true afterwards, and iAnimationEnd, if set, is told when the animator ends.
     */
    public void startAnimForAllPoint() {
        isStartAnim = true;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (iAnimationEnd != null) {
                    iAnimationEnd.callBack();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Keeps the caller's list itself rather than a copy, so the X, Y and anim values this view
     * writes appear in the caller's models. With isRefresh false, nothing is redrawn until
     * something else invalidates. The row grid still comes from initArray.
     */
    public void drawOtherPoint(
            ArrayList<SignBoardDetailsMoodWeeklyModel.SignBoardDetailsMoodWeeklyListModel> moodArraysNet,
            boolean isRefresh) {
        this.moodArraysNet = moodArraysNet;
        if (isRefresh) {
            invalidate();
        }
    }

    /**
     * Renders the day's dot drawable into a bitmap. When animating an isAnim day, the bitmap is
     * value times the intrinsic size, floored to at least 1px because createBitmap rejects zero
     * sizes. For a 30x30 drawable, value 0.5 gives 15x15, and value 0.02 gives 0.6, floored to 1.
     */
    public Bitmap drawableToBitmap(Drawable drawable,
            SignBoardDetailsMoodWeeklyModel.SignBoardDetailsMoodWeeklyListModel signBoardDetailsMoodWeeklyListModel) {
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();

        // Opaque drawables get the smaller RGB_565 format; anything with transparency keeps
        // ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = null;
        if (isStartAnim) {
            if (signBoardDetailsMoodWeeklyListModel.isAnim()) {
                // This writes the shared value field, not a local.
                if (value == 0) {
                    value = 0.01f;
                }
                bitmap = Bitmap.createBitmap((int) (value * width) == 0 ? 1 : ((int) (value * width)),
                        (int) (value * height) == 0 ? 1 : ((int) (value * height)), config);
                drawable.setBounds(0, 0, (int) (value * width) == 0 ? 1 : ((int) (width * value)),
                        (int) (value * height) == 0 ? 1 : ((int) (height * value)));
            } else {
                bitmap = Bitmap.createBitmap(width, height, config);
                drawable.setBounds(0, 0, width, height);
            }
        } else {
            bitmap = Bitmap.createBitmap(width, height, config);
            drawable.setBounds(0, 0, width, height);
        }
        Canvas canvas = new Canvas(bitmap);

        // Bounds always follow the bitmap's final size, overriding the ones set above.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Unscaled variant, used for beRetroactive icons, which this view never scales.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Armed on each ACTION_DOWN and cleared by ACTION_MOVE; the delayed tap action runs only if it
     * is still true.
     */
    private boolean isShowPop = true;
    /**
     * The day whose icon opened the supplementary-sign dialog.
     */
    private SignBoardDetailsMoodWeeklyModel.SignBoardDetailsMoodWeeklyListModel mCurrentClickSignBoardDetailsMoodWeeklyListModel;

    /**
     * A down inside a tap rectangle schedules a 100ms delayed action and is consumed by returning
     * true. This keeps the rest of the gesture coming to this view so a MOVE can cancel the
     * action. Rectangles are checked in day order and the first hit wins. The manager's scroll
     * flag is cleared on down, so only a scroll flagged after the press blocks the action.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
            isShowPop = true;
            if (SignBoardSignInModelManager.getInstance().isSignBoardWeeklyScroll()) {
                SignBoardSignInModelManager.getInstance().setSignBoardWeeklyScroll(false);
            }
            currentX = motionEvent.getX();
            currentY = motionEvent.getY();
            int size = moodArraysNet.size();
            for (int i = 0; i < size; i++) {
                Point[] points = listPointOfJunctionIntervalMap.get(i);
                if (points == null) {
                    continue;
                }
                if (currentX >= points[0].x && currentX <= points[1].x) {
                    if (currentY >= points[0].y && currentY <= points[1].y) {
                        int finalI = i;
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isShowPop && !SignBoardSignInModelManager.getInstance().isSignBoardWeeklyScroll()) {
                                    if (moodArraysNet.get(finalI).getBeRetroactive() == 1) {
                                        mCurrentClickSignBoardDetailsMoodWeeklyListModel = moodArraysNet.get(finalI);
                                        // With no supplementary cards left, only the manager's
                                        // hint is toasted.
                                        if (SignBoardSignInModelManager.getInstance().getSignBoardSupplementaryCard() == 0) {
                                            UIUtils.toastMessage(SignBoardSignInModelManager.getInstance().getSignBoardSupplementaryHint());
                                            return;
                                        }
                                        SignBoardSupplementarySignatureDialog dialog = new SignBoardSupplementarySignatureDialog();
                                        dialog.setComBaseActivity(comBaseActivity);
                                        dialog.setDataSign(mCurrentClickSignBoardDetailsMoodWeeklyListModel.getDateTime());
                                        dialog.show(comBaseActivity.getSupportFragmentManager(), "SignBoardSupplementarySignatureDialog");
                                        dialog.setSuccessCallBack(new SignBoardSupplementarySignatureDialog.ISuccessCallBack() {
                                            @Override
                                            public void callBack(String moodId, SignSupplementSignInModel signSupplementSignInModel) {
                                                EventBus.getDefault().post(new FreshSignBoardHeadInfoEvent());
                                                UIUtils.toastMessage(signSupplementSignInModel.getToastContent());
                                                // On success, the tapped day becomes an
                                                // isRetroactive day with the chosen mood. Its X
                                                // comes from the column stored in the rectangle's
                                                // third point, and its Y from that mood's row in
                                                // pointsMood. Only this day stays isAnim, so the
                                                // animation grows just its dot and the segment
                                                // leaving it.
                                                for (int j = 0; j < moodArraysNet.size(); j++) {
                                                    if (j == finalI) {
                                                        moodArraysNet.get(j).setIsRetroactive(1);
                                                        moodArraysNet.get(j).setBeRetroactive(0);
                                                        moodArraysNet.get(j).setX(points[2].y * bottomLineScaleMargin + leftMargin);
                                                        moodArraysNet.get(j).setY(pointsMood.get(moodId).y);
                                                        moodArraysNet.get(j).setAnim(true);
                                                        moodArraysNet.get(j).setMoodId(moodId);
                                                        SignBoardDetailsMoodWeeklyModel.SignBoardDetailsMoodWeeklyListModel.WeekDescribe weekDescribe = new SignBoardDetailsMoodWeeklyModel.SignBoardDetailsMoodWeeklyListModel.WeekDescribe();
                                                        weekDescribe.setContent(signSupplementSignInModel.getContent());
                                                        weekDescribe.setTitle(signSupplementSignInModel.getTitle());
                                                        weekDescribe.setWeekDay(signSupplementSignInModel.getWeekDay());
                                                        moodArraysNet.get(j).setDescribe(weekDescribe);
                                                    } else {
                                                        moodArraysNet.get(j).setAnim(false);
                                                    }
                                                }
                                                startAnimForAllPoint();
                                            }
                                        });
                                    } else {
                                        // Other days open the info popup, compared against day
                                        // index 3, the middle of the seven days, to choose the
                                        // side.
                                        showPopup(moodArraysNet.get(finalI), moodArraysNet.get(3));
                                    }
                                }
                            }
                        }, 100);

                        return true;
                    }

                }
            }
            break;
        case MotionEvent.ACTION_UP:
            // Each gesture ends by clearing the scroll flag. The popup is re-armed on the next down.
            SignBoardSignInModelManager.getInstance().setSignBoardWeeklyScroll(false);
            break;
        // Any movement cancels the pending popup or dialog.
        case MotionEvent.ACTION_MOVE:
            isShowPop = false;
            break;
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * Places the info popup beside the tapped day. When the midweek day has a nonzero X at or left
     * of the tapped day, the right-hand layout is used and shifted 145dp left; otherwise the left
     * layout sits 10dp right. Both then add dashLineMargin + 32dp. At density 1 with row spacing
     * 21: tapped X 200 and midweek 140 give 200 - 145 + 21 + 32 = 108, while tapped X 60 gives 60
     * + 10 + 21 + 32 = 123.
     */
    private void showPopup(SignBoardDetailsMoodWeeklyModel.SignBoardDetailsMoodWeeklyListModel signBoardDetailsMoodWeeklyListModel,
            SignBoardDetailsMoodWeeklyModel.SignBoardDetailsMoodWeeklyListModel finalSignBoardDetailsMoodWeeklyListModel) {

        View contentView = null;
        int offsetX = 0;
        //------------------------第一步校验 如果 周中点小于该点
        int startX = signBoardDetailsMoodWeeklyListModel.getX();
        if (finalSignBoardDetailsMoodWeeklyListModel.getX() <= startX && finalSignBoardDetailsMoodWeeklyListModel.getX() != 0) {
            offsetX = startX - UIUtils.dip2px(145);
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.social_pop_sign_board_details_weekly_mood_info, null, false);
            offsetX = offsetX + dashLineMargin + UIUtils.dip2px(32);
        } else {
            offsetX = startX + UIUtils.dip2px(10);
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.social_pop_left_sign_board_details_weekly_mood_info, null, false);
            offsetX = offsetX + dashLineMargin + UIUtils.dip2px(32);
        }

        TextView tv_data = contentView.findViewById(R.id.tv_data);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        // Texts are filled only when the day has a describe; otherwise the layout's own text
        // shows.
        if (signBoardDetailsMoodWeeklyListModel.getDescribe() != null) {
            tv_data.setText(signBoardDetailsMoodWeeklyListModel.getDateTime() + " " + signBoardDetailsMoodWeeklyListModel.getDescribe().getWeekDay());
            tv_title.setText(signBoardDetailsMoodWeeklyListModel.getDescribe().getTitle());
            tv_content.setText(signBoardDetailsMoodWeeklyListModel.getDescribe().getContent());
        }
        // Fixed at 135x82dp and focusable.
        PopupWindow pop = new PopupWindow(contentView, UIUtils.dip2px(135), UIUtils.dip2px(82), true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));//设置后才可以监听外部和返回键事件
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        int y = signBoardDetailsMoodWeeklyListModel.getY();
        int popHeight = UIUtils.dip2px(82 - 21);
        int[] location = new int[2];
        this.getLocationOnScreen(location);//获取x y
        int x = location[0];
        // The position is screen-relative: the view's own screen x and y plus the point's offsets,
        // with y raised by 14dp.
        pop.showAtLocation(this, Gravity.NO_GRAVITY, x + offsetX, location[1] + signBoardDetailsMoodWeeklyListModel.getY() - UIUtils.dip2px(14));
    }

    /**
     * Notified at the end of each startAnimForAllPoint animator.
     */
    public interface IAnimationEnd {
        void callBack();
    }
}
