/*
 * Measures itself to the largest size with the video's aspect ratio that fits the space offered.
 * setVideoSize records the video's size and requests a new layout.
 */
package cn.welbenix.mapgo.component.videoplayer.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The surface a video is drawn on: once the video's size is known, it keeps the video's aspect
 * ratio and fits inside the space it is given.
 */
public class IjkResizeTextureView extends TextureView {

    private int videoWidth;
    private int videoHeight;

    public IjkResizeTextureView(Context context) {
        super(context);
    }

    public IjkResizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(Point videoSize) {
        // Null and unchanged sizes are ignored, so repeated reports of the same size cause no
        // relayout.
        if (videoSize != null && (videoSize.x != videoWidth || videoSize.y != videoHeight)) {
            videoWidth = videoSize.x;
            videoHeight = videoSize.y;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses the video size only under an UNSPECIFIED spec and otherwise uses the
        // offered size; with no video size yet, that offered size is kept as is.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // Compares the two aspect ratios by cross-multiplying in long to avoid overflow. For
            // example, a 1920x1080 video in 1080x1920 space is wider, so height becomes
            // 1080*1080/1920 = 607.
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }
}
