/*
 * Declares the contract for a video playback manager: it binds an IjkResizeTextureView as the
 * render target, drives playback through start, pause, seek and stop, reports duration, position
 * and video size, and tracks a current play source. Lifecycle-named hooks sit beside the direct
 * controls, and status listeners receive ijkplayer IMediaPlayer events.
 */
package cn.welbenix.mapgo.component.videoplayer.ijk;

import android.graphics.Point;

import cn.welbenix.mapgo.component.videoplayer.widget.IjkResizeTextureView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IjkMediaManager {

    void setTextureView(IjkResizeTextureView textureView);

    IjkResizeTextureView getTextureView();

    void setLoop(boolean loop);

    boolean isLoop();

    /**
     * 播放
     */
    void start();

    /**
     * 暂停
     */
    void pause();

    /**
     * 资源 处理
     */
    void release();

    void releaseMedia();

    void prepare();

    /**
     * 停止
     */
    void stop();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    /**
     * 获取视频 长度
     */
    long getDuration();

    /**
     * 当前位置。
     */
    long getCurrentPosition();

    /**
     * 视频 总时长
     */
    long getVideoDuration();

    /**
     * 拖动进度
     */
    void seekTo(long position);

    /**
     * 执行播放。
     */
    void setPlaySource(String _name);


    String getCurrentPlaySource();

    Point getVideoSize();

    void setVideoSize(Point mPoint);

    void addVideoStatusListener(OnVideoStatusUpdateListener mOnVideoStatusUpdateListener);

    void removeVideoStatusListener(OnVideoStatusUpdateListener mOnVideoStatusUpdateListener);

    void removeAllVideoStatusListener();

    /**
     * Each callback carries the IMediaPlayer that raised the event; onInfo and onError pass the
     * player's what and extra codes, and onBufferingUpdate reports buffering as a percent.
     */
    interface OnVideoStatusUpdateListener {
        void onPrepared(IMediaPlayer mp);

        void onCompletion(IMediaPlayer mp);

        void onInfo(IMediaPlayer mp, int what, int extra);

        void onError(IMediaPlayer mp, int what, int extra);

        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

}
