package cn.welbenix.video.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The frame around the video on the crop page: a drag reports how far it moved (to pan a video
 * larger than the frame), a single tap reports the tap (to play or pause).
 */
public class VideoTrimFrameLayout extends FrameLayout {

    public interface OnVideoScrollCallBack {
        /**
         * The finger moved by distanceX, distanceY pixels since the last report (positive to the
         * left and up, as {@link GestureDetector} gives them).
         */
        void onVideoScroll(float distanceX, float distanceY);

        void onVideoSingleTapUp();
    }

    private OnVideoScrollCallBack onScrollCallBack;
    private final GestureDetector gestureDetector;

    public VideoTrimFrameLayout(Context context) {
        this(context, null);
    }

    public VideoTrimFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (onScrollCallBack != null) {
                    onScrollCallBack.onVideoScroll(distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onScrollCallBack != null) {
                    onScrollCallBack.onVideoSingleTapUp();
                }
                return true;
            }
        });
    }

    public void setOnScrollCallBack(OnVideoScrollCallBack onScrollCallBack) {
        this.onScrollCallBack = onScrollCallBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
