// Stand-in for Tencent LiteAV (com.tencent.rtmp.ui.TXCloudVideoView): the view the real SDK draws
// camera preview and streams into. Here a plain FrameLayout holding an idle GLSurfaceView.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    private GLSurfaceView surfaceView;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLSurfaceView getGLSurfaceView() {
        if (surfaceView == null) {
            surfaceView = new GLSurfaceView(getContext());
            addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return surfaceView;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
