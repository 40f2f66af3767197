/*
 * Wraps a PlayerControl, opened on the project's path, in a player and an exporter that init
 * builds together; all three stay null if opening fails. Playback calls go to the player and start
 * or cancel a self-repeating tick on the main thread that reports the position. The player's
 * completion event cancels that tick and reports the end. Effect and music calls are recorded in
 * lists, and compose hands the exporter an output path and a callback adapter.
 */
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.aliyun.editor.EditorCallBack;
import com.aliyun.editor.EffectType;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.AliyunIExporter;
import com.aliyun.qupai.editor.AliyunIPlayer;
import com.aliyun.qupai.editor.AliyunPasterManager;
import com.aliyun.qupai.editor.OnAnimationFilterRestored;
import com.aliyun.qupai.editor.OnComposeCallback;
import com.aliyun.qupai.editor.OnPasterRestored;
import com.aliyun.qupai.editor.OnPlayCallback;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPicture;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor: a PlayerControl for the project, played through AliyunPlayer and composed through
 * AliyunExporter. While playing it reports progress to the EditorCallBack every 100 ms and the end
 * once. Effects are kept as applied; music ids count up from 1.
 */
class AliyunEditor implements AliyunIEditor {

    /**
     * Delay in milliseconds between progress ticks, as Handler.postDelayed takes it.
     */
    private static final long PROGRESS_INTERVAL = 100;
    /**
     * Returned by play, pause, stop, replay, seek and compose while player or exporter is still
     * null, that is, before a successful init.
     */
    private static final int ERROR_NOT_INIT = -20003;

    private final Uri projectUri;
    private final EditorCallBack callBack;
    /**
     * Bound to the main looper, so progress ticks and the callBack calls they make run on the main
     * thread whatever thread calls play.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EffectBean> musics = new ArrayList<>();
    /**
     * Filters, MVs and pictures in the order applied; resetEffect with any type other than music
     * or MV audio clears all of them at once.
     */
    private final List<Object> effects = new ArrayList<>();
    /**
     * control, player and exporter are set together by a successful init and checked for null by
     * every call that uses them.
     */
    private PlayerControl control;
    private AliyunIPlayer player;
    private AliyunIExporter exporter;
    private String outputPath;
    /**
     * Counts applyMusic calls and is never decreased, so removing or resetting music does not let
     * a later id repeat an earlier one.
     */
    private int lastMusicId;
    private OnAnimationFilterRestored animationRestoredListener;
    private OnPasterRestored pasterRestoredListener;

    /**
     * Only stores its arguments; the project file is not read until init.
     */
    AliyunEditor(Uri projectUri, EditorCallBack callBack) {
        this.projectUri = projectUri;
        this.callBack = callBack;
    }

