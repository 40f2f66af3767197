// Stand-in for ijkplayer (tv.danmaku.ijk.media.player.TextureMediaPlayer): wraps another player
// so that the surface can outlive the view; here it hands every call to the wrapped player and
// reports events as coming from itself.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * ijkplayer's TextureMediaPlayer also holds a SurfaceTexture set through setSurfaceTexture,
 * ignores setDisplay and setSurface while one is held and releases it on release; this stub has no
 * SurfaceTexture at all.
 */
public class TextureMediaPlayer implements IMediaPlayer {

    private final IMediaPlayer backEnd;

    public TextureMediaPlayer(IMediaPlayer backEnd) {
        this.backEnd = backEnd;
    }

    @Override public void setDisplay(SurfaceHolder holder) { backEnd.setDisplay(holder); }
    @Override public void setSurface(Surface surface) { backEnd.setSurface(surface); }
    @Override public void setDataSource(String path) throws IOException { backEnd.setDataSource(path); }
    @Override public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        backEnd.setDataSource(context, uri, headers);
    }
    @Override public void setDataSource(IMediaDataSource dataSource) { backEnd.setDataSource(dataSource); }
    @Override public void prepareAsync() { backEnd.prepareAsync(); }
    @Override public void start() { backEnd.start(); }
    @Override public void stop() { backEnd.stop(); }
    @Override public void pause() { backEnd.pause(); }
    @Override public void reset() { backEnd.reset(); }
    @Override public void release() { backEnd.release(); }
    @Override public boolean isPlaying() { return backEnd.isPlaying(); }
    @Override public void seekTo(long msec) { backEnd.seekTo(msec); }
    @Override public long getCurrentPosition() { return backEnd.getCurrentPosition(); }
    @Override public long getDuration() { return backEnd.getDuration(); }
    @Override public void setAudioStreamType(int streamType) { backEnd.setAudioStreamType(streamType); }
    @Override public void setScreenOnWhilePlaying(boolean screenOn) { backEnd.setScreenOnWhilePlaying(screenOn); }
    @Override public void setLooping(boolean looping) { backEnd.setLooping(looping); }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        backEnd.setOnPreparedListener(listener == null ? null : new OnPreparedListener() {
            @Override public void onPrepared(IMediaPlayer mp) { listener.onPrepared(TextureMediaPlayer.this); }
        });
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        backEnd.setOnCompletionListener(listener == null ? null : new OnCompletionListener() {
            @Override public void onCompletion(IMediaPlayer mp) { listener.onCompletion(TextureMediaPlayer.this); }
        });
    }

    @Override
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        backEnd.setOnBufferingUpdateListener(listener == null ? null : new OnBufferingUpdateListener() {
            @Override public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                listener.onBufferingUpdate(TextureMediaPlayer.this, percent);
            }
        });
    }

    @Override
    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        backEnd.setOnSeekCompleteListener(listener == null ? null : new OnSeekCompleteListener() {
            @Override public void onSeekComplete(IMediaPlayer mp) { listener.onSeekComplete(TextureMediaPlayer.this); }
        });
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        backEnd.setOnVideoSizeChangedListener(listener == null ? null : new OnVideoSizeChangedListener() {
            @Override public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                listener.onVideoSizeChanged(TextureMediaPlayer.this, width, height, sarNum, sarDen);
            }
        });
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        backEnd.setOnErrorListener(listener == null ? null : new OnErrorListener() {
            @Override public boolean onError(IMediaPlayer mp, int what, int extra) {
                return listener.onError(TextureMediaPlayer.this, what, extra);
            }
        });
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        backEnd.setOnInfoListener(listener == null ? null : new OnInfoListener() {
            @Override public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return listener.onInfo(TextureMediaPlayer.this, what, extra);
            }
        });
    }
}
