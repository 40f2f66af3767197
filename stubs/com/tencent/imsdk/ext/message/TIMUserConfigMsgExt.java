/*
 * Replaces com.tencent.imsdk.ext.message.TIMUserConfigMsgExt of the Tencent IM SDK 3.x (com.tencent.imsdk), which no registry serves.
 */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMUserConfig;

/** Stand-in for Tencent IM SDK's TIMUserConfigMsgExt: message settings over a user config. */
public class TIMUserConfigMsgExt extends TIMUserConfig {
    private boolean storage = true;
    private boolean readReceipt;

    public TIMUserConfigMsgExt(TIMUserConfig base) {
        super(base);
    }

    public TIMUserConfigMsgExt enableStorage(boolean enable) {
        storage = enable;
        return this;
    }

    public TIMUserConfigMsgExt enableReadReceipt(boolean enable) {
        readReceipt = enable;
        return this;
    }
}
