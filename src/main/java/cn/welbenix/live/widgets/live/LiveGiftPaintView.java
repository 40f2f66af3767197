/*
 * Animates a gift icon stamped at a sequence of points: the points appear one by one over one
 * second, stay for three seconds, then the whole view fades out over one second. Callers pass the
 * points with setPointList and then the icon URL with setGiftBitmap. The image-load callback
 * starts drawing only if a non-empty point list is already set, so that order matters. While a
 * gift is showing, more point lists and URLs are queued. When the fade ends, the state is cleared
 * and the next queued pair is loaded, and onDraw stamps the bitmap at every point revealed so far.
 */
package cn.welbenix.live.widgets.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.welbenix.base.OnImageLoadFinishListener;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.base.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftPaintView extends View {


    /**
     * Points of the gift now playing; each coordinate is a fraction that canvasGiftPath multiplies
     * by the screen width. The list is cleared in place after the fade, so the caller's list is
     * emptied too.
     */
    private List<PointF> pointList;
    /**
     * Queued point lists and URLs are removed together from index 0 after each fade, so the nth
     * queued point list plays with the nth queued URL.
     */
    private List<List<PointF>> pointCacheList = new ArrayList<>();
    private List<String> giftBitmapUrlList = new ArrayList<>();
    /**
     * Prefix of pointList revealed so far by startAnimator; it must start empty because the update
     * listener uses its size as the next index to reveal.
     */
    private List<PointF> pointPaintList = new ArrayList<>();
    private Bitmap giftBitmap;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int screenWidth;
    private int screenHeight;
    /**
     * Non-empty while a gift is loading or playing; setGiftBitmap queues new URLs instead of
     * loading them until the fade sets this back to null.
     */
    private String giftBitmapUrl;

    public LiveGiftPaintView(@NonNull Context context) {
        this(context, null);
    }

    public LiveGiftPaintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGiftPaintView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.screenWidth = DisplayUtils.getScreenWidth(context);
        this.screenHeight = DisplayUtils.getScreenHeight(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvasGiftPath(canvas);
    }

    private void canvasGiftPath(Canvas canvas) {
        if (pointPaintList == null) {
            return;
        }
        for (PointF anPointList : pointPaintList) {
            if (giftBitmap == null || giftBitmap.isRecycled()) {
                continue;
            }
            // Both coordinates are scaled by screen width and the bitmap is centred on the point;
            // e.g. point (0.5, 0.25) on a 1080 px wide screen centres a 55 px icon at (540, 270),
            // drawn from (513, 243).
            canvas.drawBitmap(giftBitmap,
                    (screenWidth * anPointList.x - giftBitmap.getWidth() / 2),
                    (screenWidth * anPointList.y - giftBitmap.getHeight() / 2),
                    paint);
        }
    }

    private void startAnimator() {
        setAlpha(1f);
        // The animated value counts how many points should be visible; with 50 points it runs
        // linearly from 0 to 50 over 1000 ms.
        ValueAnimator animator = ValueAnimator.ofInt(0, pointList.size());
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int currentPosition;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentProgress = (int) animation.getAnimatedValue();
                // Frames can repeat the same value, so nothing is added until the count grows.
                if (currentPosition >= currentProgress) {
                    return;
                }
                // Adds every point skipped since the last frame, e.g. indices 12 to 16 when the
                // value jumps from 12 to 17, so a slow frame drops no points.
                for (int j = currentPosition; j < currentProgress; j++) {
                    PointF pointF = pointList.get(j);
                    pointPaintList.add(pointF);
                }
                currentPosition = pointPaintList.size();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Holds the finished picture for three seconds before fading.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopAnimator();
                    }
                }, 3000);
            }
        });
        animator.start();
    }

    private void stopAnimator() {
        // Fades the whole view with setAlpha from 1 to 0 over one second; startAnimator sets alpha
        // back to 1 for the next gift.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setAlpha((Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resets after a 100 ms pause. If anything is queued, it starts loading the next
                // gift, and the load callback restarts the cycle.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (giftBitmap != null) {
                            giftBitmap = null;
                        }
                        pointPaintList.clear();
                        pointList.clear();
                        invalidate();
                        giftBitmapUrl = null;
                        if (pointCacheList.size() > 0) {
                            pointList = pointCacheList.remove(0);
                            loadGiftBitmap(giftBitmapUrlList.remove(0));
                        }
                    }
                }, 100);
            }
        });
        animator.start();
    }

    /**
     * A list that arrives while another is still held is queued; otherwise it becomes current and
     * the revealed points are reset.
     */
    public void setPointList(List<PointF> pointList) {
        if (this.pointList != null && this.pointList.size() > 0) {
            pointCacheList.add(pointList);
        } else {
            pointPaintList.clear();
            this.pointList = pointList;
        }
    }

    /**
     * Loads at once only when no gift is in progress; otherwise the URL waits in the queue for
     * stopAnimator.
     */
    public void setGiftBitmap(String giftBitmapUrl) {
        if (!TextUtils.isEmpty(this.giftBitmapUrl)) {
            giftBitmapUrlList.add(giftBitmapUrl);
        } else {
            loadGiftBitmap(giftBitmapUrl);
        }
    }

    /**
     * 加载礼物图片
     *
     * @param url 图片url
     */
    private void loadGiftBitmap(final String url) {
        Log.i("sss", "loadGiftBitmap: " + url);
        // Set before the asynchronous load so that a setGiftBitmap call arriving meanwhile queues
        // its URL.
        this.giftBitmapUrl = url;
        // Requests a 55x55 variant of the image.
        String giftImageUrl = ImageUtil.getSpecificUrl(url, 55, 55);
        ImageLoader.loadImage(getContext(), giftImageUrl, new OnImageLoadFinishListener() {
            @Override
            public void onFinish(Bitmap resource) {
                giftBitmap = resource;
                // The animation starts only if the points were set before the image finished
                // loading; otherwise it is not started here.
                if (pointList != null && pointList.size() > 0) {
                    startAnimator();
                }
            }
        });
    }
}
