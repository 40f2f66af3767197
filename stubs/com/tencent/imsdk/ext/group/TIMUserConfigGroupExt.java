/*
 * Replaces com.tencent.imsdk.ext.group.TIMUserConfigGroupExt of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMUserConfig;

/** Stand-in for Tencent IM SDK's TIMUserConfigGroupExt: group settings over a user config. */
public class TIMUserConfigGroupExt extends TIMUserConfig {
    private boolean storage = true;

    public TIMUserConfigGroupExt(TIMUserConfig base) {
        super(base);
    }

    public TIMUserConfigGroupExt enableGroupStorage(boolean enable) {
        storage = enable;
        return this;
    }

    public TIMUserConfigGroupExt setGroupAssistantListener(TIMGroupAssistantListener listener) {
        groupAssistantListener = listener;
        return this;
    }
}
