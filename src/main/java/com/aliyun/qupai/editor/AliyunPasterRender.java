package com.aliyun.qupai.editor;

import android.graphics.Bitmap;

import com.aliyun.struct.effect.EffectCaption;
import com.aliyun.struct.effect.EffectImage;
import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.struct.effect.EffectText;

/**
 * Puts pasters, subtitles, captions and a watermark on the video. Add calls return the id of the
 * overlay, or a negative error.
 */
public interface AliyunPasterRender {

    void setDisplaySize(int width, int height);

    void setOnPasterResumeAndSave(OnPasterResumeAndSave onResumeAndSave);

    int addSubtitle(Bitmap bitmap, EffectText effectText);

    int addEffectPaster(EffectPaster paster);

    int setEffectWaterMark(EffectImage waterMark);

    int addCaptionPaster(Bitmap bitmap, EffectCaption effectCaption);

    void removePaster(EffectPaster paster);

    void hidePaster(EffectPaster paster);

    void showPaster(EffectPaster paster);

    void showTextPaster(Bitmap bitmap, EffectText effectText);

    void showCaptionPaster(Bitmap bitmap, EffectCaption effectCaption);

    int getVideoWidth();

    int getVideoHeight();
}
