/*
 * Declares the calls an editing screen makes on one project. init binds the project to a context
 * and a surface; after that come playback control and position queries, effect, music and picture
 * calls, a paster manager, and compose, which reports progress, completion and errors through a
 * callback. In the implementation in this package, any play, pause, stop, replay, seek or compose
 * call made before a successful init returns an error instead of acting. So init comes first and
 * onDestroy last.
 */
package com.aliyun.qupai.editor;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.editor.EffectType;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPicture;

/**
 * Edits a project made by the importer: plays it with filters, MV, music and pictures applied,
 * and composes it into a video file. Times are in microseconds;
 * calls that return int give 0 for success or a negative error.
 */
public interface AliyunIEditor {

    int init(SurfaceView surfaceView, Context context);

    void setDisplayView(SurfaceView surfaceView);

    void setDisplayMode(VideoDisplayMode mode);

    void setFillBackgroundColor(int color);

    void setVolume(int volume);

    void setOutputPath(String path);

    int play();

    int pause();

    int resume();

    int stop();

    int replay();

    int seek(long time);

    boolean isPlaying();

    long getDuration();

    long getCurrentPlayPosition();

    long getStreamDuration();

    long getCurrentStreamPosition();

    int getRotation();

    int applyFilter(EffectBean filter);

    int removeAnimationFilter(EffectFilter filter);

    int applyMV(EffectBean mv);

    int applyMusic(EffectBean music);

    int removeMusic(EffectBean music);

    int applyMusicWeight(int id, int weight);

    int applyMusicMixWeight(int id, int weight);

    /**
     * Reports the id the latest applyMusic call gave its music, so a caller can refer to music it
     * has just applied.
     */
    int getMusicLastApplyId();

    void resetEffect(EffectType type);

    int applyWaterMark(String path, float x, float y, float width, float height);

    int addImage(EffectPicture picture);

    void setAnimationRestoredListener(OnAnimationFilterRestored listener);

    AliyunPasterManager createPasterManager();

    int compose(AliyunVideoParam param, String outputPath, AliyunIComposeCallBack callback);

    void cancelCompose();

    void saveEffectToLocal();

    void onDestroy();
}
