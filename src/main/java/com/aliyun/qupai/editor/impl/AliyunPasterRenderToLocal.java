/*
 * Passes every paster, subtitle, caption and watermark call, and the video size queries, straight
 * through to PlayerControl. The int results come back exactly as PlayerControl returns them.
 * Unlike AliyunPlayer, the video width and height here are read live from the player rather than
 * stored.
 */
package com.aliyun.qupai.editor.impl;

import android.graphics.Bitmap;

import com.aliyun.qupai.editor.AliyunPasterRender;
import com.aliyun.qupai.editor.OnPasterResumeAndSave;
import com.aliyun.struct.effect.EffectCaption;
import com.aliyun.struct.effect.EffectImage;
import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.struct.effect.EffectText;

class AliyunPasterRenderToLocal implements AliyunPasterRender {

    /**
     * The player is the only state; each method maps one-to-one onto a PlayerControl call of the
     * same purpose.
     */
    private final PlayerControl player;

    AliyunPasterRenderToLocal(PlayerControl player) {
        this.player = player;
    }

    @Override
    public void setDisplaySize(int width, int height) {
        player.setPasterDisplaySize(width, height);
    }

    @Override
    public void setOnPasterResumeAndSave(OnPasterResumeAndSave onResumeAndSave) {
        player.setOnPasterResumeAndSave(onResumeAndSave);
    }

    @Override
    public int addSubtitle(Bitmap bitmap, EffectText effectText) {
        // Subtitles and captions take a pre-rendered Bitmap along with their effect description,
        // while effect pasters and the watermark take only the effect object.
        return player.addSubtitle(bitmap,effectText);
    }

    @Override
    public int addEffectPaster(EffectPaster paster) {
        return player.addEffectPaster(paster);
    }

    @Override
    public int setEffectWaterMark(EffectImage waterMark) {
        return player.setEffectWaterMark(waterMark);
    }

    @Override
    public int addCaptionPaster(Bitmap bitmap, EffectCaption effectCaption) {
        return player.addCaptionPaster(bitmap, effectCaption);
    }

    @Override
    public void removePaster(EffectPaster paster) {
        player.removePaster(paster);
    }

    @Override
    public void hidePaster(EffectPaster paster) {
        player.hidePaster(paster);
    }

    @Override
    public void showPaster(EffectPaster paster) {
        player.showPaster(paster);
    }

    @Override
    public void showTextPaster(Bitmap bitmap, EffectText effectText) {
        player.showTextPaster(bitmap, effectText);
    }

    @Override
    public void showCaptionPaster(Bitmap bitmap, EffectCaption effectCaption) {
        player.showCaptionPaster(bitmap, effectCaption);
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }
}
