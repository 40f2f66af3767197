/*
 * Reads the project JSON with Gson, records each clip path and the summed duration, and posts
 * onPrepared to the main thread. Playback keeps no timer: the position is the offset saved at the
 * last start, pause or seek plus the uptime elapsed since then. The end, with onPlayCompleted, is
 * noticed only when getPlayTime runs, which pause and isPlaying also call. Overlays get their list
 * index as id. compose runs a NativeTranscode over the first clip and relays its events through
 * the main handler, holding back completion after cancelCompose.
 */
package com.aliyun.qupai.editor.impl;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.aliyun.common.project.Clip;
import com.aliyun.common.project.Project;
import com.aliyun.common.project.ProjectUtil;
import com.aliyun.common.project.Track;
import com.aliyun.qupai.editor.OnComposeCallback;
import com.aliyun.qupai.editor.OnPasterResumeAndSave;
import com.aliyun.qupai.editor.OnPlayCallback;
import com.aliyun.qupai.editor.OnPreparedListener;
import com.aliyun.qupai.editor.TailWatermark;
import com.aliyun.struct.effect.EffectCaption;
import com.aliyun.struct.effect.EffectImage;
import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.struct.effect.EffectText;
import com.duanqu.transcode.NativeTranscode;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The player of one project file (as ProjectUtil writes it): it keeps the clips, the play clock
 * (microseconds), the overlays and output settings, and composes the project into a file. There is
 * no renderer: the clock stands for the picture, and composing writes the first clip's file
 * through the transcoder.
 */
class PlayerControl {

    static final int ERROR_NO_PROJECT = -20001;
    static final int ERROR_COMPOSE = -20002;

    /**
     * Main-looper handler, so onPrepared and every compose event reach their listeners on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Paths in track order, then clip order; compose reads only index 0, which open guarantees
     * exists.
     */
    private final List<String> clipPaths = new ArrayList<>();
    private final List<Object> overlays = new ArrayList<>();
    /**
     * In microseconds: the sum of each clip's endTime (milliseconds) times 1000, with negative end
     * times counted as 0.
     */
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private boolean playing;
    /**
     * Position in microseconds at the last start, pause, seek or end; while playing, getPlayTime
     * adds the time elapsed since playStartedAt.
     */
    private long playOffset;
    /**
     * SystemClock.uptimeMillis when the clock was last started or seeked; it is in milliseconds,
     * unlike playOffset.
     */
    private long playStartedAt;
    private boolean audioSilence;
    private int volume = 100;
    private int displayMode;
    private int pasterWidth;
    private int pasterHeight;
    private TailWatermark tailWatermark;
    private OnPreparedListener preparedListener;
    private OnPlayCallback playCallback;
    private OnPasterResumeAndSave pasterResumeAndSave;
    private NativeTranscode transcode;
    /**
     * Set by cancelCompose and read on the main thread when the transcoder exits, to hold back
     * onComplete.
     */
    private boolean composeCancelled;

    /** Reads the project; returns 0, or ERROR_NO_PROJECT when it cannot be read or has no clip. */
    int open(String projectPath) {
        Project project;
        // Any failure to open or parse the file, a missing file included, ends in
        // ERROR_NO_PROJECT.
        try (Reader reader = new InputStreamReader(new FileInputStream(ProjectUtil.onDevice(projectPath)), "UTF-8")) {
            project = new Gson().fromJson(reader, Project.class);
        } catch (Exception e) {
            return ERROR_NO_PROJECT;
        }
        if (project == null || project.tracks == null) {
            return ERROR_NO_PROJECT;
        }
        for (Track track : project.tracks) {
            for (Clip clip : track.clips) {
                clipPaths.add(clip.path);
                // Clips with endTime 3000 and 2500 give 3000000 + 2500000 = 5500000 µs; an endTime
                // of -1 adds 0.
                duration += Math.max(clip.endTime, 0) * 1000;
            }
        }
        videoWidth = project.canvasWidth;
        videoHeight = project.canvasHeight;
        // The canvas size is read before this check, so it is set even when open fails for lack of
        // clips.
        if (clipPaths.isEmpty()) {
            return ERROR_NO_PROJECT;
        }
        // Posted rather than called, so a listener set right after open still receives onPrepared
        // once, on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
        return 0;
    }

    void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    void setOnPlayCallbackListener(OnPlayCallback callback) {
        playCallback = callback;
    }

    /**
     * Acts only when stopped and keeps playOffset, so start after pause continues from the paused
     * position; onPlayStarted fires once per start.
     */
    void start() {
        if (!playing) {
            playStartedAt = SystemClock.uptimeMillis();
            playing = true;
            if (playCallback != null) {
                playCallback.onPlayStarted();
            }
        }
    }

    void pause() {
        if (playing) {
            // The offset must be frozen while playing is still true, because getPlayTime reads the
            // clock only in that state; it may itself end playback at the duration.
            playOffset = getPlayTime();
            playing = false;
        }
    }

    void resume() {
        start();
    }

