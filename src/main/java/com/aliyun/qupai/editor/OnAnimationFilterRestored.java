package com.aliyun.qupai.editor;

import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;

import java.util.List;

/**
 * Told which animation filters a reopened project had.
 */
public interface OnAnimationFilterRestored {

    void animationFilterRestored(List<EffectFilter> filters);
}
