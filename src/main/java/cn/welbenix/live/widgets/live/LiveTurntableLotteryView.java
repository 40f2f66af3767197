/*
 * Draws a prize wheel of equal sectors, one per reward, inside a two-band gradient rim, and spins
 * it to land a chosen reward at the top. setLotteryList sets the sectors and loads each reward
 * image, and setStrokePaint picks the rim colours and whether rim dots appear. startAnimator
 * animates currentAngle, which onDraw reads to place sectors, dots, images and counts. All
 * geometry is fixed to a 237 dp square at the view's top-left, whatever size the view is measured
 * to. Angles follow the canvas convention: degrees, clockwise from the positive x axis.
 */
package cn.welbenix.live.widgets.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.model.LiveRewardListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveTurntableLotteryView extends View {

    /**
     * 转盘类型：0-幸运转盘；1-超级转盘
     */
    public final static int TABLE_TYPE_LUCK = 0;
    public final static int TABLE_TYPE_SUPER = 1;
    /**
     * Selects rim colours in setStrokePaint; only TABLE_TYPE_SUPER draws the rim dots.
     */
    private int currentTableType;
    /**
     * 每次旋转的时长(ms)
     */
    public final static int ANIMATOR_TIME = 4000;
    /**
     * A quarter turn: subtracting it points at 12 o'clock, and adding it turns a radial direction
     * into the clockwise tangent.
     */
    private static final float CIRCLE_OFFSET_ANGLE = 90;

    private static final int STROKE_WIDTH = UIUtils.dip2px(10);
    private static final int STROKE_WIDTH_PADDING = UIUtils.dip2px(3);
    private static final int REWARD_BITMAP_OFFSET = UIUtils.dip2px(8);
    /**
     * Sweep of one sector in degrees, set by setLotteryList.
     */
    private float arcAngle;
    /**
     * Start angle of sector 0; -90 puts its leading edge at 12 o'clock before any spin.
     */
    private float currentAngle = CIRCLE_OFFSET_ANGLE * -1;
    /**
     * Index of the reward whose sector middle sits at 12 o'clock after the last spin.
     */
    private int currentPosition;
    /**
     * Sector fill colours, cycled by sector index modulo 3.
     */
    private int[] gradientStartArray = new int[]{
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_table_gradient_start_1),
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_table_gradient_start_2),
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_table_gradient_start_3),
    };
    private int[] gradientEndArray = new int[]{
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_table_gradient_end_1),
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_table_gradient_end_2),
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_table_gradient_end_3),
    };
    /**
     * Rim colours; each rim array is indexed by table type, so only 0 and 1 are valid types.
     */
    private int[] strokeStartArray = new int[]{
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_stroke_gradient_start_outer_1),
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_stroke_gradient_start_outer_2),
    };
    private int[] strokeEndArray = new int[]{
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_stroke_gradient_end_outer_1),
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_stroke_gradient_end_outer_2),
    };
    private int[] strokeInnerStartArray = new int[]{
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_stroke_gradient_start_inter_1),
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_stroke_gradient_start_inter_2),
    };
    private int[] strokeInnerEndArray = new int[]{
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_stroke_gradient_end_inter_1),
            ContextCompat.getColor(BaseConfig.getContext(), R.color.live_lottery_stroke_gradient_end_inter_2),
    };
    /**
     * Rim dots, decoded once and drawn alternately.
     */
    private List<Bitmap> dotList = new ArrayList<>(2);
    private Paint paint;
    private Paint paintStroke;
    private Paint paintText;
    private Paint paintStrokeInner;
    private RectF tableRectF;
    private RectF screenRectF;
    private RectF screenInnerRectF;
    /**
     * Loaded reward images by sector index; an entry stays null until its load finishes, and
     * drawRewardBitmap skips null entries.
     */
    private List<Bitmap> rewardBitmapList = new ArrayList<>();

    private List<LiveRewardListModel.LiveRewardModel> lotteryList = new ArrayList<>();
    /**
     * False until the first spin, which needs an extra half-sector turn; see startAnimator.
     */
    private boolean isRotated = false;
    /**
     * Kept so that a new spin can end a running one.
     */
    private ValueAnimator spinAnimator;
    private int screenLength = UIUtils.dip2px(237);
    /**
     * tableRadius, half of this, is the distance used to aim the sector gradients and to place the
     * reward images.
     */
    private int tableWidth = screenLength - STROKE_WIDTH;
    private int screenRadius = screenLength / 2;
    private int tableRadius = tableWidth / 2;

    public LiveTurntableLotteryView(@NonNull Context context) {
        this(context, null);
    }

    public LiveTurntableLotteryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTurntableLotteryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        dotList.add(BitmapFactory.decodeResource(getResources(), R.drawable.ic_dot_yellow));
        dotList.add(BitmapFactory.decodeResource(getResources(), R.drawable.ic_dot_blue));

        // The outer rim disc covers the whole square.
        screenRectF = new RectF(0, 0, screenLength, screenLength);
        // The inner rim disc is inset by STROKE_WIDTH minus STROKE_WIDTH_PADDING, about 7 dp, on
        // every side.
        screenInnerRectF = new RectF(STROKE_WIDTH - STROKE_WIDTH_PADDING, STROKE_WIDTH - STROKE_WIDTH_PADDING,
                screenLength - STROKE_WIDTH + STROKE_WIDTH_PADDING, screenLength - STROKE_WIDTH + STROKE_WIDTH_PADDING);
        // The sector oval is inset by STROKE_WIDTH on every side, since its right and bottom are
        // tableWidth = screenLength - STROKE_WIDTH, so it shares the rim's centre.
        tableRectF = new RectF(STROKE_WIDTH, STROKE_WIDTH, tableWidth, tableWidth);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintStrokeInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paintText.setTextSize(UIUtils.dip2px(10));
        paintText.setColor(ContextCompat.getColor(getContext(), R.color.live_message_default));

        // Defaults to the super style, so rim dots show until setStrokePaint(TABLE_TYPE_LUCK) is
        // called.
        setStrokePaint(TABLE_TYPE_SUPER);

    }

    public void setStrokePaint(int type) {
        currentTableType = type;
        // Both rim gradients run diagonally from the top-right to the bottom-left corner of the
        // square. Nothing is invalidated here, so a change shows on the next redraw.
        LinearGradient gradient = new LinearGradient(screenLength, 0, 0, screenLength,
                new int[]{strokeEndArray[type], strokeStartArray[type]},
                new float[]{0, 1f},
                Shader.TileMode.MIRROR);
        paintStroke.setShader(gradient);
        paintStroke.setStrokeWidth(STROKE_WIDTH);

        LinearGradient innerGradient = new LinearGradient(screenLength, 0, 0, screenLength,
                new int[]{strokeInnerEndArray[type], strokeInnerStartArray[type]},
                new float[]{0, 1f},
                Shader.TileMode.MIRROR);
        paintStrokeInner.setShader(innerGradient);
        paintStrokeInner.setStrokeWidth(STROKE_WIDTH_PADDING);
    }

    public void setLotteryList(List<LiveRewardListModel.LiveRewardModel> lotteryList) {
        boolean isChanged = false;
        // Images are reloaded when the old list is empty, the sizes differ, or any rewardId
        // differs at the same index; otherwise the existing images and arcAngle are kept.
        if (this.lotteryList.size() > 0 && this.lotteryList.size() == lotteryList.size()) {
            for (int i = 0; i < this.lotteryList.size(); i++) {
                if (this.lotteryList.get(i).rewardId != lotteryList.get(i).rewardId) {
                    isChanged = true;
                    break;
                }
            }
        } else {
            isChanged = true;
        }
        if (isChanged) {
            // A fresh list rather than clearing the old one. Each callback writes into the list
            // captured for its own call, so an image from an earlier, slower load cannot land in
            // the current list.
            rewardBitmapList = new ArrayList<>();
            final List<Bitmap> bitmapList = rewardBitmapList;
            for (int i = 0; i < lotteryList.size(); i++) {
                // Placeholder so that set(finalI, ...) has an index to replace when loads finish
                // out of order.
                rewardBitmapList.add(null);
                final int finalI = i;
                // Requests a 40x40 variant of each reward image.
                ImageLoader.loadImage(getContext(), ImageUtil.getSpecificUrl(lotteryList.get(i).rewardURL, 40, 40), new OnImageLoadFinishListener() {
                    @Override
                    public void onFinish(Bitmap resource) {
                        bitmapList.set(finalI, resource);
                        // postInvalidate can be called from any thread.
                        postInvalidate();
                    }
                });
            }
            // This is float division, so any count, such as 7 rewards, closes the full circle
            // without a gap. An empty list gives an infinite angle here.
            arcAngle = 360f / lotteryList.size();
        }
        // The new list is kept even when unchanged, so updated reward counts still show.
        this.lotteryList = lotteryList;
    }

    public List<LiveRewardListModel.LiveRewardModel> getLotteryList() {
        return lotteryList;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTurntable(canvas);
        drawReward(canvas);
    }

    /**
     * 绘制转盘块
     *
     * @param canvas {@link Canvas}
     */
    private void drawTurntable(Canvas canvas) {
        // Both rim paints keep the default fill style, so these draw filled discs. The sectors
        // drawn after them cover the middle, leaving an outer band of about 7 dp and an inner band
        // of about 3 dp visible.
        canvas.drawArc(screenRectF, 0, 360, false, paintStroke);
        canvas.drawArc(screenInnerRectF, 0, 360, false, paintStrokeInner);
        for (int i = 0; i < lotteryList.size(); i++) {
            // The gradient runs from the centre to the point at tableRadius along the sector's
            // middle; e.g. with 6 rewards (60° each) and currentAngle -90, sector 0 spans -90° to
            // -30° and its middle is -60°.
            float startX = (float) (screenRadius + tableRadius * Math.cos((currentAngle + arcAngle / 2 + arcAngle * i) / 180f * Math.PI));
            float startY = (float) (screenRadius + tableRadius * Math.sin((currentAngle + arcAngle / 2 + arcAngle * i) / 180f * Math.PI));
            LinearGradient gradient = new LinearGradient(screenRadius, screenRadius, startX, startY,
                    new int[]{gradientEndArray[i % 3], gradientStartArray[i % 3]},
                    new float[]{0, 1f},
                    Shader.TileMode.MIRROR);
            paint.setShader(gradient);
            // useCenter true draws a pie slice.
            canvas.drawArc(tableRectF, currentAngle + arcAngle * i, arcAngle, true, paint);
        }
        if (currentTableType == TABLE_TYPE_SUPER) {
            // Two dots per sector, one every half sector from currentAngle, so dots land on each
            // boundary and each middle, turn with the wheel and alternate the two bitmaps.
            for (int i = 0; i < lotteryList.size() * 2; i++) {
                // A radius of screenRadius - STROKE_WIDTH_PADDING puts the dot centres inside the
                // outer rim band.
                float startX = (float) (screenRadius + (screenRadius - STROKE_WIDTH_PADDING) * Math.cos((currentAngle + arcAngle / 2 * i) / 180f * Math.PI));
                float startY = (float) (screenRadius + (screenRadius - STROKE_WIDTH_PADDING) * Math.sin((currentAngle + arcAngle / 2 * i) / 180f * Math.PI));
                canvas.drawBitmap(dotList.get(i % 2), startX - dotList.get(i % 2).getWidth() / 2, startY - dotList.get(i % 2).getHeight() / 2, paint);
            }
        }
    }

    /**
     * 绘制奖励（图片、数目）
     *
     * @param canvas {@link Canvas}
     */
    private void drawReward(Canvas canvas) {
        // Iterates the image list, which setLotteryList keeps the same size as lotteryList, so
        // drawRewardNum can index lotteryList with the same i.
        for (int i = 0; i < rewardBitmapList.size(); i++) {
            drawRewardBitmap(canvas, i);
            drawRewardNum(canvas, i);
        }
    }

    /**
     * 绘制奖励图片
     *
     * @param canvas {@link Canvas}
     */
    private void drawRewardBitmap(Canvas canvas, int i) {
        if (rewardBitmapList.get(i) == null) {
            return;
        }
        float length = tableRadius - REWARD_BITMAP_OFFSET;
        // The angle the image's width subtends at distance length, in degrees; e.g. a 40 px wide
        // image at 300 px gives 2·atan(20/300), about 7.6°.
        double angle = Math.atan(rewardBitmapList.get(i).getWidth() / 2 / length) * 2 * 180 / Math.PI;
        // Moves back from the sector middle by half that angle, so the image's corner sits there
        // and its width spans the middle evenly.
        angle = (currentAngle + (arcAngle - angle) / 2 + arcAngle * i) / 180 * Math.PI;
        float startX = (float) (screenRadius + length * Math.cos(angle));
        float startY = (float) (screenRadius + length * Math.sin(angle));
        Matrix matrix = new Matrix();
        matrix.postTranslate(startX, startY);
        // Rotating about the corner by the middle angle plus 90° lays the image's top edge along
        // the clockwise tangent and points its height toward the centre, so the image stands
        // upright relative to its sector.
        matrix.postRotate(currentAngle + CIRCLE_OFFSET_ANGLE + arcAngle * i + arcAngle / 2, startX, startY);
        canvas.drawBitmap(rewardBitmapList.get(i), matrix, paint);
    }

    /**
     * 绘制奖励数目
     *
     * @param canvas {@link Canvas}
     */
    private void drawRewardNum(Canvas canvas, int position) {
        // The count text runs along the sector middle from half to an eighth of tableRadius,
        // reading toward the centre.
        float bigRadius = tableRadius / 2;
        float smallRadius = tableRadius / 8;
        double mainAngle = (currentAngle + arcAngle / 2 + arcAngle * position) / 180 * Math.PI;
        // A direction perpendicular to the middle line. Both path ends are shifted along it by a
        // quarter of the text size, so the glyphs straddle the line rather than sit wholly on one
        // side.
        double xAngle = (currentAngle + arcAngle / 2 + arcAngle * position + CIRCLE_OFFSET_ANGLE) / 180 * Math.PI;
        float startX = (float) (screenRadius + bigRadius * Math.cos(mainAngle) - paintText.getTextSize() / 4 * Math.cos(xAngle));
        float startY = (float) (screenRadius + bigRadius * Math.sin(mainAngle) - paintText.getTextSize() / 4 * Math.sin(xAngle));
        float endX = (float) (screenRadius + smallRadius * Math.cos(mainAngle) - paintText.getTextSize() / 4 * Math.cos(xAngle));
        float endY = (float) (screenRadius + smallRadius * Math.sin(mainAngle) - paintText.getTextSize() / 4 * Math.sin(xAngle));
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        // The label is x followed by the reward count, e.g. x5.
        canvas.drawTextOnPath(String.format(Locale.getDefault(), "x%1$d",
                lotteryList.get(position).rewardNum), path, 0, 0, paintText);
    }

    /**
     * 绘制奖励名称
     *
     * @param canvas {@link Canvas}
     */
    private void drawRewardName(Canvas canvas, float beforeAngle) {
        Path path = new Path();
        path.addArc(new RectF(screenRadius - REWARD_BITMAP_OFFSET,
                        screenRadius - REWARD_BITMAP_OFFSET,
                        screenRadius + REWARD_BITMAP_OFFSET,
                        screenRadius + REWARD_BITMAP_OFFSET),
                beforeAngle,
                arcAngle);
        String text = "test";
        float textSize = paintText.measureText(text);
        canvas.drawTextOnPath(text, path, (float) (Math.sin(arcAngle / 2 / 180f * Math.PI) * REWARD_BITMAP_OFFSET) - textSize / 2, REWARD_BITMAP_OFFSET / 4, paintText);
    }

    /**
     * Spins six full turns plus the offset that brings sector finalPosition's middle to 12
     * o'clock. The first spin subtracts an extra half sector because sector 0 starts with its
     * leading edge at the top. Later spins start already centred and only add (currentPosition -
     * finalPosition) sectors. E.g. with 6 rewards and a first spin to 2, the turn is 2160 - 120 -
     * 30 = 2010°; currentAngle ends at 1920, which reduces to 120, and sector 2's middle is 120 +
     * 150 = 270°, i.e. 12 o'clock.
     */
    public void startAnimator(final int finalPosition) {
        // end() rather than cancel() jumps the running spin to its final angle and runs its end
        // listener, so currentAngle matches currentPosition before the next offset is computed.
        if (spinAnimator != null && spinAnimator.isRunning()) {
            spinAnimator.end();
        }
        float startAngle = isRotated ? 0 : arcAngle / 2;
        // Values carry +90, which the update listener subtracts again. The end value always
        // exceeds the start, since six turns outweigh any negative sector offset, so the wheel
        // turns clockwise.
        ValueAnimator animator = ValueAnimator.ofFloat(currentAngle + CIRCLE_OFFSET_ANGLE,
                CIRCLE_OFFSET_ANGLE + 360 * 6 + currentAngle + (currentPosition - finalPosition) * arcAngle - startAngle);
        spinAnimator = animator;
        animator.setDuration(ANIMATOR_TIME);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (float) animation.getAnimatedValue() - CIRCLE_OFFSET_ANGLE;
                invalidate();
            }
        });
        animator.start();
        // Added after start(), which still works because the listener runs only when the spin
        // ends. The modulo keeps currentAngle within one turn so it does not grow with each spin.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                currentAngle = currentAngle % 360;
                postInvalidate();
            }
        });
        // Set at start rather than at the end, so a call during a spin measures from this target,
        // which matches the angle that end() jumps to.
        currentPosition = finalPosition;
        isRotated = true;
    }
}
