/*
 * Animates a stream of hearts using one self-reposting runnable and a list of live hearts.
 * releaseRunnable adds one heart per run and reschedules itself while hearts are pending or
 * material mode is on. onDraw moves each heart by its age, drops it after HEART_LIFE and keeps
 * redrawing while any remain. addHeart and startMaterial post the runnable only when no chain is
 * running, removing any queued copy first.
 */
package cn.welbenix.live.widgets.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Hearts that rise from the bottom centre and fade out. addHeart queues a burst (one heart every
 * HEART_INTERVAL ms); startMaterial keeps them coming until stopMaterial.
 */
public class LiveGiftFloatView extends View {

    /**
     * Each heart lives 2.5 s; at one release every 150 ms, about 16 or 17 are on screen during a
     * steady stream.
     */
    private static final long HEART_LIFE = 2500;
    private static final long HEART_INTERVAL = 150;
    private static final int[] HEART_COLORS = {0xFFFF4F7B, 0xFFFFB142, 0xFF7B6CFF, 0xFF3FD0FF, 0xFFFF6FD8};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heartPath = new Path();
    private final Random random = new Random();
    private final List<Heart> hearts = new ArrayList<>();
    /** Hearts added but not yet released. */
    private int pendingHearts;
    private boolean isMaterial;

    private final Runnable releaseRunnable = new Runnable() {
        @Override
        public void run() {
            // A pending heart is spent first. Once none remain, the chain ends unless material
            // mode is on, in which case it keeps releasing without counting.
            if (pendingHearts > 0) {
                pendingHearts--;
            } else if (!isMaterial) {
                return;
            }
            // Drift is drawn from -1 up to, but not including, 1, and the colour is picked
            // uniformly from HEART_COLORS.
            hearts.add(new Heart(SystemClock.uptimeMillis(), random.nextFloat() * 2 - 1,
                    HEART_COLORS[random.nextInt(HEART_COLORS.length)]));
            invalidate();
            postDelayed(this, HEART_INTERVAL);
        }
    };

    public LiveGiftFloatView(@NonNull Context context) {
        this(context, null);
    }

    public LiveGiftFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGiftFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeart(int count) {
        // Idle means no chain is running. For example, addHeart(3) from idle releases hearts at 0,
        // 150 and 300 ms, and the run at 450 ms ends the chain. If a chain is already running, the
        // count is just added to it.
        boolean idle = pendingHearts == 0 && !isMaterial;
        pendingHearts += count;
        if (idle) {
            removeCallbacks(releaseRunnable);
            post(releaseRunnable);
        }
    }

    public void startMaterial() {
        if (isMaterial) {
            return;
        }
        // With hearts still pending, a chain is already running and carries on into material mode,
        // so it is not posted a second time.
        boolean idle = pendingHearts == 0;
        isMaterial = true;
        if (idle) {
            removeCallbacks(releaseRunnable);
            post(releaseRunnable);
        }
    }

    public void stopMaterial() {
        // Only clears the flag: the running chain releases any pending hearts, then stops on its
        // next run.
        isMaterial = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the chain and forgets all hearts and pending counts, so a reattached view starts
        // empty.
        removeCallbacks(releaseRunnable);
        hearts.clear();
        pendingHearts = 0;
        isMaterial = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // Heart size is a twelfth of the width, for example 50px on a 600px view.
        float size = getWidth() / 12f;
        Iterator<Heart> iterator = hearts.iterator();
        while (iterator.hasNext()) {
            Heart heart = iterator.next();
            float progress = (now - heart.startTime) / (float) HEART_LIFE;
            if (progress >= 1f) {
                iterator.remove();
                continue;
            }
            // Sways out to one side and back to the centre line, furthest at mid-life: on a 600px
            // view with drift 1, x reaches 500 at progress 0.5.
            float x = getWidth() / 2f + heart.drift * getWidth() / 3f * (float) Math.sin(progress * Math.PI);
            // Rises linearly from one heart size above the bottom to the top edge: on a
            // 1200px-high view with 50px hearts, y is 1150 at birth and 575 halfway.
            float y = getHeight() - size - progress * (getHeight() - size);
            paint.setColor(heart.color);
            // Fades linearly, for example to alpha 127 at progress 0.5.
            paint.setAlpha((int) (255 * (1f - progress)));
            drawHeart(canvas, x, y, size);
        }
        if (!hearts.isEmpty()) {
            // Keeps requesting frames while any heart is alive; removing the last one ends the
            // loop.
            postInvalidateOnAnimation();
        }
    }

    private void drawHeart(Canvas canvas, float cx, float cy, float size) {
        float half = size / 2f;
        heartPath.reset();
        // The outline starts at the bottom point, curves up the left lobe to a notch a quarter of
        // the size above the centre, and mirrors back down the right side.
        heartPath.moveTo(cx, cy + half);
        heartPath.cubicTo(cx - size, cy, cx - half, cy - size, cx, cy - half / 2f);
        heartPath.cubicTo(cx + half, cy - size, cx + size, cy, cx, cy + half);
        heartPath.close();
        canvas.drawPath(heartPath, paint);
    }

    private static class Heart {
        final long startTime;
        /** -1 to 1: how far and to which side the heart sways. */
        final float drift;
        final int color;

        Heart(long startTime, float drift, int color) {
            this.startTime = startTime;
            this.drift = drift;
            this.color = color;
        }
    }
}
