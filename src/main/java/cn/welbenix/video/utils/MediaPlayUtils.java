package cn.welbenix.video.utils;

import android.media.MediaPlayer;

import cn.welbenix.video.utils.ext.Act1;

/**
 * 音乐试听播放工具: one shared MediaPlayer, so every prepare call resets whatever was playing.
 */
public class MediaPlayUtils {

    private static MediaPlayUtils mMediaPlayUtil;
    private MediaPlayer mMediaPlayer;

    /**
     * Lazy creation with no locking, so callers are expected to stay on one thread. After
     * release() a fresh player is built on the next call.
     */
    public static MediaPlayUtils getInstance() {
        if (mMediaPlayUtil == null) {
            mMediaPlayUtil = new MediaPlayUtils();
        }
        return mMediaPlayUtil;
    }

    private MediaPlayUtils() {
        mMediaPlayer = new MediaPlayer();
    }

    public void setPlayOnCompleteListener(MediaPlayer.OnCompletionListener onCompleteListener) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnCompletionListener(onCompleteListener);
        }
    }

    public void setErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnErrorListener(onErrorListener);
        }
    }

    public void setLooping(boolean looping) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    /**
     * Prepares the remote or file url; callback gets the prepared player (it does not start), or null when the url cannot be set.
     */
    public void prepareAsync(String url, final Act1<MediaPlayer> callback) {
        if (mMediaPlayer == null) {
            return;
        }
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    callback.run(mp);
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            callback.run(null);
        }
    }

    /**
     * 播放音频
     */
    public void play() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    /**
     * 拖动指定位置进度 (milliseconds)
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
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * 主动释放播放器; the next getInstance() builds a new one.
     */
    public void release() {
        mMediaPlayUtil = null;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 当前播放位置 (milliseconds), read also while paused; 0 without a player.
     */
    public int getCurrentPosition() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }
}
