/*
 * Forwards export actions to a shared PlayerControl: setting or clearing a tail watermark,
 * composing to an output path with a callback, and cancelling a compose.
 */
package com.aliyun.qupai.editor.impl;

import android.content.Context;

import com.aliyun.qupai.editor.AliyunIExporter;
import com.aliyun.qupai.editor.OnComposeCallback;
import com.aliyun.qupai.editor.TailWatermark;

class AliyunExporter implements AliyunIExporter {

    private PlayerControl mPlayerControl;
    /**
     * Created on first use and then reused, so each setTailWatermark overwrites the same instance.
     * clearTailWatermark only hands null to the player and keeps this object for the next set.
     */
    private TailWatermark mTailWatermark;

    public AliyunExporter(PlayerControl playerControl, Context context) {
        this.mPlayerControl = playerControl;
    }

    @Override
    public void setTailWatermark(String path, float sizeX, float sizeY, float posx, float posy) {
        if (mTailWatermark == null) {
            mTailWatermark = new TailWatermark();
        }
        mTailWatermark.setImgPath(path);
        mTailWatermark.setSizeX(sizeX);
        mTailWatermark.setSizeY(sizeY);
        mTailWatermark.setPosX(posx);
        mTailWatermark.setPosY(posy);
        mPlayerControl.setTailWatermark(mTailWatermark);
    }

    @Override
    public void clearTailWatermark() {
        mPlayerControl.setTailWatermark(null);
    }

    @Override
    public void startCompose(String outputPath, OnComposeCallback olcl) {
        mPlayerControl.compose(outputPath, olcl);
    }

    @Override
    public void cancel() {
        mPlayerControl.cancelCompose();
    }
}
