/*
 * A loading indicator: a grey ring with a white 150 degree arc that keeps turning, and the current
 * progress percentage centred inside. Each onDraw posts a message to the view's own handler, which
 * advances the arc by 4 degrees and requests another draw. The animation therefore continues for
 * as long as the view keeps being drawn. setProgress and setProgressNotInUiThread change only the
 * number shown.
 */
package cn.welbenix.mapgo.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

/**
 * 描述：进度条view
 */
public class UCCircleProgressView extends View {

    private static final String TAG = "CircleProgressBar";
    private final Context context;
    /**
     * Ring stroke in pixels; half of it (5, by integer division) insets the arc bounds so the
     * stroke stays inside the view.
     */
    private final int strokeWidth = 10;
    private final int textPadding = 2;
    private final RectF arcBounds;
    private final Paint paint;
    /**
     * Shown as 30% until a setter is called.
     */
    private int progress = 30;
    /**
     * Start angle of the white arc in degrees; it grows by 4 per frame and is not wrapped.
     */
    private float rotation =  0;

    public UCCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        arcBounds = new RectF();
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Drawing uses the top-left square of the shorter side, so a 100 by 140 view draws within
        // 100 by 100.
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }

        paint.setAntiAlias(true);
        paint.setColor(Color.GRAY);

        //最底色背景
        canvas.drawColor(0);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        arcBounds.left = strokeWidth / 2; // Shrink oval to fit inside the circle perfectly
        arcBounds.top = strokeWidth / 2;
        arcBounds.right = width - strokeWidth / 2;
        arcBounds.bottom = height - strokeWidth / 2;

        //灰色圆环
        canvas.drawArc(arcBounds, -90, 360, false, paint);
        paint.setColor(Color.WHITE);
        canvas.drawArc(arcBounds, rotation, 150, false, paint);
        paint.setStrokeWidth(2);

        // The percentage text is measured and drawn centred in the ring.
        String text = progress + "%";
        // Example: a 100 px square gives 25 px text with its baseline at 50 + 12 = 62, so the
        // digits sit roughly centred.
        int textHeight = height / 4;
        paint.setTextSize(textHeight);
        int textWidth = (int) paint.measureText(text, 0, text.length());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, width / 2 - textWidth / 2, height / 2 + textHeight / 2, paint);

        // Queues the next animation step; the handler posts an invalidate, which leads back into
        // this method.
        handler.sendEmptyMessage(0);
    }

    /**
     * Created with no Looper argument, so it binds to the thread that constructs the view and
     * handles its messages there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            rotation = rotation +4;
           postInvalidate();
        }
    };

    /**
     * invalidate belongs on the UI thread; from other threads, setProgressNotInUiThread uses
     * postInvalidate instead.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }
}