    void seek(long time) {
        // Clamps into 0..duration: seek(-5) gives 0, and a time past the end gives duration.
        // Resetting playStartedAt makes a playing clock run on from the new offset.
        playOffset = Math.max(0, Math.min(time, duration));
        playStartedAt = SystemClock.uptimeMillis();
        if (playCallback != null) {
            playCallback.onSeekDone();
        }
    }

    void stopDraw() {
    }

    /**
     * Stops the clock and rewinds to 0 without a play event.
     */
    void cancel() {
        playing = false;
        playOffset = 0;
    }

    /** The play position in microseconds; reaching the end stops the clock there. */
    long getPlayTime() {
        if (!playing) {
            return playOffset;
        }
        // An offset of 2000000 µs started 1500 ms ago gives 2000000 + 1500 × 1000 = 3500000 µs.
        long time = playOffset + (SystemClock.uptimeMillis() - playStartedAt) * 1000;
        // The call that first crosses the end stops the clock at duration and fires
        // onPlayCompleted on its own thread; later calls return duration without firing again.
        if (time >= duration) {
            playing = false;
            playOffset = duration;
            if (playCallback != null) {
                playCallback.onPlayCompleted();
            }
            return duration;
        }
        return time;
    }

    long getDuration() {
        return duration;
    }

    boolean isPlaying() {
        // Reading the time first lets a finished clock report not playing even if nobody polled
        // the position.
        getPlayTime();
        return playing;
    }

    boolean isAudioSilence() {
        return audioSilence;
    }

    void setAudioSilence(boolean audioSilence) {
        this.audioSilence = audioSilence;
    }

    void setVolume(int volume) {
        this.volume = volume;
    }

    void setDisplayMode(int mode) {
        displayMode = mode;
    }

    int getVideoWidth() {
        return videoWidth;
    }

    int getVideoHeight() {
        return videoHeight;
    }

    void setTailWatermark(TailWatermark watermark) {
        tailWatermark = watermark;
    }

    void setPasterDisplaySize(int width, int height) {
        pasterWidth = width;
        pasterHeight = height;
    }

    void setOnPasterResumeAndSave(OnPasterResumeAndSave listener) {
        pasterResumeAndSave = listener;
    }

    /**
     * The id is the index at the time of adding; removing an overlay shifts the indices of those
     * added after it.
     */
    private int addOverlay(Object overlay) {
        overlays.add(overlay);
        return overlays.size() - 1;
    }

    int addSubtitle(Bitmap bitmap, EffectText text) {
        return addOverlay(text);
    }

    int addEffectPaster(EffectPaster paster) {
        return addOverlay(paster);
    }

    int setEffectWaterMark(EffectImage waterMark) {
        return addOverlay(waterMark);
    }

    int addCaptionPaster(Bitmap bitmap, EffectCaption caption) {
        return addOverlay(caption);
    }

    /**
     * Removes the first overlay equal to the paster; absent pasters are ignored.
     */
    void removePaster(EffectPaster paster) {
        overlays.remove(paster);
    }

    void hidePaster(EffectPaster paster) {
    }

    void showPaster(EffectPaster paster) {
    }

    void showTextPaster(Bitmap bitmap, EffectText text) {
    }

    void showCaptionPaster(Bitmap bitmap, EffectCaption caption) {
    }

    /** Writes the project to outputPath; progress and the end come on the main thread. */
    void compose(String outputPath, final OnComposeCallback callback) {
        // Cleared for each run, so a cancel from an earlier compose does not hide this one's
        // completion.
        composeCancelled = false;
        transcode = new NativeTranscode();
        // Passes the first clip's path, the project duration, the display mode and the canvas size
        // to the transcoder.
        transcode.setElementParam(clipPaths.get(0), 0, duration, 0, displayMode, 0, 0, videoWidth, videoHeight);
        // The audio flag is 0 when silenced and 1 otherwise, and the output's parent directory is
        // passed too. A nonzero result reports ERROR_COMPOSE at once on the calling thread, and
        // the transcoder is not started.
        if (transcode.init(1, audioSilence ? 0 : 1, videoWidth, videoHeight, outputPath,
                new File(outputPath).getAbsoluteFile().getParent()) != 0) {
            callback.onError(ERROR_COMPOSE);
            return;
        }
        // Each transcoder event is posted to the main handler before the callback sees it.
        transcode.setCallback(new NativeTranscode.TranscodeCallback() {
            @Override
            public void onProgress(final int percent) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(percent);
                    }
                });
            }

            @Override
            public void onError(final int code) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code);
                    }
                });
            }

            @Override
            public void onExit(long length) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the posted runnable runs, so a cancel made before then
                        // still suppresses completion; errors are delivered regardless.
                        if (!composeCancelled) {
                            callback.onComplete();
                        }
                    }
                });
            }

            @Override
            public void onPartComplete(int index) {
            }
        });
        transcode.start();
    }

    void cancelCompose() {
        // Set before cancelling the transcoder, so the exit that cancelling causes is not reported
        // as completion.
        composeCancelled = true;
        if (transcode != null) {
            transcode.cancel();
        }
    }
}
