package com.aliyun.qupai.editor;

import com.aliyun.svideo.sdk.external.struct.effect.EffectPaster;

import java.util.List;

/**
 * Told which pasters a reopened project had, so the screen can show their controls again.
 */
public interface OnPasterRestored {

    void onPasterRestored(List<EffectPaster> pasters);
}
