package cn.welbenix.base.widget.video;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import java.io.IOException;

/**
 * 全局唯一的视频播放器：一个播放器，同一时刻绑定一个 {@link MpVideoPlayerView} 显示画面。
 * <p>
 * Lists move the one player from row to row by rebinding it to the row's view. The player itself
 * is android.media.MediaPlayer; {@link #getAliyunVodPlayer()} hands it out for its duration and
 * video size.
 */
public class VideoPlayerManager {

    private static final long POSITION_INTERVAL = 500;

    /**
     * The player's own states; {@link #getPlayerState()} reports them under the VOD player's names.
     */
    private enum State {
        Idle, Prepared, Started, Paused, Stopped, Completed, Error
    }

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private State state = State.Idle;
    private MpVideoPlayerView videoPlayerView;
    private Surface surface;
    private String playUrl;
    private boolean autoPlay;
    private boolean muteMode;
    private boolean firstFrameShown;
    private int pendingSeek;
    private boolean pageLeft;

    private final Runnable positionTicker = new Runnable() {
        @Override
        public void run() {
            if (player != null && state == State.Started) {
                if (videoPlayerView != null) {
                    videoPlayerView.dispatchCurrentPosition(player.getCurrentPosition());
                }
                handler.postDelayed(this, POSITION_INTERVAL);
            }
        }
    };

    private VideoPlayerManager() {
    }

    public static VideoPlayerManager get() {
        return INSTANCE;
    }

    /**
     * Makes the player if there is none yet.
     */
    public void prepare() {
        if (player != null) {
            return;
        }
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(mp -> {
            state = State.Prepared;
            applyVolume();
            if (pendingSeek > 0) {
                mp.seekTo(pendingSeek);
                pendingSeek = 0;
            }
            if (autoPlay && !pageLeft) {
                start();
                if (videoPlayerView != null) {
                    videoPlayerView.dispatchAutoPlayStarted();
                }
            }
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                onFirstFrame();
            }
            return false;
        });
        player.setOnCompletionListener(mp -> {
            state = State.Completed;
            if (videoPlayerView != null) {
                videoPlayerView.dispatchCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            state = State.Error;
            if (videoPlayerView != null) {
                videoPlayerView.dispatchError(what, "play error " + what + "/" + extra);
            }
            return true;
        });
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    private void onFirstFrame() {
        if (!firstFrameShown) {
            firstFrameShown = true;
            if (videoPlayerView != null) {
                videoPlayerView.dispatchFirstFrameStart();
            }
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMuteMode(boolean muteMode) {
        this.muteMode = muteMode;
        applyVolume();
    }

    private void applyVolume() {
        if (player != null) {
            float volume = muteMode ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    public void startPlay(String url) {
        startPlay(url, 0);
    }

    /**
     * Plays this url from the given position in milliseconds; playback begins once it is prepared
     * if auto play is on, otherwise on {@link #start()}.
     */
    public void startPlay(String url, long progress) {
        prepare();
        playUrl = url;
        firstFrameShown = false;
        pageLeft = false;
        player.reset();
        state = State.Idle;
        try {
            player.setDataSource(url);
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            state = State.Error;
            if (videoPlayerView != null) {
                videoPlayerView.dispatchError(-1, String.valueOf(e.getMessage()));
            }
            return;
        }
        if (surface != null) {
            player.setSurface(surface);
        }
        pendingSeek = (int) progress;
        player.prepareAsync();
    }

    public void start() {
        if (player == null || state == State.Idle || state == State.Error || state == State.Stopped) {
            return;
        }
        player.start();
        state = State.Started;
        if (videoPlayerView != null) {
            videoPlayerView.togglePlayView(false);
        }
        // A player without a surface never reports rendering; count the start as the first frame.
        if (surface == null) {
            onFirstFrame();
        }
        handler.removeCallbacks(positionTicker);
        handler.post(positionTicker);
    }

    public void pause() {
        if (player != null && state == State.Started) {
            player.pause();
            state = State.Paused;
            if (videoPlayerView != null) {
                videoPlayerView.togglePlayView(true);
            }
        }
    }

    public void stop() {
        if (player != null && (state == State.Prepared || state == State.Started
                || state == State.Paused || state == State.Completed)) {
            player.stop();
            state = State.Stopped;
        }
        handler.removeCallbacks(positionTicker);
    }

    public void release() {
        handler.removeCallbacks(positionTicker);
        if (player != null) {
            player.release();
            player = null;
        }
        state = State.Idle;
        playUrl = null;
    }

    /**
     * Back to the page: resumes a paused player, from the start when asked.
     */
    public void onVideoPlayerResume(boolean fromStart) {
        pageLeft = false;
        if (player == null) {
            return;
        }
        if (fromStart && state != State.Idle && state != State.Error && state != State.Stopped) {
            player.seekTo(0);
        }
        if (state == State.Paused || state == State.Prepared || state == State.Completed) {
            start();
        }
    }

    /**
     * Leaving the page: pauses, keeping the position for {@link #onVideoPlayerResume(boolean)}.
     */
    public void onVideoPlayerStop() {
        pageLeft = true;
        pause();
    }

    public boolean isPlaying() {
        return player != null && state == State.Started;
    }

    /**
     * Whether the player has a video going: playing, or prepared and about to.
     */
    public boolean isPlayerPlaying() {
        return player != null && (state == State.Started || state == State.Prepared);
    }

    /**
     * The state under the VOD player's names; null when that type has no such name.
     */
    public IAliyunVodPlayer.PlayerState getPlayerState() {
        try {
            return IAliyunVodPlayer.PlayerState.valueOf(state.name());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public MediaPlayer getAliyunVodPlayer() {
        prepare();
        return player;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public MpVideoPlayerView getMpVideoPlayerView() {
        return videoPlayerView;
    }

    public void bindVideoPlayerView(MpVideoPlayerView view) {
        videoPlayerView = view;
        setSurface(view == null ? null : view.getSurface());
        if (view != null) {
            view.togglePlayView(!isPlaying());
        }
    }

    /**
     * Moves the picture to another view, leaving the old one.
     */
    public void reBindVideoPlayerView(MpVideoPlayerView view) {
        if (videoPlayerView != null && videoPlayerView != view) {
            videoPlayerView.togglePlayView(true);
        }
        bindVideoPlayerView(view);
    }

    public void unBindVideoPlayerView() {
        videoPlayerView = null;
        setSurface(null);
    }

    public void clearSurface() {
        setSurface(null);
    }

    /**
     * Called by the bound view when its surface comes or goes.
     */
    void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }
}
