/*
 * Wraps one Android MediaPlayer in a lazily created shared instance that plays from a URL string
 * or a content Uri. Each prepare method resets the player, sets the new source, starts
 * asynchronous preparation and then installs a prepared listener. That listener either starts
 * playback or hands the prepared player to the caller's callback. Playback controls and queries
 * all act on that same player. After release they do nothing or return 0 or false, until
 * getInstance builds a new instance with a fresh player.
 */
package cn.welbenix.mapgo.utils;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.mapgo.utils.ext.Act1;

/**
 * 语音播放工具
 */

public class MediaPlayUtils {
    /**
     * Cleared by release, so the next getInstance call builds a new wrapper and player instead of
     * returning the released one.
     */
    private static MediaPlayUtils mMediaPlayUtil;
    /**
     * Created in the constructor and set to null only by release.
     */
    private MediaPlayer mMediaPlayer;

    public void setPlayOnCompleteListener(MediaPlayer.OnCompletionListener onCompleteListener) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnCompletionListener(onCompleteListener);
        }
    }

    /**
     * Each prepare method installs its own prepared listener after prepareAsync, so a listener set
     * here lasts only until the next prepare call.
     */
    public void setPrepareListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnPreparedListener(onPreparedListener);
        }
    }

    public static MediaPlayUtils getInstance() {
        if (mMediaPlayUtil == null) {
            mMediaPlayUtil = new MediaPlayUtils();
        }
        return mMediaPlayUtil;
    }

    private MediaPlayUtils() {
        mMediaPlayer = new MediaPlayer();
    }

    public void prepareLocal(final Uri uri, final Act1<MediaPlayer> callback) {
        //validate
        if (mMediaPlayer == null) {
            return;
        }
        try {
            // reset returns the player to its idle state, so a new data source can be set whatever
            // it last played or however far it got.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(BaseConfig.getContext(), uri);
            mMediaPlayer.prepareAsync();
            // The callback receives the prepared player, ready for play or for reading its
            // duration.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    callback.run(mp);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If setting the source or starting preparation throws, the callback gets null instead
            // of a player, so callers must handle null.
            callback.run(null);
        }
    }

    public void prepareAsync(String url) {
//        validate
        if (mMediaPlayer == null) {
            return;
        }
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts as soon as preparation finishes; errors here are only
                    // printed, so the caller gets no signal that nothing will play.
                    play();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void prepareAsync(String url, final Act1<MediaPlayer> callback) {
//        validate
        if (mMediaPlayer == null) {
            return;
        }
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    callback.run(mp);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // As in prepareLocal, a failure reaches the callback as null.
            callback.run(null);
        }
    }

    /**
     * 播放音频
     */
    public void play() {
//        validate
        if (mMediaPlayer == null) {
            return;
        }

        mMediaPlayer.start();
    }

    /**
     * 拖动指定位置进度
     *
     * @param progress
     */
    public void seekTo(int progress) {
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(progress);
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // stop is called only while playing; a paused or merely prepared player is left as it is.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    /**
     * 主动释放播放器
     */
    public void release() {
        mMediaPlayUtil = null;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 获取当前播放歌曲正在播的位置
     */
    public int getCurrentPosition() {
        // Returns 0 whenever the player is not playing, including while paused, rather than the
        // paused position.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 获取当前播放歌曲的总长度
     */
    public int getDuration() {
        // Like getCurrentPosition, gives 0 for a paused or stopped player even when its length is
        // known.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * Returns nothing itself: it prepares url and hands the prepared player to act1, which can
     * read getDuration from it. It replaces whatever source the shared player had, and on failure
     * act1 is not called.
     */
    public void getDuration(String url, final Act1<MediaPlayer> act1) {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(url);
                mMediaPlayer.prepareAsync();
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        act1.run(mp);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 判断当前播放器是否正在播放
     */
    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    public void setDisplay(SurfaceHolder display) {
        // Needs a live player: unlike the other calls, this one does not check for a released
        // player.
        mMediaPlayer.setDisplay(display);
    }

}
