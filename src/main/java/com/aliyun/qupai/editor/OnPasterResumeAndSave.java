package com.aliyun.qupai.editor;

import com.aliyun.struct.effect.EffectPaster;

import java.util.List;

/**
 * Told when saved pasters are put back on a project and when the pasters shown are saved.
 */
public interface OnPasterResumeAndSave {

    void onPasterResume(List<EffectPaster> pasters);

    List<EffectPaster> onPasterSave();
}
