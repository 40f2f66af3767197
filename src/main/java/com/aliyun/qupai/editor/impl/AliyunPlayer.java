/*
 * Wraps PlayerControl for playback, logging each start, seek, pause, resume and stop before
 * delegating. Width, height and rotation are stored at construction and returned from those fields
 * without asking the player. Position, duration, playing state, audio and display mode are read
 * from or set on the player.
 */
package com.aliyun.qupai.editor.impl;

import android.util.Log;

import com.aliyun.qupai.editor.AliyunIPlayer;
import com.aliyun.qupai.editor.OnPlayCallback;
import com.aliyun.qupai.editor.OnPreparedListener;
import com.aliyun.struct.common.VideoDisplayMode;

class AliyunPlayer implements AliyunIPlayer {

    /**
     * The log tag is taken from the interface name, not this class.
     */
    private static final String TAG = AliyunIPlayer.class.getName();
    private final PlayerControl player;
    private int width;
    private int height;
    private int rotate;

    AliyunPlayer(PlayerControl player, int width, int height, int rotate) {
        // A null player is rejected here, so later methods call it without checks.
        if (player == null) {
            throw new IllegalArgumentException("Player cannot be null");
        }
        this.player = player;
        this.width = width;
        this.height = height;
        this.rotate = rotate;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    @Override
    public void setOnPlayCallbackListener(OnPlayCallback onPlayCallback) {
        player.setOnPlayCallbackListener(onPlayCallback);
    }

    @Override
    public void start() {
        Log.d(TAG, "player start");
        player.start();
    }

    @Override
    public void seek(long timeMs) {
        Log.d(TAG, "player seek");
        player.seek(timeMs);
    }

    @Override
    public void pause() {
        Log.d(TAG, "player pause");
        player.pause();
    }

    @Override
    public void resume() {
        Log.d(TAG, "player resume");
        player.resume();
    }

    @Override
    public void stop() {
        Log.d(TAG, "player stop");
        // PlayerControl has no single stop call; stopping is done as pause, then stopDraw, then
        // cancel.
        player.pause();
        player.stopDraw();
        player.cancel();
    }

    @Override
    public long getCurrentPosition() {
        return player.getPlayTime();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getVideoWidth() {
        return width;
    }

    @Override
    public int getVideoHeight() {
        return height;
    }

    @Override
    public int getRotation() {
        return rotate;
    }

    @Override
    public boolean isAudioSilence() {
        return player.isAudioSilence();
    }

    @Override
    public void setAudioSilence(boolean audioSilence) {
        player.setAudioSilence(audioSilence);
    }

    @Override
    public void setVolume(int volume) {
        player.setVolume(volume);
    }

    @Override public void setDisplayMode(VideoDisplayMode mode) {
        // A null mode is ignored. Otherwise the enum's ordinal is sent, so the integer the player
        // receives depends on the order of VideoDisplayMode's constants.
        if (mode == null) return;
        player.setDisplayMode(mode.ordinal());
    }
}
