package com.aliyun.qupai.editor;

/**
 * Playback events of the editor's player.
 */
public interface OnPlayCallback {

    void onPlayStarted();

    void onSeekDone();

    void onPlayCompleted();

    void onError(int errorCode);
}
