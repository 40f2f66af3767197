package com.aliyun.qupai.editor;

/**
 * Told when the player has read its project and can play.
 */
public interface OnPreparedListener {

    void onPrepared();
}
