// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// the effect groups the editor can reset.
package com.aliyun.editor;

public enum EffectType {
    EFFECT_TYPE_FILTER, EFFECT_TYPE_MV, EFFECT_TYPE_MUSIC, EFFECT_TYPE_MIX, EFFECT_TYPE_MV_AUDIO
}
