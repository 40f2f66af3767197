/*
 * Wraps one IjkMediaPlayer around a resizing TextureView that fills this layout. setVideoPath
 * releases any old player and opens a new one, which prepares asynchronously. The texture's
 * surface may arrive before or after that, and whichever step comes second attaches the surface to
 * the player. The prepared flag guards every call into the player, and startWhenReady records the
 * latest start or pause so that onPrepared knows whether to begin playback. Detaching from the
 * window releases the player.
 */
package cn.welbenix.mapgo.component.videoplayer.media;

import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;

import cn.welbenix.mapgo.component.videoplayer.widget.IjkResizeTextureView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays one video (a path or an address) in place: the video is drawn centred at its own aspect
 * ratio, it starts once prepared and the surface exists, and the page can pause, seek and resume it.
 */
public class IjkVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * Receives the video's size as soon as the player reports it, so the view can keep the video's
     * aspect ratio.
     */
    private final IjkResizeTextureView textureView;
    private IMediaPlayer mediaPlayer;
    /**
     * Created from the texture when it becomes available and kept, so a player opened later can be
     * given it; null while no texture exists.
     */
    private Surface surface;
    private String path;
    /**
     * True only between onPrepared and the next release; until then, calls into the player are
     * skipped.
     */
    private boolean prepared;
    /**
     * Starts as true, so a new path plays once prepared unless pause() is called first; start()
     * and pause() overwrite it even before preparation.
     */
    private boolean startWhenReady = true;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new IjkResizeTextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoPath(String path) {
        this.path = path;
        openVideo();
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    /**
     * Before preparation there is nothing to pause; pause() then only records the wish.
     */
    public boolean canPause() {
        return prepared;
    }

    public void start() {
        startWhenReady = true;
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        startWhenReady = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // Returns 0 ms before preparation; the player's long position is narrowed to int, which
        // covers about 24 days.
        return prepared ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Seeks made before preparation are dropped, not deferred.
     */
    public void seekTo(int msec) {
        if (prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    private void openVideo() {
        // The previous player is released first, so at most one player exists and prepared is
        // reset to false.
        release();
        if (path == null) {
            return;
        }
        final IjkMediaPlayer player = new IjkMediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                // startWhenReady is read only now, so a pause() issued while the player was
                // preparing keeps the video stopped.
                if (startWhenReady) {
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                textureView.setVideoSize(new Point(width, height));
            }
        });
        try {
            player.setDataSource(path);
            // If the texture already exists it is attached now; otherwise
            // onSurfaceTextureAvailable attaches it later.
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A bad path or failed setup leaves no player, so every call is a no-op until a new
            // path is set.
            release();
        }
    }

    private void release() {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        // A player opened before the texture existed gets its surface here.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player drops the surface before the surface is released; returning true lets the
        // TextureView free the SurfaceTexture itself.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
