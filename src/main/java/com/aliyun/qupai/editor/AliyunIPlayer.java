/*
 * Declares playback of an edited project: listeners for readiness and play events, transport and
 * seek, position, size and rotation queries, and sound and display settings. Its display mode is
 * the com.aliyun.struct form, so the editor maps the svideo form to it first.
 */
package com.aliyun.qupai.editor;

import com.aliyun.struct.common.VideoDisplayMode;

/**
 * Plays the edited project. Times are in microseconds.
 */
public interface AliyunIPlayer {

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnPlayCallbackListener(OnPlayCallback onPlayCallback);

    void start();

    void seek(long timeMs);

    void pause();

    void resume();

    void stop();

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    int getVideoWidth();

    int getVideoHeight();

    int getRotation();

    boolean isAudioSilence();

    void setAudioSilence(boolean audioSilence);

    void setVolume(int volume);

    void setDisplayMode(VideoDisplayMode mode);
}