    /**
     * Reads the position once and reports it as both the play and the stream position, since the
     * two are the same here. It schedules itself again only while the player still reports
     * playing, so the chain ends by itself after a pause or at the end.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            long position = player.getCurrentPosition();
            if (callBack != null) {
                callBack.onPlayProgress(position, position);
            }
            if (player.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    @Override
    public int init(SurfaceView surfaceView, Context context) {
        // A failed open returns its error at once and leaves control, player and exporter null, so
        // later calls keep returning ERROR_NOT_INIT.
        PlayerControl playerControl = new PlayerControl();
        int ret = playerControl.open(projectUri.getPath());
        if (ret != 0) {
            return ret;
        }
        control = playerControl;
        player = new AliyunPlayer(control, control.getVideoWidth(), control.getVideoHeight(), 0);
        exporter = new AliyunExporter(control, context);
        // Completion must cancel the pending tick before reporting onEnd(0); otherwise one more
        // progress report could follow the end.
        player.setOnPlayCallbackListener(new OnPlayCallback() {
            @Override
            public void onPlayStarted() {
            }

            @Override
            public void onSeekDone() {
            }

            @Override
            public void onPlayCompleted() {
                handler.removeCallbacks(progressTick);
                if (callBack != null) {
                    callBack.onEnd(0);
                }
            }

            @Override
            public void onError(int errorCode) {
                if (callBack != null) {
                    callBack.onError(errorCode);
                }
            }
        });
        // onDataReady is sent only after player, exporter and listener are all in place, so the
        // callback may start playing at once.
        if (callBack != null) {
            callBack.onDataReady();
        }
        return 0;
    }

    @Override
    public void setDisplayView(SurfaceView surfaceView) {
    }

    @Override
    public void setDisplayMode(VideoDisplayMode mode) {
        if (player != null && mode != null) {
            // Maps svideo FILL to the older FILL and every other mode to SCALE; a null mode leaves
            // the current mode unchanged.
            player.setDisplayMode(mode == VideoDisplayMode.FILL
                    ? com.aliyun.struct.common.VideoDisplayMode.FILL
                    : com.aliyun.struct.common.VideoDisplayMode.SCALE);
        }
    }

    @Override
    public void setFillBackgroundColor(int color) {
    }

    @Override
    public void setVolume(int volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    @Override
    public void setOutputPath(String path) {
        outputPath = path;
    }

    @Override
    public int play() {
        if (player == null) {
            return ERROR_NOT_INIT;
        }
        player.start();
        // Removing before posting keeps a single tick chain; calling play twice would otherwise
        // run two chains and double the progress reports.
        handler.removeCallbacks(progressTick);
        handler.postDelayed(progressTick, PROGRESS_INTERVAL);
        return 0;
    }

    @Override
    public int pause() {
        if (player == null) {
            return ERROR_NOT_INIT;
        }
        player.pause();
        // Drops the pending tick so no progress is reported after pausing.
        handler.removeCallbacks(progressTick);
        return 0;
    }

    @Override
    public int resume() {
        // Same as play, so resuming also restarts the progress ticks.
        return play();
    }

    @Override
    public int stop() {
        if (player == null) {
            return ERROR_NOT_INIT;
        }
        handler.removeCallbacks(progressTick);
        player.stop();
        return 0;
    }

    @Override
    public int replay() {
        if (player == null) {
            return ERROR_NOT_INIT;
        }
        // Rewinds to 0 and then plays, which restarts the tick chain.
        player.seek(0);
        return play();
    }

    @Override
    public int seek(long time) {
        if (player == null) {
            return ERROR_NOT_INIT;
        }
        player.seek(time);
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public long getCurrentPlayPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getStreamDuration() {
        // Stream time and play time are the same value in this editor, so both stream getters
        // defer to the play getters.
        return getDuration();
    }

    @Override
    public long getCurrentStreamPosition() {
        return getCurrentPlayPosition();
    }

    @Override
    public int getRotation() {
        return player == null ? 0 : player.getRotation();
    }

    @Override
    public int applyFilter(EffectBean filter) {
        effects.add(filter);
        return 0;
    }

    @Override
    public int removeAnimationFilter(EffectFilter filter) {
        // Matches by equals and returns -1 when the filter is not in the effect list.
        return effects.remove(filter) ? 0 : -1;
    }

    @Override
    public int applyMV(EffectBean mv) {
        effects.add(mv);
        return 0;
    }

    @Override
    public int applyMusic(EffectBean music) {
        musics.add(music);
        // The id is bumped before it is assigned, so the first music gets 1 and the second gets 2;
        // after removing music 2, the next applyMusic still gets 3.
        lastMusicId++;
        music.setId(lastMusicId);
        return 0;
    }

    @Override
    public int removeMusic(EffectBean music) {
        // Returns -1 when this music is not in the list.
        return musics.remove(music) ? 0 : -1;
    }

    @Override
    public int applyMusicWeight(int id, int weight) {
        return 0;
    }

    @Override
    public int applyMusicMixWeight(int id, int weight) {
        return 0;
    }

    @Override
    public int getMusicLastApplyId() {
        return lastMusicId;
    }

    @Override
    public void resetEffect(EffectType type) {
        // Both music and MV audio clear the music list; any other type clears every filter, MV and
        // picture together.
        if (type == EffectType.EFFECT_TYPE_MUSIC || type == EffectType.EFFECT_TYPE_MV_AUDIO) {
            musics.clear();
        } else {
            effects.clear();
        }
    }

    @Override
    public int applyWaterMark(String path, float x, float y, float width, float height) {
        return 0;
    }

    @Override
    public int addImage(EffectPicture picture) {
        effects.add(picture);
        return 0;
    }

    @Override
    public void setAnimationRestoredListener(OnAnimationFilterRestored listener) {
        animationRestoredListener = listener;
    }

    @Override
    public AliyunPasterManager createPasterManager() {
        // Each call makes a new manager, but all of them write to the same control and to this
        // editor's single restore listener, so the last listener set wins. A display size set
        // before init is dropped.
        return new AliyunPasterManager() {
            @Override
            public void setDisplaySize(int width, int height) {
                if (control != null) {
                    control.setPasterDisplaySize(width, height);
                }
            }

            @Override
            public void setOnPasterRestoreListener(OnPasterRestored listener) {
                pasterRestoredListener = listener;
            }
        };
    }

    @Override
    public int compose(AliyunVideoParam param, String outputPath, final AliyunIComposeCallBack callback) {
        // Returns 0 as soon as composing is started; its result arrives later through the
        // callback.
        if (exporter == null) {
            return ERROR_NOT_INIT;
        }
        // An explicit outputPath wins over the one from setOutputPath; when both are null, the
        // exporter is handed null.
        exporter.startCompose(outputPath != null ? outputPath : this.outputPath, new OnComposeCallback() {
            @Override
            public void onProgress(int progress) {
                // callback is used in every event without a null check, so callers must pass one.
                callback.onComposeProgress(progress);
            }

            @Override
            public void onComplete() {
                callback.onComposeCompleted();
            }

            @Override
            public void onError(int errorCode) {
                callback.onComposeError(errorCode);
            }
        });
        return 0;
    }

    @Override
    public void cancelCompose() {
        // Before init there is no exporter, and the call returns without effect.
        if (exporter != null) {
            exporter.cancel();
        }
    }

    @Override
    public void saveEffectToLocal() {
    }

    @Override
    public void onDestroy() {
        // Cancels the tick before stopping the player, so no report follows destruction.
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.stop();
        }
    }
}
