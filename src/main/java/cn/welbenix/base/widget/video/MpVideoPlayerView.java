/*
 * A video view tied to the VideoPlayerManager singleton: a TextureView for the picture, a centered
 * play icon and a bottom-right jump button. The view owns its Surface, creating it when the
 * texture becomes available and releasing it when destroyed. It hands the Surface to the manager
 * only while isBound, meaning the manager's bound view is this one. Taps go through a
 * GestureDetector: a confirmed single tap toggles pause and start on the manager, and a double tap
 * goes to a listener. The manager forwards playback events through the package-private dispatch
 * methods, and completion and error also bring back the play icon.
 */
package cn.welbenix.base.widget.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 视频画面视图：显示 {@link VideoPlayerManager} 的画面，单击暂停/继续，双击回调，右下角按钮跳转全屏。
 * <p>
 * The player's events reach this view's listeners only while it is the view bound to the manager.
 */
public class MpVideoPlayerView extends FrameLayout {

    private final TextureView textureView;
    private final ImageView playView;
    /**
     * Null until the texture is available and again after it is destroyed; the manager reads it
     * through getSurface when binding, so a view bound earlier supplies it later from
     * onSurfaceTextureAvailable.
     */
    private Surface surface;

    private OnDoubleClickListener onDoubleClickListener;
    private OnScreenJumpClickListener onScreenJumpClickListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnCurrentPositionListener onCurrentPositionListener;
    private OnFirstFrameStartListener firstFrameStartListener;
    private OnAutoPlayListener autoPlayListener;

    public MpVideoPlayerView(Context context) {
        this(context, null);
    }

    public MpVideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MpVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                // An unbound view keeps its surface until the manager binds it and reads
                // getSurface.
                if (isBound()) {
                    VideoPlayerManager.get().setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                // The player is detached before the surface is released, so it is never left
                // holding a released surface.
                if (isBound()) {
                    VideoPlayerManager.get().setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                // Returning true lets the TextureView release its SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        playView = new ImageView(context);
        playView.setImageResource(android.R.drawable.ic_media_play);
        // 48 dp play icon; 32 dp jump button below.
        int playSize = (int) (48 * getResources().getDisplayMetrics().density);
        addView(playView, new LayoutParams(playSize, playSize, Gravity.CENTER));

        ImageView jumpView = new ImageView(context);
        jumpView.setImageResource(android.R.drawable.ic_menu_zoom);
        int jumpSize = (int) (32 * getResources().getDisplayMetrics().density);
        jumpView.setOnClickListener(v -> {
            if (onScreenJumpClickListener != null) {
                onScreenJumpClickListener.onScreenJumpClick();
            }
        });
        // Bottom-right corner, with END following layout direction.
        addView(jumpView, new LayoutParams(jumpSize, jumpSize, Gravity.END | Gravity.BOTTOM));

        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // Confirmed taps wait out the double-tap timeout, so a double tap never also pauses or
            // starts playback.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // An unbound view ignores single taps and returns false, leaving the event
                // unconsumed.
                if (!isBound()) {
                    return false;
                }
                VideoPlayerManager manager = VideoPlayerManager.get();
                if (manager.isPlaying()) {
                    manager.pause();
                } else {
                    manager.start();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleClickListener != null) {
                    onDoubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
        // The jump button is a child, so its clicks are handled there before this listener sees
        // them.
        setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    /**
     * Identity check against the manager's bound view; it gates all player control and surface
     * handoff from this view.
     */
    private boolean isBound() {
        return VideoPlayerManager.get().getMpVideoPlayerView() == this;
    }

    Surface getSurface() {
        return surface;
    }

    /**
     * Shows the play button over the picture, or hides it.
     */
    public void togglePlayView(boolean show) {
        // GONE rather than INVISIBLE; the manager hides it on start and shows it on pause.
        playView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The page comes back: resumes the player if this view shows it.
     */
    public void onResume(boolean fromStart) {
        // An unbound view does nothing, so only the view showing the player can resume it.
        if (isBound()) {
            VideoPlayerManager.get().onVideoPlayerResume(fromStart);
        }
    }

    /**
     * The page goes away: pauses the player if this view shows it.
     */
    public void onStop() {
        if (isBound()) {
            VideoPlayerManager.get().onVideoPlayerStop();
        }
    }

    /**
     * The dispatch methods are called by the manager for its bound view only, and each does
     * nothing without a listener.
     */
    void dispatchCurrentPosition(int position) {
        if (onCurrentPositionListener != null) {
            onCurrentPositionListener.onCurrentPosition(position);
        }
    }

    void dispatchCompletion() {
        // The play icon is shown before the listener runs, so it may hide it again.
        togglePlayView(true);
        if (completionListener != null) {
            completionListener.onCompletion();
        }
    }

    void dispatchError(int code, String msg) {
        togglePlayView(true);
        if (errorListener != null) {
            errorListener.onError(code, msg);
        }
    }

    void dispatchFirstFrameStart() {
        if (firstFrameStartListener != null) {
            firstFrameStartListener.onFirstFrameStart();
        }
    }

    void dispatchAutoPlayStarted() {
        if (autoPlayListener != null) {
            autoPlayListener.onAutoPlayStarted();
        }
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.onDoubleClickListener = listener;
    }

    public void setOnScreenJumpClickListener(OnScreenJumpClickListener listener) {
        this.onScreenJumpClickListener = listener;
    }

    public void setCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnCurrentPositionListener(OnCurrentPositionListener listener) {
        this.onCurrentPositionListener = listener;
    }

    public void setFirstFrameStartListener(OnFirstFrameStartListener listener) {
        this.firstFrameStartListener = listener;
    }

    public void setAutoPlayListener(OnAutoPlayListener listener) {
        this.autoPlayListener = listener;
    }

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }

    public interface OnScreenJumpClickListener {
        void onScreenJumpClick();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        void onError(int code, String msg);
    }

    public interface OnCurrentPositionListener {
        void onCurrentPosition(int position);
    }

    public interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    public interface OnAutoPlayListener {
        void onAutoPlayStarted();
    }
}
